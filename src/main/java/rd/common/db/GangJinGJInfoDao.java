/*
 * Maps GangJinGJInfo objects to rows of the SQLite table GJInfo through greenDAO's AbstractDao,
 * keyed by a Long that SQLite assigns on insert when the entity has none. The nested Properties
 * class, the CREATE TABLE statement, both bindValues methods and both readEntity methods all walk
 * the same 79 columns in one order. The field with Property ordinal n is column n of the table,
 * bind slot n+1 and cursor column offset+n. AbstractDao calls bindValues when writing, readKey and
 * readEntity when loading, and updateKeyAfterInsert after an insert, so adding, removing or
 * reordering a field means changing every one of these places together. createTable has to have
 * run on a database before the other calls can touch it.
 */
package rd.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import rd.huitan.bean.GangJinGJInfo;

/**
 * DAO for table "GJInfo".
 */
public class GangJinGJInfoDao extends AbstractDao<GangJinGJInfo, Long> {


    /**
     * Table name for this DAO. The CREATE and DROP statements below spell the name as their own
     * quoted literal and do not read this constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "GJInfo";

    /**
     * Properties of entity GangJinGJInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, entity field name, whether it is the primary
         * key and the column name, and this one is the only key. Ordinals run from 0 to 78 without
         * gaps and follow the column order of createTable, so QueryBuilder conditions built from
         * these constants name the right columns. Column names often differ from field names:
         * lGjId, for example, lives in column GJId.
         */
        public final static Property LGjId = new Property(0, Long.class, "lGjId", true, "GJId");
        /**
         * byte fields such as this one are stored in INTEGER NOT NULL columns and are read back
         * with getShort narrowed to byte. A value inside -128..127 survives the round trip, but a
         * value such as 200 written by other SQL would come back as -56.
         */
        public final static Property NDataType = new Property(1, byte.class, "nDataType", false, "DataType");
        public final static Property ProName = new Property(2, String.class, "proName", false, "ProjName");
        public final static Property NZhiJing1 = new Property(3, byte.class, "nZhiJing1", false, "ZhiJin1");
        public final static Property NZhiJing2 = new Property(4, byte.class, "nZhiJing2", false, "ZhiJin2");
        /**
         * This one is an int, unlike the two byte fields before it, and is read back with getInt,
         * so it keeps its full 32-bit range.
         */
        public final static Property IZhiJing3 = new Property(5, int.class, "iZhiJing3", false, "ZhiJin3");
        public final static Property StrWeiTuoNO = new Property(6, String.class, "strWeiTuoNO", false, "WeiTuoNO");
        public final static Property StrProjAddr = new Property(7, String.class, "strProjAddr", false, "ProjAddr");
        public final static Property StrWeiTuoDate = new Property(8, String.class, "strWeiTuoDate", false, "WeiTuoDate");
        public final static Property StrProjNote = new Property(9, String.class, "strProjNote", false, "ProjNote");
        public final static Property StrDeviceName = new Property(10, String.class, "strDeviceName", false, "DeviceName");
        public final static Property StrGjNo = new Property(11, String.class, "strGjNo", false, "GjNo");
        public final static Property StrGjName = new Property(12, String.class, "strGjName", false, "GjName");
        public final static Property BYXCeQuNum = new Property(13, byte.class, "bYXCeQuNum", false, "YXCeQuNum");
        public final static Property BValidCeQu = new Property(14, byte.class, "bValidCeQu", false, "ValidCeQu");
        public final static Property BQuXian = new Property(15, byte.class, "bQuXian", false, "QuXian");
        public final static Property BCeQuNum = new Property(16, byte.class, "bCeQuNum", false, "CeQuNum");
        public final static Property BBengSong = new Property(17, byte.class, "bBengSong", false, "BengSong");
        public final static Property BFangXiang = new Property(18, byte.class, "bFangXiang", false, "FangXiang");
        public final static Property BJiaoDu = new Property(19, byte.class, "bJiaoDu", false, "JiaoDu");
        public final static Property BShiDu = new Property(20, byte.class, "bShiDu", false, "ShiDu");
        public final static Property BMoType = new Property(21, byte.class, "bMoType", false, "MoTyp");
        public final static Property BQingJieDu = new Property(22, byte.class, "bQingJieDu", false, "QingJieDu");
        public final static Property BCeMian = new Property(23, byte.class, "bCeMian", false, "CeMian");
        public final static Property BFangFa = new Property(24, byte.class, "bFangFa", false, "FangFa");
        public final static Property StrJZTime = new Property(25, String.class, "strJZTime", false, "JZTime");
        public final static Property BLeiXing = new Property(26, byte.class, "bLeiXing", false, "LeiXing");
        public final static Property BSheJiQiangDu = new Property(27, byte.class, "bSheJiQiangDu", false, "SheJiQiangDu");
        /**
         * The five float fields map to REAL NOT NULL columns. They are bound with bindDouble,
         * which widens a float exactly, and are read back with getFloat, so a value such as 0.1f
         * round-trips unchanged.
         */
        public final static Property FQDMin = new Property(28, float.class, "fQDMin", false, "Min");
        public final static Property FQDPingJun = new Property(29, float.class, "fQDPingJun", false, "PingJun");
        public final static Property FQDTsDing = new Property(30, float.class, "fQDTsDing", false, "TsDing");
        public final static Property FQDBiaoCha = new Property(31, float.class, "fQDBiaoCha", false, "BiaoCha");
        public final static Property FTanHuaAvg = new Property(32, float.class, "fTanHuaAvg", false, "TanHuaAvg");
        /**
         * byte[] fields map to nullable BLOB columns. A null array is left as SQL NULL when
         * binding and is turned back into null by the isNull check when reading.
         */
        public final static Property BArrTanHuaData = new Property(33, byte[].class, "bArrTanHuaData", false, "TanHuaData");
        public final static Property BArrHuiTanData = new Property(34, byte[].class, "bArrHuiTanData", false, "HuiTanData");
        public final static Property StrImgCreateTime = new Property(35, String.class, "strImgCreateTime", false, "ImgCreateTime");
        public final static Property StrBildingNo = new Property(36, String.class, "strBildingNo", false, "BildingNo");
        public final static Property StrFloor = new Property(37, String.class, "strFloor", false, "Floor");
        public final static Property BLvDing = new Property(38, byte.class, "bLvDing", false, "LvDing");
        /**
         * Field nUpLoadStatus is stored in column UpLoadStatu. The similarly named field
         * nUpLoadStatu at ordinal 77 uses column UpLoadFlag, so pick the constant itself rather
         * than working out the column from the field name.
         */
        public final static Property NUpLoadStatus = new Property(39, int.class, "nUpLoadStatus", false, "UpLoadStatu");
        /**
         * These three boolean fields, and bSelect at ordinal 78, are stored as INTEGER 1 or 0. Any
         * non-zero stored value reads back as true.
         */
        public final static Property BTiChuData = new Property(40, boolean.class, "bTiChuData", false, "TiChuData");
        public final static Property BCreateContinue = new Property(41, boolean.class, "bCreateContinue", false, "CreateContinue");
        public final static Property BPaseTanHua4 = new Property(42, boolean.class, "bPaseTanHua4", false, "PaseTanHua4");
        /**
         * The short fields from here through ordinal 57 are widened into INTEGER NOT NULL columns
         * and read back with getShort, which keeps only 16 bits.
         */
        public final static Property NXShejiHouDu = new Property(43, short.class, "nXShejiHouDu", false, "SheJiHDX");
        public final static Property NYShejiHouDu = new Property(44, short.class, "nYShejiHouDu", false, "SheJiHDY");
        public final static Property NHouDuAvgX = new Property(45, short.class, "nHouDuAvgX", false, "HDAvgX");
        public final static Property NXHouDuMin = new Property(46, short.class, "nXHouDuMin", false, "HouDuMinX");
        public final static Property NXHouDuMax = new Property(47, short.class, "nXHouDuMax", false, "HouDuMaxX");
        public final static Property NHouDuAvgY = new Property(48, short.class, "nHouDuAvgY", false, "HouDuAvgY");
        public final static Property NYHouDuMin = new Property(49, short.class, "nYHouDuMin", false, "HouDuMinY");
        public final static Property NYHouDuMax = new Property(50, short.class, "nYHouDuMax", false, "HouDuMaxY");
        public final static Property NHouDuAvg = new Property(51, short.class, "nHouDuAvg", false, "HouDuAvg");
        public final static Property NHouDuMin = new Property(52, short.class, "nHouDuMin", false, "HouDuMin");
        public final static Property NHouDuMax = new Property(53, short.class, "nHouDuMax", false, "HouDuMax");
        public final static Property NXShejiGap = new Property(54, short.class, "nXShejiGap", false, "SheJiGapX");
        public final static Property NYShejiGap = new Property(55, short.class, "nYShejiGap", false, "SheJiGapY");
        public final static Property NSaveDotCnt = new Property(56, short.class, "nSaveDotCnt", false, "DotCnt");
        public final static Property NHeGeHouDuCnt = new Property(57, short.class, "nHeGeHouDuCnt", false, "HeGeHouDuCnt");
        /**
         * Stored in column DataLength and read with getInt, as is nGangJingNumber after it.
         */
        public final static Property NDataLenth = new Property(58, int.class, "nDataLenth", false, "DataLength");
        public final static Property NGangJingNumber = new Property(59, int.class, "nGangJingNumber", false, "GangJingNum");
        public final static Property NGJType = new Property(60, byte.class, "nGJType", false, "GJType");
        public final static Property BTestData = new Property(61, byte[].class, "bTestData", false, "TestData");
        public final static Property StrPicAdress1 = new Property(62, String.class, "strPicAdress1", false, "PicAdr1");
        public final static Property StrPicAdress2 = new Property(63, String.class, "strPicAdress2", false, "PicAdr2");
        public final static Property NDeviationP = new Property(64, byte.class, "nDeviationP", false, "DeviP");
        public final static Property NDeviationN = new Property(65, byte.class, "nDeviationN", false, "DeviN");
        public final static Property StrUpdateTime = new Property(66, String.class, "strUpdateTime", false, "UpdateTime");
        public final static Property StrTestTime = new Property(67, String.class, "strTestTime", false, "TestTime");
        public final static Property StrDeviceType = new Property(68, String.class, "strDeviceType", false, "DevType");
        public final static Property StrDevNo = new Property(69, String.class, "strDevNo", false, "DevNo");
        public final static Property NVervisons = new Property(70, short.class, "nVervisons", false, "Vervison");
        /**
         * nBildingNo and nFloor are byte values in columns BildNo and FloorNo. They are separate
         * from the text fields strBildingNo and strFloor, which are stored in BildingNo and Floor.
         */
        public final static Property NBildingNo = new Property(71, byte.class, "nBildingNo", false, "BildNo");
        public final static Property NFloor = new Property(72, byte.class, "nFloor", false, "FloorNo");
        public final static Property StrNote = new Property(73, String.class, "strNote", false, "Note");
        public final static Property StrAddr = new Property(74, String.class, "strAddr", false, "LocAddr");
        /**
         * Besides the key, the two Double fields are the only nullable numbers. Their REAL columns
         * carry no NOT NULL, a null Double is left unbound, and NULL reads back as null rather
         * than 0.0.
         */
        public final static Property DJingDu = new Property(75, Double.class, "dJingDu", false, "LocJD");
        public final static Property DWeiDu = new Property(76, Double.class, "dWeiDu", false, "LocWD");
        public final static Property NUpLoadStatu = new Property(77, int.class, "nUpLoadStatu", false, "UpLoadFlag");
        /**
         * Its column is named Select, which is an SQL keyword. createTable wraps every column name
         * in double quotes, which is what allows this name, and hand-written SQL that refers to
         * this column needs the same quoting.
         */
        public final static Property BSelect = new Property(78, boolean.class, "bSelect", false, "Select");
    };


    /**
     * Builds the DAO from a DaoConfig alone, without an owning session.
     */
    public GangJinGJInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the owning DaoSession to AbstractDao along with the config.
     */
    public GangJinGJInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the prefix makes the statement do nothing when GJInfo already
        // exists, so it can run on every open. With false, creating an existing table fails with
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the table layout that the Properties ordinals, the bind
        // slots and the cursor offsets all rely on. GJId, as INTEGER PRIMARY KEY AUTOINCREMENT, is
        // the rowid alias, so an insert with a NULL key makes SQLite pick an id larger than any
        // used before in this table. Columns fed from Java primitives are NOT NULL, while String,
        // byte[] and Double fields get nullable columns.
        db.execSQL("CREATE TABLE " + constraint + "\"GJInfo\" (" + //
                "\"GJId\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: lGjId
                "\"DataType\" INTEGER NOT NULL ," + // 1: nDataType
                "\"ProjName\" TEXT," + // 2: proName
                "\"ZhiJin1\" INTEGER NOT NULL ," + // 3: nZhiJing1
                "\"ZhiJin2\" INTEGER NOT NULL ," + // 4: nZhiJing2
                "\"ZhiJin3\" INTEGER NOT NULL ," + // 5: iZhiJing3
                "\"WeiTuoNO\" TEXT," + // 6: strWeiTuoNO
                "\"ProjAddr\" TEXT," + // 7: strProjAddr
                "\"WeiTuoDate\" TEXT," + // 8: strWeiTuoDate
                "\"ProjNote\" TEXT," + // 9: strProjNote
                "\"DeviceName\" TEXT," + // 10: strDeviceName
                "\"GjNo\" TEXT," + // 11: strGjNo
                "\"GjName\" TEXT," + // 12: strGjName
                "\"YXCeQuNum\" INTEGER NOT NULL ," + // 13: bYXCeQuNum
                "\"ValidCeQu\" INTEGER NOT NULL ," + // 14: bValidCeQu
                "\"QuXian\" INTEGER NOT NULL ," + // 15: bQuXian
                "\"CeQuNum\" INTEGER NOT NULL ," + // 16: bCeQuNum
                "\"BengSong\" INTEGER NOT NULL ," + // 17: bBengSong
                "\"FangXiang\" INTEGER NOT NULL ," + // 18: bFangXiang
                "\"JiaoDu\" INTEGER NOT NULL ," + // 19: bJiaoDu
                "\"ShiDu\" INTEGER NOT NULL ," + // 20: bShiDu
                "\"MoTyp\" INTEGER NOT NULL ," + // 21: bMoType
                "\"QingJieDu\" INTEGER NOT NULL ," + // 22: bQingJieDu
                "\"CeMian\" INTEGER NOT NULL ," + // 23: bCeMian
                "\"FangFa\" INTEGER NOT NULL ," + // 24: bFangFa
                "\"JZTime\" TEXT," + // 25: strJZTime
                "\"LeiXing\" INTEGER NOT NULL ," + // 26: bLeiXing
                "\"SheJiQiangDu\" INTEGER NOT NULL ," + // 27: bSheJiQiangDu
                "\"Min\" REAL NOT NULL ," + // 28: fQDMin
                "\"PingJun\" REAL NOT NULL ," + // 29: fQDPingJun
                "\"TsDing\" REAL NOT NULL ," + // 30: fQDTsDing
                "\"BiaoCha\" REAL NOT NULL ," + // 31: fQDBiaoCha
                "\"TanHuaAvg\" REAL NOT NULL ," + // 32: fTanHuaAvg
                "\"TanHuaData\" BLOB," + // 33: bArrTanHuaData
                "\"HuiTanData\" BLOB," + // 34: bArrHuiTanData
                "\"ImgCreateTime\" TEXT," + // 35: strImgCreateTime
                "\"BildingNo\" TEXT," + // 36: strBildingNo
                "\"Floor\" TEXT," + // 37: strFloor
                "\"LvDing\" INTEGER NOT NULL ," + // 38: bLvDing
                "\"UpLoadStatu\" INTEGER NOT NULL ," + // 39: nUpLoadStatus
                "\"TiChuData\" INTEGER NOT NULL ," + // 40: bTiChuData
                "\"CreateContinue\" INTEGER NOT NULL ," + // 41: bCreateContinue
                "\"PaseTanHua4\" INTEGER NOT NULL ," + // 42: bPaseTanHua4
                "\"SheJiHDX\" INTEGER NOT NULL ," + // 43: nXShejiHouDu
                "\"SheJiHDY\" INTEGER NOT NULL ," + // 44: nYShejiHouDu
                "\"HDAvgX\" INTEGER NOT NULL ," + // 45: nHouDuAvgX
                "\"HouDuMinX\" INTEGER NOT NULL ," + // 46: nXHouDuMin
                "\"HouDuMaxX\" INTEGER NOT NULL ," + // 47: nXHouDuMax
                "\"HouDuAvgY\" INTEGER NOT NULL ," + // 48: nHouDuAvgY
                "\"HouDuMinY\" INTEGER NOT NULL ," + // 49: nYHouDuMin
                "\"HouDuMaxY\" INTEGER NOT NULL ," + // 50: nYHouDuMax
                "\"HouDuAvg\" INTEGER NOT NULL ," + // 51: nHouDuAvg
                "\"HouDuMin\" INTEGER NOT NULL ," + // 52: nHouDuMin
                "\"HouDuMax\" INTEGER NOT NULL ," + // 53: nHouDuMax
                "\"SheJiGapX\" INTEGER NOT NULL ," + // 54: nXShejiGap
                "\"SheJiGapY\" INTEGER NOT NULL ," + // 55: nYShejiGap
                "\"DotCnt\" INTEGER NOT NULL ," + // 56: nSaveDotCnt
                "\"HeGeHouDuCnt\" INTEGER NOT NULL ," + // 57: nHeGeHouDuCnt
                "\"DataLength\" INTEGER NOT NULL ," + // 58: nDataLenth
                "\"GangJingNum\" INTEGER NOT NULL ," + // 59: nGangJingNumber
                "\"GJType\" INTEGER NOT NULL ," + // 60: nGJType
                "\"TestData\" BLOB," + // 61: bTestData
                "\"PicAdr1\" TEXT," + // 62: strPicAdress1
                "\"PicAdr2\" TEXT," + // 63: strPicAdress2
                "\"DeviP\" INTEGER NOT NULL ," + // 64: nDeviationP
                "\"DeviN\" INTEGER NOT NULL ," + // 65: nDeviationN
                "\"UpdateTime\" TEXT," + // 66: strUpdateTime
                "\"TestTime\" TEXT," + // 67: strTestTime
                "\"DevType\" TEXT," + // 68: strDeviceType
                "\"DevNo\" TEXT," + // 69: strDevNo
                "\"Vervison\" INTEGER NOT NULL ," + // 70: nVervisons
                "\"BildNo\" INTEGER NOT NULL ," + // 71: nBildingNo
                "\"FloorNo\" INTEGER NOT NULL ," + // 72: nFloor
                "\"Note\" TEXT," + // 73: strNote
                "\"LocAddr\" TEXT," + // 74: strAddr
                "\"LocJD\" REAL," + // 75: dJingDu
                "\"LocWD\" REAL," + // 76: dWeiDu
                "\"UpLoadFlag\" INTEGER NOT NULL ," + // 77: nUpLoadStatu
                "\"Select\" INTEGER NOT NULL );"); // 78: bSelect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping a missing table is not an error; without it
        // SQLite raises one. Dropping the table removes every stored row with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GJInfo\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, one slot per column. Slots are 1-based,
     * so the field with ordinal n goes to slot n+1: bTestData, ordinal 61, lands in slot 62. The
     * SQLiteStatement overload below binds the same slots under the same rules.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GangJinGJInfo entity) {
        // Clearing first resets every slot to NULL. A statement can be reused for many entities,
        // and nullable fields below are skipped when null rather than bound, so without this step
        // a skipped slot would keep the previous entity's value.
        stmt.clearBindings();
 
        // A null key leaves slot 1 NULL, so an insert lets SQLite choose GJId and
        // updateKeyAfterInsert copies it into the entity. A key that is already set is written as
        // given.
        Long lGjId = entity.getLGjId();
        if (lGjId != null) {
            stmt.bindLong(1, lGjId);
        }
        // Primitive fields are bound without a null check, using widening casts. A byte of -1 is
        // stored as the integer -1, not as 255.
        stmt.bindLong(2, (long) entity.getNDataType());
 
        // Each String field is bound only when non-null. Otherwise its slot stays NULL from
        // clearBindings.
        String proName = entity.getProName();
        if (proName != null) {
            stmt.bindString(3, proName);
        }
        stmt.bindLong(4, (long) entity.getNZhiJing1());
        stmt.bindLong(5, (long) entity.getNZhiJing2());
        stmt.bindLong(6, (long) entity.getIZhiJing3());
 
        String strWeiTuoNO = entity.getStrWeiTuoNO();
        if (strWeiTuoNO != null) {
            stmt.bindString(7, strWeiTuoNO);
        }
 
        String strProjAddr = entity.getStrProjAddr();
        if (strProjAddr != null) {
            stmt.bindString(8, strProjAddr);
        }
 
        String strWeiTuoDate = entity.getStrWeiTuoDate();
        if (strWeiTuoDate != null) {
            stmt.bindString(9, strWeiTuoDate);
        }
 
        String strProjNote = entity.getStrProjNote();
        if (strProjNote != null) {
            stmt.bindString(10, strProjNote);
        }
 
        String strDeviceName = entity.getStrDeviceName();
        if (strDeviceName != null) {
            stmt.bindString(11, strDeviceName);
        }
 
        String strGjNo = entity.getStrGjNo();
        if (strGjNo != null) {
            stmt.bindString(12, strGjNo);
        }
 
        String strGjName = entity.getStrGjName();
        if (strGjName != null) {
            stmt.bindString(13, strGjName);
        }
        // The twelve byte fields in slots 14 through 25 come from getters that return byte, so
        // each of them is always bound.
        stmt.bindLong(14, (long) entity.getBYXCeQuNum());
        stmt.bindLong(15, (long) entity.getBValidCeQu());
        stmt.bindLong(16, (long) entity.getBQuXian());
        stmt.bindLong(17, (long) entity.getBCeQuNum());
        stmt.bindLong(18, (long) entity.getBBengSong());
        stmt.bindLong(19, (long) entity.getBFangXiang());
        stmt.bindLong(20, (long) entity.getBJiaoDu());
        stmt.bindLong(21, (long) entity.getBShiDu());
        stmt.bindLong(22, (long) entity.getBMoType());
        stmt.bindLong(23, (long) entity.getBQingJieDu());
        stmt.bindLong(24, (long) entity.getBCeMian());
        stmt.bindLong(25, (long) entity.getBFangFa());
 
        String strJZTime = entity.getStrJZTime();
        if (strJZTime != null) {
            stmt.bindString(26, strJZTime);
        }
        stmt.bindLong(27, (long) entity.getBLeiXing());
        stmt.bindLong(28, (long) entity.getBSheJiQiangDu());
        // Floats are bound as doubles. Widening is exact, so the stored REAL equals the float
        // value.
        stmt.bindDouble(29, entity.getFQDMin());
        stmt.bindDouble(30, entity.getFQDPingJun());
        stmt.bindDouble(31, entity.getFQDTsDing());
        stmt.bindDouble(32, entity.getFQDBiaoCha());
        stmt.bindDouble(33, entity.getFTanHuaAvg());
 
        // Blob fields follow the same null rule as strings: a null array leaves slot 34 NULL.
        byte[] bArrTanHuaData = entity.getBArrTanHuaData();
        if (bArrTanHuaData != null) {
            stmt.bindBlob(34, bArrTanHuaData);
        }
 
        byte[] bArrHuiTanData = entity.getBArrHuiTanData();
        if (bArrHuiTanData != null) {
            stmt.bindBlob(35, bArrHuiTanData);
        }
 
        String strImgCreateTime = entity.getStrImgCreateTime();
        if (strImgCreateTime != null) {
            stmt.bindString(36, strImgCreateTime);
        }
 
        String strBildingNo = entity.getStrBildingNo();
        if (strBildingNo != null) {
            stmt.bindString(37, strBildingNo);
        }
 
        String strFloor = entity.getStrFloor();
        if (strFloor != null) {
            stmt.bindString(38, strFloor);
        }
        stmt.bindLong(39, (long) entity.getBLvDing());
        // nUpLoadStatus fills slot 40, which is column UpLoadStatu.
        stmt.bindLong(40, (long) entity.getNUpLoadStatus());
        // Booleans become 1L or 0L, so a true bTiChuData is stored as 1.
        stmt.bindLong(41, entity.getBTiChuData() ? 1L: 0L);
        stmt.bindLong(42, entity.getBCreateContinue() ? 1L: 0L);
        stmt.bindLong(43, entity.getBPaseTanHua4() ? 1L: 0L);
        // The shorts in slots 44 through 58 widen to long without loss, and negative values stay
        // negative.
        stmt.bindLong(44, (long) entity.getNXShejiHouDu());
        stmt.bindLong(45, (long) entity.getNYShejiHouDu());
        stmt.bindLong(46, (long) entity.getNHouDuAvgX());
        stmt.bindLong(47, (long) entity.getNXHouDuMin());
        stmt.bindLong(48, (long) entity.getNXHouDuMax());
        stmt.bindLong(49, (long) entity.getNHouDuAvgY());
        stmt.bindLong(50, (long) entity.getNYHouDuMin());
        stmt.bindLong(51, (long) entity.getNYHouDuMax());
        stmt.bindLong(52, (long) entity.getNHouDuAvg());
        stmt.bindLong(53, (long) entity.getNHouDuMin());
        stmt.bindLong(54, (long) entity.getNHouDuMax());
        stmt.bindLong(55, (long) entity.getNXShejiGap());
        stmt.bindLong(56, (long) entity.getNYShejiGap());
        stmt.bindLong(57, (long) entity.getNSaveDotCnt());
        stmt.bindLong(58, (long) entity.getNHeGeHouDuCnt());
        // nDataLenth and nGangJingNumber are ints in slots 59 and 60. nGJType is a byte bound into
        // slot 61 like the earlier bytes.
        stmt.bindLong(59, (long) entity.getNDataLenth());
        stmt.bindLong(60, (long) entity.getNGangJingNumber());
        stmt.bindLong(61, (long) entity.getNGJType());
 
        byte[] bTestData = entity.getBTestData();
        if (bTestData != null) {
            stmt.bindBlob(62, bTestData);
        }
 
        String strPicAdress1 = entity.getStrPicAdress1();
        if (strPicAdress1 != null) {
            stmt.bindString(63, strPicAdress1);
        }
 
        String strPicAdress2 = entity.getStrPicAdress2();
        if (strPicAdress2 != null) {
            stmt.bindString(64, strPicAdress2);
        }
        stmt.bindLong(65, (long) entity.getNDeviationP());
        stmt.bindLong(66, (long) entity.getNDeviationN());
 
        String strUpdateTime = entity.getStrUpdateTime();
        if (strUpdateTime != null) {
            stmt.bindString(67, strUpdateTime);
        }
 
        String strTestTime = entity.getStrTestTime();
        if (strTestTime != null) {
            stmt.bindString(68, strTestTime);
        }
 
        String strDeviceType = entity.getStrDeviceType();
        if (strDeviceType != null) {
            stmt.bindString(69, strDeviceType);
        }
 
        String strDevNo = entity.getStrDevNo();
        if (strDevNo != null) {
            stmt.bindString(70, strDevNo);
        }
        stmt.bindLong(71, (long) entity.getNVervisons());
        stmt.bindLong(72, (long) entity.getNBildingNo());
        stmt.bindLong(73, (long) entity.getNFloor());
 
        String strNote = entity.getStrNote();
        if (strNote != null) {
            stmt.bindString(74, strNote);
        }
 
        String strAddr = entity.getStrAddr();
        if (strAddr != null) {
            stmt.bindString(75, strAddr);
        }
 
        // The boxed Double is unboxed only after the null check. A null coordinate therefore
        // leaves slot 76 NULL instead of throwing while it is unboxed.
        Double dJingDu = entity.getDJingDu();
        if (dJingDu != null) {
            stmt.bindDouble(76, dJingDu);
        }
 
        Double dWeiDu = entity.getDWeiDu();
        if (dWeiDu != null) {
            stmt.bindDouble(77, dWeiDu);
        }
        // Slot 78 takes nUpLoadStatu into column UpLoadFlag, and the last slot, 79, takes bSelect
        // as 1 or 0.
        stmt.bindLong(78, (long) entity.getNUpLoadStatu());
        stmt.bindLong(79, entity.getBSelect() ? 1L: 0L);
    }

    /**
     * Does the same binding as the DatabaseStatement overload above, for an
     * android.database.sqlite.SQLiteStatement used directly. A change to the slots or null rules
     * of one overload has to be made in the other, or rows written through the two paths will
     * differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GangJinGJInfo entity) {
        // Here too, clearing makes every skipped null field land as NULL instead of as a value
        // left from an earlier row.
        stmt.clearBindings();
 
        Long lGjId = entity.getLGjId();
        if (lGjId != null) {
            stmt.bindLong(1, lGjId);
        }
        stmt.bindLong(2, (long) entity.getNDataType());
 
        String proName = entity.getProName();
        if (proName != null) {
            stmt.bindString(3, proName);
        }
        stmt.bindLong(4, (long) entity.getNZhiJing1());
        stmt.bindLong(5, (long) entity.getNZhiJing2());
        // iZhiJing3 is an int, so its cast to long only widens the value; slot 6 matches ordinal
        // 5.
        stmt.bindLong(6, (long) entity.getIZhiJing3());
 
        String strWeiTuoNO = entity.getStrWeiTuoNO();
        if (strWeiTuoNO != null) {
            stmt.bindString(7, strWeiTuoNO);
        }
 
        String strProjAddr = entity.getStrProjAddr();
        if (strProjAddr != null) {
            stmt.bindString(8, strProjAddr);
        }
 
        String strWeiTuoDate = entity.getStrWeiTuoDate();
        if (strWeiTuoDate != null) {
            stmt.bindString(9, strWeiTuoDate);
        }
 
        String strProjNote = entity.getStrProjNote();
        if (strProjNote != null) {
            stmt.bindString(10, strProjNote);
        }
 
        String strDeviceName = entity.getStrDeviceName();
        if (strDeviceName != null) {
            stmt.bindString(11, strDeviceName);
        }
 
        String strGjNo = entity.getStrGjNo();
        if (strGjNo != null) {
            stmt.bindString(12, strGjNo);
        }
 
        String strGjName = entity.getStrGjName();
        if (strGjName != null) {
            stmt.bindString(13, strGjName);
        }
        // As a trace of the slot rule, bYXCeQuNum has ordinal 13. It is bound to slot 14, and
        // readEntity reads it from cursor column offset+13.
        stmt.bindLong(14, (long) entity.getBYXCeQuNum());
        stmt.bindLong(15, (long) entity.getBValidCeQu());
        stmt.bindLong(16, (long) entity.getBQuXian());
        stmt.bindLong(17, (long) entity.getBCeQuNum());
        stmt.bindLong(18, (long) entity.getBBengSong());
        stmt.bindLong(19, (long) entity.getBFangXiang());
        stmt.bindLong(20, (long) entity.getBJiaoDu());
        stmt.bindLong(21, (long) entity.getBShiDu());
        stmt.bindLong(22, (long) entity.getBMoType());
        stmt.bindLong(23, (long) entity.getBQingJieDu());
        stmt.bindLong(24, (long) entity.getBCeMian());
        stmt.bindLong(25, (long) entity.getBFangFa());
 
        String strJZTime = entity.getStrJZTime();
        if (strJZTime != null) {
            stmt.bindString(26, strJZTime);
        }
        stmt.bindLong(27, (long) entity.getBLeiXing());
        stmt.bindLong(28, (long) entity.getBSheJiQiangDu());
        stmt.bindDouble(29, entity.getFQDMin());
        stmt.bindDouble(30, entity.getFQDPingJun());
        stmt.bindDouble(31, entity.getFQDTsDing());
        stmt.bindDouble(32, entity.getFQDBiaoCha());
        stmt.bindDouble(33, entity.getFTanHuaAvg());
 
        // A non-null array is passed to bindBlob as is. A null one leaves SQL NULL, which
        // readEntity turns back into null.
        byte[] bArrTanHuaData = entity.getBArrTanHuaData();
        if (bArrTanHuaData != null) {
            stmt.bindBlob(34, bArrTanHuaData);
        }
 
        byte[] bArrHuiTanData = entity.getBArrHuiTanData();
        if (bArrHuiTanData != null) {
            stmt.bindBlob(35, bArrHuiTanData);
        }
 
        String strImgCreateTime = entity.getStrImgCreateTime();
        if (strImgCreateTime != null) {
            stmt.bindString(36, strImgCreateTime);
        }
 
        String strBildingNo = entity.getStrBildingNo();
        if (strBildingNo != null) {
            stmt.bindString(37, strBildingNo);
        }
 
        String strFloor = entity.getStrFloor();
        if (strFloor != null) {
            stmt.bindString(38, strFloor);
        }
        stmt.bindLong(39, (long) entity.getBLvDing());
        stmt.bindLong(40, (long) entity.getNUpLoadStatus());
        // true is bound as 1L and false as 0L, matching the non-zero test used when reading.
        stmt.bindLong(41, entity.getBTiChuData() ? 1L: 0L);
        stmt.bindLong(42, entity.getBCreateContinue() ? 1L: 0L);
        stmt.bindLong(43, entity.getBPaseTanHua4() ? 1L: 0L);
        stmt.bindLong(44, (long) entity.getNXShejiHouDu());
        stmt.bindLong(45, (long) entity.getNYShejiHouDu());
        stmt.bindLong(46, (long) entity.getNHouDuAvgX());
        stmt.bindLong(47, (long) entity.getNXHouDuMin());
        stmt.bindLong(48, (long) entity.getNXHouDuMax());
        stmt.bindLong(49, (long) entity.getNHouDuAvgY());
        stmt.bindLong(50, (long) entity.getNYHouDuMin());
        stmt.bindLong(51, (long) entity.getNYHouDuMax());
        stmt.bindLong(52, (long) entity.getNHouDuAvg());
        stmt.bindLong(53, (long) entity.getNHouDuMin());
        stmt.bindLong(54, (long) entity.getNHouDuMax());
        stmt.bindLong(55, (long) entity.getNXShejiGap());
        stmt.bindLong(56, (long) entity.getNYShejiGap());
        stmt.bindLong(57, (long) entity.getNSaveDotCnt());
        stmt.bindLong(58, (long) entity.getNHeGeHouDuCnt());
        stmt.bindLong(59, (long) entity.getNDataLenth());
        stmt.bindLong(60, (long) entity.getNGangJingNumber());
        stmt.bindLong(61, (long) entity.getNGJType());
 
        // bTestData, ordinal 61, goes to slot 62, the same slot the other overload uses.
        byte[] bTestData = entity.getBTestData();
        if (bTestData != null) {
            stmt.bindBlob(62, bTestData);
        }
 
        String strPicAdress1 = entity.getStrPicAdress1();
        if (strPicAdress1 != null) {
            stmt.bindString(63, strPicAdress1);
        }
 
        String strPicAdress2 = entity.getStrPicAdress2();
        if (strPicAdress2 != null) {
            stmt.bindString(64, strPicAdress2);
        }
        stmt.bindLong(65, (long) entity.getNDeviationP());
        stmt.bindLong(66, (long) entity.getNDeviationN());
 
        String strUpdateTime = entity.getStrUpdateTime();
        if (strUpdateTime != null) {
            stmt.bindString(67, strUpdateTime);
        }
 
        String strTestTime = entity.getStrTestTime();
        if (strTestTime != null) {
            stmt.bindString(68, strTestTime);
        }
 
        String strDeviceType = entity.getStrDeviceType();
        if (strDeviceType != null) {
            stmt.bindString(69, strDeviceType);
        }
 
        String strDevNo = entity.getStrDevNo();
        if (strDevNo != null) {
            stmt.bindString(70, strDevNo);
        }
        stmt.bindLong(71, (long) entity.getNVervisons());
        stmt.bindLong(72, (long) entity.getNBildingNo());
        stmt.bindLong(73, (long) entity.getNFloor());
 
        String strNote = entity.getStrNote();
        if (strNote != null) {
            stmt.bindString(74, strNote);
        }
 
        String strAddr = entity.getStrAddr();
        if (strAddr != null) {
            stmt.bindString(75, strAddr);
        }
 
        // The null check comes before the Double is unboxed for bindDouble, the same as in the
        // other overload.
        Double dJingDu = entity.getDJingDu();
        if (dJingDu != null) {
            stmt.bindDouble(76, dJingDu);
        }
 
        Double dWeiDu = entity.getDWeiDu();
        if (dWeiDu != null) {
            stmt.bindDouble(77, dWeiDu);
        }
        stmt.bindLong(78, (long) entity.getNUpLoadStatu());
        // bSelect fills the final slot, 79, one past its ordinal 78, like every other field.
        stmt.bindLong(79, entity.getBSelect() ? 1L: 0L);
    }

    /**
     * Reads the primary key from the first column of this table's block in the cursor. offset is
     * where that block starts, 0 for a plain query on GJInfo. SQL NULL returns null, not whatever
     * getLong would give for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GangJinGJInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-arguments constructor, whose parameter order must
        // match the Property ordinals, so that column offset+n feeds field n. Nullable columns are
        // tested with isNull first so they come back as null, and NOT NULL columns are read
        // directly. byte fields are read as short and narrowed, and booleans are read as a
        // non-zero test.
        GangJinGJInfo entity = new GangJinGJInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // lGjId
            (byte) cursor.getShort(offset + 1), // nDataType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // proName
            (byte) cursor.getShort(offset + 3), // nZhiJing1
            (byte) cursor.getShort(offset + 4), // nZhiJing2
            cursor.getInt(offset + 5), // iZhiJing3
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // strWeiTuoNO
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // strProjAddr
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // strWeiTuoDate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // strProjNote
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // strDeviceName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // strGjNo
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // strGjName
            (byte) cursor.getShort(offset + 13), // bYXCeQuNum
            (byte) cursor.getShort(offset + 14), // bValidCeQu
            (byte) cursor.getShort(offset + 15), // bQuXian
            (byte) cursor.getShort(offset + 16), // bCeQuNum
            (byte) cursor.getShort(offset + 17), // bBengSong
            (byte) cursor.getShort(offset + 18), // bFangXiang
            (byte) cursor.getShort(offset + 19), // bJiaoDu
            (byte) cursor.getShort(offset + 20), // bShiDu
            (byte) cursor.getShort(offset + 21), // bMoType
            (byte) cursor.getShort(offset + 22), // bQingJieDu
            (byte) cursor.getShort(offset + 23), // bCeMian
            (byte) cursor.getShort(offset + 24), // bFangFa
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // strJZTime
            (byte) cursor.getShort(offset + 26), // bLeiXing
            (byte) cursor.getShort(offset + 27), // bSheJiQiangDu
            cursor.getFloat(offset + 28), // fQDMin
            cursor.getFloat(offset + 29), // fQDPingJun
            cursor.getFloat(offset + 30), // fQDTsDing
            cursor.getFloat(offset + 31), // fQDBiaoCha
            cursor.getFloat(offset + 32), // fTanHuaAvg
            cursor.isNull(offset + 33) ? null : cursor.getBlob(offset + 33), // bArrTanHuaData
            cursor.isNull(offset + 34) ? null : cursor.getBlob(offset + 34), // bArrHuiTanData
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // strImgCreateTime
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // strBildingNo
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // strFloor
            (byte) cursor.getShort(offset + 38), // bLvDing
            cursor.getInt(offset + 39), // nUpLoadStatus
            cursor.getShort(offset + 40) != 0, // bTiChuData
            cursor.getShort(offset + 41) != 0, // bCreateContinue
            cursor.getShort(offset + 42) != 0, // bPaseTanHua4
            cursor.getShort(offset + 43), // nXShejiHouDu
            cursor.getShort(offset + 44), // nYShejiHouDu
            cursor.getShort(offset + 45), // nHouDuAvgX
            cursor.getShort(offset + 46), // nXHouDuMin
            cursor.getShort(offset + 47), // nXHouDuMax
            cursor.getShort(offset + 48), // nHouDuAvgY
            cursor.getShort(offset + 49), // nYHouDuMin
            cursor.getShort(offset + 50), // nYHouDuMax
            cursor.getShort(offset + 51), // nHouDuAvg
            cursor.getShort(offset + 52), // nHouDuMin
            cursor.getShort(offset + 53), // nHouDuMax
            cursor.getShort(offset + 54), // nXShejiGap
            cursor.getShort(offset + 55), // nYShejiGap
            cursor.getShort(offset + 56), // nSaveDotCnt
            cursor.getShort(offset + 57), // nHeGeHouDuCnt
            cursor.getInt(offset + 58), // nDataLenth
            cursor.getInt(offset + 59), // nGangJingNumber
            (byte) cursor.getShort(offset + 60), // nGJType
            cursor.isNull(offset + 61) ? null : cursor.getBlob(offset + 61), // bTestData
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // strPicAdress1
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // strPicAdress2
            (byte) cursor.getShort(offset + 64), // nDeviationP
            (byte) cursor.getShort(offset + 65), // nDeviationN
            cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // strUpdateTime
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // strTestTime
            cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // strDeviceType
            cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69), // strDevNo
            cursor.getShort(offset + 70), // nVervisons
            (byte) cursor.getShort(offset + 71), // nBildingNo
            (byte) cursor.getShort(offset + 72), // nFloor
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // strNote
            cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74), // strAddr
            cursor.isNull(offset + 75) ? null : cursor.getDouble(offset + 75), // dJingDu
            cursor.isNull(offset + 76) ? null : cursor.getDouble(offset + 76), // dWeiDu
            cursor.getInt(offset + 77), // nUpLoadStatu
            cursor.getShort(offset + 78) != 0 // bSelect
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GangJinGJInfo entity, int offset) {
        // Overwrites every field of an existing entity from the cursor row, the key included, in
        // the same column order as the constructor path above. A field whose column is NULL is set
        // to null, not left unchanged.
        entity.setLGjId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Reading through getShort and then casting mirrors how byte fields were bound, so a
        // stored -1 comes back as -1.
        entity.setNDataType((byte) cursor.getShort(offset + 1));
        entity.setProName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNZhiJing1((byte) cursor.getShort(offset + 3));
        entity.setNZhiJing2((byte) cursor.getShort(offset + 4));
        entity.setIZhiJing3(cursor.getInt(offset + 5));
        entity.setStrWeiTuoNO(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStrProjAddr(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStrWeiTuoDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStrProjNote(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStrDeviceName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStrGjNo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStrGjName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBYXCeQuNum((byte) cursor.getShort(offset + 13));
        entity.setBValidCeQu((byte) cursor.getShort(offset + 14));
        entity.setBQuXian((byte) cursor.getShort(offset + 15));
        entity.setBCeQuNum((byte) cursor.getShort(offset + 16));
        entity.setBBengSong((byte) cursor.getShort(offset + 17));
        entity.setBFangXiang((byte) cursor.getShort(offset + 18));
        entity.setBJiaoDu((byte) cursor.getShort(offset + 19));
        entity.setBShiDu((byte) cursor.getShort(offset + 20));
        entity.setBMoType((byte) cursor.getShort(offset + 21));
        entity.setBQingJieDu((byte) cursor.getShort(offset + 22));
        entity.setBCeMian((byte) cursor.getShort(offset + 23));
        entity.setBFangFa((byte) cursor.getShort(offset + 24));
        entity.setStrJZTime(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setBLeiXing((byte) cursor.getShort(offset + 26));
        entity.setBSheJiQiangDu((byte) cursor.getShort(offset + 27));
        entity.setFQDMin(cursor.getFloat(offset + 28));
        entity.setFQDPingJun(cursor.getFloat(offset + 29));
        entity.setFQDTsDing(cursor.getFloat(offset + 30));
        entity.setFQDBiaoCha(cursor.getFloat(offset + 31));
        entity.setFTanHuaAvg(cursor.getFloat(offset + 32));
        // Both blob fields are replaced: a NULL column sets the array field to null, and otherwise
        // the array returned by getBlob is stored.
        entity.setBArrTanHuaData(cursor.isNull(offset + 33) ? null : cursor.getBlob(offset + 33));
        entity.setBArrHuiTanData(cursor.isNull(offset + 34) ? null : cursor.getBlob(offset + 34));
        entity.setStrImgCreateTime(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setStrBildingNo(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setStrFloor(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setBLvDing((byte) cursor.getShort(offset + 38));
        entity.setNUpLoadStatus(cursor.getInt(offset + 39));
        // Any non-zero stored value, not only 1, sets the flag to true. A stored 2, for example,
        // reads as true.
        entity.setBTiChuData(cursor.getShort(offset + 40) != 0);
        entity.setBCreateContinue(cursor.getShort(offset + 41) != 0);
        entity.setBPaseTanHua4(cursor.getShort(offset + 42) != 0);
        entity.setNXShejiHouDu(cursor.getShort(offset + 43));
        entity.setNYShejiHouDu(cursor.getShort(offset + 44));
        entity.setNHouDuAvgX(cursor.getShort(offset + 45));
        entity.setNXHouDuMin(cursor.getShort(offset + 46));
        entity.setNXHouDuMax(cursor.getShort(offset + 47));
        entity.setNHouDuAvgY(cursor.getShort(offset + 48));
        entity.setNYHouDuMin(cursor.getShort(offset + 49));
        entity.setNYHouDuMax(cursor.getShort(offset + 50));
        entity.setNHouDuAvg(cursor.getShort(offset + 51));
        entity.setNHouDuMin(cursor.getShort(offset + 52));
        entity.setNHouDuMax(cursor.getShort(offset + 53));
        entity.setNXShejiGap(cursor.getShort(offset + 54));
        entity.setNYShejiGap(cursor.getShort(offset + 55));
        entity.setNSaveDotCnt(cursor.getShort(offset + 56));
        entity.setNHeGeHouDuCnt(cursor.getShort(offset + 57));
        // The two int fields use getInt, so they are not cut to 16 bits the way the short fields
        // before them are.
        entity.setNDataLenth(cursor.getInt(offset + 58));
        entity.setNGangJingNumber(cursor.getInt(offset + 59));
        entity.setNGJType((byte) cursor.getShort(offset + 60));
        entity.setBTestData(cursor.isNull(offset + 61) ? null : cursor.getBlob(offset + 61));
        entity.setStrPicAdress1(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setStrPicAdress2(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setNDeviationP((byte) cursor.getShort(offset + 64));
        entity.setNDeviationN((byte) cursor.getShort(offset + 65));
        entity.setStrUpdateTime(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        entity.setStrTestTime(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setStrDeviceType(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        entity.setStrDevNo(cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69));
        entity.setNVervisons(cursor.getShort(offset + 70));
        entity.setNBildingNo((byte) cursor.getShort(offset + 71));
        entity.setNFloor((byte) cursor.getShort(offset + 72));
        entity.setStrNote(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        entity.setStrAddr(cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74));
        // Both coordinates go through isNull, so a NULL column sets null rather than 0.0.
        entity.setDJingDu(cursor.isNull(offset + 75) ? null : cursor.getDouble(offset + 75));
        entity.setDWeiDu(cursor.isNull(offset + 76) ? null : cursor.getDouble(offset + 76));
        entity.setNUpLoadStatu(cursor.getInt(offset + 77));
        // The last column read is offset+78, matching the 79 columns that createTable defines.
        entity.setBSelect(cursor.getShort(offset + 78) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GangJinGJInfo entity, long rowId) {
        // After an insert, writes the SQLite row id into the entity's key and returns it as the
        // key. Because GJId is an INTEGER PRIMARY KEY, the row id and the GJId value are the same
        // number, so row id 42 gives lGjId 42.
        entity.setLGjId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GangJinGJInfo entity) {
        // A null entity yields a null key rather than an exception. For a non-null entity the
        // result is whatever lGjId holds, which is null for an entity that has no id yet.
        if(entity != null) {
            return entity.getLGjId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GangJinGJInfo entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity. false means lGjId is null.
        return entity.getLGjId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update operations for this entity type, matching
        // rows by the GJId key.
        return true;
    }
    
}
