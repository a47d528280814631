/*
 * Lazily created shared holder of four device strings, each empty until set. Creation is not
 * synchronized.
 */
package rd.common.bean;

public class Bean_BTDevInfo {
    private static Bean_BTDevInfo instance = null;

    public String strDevType = "";
    public String strDevNo = "";
    public String strSoft = "";
    public String strHD = "";


    public static Bean_BTDevInfo getInstance() {
        if (instance == null) {
            instance = new Bean_BTDevInfo();
        }
        return instance;
    }
}
