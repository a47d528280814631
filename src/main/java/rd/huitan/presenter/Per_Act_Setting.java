/*
 * Checks for a software upgrade and shows its release notes. A worker thread downloads a version
 * file from the update server into DataPath.UPDATE_PATH and reads its first line. If
 * CommonUtils.canUpgrade accepts that version, the worker then downloads that version's update
 * notes. A second thread blocks on this object's monitor until notifyVersionWait is called or 30
 * seconds pass. It then, on the UI thread, loads the notes into mVersionInfoList and shows either
 * the version dialog or an alert. The two flags below are the state the threads share.
 */
package rd.huitan.presenter;

import android.app.Activity;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import rd.common.base.Base_Presenter;
import rd.common.dialog.Dlg_AlertManager;
import rd.common.path.DataPath;
import rd.common.uploadsocket.ClasNetConfig;
import rd.common.uploadsocket.ClasNetOp;
import rd.common.uploadsocket.interfaceNetOpListener;
import rd.huitan.fragment.Frag_Setting;
import rd.huitan.utils.CommonUtils;

public class Per_Act_Setting extends Base_Presenter<Frag_Setting> {
    /**
     * Filled by readVersionInfo with at most one entry, the whole notes text; getVersion only
     * clears it.
     */
    List<String> mVersionInfoList = new ArrayList<String>();
    /**
     * Outcome of the notes download; it is written on the download threads and read on the UI
     * thread once the wait ends.
     */
    boolean m_bDownLoadSucess = false;
    /**
     * Lets setVersionWait skip waiting when notifyVersionWait already ran before the waiter took
     * the lock, so an early notify is not lost.
     */
    boolean m_bVersionNotified = false;

    /*********************************************
     * function: 升级 *
     **********************************************/
    public void updateSoftWave() {

        // A single config object is shared by both downloads; each one overwrites its server and
        // client paths before use.
        final ClasNetConfig  con = new ClasNetConfig();
        getView().showProgress();
        //获取服务器端版本信息
        Thread getSokcetGetVersionInfo = new Thread() {
            @Override
            public void run() {
                m_bDownLoadSucess = false;
                con.strSoftVer = getVersion(con);
                // When no version could be read or it is not newer, the waiter is woken at once
                // with a failed result, so the alert shows without the 30 second wait.
                if ((con.strSoftVer == null) || !(CommonUtils.canUpgrade(getView().getActivity(), con.strSoftVer))) {
                    m_bDownLoadSucess = false;
                    notifyVersionWait();
                    return;
                }

                //获取服务器的更新说明
                con.strServerPath = "RDUpdateFile\\Android\\RD-S225\\" + con.strSoftVer + "\\UpdateInfo.txt";
                //修改客户端更新说明挂载路径
                con.strClientFilePath = DataPath.UPDATE_PATH + "/UpdateInfo.txt";
                //当前文件夹下若有更新说明文件UpdateInfo.txt,则先删除
                File file1 = new File(con.strClientFilePath);
                // Removing the old notes first keeps a failed download from leaving an earlier
                // check's notes to be shown as this one's.
                if ((file1.isFile()) && (file1.exists())) {
                    file1.delete();
                }
                ClasNetOp.DownLoadFile(con.strServerPath, con, new interfaceNetOpListener() {
                    @Override
                    public void onSuccess() {
                        // The flag is set before notifying, so the woken waiter reads the result
                        // of this download.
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
        // Reset before either thread starts, so a notify from this check is recorded and none from
        // an earlier check counts.
        m_bVersionNotified = false;
        getSokcetGetVersionInfo.start();
        // The wait runs on its own thread, so the progress shows meanwhile; the result is shown on
        // the UI thread, unless the screen has gone.
        final Activity activity = getView().getActivity();
        new Thread() {
            @Override
            public void run() {
                // Returns after a notify or after 30 seconds; on timeout m_bDownLoadSucess is
                // still false and the alert path runs.
                setVersionWait();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (m_bDownLoadSucess) {
                            //读取更新日志
                            readVersionInfo();
                            getView().closeProgress();
                            // readVersionInfo adds an entry whenever the file could be read, even
                            // an empty one, so this list is empty only when reading threw.
                            if (mVersionInfoList.size() > 0) {
                                getView().showVersionDialog(getView().getActivity(), mVersionInfoList, con.strSoftVer);
                            } else {
                                getView().closeProgress();
                                Dlg_AlertManager.getInstance().alertDialog(getView().getActivity(), "未检测到最新版本,请重试");

                            }
                        } else {
                            getView().closeProgress();
                            Dlg_AlertManager.getInstance().alertDialog(getView().getActivity(), "未检测到最新版本,请重试");

                        }
                    }
                });
            }
        }.start();
    }

    /************************************************************
     * function: 读取服务器端版本更新日志
     *************************************************************/
    public void readVersionInfo() {
        // Must match the client path that updateSoftWave downloads the notes to.
        String strUpdateInfoPath = DataPath.UPDATE_PATH + "/UpdateInfo.txt";
        //将更新日志存放到mVersionInfoList中
        mVersionInfoList.clear();
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(strUpdateInfoPath);// 打开的已下载完整的更新文件流
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "gbk"));

            StringBuffer sb = new StringBuffer();
            String line = null;
            // The file is decoded as GBK; lines are joined with CRLF and then trimmed, so the
            // lines "a" and "b" become the single entry "a\r\nb".
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\r\n");
            }
            String strUpdataInfo;
            strUpdataInfo = sb.toString();
            mVersionInfoList.add(strUpdataInfo.trim());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("readVersionInfo", "readVersionInfo: " + e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**********************************************
     * function:服务器下载客户端最新版本信息 *
     ***********************************************/
    public String getVersion(ClasNetConfig con) {
        //获取 Ver.txt
        con.strServerPath = "RDUpdateFile\\Android\\RD-S225\\Ver.txt";
        // A stale Ver.txt is deleted below so that it cannot be read as the answer when this
        // download fails.
        con.strClientFilePath = DataPath.UPDATE_PATH + "/" + "Ver.txt";//这边是版本信息挂在到本机路径,当前路径下若有更新文件，则删除
        File file11 = new File(con.strClientFilePath);
        if ((file11.isFile()) && (file11.exists())) {
            file11.delete();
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
                m_bDownLoadSucess = false;// 下载失败
            }
        });

        //版本信息读取到List中
        mVersionInfoList.clear();
        InputStream inputStream = null;
        try {
            // The read relies on the file already being on disk when DownLoadFile returns; if it
            // is missing, the exception path returns null, which updateSoftWave treats as no
            // upgrade.
            inputStream = new FileInputStream(con.strClientFilePath);//打开的已下载完整的更新文件流
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "gbk"));
            String line = null;
            line = reader.readLine();
            // Only the first line is taken as the server version string.
            return line;
        } catch (Exception e) {
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void notifyVersionWait() {
        // The flag is set inside the same lock that setVersionWait checks, so a waiter either sees
        // it or is woken by notify.
        synchronized (this) {
            m_bVersionNotified = true;
            notify();
        }

    }

    private void setVersionWait() {
        synchronized (this) {
            try {
                if (!m_bVersionNotified) {
                    // The flag is checked under the lock, so a notify that arrived before this
                    // point makes the wait unnecessary; the timeout bounds how long the progress
                    // stays shown.
                    this.wait(30000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
