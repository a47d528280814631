/*
 * Decodes a versioned byte record into the shared GangJinGJInfo and starts its calculation. Parse
 * needs a non-null buffer and a non-empty name from the bound Bluetooth service before parseData
 * runs. parseData picks a layout from byte 0 (100 or 101) and reads header strings, time values
 * and single-byte fields into this object's fields. It also copies slices of a run of 44-byte
 * sub-records into two flat arrays, with fitCount limiting the run to what the buffer holds. Only
 * on success does setGJData copy those fields into GangJinGJInfo; calculationData then attaches
 * the list from Bean_HuiTanTanHuaInfo and hands the record to Math_RDCalculate.
 */
package rd.huitan.bean;

import android.util.Log;

import java.util.Arrays;
import java.util.List;

import rd.common.bean.Bean_BTDevInfo;
import rd.common.bluetooth.BlueServiceManager;
import rd.common.utils.Util_BytesTransUtil;
import rd.huitan.utils.Math_RDCalculate;

public class Bean_GJGJInfoOp {
    private int nGjId = 0;//本地ID 索引值
    private byte nDataType = 0;//数据类型
    private String strGjNo = "";//钢件编号
    private String strGjName = "";//钢件名称
    private byte nZhiJing1 = 0;//直径 第一个面
    private byte nZhiJing2 = 0;//直径 第二个面
    private int iZhiJing3;
    private short nHouDuAvg = 0;//平均厚度
    private short nHouDuAvgX = 0;//平均MM厚度
    private short nHouDuAvgY = 0;//平均CM厚度
    private short nHouDuMin = 0;//最小厚度
    private short nHouDuMax = 0;//最大厚度
    private short nSaveDotCnt = 0;//有效测试点个数
    private short nHeGeHouDuCnt = 0;//合格点个数
    private int nDataLenth = 0;//数据长度
    private int nGangJingNumber = 0;//钢筋根数
    private byte nGJType = 0;//数据类型
    private byte[] bPre = new byte[1];
    private short nSec = 0;//秒
    private short nMin = 0;//分
    private short nHour = 0;//时
    private short nDay = 0;//日
    private short nMonth = 0;//月
    private short nYear = 0;//年
    private String strUpdateTime = "";//上传时间
    private String strTestTime = "";//检测时间
    private String strDeviceType = "";//设备类型
    private String strDevNo = "";//设备编号
    private String strWTNo = "";//委托编号
    private short nVervisons = 0;//钢筋版本号
    private String strPicAdress1 = "";//平面图地址
    private String strPicAdress2 = "";//剖面图地址
    private String strLocaInfo = "";//定位信息
    private byte nDeviationP = 8;//正偏差
    private byte nDeviationN = 5;//负偏差
    private byte nBildingNo = 0;//楼栋号
    private byte nFloor = 0;//楼层号
    private String strNote = "";//备注
    private int nUpLoadStatu = 1;//是否上传了

    private short nXHouDuMin = 0;//最小厚度X
    private short nYHouDuMin = 0;//最小厚度Y
    private short nXHouDuMax = 0;//最大厚度X
    private short nYHouDuMax = 0;//最大厚度Y

    private short nXShejiGap = -1;//间距X
    private short nYShejiGap = -1;//间距Y
    private short nXShejiHouDu = -1;//设计厚度X
    private short nYShejiHouDu = -1;//设计厚度Y

    private static Bean_GJGJInfoOp bean_gjgjInfoOp = null;


    /**
     * Returns one lazily created shared object, so the fields written by one Parse stay visible to
     * every caller until the next Parse overwrites them.
     */
    public static Bean_GJGJInfoOp getInstance() {
        if (bean_gjgjInfoOp == null) {
            bean_gjgjInfoOp = new Bean_GJGJInfoOp();
        }
        return bean_gjgjInfoOp;
    }

