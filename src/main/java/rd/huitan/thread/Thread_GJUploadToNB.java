/*
 * Uploads selected rebar test components to a remote service on its own thread, one component at a
 * time. For each selected item, run builds a head JSON with pictures and task fields through
 * initGJHeadJson, sends it, and blocks in setUploadWait until the network callback calls
 * notifyGetDataWaitSync or 60 seconds pass. If the head is accepted, initGJDataJson turns the raw
 * test bytes into data records that are sent and awaited the same way, and the item is then marked
 * uploaded in the database. Callers pause the loop with bUploadThreadStop and notifyUpdateThread,
 * and end it with closeUploadThread.
 */
package rd.huitan.thread;

import android.content.Context;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rd.common.bean.ServerInfo;
import rd.common.db.DaoUtils;
import rd.common.uploadhttp.Util_NetWorks;
import rd.common.uploadsocket.ClasNetConfig;
import rd.common.uploadsocket.ClasNetOp;
import rd.common.utils.Util_BitmapUtils;
import rd.common.utils.Util_DateFormat;
import rd.huitan.bean.Bean_GJYunRenWu;
import rd.huitan.bean.Bean_UpLoad_NBGJEnd;
import rd.huitan.bean.Bean_UpLoad_NBGJHead;
import rd.huitan.bean.Bean_UpLoad_NBGJInfo;
import rd.huitan.bean.Bean_UpLoad_NBGJResult;
import rd.huitan.bean.GangJinGJInfo;
import rd.huitan.constant.Const_TestPara;

/**
 * 钢筋构件上传线程
 */

public class Thread_GJUploadToNB extends Thread {
    public volatile boolean bUploadThreadFinish = false;   //上传线程是否完标志
    public volatile boolean bUploadThreadStop = false;   //上传线程是否需要挂起
    /**
     * Set by notifyUpdateThread so that a wake-up sent before waitWakeUp starts waiting is not
     * lost; it is cleared once consumed, or by stopThread when no pause is requested.
     */
    private boolean mbWakeUpPending = false;   // guarded by mObjectSysc
    /**
     * Set by notifyGetDataWaitSync so that a network callback that arrives before setUploadWait
     * starts waiting still releases it; setUploadWait clears it after each wait.
     */
    private boolean mbGetDataNotified = false;   // guarded by m_GetDataWaitSync
    private int m_m_nSuccessProjNum = 1;     //成功上傳的工程个数
    private List<GangJinGJInfo> m_UpLoadYunGjDataList;
    private Context m_Context;
    private DaoUtils m_GjDaoUtils;
    private Bean_UpLoad_NBGJHead mUploadYunGJHead; //钢筋上传头
    private UploadCallBack mUploadCallBackListener;
    /**
     * Pads the component index to at least four digits in the head serial, e.g. 7 becomes "0007"
     * and 12345 stays "12345".
     */
    private DecimalFormat mDs = new DecimalFormat("0000");
    private String mStrLsh;
    /**
     * Serial returned by the service mapped to the number of data records sent for it; the
     * insertion order of LinkedHashMap makes the end records go out in upload order, and a
     * repeated serial overwrites the earlier count.
     */
    private Map<String, Integer> mLshDataNum = new LinkedHashMap<>();     //已上传构件的流水号及其数据条数
    private Bean_GJYunRenWu.DataBean dataBean;
    /**
     * Written into the item's bSelect after a successful upload; it starts true for each component
     * and becomes false once any data record gets a response.
     */
    private boolean mbGjSelect = true;
    Object mObjectSysc = new Object();
    /**
     * Indexed in data-type order 16, 17, 18, 19 and 22, both for the head's jy_smlx and for each
     * data record's jy_clms, apart from the grid Y record.
     */
    public static final String[] GY_TEST_TYPE_DINGZHI = {"厚度扫描", "网格扫描", "剖面扫描", "精细扫描", "JGJ扫描"};
    private ClasNetConfig mNetcfg;

