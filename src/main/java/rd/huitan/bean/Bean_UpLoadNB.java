/*
 * Plain string holder for upload task fields: task number, collection date, sample number, name
 * and quantity, item code and name, structure part, project name and test count. Each setter
 * stores its argument as given, including null. Each getter turns null into an empty string, so
 * callers can concatenate or serialize the values without null checks. Nothing validates format or
 * length, so date and count values stay whatever text the caller supplied.
 */
package rd.huitan.bean;

@SuppressWarnings("ALL")
public class Bean_UpLoadNB {
    private String jy_rwbh;//任务编号
    private String jy_rwcjrq;//任务采集日期
    private String jy_ypbh;//样品编号
    private String jy_ypmc;//样品名称
    private String jy_ypsl;//样品数量
    private String jy_jcxmdm;//检测项目代码
    private String jy_jcxmmc;//检测项目名称
    private String jy_jgbw;//结构部位
    private String jc_gcxmmc;//工程项目名称
    private String jy_jccs;//检测次数

    /**
     * Every getter below follows this same pattern and returns "" in place of null, so a value
     * that was never set reads back the same as one set to the empty string.
     */
    public String getJy_rwbh() {
        return jy_rwbh == null ? "" : jy_rwbh;
    }

    public void setJy_rwbh(String jy_rwbh) {
        this.jy_rwbh = jy_rwbh;
    }

    public String getJy_rwcjrq() {
        return jy_rwcjrq == null ? "" : jy_rwcjrq;
    }

    public void setJy_rwcjrq(String jy_rwcjrq) {
        this.jy_rwcjrq = jy_rwcjrq;
    }

    public String getJy_ypbh() {
        return jy_ypbh == null ? "" : jy_ypbh;
    }

    public void setJy_ypbh(String jy_ypbh) {
        this.jy_ypbh = jy_ypbh;
    }

    public String getJy_ypmc() {
        return jy_ypmc == null ? "" : jy_ypmc;
    }

    public void setJy_ypmc(String jy_ypmc) {
        this.jy_ypmc = jy_ypmc;
    }

    public String getJy_ypsl() {
        return jy_ypsl == null ? "" : jy_ypsl;
    }

    public void setJy_ypsl(String jy_ypsl) {
        this.jy_ypsl = jy_ypsl;
    }

    public String getJy_jcxmdm() {
        return jy_jcxmdm == null ? "" : jy_jcxmdm;
    }

    public void setJy_jcxmdm(String jy_jcxmdm) {
        this.jy_jcxmdm = jy_jcxmdm;
    }

    public String getJy_jcxmmc() {
        return jy_jcxmmc == null ? "" : jy_jcxmmc;
    }

    public void setJy_jcxmmc(String jy_jcxmmc) {
        this.jy_jcxmmc = jy_jcxmmc;
    }

    public String getJy_jgbw() {
        return jy_jgbw == null ? "" : jy_jgbw;
    }

    public void setJy_jgbw(String jy_jgbw) {
        this.jy_jgbw = jy_jgbw;
    }

    public String getJc_gcxmmc() {
        return jc_gcxmmc == null ? "" : jc_gcxmmc;
    }

    public void setJc_gcxmmc(String jc_gcxmmc) {
        this.jc_gcxmmc = jc_gcxmmc;
    }

    public String getJy_jccs() {
        return jy_jccs == null ? "" : jy_jccs;
    }

    public void setJy_jccs(String jy_jccs) {
        this.jy_jccs = jy_jccs;
    }
}
