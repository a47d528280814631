package rd.huitan.bean;

/**
 * Header for one upload. Strings default to empty rather than null, but jy_xczp stays null until
 * set. The device name, model and equation have preset values.
 */
public class Bean_UpLoad_NBGJHead {
    public String token= "";//操作人身份唯一性标识
    public String jy_lsh= "";//检测流水号
    public String jy_sbsmc= "EXAMPLE|示例仪器";//设备商名称
    public String jy_sbxh= "GY71";//设备型号
    public String jy_sbxlh = "";//设备序列号
    public String jy_rwbh = "";//任务编号
    public String jy_ypbh = "";//样品编号
    public String jy_jgbw = "";//结构部位
    public long jy_jcsj= 0;//检测时间
    public String jy_jccs = "";//检测次数
    public String jy_smlx = "";//扫描类型
    public int jy_sjzjx = 0;//实际帧间距(X方向上栅格点间距，单位mm)
    public int jy_sjhdx = 0;//实际行间距(X方向上栅格线间距，单位mm)
    public int jy_sjzjy = 0;//实际帧间距(Y方向上栅格点间距，单位mm)
    public int jy_sjhdy = 0;//实际行间距(Y方向上栅格线间距，单位mm)
    public String jy_gjlx = "";//钢筋类型
    public String jy_ddfc = "3";//定点方程
    public int jy_zjjj = 0;//钢筋的直径
    public int jy_hdbgqxxh = 0;//钢筋屏蔽值
    public String[] jy_xczp;//现场照片
    public float jy_jd=0;//经度
    public float jy_wd= 0;//纬度
    public String jy_gjzl = "";
}
