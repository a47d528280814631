/*
 * Holds the custom broadcast action that BTReceiver registers for and reacts to.
 */
package rd.common.constant;

/**
 * 广播常量类
 */
public class Const_BroadCast {

    public final static String BT_CONNECT_STATUS = "hc.platform.bluetooth.connect.status";
}
