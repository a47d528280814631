/*
 * Holds the keys under which values are stored in shared preferences: saved Bluetooth device
 * addresses per instrument, server settings and a read mode.
 */
package rd.common.constant;

/**
 * SharedPreference相关的静态类
 */
public class Const_SharedPreference {

    /**
     * Key that BTReceiver.connBTAgain reads to find the device it reconnects to.
     */
    public static final String STR_BT_ADDRESS = "";
    public final static String STR_BT_BEFORENAME_LB = "StrBTAdr_LB";
    public final static String STR_BT_BEFORENAME_DYB = "StrBTAdr_DYB";
    public final static String STR_BT_BEFORENAME_HT = "StrBTAdr_HT";
    public final static String STR_BT_BEFORENAME_GJ = "StrBTAdr_GJ";
    public final static String STR_BT_DANBAO_DATA_LENGTH = "btDanBaoDataLength";

    public final static String STR_SERVER_IP = "server_ip";
    public final static String STR_SERVER_PORT = "server_port";
    public final static String STR_SERVER_LIUSHUIHAO = "server_liushuihao";

    public final static String STR_READ_MODEL = "strReadModel";

}
