/*
 * Holds filter choices in one shared instance: start and end time strings, a time selection type
 * and an upload-status mode. On the first getInstance call, a static list gets one unselected
 * Bean_LimitTestType per RD_GJTYPE entry, with nType equal to its index. resetData clears every
 * selection and restores the initial values.
 */
package rd.huitan.bean;

import java.util.ArrayList;
import java.util.List;

import rd.huitan.constant.Const_TestPara;

public class Bean_GJLimit {
    public static List<Bean_LimitTestType> testTypeList = new ArrayList<>();

    public static String[] strArrTestType = {"厚度", "网格", "剖面", "波形", "JGJ"};
    public static String[] strArrGJType = Const_TestPara.RD_GJTYPE;
    /**
     * Parallel to strArrTestType: both hold five entries, matched by index.
     */
    public static int[] bArrTestType = {16, 17, 18, 19, 22};

    public String strStartTime = "";

    public String strEndTime = "";

    public int nSelTimeType = -1;

    public int nUpLoadStatus = 0; //0 为 全部数据，1 未上传的，2 已经上传的

    private static Bean_GJLimit instance = null;

    public static Bean_GJLimit getInstance(){
        if (null==instance){
            instance = new Bean_GJLimit();
            // The list is static, so it is emptied before filling to keep it at one entry per
            // type.
            testTypeList.clear();
            for (int i = 0; i < strArrGJType.length; i++) {
                Bean_LimitTestType bean_limitTestType = new Bean_LimitTestType();
                bean_limitTestType.strName = strArrGJType[i];
                bean_limitTestType.nType = i;
                bean_limitTestType.bSelect = false;
                testTypeList.add(bean_limitTestType);
            }
        }

        return instance;
    }

    public void resetData(){

        for (int i = 0; i < testTypeList.size(); i++) {
            testTypeList.get(i).bSelect = false;
        }
        strStartTime = "";

        strEndTime = "";

        nSelTimeType = -1;

        nUpLoadStatus = 0;
    }

}