    /**
     * Parses only when the buffer is non-null and a bound Bluetooth service reports a non-empty
     * name. Only a record of a known version is published to GangJinGJInfo, and only then is the
     * result true.
     */
    public boolean Parse(byte[] bGjFile) {
        boolean bParsed = false;

        if (bGjFile != null) {
            String strBTName = "";
            if (BlueServiceManager.bindService != null)
                strBTName = BlueServiceManager.bindService.getBTName();

            if (strBTName!= null && !strBTName.equals("")) {
                bParsed = parseData(bGjFile);
            }
        }
        // setGJData reads only the fields parseData has just filled, so it must run after a true
        // result; on false this method does not touch GangJinGJInfo.
        if (bParsed)
            setGJData();
        return bParsed;
    }

    private void setGJData() {
        // Called with true once, before the setters; every setter below then reaches the record
        // through the no-argument getInstance().
        GangJinGJInfo.getInstance(true);
        GangJinGJInfo.getInstance().setStrDevNo(strDevNo);
        GangJinGJInfo.getInstance().setNVervisons(nVervisons);
        GangJinGJInfo.getInstance().setStrWeiTuoNO(strWTNo);
        GangJinGJInfo.getInstance().setStrGjName(strGjName);
        GangJinGJInfo.getInstance().setStrTestTime(strTestTime);
        // bValueCequ here is the count after fitCount, so it equals the number of 16-byte entries
        // in bHuitanData and 6-byte entries in bTanHuaData.
        GangJinGJInfo.getInstance().setBValidCeQu(bValueCequ);
        GangJinGJInfo.getInstance().setBQuXian(bQuxian);
        GangJinGJInfo.getInstance().setBSheJiQiangDu(bShejiQiangdu);
        GangJinGJInfo.getInstance().setBJiaoDu(bJiaodu);
        GangJinGJInfo.getInstance().setBCeMian(bCemian);
        GangJinGJInfo.getInstance().setBBengSong(bBengsong);
        GangJinGJInfo.getInstance().setBLeiXing(bJiaoZhuType);
        GangJinGJInfo.getInstance().setStrJZTime(strJiaoZhuTime);
        GangJinGJInfo.getInstance().setStrGjNo(strGjNo);
        GangJinGJInfo.getInstance().setBArrHuiTanData(bHuitanData);
        GangJinGJInfo.getInstance().setBArrTanHuaData(bTanHuaData);
        GangJinGJInfo.getInstance().setNUpLoadStatu(nUpLoadStatu);
        GangJinGJInfo.getInstance().setBSelect(false);

        //设置默认值
        GangJinGJInfo.getInstance().setStrAddr("");
        GangJinGJInfo.getInstance().setDJingDu(-1.0);
        GangJinGJInfo.getInstance().setDWeiDu(-1.0);

        // baseData is the whole buffer that was passed to Parse, header included.
        GangJinGJInfo.getInstance().setBTestData(baseData);
        // Must come after every setter above, because the record handed to Math_RDCalculate has to
        // hold all of those values.
        calculationData();
        // Reads the value back after calculationData, so the log shows what reHandleData left in
        // the record.
        Log.d("ljh", "setGJData: 推定值 = " + GangJinGJInfo.getInstance().getFQDTsDing());
    }

    private void calculationData() {
        Log.d("ljh", "calculationData: 开始计算");
        // The list is fetched only after paseTanHuaData has run on the shared
        // Bean_HuiTanTanHuaInfo, and it is attached to GangJinGJInfo before reHandleData receives
        // the record.
        Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData();

        List<Bean_HuiTanTanHuaInfo> m_THDataList = Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList();
        GangJinGJInfo.getInstance().setHuiTanTanHuaInfos(m_THDataList);

        Math_RDCalculate.getInstance().reHandleData(GangJinGJInfo.getInstance());
    }

    private byte bValueTanhua;
    /**
     * Read from the header as a count, then clipped by fitCount to the sub-records the buffer can
     * hold; a negative byte gives zero.
     */
    private byte bValueCequ;
    private byte bQuxian;
    private byte bShejiQiangdu;
    private byte bJiaodu;
    private byte bCemian;
    private byte bBengsong;
    private byte bJiaoZhuType;
    private byte ucJianju1;
    private byte ucJianju2;
    private String strJiaoZhuTime;
    /**
     * Flat arrays: entry j occupies bytes 6*j to 6*j+5 of bTanHuaData and bytes 16*j to 16*j+15 of
     * bHuitanData.
     */
    private byte[] bTanHuaData;
    private byte[] bHuitanData;
    private byte[] bTestData;
    /**
     * Set to the incoming buffer at the start of every parseData, even when parseData then returns
     * false.
     */
    private byte[] baseData;

