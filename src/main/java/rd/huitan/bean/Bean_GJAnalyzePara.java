/*
 * Holds one static float shared by all callers, starting at zero.
 */
package rd.huitan.bean;

public class Bean_GJAnalyzePara {

    public static float fMaxBxSignal = 0;//最大的斜信号

}
