/*
 * Constant tables for test setup, linked by array position. Each RULE_ constant is the index of
 * its name in RD_GY_QUXIAN, which has 31 entries, 0 to 30. GJ_TYPE and GJ_DEVIATION both have ten
 * rows, so GJ_TYPE[2] takes its pair {10, 7} from GJ_DEVIATION[2]. The angle label, value and
 * print arrays line up entry by entry.
 */
package rd.huitan.constant;

public class Const_TestPara {
    public static final int RULE_QUANGUO = 0;    // 全国标准
    public static final int RULE_ANHUI = 1;      //安徽地方规程
    public static final int RULE_BEIJING = 2;    //北京地方规程
    public static final int RULE_CQLUANSHI = 3;  //重庆地方规程卵石骨料
    public static final int RULE_CQSUISHI = 4;   //重庆地方规程碎石骨料
    public static final int RULE_CQBENGSONG = 5; //重庆泵送
    public static final int RULE_FJLUANSHI = 6; //福建卵石
    public static final int RULE_FJSUISHI = 7; //福建碎石
    public static final int RULE_FJXINBENG = 8;  //福建泵送
    public static final int RULE_GUIZHOU = 9;
    public static final int RULE_HEBEI = 10;
    public static final int RULE_HENAN = 11;
    public static final int RULE_JIANGSU = 12;
    public static final int RULE_JIAOTONG = 13;
    public static final int RULE_LANZHOU = 14;
    public static final int RULE_LIAONING = 15;
    public static final int RULE_LNCHANGLUAN = 16;
    public static final int RULE_LNCHANGASUI = 17;
    public static final int RULE_NINGXIA = 18;
    public static final int RULE_QINGDAO = 19;
    public static final int RULE_SHANDONG = 20;
    public static final int RULE_SHAANXI = 21;
    public static final int RULE_SHANGHAI = 22;
    public static final int RULE_SHENZHEN = 23;
    public static final int RULE_SHUILI = 24;
    public static final int RULE_SHUIYUN = 25;
    public static final int RULE_TIEJIAN = 26;
    public static final int RULE_YUNNAN = 27;
    public static final int RULE_ZJLUANSHI = 28;  //浙江卵石
    public static final int RULE_ZJSUISHI = 29;   //浙江碎石
    public static final int RULE_ZHUANYONG = 30;  //专用规程

    //构件类型
    public static final String[] GJ_TYPE = {"现浇板", "现浇墙", "现浇梁", "现浇柱", "预制板", "预制墙", "预制梁", "预制柱", "预制桁架", "其他",};

    //对应构件类型的规格偏差
    public static final byte[][] GJ_DEVIATION = {
            {8, 5}, {8, 5}, {10, 7}, {10, 7}, {5, 5}, {5, 5}, {10, 7}, {10, 7}, {5, 5}, {5, 5}
    };

    /**
     * The data-type codes are not contiguous: they run from 16 to 19, then jump to 22.
     */
    public static final int GJ_DATA_TYPE_HD = 16;     //回弹
    public static final int GJ_DATA_TYPE_WG = 17;
    public static final int GJ_DATA_TYPE_PM = 18;    //喷码
    public static final int GJ_DATA_TYPE_BX = 19;
    public static final int GJ_DATA_TYPE_JGJ = 22;

    //设计直径
    public static final int[] GJ_SHEJI_ZHIJING_INT = {
            6, 8, 10, 12, 14, 16, 18, 20, 22, 25, 28, 32, 40, 50
    };

    //浮点数判零阈值
    public static final float FZERO_VALUE = 0.00001f;

    /**
     * Six sizes followed by 0. GJ_ZHIJINJIANJU below has the same length, but its entries differ
     * from the fifth one onward (80 here, 70 there).
     */
    public static final short[] GJ_GUJINJIANJU = {
            30, 40, 50, 60, 80, 100, 0
    };

    public static final short[] GJ_ZHIJINJIANJU = {
            30, 40, 50, 60, 70, 80, 0
    };


    /**
     * Five diameters from 6 to 14, followed by 0.
     */
    public static final byte[] GJ_GUJINZHIJING = {
            6, 8, 10, 12, 14, 0
    };

    //构件文件夹名称
    public static final String[] GJ_DEVI_DIR_PATH = {
            "HD", "BX", "WG", "JGJ", "DZ"
    };

    /**
     * Fifteen labels: C15 to C80 in steps of 5, then "C—". RD_GQD_LEVEL below has fourteen labels,
     * C50 to C110 then "C—". The two arrays share C50 to C80 but at different indices: C50 is
     * index 7 here and index 0 there.
     */
    public static final String[]  RD_QD_LEVEL = {
            "C15","C20","C25","C30","C35","C40","C45","C50","C55","C60","C65","C70","C75","C80",
            "C—"
    };

    public static final String[] RD_GQD_LEVEL = {
            "C50","C55","C60","C65","C70","C75","C80","C85","C90","C95","C100","C105","C110",
            "C—"
    };

    public static final String[] RD_GJTYPE = {
            "梁","柱","墙","板","其他"
    };

    public static final String[] RD_BENSONG_TYPE = {
            "非泵送", "泵送"
    };

    /**
     * RD_JIAODU, RD_JIAODU_VALUE and RD_JIAODU_PRINT each hold nine entries in the same order,
     * from +90 down to -90, so index 4 is horizontal in all three. The Guizhou pair uses thirteen
     * 15-degree steps, with horizontal at index 6.
     */
    public static final String[] RD_JIAODU = {
            "向上90°", "向上60°","向上45°","向上30°","水平0°",
            "向下30°","向下45°","向下60°","向下90°"
    };

    public static final String[] RD_JIAODU_VALUE = {
            "90", "60","45","30","0",
            "-30","-45","-60","-90"
    };

    //贵州角度
  public static final String[] RD_JIAODU_GUIZHOU = {
            "向上90", "向上75","向上60","向上45","向上30","向上15","水平0",
            "向下15","向下30","向下45","向下60","向下75","向下90"
    };

    //角度打印
    public static final String[] RD_JIAODU_PRINT = {
            "+90", "+60","+45","+30","0",
            "-30","-45","-60","-90"
    };

    //贵州角度打印
    public static final String[] RD_JIAODU_GUIZHOU_PRINT = {
            "+90","+75","+60","+45","+30","+15","0",
            "-15","-30","-45","-60","-75",
            "-90"
    };

    public static final String[] RD_CEMIAN = {
            "侧面", "表面", "底面"
    };

    /**
     * Position i is the display name for RULE_ constant i, so a new rule needs both a new constant
     * and a name appended at that same index.
     */
    public static final String[] RD_GY_QUXIAN= {
            "全国规程","安徽规程","北京规程","重庆卵石","重庆碎石",
            "重庆泵送","福建卵石","福建碎石","福建泵送","贵州规程",
            "河北规程","河南规程","江苏规程","交通规程","兰州规程","辽宁规程",
            "辽宁长卵","辽宁长碎","宁夏规程","青岛规程","山东规程",
            "陕西规程","上海规程","深圳规程","水利规程","水运规程",
            "铁建规程","云南规程","浙江卵石","浙江碎石","专用规程"};
}
