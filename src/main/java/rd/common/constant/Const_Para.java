/*
 * Holds fixed lookup tables for the apps, device types and server choices shown in the program.
 */
package rd.common.constant;

/**
 * 参数静态类
 */
public class Const_Para {
    /**
     *   apps信息
     */
    public static final String[][] APPS_INFO ={
            {"0","低应变","DT"},
            {"1","回弹测强","HT"},
            {"2","钢筋检测","GY"},
            {"3","楼板测厚","HD"},
            {"4","拉拔检测","LB"},
            {"5","超声检测","U9"},
    };

    /**
     *  [设备类型]分类
     */
    public static final String [][] DEVICE_TYPE={
            {"混凝土回弹仪","137"},
            {"混凝土钢筋检测仪","201","202","113"},
            {"楼板测厚仪","122"}
    };

    public static final String[] STR_SERVER_TYPE = {"RD服务器","浙江监管","宁波服务器"};

    /**
     * Pairs each STR_SERVER_TYPE name with a code, with rows in the same order.
     */
    public static final String[][] STR_DB_SERVER_TYPE = {{"RD服务器","GY"},{"浙江监管","GY"},{"宁波服务器","GY"}};

}
