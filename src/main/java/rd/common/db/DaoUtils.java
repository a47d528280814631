/*
 * Keeps one shared greenDAO session over the app's SQLite database and offers query, insert,
 * update and delete helpers for two tables: server entries (ServerInfo) and component records
 * (GangJinGJInfo). getDb must be called with a Context before anything else, because it builds the
 * helper, the database and the session. Until then mDaoSession is null, and the methods that check
 * for it return null, -1, an empty list or nothing. Nearly every method calls mDaoSession.clear()
 * first, so entities come fresh from the rows and not from the session's identity cache.
 */
package rd.common.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import rd.common.bean.Bean_PicInfo;
import rd.common.bean.ServerInfo;
import rd.common.constant.Const_Para;
import rd.common.path.DataPath;
import rd.common.utils.Util_DateFormat;
import rd.huitan.bean.Bean_GJLimit;
import rd.huitan.bean.Bean_LimitTestType;
import rd.huitan.bean.GangJinGJInfo;

public class DaoUtils {
	private Db_DevOpenHelper mHelper;
	private DaoMaster mDaoMaster;
	private DaoSession mDaoSession;
	/**
	 * Shared instance, created on the first getSingleTon call and reused after that.
	 */
	private static DaoUtils greenDaoUtils;

	//数据库
	private SQLiteDatabase db;

	private DaoUtils() {
	}

	/**
	 * Creating the instance opens no database; that is left to getDb.
	 */
	public static DaoUtils getSingleTon() {
		if (greenDaoUtils == null) {
			greenDaoUtils = new DaoUtils();
		}
		return greenDaoUtils;
	}

	/**
	 * Passes the application context so the helper does not hold the caller's context. It opens
	 * the writable database at DataPath.DB_PATH_NAME and builds from it the session that every
	 * other method uses.
	 */
	private void initGreenDao(Context context) {
		mHelper = new Db_DevOpenHelper(context.getApplicationContext(), DataPath.DB_PATH_NAME);
		db = mHelper.getWritableDatabase();
		mDaoMaster = new DaoMaster(db);
		mDaoSession = mDaoMaster.newSession();
	}

	//获取SQLLiteDatabase
	public SQLiteDatabase getDb(Context context) {
		// The helper is built only once, so a Context passed to a later call is ignored.
		if (db == null) {
			initGreenDao(context);
		}
		return db;
	}

