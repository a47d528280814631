/*
 * A single shared instance turns raw bytes from GangJinGJInfo into 16-byte records and pairs them
 * with caller-supplied double arrays to build Bean_HuiTanInfo entries. getCequData must run before
 * parseHT, because parseHT reads the cequData array it fills and returns early while that array is
 * null. The lists are handed out directly by the getters and replaced by the setters, so every
 * caller works on the same list objects.
 */
package rd.huitan.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import rd.huitan.bean.Bean_HuiTanInfo;
import rd.huitan.bean.Bean_HuiTanTanHuaInfo;
import rd.huitan.bean.GangJinGJInfo;

public class HTAndTHManager {
    private static HTAndTHManager INSTANCE = null;

    /**
     * Creates the instance on first call with no locking.
     */
    public static HTAndTHManager getINSTANCE() {
        if (INSTANCE == null) {
            INSTANCE = new HTAndTHManager();
        }
        return INSTANCE;
    }

    private HTAndTHManager() {
    }

    private List<Bean_HuiTanInfo> huiTanInfos = new ArrayList<>();
    private List<Bean_HuiTanTanHuaInfo> tanHuaInfos = new ArrayList<>();

    public List<Bean_HuiTanInfo> getHuiTanInfos() {
        return huiTanInfos;
    }

    public void setHuiTanInfos(List<Bean_HuiTanInfo> huiTanInfos) {
        this.huiTanInfos = huiTanInfos;
    }

    public List<Bean_HuiTanTanHuaInfo> getTanHuaInfos() {
        return tanHuaInfos;
    }

    public void setTanHuaInfos(List<Bean_HuiTanTanHuaInfo> tanHuaInfos) {
        this.tanHuaInfos = tanHuaInfos;
    }

    public byte[][] cequData;

    public byte[][] getCequData() {
        // bArrHuiTanData
        byte[] allData = GangJinGJInfo.getInstance().getBArrHuiTanData();
        // Bytes past the last full group of 16 are dropped: 50 bytes give 3 records covering bytes
        // 0 to 47. Each call rebuilds and replaces cequData.
        int len = allData.length/16;
        cequData = new byte[len][16];
        // 每16字节拆分为一组
        for (int i = 0; i < len; i ++){
            byte[] temp = new byte[16];
            System.arraycopy(allData,i*16,temp,0,16);
            cequData[i]=temp;
        }

        return cequData;
    }

    public byte[][] getTanHuaAvg() {
        byte[] allData = GangJinGJInfo.getInstance().getBArrTanHuaData();
        int len = allData.length/3;
        byte[] avgBuffer = new byte[len];
        for (int i = 0; i < len; i ++){
            byte[] temp = new byte[16];
            System.arraycopy(allData,i*16,temp,0,16);
            cequData[i]=temp;
        }

        return cequData;
    }

    public void parseHT( double[] ht, double[] cequQD, double[] jiaoduXZ, double[] cemianXZ) {
        if (ht == null) return;

        if (cequData == null)
            return;

        // 取最小
        int len = Math.min(ht.length, cequData.length);

        // Clearing first makes repeated calls replace the entries rather than append to them.
        huiTanInfos.clear();
        Log.d("ljh", "parseHT: "+ht.length+"    "+(cequQD == null ? 0 : cequQD.length));

        for (int i = 0; i < len; i++) {
            Bean_HuiTanInfo huiTanInfo = new Bean_HuiTanInfo();
            huiTanInfo.bArrHuiTan = cequData[i];

            huiTanInfo.fHTAvg = (float) ht[i];
            // Corrections stack: ht 30.0, jiaoduXZ -1.5 and cemianXZ 0.5 give fJiaoduXZ 28.5 and
            // fCemianXZ 29.0.
            huiTanInfo.fJiaoduXZ = (float) (huiTanInfo.fHTAvg + jiaoduXZ[i]);
            huiTanInfo.fCemianXZ = (float) (huiTanInfo.fJiaoduXZ + cemianXZ[i]);

            // cequQD is optional; entries past its length keep the bean's default fCeQuQiangDu.
            if ((cequQD != null) && i < cequQD.length) {
                huiTanInfo.fCeQuQiangDu =(float) cequQD[i];
            }
            huiTanInfos.add(huiTanInfo);
        }
    }

    public void parseTH(byte[] th) {

    }
}
