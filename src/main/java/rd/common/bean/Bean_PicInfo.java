/*
 * A picture path paired with a selection flag, unselected by default.
 */
package rd.common.bean;

public class Bean_PicInfo {
    public String strPicPath = "";
    public boolean bSelect = false;
}