    private Message m_Msg;
    Object m_GetDataWaitSync = new Object();
    /**
     * Written by the head callback and read by the upload thread only after setUploadWait returns.
     */
    private boolean mnUpLoadGjHeadResult;
    /**
     * Written by each data-record callback; the loop reads it after every wait to decide whether
     * to send the next record or retry the component.
     */
    private boolean mnUpLoadGjResult;

    /**
     * The list is kept by reference: run reads each item's selection flag and changes its bSelect
     * and upload status in place.
     */
    public Thread_GJUploadToNB(List<GangJinGJInfo> upLoadYunGjDataList, Bean_GJYunRenWu.DataBean dataBean, Context con) {
        m_UpLoadYunGjDataList = upLoadYunGjDataList;
        m_Context = con;
        this.dataBean = dataBean;

        m_GjDaoUtils = DaoUtils.getSingleTon();
    }

    public void setUploadCallBack(UploadCallBack uploadCallBackListener) {
        this.mUploadCallBackListener = uploadCallBackListener;
    }

    public void run() {
        super.run();

        try {

            bUploadThreadFinish = false;
            // Set at the start of the run; closeUploadThread clears it again.
            ClasNetOp.m_bRun = true;
            List<GangJinGJInfo> gjYunGJInfoList = m_UpLoadYunGjDataList;
            Gson gson = new Gson();
            // The loop also ends as soon as closeUploadThread or the catch block sets
            // bUploadThreadFinish.
            for (int j = 0; j < gjYunGJInfoList.size() && !bUploadThreadFinish; j++) {

                // Checks for a requested pause before each component is handled.
                stopThread();
                GangJinGJInfo gjYunGJInfo = gjYunGJInfoList.get(j);
                if (gjYunGJInfo.getBSelect() && !bUploadThreadFinish) {

                    //如果该工程被选中，进行上传
                    int nImageNum = 0;
                    mbGjSelect = true;
                    // Only non-empty picture paths are counted, so strPic has zero, one or two
                    // entries, and a single picture is taken from whichever path is set.
                    if (gjYunGJInfo.getStrPicAdress1() != null && !gjYunGJInfo.getStrPicAdress1().equals("")) {
                        nImageNum++;
                    }
                    if (gjYunGJInfo.getStrPicAdress2() != null && !gjYunGJInfo.getStrPicAdress2().equals("")) {
                        nImageNum++;
                    }
                    String[] strPic = new String[nImageNum];
                    if (nImageNum == 1) {
                        strPic[0] = Util_BitmapUtils.convertIconToString(gjYunGJInfo.getStrPicAdress1() != null && !gjYunGJInfo.getStrPicAdress1().equals("") ? gjYunGJInfo.getStrPicAdress1() : gjYunGJInfo.getStrPicAdress2());

                    }
                    if (nImageNum == 2) {
                        strPic[0] = Util_BitmapUtils.convertIconToString(gjYunGJInfo.getStrPicAdress1());
                        strPic[1] = Util_BitmapUtils.convertIconToString(gjYunGJInfo.getStrPicAdress2());
                    }
                    mUploadYunGJHead = new Bean_UpLoad_NBGJHead();

                    // Besides returning the JSON, this stores a locally built serial in mStrLsh;
                    // the head callback then overwrites mStrLsh before any data record reads it.
                    String strGJHeadJson = this.initGJHeadJson(this.mUploadYunGJHead, gjYunGJInfo, dataBean, gson, j, strPic);

                    stopThread();

                    Util_NetWorks.uploadYunGJStart(strGJHeadJson, new Observer<Bean_UpLoad_NBGJResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Bean_UpLoad_NBGJResult gploadYunGJResult) {
                            // A refused start carries no serial.
                            mnUpLoadGjHeadResult = gploadYunGJResult.success;
                            // On success the serial issued by the service replaces the local one,
                            // so the data records and the end record both carry the service's
                            // serial.
                            mStrLsh = mnUpLoadGjHeadResult ? gploadYunGJResult.data.jy_lsh : "";
                            notifyGetDataWaitSync();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("doUpLoad", "Exception======" + e.toString());
                            mStrLsh = "";
                            mnUpLoadGjHeadResult = false;
                            notifyGetDataWaitSync();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

                    // Blocks until onNext or onError calls notifyGetDataWaitSync, or for at most
                    // 60 seconds; after a timeout the head result from the previous component is
                    // still in the field.
                    this.setUploadWait();


                    stopThread();

                    if (!bUploadThreadFinish) {
                        if (mnUpLoadGjHeadResult) {
                            // Built after the head response because every data record copies
                            // mStrLsh.
                            ArrayList<String> strGJDataJson = this.initGJDataJson(gjYunGJInfo, gson);


                            // Each data record is awaited before the next is sent, and the loop
                            // stops at the first failed record.
                            for (int k = 0; k < strGJDataJson.size() && !bUploadThreadFinish; k++) {
                                stopThread();
                                Util_NetWorks.uploadYunGJData(strGJDataJson.get(k), new Observer<Bean_UpLoad_NBGJResult>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(Bean_UpLoad_NBGJResult value) {
                                        // Any response, even a refusal, clears the flag that is
                                        // later written into the item's bSelect.
                                        mbGjSelect = false;
                                        mnUpLoadGjResult = value.success;
                                        notifyGetDataWaitSync();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        mnUpLoadGjResult = false;
                                        notifyGetDataWaitSync();
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                                this.setUploadWait();
                                // A refused record stops this component's data loop; the check
                                // after the loop then schedules a retry of the whole component.
                                if (!mnUpLoadGjResult) {
                                    break;
                                }
                            }


                            stopThread();
                            if (!bUploadThreadFinish) {
                                if (!mnUpLoadGjResult) {

                                    if (mUploadCallBackListener != null) {
                                        mUploadCallBackListener.uploadResult(mnUpLoadGjResult);
                                    }

                                    //不成功继续上传
                                    this.setUploadWait();

                                    // Decrementing j cancels the loop's increment, so the same
                                    // component is retried, with a fresh head and a new serial,
                                    // until it succeeds or the thread is closed.
                                    j--;
                                    continue;
                                } else {
                                    // Status 2 and the selection flag are saved to the database,
                                    // and the serial with its record count is kept for the end
                                    // records sent after the loop.
                                    gjYunGJInfo.bSelect = mbGjSelect;
                                    gjYunGJInfo.setNUpLoadStatu(2);
                                    DaoUtils.getSingleTon().updateGjGouJian(gjYunGJInfo);
                                    mLshDataNum.put(mStrLsh, strGJDataJson.size());

                                    if (mUploadCallBackListener != null) {
                                        mUploadCallBackListener.uploadResult(mnUpLoadGjResult);
                                    }
                                }
                            }

                        } else {

                            if (mUploadCallBackListener != null) {
                                mUploadCallBackListener.uploadResult(false);
                            }

                            // As in the data-failure branch, this waits up to 60 seconds and then
                            // retries the same component.
                            this.setUploadWait();
                            j--;
                            continue;
                        }
                    }
                }
            }

            // The end records are sent after the loop, even after closeUploadThread: one for each
            // component uploaded in this run, with its serial and its number of data records. Their
            // results are not awaited.
            for (Map.Entry<String, Integer> lsh : mLshDataNum.entrySet()) {
                Bean_UpLoad_NBGJEnd mGJUpdateEnd = new Bean_UpLoad_NBGJEnd();

                // Each end record carries the current token, the component's serial and the number
                // of data records that were built for it.
                mGJUpdateEnd.token = ServerInfo.getInstance().getStrToken();

                mGJUpdateEnd.jy_lsh = lsh.getKey();
                mGJUpdateEnd.jy_sjzs = lsh.getValue();
                String strEndUpdate = gson.toJson(mGJUpdateEnd);

                Util_NetWorks.uploadYunGJEnd(strEndUpdate, new Observer<Bean_UpLoad_NBGJResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bean_UpLoad_NBGJResult value) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
            // An exception anywhere in the loop ends the run at once and skips the end records,
            // because they are inside the same try block; the listener gets a single false.
            bUploadThreadFinish = true;
            if (mUploadCallBackListener != null) {
                mUploadCallBackListener.uploadResult(false);
            }
        }
    }

    private void stopThread() {
        // A pause takes effect only while the thread has not been closed, so closeUploadThread is
        // never held up by a pending pause.
        if (bUploadThreadStop) {
            if (!bUploadThreadFinish) {
                this.waitWakeUp();
            }
        } else {
            synchronized (mObjectSysc) {
                // With no pause requested, a wake-up left over from an earlier notifyUpdateThread
                // is discarded, so it cannot cut short a later pause.
                mbWakeUpPending = false;
            }
        }
    }


    //唤醒挂起的上传线程
    public void notifyUpdateThread() {
        synchronized (mObjectSysc) {
            mbWakeUpPending = true;
            // notifyAll, together with the pending flag, lets the waiting loop in waitWakeUp see
            // the wake-up whether it is already waiting or about to wait.
            mObjectSysc.notifyAll();
        }
    }

    //上传线程挂起
    private void waitWakeUp() {
        synchronized (mObjectSysc) {
            try {
                // The loop ends when the pause flag is cleared, the thread is closed, or a wake-up
                // is pending; it also guards against spurious wake-ups.
                while (bUploadThreadStop && !bUploadThreadFinish && !mbWakeUpPending) {
                    mObjectSysc.wait();
                }
            } catch (InterruptedException e) {
                // An interrupt ends the pause early, and the thread then carries on with the
                // upload.
                e.printStackTrace();
            }
            // Consuming the wake-up means each notifyUpdateThread releases at most one pause.
            mbWakeUpPending = false;
        }
    }


    private void setUploadWait() {
        // Once the thread is closed this returns at once, so the loops can finish without waiting
        // on a network callback.
        if (!bUploadThreadFinish) {
            synchronized (m_GetDataWaitSync) {
                try {
                    if (!mbGetDataNotified) {
                        // A single timed wait with no loop: a spurious wake-up or the 60-second
                        // timeout also returns, and run then reads whatever result fields the
                        // callbacks have set so far.
                        m_GetDataWaitSync.wait(60000);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mbGetDataNotified = false;
            }
        }
    }

    public void notifyGetDataWaitSync() {
        synchronized (m_GetDataWaitSync) {
            mbGetDataNotified = true;
            // notify is enough because only the upload thread waits on this lock.
            m_GetDataWaitSync.notify();
        }
    }

    /**
     * Fills the head bean from the task record and the component, then serialises it with Gson.
     */
    private String initGJHeadJson(Bean_UpLoad_NBGJHead mGJHead, GangJinGJInfo gjYunGJInfo, Bean_GJYunRenWu.DataBean dataBean, Gson gson, int j, String[] strPic) {
        mGJHead.token = ServerInfo.getInstance().getStrToken();
        // Serial is the task number followed by the current year-month and the padded index, e.g.
        // task "A" with j = 7 gives "A" + year-month + "0007".
        mGJHead.jy_lsh = dataBean.getJy_rwbh() + new SimpleDateFormat("yyyy-MM").format(new Date()) + mDs.format(j);
        mStrLsh = mGJHead.jy_lsh;
        mGJHead.jy_rwbh = dataBean.getJy_rwbh();
        mGJHead.jy_ypbh = dataBean.getJy_ypbh();
        mGJHead.jy_jgbw = dataBean.getJy_jgbw();
        mGJHead.jy_sbxlh = gjYunGJInfo.getStrDevNo();
        // The stored test time is parsed with the pattern "yy-MM-dd HH:mm:ss".
        mGJHead.jy_jcsj = Util_DateFormat.stringToLong(gjYunGJInfo.getStrTestTime(), "yy-MM-dd HH:mm:ss");
        mGJHead.jy_jccs = dataBean.getJy_jccs();
        // For any data type other than the five listed, jy_smlx is left unset.
        if (gjYunGJInfo.getNDataType() == 16) { //厚度扫描
            mGJHead.jy_smlx = GY_TEST_TYPE_DINGZHI[0];
        } else if (gjYunGJInfo.getNDataType() == 17) { //网格扫描
            mGJHead.jy_smlx = GY_TEST_TYPE_DINGZHI[1];
        } else if (gjYunGJInfo.getNDataType() == 18) { //剖面扫描
            mGJHead.jy_smlx = GY_TEST_TYPE_DINGZHI[2];
        } else if (gjYunGJInfo.getNDataType() == 19) { //精细扫描
            mGJHead.jy_smlx = GY_TEST_TYPE_DINGZHI[3];
        } else if (gjYunGJInfo.getNDataType() == 22) { //JGJ扫描
            mGJHead.jy_smlx = GY_TEST_TYPE_DINGZHI[4];
        }
        mGJHead.jy_sjzjx = gjYunGJInfo.getNZhiJing1();
        mGJHead.jy_sjhdx = gjYunGJInfo.getNXShejiHouDu();
        mGJHead.jy_sjzjy = gjYunGJInfo.getNZhiJing2();
        mGJHead.jy_sjhdy = gjYunGJInfo.getNYShejiHouDu();
        // The component type indexes GJ_TYPE directly; an index outside the array throws, and
        // run's catch block then stops the thread.
        mGJHead.jy_gjlx = Const_TestPara.GJ_TYPE[gjYunGJInfo.getNGJType()];
        mGJHead.jy_xczp = strPic;
        mGJHead.jy_jd = 0.0f;
        mGJHead.jy_wd = 0.0f;
        return gson.toJson(mGJHead);
    }

    //将数据解析成json
    private ArrayList<String> initGJDataJson(GangJinGJInfo gjYunGJInfo, Gson gson) {
        // Returns one JSON string per record: one for types 16, 18, 19 and 22, one or two for grid
        // data (one per axis that has samples), and none for any other type.
        ArrayList<String> strJsonList = new ArrayList<>();
        byte[] mAllbData = gjYunGJInfo.getBTestData();
        int mnDataType = gjYunGJInfo.getNDataType();
        List<short[]> listDataX = new ArrayList<>();
        List<short[]> listDataY = new ArrayList<>();
        int i;
        short[] msData = null;

        if (mnDataType == 16) { //厚度扫描
            strJsonList.add(hdAndPmToJson(gjYunGJInfo, gson, mAllbData, listDataX, listDataY, msData, GY_TEST_TYPE_DINGZHI[0]));
        } else if (mnDataType == 17) { //网格数据
            int mnDataLength = 4;

            listDataX.clear();
            listDataY.clear();

            for (i = 0; i < mAllbData.length; i++) {


                // Bytes are grouped in fours; a group is kept only once its fourth byte arrives,
                // so a trailing partial group is dropped.
                if (i % mnDataLength == 0) {
                    msData = new short[mnDataLength];
                }
                msData[i % msData.length] = (short) mAllbData[i];

                if ((i % msData.length) == msData.length - 1) {
                    // The third byte of a group decides the axis: 1 goes to the X list, any other
                    // value to Y.
                    if (msData[2] == 1) {
                        listDataX.add(msData);
                    } else {
                        listDataY.add(msData);
                    }
                }
            }

            if (listDataX.size() > 0) {
                short[] sArrHouDuValX = new short[listDataX.size()];
                short[] sArrHouDuPosX = new short[listDataX.size()];
                int[] nArrXinHaoX = new int[listDataX.size()];
                float[] fArrSheJiZhiJingX = new float[listDataX.size()];

                for (short m = 0; m < sArrHouDuValX.length; m++) {
                    sArrHouDuValX[m] = listDataX.get(m)[3];
                    nArrXinHaoX[m] = sArrHouDuValX[m];
                    // Position is the first two bytes read as an unsigned big-endian value and
                    // doubled, e.g. bytes 0x01 and 0xC8 give (256 + 200) * 2 = 912; the masks undo
                    // the sign extension of the byte-to-short casts.
                    sArrHouDuPosX[m] = (short) (((((listDataX.get(m)[0]) << 8) & 0xFF00) + (listDataX.get(m)[1] & 0xFF)) * 2);
                    // The X record uses the first diameter and the Y record uses the second.
                    fArrSheJiZhiJingX[m] = gjYunGJInfo.getNZhiJing1();
                }

                Bean_UpLoad_NBGJInfo mGJData = new Bean_UpLoad_NBGJInfo();
                mGJData.token = ServerInfo.getInstance().getStrToken();
                mGJData.jy_lsh = mStrLsh;

                mGJData.jy_xmfx = "X";
                mGJData.jy_clms = GY_TEST_TYPE_DINGZHI[1];

                mGJData.jy_wyhdsj_dqwz = sArrHouDuPosX;
                mGJData.jy_zjsj_dqzj = fArrSheJiZhiJingX;
                mGJData.jy_wyhdsj_dqhd = sArrHouDuValX;

                mGJData.jy_xhsj_dqwz = sArrHouDuPosX;
                mGJData.jy_xhsj_dqxh = nArrXinHaoX;

                strJsonList.add(gson.toJson(mGJData));
            }

            if (listDataY.size() > 0) {
                short[] sArrHouDuValY = new short[listDataY.size()];
                short[] sArrHouDuPosY = new short[listDataY.size()];
                int[] nArrXinHaoY = new int[listDataY.size()];
                float[] fArrSheJiZhiJingY = new float[listDataY.size()];

                for (short m = 0; m < sArrHouDuValY.length; m++) {
                    sArrHouDuValY[m] = listDataY.get(m)[3];
                    nArrXinHaoY[m] = sArrHouDuValY[m];
                    sArrHouDuPosY[m] = (short) (((((listDataY.get(m)[0]) << 8) & 0xFF00) + (listDataY.get(m)[1] & 0xFF)) * 2);
                    fArrSheJiZhiJingY[m] = gjYunGJInfo.getNZhiJing2();
                }


                Bean_UpLoad_NBGJInfo mGJData = new Bean_UpLoad_NBGJInfo();
                mGJData.token = ServerInfo.getInstance().getStrToken();
                mGJData.jy_lsh = mStrLsh;

                mGJData.jy_xmfx = "Y";
                // The Y record's jy_clms is "WG", whereas the X record uses the name from
                // GY_TEST_TYPE_DINGZHI.
                mGJData.jy_clms = "WG";

                mGJData.jy_wyhdsj_dqwz = sArrHouDuPosY;
                mGJData.jy_zjsj_dqzj = fArrSheJiZhiJingY;
                mGJData.jy_wyhdsj_dqhd = sArrHouDuValY;

                mGJData.jy_xhsj_dqwz = sArrHouDuPosY;
                mGJData.jy_xhsj_dqxh = nArrXinHaoY;

                strJsonList.add(gson.toJson(mGJData));
            }

        } else if (mnDataType == 18) { //剖面扫描

            strJsonList.add(hdAndPmToJson(gjYunGJInfo, gson, mAllbData, listDataX, listDataY, msData, GY_TEST_TYPE_DINGZHI[2]));

        } else if (mnDataType == 19) { //精细扫描
            int mnDataLength = 2;

            listDataX.clear();
            listDataY.clear();
            // One signal slot per byte pair, e.g. 6 bytes give 3 slots; with an odd length the
            // last byte has no slot and is ignored.
            int[] nArrXinHaoX = new int[mAllbData.length / mnDataLength];
            short[] nArrXinHaoValX = new short[mAllbData.length / mnDataLength];

            for (i = 0; i < mAllbData.length; i++) {
                if (i % mnDataLength == 0) {
                    msData = new short[mnDataLength];
                } else {
                    // The second byte of each pair is the signal, and its position is stored as i
                    // + 1, so the pairs at indices 1, 3 and 5 get positions 2, 4 and 6.
                    nArrXinHaoX[i / 2] = mAllbData[i];
                    nArrXinHaoValX[i / 2] = (short) (i + 1);
                }
                msData[i % msData.length] = (short) mAllbData[i];

                if ((i % msData.length) == msData.length - 1) {
                    // Only pairs whose first byte is positive go into the thickness arrays, and
                    // their second element is replaced by the position, e.g. bytes (10, 3) at
                    // indices 2 and 3 become {10, 4}.
                    if (msData[0] > 0) {
                        msData[1] = (short) (i + 1);
                        listDataX.add(msData);
                    }
                }
            }

            short[] sArrHouDuValX = new short[listDataX.size()];
            short[] sArrHouDuPosX = new short[listDataX.size()];
            float[] fArrSheJiZhiJingX = new float[listDataX.size()];

            for (i = 0; i < sArrHouDuValX.length; i++) {
                sArrHouDuValX[i] = listDataX.get(i)[0];
                sArrHouDuPosX[i] = listDataX.get(i)[1];
                fArrSheJiZhiJingX[i] = gjYunGJInfo.getNZhiJing1();
            }

            Bean_UpLoad_NBGJInfo mGJData = new Bean_UpLoad_NBGJInfo();
            mGJData.token = ServerInfo.getInstance().getStrToken();
            mGJData.jy_lsh = mStrLsh;

            mGJData.jy_xmfx = "X";
            mGJData.jy_clms = GY_TEST_TYPE_DINGZHI[3];

            mGJData.jy_wyhdsj_dqwz = sArrHouDuPosX;
            mGJData.jy_zjsj_dqzj = fArrSheJiZhiJingX;
            mGJData.jy_wyhdsj_dqhd = sArrHouDuValX;
            // The signal arrays cover every pair, while the thickness arrays cover only the pairs
            // kept above, so the two arrays may differ in length.
            mGJData.jy_xhsj_dqwz = nArrXinHaoValX;
            mGJData.jy_xhsj_dqxh = nArrXinHaoX;

            strJsonList.add(gson.toJson(mGJData));

        } else if (mnDataType == 22) { //JGJ扫描
            int mnDataLength = 3;

            listDataX.clear();
            listDataY.clear();

            for (i = 0; i < mAllbData.length; i++) {

                if (i % mnDataLength == 0) {
                    msData = new short[mnDataLength];
                }
                msData[i % msData.length] = (short) mAllbData[i];

                if ((i % msData.length) == msData.length - 1) {
                    listDataX.add(msData);
                }
            }

            // Triples are averaged in sets of three, so the output length is the triple count
            // divided by 3, rounded down, and leftover triples are dropped.
            short[] sArrHouDuValX = new short[listDataX.size() / 3];
            short[] sArrHouDuPosX = new short[listDataX.size() / 3];
            int[] nArrXinHaoX = new int[listDataX.size() / 3];
            float[] fArrSheJiZhiJingX = new float[listDataX.size() / 3];

            for (i = 0; i < sArrHouDuValX.length; i++) {
                // 每三组数据取平均
                sArrHouDuValX[i] = (short) Math.round((listDataX.get(0 + i * 3)[2] + listDataX.get(1 + i * 3)[2] + listDataX.get(2 + i * 3)[2]) / 3f);
                nArrXinHaoX[i] = sArrHouDuValX[i];
                // The position is just the index of the averaged set, 0, 1, 2 and so on.
                sArrHouDuPosX[i] = (short) ((i));
                fArrSheJiZhiJingX[i] = gjYunGJInfo.getNZhiJing1();
            }

            Bean_UpLoad_NBGJInfo mGJData = new Bean_UpLoad_NBGJInfo();
            mGJData.token = ServerInfo.getInstance().getStrToken();
            mGJData.jy_lsh = mStrLsh;

            mGJData.jy_xmfx = "X";
            mGJData.jy_clms = GY_TEST_TYPE_DINGZHI[4];

            mGJData.jy_wyhdsj_dqwz = sArrHouDuPosX;
            mGJData.jy_zjsj_dqzj = fArrSheJiZhiJingX;
            mGJData.jy_wyhdsj_dqhd = sArrHouDuValX;

            mGJData.jy_xhsj_dqwz = sArrHouDuPosX;
            mGJData.jy_xhsj_dqxh = nArrXinHaoX;

            strJsonList.add(gson.toJson(mGJData));


        }


        return strJsonList;
    }

    @NonNull
    private String hdAndPmToJson(GangJinGJInfo gjYunGJInfo, Gson gson, byte[] mAllbData, List<short[]> listDataX, List<short[]> listDataY, short[] msData, String hd) {
        int i;
        int mnDataLength = 4;

        listDataX.clear();
        listDataY.clear();

        for (i = 0; i < mAllbData.length; i++) {

            if (i % mnDataLength == 0) {
                // msData is a parameter but is replaced here, so a value passed in by the caller
                // is never read.
                msData = new short[mnDataLength];
            }
            msData[i % msData.length] = (short) mAllbData[i];

            if ((i % msData.length) == msData.length - 1) {
                listDataX.add(msData);
            }
        }

        short[] sArrHouDuValX = new short[listDataX.size()];
        short[] sArrHouDuPosX = new short[listDataX.size()];
        int[] nArrXinHaoX = new int[listDataX.size()];
        float[] fArrSheJiZhiJingX = new float[listDataX.size()];

        for (short m = 0; m < sArrHouDuValX.length; m++) {
            sArrHouDuValX[m] = listDataX.get(m)[3];
            // The signal array repeats the thickness value, widened to int.
            nArrXinHaoX[m] = sArrHouDuValX[m];
            sArrHouDuPosX[m] = (short) (((((listDataX.get(m)[0]) << 8) & 0xFF00) + (listDataX.get(m)[1] & 0xFF)) * 2);
            fArrSheJiZhiJingX[m] = gjYunGJInfo.getNZhiJing1();
        }

        Bean_UpLoad_NBGJInfo mGJData = new Bean_UpLoad_NBGJInfo();
        mGJData.token = ServerInfo.getInstance().getStrToken();
        // Copies the serial that the head callback set, so this record must be built after the
        // head response.
        mGJData.jy_lsh = mStrLsh;

        mGJData.jy_xmfx = "X";
        mGJData.jy_clms = hd;

        mGJData.jy_wyhdsj_dqwz = sArrHouDuPosX;
        mGJData.jy_zjsj_dqzj = fArrSheJiZhiJingX;
        mGJData.jy_wyhdsj_dqhd = sArrHouDuValX;

        mGJData.jy_xhsj_dqwz = sArrHouDuPosX;
        mGJData.jy_xhsj_dqxh = nArrXinHaoX;

        String strJson = gson.toJson(mGJData);
        return strJson;
    }

    /**
     * This sets the flags and wakes a thread paused in waitWakeUp. One in setUploadWait still
     * needs a callback or the timeout.
     */
    public void closeUploadThread() {
        bUploadThreadFinish = true;
        ClasNetOp.m_bRun = false;
        synchronized (mObjectSysc) {
            mObjectSysc.notifyAll();
        }
    }


}
