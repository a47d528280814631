/*
 * Integer codes for checking and upload work, kept in separate ranges: 10 to 16 for upload stages,
 * 20, 21 and 24 for results, 30 and 31 as handler arguments, and 100001 to 100005 for error
 * returns.
 */
package rd.huitan.constant;

/**
 * 与检测及上传相关的常量注册类
 */

public class Const_GJCheck {

    /**
     * Every value in this class is distinct, so a single switch over any mix of these codes never
     * confuses two of them.
     */
    public static final int HANDEL_ARG_PROJ = 30;      //项目信息处理
    public static final int HANDEL_ARG_GJ = 31;        //构件信息处理

    public static final int PRO_QUERY_HANDEL_SUCESS = 20;      //处理成功
    public static final int PRO_QUERY_HANDEL_ERROR = 21;       //处理失败

    public static final int UPLOAD_START = 10;        //项目检测上传开始
    public static final int UPLOAD_SUCCESS = 11;      //项目检测上传成功
    public static final int UPLOAD_FAIL = 12;         //项目检测上传失败
    public static final int UPLOAD_STOP = 13;         //项目检测上传停止
    public static final int UPLOAD_CONTINUE = 14;     //项目检测上传继续
    public static final int UPLOAD_END = 15;          //检测上传完成
    public static final int UPLOAD_PROGRESS_UPDATE = 16;           //上传进度及标头信息更新

    public static final int DATERRTURN = 100001;      //采集存储数据错误
    public static final int GJSTYLERETURN = 100002;   //构件类型选择错误
    public static final int CKSTYLERETURN = 100003;   //检测类型选择错误
    public static final int UPLOADRETURN = 100004;   //数据上传错误
    public static final int DATABUNRETURN = 100005;   //其他
    public static final int PRO_UPLOAD_ERROR = 24;     //项目条目上传错误
}
