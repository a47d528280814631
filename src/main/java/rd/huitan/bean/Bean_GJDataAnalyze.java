/*
 * Turns the raw test bytes held by GangJinGJInfo into per-point arrays for one or two measuring
 * lines: thickness value, position, signal value and design diameter. analyzeGJData reads the data
 * type and passes the bytes to exactly one private parser. Each parser clears both record lists
 * and nulls every result array. It then cuts the bytes into fixed-size records and fills the
 * public arrays, which callers read afterwards. Everything lives on the single instance from
 * getInstance, so one parse's results stay in place until another parse of a handled type replaces
 * them.
 */
package rd.huitan.bean;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import rd.huitan.constant.Const_TestPara;

public class Bean_GJDataAnalyze {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static Bean_GJDataAnalyze mInstance = null;

    List<short[]> listDataX = new ArrayList<>();
    List<short[]> listDataY = new ArrayList<>();

    // 测线1
    // 当前测点的原始数据
    public short[] msData = null;
    // 真实厚度值数组(带符号)
    public short[] sArrHouDuValX = null;
    // 真实厚度值通道位置数组
    public short[] sArrHouDuPosX = null;
    // 真实信号值数组
    public int[] nArrXinHaoX = null;
    // 真实信号值有效通道数据(带符号)
    public short[] nArrXinHaoValX = null;
    // 厚度通道的设计直径
    public float[] fArrSheJiZhiJingX = null;

    // 测线2
    public short[] sArrHouDuValY = null;
    public short[] sArrHouDuPosY = null;
    public int[] nArrXinHaoY = null;
    public short[] nArrXinHaoValY = null;
    // 厚度通道的设计直径
    public float[] fArrSheJiZhiJingY = null;



    /**
     * Lazily creates the instance, then keeps returning the same object, so every caller reads the
     * arrays of the latest parse.
     */
    public static Bean_GJDataAnalyze getInstance() {
        if (mInstance == null) {
            mInstance = new Bean_GJDataAnalyze();
        }
        return mInstance;
    }

