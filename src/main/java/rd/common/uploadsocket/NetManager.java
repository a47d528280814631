/*
 * Wraps Util_WiFi and the system ConnectivityManager in a lazily created singleton that checks and
 * switches between Wi-Fi and mobile data, lists nearby networks and starts a hotspot. init should
 * run first so that mContext is set. Each method that uses Util_WiFi builds it from mContext if
 * init has not. getGprsStatus switches Wi-Fi off before it reads the mobile state, so connGprs and
 * any other caller of it lose Wi-Fi as a side effect.
 */
package rd.common.uploadsocket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import rd.common.bean.Bean_WifiInfo;
import rd.common.utils.Util_ThreadSleep;
import rd.common.utils.Util_WiFi;

//网络连接管理器

public class NetManager {
	/**
	 * Fetched from mContext on first use and then reused.
	 */
	private ConnectivityManager m_ConnectivityManager;
	private Util_WiFi m_WiFiUtils;
	private static NetManager mInstance = null;
	private Context mContext;
	public static NetManager getInstance(){
		if (mInstance == null) {
			mInstance = new NetManager();
		}
		return mInstance;
	}

	/**
	 * Replaces mContext on every call but keeps an existing Util_WiFi, so a later call with
	 * another Context does not rebuild it.
	 */
	public  void init(Context context){
		if (m_WiFiUtils == null) {
			m_WiFiUtils = new Util_WiFi(context);
		}
		mContext = context;
	}


	/**
	 * 关闭WiFi后获取GPRS的网络状态 * * @return true 连接 false 未连接
	 */
	@SuppressLint("MissingPermission")
	public boolean getGprsStatus() {
		if (m_WiFiUtils == null) {
			m_WiFiUtils = new Util_WiFi(mContext);
		}
		// Wi-Fi is switched off before the mobile state is read, and it stays off after this
		// returns.
		m_WiFiUtils.closeWifi();
		if (m_ConnectivityManager == null) {
			m_ConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		}
		// Null when the device has no mobile network type, and that case reads as not connected.
		NetworkInfo networkInfo = m_ConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (networkInfo != null) {
			NetworkInfo.State GPRSState = networkInfo.getState();
			if (GPRSState == NetworkInfo.State.CONNECTED) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 开启GPRS网络
	 *
	 */
	@SuppressLint("MissingPermission")
	public void connGprs() {
		if (m_ConnectivityManager == null) {
			m_ConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		}
		if (!getGprsStatus()) {
			try {
				// setMobileDataEnabled is looked up by reflection. Any failure is printed and
				// swallowed, so the caller gets no signal of success or failure.
				Method setMobileDataEnabl = m_ConnectivityManager.getClass().getDeclaredMethod("setMobileDataEnabled", boolean.class);
				setMobileDataEnabl.invoke(m_ConnectivityManager, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@SuppressLint("MissingPermission")
	public boolean getWifiStatus(){
		if (m_WiFiUtils == null) {
			m_WiFiUtils = new Util_WiFi(mContext);
		}
		m_WiFiUtils.getWifiInfo(mContext);
		int level = m_WiFiUtils.getWifiLevel();
		if (!m_WiFiUtils.getWifiEnable()) {
			return false;
		}else{
			// True only for levels strictly inside the three upper bands. For example, -65 gives
			// true, while -85, -70, -50 and 0 all fall through to false.
			if ((-50 < level) &&  (level< 0)) {
				return true;
			}else if ((-70 < level) &&  (level< -50)) {
				return true;
			}else if ((-80 < level) &&  (level< -70)) {
				return true;
			}else if ((-100 < level) &&  (level< -80)) {
				return false;
			}else{
				return false;
			}
		}
	}

	@SuppressLint("MissingPermission")
	public void connectWifi(String strWifiName,String strWifiPwd){
		if (m_WiFiUtils == null) {
			m_WiFiUtils = new Util_WiFi(mContext);
		}
		if (!m_WiFiUtils.getWifiEnable()) {
			m_WiFiUtils.openWifi();
			// Blocks the calling thread 200 ms after enabling Wi-Fi, before the connect call.
			Util_ThreadSleep.getInstance().SetSleepTime(200);
		}
		m_WiFiUtils.connect(strWifiName, strWifiPwd, 3);
	}

	@SuppressLint("MissingPermission")
	public void GetWifiValidNameList(ArrayList<Bean_WifiInfo> m_WifiList){
		if (m_WifiList == null) {
			return;
		}
		m_WifiList.clear();

		Bean_WifiInfo m_WifiInfo;
		m_WifiList.clear();
		// The list always starts with this fixed GPRS entry, which has no level set. Each scanned
		// network with a non-empty SSID follows, and repeated SSIDs are each added.
		m_WifiInfo = new Bean_WifiInfo();
		m_WifiInfo.strWifiName = "GPRS（wifi更新免费，GPRS更新将产生流量费用）";
		m_WifiList.add(m_WifiInfo);
		if (m_WiFiUtils == null) {
			m_WiFiUtils = new Util_WiFi(mContext);
		}
		m_WiFiUtils.startScan();

		List<ScanResult> mScanResults =  m_WiFiUtils.getWifiList();
		if (mScanResults.size() > 0) {
			for (ScanResult result : mScanResults) {
				String strbuf = result.SSID;
				if (!strbuf.isEmpty()) {
					m_WifiInfo = new Bean_WifiInfo();
					m_WifiInfo.strWifiName = strbuf;
					m_WifiInfo.nWifiLevel = result.level;
					m_WifiList.add(m_WifiInfo);
				}
			}
		}
	}

	public void createWifitHot(String name, String pwd){
		if (m_WiFiUtils == null) {
			m_WiFiUtils = new Util_WiFi(mContext);
		}
		m_WiFiUtils.createWifitHot(mContext, name, pwd);
	}

}
