/*
 * Holds the int request and result codes and the String extra keys that activities and fragments
 * pass between each other, grouped by screen through their name prefixes.
 */
package rd.common.constant;

public class Const_ActResult {
    public static final String ACT_DEVICEMANAGE_DEVICEINFO = "DeviceInfo";
    public static final int ACT_DEVICEMANAGE_REGIST_RESULT = 5;
    public static final int ACT_DEVICEMANAGE_MODIFY_RESULT = 6;
    public static final int ACT_DEVICEMANAGE_DEL_RESULT = 7;
    public static final int ACT_DLBTDATA_UPDATE = 10;
    public static final int ACT_ALLAPPS_RESULT = 0;

    public static final String FRAG_RULES_RULEFILETYPE = "StrRuleFileType";

    public static final String ACT_RULESNAME_PDF_PATH = "strPDFName";

    /**
     * Request code used when asking the user to turn Bluetooth on, checked when that result comes
     * back.
     */
    public static final int REQUEST_CODE_BLUETOOTH_ON = 16;// 蓝牙请求码！自定义！

    public static final int SCANNIN_GREQUEST_CODE = 17;
    public static final int ACT_PICTURE_SAVE = 15;//保存图片


}