	/////////////////////////////////////////////////////////服务器//////////////////////////////////////////////////////////
	//服务器
	//ServerInfo
	//查询服务器的信息Map
	public HashMap<String,String> queryServerMap(){
		if (mDaoSession == null){
			return null;
		}
		mDaoSession.clear();
		HashMap<String,String> serverMap = new HashMap<String,String>();
		// Columns are read by position, using each property's ordinal, so this depends on the
		// table's columns being in property order. When two rows share a server name, the type of
		// the row read last overwrites the earlier one in the map.
		Cursor c = mDaoSession.getDatabase().rawQuery("SELECT DISTINCT * FROM Server", null);
		try {
			if (c.moveToFirst()) {
				do {
					serverMap.put(c.getString(ServerInfoDao.Properties.StrServerName.ordinal), c.getString(ServerInfoDao.Properties.StrServerType.ordinal));
				} while (c.moveToNext());
			}
		}finally{
			// The finally block closes the cursor even if a getString call throws.
			c.close();
		}
		return serverMap;
	}
	//所有服务器信息
	public List<ServerInfo> queryServerInfo() {
		if (mDaoSession == null){
			return null;
		}
		mDaoSession.clear();
		// 查询所有的服务器信息
		QueryBuilder<ServerInfo> qb = mDaoSession.getServerInfoDao().queryBuilder();

		return qb.list();
	}
	//获取类型包含 APPS_INFO[1][2] 的服务器信息
	public List<ServerInfo> queryHTServerInfo() {
		if (mDaoSession == null){
			return null;
		}
		mDaoSession.clear();
		QueryBuilder<ServerInfo> qb = mDaoSession.getServerInfoDao().queryBuilder();
		// With % on both sides, a row matches when the value appears anywhere in its type string,
		// which may hold several comma-separated types.
		qb.where(ServerInfoDao.Properties.StrServerType.like("%" + Const_Para.APPS_INFO[1][2] + "%"));

		return qb.list();
	}
	//获取服务器当前的设备类型
	public List<String> queryServerType(ServerInfo info, List<String> mDevTestTypeList) {
		// The caller's list is cleared first and that same list is returned, so it comes back
		// empty when there is no session or no match.
		mDevTestTypeList.clear();
		if (mDaoSession == null){
			return mDevTestTypeList;
		}
		mDaoSession.clear();
		// 按服务器名称查询
		QueryBuilder<ServerInfo> qb = mDaoSession.getServerInfoDao().queryBuilder();
		qb.where(ServerInfoDao.Properties.StrServerName.eq(info.getStrServerName()));

		// Each qb.list() call runs the query again, and only the first matching row is used. For
		// example, a type string of "A,B" adds "A" and "B".
		if (qb.list() != null && qb.list().size() > 0) {
			String strDevTestType = qb.list().get(0).getStrServerType();
			if (strDevTestType != null && strDevTestType.length() > 0) {
				String[] strDevTestTypeArr = strDevTestType.split(",");
				if (strDevTestTypeArr != null) {
					for (int i = 0; i < strDevTestTypeArr.length; i++) {
						mDevTestTypeList.add(strDevTestTypeArr[i]);
					}
				}
			}
		}

		return mDevTestTypeList;
	}
	//获取类型包含 APPS_INFO[2][2] 的服务器信息
	public List<ServerInfo> queryGJServerInfo() {
		mDaoSession.clear();
		QueryBuilder<ServerInfo> qb = mDaoSession.getServerInfoDao().queryBuilder();
		qb.where(ServerInfoDao.Properties.StrServerType.like("%" + Const_Para.APPS_INFO[2][2] + "%"));

		return qb.list();
	}
	//Select当前选择的服务器
	public ServerInfo querySelServerInfo(){
		if (mDaoSession == null){
			return null;
		}
		mDaoSession.clear();
		// 查询所有的服务器信息
		QueryBuilder<ServerInfo> qb = mDaoSession.getServerInfoDao().queryBuilder();
		// Returns the first entry in list order whose select flag is set, or null when none is
		// set.
		for (ServerInfo info:qb.list()
			 ) {

			if(info.getBselect()){
				return info;
			}
		}

		return null;

	}

	// 插入新服务器信息
	public void insertServerInfo(String strServerName, String StrServerType) {
		if (mDaoSession == null){
			return ;
		}
		mDaoSession.clear();
		// A null id lets greenDAO assign the key on insert; the remaining columns take empty or
		// zero values.
		ServerInfo localH = new ServerInfo(null,strServerName, StrServerType,"",
				0,"","",0,"","","",false,"");
		mDaoSession.getServerInfoDao().insert(localH);
	}

	// 更新服务器信息

	public void updateServerInfo(String strServerName, String StrServerType) {
		if (mDaoSession == null){
			return ;
		}
		mDaoSession.clear();
		QueryBuilder<ServerInfo> qb = mDaoSession.getServerInfoDao().queryBuilder();
		qb.where(ServerInfoDao.Properties.StrServerName.eq(strServerName));
		List<ServerInfo> list = qb.list();
		ServerInfo localS;
		// Only the first row with that name is changed, and nothing happens when no row matches.
		if (list.size() > 0) {
			localS = list.get(0);
			localS.setStrServerType(StrServerType);
			mDaoSession.getServerInfoDao().update(localS);
		}

	}

	// 更新服务器信息

	public void updateServerInfo(ServerInfo ServerInfo) {
		if (mDaoSession == null){
			return ;
		}
		mDaoSession.clear();
		// greenDAO matches the row to update by the entity's key.
		mDaoSession.getServerInfoDao().update(ServerInfo);

	}



	//////////////////////////////////////////////////////构件//////////////////////////////////////////////
	private boolean checkSelect(List<Bean_LimitTestType> testTypeList) {
		boolean bIsSelect = false;
		for (int i = 0; i < testTypeList.size(); i++) {
			if(testTypeList.get(i).bSelect){
				bIsSelect=true;
				break;
			}
		}
		return bIsSelect;
	}

