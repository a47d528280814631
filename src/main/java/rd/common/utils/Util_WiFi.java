package rd.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Wi-Fi on and off, scan results, joining a network and the hotspot, over Android's WifiManager.
 */
@SuppressLint("MissingPermission")
public class Util_WiFi {
    public static final int TYPE_WPA = 3;

    private WifiManager mWifiManager;
    private WifiInfo mWifiInfo;

    public Util_WiFi(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mWifiInfo = mWifiManager.getConnectionInfo();
    }

    public void openWifi() {
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }
    }

    public void closeWifi() {
        if (mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(false);
        }
    }

    public boolean getWifiEnable() {
        return mWifiManager.isWifiEnabled();
    }

    /**
     * Reads the current connection again, for getWifiLevel.
     */
    public void getWifiInfo(Context context) {
        mWifiInfo = mWifiManager.getConnectionInfo();
    }

    /**
     * Signal of the current connection in dBm, -100 with none.
     */
    public int getWifiLevel() {
        return mWifiInfo == null ? -100 : mWifiInfo.getRssi();
    }

    public void startScan() {
        mWifiManager.startScan();
    }

    public List<ScanResult> getWifiList() {
        List<ScanResult> results = mWifiManager.getScanResults();
        return results == null ? new ArrayList<ScanResult>() : results;
    }

    /**
     * Joins the WPA network; nType is TYPE_WPA.
     */
    public boolean connect(String strSSID, String strPwd, int nType) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + strSSID + "\"";
        config.preSharedKey = "\"" + strPwd + "\"";
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        int nNetworkId = mWifiManager.addNetwork(config);
        return nNetworkId != -1 && mWifiManager.enableNetwork(nNetworkId, true);
    }

    /**
     * Turns Wi-Fi off and opens a WPA hotspot with the given name and password, where the system
     * still offers that call; false where it does not.
     */
    public boolean createWifitHot(Context context, String strName, String strPwd) {
        closeWifi();
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = strName;
        config.preSharedKey = strPwd;
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        try {
            Method method = mWifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
            return (Boolean) method.invoke(mWifiManager, config, true);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
