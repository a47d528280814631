/*
 * Reply shape: message text, a success flag, and a nested DataBean carrying jy_lsh.
 */
package rd.huitan.bean;

public class Bean_UpLoad_NBGJResult {
    public String msg;
    public DataBean data;
    public boolean success;

    public static class DataBean {
        public String jy_lsh;
    }
}
