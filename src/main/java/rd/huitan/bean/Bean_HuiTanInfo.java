/*
 * Parses a packed byte buffer into one Bean_HuiTanInfo record per valid CeQu and packs those
 * records back into the same layout. Each record takes 24 bytes: 16 raw HuiTan bytes, then one
 * byte each for bMax, bMin, bCount and bbuff, then two 2-byte shorts for fCeQuQiangDu and fHTAvg,
 * each stored as ten times its value. The shared instance from getInstance owns the list:
 * paseHuiTanData fills it and getHuiTanByteArr serializes it. The record count comes from
 * GangJinGJInfo's valid CeQu count, not from the buffer length.
 */
package rd.huitan.bean;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import rd.common.utils.Util_BytesTransUtil;

@SuppressWarnings("ALL")
public class Bean_HuiTanInfo {
    public static Bean_HuiTanInfo instance = null;

    /**
     * Sixteen 0xFF bytes are the default raw slots; parsed records replace this array with a
     * 16-byte slice of the input.
     */
    public byte[] bArrHuiTan = new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
            (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
            (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
            (byte) 0xFF};

    private byte bMax ; //最大回弹均值
    private byte bMin; //最小回弹均值

    private byte bCount; //每测区测点数

    private byte bbuff; //备用字节数

    /**
     * Stays -1 until parsed; the parsed value is the stored short divided by 10, so 355 becomes
     * 35.5.
     */
    public float fCeQuQiangDu = -1; //测区强度
    private byte[] bArrCeQuQiangDu; //测区平均强度 2

    public float fHTAvg = -1; //每测区回弹均值
    private byte[] bArrHTAvg; //每测区回弹均值

    public float fJiaoduXZ=-1;//角度修正值
    public float fCemianXZ=-1;//测面修正值

    private List<Bean_HuiTanInfo> mHTDataList;
    /**
     * Record size in bytes; getHuiTanByteArr sizes its output with this field but computes offsets
     * with a literal 24, so the two must stay equal.
     */
    private int mBaoLength = 24; //报文长度

    public Bean_HuiTanInfo() {
        mHTDataList = new ArrayList<>();
    }

    public static Bean_HuiTanInfo getInstance(){
        if(instance == null){
            instance = new Bean_HuiTanInfo();
        }
        return instance;
    }

    public void paseHuiTanData(byte[] bArrHuiTanData) {
        // Clearing first means a null or empty buffer leaves an empty list rather than the
        // previous records.
        mHTDataList.clear();
        if (bArrHuiTanData != null && bArrHuiTanData.length > 0) {
            // The buffer must hold at least valid-CeQu-count times 24 bytes; the loop never
            // compares its length with that count.
            for (int i = 0; i < GangJinGJInfo.getInstance().getBValidCeQu(); i++) {
                // Record start offset, e.g. the third CeQu (i = 2) starts at byte 48.
                int nInd = i * mBaoLength;
                Bean_HuiTanInfo htHuiTanInfo = new Bean_HuiTanInfo();
                htHuiTanInfo.bArrHuiTan = Util_BytesTransUtil.getInstance().GetPartByte(bArrHuiTanData, nInd, 16);
                htHuiTanInfo.bMax = Util_BytesTransUtil.getInstance().GetPartByte(bArrHuiTanData, nInd + 16, 1)[0];
                htHuiTanInfo.bMin = Util_BytesTransUtil.getInstance().GetPartByte(bArrHuiTanData, nInd + 17, 1)[0];
                htHuiTanInfo.bCount = Util_BytesTransUtil.getInstance().GetPartByte(bArrHuiTanData, nInd + 18, 1)[0];
                htHuiTanInfo.bbuff = Util_BytesTransUtil.getInstance().GetPartByte(bArrHuiTanData, nInd + 19, 1)[0];
                // Reads the short at offset 20 and divides by 10; fHTAvg below uses offset 22 the
                // same way.
                htHuiTanInfo.fCeQuQiangDu = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(bArrHuiTanData, nInd + 20, 2)) / 10.0f;
                htHuiTanInfo.fHTAvg = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(bArrHuiTanData, nInd + 22, 2)) / 10.0f;
                mHTDataList.add(htHuiTanInfo);
            }
        }
        Log.d("huitanBean", "paseHuiTanData: "+mHTDataList.size());
    }

    public List<Bean_HuiTanInfo> getHTDataList() {
        return mHTDataList;
    }

    public byte[] getHuiTanByteArr() {
        // Output length is record count times 24, so an empty list yields an empty array.
        byte[] bArrHuiTanData = new byte[mHTDataList.size() * mBaoLength];
        for (int i = 0; i < mHTDataList.size(); i++) {
            int nInd = i * 24;
            // These scratch values are written into this instance's own fields, so afterward the
            // shared instance holds the last record's bytes.
            bArrHuiTan = mHTDataList.get(i).bArrHuiTan;
            bMax = mHTDataList.get(i).bMax;
            bMin = mHTDataList.get(i).bMin;
            bCount = mHTDataList.get(i).bCount;
            bbuff = mHTDataList.get(i).bbuff;
            // Multiplies by 10 and truncates to a short, reversing the parse: 35.5 becomes 355,
            // while an unset -1 becomes -10.
            bArrCeQuQiangDu = Util_BytesTransUtil.getInstance().getBytes((short) (mHTDataList.get(i).fCeQuQiangDu * 10));
            bArrHTAvg = Util_BytesTransUtil.getInstance().getBytes((short) (mHTDataList.get(i).fHTAvg * 10));
            System.arraycopy(bArrHuiTan, 0, bArrHuiTanData, nInd, bArrHuiTan.length);
            bArrHuiTanData[nInd + 16] = bMax;
            bArrHuiTanData[nInd + 17] = bMin;
            bArrHuiTanData[nInd + 18] = bCount;
            bArrHuiTanData[nInd + 19] = bbuff;
            System.arraycopy(bArrCeQuQiangDu, 0, bArrHuiTanData, nInd + 20, bArrCeQuQiangDu.length);
            System.arraycopy(bArrHTAvg, 0, bArrHuiTanData, nInd + 22, bArrHTAvg.length);
        }
        return bArrHuiTanData;
    }
}
