/*
 * Ties the schema together for greenDAO. Its static helpers create or drop the Server and
 * GangJinGJInfo tables, and an instance registers both DAO classes so that newSession can hand out
 * sessions over the same database and DAO config map.
 */
package rd.common.db;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the base class with the database. Db_DevOpenHelper drops and recreates every table
     * when this number rises.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // ifNotExists is passed unchanged to each DAO, so both tables follow the same rule.
        ServerInfoDao.createTable(db, ifNotExists);
        GangJinGJInfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ServerInfoDao.dropTable(db, ifExists);
        GangJinGJInfoDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ServerInfoDao.class);
        registerDaoClass(GangJinGJInfoDao.class);
    }

    public DaoSession newSession() {
        // The session identity scope makes loading the same key twice within one session return
        // the same entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
