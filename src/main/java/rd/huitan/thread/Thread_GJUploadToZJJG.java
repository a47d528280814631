/*
 * Uploads each selected rebar member record as a JSON request, and blocks up to 20 seconds per
 * record for the reply. run fills a connection config from ServerInfo and then walks the list in
 * UpLoadGJ. For each record, uploadGJOp builds the request map with getGJUploadDataMap and posts
 * it. It then waits on this thread's monitor until an observer callback sets m_bUploadResult and
 * calls notifyWait. A success marks the record as status 2, saves it through DaoUtils and reports
 * true to the callback. The first failure reports false and ends the run.
 */
package rd.huitan.thread;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import rd.common.bean.ServerInfo;
import rd.common.db.DaoUtils;
import rd.common.uploadhttp.Util_NetWorks;
import rd.common.uploadsocket.ClasNetConfig;
import rd.common.uploadsocket.ClasNetOp;
import rd.huitan.bean.Bean_GJDataAnalyze;
import rd.huitan.bean.Bean_ZJJGGJ_UploadResult;
import rd.huitan.bean.Bean_ZJJG_GJUploadData;
import rd.huitan.bean.GangJinGJInfo;

public class Thread_GJUploadToZJJG extends Thread {

    private Context m_Context;
    private List<GangJinGJInfo> m_UpLoadDatalist;
    private ServerInfo m_ServerInfo;
    private String m_liuShuihao = "";
    /**
     * Outcome of the current record. The observer callbacks write it, and the loop reads it once
     * setWait returns.
     */
    private boolean m_bUploadResult = true;
    /**
     * Lets setWait skip the wait when the reply has already arrived before the wait begins.
     */
    private volatile boolean m_bReplied = false;
    /**
     * Static, so it is shared by every instance of this class. A close on any instance stops the
     * loop of whichever instance is running.
     */
    private static boolean bUploadThreadFinish = false;
    private UploadCallBack mUploadCallBackListener;
    private ClasNetConfig mNetcfg;
    private Gson mGson = new Gson();
    private DaoUtils m_DaoUtils;

    public Thread_GJUploadToZJJG(Context context, List<GangJinGJInfo> listGJ, ServerInfo serverInfo, String liuShuihao) {
        this.m_Context = context;
        this.m_UpLoadDatalist = listGJ;
        this.m_ServerInfo = serverInfo;
        this.m_liuShuihao = liuShuihao;
        m_DaoUtils = DaoUtils.getSingleTon();
    }


    public void setUploadCallBack(UploadCallBack uploadCallBackListener) {
        this.mUploadCallBackListener = uploadCallBackListener;
    }

    /**
     * Makes the loop skip the remaining records and also clears the static ClasNetOp.m_bRun. A
     * wait already in progress still runs until its reply or its 20 s timeout.
     */
    public void closeUploadThread() {
        bUploadThreadFinish = true;
        ClasNetOp.m_bRun = false;
    }


    @Override
    public void run() {
        super.run();
        try {
            // Reset here because the static flag may still be true from an earlier close.
            bUploadThreadFinish = false;
            mNetcfg = new ClasNetConfig();
            mNetcfg.IP = "203.0.113.10";
            mNetcfg.Port = 2234;
            mNetcfg.nServerType = 0;
            mNetcfg.strDbName = m_ServerInfo.getStrDbName().trim();
            mNetcfg.strUserName = m_ServerInfo.getStrUserName().trim();
            mNetcfg.strPwd = m_ServerInfo.getStrPwd();
            // Exceptions from the upload path are only printed, and the callback is not invoked
            // for them.
            UpLoadGJ();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records with bSelect false are skipped. Each successful record fires the callback with true.
     * The first failure fires it once with false and returns, leaving later records unsent. An
     * empty list fires nothing.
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
            // A close that happens during the wait drops this record's result: it is neither saved
            // nor reported.
            if (bUploadThreadFinish == true)
                continue;
            // On failure the record keeps bSelect true, so it stays selected for the next run.
            gangJinGJInfo.bSelect = true;
            if (m_bUploadResult == false) {
                if (this.mUploadCallBackListener != null)
                    mUploadCallBackListener.uploadResult(m_bUploadResult);
                return;
            }
            gangJinGJInfo.bSelect = false;
            // Status 2 is saved before the callback fires, so listeners see the stored state.
            gangJinGJInfo.setNUpLoadStatu(2);
            m_DaoUtils.updateGjGouJian(gangJinGJInfo);
            if (this.mUploadCallBackListener != null)
                mUploadCallBackListener.uploadResult(m_bUploadResult);
        }
    }

