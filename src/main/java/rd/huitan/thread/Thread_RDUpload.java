/*
 * Uploads each selected rebar member record into rd_data.rd_s225 through ClasNetOp.UpLoadFile2Db,
 * as one data row plus up to two picture rows. run takes the host, port, database and account from
 * ServiceInfoTask's RD server details, then walks the list in UpLoadGJ. After each UpLoadFile2Db
 * call the loop reads m_bUploadResult, which the listener sets. A success saves the record as
 * status 2 and reports true. The first failure reports false and stops. An exception anywhere in
 * run is also reported as false through the callback.
 */
package rd.huitan.thread;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.Date;
import java.util.List;

import rd.common.db.DaoUtils;
import rd.common.uploadsocket.ClasNetConfig;
import rd.common.uploadsocket.ClasNetOp;
import rd.common.uploadsocket.interfaceNetOpListener;
import rd.common.utils.Util_DateFormat;
import rd.common.utils.Util_File;
import rd.common.utils.Util_Sp;
import rd.huitan.bean.Bean_GJCasNetData;
import rd.huitan.bean.GangJinGJInfo;
import rd.huitan.bean.ServerInfo;
import rd.huitan.task.ServiceInfoTask;

public class Thread_RDUpload extends Thread {

    private Context m_Context;
    private List<GangJinGJInfo> m_UpLoadDatalist;
    private boolean m_bUploadResult = true;
    /**
     * Static and shared by every instance. closeUploadThread sets it, and run clears it at start.
     */
    private static boolean bUploadThreadFinish = false;
    private UploadCallBack mUploadCallBackListener;
    private ClasNetConfig mNetcfg;
    /**
     * Set once per record so that all of its rows carry the same upload time.
     */
    private String mStrUpLoadGJTime;
    private String mStrInsertSQL = "";
    private DaoUtils m_DaoUtils;

    public Thread_RDUpload(Context context, List<GangJinGJInfo> listGJ) {
        this.m_Context = context;
        this.m_UpLoadDatalist = listGJ;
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
            ServerInfo.ServerDetail serverDetail = ServiceInfoTask.getInstance().getRDServerDetail();
            // The preference port applies only when no server details exist. Otherwise it is
            // overwritten below.
            mNetcfg.Port = Util_Sp.getSpInt("server_port", 12345);
            mNetcfg.nServerType = 0;
            if (serverDetail != null) {
                // A port "8080" parses to 8080. A null or non-numeric port such as "abc" leaves
                // the default 12345.
                int port = 12345;
                if (serverDetail.getPort() != null) {
                    try {
                        port = Integer.parseInt(serverDetail.getPort());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Without server details, the IP and credentials keep ClasNetConfig's initial
                // values.
                mNetcfg.IP = serverDetail.getIP();
                mNetcfg.Port = port;
                mNetcfg.strDbName = serverDetail.getDbName();
                mNetcfg.strUserName = serverDetail.getAccount();
                mNetcfg.strPwd = serverDetail.getPwd();
            }
            UpLoadGJ();
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike a normal failure, the run ends here without marking any record.
            m_bUploadResult = false;
            if (this.mUploadCallBackListener != null)
                mUploadCallBackListener.uploadResult(false);
        }
    }

    /**
     * Skips records with bSelect false. Each success fires the callback with true. The first
     * failure fires it once with false and returns. An empty list fires nothing.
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
            // On failure the record stays selected for a later run.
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
     * Sends the data row (type 0) and then each non-empty picture (type 1), stopping after the
     * first failure. mNetcfg.bData must hold each row's bytes before its uploadData call.
     */
    private void uploadGJOp(GangJinGJInfo GJInfo) {

        mStrUpLoadGJTime = Util_DateFormat.getInstance().dateFormat1(new Date());
        mNetcfg.bData = Bean_GJCasNetData.getInstance().getGjData(GJInfo);
        uploadData(GJInfo, 0);
        if (!m_bUploadResult)
            return;

        if (GJInfo.getStrPicAdress1() != null
                && !GJInfo.getStrPicAdress1().equals("")) {
            final byte[] bArrGetArrPic1 = Util_File.getInstance().imageToByteArray(GJInfo.getStrPicAdress1());
            mNetcfg.bData = bArrGetArrPic1;
            uploadData(GJInfo, 1);
            if (!m_bUploadResult)
                return;
        }
        // Picture 2's result is left for the caller to read.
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
     * Text fields are trimmed, then escaped. The upload time and type are inserted directly, and
     * the blob column uses the "?" placeholder while the bytes go in mNetcfg.bData.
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
                    // Matches any message that starts with ERR17, for example "ERR17 ..." as well
                    // as "ERR17". It saves the record as status 2 once, but the result still
                    // becomes false.
                    if (strErr.startsWith("ERR17")) {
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
