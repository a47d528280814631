/*
 * Public fields for an end record: token, jy_lsh and an integer frame total, all unset until
 * assigned.
 */
package rd.huitan.bean;

@SuppressWarnings("ALL")
public class Bean_UpLoad_NBGJEnd {
    public String token;//操作人身份唯一性标识
    public String jy_lsh;//检测流水号
    public int jy_sjzs;//实际总帧数
}
