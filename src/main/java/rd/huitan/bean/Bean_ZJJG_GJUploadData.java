/*
 * Singleton that gathers GJ upload data. rctListAdd takes the current thickness and position
 * arrays from Bean_GJDataAnalyze and the diameters from GangJinGJInfo, and appends them to
 * mRctList as one detail record. getGJUploadDataMap bundles the token, org id and serial number
 * with a header built from GangJinGJInfo and the current location, plus the list itself. Records
 * accumulate across calls until rctListClear, so callers must clear the list before starting a new
 * batch.
 */
package rd.huitan.bean;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import rd.common.utils.Util_BaiDuMap;
import rd.huitan.constant.Const_TestPara;

@SuppressWarnings("ALL")
public class Bean_ZJJG_GJUploadData {
    private static Bean_ZJJG_GJUploadData mInstance = null;

    /**
     * 用户Token
     */
    public String strToken = "";
    /**
     * 检测机构Id
     */
    public int    nDetectionOrgId = 0;
    /**
     * 抽检批次号
     */
    public String strSamplingSerialNumber = "";
    /**
     * 钢筋保护层检测详细数据
     */
    private List<ReinforcementCoverDetail> mRctList = new LinkedList<>();

    public static Bean_ZJJG_GJUploadData getInstance(){
        if(mInstance == null){
            mInstance = new Bean_ZJJG_GJUploadData();
        }
        return mInstance;
    }

