/*
 * Plain holder of a response with a success flag, a message, a token string and a nested DataBean.
 * Several DataBean fields are typed Object, so they keep whatever value is assigned without
 * conversion.
 */
package rd.huitan.bean;

public class Bean_GJYunUser {

    public boolean success;
    public String msg;
    public DataBean data;
    public String token;
    public static class DataBean {

        public Object token;
        public String loginname;
        public String tid;
        public Object expiresAt;
        public String name;
        public String orgTid;
        public String userEnum;
        public Object issuedAt;
        public Object position;
        public boolean isSuperadmin;
    }
}