    /**
     * The layout depends on the version in byte 0, and only 100 and 101 are read. Any other
     * version updates only baseData and nVervisons, keeps the rest from the prior parse and
     * returns false.
     */
    private boolean parseData(byte[] body) {
        baseData = body;

        // Byte 0 is read as a short and selects which of the two offset layouts below is used.
        nVervisons = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(body, 0, 1));

        switch (nVervisons) {
            case 100:
                // 38 bytes covers the highest header index read in this branch, body[37], the last
                // date byte. Shorter input clears the count and both arrays, so they hold no data
                // from an earlier parse.
                if (body.length < 38) {
                    bValueCequ = 0;
                    bHuitanData = new byte[0];
                    bTanHuaData = new byte[0];
                    return false;
                }
                //钢筋委托号长度
                int nGJWTNOLen = 8;
                //钢筋名称长度
                int nGJNameLen = 8;

                // Offsets in layout 100: this string starts at 1 with length argument 8, the name
                // starts at 10 (1 + 8 + 1), and the six time bytes sit at 19 through 24.
                strWTNo = Util_BytesTransUtil.getInstance().getString(Util_BytesTransUtil.getInstance().GetPartByte(body, 1, nGJWTNOLen));

                strGjName = Util_BytesTransUtil.getInstance().getString(Util_BytesTransUtil.getInstance().GetPartByte(body, 1 + nGJWTNOLen + 1, nGJNameLen));


                nYear = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(body, +1 + nGJWTNOLen + nGJNameLen + 2, 1));
                nMonth = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(body, +1 + nGJWTNOLen + nGJNameLen + 3, 1));
                nDay = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(body, +1 + nGJWTNOLen + nGJNameLen + 4, 1));

                nHour = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(body, +1 + nGJWTNOLen + nGJNameLen + 5, 1));
                nMin = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(body, +1 + nGJWTNOLen + nGJNameLen + 6, 1));
                nSec = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(body, +1 + nGJWTNOLen + nGJNameLen + 7, 1));
                // The year is taken modulo 100 and prefixed with "20", and every part is padded to
                // two digits.
                strTestTime = String.format("20%02d-%02d-%02d %02d:%02d:%02d", nYear % 100, nMonth, nDay, nHour, nMin, nSec);

                // Single header bytes at indices 26, 28 to 32 and 34, each written as n + 8;
                // indices 27 and 33 are not read.
                bValueCequ=body[18+8];
                bQuxian=body[20+8];
                bShejiQiangdu=body[21+8];
                bJiaodu=body[22+8];
                bCemian=body[23+8];
                bBengsong=body[24+8];
                bJiaoZhuType=body[26+8];

                // Indices 35, 36 and 37 give the year (modulo 100, after "20"), the month and the
                // day.
                strJiaoZhuTime = String.format("20%02d-%02d-%02d", body[27+8]%100,body[28+8],body[29+8]);
                //钢件编号取钢件名称
                strGjNo = strGjName;


                Log.d("ble", "parseData: cequ = " + bValueCequ);
                byte[] bHuiTan = new byte[16];
                byte[] nByteTanHua = new byte[6];

                int nHuiTanLen = 44;//是44，
                int nAddLen = 0;
                // Sub-records start at 114 (56 + 12 + 46) and repeat every 44 bytes. Each needs 42
                // bytes, because the highest offset read in one is 36 + 5 = 41.
                int nStart = 56 + 12 + 46;
                // Example: a 200-byte buffer gives (200 - 114 - 42) / 44 + 1 = 2, so a header
                // count of 5 becomes 2. Any buffer under 156 bytes gives 0.
                bValueCequ = (byte) fitCount(bValueCequ, body.length, nStart, nHuiTanLen, 42);
                // Sized from the clipped count. With count at most (len - 114 - 42) / 44 + 1, the
                // last byte read, 114 + 44*(count-1) + 41, stays below len.
                bHuitanData = new byte[bValueCequ * 16];
                bTanHuaData = new byte[bValueCequ * 6];

                for (int j = 0; j < bValueCequ; j++) {
                    for (int m = 0; m < 16; m++) {
                        // Offsets 1 to 16 of each sub-record; offset 0 and offsets 17 to 35 are
                        // skipped.
                        bHuiTan[m] = body[nStart + nAddLen+1+m];
                    }

                    for (int m = 0; m < 6; m++) {
                        // Offsets 36 to 41 of the same sub-record.
                        nByteTanHua[m] = body[nStart + nAddLen + 36+m];
                    }

                    // Both scratch arrays are reused on every pass, so their bytes are copied out
                    // here before the next pass overwrites them.
                    System.arraycopy(bHuiTan, 0, bHuitanData, 16 * j, bHuiTan.length);
                    System.arraycopy(nByteTanHua, 0, bTanHuaData, 6 * j, nByteTanHua.length);
                    nAddLen += nHuiTanLen;

                }
                break;
            case 101:
                // 114 bytes covers the highest header index read in this branch, body[113], the
                // last date byte.
                if (body.length < 114) {
                    bValueCequ = 0;
                    bHuitanData = new byte[0];
                    bTanHuaData = new byte[0];
                    return false;
                }
                //钢筋委托号长度
                nGJWTNOLen = 20;
                //钢筋名称长度
                nGJNameLen = 20;

                // Offsets in layout 101: this string starts at 1 with length argument 20, the name
                // starts at 42 (1 + 20 + 21), and the six time bytes sit at 95 through 100.
                strWTNo = Util_BytesTransUtil.getInstance().getString(Util_BytesTransUtil.getInstance().GetPartByte(body, 1, nGJWTNOLen));

                strGjName = Util_BytesTransUtil.getInstance().getString(Util_BytesTransUtil.getInstance().GetPartByte(body, 1 + nGJWTNOLen + 21, nGJNameLen));


                nYear = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(body, +1 + nGJWTNOLen + nGJNameLen + 54, 1));
                nMonth = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(body, +1 + nGJWTNOLen + nGJNameLen + 55, 1));
                nDay = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(body, +1 + nGJWTNOLen + nGJNameLen + 56, 1));

                nHour = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(body, +1 + nGJWTNOLen + nGJNameLen + 57, 1));
                nMin = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(body, +1 + nGJWTNOLen + nGJNameLen + 58, 1));
                nSec = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(body, +1 + nGJWTNOLen + nGJNameLen + 59, 1));
                strTestTime = String.format("20%02d-%02d-%02d %02d:%02d:%02d", nYear % 100, nMonth, nDay, nHour, nMin, nSec);

                // Same order as layout 100, shifted: indices 102, 104 to 108 and 110, with 103 and
                // 109 unread. The date for strJiaoZhuTime follows at 111 to 113.
                bValueCequ=body[58+44];
                bQuxian=body[60+44];
                bShejiQiangdu=body[61+44];
                bJiaodu=body[62+44];
                bCemian=body[63+44];
                bBengsong=body[64+44];
                bJiaoZhuType=body[66+44];

                strJiaoZhuTime = String.format("20%02d-%02d-%02d", body[67+44]%100,body[68+44],body[69+44]);
                //钢件编号取钢件名称
                strGjNo = strGjName;


                Log.d("ble", "parseData: cequ = " + bValueCequ);
                bHuiTan = new byte[16];
                nByteTanHua = new byte[6];

                nHuiTanLen = 44;//是44，
                nAddLen = 0;
                // Sub-records start at 196 (57 + 12 + 127), with the same 44-byte stride and
                // 42-byte need. For example, 300 bytes give (300 - 196 - 42) / 44 + 1 = 2.
                nStart = 57 + 12 + 127;
                bValueCequ = (byte) fitCount(bValueCequ, body.length, nStart, nHuiTanLen, 42);
                bHuitanData = new byte[bValueCequ * 16];
                bTanHuaData = new byte[bValueCequ * 6];

                for (int j = 0; j < bValueCequ; j++) {
                    for (int m = 0; m < 16; m++) {
                        bHuiTan[m] = body[nStart + nAddLen+1+m];
                    }

                    for (int m = 0; m < 6; m++) {
                        nByteTanHua[m] = body[nStart + nAddLen + 36+m];
                    }

                    System.arraycopy(bHuiTan, 0, bHuitanData, 16 * j, bHuiTan.length);
                    System.arraycopy(nByteTanHua, 0, bTanHuaData, 6 * j, nByteTanHua.length);
                    nAddLen += nHuiTanLen;

                }
                break;
            default:
                return false;
        }

        // The device number comes from Bean_BTDevInfo, not from the buffer, and is set for both
        // versions.
        strDevNo = Bean_BTDevInfo.getInstance().strDevNo;

        Log.d("ble", "parseData: ok");
        return true;
    }

    /**
     * Returns how many records of stride nRecLen, each needing nRecEnd bytes, fit from nStart
     * within nLength, capped at nCount. It returns 0 when nCount is not positive or not even one
     * record fits. Example: nLength 158, nStart 114, 44 and 42 give (158 - 114 - 42) / 44 + 1 = 1.
     */
    private static int fitCount(int nCount, int nLength, int nStart, int nRecLen, int nRecEnd) {
        if (nCount <= 0 || nLength < nStart + nRecEnd) {
            return 0;
        }
        return Math.min(nCount, (nLength - nStart - nRecEnd) / nRecLen + 1);
    }

    /**
     * Pads to at least two digits: 7 gives "07", and 123 stays "123".
     */
    public String formatDate(int nDate) {
        return String.format("%02d", nDate);
    }

    /**
     * Writes the current field values at info level under the tag GangJinTag. bTestData goes
     * through Arrays.toString, which prints "null" while the array is unset.
     */
    private void logGJData() {
        Log.i("GangJinTag", "nDataType===" + nDataType);
        Log.i("GangJinTag", "strGjNo===" + strGjNo);
        Log.i("GangJinTag", "strGjName===" + strGjName);

        Log.i("GangJinTag", "nZhiJing1===" + nZhiJing1);
        Log.i("GangJinTag", "nZhiJing2===" + nZhiJing2);
        Log.i("GangJinTag", "iZhiJing3===" + iZhiJing3);

        Log.i("GangJinTag", "nXShejiHouDu===" + nXShejiHouDu);
        Log.i("GangJinTag", "nYShejiHouDu===" + nYShejiHouDu);
        Log.i("GangJinTag", "nXShejiGap===" + nXShejiGap);
        Log.i("GangJinTag", "nYShejiGap===" + nYShejiGap);

        Log.i("GangJinTag", "nHouDuAvg===" + nHouDuAvg);
        Log.i("GangJinTag", "nHouDuMin===" + nHouDuMin);
        Log.i("GangJinTag", "nHouDuMax===" + nHouDuMax);
        Log.i("GangJinTag", "nSaveDotCnt===" + nSaveDotCnt);
        Log.i("GangJinTag", "nHeGeHouDuCnt===" + nHeGeHouDuCnt);


        Log.i("GangJinTag", "nDataLenth===" + nDataLenth);
        Log.i("GangJinTag", "nGangJingNumber===" + nGangJingNumber);
        Log.i("GangJinTag", "nGJType===" + nGJType);
        Log.i("GangJinTag", "bTestData===" + Arrays.toString(bTestData));
        Log.i("GangJinTag", "strPicAdress1===" + strPicAdress1);
        Log.i("GangJinTag", "strPicAdress2===" + strPicAdress2);
        Log.i("GangJinTag", "nDeviationP===" + nDeviationP);
        Log.i("GangJinTag", "nDeviationN===" + nDeviationN);
        Log.i("GangJinTag", "strUpdateTime===" + strUpdateTime);
        Log.i("GangJinTag", "strTestTime===" + strTestTime);

        Log.i("GangJinTag", "strDeviceType===" + strDeviceType);
        Log.i("GangJinTag", "strDevNo===" + strDevNo);
        Log.i("GangJinTag", "nVervisons===" + nVervisons);
        Log.i("GangJinTag", "nBildingNo===" + nBildingNo);
        Log.i("GangJinTag", "nFloor===" + nFloor);
        Log.i("GangJinTag", "strNote===" + strNote);
        Log.i("GangJinTag", "nUpLoadStatu===" + nUpLoadStatu);

    }
}
