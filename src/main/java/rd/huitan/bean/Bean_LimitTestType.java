/*
 * Holds a name, an integer nType that is -1 until set, and a selection flag that starts false.
 */
package rd.huitan.bean;

public class Bean_LimitTestType {
    public String strName = "";
    public int nType = -1;
    public boolean bSelect = false;
}
