/*
 * Uploads each selected rebar member record into the table rd_data.rd_s225 through
 * ClasNetOp.UpLoadFile2Db. Each record produces one data row (nDataType 0) and up to two picture
 * rows (nDataType 1). run builds the connection config from the server_ip and server_port
 * preferences, with fixed defaults, and takes the database credentials from ServerInfo. The loop
 * reads m_bUploadResult right after each UpLoadFile2Db call, with no wait, so it acts on whatever
 * the listener has set by then. A success marks the record as status 2 and saves it. The first
 * failure reports false and stops.
 */
package rd.huitan.thread;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.Date;
import java.util.List;

import rd.common.bean.ServerInfo;
import rd.common.db.DaoUtils;
import rd.common.uploadsocket.ClasNetConfig;
import rd.common.uploadsocket.ClasNetOp;
import rd.common.uploadsocket.interfaceNetOpListener;
import rd.common.utils.Util_DateFormat;
import rd.common.utils.Util_File;
import rd.common.utils.Util_Sp;
import rd.huitan.bean.Bean_GJCasNetData;
import rd.huitan.bean.GangJinGJInfo;

public class Thread_GjUploadToRD extends Thread {

    private Context m_Context;
    private List<GangJinGJInfo> m_UpLoadDatalist;
    private final ServerInfo m_ServerInfo;
    private boolean m_bUploadResult = true;
    /**
     * Static and shared by every instance. closeUploadThread sets it, and run clears it.
     */
    private static boolean bUploadThreadFinish = false;
    private UploadCallBack mUploadCallBackListener;
    private ClasNetConfig mNetcfg;
    /**
     * Taken once per record, so the data row and its picture rows share the same upload time.
     */
    private String mStrUpLoadGJTime;
    private String mStrInsertSQL = "";
    private DaoUtils m_DaoUtils;

    public Thread_GjUploadToRD(Context context, List<GangJinGJInfo> listGJ, ServerInfo serverInfo) {
        this.m_Context = context;
        this.m_UpLoadDatalist = listGJ;
        this.m_ServerInfo = serverInfo;
        m_DaoUtils = DaoUtils.getSingleTon();
    }


    public void setUploadCallBack(UploadCallBack uploadCallBackListener) {
        this.mUploadCallBackListener = uploadCallBackListener;
    }

    public void closeUploadThread() {
        bUploadThreadFinish = true;
        ClasNetOp.m_bRun = false;
    }