    /**
     * Builds one detail record in which each field reads "X:<value>|Y:<value>"; an axis whose
     * value array is null gets an empty value after its label.
     */
    public void rctListAdd(){
        ReinforcementCoverDetail reinforcementCoverDetail = new ReinforcementCoverDetail();

        short[] sArrHouDuValX = Bean_GJDataAnalyze.getInstance().sArrHouDuValX;
        short[] sArrHouDuValY = Bean_GJDataAnalyze.getInstance().sArrHouDuValY;
        short[] sArrHouDuPosX = Bean_GJDataAnalyze.getInstance().sArrHouDuPosX;
        short[] sArrHouDuPosY = Bean_GJDataAnalyze.getInstance().sArrHouDuPosY;
        // Point counts are the array lengths, and stay 0 for an axis whose array is null.
        int nTestPointQtyX = 0;
        int nTestPointQtyY = 0;
        if (null != sArrHouDuValX) {
            nTestPointQtyX += sArrHouDuValX.length;
        }
        if (null != sArrHouDuValY) {
            nTestPointQtyY += sArrHouDuValY.length;
        }
        int nZhiJing1 = 0;
        int nZhiJing2 = 0;
        //数据类型
        int mnDataType = GangJinGJInfo.getInstance().getNDataType();
        // For GY31 and GY21 the stored values are indexes into GJ_SHEJI_ZHIJING_INT. For GY71 they
        // are used directly, except that data types 23 and 27 take only nZhiJing1 from
        // getIZhiJing3 and leave the Y diameter 0. Any other device type leaves both diameters 0.
        if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31")
                || GangJinGJInfo.getInstance().getStrDeviceType().equals("GY21")) {
            nZhiJing1 = Const_TestPara.GJ_SHEJI_ZHIJING_INT[GangJinGJInfo.getInstance().getNZhiJing1()];
            nZhiJing2 = Const_TestPara.GJ_SHEJI_ZHIJING_INT[GangJinGJInfo.getInstance().getNZhiJing2()];
        } else if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY71")) {
            if (mnDataType == 23 || mnDataType == 27) {
                nZhiJing1=GangJinGJInfo.getInstance().getIZhiJing3();
            } else {
                nZhiJing1 = GangJinGJInfo.getInstance().getNZhiJing1();
                nZhiJing2 = GangJinGJInfo.getInstance().getNZhiJing2();
            }
        }
        String strDefDiameter = null == sArrHouDuValX ? "X:"  : "X:" + nZhiJing1;
        String strTestPointQty = null == sArrHouDuValX ? "X:"  : "X:" + nTestPointQtyX;
        // Arrays.toString gives "[30, 32]", and stripping the brackets leaves "30, 32". So X
        // thickness {30, 32} with a null Y array yields "X:30, 32|Y:".
        String strPointThick = null == sArrHouDuValX ? "X:"  : "X:" + Arrays.toString(sArrHouDuValX).replace("[", "").replace("]", "");
        String strDistanceVal = null == sArrHouDuValX ? "X:"  : "X:" + Arrays.toString(sArrHouDuPosX).replace("[", "").replace("]", "");
        String strDiameterVal = null == sArrHouDuValX ? "X:"  : "X:" + nZhiJing1;
        String strDefDiameter1 = null == sArrHouDuValY ? strDefDiameter + "|Y:" : strDefDiameter + "|Y:" + nZhiJing2;
        String strTestPointQty1 = null == sArrHouDuValY ? strTestPointQty + "|Y:" : strTestPointQty + "|Y:" + nTestPointQtyY;
        String strPointThick1 = null == sArrHouDuValY ? strPointThick + "|Y:" : strPointThick + "|Y:" + Arrays.toString(sArrHouDuValY).replace("[", "").replace("]", "");
        String strDistanceVal1 = null == sArrHouDuValY ? strDistanceVal + "|Y:"  : strDistanceVal + "|Y:" + Arrays.toString(sArrHouDuPosY).replace("[", "").replace("]", "");
        String strDiameterVal1 = null == sArrHouDuValY ? strDiameterVal + "|Y:" : strDiameterVal + "|Y:" + nZhiJing2;

        reinforcementCoverDetail.DefDiameter = strDefDiameter1;
        reinforcementCoverDetail.TestPointQty = strTestPointQty1;
        reinforcementCoverDetail.PointThick = strPointThick1;
        reinforcementCoverDetail.DistanceVal = strDistanceVal1;
        reinforcementCoverDetail.DiameterVal = strDiameterVal1;
        mRctList.add(reinforcementCoverDetail);
    }

    public void rctListClear(){
        mRctList.clear();
    }

    public List<ReinforcementCoverDetail> getRctList() {
        return mRctList;
    }

    public HashMap<String, Object> getGJUploadDataMap() {
        ReinforcementCoverTest reinforcementCoverTest = new ReinforcementCoverTest();
        reinforcementCoverTest.TaskNo = strToken;
        reinforcementCoverTest.StructureNo = GangJinGJInfo.getInstance().getStrGjNo();
        // TestDate takes the first 10 characters only when the time string is longer than 10;
        // otherwise it stays "".
        if(GangJinGJInfo.getInstance().getStrTestTime().length()>10)
            reinforcementCoverTest.TestDate = GangJinGJInfo.getInstance().getStrTestTime().substring(0, 10);
        // Location list index 0 supplies longitude and index 1 latitude; each is cast to Double.
        reinforcementCoverTest.Longitude = (Double) Util_BaiDuMap.getInstance().getLocation().get(0);
        reinforcementCoverTest.Latitude = (Double) Util_BaiDuMap.getInstance().getLocation().get(1);
        reinforcementCoverTest.SpotCheckQty = GangJinGJInfo.getInstance().getNGangJingNumber();
        // StructureType is always the fixed code "W".
        reinforcementCoverTest.StructureType = "W";
        HashMap<String, Object> PropertiesMap = new HashMap<>();
        PropertiesMap.put("Token", strToken);
        PropertiesMap.put("DetectionOrgId", nDetectionOrgId);
        PropertiesMap.put("SamplingSerialNumber", strSamplingSerialNumber);
        PropertiesMap.put("RctData", reinforcementCoverTest);
        // The list goes in by reference, so later adds or clears change what an earlier map holds.
        PropertiesMap.put("RctList", mRctList);
        return PropertiesMap;
    }

    /**
     * Inner non-static classes with package-private fields; any field not set above keeps its
     * default.
     */
    public class ReinforcementCoverTest{
        String    TaskNo      = "";
        String    StructureNo = "";
        String    TestDate    = "";
        Double Longitude = 0D;
        Double Latitude = 0D;
        int       SpotCheckQty = 0;
        String    StructureType = "";
    }

    public class ReinforcementCoverDetail{
        String    DefDiameter      = "";
        String    TestPointQty    = "";
        String    PointThick = "";
        String    DistanceVal = "";
        String    DiameterVal = "";
    }
}
