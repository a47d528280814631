/*
 * Turns GangJinGJInfo's TanHua buffer into one record per valid CeQu, holding three readings and
 * their average, and packs the readings back into bytes. Each record is 6 bytes: three 2-byte
 * shorts, each storing a reading times 100. paseTanHuaData rebuilds mTanHuaDataList from
 * GangJinGJInfo's current buffer. getTanHuaMax reparses before it scans, so it ignores any list
 * given to setTaHuaDataList. getTanHuaByteArr writes only the three readings, not the average, and
 * uses this instance's fields as scratch.
 */
package rd.huitan.bean;

import java.util.ArrayList;
import java.util.List;

import rd.common.utils.Util_BytesTransUtil;
import rd.huitan.utils.Math_RDCalculate;

public class Bean_HuiTanTanHuaInfo {
    private static Bean_HuiTanTanHuaInfo instance = null;

    /**
     * The three readings default to -1, which marks them as unset.
     */
    public float[] fArrData = new float[]{-1,-1,-1};

    private byte[] bArrData0; //2
    private byte[] bArrData1; //2
    private byte[] bArrData2; //2

    public float fTanHuaAvg = -1;
    private byte[] bArrTanHuaAvg; //2

    /**
     * The initial 8 is never used for offsets: both the parse and the pack methods set this to 6
     * before reading it.
     */
    private int mBaoLength = 8; //报文长度

    public List<Bean_HuiTanTanHuaInfo> mTanHuaDataList = new ArrayList<>();

    public static Bean_HuiTanTanHuaInfo getInstance() {
        if (instance == null) {
            instance = new Bean_HuiTanTanHuaInfo();

        }
        return instance;
    }

    public void paseTanHuaData() {
        mTanHuaDataList.clear();
        byte[] bArrTanHuaData = GangJinGJInfo.getInstance().getBArrTanHuaData();
        mBaoLength = 6;
        // A null or empty buffer returns with the list already cleared, so the result is an empty
        // list.
        if (bArrTanHuaData == null || bArrTanHuaData.length <= 0) return;
        for (int i = 0; i < GangJinGJInfo.getInstance().getBValidCeQu(); i++) {
            // Skips any CeQu beyond the full records the buffer holds; a 20-byte buffer holds 20 /
            // 6 = 3 records, so with 5 valid CeQu only i = 0 to 2 are parsed.
            if (bArrTanHuaData.length / mBaoLength > i) {
                int nInd = i * mBaoLength;
                Bean_HuiTanTanHuaInfo htTaHuaInfo = new Bean_HuiTanTanHuaInfo();
                // Each short is divided by 100, so a stored 125 becomes 1.25.
                htTaHuaInfo.fArrData[0] = (float) Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(bArrTanHuaData, nInd, 2)) / 100.0f;
                htTaHuaInfo.fArrData[1] = (float) Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(bArrTanHuaData, nInd + 2, 2)) / 100.0f;
                htTaHuaInfo.fArrData[2] = (float) Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(bArrTanHuaData, nInd + 4, 2)) / 100.0f;
                htTaHuaInfo.fTanHuaAvg = Math_RDCalculate.getInstance().cequTanHuaAvg(htTaHuaInfo.fArrData);
                // An average of exactly 0 is turned into -1, so it matches the unset marker.
                if (htTaHuaInfo.fTanHuaAvg == 0) {
                    htTaHuaInfo.fTanHuaAvg = -1;
                }
                mTanHuaDataList.add(htTaHuaInfo);
            }
        }
    }

    public void setTaHuaDataList(List<Bean_HuiTanTanHuaInfo> TaHuaDataList) {
        // Stores the caller's list itself, not a copy, so the next paseTanHuaData call clears that
        // caller's list.
        mTanHuaDataList = TaHuaDataList;
    }

    public List<Bean_HuiTanTanHuaInfo> getTaHuaDataList() {
        return mTanHuaDataList;
    }

    public byte[] getTanHuaByteArr() {
        mBaoLength = 6;
        // Each record takes 6 bytes, so an empty list yields an empty array.
        byte[] bArrTanHuaData = new byte[mTanHuaDataList.size() * mBaoLength];
        for (int i = 0; i < mTanHuaDataList.size(); i++) {
            int nInd = i * mBaoLength;
            fArrData[0] = mTanHuaDataList.get(i).fArrData[0];
            fArrData[1] = mTanHuaDataList.get(i).fArrData[1];
            fArrData[2] = mTanHuaDataList.get(i).fArrData[2];
            fTanHuaAvg = mTanHuaDataList.get(i).fTanHuaAvg;
            // Multiplies by 100 and truncates to a short: 1.5 becomes 150 and an unset -1 becomes
            // -100.
            bArrData0 = Util_BytesTransUtil.getInstance().getBytes((short) (fArrData[0] * 100));
            bArrData1 = Util_BytesTransUtil.getInstance().getBytes((short) (fArrData[1] * 100));
            bArrData2 = Util_BytesTransUtil.getInstance().getBytes((short) (fArrData[2] * 100));
            System.arraycopy(bArrData0, 0, bArrTanHuaData, nInd, bArrData0.length);
            System.arraycopy(bArrData1, 0, bArrTanHuaData, nInd + 2, bArrData1.length);
            System.arraycopy(bArrData2, 0, bArrTanHuaData, nInd + 4, bArrData2.length);
        }
        return bArrTanHuaData;
    }

    /**
     * Reparses the buffer, then returns the largest fTanHuaAvg, or -1 when the list is empty or
     * every average is -1; the flag does not affect the result.
     */
    public float getTanHuaMax(boolean bPaseTH4) {
        float nTanHuaMax = -1;
        paseTanHuaData();
        if (mTanHuaDataList != null) {
            for (int i = 0; i < mTanHuaDataList.size(); i++) {
                if (nTanHuaMax < mTanHuaDataList.get(i).fTanHuaAvg) {
                    nTanHuaMax = mTanHuaDataList.get(i).fTanHuaAvg;
                }
            }
        }
        return nTanHuaMax;
    }
}