	//按条件查询构件数据
	public void queryHTlimitGJ(List<GangJinGJInfo> listGJ, int nUpLoadStatus, List<Bean_LimitTestType> testTypeList, String strStartTime, String strEndTime) {

		if (mDaoSession == null){
			return;
		}
		mDaoSession.clear();
		for (int i = 0; i < testTypeList.size(); i++) {
			Log.i("","testTypeList=="+String.valueOf(testTypeList.get(i)));
		}
		QueryBuilder<GangJinGJInfo> qb = mDaoSession.getGangJinGJInfoDao().queryBuilder();
		// 2 is uploaded; 1 asks for the others, which carry 0 or 1.
		if (nUpLoadStatus != 0) {
			qb.where(nUpLoadStatus == 2 ? GangJinGJInfoDao.Properties.NUpLoadStatu.eq(2) : GangJinGJInfoDao.Properties.NUpLoadStatu.notEq(2));
		}
		// Compared by its date part, so records holding only a date match from the start day on.
		if (!strStartTime.equals("")) {
			// substring(0, 10) needs a start string of at least ten characters.
			qb.where(GangJinGJInfoDao.Properties.StrTestTime.ge(strStartTime.substring(0, 10)));
		}
		if (!strEndTime.equals("")) {
			// The end bound is the full string compared as text, so the stored time format must
			// sort the same way as the input.
			qb.where(GangJinGJInfoDao.Properties.StrTestTime.le(strEndTime));
		}

		//如果存在已选择的测试类型，排除所有未选择的测试类型
		if(testTypeList!=null&&checkSelect(testTypeList)){
			for (int i = 0; i < testTypeList.size(); i++) {
				if(!testTypeList.get(i).bSelect){
					qb.where(GangJinGJInfoDao.Properties.BLeiXing.notEq(testTypeList.get(i).nType));
				}
			}
		}
		//按测试时间倒序
		List<GangJinGJInfo> list = qb.orderDesc(GangJinGJInfoDao.Properties.StrTestTime).list();
		// Results are appended, newest first, to whatever listGJ already holds.
		if (list != null & list.size() > 0) {
			for(GangJinGJInfo htGJInfo : list){
				listGJ.add(htGJInfo);
			}

		}
	}

    //查询构件信息
    public List<GangJinGJInfo> queryGJGouJianInfo() {
        mDaoSession.clear();
        QueryBuilder<GangJinGJInfo> result = mDaoSession.getGangJinGJInfoDao().queryBuilder();
        return result.list();
    }

    //插入构件信息
    public void InsertGJGouJianInfo(GangJinGJInfo info) {
        mDaoSession.clear();
        // Clearing the key makes greenDAO insert a new row with a fresh id, even if info was
        // loaded from an existing row.
        info.setLGjId(null);
        mDaoSession.getGangJinGJInfoDao().insert(info);
    }

    /**
     * Inserts a fixed template record with empty strings, empty byte arrays and set default field
     * values.
     */
    public void insertGJGouJianInfo() {
        mDaoSession.clear();
        GangJinGJInfo info = new GangJinGJInfo();
        info.setNDataType((byte) 0x10);
        info.setStrGjNo("");
        info.setStrGjName("");
        info.setNGangJingNumber(12);
        info.setBQuXian((byte) 0);
        info.setNGJType((byte) 9);
        info.setBBengSong((byte) 0);
        info.setBCeMian((byte) 0);
        info.setBJiaoDu((byte) 0);
        info.setStrTestTime("");
        info.setStrDevNo("");
        info.setNVervisons((short) 100);
        byte[] testData = new byte[0];
        info.setBTestData(testData);
        info.setBArrTanHuaData(new byte[]{});
        info.setBArrHuiTanData(new byte[]{});
        info.setBValidCeQu((byte) 10);
        mDaoSession.getGangJinGJInfoDao().insert(info);
    }

	//是否有数据
	public boolean isHaveData() {
		mDaoSession.clear();
		QueryBuilder<GangJinGJInfo> qb = mDaoSession.getGangJinGJInfoDao().queryBuilder();
		// Loads every record just to test whether the list is empty.
		if (qb.list().size() == 0) {
			return false;
		}
		return true;
	}

