/*
 * Shows a version update prompt and, if the user accepts, downloads the new APK on a background
 * thread and hands it to the system installer. The Update button starts DLApkThread, which builds
 * the server and local file paths from the software version and calls ClasNetOp.DownLoadFile. The
 * download callbacks only store byte counts and post HANDLE_* messages to MyHandler. MyHandler is
 * created in onCreate on the main thread and updates the progress bar and status text there. On
 * success it launches installApk and dismisses the dialog; Cancel and Back both call
 * ClasNetOp.cancel before closing.
 */
package rd.huitan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import rd.common.path.DataPath;
import rd.common.uploadsocket.ClasNetConfig;
import rd.common.uploadsocket.ClasNetOp;
import rd.common.uploadsocket.interfaceNetOpListener;
import rd.huitan.R;

// <版本提示界面>
public class Dlg_VersionAlert extends Dialog implements View.OnClickListener
{
    private TextView m_tv_VersionContent = null;
    private Button   m_bt_UpdateCancel   = null;
    private Button   m_bt_UpdateYes      = null;

    private String        mStrSoftVer = "";
    private Context       mContext    = null;
    /**
     * Only element 0 is read, as the version description, so the list must hold at least one entry
     * before the dialog is shown.
     */
    private List<String>  mVersionInfoList;
    private DLApkThread   mDLApkThread;
    private String        mStrVersionCode;
    private String        mStrApkName;
    private MyHandler     mHandler;
    /**
     * Latest totals from onLoading, written on the download thread and read by MyHandler to
     * compute the percentage.
     */
    private long          mTotal;
    private long          mCurrent;
    ProgressBar           pgb_Progress;
    TextView              tv_Progress;
    TextView              tv_updateStatu ;

    public final static int HANDLE_SUCCESS = 0;
    public final static int HANDLE_LOADING = 1;
    public final static int HANDLE_FAIL = 2;

    public Dlg_VersionAlert(Context context, List<String> versionInfoList,String strSoftVer)
    {
        super(context);

        mContext = context;
        mStrSoftVer = strSoftVer;
        mVersionInfoList = versionInfoList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Window features must be requested before setContentView, so the no-title request and
        // full-screen flag come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.dlg_version_alert);

        super.onCreate(savedInstanceState);

        // Created once per dialog instance, so a later onCreate keeps the handler that a running
        // download thread posts to.
        if(mHandler == null)
        {
            mHandler = new MyHandler(mContext);
        }

        InitView();
    }

