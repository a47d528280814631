/*
 * Holds the socket server address and protocol settings that ClasNetOp reads, plus a table from
 * 5-character reply codes to messages. The address, port and packet length are static and shared
 * by every transfer. Each instance carries per-request data such as the payload, the local file
 * path and the device identity. Constructing an instance reloads the address from stored settings,
 * so it must happen before a transfer opens its socket.
 */
package rd.common.uploadsocket;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import rd.common.constant.Const_SharedPreference;
import rd.common.utils.Util_Sp;

public class ClasNetConfig {
	//底行 Ip  Port  委托单位 工程  密码
	public static String IP = "203.0.113.5";
	public static int Port = 12345;
	public static int nServerType = 0;//数据文件类型:0-雷达数据;1-轨道静刚度数据;2-路基含水率测试数据;3-路基宽度测试数据;
	public static String strDbName = "";
	public static String strUserName = "";
	public static String strPwd = "";
	// 以下为上下行都要用的参数
	public static int nPacketLenth = 2048;
	public static Map<String, String> mErrMap = new HashMap<>();
	public String strServerPath = "";//服务器文件路径
	public String strClientFilePath = "";//本机文件路径
	public byte[] bData;//二进制数据
	/**
	 * ClasNetOp copies these bytes to header offsets 8 to 20, so the ID must fit in 13 bytes,
	 * since offset 21 onward holds other fields.
	 */
	public String strDevID = "RA10203651440";
	public byte bDevType = 0x02;
	public byte[] strDevVer = new byte[]{0x01, 0x00, 0x00};
	public String strSoftVer = "";

	public static String mRead0 = "服务器读取失败";

	public ClasNetConfig() {
		// A server address stored in the settings replaces the built-in one.
		String strIp = Util_Sp.getSpString(Const_SharedPreference.STR_SERVER_IP);
		// An empty stored IP keeps the built-in address and port. The port is read only when an IP
		// is stored, falling back to the current value.
		if (strIp.length() > 0) {
			IP = strIp;
			Port = Util_Sp.getSpInt(Const_SharedPreference.STR_SERVER_PORT, Port);
		}
	}


	public static String getErrInfo(String key) {
		Log.i("upload","key=" + key);
		String strKey = key;
		// Only the first five characters select the message, and the lookup is case-sensitive. So
		// "ERR00" has no entry and returns null, as does any code missing from the table.
		if (key.length()>5) strKey = key.substring(0, 5);
		initMap();
		return mErrMap.get(strKey);
	}

	private static void initMap() {
		// The table is cleared and refilled on every lookup.
		mErrMap.clear();
		mErrMap.put("Err00", "成功");
		mErrMap.put("ERR01", "关键词不对");
		mErrMap.put("ERR02", "协议版本不对");
		mErrMap.put("ERR03", "总长度小于规定值");
		mErrMap.put("ERR04", "总长度大于规定值");
		mErrMap.put("ERR05", "总条数小于1");
		mErrMap.put("ERR06", "当前条数小于1");
		mErrMap.put("ERR07", "当前条数大于总条数");
		mErrMap.put("ERR08", "检验位不对");
		mErrMap.put("ERR09", "接收数据不足协议头长度");
		mErrMap.put("ERR10", "数据长度不匹配");
		mErrMap.put("Err11", "接收应答错误");
		mErrMap.put("ERR11", "接收应答错误");
		mErrMap.put("ERR12", "没有查询到数据");
		mErrMap.put("ERR13", "MySQL语句执行失败");
		mErrMap.put("ERR14", "MySQL插入数据库失败");
		mErrMap.put("ERR15", "MySQL大数据插入失败");
		mErrMap.put("ERR16", "Download 文件打开失败");
		mErrMap.put("ERR17", "MySQL插入数据重复");
		mErrMap.put("ERR99", "连接异常");
	}
}