    @Override
    public void run() {
        super.run();
        try {
            bUploadThreadFinish = false;
            mNetcfg = new ClasNetConfig();
            // The stored IP is used only when it is present and non-empty. Otherwise the fixed
            // address applies.
            if (Util_Sp.getSpString("server_ip") != null && Util_Sp.getSpString("server_ip").length() > 0) {
                mNetcfg.IP = Util_Sp.getSpString("server_ip");
            } else {
                mNetcfg.IP = "203.0.113.20";
            }
            // Falls back to port 12345 when no server_port preference is stored.
            mNetcfg.Port = Util_Sp.getSpInt("server_port", 12345);
            mNetcfg.nServerType = 0;
            mNetcfg.strDbName = m_ServerInfo.getStrDbName().trim();
            mNetcfg.strUserName = m_ServerInfo.getStrUserName().trim();
            mNetcfg.strPwd = m_ServerInfo.getStrPwd();
            UpLoadGJ();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the other upload threads. A record is reported and saved as status 2 only after
     * its data row and every picture row succeed. The first false result reports false once and
     * returns.
     */
    private void UpLoadGJ() {
        GangJinGJInfo gangJinGJInfo;
        m_bUploadResult = true;
        if (m_UpLoadDatalist.size() == 0) {
            m_bUploadResult = true;
        }
        for (int i = 0; i < m_UpLoadDatalist.size(); i++) {
            gangJinGJInfo = m_UpLoadDatalist.get(i);
            if (gangJinGJInfo.bSelect == false) {
                continue;
            }
            if (bUploadThreadFinish == true)
                continue;
            uploadGJOp(gangJinGJInfo);
            if (bUploadThreadFinish == true)
                continue;
            gangJinGJInfo.bSelect = true;
            if (m_bUploadResult == false) {
                if (this.mUploadCallBackListener != null)
                    mUploadCallBackListener.uploadResult(m_bUploadResult);
                return;
            }
            gangJinGJInfo.bSelect = false;
            gangJinGJInfo.setNUpLoadStatu(2);
            m_DaoUtils.updateGjGouJian(gangJinGJInfo);
            if (this.mUploadCallBackListener != null)
                mUploadCallBackListener.uploadResult(m_bUploadResult);
        }
    }

    /**
     * Sends the data row, then picture 1, then picture 2, stopping after the first failure.
     * mNetcfg.bData is the payload slot for each row, so it must be set before every uploadData
     * call. Picture 2's outcome is left in m_bUploadResult for the caller.
     */
    private void uploadGJOp(GangJinGJInfo GJInfo) {

        mStrUpLoadGJTime = Util_DateFormat.getInstance().dateFormat1(new Date());
        mNetcfg.bData = Bean_GJCasNetData.getInstance().getGjData(GJInfo);
        uploadData(GJInfo, 0);
        if (!m_bUploadResult)
            return;

        // A null or empty path skips that picture and keeps the previous row's result.
        if (GJInfo.getStrPicAdress1() != null
                && !GJInfo.getStrPicAdress1().equals("")) {
            final byte[] bArrGetArrPic1 = Util_File.getInstance().imageToByteArray(GJInfo.getStrPicAdress1());
            mNetcfg.bData = bArrGetArrPic1;
            uploadData(GJInfo, 1);
            if (!m_bUploadResult)
                return;
        }
        if (GJInfo.getStrPicAdress2() != null
                && !GJInfo.getStrPicAdress2().equals("")) {
            final byte[] bArrGetArrPic2 = Util_File.getInstance().imageToByteArray(GJInfo.getStrPicAdress2());
            mNetcfg.bData = bArrGetArrPic2;
            uploadData(GJInfo, 1);
        }
    }

    // Doubles single quotes so a value cannot break out of its SQL string literal
    private static String escapeSql(String value) {
        // For example, a'b becomes a''b.
        return value.replace("'", "''");
    }

    /**
     * Builds the INSERT with five trimmed and escaped text values. The upload time and nDataType
     * are written unescaped because they are produced here. bGJData is the "?" placeholder, while
     * the bytes travel in mNetcfg.bData. A null field throws, and run catches it.
     */
    private void uploadData(GangJinGJInfo htGJInfo, int nDataType) {
        mStrInsertSQL = "INSERT INTO rd_data.rd_s225 " +
                "(strDevNO,strProjName,strTaskNO,strGJNO,strTestTime,strUpTime,nDataType,bGJData) " +
                "VALUES ( '"
                + escapeSql(htGJInfo.getStrDevNo().trim()) + "','"
                + escapeSql(htGJInfo.getProName().trim()) + "','"
                + escapeSql(htGJInfo.getStrWeiTuoNO().trim()) + "','"
                + escapeSql(htGJInfo.getStrGjNo().trim()) + "','"
                + escapeSql(htGJInfo.getStrTestTime().trim()) + "','"
                + mStrUpLoadGJTime + "','"
                + nDataType + "',"
                + "?"
                + ")";
        Log.d("upload", "uploadData: mStrInsertSQL =  " + mStrInsertSQL);
        ClasNetOp.UpLoadFile2Db(mNetcfg, mStrInsertSQL, new interfaceNetOpListener() {
            @Override
            public void onSuccess() {
                m_bUploadResult = true;
            }

            @Override
            public void onLoading(long total, long current) {

            }

            @Override
            public void onFailure(String strErr) {
                if (!TextUtils.isEmpty(strErr)) {
                    // Only an exact "ERR17" marks the record as status 2 and saves it, when it is
                    // not already status 2. The result is still set to false below, so the loop
                    // stops.
                    if (strErr.equals("ERR17")) {
                        if (htGJInfo.getNUpLoadStatu() != 2) {
                            Log.d("abc", "onFailure: " + strErr);
                            htGJInfo.setNUpLoadStatu(2);
                            DaoUtils.getSingleTon().updateGjGouJian(htGJInfo);
                        }
                    }
                }
                m_bUploadResult = false;
            }
        });
    }
}
