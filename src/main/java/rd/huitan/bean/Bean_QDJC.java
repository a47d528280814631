/*
 * Two public doubles for the upper and lower limits, both 0.0 until assigned.
 */
package rd.huitan.bean;

public class Bean_QDJC {
    /*强度上下限*/
    public double dQDHi ;
    public double dQDLow;
}
