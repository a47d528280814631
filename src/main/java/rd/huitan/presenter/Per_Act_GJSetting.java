/*
 * Checks a server for a newer app version and shows its release notes. updateSoftWave starts one
 * thread that fetches Ver.txt through getVersion, asks CommonUtils.canUpgrade about that version,
 * and if it passes fetches UpdateInfo.txt for it. A second thread blocks on this presenter's
 * monitor until notifyVersionWait is called or 30 seconds pass. The threads share
 * m_bDownLoadSucess, m_bVersionNotified and mVersionInfoList; once the wait ends, the waiting
 * thread posts to the UI thread, which reads the notes and shows the version dialog or a failure
 * alert.
 */
package rd.huitan.presenter;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import rd.common.base.Base_Presenter;
import rd.common.dialog.Dlg_AlertManager;
import rd.common.path.DataPath;
import rd.common.uploadsocket.ClasNetConfig;
import rd.common.uploadsocket.ClasNetOp;
import rd.common.uploadsocket.interfaceNetOpListener;
import rd.huitan.activity.Act_GJSetting;
import rd.huitan.utils.CommonUtils;

public class Per_Act_GJSetting extends Base_Presenter<Act_GJSetting> {

    /**
     * Set by the download callbacks and read after the wait; it stays false on any failure or
     * timeout.
     */
    boolean m_bDownLoadSucess = false;
    /**
     * Records that a notification already happened, so a wait that starts after the download
     * finished does not block.
     */
    boolean m_bVersionNotified = false;
    //保存版本更新信息内容
    List<String> mVersionInfoList = new ArrayList<String>();

    /**
     * 升级代码
     */
    public void updateSoftWave() {
        //联网升级 部分
        //软件升级
        final ClasNetConfig con = new ClasNetConfig();

        // 显示等待框
        getView().showProgress();

        Thread thread = new Thread() {
            @Override
            public void run() {
                m_bDownLoadSucess = false;

                con.strSoftVer = getVersion(con);

                // When no version was read or canUpgrade rejects it, the waiter is still notified,
                // so the failure alert appears at once instead of after the timeout.
                if (con.strSoftVer == null || !CommonUtils.canUpgrade(getView(), con.strSoftVer)) {
                    m_bDownLoadSucess = false;
                    notifyVersionWait();
                    return;
                }
                // The notes path includes the version read from Ver.txt, e.g. version 1.2 gives
                // RDUpdateFile\Android\RD-S225\1.2\UpdateInfo.txt.
                con.strServerPath = "RDUpdateFile\\Android\\RD-S225\\" + con.strSoftVer + "\\UpdateInfo.txt";
                con.strClientFilePath = DataPath.UPDATE_PATH + "/UpdateInfo.txt";

                // A leftover file is deleted so that notes from an earlier check are never shown
                // when this download fails.
                File file = new File(con.strClientFilePath);
                if (file.isFile() && file.exists()) {
                    file.delete();
                }

                ClasNetOp.DownLoadFile(con.strServerPath, con, new interfaceNetOpListener() {
                    @Override
                    public void onSuccess() {
                        m_bDownLoadSucess = true;
                        notifyVersionWait();
                    }

                    @Override
                    public void onLoading(long total, long current) {


                    }

                    @Override
                    public void onFailure(String strErr) {
                        m_bDownLoadSucess = false;
                        notifyVersionWait();
                    }
                });
            }
        };
        // Stops an earlier transfer before this check's own downloads set the flag again.
        ClasNetOp.m_bRun = false;
        // Reset before the worker starts; a reset afterwards could wipe out a notification that
        // has already arrived.
        m_bVersionNotified = false;
        thread.start();
        // The wait runs on its own thread, so the progress shows meanwhile; the result is shown on
        // the UI thread, unless the screen has gone.
        final Act_GJSetting activity = getView();
        new Thread() {
            @Override
            public void run() {
                // Up to 30 s; on timeout m_bDownLoadSucess is still false and the failure alert is
                // shown.
                setVersionWait();
                // Posted to the UI thread because closeProgress and the dialogs work on views.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (m_bDownLoadSucess) {
                            readVersionInfo();
                            getView().closeProgress();
                            // readVersionInfo puts the whole file into one entry, so the list is
                            // empty only when the file could not be read; an empty file still
                            // gives one empty entry.
                            if (mVersionInfoList.size() > 0) {
                                ((Act_GJSetting) getView()).showVersionDialog(getView(),mVersionInfoList, con.strSoftVer);
                            } else {
                                getView().closeProgress();
                                Dlg_AlertManager.getInstance().alertDialog(getView(),"未检测到最新版本,请重试");
                            }
                        } else {
                            getView().closeProgress();
                            Dlg_AlertManager.getInstance().alertDialog(getView(),"未检测到最新版本,请重试");
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * 读取升级记录
     */
    public void readVersionInfo() {

        String strUpdateInfoPath = DataPath.UPDATE_PATH + "/UpdateInfo.txt";
        mVersionInfoList.clear();
        BufferedReader bufReader = null;
        try {
            bufReader = new BufferedReader(new InputStreamReader(new FileInputStream(strUpdateInfoPath), "gbk"));
            StringBuffer buffer = new StringBuffer();
            String line = "";
            // Lines are joined with \r\n and the result is trimmed, so a notes file with many
            // lines becomes a single string.
            while ((line = bufReader.readLine()) != null) {
                buffer.append(line + "\r\n");
            }
            String strTemp = buffer.toString();
            mVersionInfoList.add(strTemp.trim());

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("readVersionInfo", "readVersionInfo: " + e);
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取服务器最新版本
     *
     * @return 版本号, 读取失败返回null
     */
    public String getVersion(ClasNetConfig con) {

        String tempVersion = null;
        // Any earlier Ver.txt is deleted first, so if the download leaves no file, opening it
        // throws and null is returned instead of an old version.
        con.strServerPath = "RDUpdateFile\\Android\\RD-S225\\Ver.txt";
        con.strClientFilePath = DataPath.UPDATE_PATH + "/Ver.txt";
        File file = new File(con.strClientFilePath);
        if (file.isFile() && file.exists()) {
            file.delete();
        }

        ClasNetOp.DownLoadFile(con.strServerPath, con, new interfaceNetOpListener() {
            @Override
            public void onSuccess() {


            }

            @Override
            public void onLoading(long total, long current) {


            }

            @Override
            public void onFailure(String strErr) {
                m_bDownLoadSucess = false;


            }
        });

        // Drops notes left from an earlier check.
        mVersionInfoList.clear();

        BufferedReader bufReader = null;
        try {
            bufReader = new BufferedReader(new InputStreamReader(new FileInputStream(con.strClientFilePath), "gbk"));
            // Only the first line is used as the version string.
            tempVersion = bufReader.readLine();

        } catch (Exception e) {
            tempVersion = null;
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return tempVersion;
    }
    /**
     * 唤醒线程
     */
    public void notifyVersionWait() {
        // Setting the flag under the same lock that setVersionWait holds means a download that
        // ends before the wait begins is not missed.
        synchronized (this) {
            m_bVersionNotified = true;
            notify();
        }
    }
    /**
     * 让版本线程等待
     */
    private void setVersionWait() {

        synchronized (this) {
            try {
                //最多等30秒
                if (!m_bVersionNotified) {
                    wait(30000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
