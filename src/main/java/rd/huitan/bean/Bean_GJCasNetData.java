/*
 * Builds the byte packet for one GangJinGJInfo record and keeps the last result in a lazily
 * created single instance. getGjData runs sendVersion2Data, which appends fields one byte at a
 * time to a List<Byte> and then unboxes the list into strGjByteData. getGjData returns that shared
 * field, so each call replaces the previous packet. Strings are GBK-encoded and preceded by
 * one-byte lengths, dates become three bytes, and the measured data is laid out in fixed 19-byte
 * blocks per area.
 */
package rd.huitan.bean;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import rd.common.utils.Util_BytesTransUtil;

public class Bean_GJCasNetData {

    //传输数据协议版本号
    public static final byte UPLOAD_VERSION = (byte) 0x50;

    /**
     * Created on the first getInstance call and reused afterwards, so every caller shares
     * strGjByteData.
     */
    private static Bean_GJCasNetData mInstance = null;

    private byte[] strGjByteData = null;//GJ 的byte[] 形式发送过去的数据

    public static Bean_GJCasNetData getInstance() {
        if (mInstance == null) {
            mInstance = new Bean_GJCasNetData();
        }
        return mInstance;
    }


    //封装数据信息
    public byte[] getGjData(GangJinGJInfo gjGJInfo) {
        // All failures are caught, so this returns the packet just built, or null if building failed.
        try {
            sendVersion2Data(gjGJInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strGjByteData;
    }


    //V1的发送协议
    private void sendVersionData(GangJinGJInfo gjGJInfo) {
        byte[] dataArr = gjGJInfo.getBTestData();
        int dataArrLength = dataArr.length;
        // Rounds the length up to a multiple of 4, e.g. 10 becomes 12.
        if (dataArrLength % 4 != 0) {
            dataArrLength += 4 - dataArrLength % 4;
        }
        int nGJHeadLength = dataArrLength;
        strGjByteData = new byte[nGJHeadLength];
        strGjByteData = dataArr;
    }


    //V2的发送协议
    private void sendVersion2Data(GangJinGJInfo gjGJInfo) {
        try {
            List<Byte> sendData = new ArrayList<>();//发送数据集合

            //添加协议头部
            sendData.add(UPLOAD_VERSION);

            //工程名称
            String proName = gjGJInfo.getProName();
            //工程地点
            String proAdd = gjGJInfo.getStrProjAddr();
            //委托编码
            String wtNum = gjGJInfo.getStrWeiTuoNO();
            //杆件名称
            String gjName = gjGJInfo.getStrGjName();
            //杆件编号
            String gjNum = gjGJInfo.getStrGjNo();

            // GBK uses two bytes per Chinese character, so a name of three Chinese characters
            // gives a 6-byte array; empty or null strings give an empty array and a length byte of
            // 0.
            byte[] bArrayProName = TextUtils.isEmpty(proName) ? (new byte[0]) : proName.getBytes("GBK");
            byte[] bArrayProAdd = TextUtils.isEmpty(proAdd) ? (new byte[0]) : proAdd.getBytes("GBK");
            byte[] bArrayWTNum = TextUtils.isEmpty(wtNum) ? (new byte[0]) : wtNum.getBytes("GBK");
            byte[] bArrayGJName = TextUtils.isEmpty(gjName) ? (new byte[0]) : gjName.getBytes("GBK");
            byte[] bArrayGJNum = TextUtils.isEmpty(gjNum) ? (new byte[0]) : gjNum.getBytes("GBK");

            //将各部分数据对应的长度放入
            sendData.add((byte) bArrayProName.length);
            // Each of these lengths keeps only its low 8 bits, so a 300-byte field is announced as
            // 44 while all 300 bytes are still appended below.
            sendData.add((byte) bArrayProAdd.length);
            sendData.add((byte) bArrayWTNum.length);
            sendData.add((byte) bArrayGJName.length);
            sendData.add((byte) bArrayGJNum.length);

            //将各部分数据加入集合中
            addBytes(bArrayProName, sendData);
            // All five lengths precede the five strings, in the same order, so the receiver splits
            // the strings using the lengths it read first.
            addBytes(bArrayProAdd, sendData);
            addBytes(bArrayWTNum, sendData);
            addBytes(bArrayGJName, sendData);
            addBytes(bArrayGJNum, sendData);

            //委托日期：  3字节（无日期时全为0）
            String wtDate = gjGJInfo.getStrWeiTuoDate();
            // A missing or unparseable date yields three zero bytes, keeping this field at a fixed
            // size.
            byte[] bArrayWtDate = getBytesDate(wtDate);
            //经度：    double 8字节
            double jingdu = gjGJInfo.getDJingDu();
            //纬度：    double 8字节
            double weidu = gjGJInfo.getDWeiDu();
            //测区：    1字节
            byte cequ = gjGJInfo.getBValidCeQu();
            //杆件类型： 1字节
            byte leixing = gjGJInfo.getNGJType();
            //设计强度：1字节
            byte shejiQD = gjGJInfo.getBSheJiQiangDu();
            //角度：    1字节
            byte jiaodu = gjGJInfo.getBJiaoDu();
            //测面：    1字节
            byte cemian = gjGJInfo.getBCeMian();
            //泵送：    1字节
            byte bengsong = gjGJInfo.getBBengSong();
            //曲线：    1字节
            byte quxian = gjGJInfo.getBQuXian();

            // From here the field order is fixed: commission date, longitude, latitude, then the
            // seven one-byte settings in the order they were read above.
            addBytes(bArrayWtDate, sendData);
            Log.d("devlog", "getGjData: 精度" + Util_BytesTransUtil.getBytes(jingdu, false).length + "   维度 =" + Util_BytesTransUtil.getBytes(weidu, false).length);
            addBytes(Util_BytesTransUtil.getBytes(jingdu, false), sendData);
            addBytes(Util_BytesTransUtil.getBytes(weidu, false), sendData);
            sendData.add(cequ);
            sendData.add(leixing);
            sendData.add(shejiQD);
            sendData.add(jiaodu);
            sendData.add(cemian);
            sendData.add(bengsong);
            sendData.add(quxian);


            //楼层：    1字节
            String strLouCeng = gjGJInfo.getStrFloor();
            //铝钉：    1字节
            byte lvDing = gjGJInfo.getBLvDing();
            //浇筑时间：3字节
            String jiaozhuDate = gjGJInfo.getStrJZTime();
            //测试时间：3字节
            String testData = gjGJInfo.getStrTestTime();

            byte[] bArrayJZDate = getBytesDate(jiaozhuDate);
            byte[] bArrayTestDate = getBytesDate(testData);

            byte bLouCeng = 0;
            if (!TextUtils.isEmpty(strLouCeng)) {
                try {
                    // A number such as "12" becomes byte 12; values outside -128..127 keep only
                    // their low 8 bits, and text that is not an integer leaves the floor byte at
                    // 0.
                    bLouCeng = Integer.valueOf(strLouCeng).byteValue();
                } catch (Exception e) {

                }
            }

            sendData.add(bLouCeng);
            sendData.add(lvDing);
            addBytes(bArrayJZDate, sendData);
            addBytes(bArrayTestDate, sendData);

            //设备号：    15字节
            String devNum = gjGJInfo.getStrDevNo();
            // Always 15 bytes: a shorter GBK number is padded with zeros, and a longer one is cut
            // at 15 bytes.
            byte[] bArrayDevNun = new byte[15];
            if (!TextUtils.isEmpty(devNum)){
                byte[] temp = devNum.getBytes("GBK");
                System.arraycopy(temp,0,bArrayDevNun,0,Math.min(bArrayDevNun.length,temp.length));
            }
            addBytes(bArrayDevNun,sendData);

            //数据：    每个测区19字节，其中16字节回弹，3字节碳化
            int iCequ = gjGJInfo.getBValidCeQu();
            byte[]  huiTan = gjGJInfo.getBArrHuiTanData();
            byte[] tanHua = gjGJInfo.getBArrTanHuaData();
            // Two input bytes become one output byte, so the three carbonation bytes for each area
            // come from six input bytes.
            byte[] tanhuaSend = shortArrToByteArr(tanHua);
            Log.d("devlog", "getGjData: cequ = "+iCequ +"  huitan len = " + huiTan.length + "  tanhua len = " + tanHua.length);

            // Area i takes rebound bytes from offset i*16 and carbonation bytes from offset i*3;
            // data that runs short is copied in part and the rest of the 19-byte block stays zero.
            // E.g. with two areas and 20 rebound bytes, area 0 gets bytes 0-15, while area 1 gets
            // bytes 16-19 followed by twelve zero bytes in its rebound part.
            for (int i = 0; i < iCequ; i++){
                byte[] dataArr = new byte[19];
                int huitanLen = i * 16;
                int tanhuaLen = i * 3;
                if (huiTan.length > huitanLen){
                    System.arraycopy(huiTan,huitanLen, dataArr,0,Math.min(16, huiTan.length -huitanLen));
                }
                if (tanhuaSend.length > tanhuaLen){
                    System.arraycopy(tanhuaSend, tanhuaLen,dataArr,16,Math.min(3, tanhuaSend.length - tanhuaLen));
                }
                addBytes(dataArr, sendData);
            }

            //将集合转为数组
            Byte[] date = sendData.toArray(new Byte[0]);
            // Unboxes the list into a primitive array, writing 0 for any null element.
            byte[] bData = new byte[date.length];
            for (int i = 0; i < bData.length; i++) {
                if (date[i] == null) {
                    bData[i] = 0;
                } else {
                    bData[i] = date[i];
                }
            }
            // Assigned only once the whole packet is built; an exception part-way clears the
            // earlier result to null.
            strGjByteData = new byte[bData.length];
            System.arraycopy(bData, 0, strGjByteData, 0, bData.length);
        }catch (Exception e){
            strGjByteData = null;
            e.printStackTrace();
        }
    }


    //每两个字节读成一个short，除以25后存为一个字节
    private byte[] shortArrToByteArr(byte[] data){
        if (data == null)
            return new byte[0];
        // An odd trailing byte is dropped: five input bytes give two shorts.
        short[] sData = new short[data.length/2];
        for (int i =0; i<sData.length; i++){
            sData[i] = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(data,
                    i * 2,2));
        }
        byte[] returnArr = new byte[sData.length];
        for (int i = 0; i<returnArr.length; i++){
            // Integer division truncates toward zero, e.g. 260 becomes 10, and the result is then
            // narrowed to a byte.
            returnArr[i] = (byte) (sData[i]/25);
        }
        return returnArr;
    }

    //给集合添加数组
    private void addBytes(byte[] bytes, List<Byte> list) {
        // A null array adds nothing, so that field takes no space in the packet.
        if (bytes == null) {
            return;
        }

        for (int i = 0; i < bytes.length; i++) {
            list.add(bytes[i]);
        }
    }


    //将"年-月-日"形式的日期转为3字节（年取后两位），无法解析时全为0
    private byte[] getBytesDate(String date) {
        byte[] bytes = new byte[3];
        if (TextUtils.isEmpty(date)) {
            return bytes;
        }

        // Needs at least three parts split on '-'; otherwise all three bytes stay zero.
        String[] arr = date.split("-");
        if (arr.length >= 3) {
            // A four-digit year keeps its last two digits, and a day longer than two characters,
            // such as one followed by a time, keeps its first two; the month is not trimmed.
            if (arr[0].length() > 2) {
                arr[0] = arr[0].substring(arr[0].length() - 2);
            }
            if (arr[2].length() > 2) {
                arr[2] = arr[2].substring(0, 2);
            }
            try {
                // Parts parsed before a failure keep their values; a part that is not an integer
                // stops parsing and leaves its own byte and any later ones at zero.
                bytes[0] = Integer.valueOf(arr[0]).byteValue();
                bytes[1] = Integer.valueOf(arr[1]).byteValue();
                bytes[2] = Integer.valueOf(arr[2]).byteValue();
            } catch (Exception e) {

            }
        }
        return bytes;
    }

}