    private void InitView()
    {
        m_tv_VersionContent = (TextView)findViewById( R.id.tv_VersionContent );

        if( m_tv_VersionContent != null )
        {
            // Concatenating with an empty string turns the entry into text, so a null entry shows
            // as "null" instead of throwing.
            m_tv_VersionContent.setText( "" + mVersionInfoList.get(0));
        }

        pgb_Progress = (ProgressBar)findViewById(R.id.pgb_Progress);
        tv_Progress = (TextView)findViewById(R.id.tv_Progress);
        tv_updateStatu = (TextView)findViewById(R.id.tv_updateStatu);

        m_bt_UpdateCancel = (Button)findViewById(R.id.bt_Update_Cancel);
        m_bt_UpdateCancel.setOnClickListener(this);

        m_bt_UpdateYes = (Button)findViewById(R.id.bt_Update_Yes);
        m_bt_UpdateYes.setOnClickListener(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the first Back press counts, not key repeats; it stops any running transfer before
        // cancelling the dialog.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
        {
            ClasNetOp.cancel();
            cancel();
            return false;
        }

        return false;
    }

    private void updateApk()
    {
        setProgress(0);
        tv_updateStatu.setText("下载中...");

        // A new thread starts only if none exists or the last one has finished, so repeat taps
        // during a download only reset the progress display.
        if((mDLApkThread == null)
         ||
           (!mDLApkThread.isAlive())
        )
        {
            mDLApkThread = new DLApkThread();
            mDLApkThread.start();
        }
    }

    /**
     * Negative values show as 0%, but values above 100 pass through unchanged, so MyHandler clamps
     * before calling this.
     */
    private void setProgress(int nProgress)
    {
        if(nProgress >= 0)
        {
            pgb_Progress.setProgress(nProgress);
            tv_Progress.setText( nProgress  + "%");
        }
        else
        {
            pgb_Progress.setProgress(0);
            tv_Progress.setText("0"  + "%");
        }
    }

    private void installApk()
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Same path DLApkThread gives as strClientFilePath, so mStrApkName must already be set by
        // that thread.
        File apkFile = new File(DataPath.UPDATE_PATH + "/" + mStrApkName);

        Log.i("GYYYYY", "apkFile == " + apkFile.getAbsolutePath() );
        // setFlags replaces all flags, so on N and later the intent carries only the read grant on
        // a content Uri, and on older releases only NEW_TASK with a file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            Log.d("mDownLoadFileFunc", "mDownLoadFileFunc: 安装 大7");
            //这里需要添加读写权限， 否则系统会出现解析异常问题
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //这个authority与你在manifest里面对provider配置的authorities属性是一致的，这里使用了support library的FileProvider类。
            Uri contentUri = FileProvider.getUriForFile(mContext, "rd.huitan.FileProvider", apkFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");

        }
        else
            {

                Log.d("mDownLoadFileFunc", "mDownLoadFileFunc:安装 小7 + ");

                //app处于后台时启动安装界面需要设置这个flag
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v)
    {
        switch ( v.getId() )
        {
            case R.id.bt_Update_Cancel:
            {
                ClasNetOp.cancel();
                Dlg_VersionAlert.this.dismiss();
            }
            break;

            case R.id.bt_Update_Yes:
            {
                m_bt_UpdateYes.setAlpha(0.6f);
                updateApk();
            }
            break;

            default:
            {

            }
            break;
        }
    }


    /**
     * Runs on the main thread, so view updates requested by the download thread are done here.
     */
    class MyHandler extends Handler
    {
        WeakReference weakReference;

        public MyHandler(Context con)
        {
            weakReference =new WeakReference(con);
        }

        @Override
        public void handleMessage(Message msg)
        {
            switch(msg.what)
            {
                case HANDLE_FAIL:
                {
                    tv_updateStatu.setText("下载失败");
                }
                break;

                case HANDLE_LOADING:
                {
                    // Nothing changes until both counts are positive, which also keeps the
                    // division away from zero.
                    if(mCurrent > 0 && mTotal > 0)
                    {
                        // For example 512000 of 2048000 bytes gives 0.25, so 25%; the cast
                        // truncates, so 99.9% shows as 99, and the clamps cover a current count
                        // above the total.
                        float fpro = (float)((float)mCurrent / (float)mTotal);
                        int nPro = (int)(fpro* 100);
                        if(nPro < 0)
                        {
                            nPro = 0;
                        }

                        if(nPro > 100)
                        {
                            nPro = 100;
                        }

                        setProgress(nPro);
                    }
                }
                break;

                case HANDLE_SUCCESS:
                {
                    tv_updateStatu.setText("下载成功");

                    Log.d("mDownLoadFileFunc", "mDownLoadFileFunc: 安装 nReadDataLenth + ");
                    // The installer is started before dismiss, while mContext is still held by
                    // this dialog.
                    installApk();

                    ClasNetOp.m_bRun = false;
                    Dlg_VersionAlert.this.dismiss();

                }
                break;

                default:
                {

                }
                break;
            }
        }
    }

    public class DLApkThread extends Thread
    {
        @Override
        public void run()
        {
            super.run();

            ClasNetConfig con = new ClasNetConfig();
            con.strSoftVer = mStrSoftVer;
            // The name is a fixed prefix, a space, the version and ".apk"; installApk later
            // rebuilds the local path from this field.
            mStrApkName = "RD-S225 " + con.strSoftVer + ".apk";

            // The server path uses backslash separators with the version as a folder, while the
            // local path uses forward slashes under DataPath.UPDATE_PATH.
            con.strServerPath = "RDUpdateFile\\Android\\RD-S225\\" + con.strSoftVer + "\\" + mStrApkName;
            con.strClientFilePath = DataPath.UPDATE_PATH + "/" + mStrApkName;
            // Each callback only records values and posts a message, leaving all view changes to
            // mHandler.
            ClasNetOp.DownLoadFile(con.strServerPath, con, new interfaceNetOpListener() {
                @Override
                public void onSuccess()
                {
                    mHandler.sendEmptyMessage( HANDLE_SUCCESS );
                }

                @Override
                public void onLoading(long total, long current)
                {
                    mTotal = total;
                    mCurrent = current;
                    mHandler.sendEmptyMessage( HANDLE_LOADING );
                }

                @Override
                public void onFailure(String strErr)
                {
                    mHandler.sendEmptyMessage( HANDLE_FAIL );
                }
            });
        }
    }
}
