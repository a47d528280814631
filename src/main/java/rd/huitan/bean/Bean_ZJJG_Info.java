/*
 * Two string fields, an upload status and a GJ number, both empty by default.
 */
package rd.huitan.bean;

public class Bean_ZJJG_Info {
    /**
     * 上传状态
     */
    public String strUploadStatu = "";
    /**
     * 钢筋工程编号
     */
    public String strGJNum = "";
}