    public void uploadGJOp(GangJinGJInfo gangJinGJInfo) {
        HashMap<String, Object> UploadDataMap = getGJUploadDataMap(gangJinGJInfo);
        // Stays false when no reply comes within the wait.
        m_bUploadResult = false;
        // Cleared before the request so that a reply to this call, even one arriving before
        // setWait runs, is the one that ends the wait.
        m_bReplied = false;
        Util_NetWorks.uploadZJJGHTAndGJ(mGson.toJson(UploadDataMap), new Observer<Bean_ZJJGGJ_UploadResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_ZJJGGJ_UploadResult gploadYunGJResult) {
                if (gploadYunGJResult.isStatus())
                    m_bUploadResult = true;
                else
                    m_bUploadResult = false;
                // Wakes the upload thread blocked in setWait.
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                // Errors also signal the waiting thread, so a failed request does not hold the
                // loop for the full 20 s.
                m_bUploadResult = false;
                notifyWait();
            }

            @Override
            public void onComplete() {

            }
        });
        setWait();
    }

    /**
     * Returns a map with the keys Token, DetectionOrgId, SamplingSerialNumber, RctData and
     * RctList. Gson serializes it in uploadGJOp.
     */
    public HashMap<String, Object> getGJUploadDataMap(GangJinGJInfo gangJinGJInfo) {
        ReinforcementCoverTest concreteStrengthTest = new ReinforcementCoverTest();
        concreteStrengthTest.StructureNo = gangJinGJInfo.getStrGjNo();
        // A time longer than 10 characters that contains '-' keeps its first 10 characters with
        // the dashes removed, so "YYYY-MM-DD hh:mm" becomes "YYYYMMDD". Shorter or dash-free
        // values pass through unchanged.
        if (gangJinGJInfo.getStrTestTime().length() > 10 && gangJinGJInfo.getStrTestTime().contains("-")) {
            concreteStrengthTest.TestDate = gangJinGJInfo.getStrTestTime().substring(0, 10).replace("-", "");
        } else {
            concreteStrengthTest.TestDate = gangJinGJInfo.getStrTestTime();
        }
        concreteStrengthTest.Longitude = gangJinGJInfo.getDJingDu();
        concreteStrengthTest.Latitude = gangJinGJInfo.getDWeiDu();
        concreteStrengthTest.SpotCheckQty = gangJinGJInfo.getNGangJingNumber();
        concreteStrengthTest.StructureType = "w";
        concreteStrengthTest.TaskNo = m_liuShuihao;
        // The shared list is cleared first so that entries from the previous record do not carry
        // into this request's RctList.
        Bean_ZJJG_GJUploadData.getInstance().rctListClear();
        Bean_GJDataAnalyze.getInstance().analyzeGJData();
        GangJinGJInfo.setInstance(gangJinGJInfo);
        Bean_ZJJG_GJUploadData.getInstance().rctListAdd();
        HashMap<String, Object> PropertiesMap = new HashMap<>();
        PropertiesMap.put("Token", m_ServerInfo.getStrToken());
        PropertiesMap.put("DetectionOrgId", m_ServerInfo.getNUserID());
        PropertiesMap.put("SamplingSerialNumber", m_liuShuihao);
        PropertiesMap.put("RctData", concreteStrengthTest);
        PropertiesMap.put("RctList", Bean_ZJJG_GJUploadData.getInstance().getRctList());
        return PropertiesMap;
    }


    /**
     * Locks the same monitor as setWait, so setting m_bReplied and calling notify cannot fall
     * between setWait's check and its wait.
     */
    private void notifyWait() {
        synchronized (Thread_GJUploadToZJJG.this) {
            m_bReplied = true;
            notify();
        }
    }


    /**
     * Does nothing once the thread is closed. Otherwise it waits at most 20 000 ms (20 s) unless a
     * reply was already recorded. An interrupt is printed, and the method returns with whatever
     * result is set.
     */
    private void setWait() {
        if (bUploadThreadFinish == false) {
            synchronized (Thread_GJUploadToZJJG.this) {
                try {
                    if (!m_bReplied)
                        wait(20 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Gson writes these fields under their own names as the RctData object.
     */
    public class ReinforcementCoverTest {
        String StructureNo = "";
        String TestDate = "";
        Double Longitude = 0.0;
        Double Latitude = 0.0;
        int SpotCheckQty = 0;
        String StructureType = "";
        String TaskNo = "";
    }


    public class ReinforcementCoverDetail {
        String DefDiameter = "";
        String TestPointQty = "";
        String PointThick = "";
        String DistanceVal = "";
        String DiameterVal = "";
    }

}
