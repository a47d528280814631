/*
 * Stores app settings in SharedPreferences and opens a separate private preference file named
 * after each key, so the key and the file name are the same string. The save methods write batches
 * of test-configuration values through the typed put helpers, and the matching getters read them
 * back one at a time. Strings are written with commit, which blocks and reports success. Ints,
 * booleans and floats use apply, which returns at once. Arbitrary objects go through Gson as JSON
 * strings via putValue and getObjValue.
 */
package rd.common.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import rd.common.base.Base_Application;

public class Util_Sp {
	public final static String KEY_LOCATION = "KEY_LOCATION";
	public final static String KEY_LOCATION_J = "KEY_LOCATION_J";
	public final static String KEY_LOCATION_W = "KEY_LOCATION_W";
	public final static String KEY_TEST_DATE = "KEY_TEST_DATE";
	public final static String KEY_JZ_DATE = "KEY_JD_DATE";
	public final static String KEY_LV_DING = "KEY_LV_DING";
	public final static String KEY_LOU_CENG = "KEY_LOU_CENG";
	public final static String KEY_GJ_NAME = "KEY_GJ_NAME";
	public final static String KEY_GJ_NO= "KEY_GJ_NO";
	public final static String KEY_WT_DATE = "KEY_WT_DATE";
	public final static String KEY_PRO_ADD = "KEY_PRO_ADD";
	public final static String KEY_WT_NO = "KEY_WT_NO";
	public final static String KEY_CEQU = "KEY_CEQU";
	public final static String KEY_TYPE = "KEY_TYPE";
	public final static String KEY_QD = "KEY_QD";
	public final static String KEY_CEMIAN = "KEY_CEMIAN";
	public final static String KEY_QUXIAN = "KEY_QUXIAN";
	public final static String KEY_BENGSONG = "KEY_BENGSONG";
	public final static String KEY_JIAODU = "KEY_JIAODU";
	public final static String KEY_PRO_NAME = "KEY_PRO_NAME";
	public final static int READ_MODEL_SINGLE = 1;
	public final static int READ_MODEL_OTHER = 0;
	/**
	 * Each of the three writes commits on its own, so a failure partway leaves the earlier values
	 * saved.
	 */
	public static void saveDanDianPeiZhLocation(String proName, String jingdu, String weidu){
		putStringToSp(KEY_LOCATION, proName);
		putStringToSp(KEY_LOCATION_J, jingdu);
		putStringToSp(KEY_LOCATION_W, weidu);
	}


	/**
	 * Writes seven ints with apply, then the project name with commit. getCeQu through getJiaoDu
	 * and getProName read them back individually.
	 */
	public static void saveDanDianPeiZhi(String proName,  int cequ, int type, int qd, int cemian, int quxian, int bengsong, int jiaodu){
		Log.d("Util_Sp", "saveDanDianPeiZhi: "+cequ+"type "+type+" qd = "+qd+" cemian = "+cemian+" bengsong = "+bengsong+"jiaodu = "+jiaodu);
		putIntToSp(KEY_CEQU,cequ);
		putIntToSp(KEY_TYPE,type);
		putIntToSp(KEY_QD,qd);
		putIntToSp(KEY_CEMIAN,cemian);
		putIntToSp(KEY_QUXIAN,quxian);
		putIntToSp(KEY_BENGSONG,bengsong);
		putIntToSp(KEY_JIAODU,jiaodu);
		putStringToSp(KEY_PRO_NAME, proName);
	}
	/**
	 * Eight strings are committed one by one, and lv_ding is applied asynchronously.
	 */
	public static void saveDanDianPeiZhi2( String wtNo, String pro_add, String wt_date, String gj_no, String gj_name, String lou_ceng, int lv_ding, String jz_date, String test_date){
		putStringToSp(KEY_WT_NO,wtNo);
		putStringToSp(KEY_PRO_ADD, pro_add);
		putStringToSp(KEY_WT_DATE,wt_date);
		putStringToSp(KEY_GJ_NO,gj_no);
		putStringToSp(KEY_GJ_NAME, gj_name);
		putStringToSp(KEY_LOU_CENG, lou_ceng);
		putIntToSp(KEY_LV_DING,lv_ding);
		putStringToSp(KEY_JZ_DATE,jz_date);
		putStringToSp(KEY_TEST_DATE, test_date);
	}
	/**
	 * The string getters return an empty string when nothing has been stored.
	 */
	public static String getLocation(){
		return getSpString(KEY_LOCATION);
	}

	public static String getLocationJ(){
		return getSpString(KEY_LOCATION_J);
	}

	public static String getLocationW(){
		return getSpString(KEY_LOCATION_W);
	}

	public static String getTestDate(){
		return getSpString(KEY_TEST_DATE);
	}

	public static String getJZDate(){
		return getSpString(KEY_JZ_DATE);
	}

	/**
	 * The int getters return 0 when nothing has been stored, which is the same as a stored 0.
	 */
	public static int getLvDing(){
		return getSpInt(KEY_LV_DING);
	}

	public static String getLouCeng(){
		return getSpString(KEY_LOU_CENG);
	}

	public static String getGJName(){
		return getSpString(KEY_GJ_NAME);
	}

	public static String getGjNo(){
		return getSpString(KEY_GJ_NO);
	}

	public static String getWTDate(){
		return getSpString(KEY_WT_DATE);
	}

