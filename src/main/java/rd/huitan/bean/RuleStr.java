/*
 * Holds one strength-rule set: four double limits, three short tables allocated at fixed sizes up
 * front, and row and column counts kept beside them. getInstance hands out a shared copy.
 */
package rd.huitan.bean;

public class RuleStr {
    public String strName;
    public String strNo;
    public double dQDHI, dQDLO, dTHHI, dTHLO;
    public short nQDRowCnt, nQDColCnt, nFaceRowCnt, nFaceColCnt, nAngleRowCnt, nAngleColCnt; //强度弹击规则和表面规则，角度规则
    public short nQDTB[][] = new short[300][18];//各级强度对应的反弹值表 区域个别定义
    public short nAngleTB[][] = new short[50][14];//角度规则表
    public short nFaceTB[][] = new short[50][4];//表面规则表

    private static RuleStr INSTANCE = null;

    public RuleStr() {
    }

    /**
     * Creates the shared instance on the first call, using double-checked locking; the public
     * constructor still lets callers build separate instances.
     */
    public static RuleStr getInstance() {
        if (INSTANCE == null) {
            synchronized (RuleStr.class) {   //线程同步，防止出现两个实例
                if (INSTANCE == null) {
                    INSTANCE = new RuleStr();
                }
            }
        }
        return INSTANCE;
    }

}
