/*
 * Plain holder of a name and two int values, zPiancha and fPianCha, set through the constructor or
 * the setters.
 */
package rd.huitan.bean;

public class Bean_GJSetRuleList {
    private String name;
    private int zPiancha;
    private int fPianCha;

    public Bean_GJSetRuleList(String name, int zPiancha, int fPianCha) {
        this.name = name;
        this.zPiancha = zPiancha;
        this.fPianCha = fPianCha;
    }

    /**
     * Returns an empty string in place of a null name.
     */
    public String getName() {
        return this.name == null ? "" : this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getzPiancha() {
        return zPiancha;
    }

    public void setzPiancha(int zPiancha) {
        this.zPiancha = zPiancha;
    }

    public int getfPianCha() {
        return fPianCha;
    }

    public void setfPianCha(int fPianCha) {
        this.fPianCha = fPianCha;
    }
}