	public static String getProADD(){
		return getSpString(KEY_PRO_ADD);
	}

	public static String getWtNo(){
		return getSpString(KEY_WT_NO);
	}
	public static int getCeQu() {
		return getSpInt(KEY_CEQU);
	}

	public static int getType() {
		return getSpInt(KEY_TYPE);
	}

	public static int getQD() {
		return getSpInt(KEY_QD);
	}

	public static int getCeMian() {
		return getSpInt(KEY_CEMIAN);
	}

	public static int getQuXian() {
		return getSpInt(KEY_QUXIAN);
	}

	public static int getBengSong() {
		return getSpInt(KEY_BENGSONG);
	}

	public static String getProName(){
		return getSpString(KEY_PRO_NAME);
	}

	public static int getJiaoDu() {
		return getSpInt(KEY_JIAODU);
	}
	/**
	 * 存文本
	 * @param Key
	 * @param updateDate
     * @return
     */
	public static boolean putStringToSp(String Key, String updateDate) {
		// A value written here is found only by a reader that opens the same key as its file name.
		// commit blocks until written and returns false if the write fails.
		SharedPreferences sp = Base_Application.getInstance().getSharedPreferences(Key, Base_Application.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(Key, updateDate);
		return editor.commit();
	}

	/**
	 * 取普通字符串
	 * @param key
	 * @return
     */
	public static String getSpString(String key) {
		SharedPreferences sp = Base_Application.getInstance().getSharedPreferences(key, Base_Application.MODE_PRIVATE);
		return sp.getString(key, "");
	}

	/**
	 * 存开关
	 * @param Key
	 * @param value
     */
	public static void putBooleanToSp(String Key, Boolean value) {
		SharedPreferences sp = Base_Application.getInstance().getSharedPreferences(Key, Base_Application.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(Key, value);
		// apply returns at once. The value is visible to readers in this process straight away but
		// reaches disk later.
		editor.apply();
	}

	/**
	 * 取开关
	 * @param key
	 * @return
     */
	public static Boolean getSpBoolean(String key) {
		SharedPreferences sp = Base_Application.getInstance().getSharedPreferences(key, Base_Application.MODE_PRIVATE);
		// A missing key reads as true, not false.
		return sp.getBoolean(key, true);
	}

	public static Boolean getSpBoolean(String key, boolean Default) {
		SharedPreferences sp = Base_Application.getInstance().getSharedPreferences(key, Base_Application.MODE_PRIVATE);
		return sp.getBoolean(key, Default);
	}
	/**
	 * 存INT
	 * @param Key
	 * @param value
     */
	public static void putIntToSp(String Key, int value) {
		SharedPreferences sp = Base_Application.getInstance().getSharedPreferences(Key, Base_Application.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(Key, value);
		editor.apply();
	}

	/**
	 * 取INT
	 * @param key
	 * @return
     */
	public static int getSpInt(String key) {
		SharedPreferences sp = Base_Application.getInstance().getSharedPreferences(key, Base_Application.MODE_PRIVATE);
		// A missing key reads as 0.
		return sp.getInt(key, 0);
	}

	public static int getSpInt(String key, int defaul) {
		SharedPreferences sp = Base_Application.getInstance().getSharedPreferences(key, Base_Application.MODE_PRIVATE);
		return sp.getInt(key, defaul);
	}
	/**
	 * 存FLOAT
	 * @param Key
	 * @param value
     */
	public static void putFloatToSp(String Key, float value) {
		SharedPreferences sp = Base_Application.getInstance().getSharedPreferences(Key, Base_Application.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putFloat(Key, value);
		editor.apply();
	}

	/**
	 * 取FLOAT
	 * @param key
	 * @return
     */
	public static float getSpFloat(String key) {
		SharedPreferences sp = Base_Application.getInstance().getSharedPreferences(key, Base_Application.MODE_PRIVATE);
		// A missing key reads as 0.
		return sp.getFloat(key,0);
	}

	private static Gson mGson = null;
	/**sp里存键值对value
	 *
	 * @param key
	 * @param value
	 * @param <T>
     * @return
     */
	public static <T> boolean putValue(String key, T value) {
		// Null is not stored and returns false. Any other value is serialized with Gson and
		// committed as a JSON string, so getObjValue needs a TypeToken matching the stored type.
		if (value == null){
			return false;
		}else{
			return putStringToSp(key, obj2Json(value));
		}
	}

	public static <T> T getObjValue(String key, TypeToken<T> type) {
		String strValue = getValue(key, "");//获取以json拼接的obj
		// A missing key or a stored empty string gives null. Malformed JSON or a
		// ClassCastException is printed and also gives null.
		if (TextUtils.isEmpty(strValue)){
			return null;
		}else{
			Gson gson = new GsonBuilder().create();
			try {
				return gson.fromJson(strValue,type.getType());
			}catch (JsonSyntaxException | ClassCastException e){
				e.printStackTrace();
				return null;
			}
		}
	}

	public static String getValue(String key, String defValue) {
		// Reads the same per-key file as getSpString, but with a default the caller chooses.
		SharedPreferences sp = Base_Application.getInstance().getSharedPreferences(key, Base_Application.MODE_PRIVATE);
		return sp.getString(key, defValue);
	}

	private static <T> String obj2Json(T obj) {
		// A new Gson instance is built on each call.
		Gson gson = new GsonBuilder().create();
		return gson.toJson(obj);
	}

}