    //删除构件信息
    public void deleteGJGouJian(GangJinGJInfo gangJinGJInfo){
		mDaoSession.clear();
        // A null argument is ignored.
        if (gangJinGJInfo != null){
            mDaoSession.getGangJinGJInfoDao().delete(gangJinGJInfo);
        }
    }

    //更新构件信息
    public void updateGjGouJian(GangJinGJInfo gangJinGJInfo){
        // Writes the entity to the row that has the same key.
        mDaoSession.clear();
        // 此处建议还需要查询下是否有数据
        mDaoSession.getGangJinGJInfoDao().update(gangJinGJInfo);
    }
    //根据主键查询构件图片路径
    public void queryGJGouJianPic(Long lGJId, List<Bean_PicInfo> picAddresList){
		mDaoSession.clear();
		// The list is cleared first, then gets up to two entries: picture path 1, then path 2,
		// each only when it is non-empty and each unselected.
		picAddresList.clear();
		// 查询ID
		QueryBuilder<GangJinGJInfo> qb = mDaoSession.getGangJinGJInfoDao().queryBuilder();
		qb.where(GangJinGJInfoDao.Properties.LGjId.eq(lGJId));
		if (qb.list().size() > 0){

		    if (qb.list().get(0).getStrPicAdress1() != null && !qb.list().get(0).getStrPicAdress1().equals("")){
				Bean_PicInfo bean_PicInfo = new Bean_PicInfo();
				bean_PicInfo.strPicPath = qb.list().get(0).getStrPicAdress1();
				bean_PicInfo.bSelect = false;
				picAddresList.add(bean_PicInfo);
            }

            if (qb.list().get(0).getStrPicAdress2() != null && !qb.list().get(0).getStrPicAdress2().equals("")){
				Bean_PicInfo bean_PicInfo = new Bean_PicInfo();
				bean_PicInfo.strPicPath = qb.list().get(0).getStrPicAdress2();
				bean_PicInfo.bSelect = false;
				picAddresList.add(bean_PicInfo);
            }
        }
    }
    //查询是否有同样ID的构件,未找到或无法查询时返回-1

    public Long queryHTSameGJId(GangJinGJInfo htGJInfo) {

        // Returns -1 when there is no session or the record has no key.
        if (mDaoSession == null||htGJInfo.getLGjId()==null||htGJInfo.getLGjId().equals("null")||htGJInfo.getLGjId().equals("NULL")){
            return -1L;
        }
        mDaoSession.clear();
        // 查询ID
        QueryBuilder<GangJinGJInfo> qb = mDaoSession.getGangJinGJInfoDao().queryBuilder();
        qb.where(GangJinGJInfoDao.Properties.LGjId.eq(htGJInfo.getLGjId()));
        if(qb.list().size()==0){
            return -1L;
        }
        // Returns the searched key itself, which confirms that a row with that key exists.
        return qb.list().get(0).getLGjId();
    }

    //更新构件信息
    public void updateHTGjInfo(GangJinGJInfo htGJInfo) {
        if (mDaoSession == null){
            return;
        }
        mDaoSession.clear();
        // Before writing, clears the selection flag and stamps the current time as the update
        // time.
        htGJInfo.setBSelect(false);
        // 更新修改时间
		htGJInfo.setStrUpdateTime(Util_DateFormat.getInstance().dateFormat1(new Date()));
        // 此处建议还需要查询下是否有数据
        mDaoSession.getGangJinGJInfoDao().update(htGJInfo);
    }

    //插入或替换构件信息
    public long InsertHTGjInfo(GangJinGJInfo htGJInfo) {
        if (mDaoSession == null){
            return -1;
        }
        mDaoSession.clear();
        // Returns the row id; any existing row with the same key is replaced. The value -1 appears
        // only when there is no session.
        return mDaoSession.getGangJinGJInfoDao().insertOrReplace(htGJInfo);
    }
	//更新构件信息
	public void updateGjGouJianHuitan(GangJinGJInfo gangJinGJInfo) {
		// Writes the caller's entity over the row with the same key.
		mDaoSession.clear();
		// 此处建议还需要查询下是否有数据
		mDaoSession.getGangJinGJInfoDao().update(gangJinGJInfo);
	}


}