    /**
     * Parses data type 22. Every three bytes form a record, and every three records are averaged
     * into one point.
     */
    private void analyzeJGJ(byte[] mAllbData) {
        listDataX.clear();
        listDataY.clear();
        msData = null;
        // 真实厚度值数组(带符号)
        sArrHouDuValX = null;
        // 真实厚度值通道位置数组
        sArrHouDuPosX = null;
        // 真实信号值数组
        nArrXinHaoX = null;
        // 真实信号值有效通道数据(带符号)
        nArrXinHaoValX = null;
        // 厚度通道的设计直径
        fArrSheJiZhiJingX = null;
        // 真实厚度值数组(带符号)
        sArrHouDuValY = null;
        // 真实厚度值通道位置数组
        sArrHouDuPosY = null;
        // 真实信号值数组
        nArrXinHaoY = null;
        // 真实信号值有效通道数据(带符号)
        nArrXinHaoValY = null;
        // 厚度通道的设计直径
        fArrSheJiZhiJingY = null;
        // Record size in bytes; the averaging loop below also hard-codes groups of three records.
        int mnDataLength = 3;
        // 解析有效数据
        for (int i = 0; i < mAllbData.length; i++) {
            // A new record starts at each third byte. Bytes after the last full record fill a
            // record that is never added, so they are dropped.
            if (i % mnDataLength == 0) {
                msData = new short[mnDataLength];
            }

            msData[i % msData.length] = (short) mAllbData[i];
            if (i % msData.length == msData.length - 1) { // 获取到一个测点的数据时标记
                listDataX.add(msData);
            }
        }
        // Point count is the record count divided by three, rounded down. For example, 20 bytes
        // make 6 full records (2 bytes left over), giving 2 points.
        sArrHouDuValX = new short[listDataX.size() / mnDataLength];
        sArrHouDuPosX = new short[listDataX.size() / mnDataLength];
        nArrXinHaoX = new int[listDataX.size() / mnDataLength];
        fArrSheJiZhiJingX = new float[listDataX.size() / mnDataLength];
        // 每三个测点取非零值的平均值
        for (short i = 0; i < sArrHouDuValX.length; i++) {
            // fCount counts only non-zero values, so zero readings are excluded from both the sum
            // and the divisor.
            float fCount = 0;
            int ValAll = 0;
            int Val1 = listDataX.get(i * 3)[2];
            int Val2 = listDataX.get(i * 3 + 1)[2];
            int Val3 = listDataX.get(i * 3 + 2)[2];
            if (Val1 != 0) {
                ++fCount;
                ValAll += Val1;
            }
            if (Val2 != 0) {
                ++fCount;
                ValAll += Val2;
            }
            if (Val3 != 0) {
                ++fCount;
                ValAll += Val3;
            }
            // Averages the third byte of the three records. For example, values 10, 0 and 14 give
            // 24 / 2 = 12.0, stored as 12.
            sArrHouDuValX[i] = (short) Math.round((ValAll * 1.0f / fCount));

            // The signal copies the averaged thickness, and the position is simply the point
            // index.
            nArrXinHaoX[i] = sArrHouDuValX[i];
            sArrHouDuPosX[i] = (short) (i);

            // 获取设计直径值
            if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31")
                    || GangJinGJInfo.getInstance().getStrDeviceType().equals("GY21")) {
                // For GY31 and GY21, getNZhiJing1 is an index into GJ_SHEJI_ZHIJING_INT, and the
                // table entry becomes the diameter.
                fArrSheJiZhiJingX[i] = Const_TestPara.GJ_SHEJI_ZHIJING_INT[GangJinGJInfo
                        .getInstance().getNZhiJing1()];
            } else if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY71")){
                // GY71 stores the diameter value itself. For any other device type the entry keeps
                // the float array default of 0.0.
                fArrSheJiZhiJingX[i] = GangJinGJInfo.getInstance().getNZhiJing1();
            }
        }
    }

    /**
     * 波纹管数据解析
     */
    private void analyzeBX(byte[] mAllbData) {
        listDataX.clear();
        listDataY.clear();
        msData = null;
        sArrHouDuValX = null;
        sArrHouDuPosX = null;
        nArrXinHaoX = null;
        nArrXinHaoValX = null;
        fArrSheJiZhiJingX = null;
        sArrHouDuValY = null;
        sArrHouDuPosY = null;
        nArrXinHaoY = null;
        nArrXinHaoValY = null;
        fArrSheJiZhiJingY = null;
        // Two bytes per record: the first is the thickness and the second the signal.
        int mnDataLength = 2;
        // 将信号值放入辅助数组取值
        nArrXinHaoX = new int[mAllbData.length / mnDataLength];

        // Both signal arrays get one slot per byte pair, rounded down, and every pair is written
        // regardless of its thickness.
        nArrXinHaoValX = new short[mAllbData.length / mnDataLength];
        for (int i = 0; i < mAllbData.length; i++) {
            if (i % mnDataLength == 0) {
                msData = new short[mnDataLength];
            } else { // 将信号值放入辅助数组取值
                // 获取信号值
                nArrXinHaoX[i / 2] = mAllbData[i];
                // Stores the one-based index of the signal byte. The pair at bytes 0 and 1 gets 2,
                // and the pair at bytes 2 and 3 gets 4.
                nArrXinHaoValX[i / 2] = (short) (i + 1);
            }
            msData[i % msData.length] = (short) mAllbData[i];
            // 厚度值(带符号)
            if (i % msData.length == msData.length - 1) { // 获取到一个测点的数据时标记
                // 厚度值 大于0 才有效
                if (msData[0] > 0) {
                    // Replaces the signal in the kept record with that same one-based index, so
                    // element 1 becomes the position. For example, bytes 5, 7, 0, 9 keep one
                    // record [5, 2], while the pair with thickness 0 is dropped.
                    msData[1] = (short) (i + 1);
                    listDataX.add(msData);
                }
            }

        }
        // Sized by the kept records only, so these arrays can be shorter than nArrXinHaoX, which
        // has one entry per pair.
        sArrHouDuValX = new short[listDataX.size()];
        sArrHouDuPosX = new short[listDataX.size()];
        fArrSheJiZhiJingX = new float[listDataX.size()];
        // 分离用于显示的厚度值，位置信息区域
        for (int i = 0; i < sArrHouDuValX.length; i++) {
            sArrHouDuValX[i] = listDataX.get(i)[0];
            sArrHouDuPosX[i] = listDataX.get(i)[1];// 位置信息
            // 获取设计直径值
            if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31")
                    || GangJinGJInfo.getInstance().getStrDeviceType().equals("GY21")) {
                fArrSheJiZhiJingX[i] = Const_TestPara.GJ_SHEJI_ZHIJING_INT[GangJinGJInfo
                        .getInstance().getNZhiJing1()];
            } else if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY71")){
                fArrSheJiZhiJingX[i] = GangJinGJInfo.getInstance().getNZhiJing1();
            }
        }
    }

    /**
     * 解析双测线数据
     */
    private void analyzeWG(byte[] mAllbData) {
        listDataX.clear();
        listDataY.clear();
        msData = null;
        // 真实厚度值数组(带符号)
        sArrHouDuValX = null;
        // 真实厚度值通道位置数组
        sArrHouDuPosX = null;
        // 真实信号值数组
        nArrXinHaoX = null;
        // 真实信号值有效通道数据(带符号)
        nArrXinHaoValX = null;
        // 厚度通道的设计直径
        fArrSheJiZhiJingX = null;
        sArrHouDuValY = null;
        sArrHouDuPosY = null;
        nArrXinHaoY = null;
        nArrXinHaoValY = null;
        fArrSheJiZhiJingY = null;
        // Four bytes per record: [0] is the position high byte, [1] the position low byte, [2] the
        // line flag and [3] the signed thickness.
        int mnDataLength = 4;
        // 解析有效数据
        for (int i = 0; i < mAllbData.length; i++) {
            if (i % 4 == 0) {
                msData = new short[mnDataLength];
            }
            msData[i % msData.length] = (short) mAllbData[i];
            // 厚度值(带符号)
            if (i % msData.length == msData.length - 1) { // 获取到一个测点的数据时标记
                // 判断是否是测线1
                if (msData[2] == 1) {
                    listDataX.add(msData);
                } else {
                    listDataY.add(msData);
                }
            }
        }
        // 首先解析测线1的数据
        if (listDataX.size() > 0) {
            // If a line has no records, its arrays stay null rather than empty.
            sArrHouDuValX = new short[listDataX.size()];
            sArrHouDuPosX = new short[listDataX.size()];
            nArrXinHaoX = new int[listDataX.size()];
            fArrSheJiZhiJingX = new float[listDataX.size()];
            for (short i = 0; i < sArrHouDuValX.length; i++) {
                // 设置厚度值
                sArrHouDuValX[i] = listDataX.get(i)[3];
                // The signal copies the thickness. The position below rebuilds a 16-bit value, and
                // the masks undo the byte sign extension. For example, [0] = 1 and [1] = -56 give
                // 256 + 200 = 456.
                nArrXinHaoX[i] = sArrHouDuValX[i];
                // 设置位置信息
                sArrHouDuPosX[i] = (short) ((listDataX.get(i)[0] << 8 & 0xFF00) + (listDataX
                        .get(i)[1] & 0xFF));
                // 获取设计直径值
                if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31")
                        || GangJinGJInfo.getInstance().getStrDeviceType().equals("GY21")) {
                    fArrSheJiZhiJingX[i] = Const_TestPara.GJ_SHEJI_ZHIJING_INT[GangJinGJInfo
                            .getInstance().getNZhiJing1()];
                } else if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY71")){
                    fArrSheJiZhiJingX[i] = GangJinGJInfo.getInstance().getNZhiJing1();
                }
            }
        }
        // 次解析测线2的数据
        if (listDataY.size() > 0) {
            sArrHouDuValY = new short[listDataY.size()];
            sArrHouDuPosY = new short[listDataY.size()];
            nArrXinHaoY = new int[listDataY.size()];
            fArrSheJiZhiJingY = new float[listDataY.size()];
            for (short i = 0; i < sArrHouDuValY.length; i++) {
                // 设置厚度值
                sArrHouDuValY[i] = listDataY.get(i)[3];
                nArrXinHaoY[i] = sArrHouDuValY[i];
                // 设置位置信息
                sArrHouDuPosY[i] = (short) ((listDataY.get(i)[0] << 8 & 0xFF00) + (listDataY
                        .get(i)[1] & 0xFF));
                // 获取设计直径值
                if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31")
                        || GangJinGJInfo.getInstance().getStrDeviceType().equals("GY21")) {
                    fArrSheJiZhiJingY[i] = Const_TestPara.GJ_SHEJI_ZHIJING_INT[GangJinGJInfo
                            .getInstance().getNZhiJing2()];
                } else if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY71")){
                    fArrSheJiZhiJingY[i] = GangJinGJInfo.getInstance().getNZhiJing2();
                }
            }
        }

    }

    /**
     * 解析单测线的厚度数据
     */
    @NonNull
    private void analyzeHDAndPM(byte[] mAllbData, List<short[]> listDataX,
                                List<short[]> listDataY, short[] msData) {
        // analyzeGJData passes the instance's own lists, so clearing and adding here changes the
        // fields. msData is the parameter, however, so the field msData is not touched.
        listDataX.clear();
        listDataY.clear();
        msData = null;
        // 真实厚度值数组(带符号)
        sArrHouDuValX = null;
        // 真实厚度值通道位置数组
        sArrHouDuPosX = null;
        // 真实信号值数组
        nArrXinHaoX = null;
        // 真实信号值有效通道数据(带符号)
        nArrXinHaoValX = null;
        // 厚度通道的设计直径
        fArrSheJiZhiJingX = null;
        sArrHouDuValY = null;
        sArrHouDuPosY = null;
        nArrXinHaoY = null;
        nArrXinHaoValY = null;
        fArrSheJiZhiJingY = null;
        int mnDataLength = 4;
        // 解析有效数据
        for (int i = 0; i < mAllbData.length; i++) {
            if (i % 4 == 0) {
                msData = new short[mnDataLength];
            }
            msData[i % msData.length] = (short) mAllbData[i];
            // 厚度值(带符号)
            if (i % msData.length == msData.length - 1) { // 获取到一个测点的数据时标记
                listDataX.add(msData);
            }
        }
        // 解析测线1的数据
            sArrHouDuValX = new short[listDataX.size()];
            // Allocated even when there are no records, which gives zero-length arrays where
            // analyzeWG would leave null.
            sArrHouDuPosX = new short[listDataX.size()];
            nArrXinHaoX = new int[listDataX.size()];
            fArrSheJiZhiJingX = new float[listDataX.size()];
            for (short i = 0; i < sArrHouDuValX.length; i++) {
                // 设置厚度值
                sArrHouDuValX[i] = listDataX.get(i)[3];
                nArrXinHaoX[i] = sArrHouDuValX[i];
                // 设置位置信息
                sArrHouDuPosX[i] = (short) ((listDataX.get(i)[0] << 8 & 0xFF00) + (listDataX
                        .get(i)[1] & 0xFF));
                // 获取设计直径值
                if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31")
                        || GangJinGJInfo.getInstance().getStrDeviceType().equals("GY21")) {
                    fArrSheJiZhiJingX[i] = Const_TestPara.GJ_SHEJI_ZHIJING_INT[GangJinGJInfo
                            .getInstance().getNZhiJing1()];
                } else if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY71")){
                    fArrSheJiZhiJingX[i] = GangJinGJInfo.getInstance().getNZhiJing1();
                }
            }

    }

    /**
     * 按数据类型解析单测线的厚度数据
     */
    @NonNull
    private void analyzeDZ(byte[] mAllbData, List<short[]> listDataX,
                                List<short[]> listDataY, short[] msData, int mnDataType) {
        // Same record parsing as analyzeHDAndPM. Only the design diameter source differs, and it
        // depends on mnDataType instead of the device type.
        listDataX.clear();
        listDataY.clear();
        msData = null;
        // 真实厚度值数组(带符号)
        sArrHouDuValX = null;
        // 真实厚度值通道位置数组
        sArrHouDuPosX = null;
        // 真实信号值数组
        nArrXinHaoX = null;
        // 真实信号值有效通道数据(带符号)
        nArrXinHaoValX = null;
        // 厚度通道的设计直径
        fArrSheJiZhiJingX = null;
        sArrHouDuValY = null;
        sArrHouDuPosY = null;
        nArrXinHaoY = null;
        nArrXinHaoValY = null;
        fArrSheJiZhiJingY = null;
        // As in analyzeHDAndPM, a trailing partial record of fewer than four bytes is never added.
        int mnDataLength = 4;
        // 解析有效数据
        for (int i = 0; i < mAllbData.length; i++) {
            if (i % 4 == 0) {
                msData = new short[mnDataLength];
            }
            msData[i % msData.length] = (short) mAllbData[i];
            // 厚度值(带符号)
            if (i % msData.length == msData.length - 1) { // 获取到一个测点的数据时标记
                listDataX.add(msData);
            }
        }
        // 解析测线1的数据
        sArrHouDuValX = new short[listDataX.size()];
        sArrHouDuPosX = new short[listDataX.size()];
        nArrXinHaoX = new int[listDataX.size()];
        fArrSheJiZhiJingX = new float[listDataX.size()];
        for (short i = 0; i < sArrHouDuValX.length; i++) {
            // 设置厚度值
            sArrHouDuValX[i] = listDataX.get(i)[3];
            nArrXinHaoX[i] = sArrHouDuValX[i];
            // 设置位置信息
            sArrHouDuPosX[i] = (short) ((listDataX.get(i)[0] << 8 & 0xFF00) + (listDataX
                    .get(i)[1] & 0xFF));
            // 获取设计直径值
            if (mnDataType == 23 || mnDataType == 27) {
                // Types 23 and 27 take getIZhiJing3 and other types take getNZhiJing1, both used
                // directly with no table lookup.
                fArrSheJiZhiJingX[i] = GangJinGJInfo.getInstance().getIZhiJing3();
            } else {
                fArrSheJiZhiJingX[i] = GangJinGJInfo.getInstance().getNZhiJing1();
            }

        }

    }

    // 按数据类型解析测试数据
    public void analyzeGJData() {
        // Both the bytes and the type are read fresh from GangJinGJInfo on each call, so it must
        // be filled before parsing.
        byte[] mAllbData = GangJinGJInfo.getInstance().getBTestData();
        int mnDataType = GangJinGJInfo.getInstance().getNDataType();
        // Types 16 and 18 both use analyzeHDAndPM, 17 uses analyzeWG, 19 uses analyzeBX and 22
        // uses analyzeJGJ. Any other type leaves all arrays as the previous parse left them.
        if (mnDataType == 16) {
            analyzeHDAndPM(mAllbData, listDataX, listDataY, msData);
        } else if (mnDataType == 17) {
            analyzeWG(mAllbData);
        } else if (mnDataType == 18) {
                analyzeHDAndPM(mAllbData, listDataX, listDataY, msData);
        } else if (mnDataType == 19) {
            analyzeBX(mAllbData);
        } else if (mnDataType == 22) {
            analyzeJGJ(mAllbData);
        }
    }
}
