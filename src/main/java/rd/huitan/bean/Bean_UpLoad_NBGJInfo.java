package rd.huitan.bean;

/**
 * One data frame. Array fields stay null until filled; strings default to empty.
 */
@SuppressWarnings("ALL")
public class Bean_UpLoad_NBGJInfo {
    public String token= "";//操作人身份唯一性标识
    public String jy_lsh = "";//检测流水号
    public int jy_smmkxh = 0;//扫描模块序号
    public String jy_xmfx = "";//项目方向
    public int jy_smcxh = 0;//扫描次序号
    public float[] jy_zjsj_dqzj;//当前帧接收到的数据大小
    public int[] jy_xhsj_dqxh;//当前设备接收到的信号数据
    public short[] jy_xhsj_dqwz;//当前信号数据位置
    public short[] jy_wyhdsj_dqhd;//当前的网压或深度的数据
    public short[] jy_wyhdsj_dqwz;//当前网压或深度的数据位置
    public String jy_clms = "";//处理模式
}
