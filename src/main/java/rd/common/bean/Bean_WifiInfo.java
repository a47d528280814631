/*
 * Mutable record of one Wi-Fi network: name, password, signal level starting at -100, and a
 * connected flag.
 */
package rd.common.bean;

public class Bean_WifiInfo {
    public String strWifiName = "";          //Wifi名字
    public String strWifiPwd = "";          //Wifi密码
    public int nWifiLevel = -100;        //wifi信号
    public boolean bIsConn = false;         // false:不是已连接的wifi true:已连接的wifi
}
