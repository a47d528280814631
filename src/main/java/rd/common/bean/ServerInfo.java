/*
 * Holds one server's connection details, login identity, check code, selection flag and token as
 * private fields behind getters and setters. It can be filled field by field or all at once
 * through the full constructor. getInstance hands out one lazily created shared object for the
 * whole process. The public constructors still allow separate instances, so changes made on one
 * are not visible through the shared one. No method validates or normalizes values, and each
 * setter stores exactly what it receives.
 */
package rd.common.bean;

public class ServerInfo {

    private static ServerInfo instance = null;

    /**
     * Boxed Long, so setLServerId accepts null. Unboxing a null returned by getLServerId throws.
     */
    private Long lServerId = 0L;                    //服务器ID
    private String strServerName = "";              //服务器名称
    private String strServerType = "";              //服务器类型
    private String strIp = "";                      //IP
    /**
     * Starts at -1 until a port is set.
     */
    private int nPort  = -1;                        //端口号
    private String strDbName  = "";                 //数据库名称
    private String strUserName = "";                //用户名
    /**
     * Starts at 0 until set.
     */
    private int nUserID = 0;                        //用户ID
    private String strPwd = "";                     //密码
    private String strDanWeiNO = "";                //组织机构（公司单位编号）
    private String strCheckCode = "";               //验证码
    private boolean bselect = false;
    private String strToken = "";                   //ToKen保存

    public ServerInfo() {
    }

    /**
     * Copies every argument straight into its field without checks. Null object arguments are
     * stored as null and replace the empty-string defaults.
     */
    public ServerInfo(Long lServerId, String strServerName, String strServerType, String strIp, int nPort, String strDbName, String strUserName, int nUserID, String strPwd, String strDanWeiNO, String strCheckCode, boolean bselect, String strToken) {
        this.lServerId = lServerId;
        this.strServerName = strServerName;
        this.strServerType = strServerType;
        this.strIp = strIp;
        this.nPort = nPort;
        this.strDbName = strDbName;
        this.strUserName = strUserName;
        this.nUserID = nUserID;
        this.strPwd = strPwd;
        this.strDanWeiNO = strDanWeiNO;
        this.strCheckCode = strCheckCode;
        this.bselect = bselect;
        this.strToken = strToken;
    }

    /**
     * The null check is not synchronized, so two threads arriving together can each create an
     * instance.
     */
    public static ServerInfo getInstance() {
        if (instance == null) {
            instance = new ServerInfo();
        }
        return instance;
    }


    /**
     * Returns whatever was last stored, which is an empty string until a token is set.
     */
    public String getStrToken() {
        return strToken;
    }

    public void setStrToken(String strToken) {
        this.strToken = strToken;
    }

    /**
     * Named getBselect rather than isBselect, so callers and any tool that follows bean naming
     * must use this getter name.
     */
    public boolean getBselect() {
        return bselect;
    }

    public void setBselect(boolean bselect) {
        this.bselect = bselect;
    }

    public String getStrCheckCode() {
        return strCheckCode;
    }

    public void setStrCheckCode(String strCheckCode) {
        this.strCheckCode = strCheckCode;
    }

    public String getStrDanWeiNO() {
        return strDanWeiNO;
    }

    public void setStrDanWeiNO(String strDanWeiNO) {
        this.strDanWeiNO = strDanWeiNO;
    }

    public String getStrPwd() {
        return strPwd;
    }

    public void setStrPwd(String strPwd) {
        this.strPwd = strPwd;
    }

    public int getNUserID() {
        return nUserID;
    }

    public void setNUserID(int nUserID) {
        this.nUserID = nUserID;
    }

    public String getStrUserName() {
        return strUserName;
    }

    public void setStrUserName(String strUserName) {
        this.strUserName = strUserName;
    }

    public String getStrDbName() {
        return strDbName;
    }

    public void setStrDbName(String strDbName) {
        this.strDbName = strDbName;
    }

    /**
     * Returns -1 if no port has been set.
     */
    public int getNPort() {
        return nPort;
    }

    public void setNPort(int nPort) {
        this.nPort = nPort;
    }

    public String getStrIp() {
        return strIp;
    }

    public void setStrIp(String strIp) {
        this.strIp = strIp;
    }

    public String getStrServerType() {
        return strServerType;
    }

    public void setStrServerType(String strServerType) {
        this.strServerType = strServerType;
    }

    public String getStrServerName() {
        return strServerName;
    }

    public void setStrServerName(String strServerName) {
        this.strServerName = strServerName;
    }

    /**
     * May return null if null was set or passed to the full constructor.
     */
    public Long getLServerId() {
        return lServerId;
    }

    public void setLServerId(Long lServerId) {
        this.lServerId = lServerId;
    }
}
