/*
 * Maps ServerInfo entities to rows of the Server table for greenDAO. createTable and dropTable
 * manage the table, the two bindValues methods write an entity into an insert or update statement,
 * and readKey and the two readEntity methods turn cursor columns back into fields. All of them
 * share one column order: bind slots are 1-based and cursor columns are 0-based from offset, so
 * column k is bound at k+1 and read at offset+k. After an insert, updateKeyAfterInsert stores the
 * new row id in the entity.
 */
package rd.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import rd.common.bean.ServerInfo;

/**
 * DAO for table "Server".
 */
public class ServerInfoDao extends AbstractDao<ServerInfo, Long> {

    /**
     * Must match the table name that createTable and dropTable write literally.
     */
    public static final String TABLENAME = "Server";

    /**
     * Properties of entity ServerInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names. The ordinals follow the
     * entity's constructor and are also the column positions: DaoUtils reads "SELECT *" rows by
     * them.
     */
    public static class Properties {
        /**
         * The only Property marked as primary key, so greenDAO uses ServerId as the entity's id.
         */
        public final static Property LServerId = new Property(0, Long.class, "lServerId", true, "ServerId");
        public final static Property StrServerName = new Property(1, String.class, "strServerName", false, "ServerName");
        public final static Property StrServerType = new Property(2, String.class, "strServerType", false, "ServerType");
        public final static Property StrIp = new Property(3, String.class, "strIp", false, "Ip");
        /**
         * Port and UserID are primitive ints, so the table declares them NOT NULL and readEntity
         * reads them without null checks.
         */
        public final static Property NPort = new Property(4, int.class, "nPort", false, "Port");
        public final static Property StrDbName = new Property(5, String.class, "strDbName", false, "DbName");
        public final static Property StrUserName = new Property(6, String.class, "strUserName", false, "UserName");
        public final static Property NUserID = new Property(7, int.class, "nUserID", false, "UserID");
        public final static Property StrPwd = new Property(8, String.class, "strPwd", false, "Pwd");
        public final static Property StrDanWeiNO = new Property(9, String.class, "strDanWeiNO", false, "DanWeiNO");
        public final static Property StrCheckCode = new Property(10, String.class, "strCheckCode", false, "CheckCode");
        /**
         * The boolean is stored as an INTEGER column.
         */
        public final static Property Bselect = new Property(11, boolean.class, "bselect", false, "Select");
        public final static Property StrToken = new Property(12, String.class, "strToken", false, "Token");
    }


    public ServerInfoDao(DaoConfig config) {
        super(config);
    }

    public ServerInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating a table that already exists does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column name is quoted, which also lets Select, an SQL keyword, serve as a column
        // name.
        db.execSQL("CREATE TABLE " + constraint + "\"Server\" (" + //
                "\"ServerId\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: lServerId
                "\"ServerName\" TEXT," + // 1: strServerName
                "\"ServerType\" TEXT," + // 2: strServerType
                "\"Ip\" TEXT," + // 3: strIp
                "\"Port\" INTEGER NOT NULL ," + // 4: nPort
                "\"DbName\" TEXT," + // 5: strDbName
                "\"UserName\" TEXT," + // 6: strUserName
                "\"UserID\" INTEGER NOT NULL ," + // 7: nUserID
                "\"Pwd\" TEXT," + // 8: strPwd
                "\"DanWeiNO\" TEXT," + // 9: strDanWeiNO
                "\"CheckCode\" TEXT," + // 10: strCheckCode
                "\"Select\" INTEGER NOT NULL ," + // 11: bselect
                "\"Token\" TEXT);"); // 12: strToken
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a missing table does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Server\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ServerInfo entity) {
        // Null values are skipped rather than bound, so the bindings are cleared first. Without
        // this, a reused statement would keep the previous entity's value in a skipped slot.
        stmt.clearBindings();

        Long lServerId = entity.getLServerId();
        if (lServerId != null) {
            // A null id leaves slot 1 unbound, so the insert writes NULL and SQLite's
            // AUTOINCREMENT assigns the next key.
            stmt.bindLong(1, lServerId);
        }
        bindText(stmt, 2, entity.getStrServerName());
        bindText(stmt, 3, entity.getStrServerType());
        bindText(stmt, 4, entity.getStrIp());
        // Slot 5 is column 4, Port: the bind slots run one ahead of the Properties ordinals.
        stmt.bindLong(5, entity.getNPort());
        bindText(stmt, 6, entity.getStrDbName());
        bindText(stmt, 7, entity.getStrUserName());
        stmt.bindLong(8, entity.getNUserID());
        bindText(stmt, 9, entity.getStrPwd());
        bindText(stmt, 10, entity.getStrDanWeiNO());
        bindText(stmt, 11, entity.getStrCheckCode());
        // true is stored as 1 and false as 0. readEntity reads any nonzero value back as true.
        stmt.bindLong(12, entity.getBselect() ? 1L: 0L);
        bindText(stmt, 13, entity.getStrToken());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ServerInfo entity) {
        // The same bindings for Android's SQLiteStatement. Both bindValues methods must change
        // together when a column is added or moved.
        stmt.clearBindings();

        Long lServerId = entity.getLServerId();
        if (lServerId != null) {
            stmt.bindLong(1, lServerId);
        }
        bindText(stmt, 2, entity.getStrServerName());
        bindText(stmt, 3, entity.getStrServerType());
        bindText(stmt, 4, entity.getStrIp());
        stmt.bindLong(5, entity.getNPort());
        bindText(stmt, 6, entity.getStrDbName());
        bindText(stmt, 7, entity.getStrUserName());
        stmt.bindLong(8, entity.getNUserID());
        bindText(stmt, 9, entity.getStrPwd());
        bindText(stmt, 10, entity.getStrDanWeiNO());
        bindText(stmt, 11, entity.getStrCheckCode());
        stmt.bindLong(12, entity.getBselect() ? 1L: 0L);
        bindText(stmt, 13, entity.getStrToken());
    }

    /** A null text is left unbound, so it is stored as NULL. */
    private static void bindText(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    /**
     * Same rule as above: a null string stays unbound and is stored as NULL.
     */
    private static void bindText(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, and the key is its first
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ServerInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow columns 0 to 12 in order, so a new column needs a matching
        // constructor parameter in the same position.
        ServerInfo entity = new ServerInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // lServerId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // strServerName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // strServerType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // strIp
            cursor.getInt(offset + 4), // nPort
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // strDbName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // strUserName
            cursor.getInt(offset + 7), // nUserID
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // strPwd
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // strDanWeiNO
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // strCheckCode
            cursor.getShort(offset + 11) != 0, // bselect
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // strToken
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ServerInfo entity, int offset) {
        // Fills an existing object in place with the same column mapping as the constructor form
        // above; the two must stay in step.
        entity.setLServerId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStrServerName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStrServerType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStrIp(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNPort(cursor.getInt(offset + 4));
        entity.setStrDbName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStrUserName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNUserID(cursor.getInt(offset + 7));
        entity.setStrPwd(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStrDanWeiNO(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStrCheckCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Column 11 holds 0 or 1; any nonzero value gives true.
        entity.setBselect(cursor.getShort(offset + 11) != 0);
        entity.setStrToken(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }

    @Override
    protected final Long updateKeyAfterInsert(ServerInfo entity, long rowId) {
        // The insert's row id becomes the entity's key, so a later update or delete of the same
        // object finds its row.
        entity.setLServerId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ServerInfo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getLServerId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ServerInfo entity) {
        // An entity counts as stored once its id is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getLServerId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO run updates on ServerInfo entities.
        return true;
    }

}
