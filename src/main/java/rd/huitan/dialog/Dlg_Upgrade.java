/*
 * Shows an upload dialog with a server spinner, a progress bar and a status line, and uploads the
 * given components when the upload button is clicked. Server index 0 runs Thread_RDUpload, which
 * reports each item through uploadResult. Those reports become handler messages that advance the
 * count, show success and close after two seconds, or show failure. Index 1 instead chains a login
 * check and an upload call through SoapUtils and reports the outcome only to the close listener.
 * mUploadIng blocks server switches while the thread path runs, and onDetachedFromWindow stops
 * pending work and releases the view bindings.
 */
package rd.huitan.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import rd.common.ZView.ZView_SpinnerAdapter;
import rd.common.utils.Util_Display;
import rd.huitan.R;
import rd.huitan.bean.Bean_HuiTanInfo;
import rd.huitan.bean.GangJinGJInfo;
import rd.huitan.bean.ServerInfo;
import rd.huitan.task.ServiceInfoTask;
import rd.huitan.thread.Thread_GJGetRenWuList;
import rd.huitan.thread.Thread_GJUploadToNB;
import rd.huitan.thread.Thread_GJUploadToZJJG;
import rd.huitan.thread.Thread_RDUpload;
import rd.huitan.thread.UploadCallBack;
import rd.huitan.utils.SoapUtils;

/**
 * 功能：上传弹出框
 */

public class Dlg_Upgrade extends Dialog implements View.OnClickListener, AdapterView.OnItemSelectedListener, UploadCallBack {
    private Context mContext;
    private ZView_SpinnerAdapter m_SpAdapter;
    private LinearLayout m_layout;
    /**
     * Index into ServiceInfoTask.SERVER_ARRAY of the chosen server; uploadData branches on it.
     */
    private int mnSelPos;

    private List<GangJinGJInfo> m_ListGJ;//构件集合

    /**
     * mnTotal is the expected number of success reports; mnCurrent counts them, and mnProgress is
     * the percentage derived from both.
     */
    private int mnTotal = 0;
    private int mnCurrent = 0;
    private int mnProgress = 0;

    /**
     * Only the thread path sets this true; the spinner listener reads it to refuse a server
     * change.
     */
    private boolean mUploadIng = false;//是否正在上传
    /**
     * When true, the saved server is preselected and the close listener is not called on detach.
     */
    private boolean isDandian = false;

    private OnCloseHTUploadDlgListener m_Listener;

    private Unbinder mBind;


    /**
     * Message codes: uploadResult sends progress or failure, and the handler sends itself the
     * success code after the last item.
     */
    private static final int HANDLER_UPLOAD_PRGRESS = 0;//上传进度
    private static final int HANDLER_UPLOAD_SUCESS = 1;//上传成功
    private static final int HANDLER_UPLOAD_FAIL = 2;//上传失败


    private Thread_RDUpload mThread_UploadRD = null;
    private Thread_GJUploadToNB mThread_GJUploadToNB = null;
    private Thread_GJGetRenWuList mThread_gjGetRenWuList = null;
    private Thread_GJUploadToZJJG mThread_UploadToZJJG = null;

    /**
     * Holds the current Rx subscription; UploadThreadToSH replaces it with the inner upload
     * subscription once login succeeds, so detach disposes whichever step is running.
     */
    private Disposable disposable;
    private List<Bean_HuiTanInfo> huiTanInfos;

    public void setOnCloseListener(OnCloseHTUploadDlgListener Listener) {
        m_Listener = Listener;
    }

    public interface OnCloseHTUploadDlgListener {
        void onClick(boolean status);
    }

    /**
     * Leaves isDandian false and huiTanInfos null, so server index 0 is preselected.
     */
    public Dlg_Upgrade(final Context context, List<GangJinGJInfo> listGJ, int nTotal) {
        super(context);

        mContext = context;
        m_ListGJ = listGJ;
        mnTotal = nTotal;
    }

    public Dlg_Upgrade(Context context, List<GangJinGJInfo> listGJ, int nTotal, List<Bean_HuiTanInfo> m_HTDataList, boolean isDandian) {
        super(context);

        this.mContext = context;
        this.m_ListGJ = listGJ;
        this.mnTotal = nTotal;
        this.isDandian = isDandian;
        this.huiTanInfos = m_HTDataList;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before setContentView adds content, otherwise Android
        // throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.dlg_gj_upgrade);
        super.onCreate(savedInstanceState);
        // Binding after setContentView lets the required lookups find the layout views. The init
        // calls below use those fields, so they must follow it.
        mBind = ButterKnife.bind(this);

        initServerSel();
        InitProgressBar();
        initLayout();
    }


    private void initServerSel() {
        if (isDandian) {
            ServerInfo.ServerDetail serverDetail = ServiceInfoTask.getInstance().getServerDetail();
            if (serverDetail != null) {
                // Counts entries until the saved name matches, e.g. a match at index 1 leaves
                // mnSelPos at 1. With no match it ends equal to the array length; it is not reset
                // first, so counting starts from its current value.
                for (String s : ServiceInfoTask.SERVER_ARRAY) {
                    if (TextUtils.equals(s, serverDetail.getServerName())) {
                        break;
                    } else {
                        mnSelPos++;
                    }
                }
            }
        } else {
            mnSelPos = 0;
        }
        // The null check makes a repeated call keep the existing adapter and selection.
        if (m_SpAdapter == null) {
            m_SpAdapter = new ZView_SpinnerAdapter(mContext, android.R.layout.simple_spinner_item, ServiceInfoTask.SERVER_ARRAY);

            setSpinner(m_SpAdapter, sp_GJ_ServerSet, mnSelPos);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.i("fei", hasFocus + "");
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @BindView(R.id.sp_GJ_ServerSet)
    Spinner sp_GJ_ServerSet;

    /**
     * @param sp        spinner控件
     * @param spAdapter 数据适配器
     * @param nPosition 显示第几个数据
     */
    private void setSpinner(ZView_SpinnerAdapter spAdapter, Spinner sp, int nPosition) {
        spAdapter.setStrTitle("");
        spAdapter.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
        spAdapter.setTextSize(Util_Display.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.xhdpi_18sp)));
        spAdapter.setTextGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                // While uploading, the old position is restored so mnSelPos keeps pointing at the
                // server the running upload uses.
                if (!mUploadIng) {
                    mnSelPos = index;
                    if (m_SpAdapter != null)
                        m_SpAdapter.setSelection(mnSelPos);

                    initLayout();
                } else {
                    Toast.makeText(mContext, "上传中无法切换服务器", Toast.LENGTH_SHORT).show();
                    sp_GJ_ServerSet.setSelection(mnSelPos);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sp.setAdapter(spAdapter);

        // The selection is set after the adapter so the position refers to its items.
        sp.setSelection(nPosition);//设置显示项

        // The spinner stays visible but disabled, so the server chosen in initServerSel cannot be
        // changed by touch.
        sp_GJ_ServerSet.setEnabled(false);
    }

    @BindView(R.id.pgb_GJ_uploadProgress)
    ProgressBar pgb_GJ_uploadProgress;

    @BindView(R.id.tv_GJ_uploadProgress)
    TextView tv_GJ_uploadProgress;

    @BindView(R.id.tv_GJ_uploadStatu)
    TextView tv_GJ_uploadStatu;

    private void InitProgressBar() {
        pgb_GJ_uploadProgress.setIndeterminate(false);
        pgb_GJ_uploadProgress.setMax(100);
        pgb_GJ_uploadProgress.setProgress(0);

        // Shows e.g. "0/5构件" before any report arrives.
        tv_GJ_uploadProgress.setText(mnCurrent + "/" + mnTotal + "构件");
    }

    private void initLayout() {

    }

    private void uploadData() {

        // Cleared first; it is set again only when a new thread actually starts.
        mUploadIng = false;
        if (tv_GJ_uploadStatu != null) {
            tv_GJ_uploadStatu.setVisibility(View.INVISIBLE);
            tv_GJ_uploadStatu.setText("");
        }

        switch (mnSelPos) {
            case 0:
                // A thread that is still alive is not restarted, so repeated clicks during an
                // upload start nothing new here.
                if (mThread_UploadRD == null || !mThread_UploadRD.isAlive()) {
                    mThread_UploadRD = new Thread_RDUpload(mContext, m_ListGJ);
                    mThread_UploadRD.setUploadCallBack(this);
                    mThread_UploadRD.start();

                    mUploadIng = true;
                }
                break;

            // Index 1 uploads through SoapUtils; the progress and status views are not updated on
            // this path.
            case 1:
                UploadThreadToSH();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event cancels the dialog; returning false in every case leaves the
        // event unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            cancel();
            return false;
        }
        return false;
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Dropping queued messages keeps a delayed success message from calling dismiss after the
        // window is gone.
        handler.removeCallbacksAndMessages(null);
        // Each upload thread is asked to close so it stops reporting to this dialog.
        if (mThread_UploadRD != null) {
            mThread_UploadRD.closeUploadThread();
        }

        if (mThread_UploadToZJJG != null) {
            mThread_UploadToZJJG.closeUploadThread();
        }

        if (mThread_GJUploadToNB != null) {
            mThread_GJUploadToNB.closeUploadThread();
        }

        if (mThread_gjGetRenWuList != null) {
            mThread_gjGetRenWuList.closeUploadThread();
        }
        // Unbinding comes after everything that could still touch the views has been stopped.
        mBind.unbind();

        // When isDandian is false, the listener hears false on every close, even after the SOAP
        // path has already reported true.
        if (!isDandian && m_Listener != null) {
            m_Listener.onClick(false);
        }
    }

    /**
     * The handler uses the looper of the thread that builds the dialog and runs all view updates
     * from upload reports there.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_UPLOAD_PRGRESS:
                    mnCurrent++;
                    // Integer percentage, e.g. mnTotal 3 gives 33, 66, then 100. mnTotal must be
                    // non-zero or the division throws ArithmeticException.
                    mnProgress = mnCurrent * 100 / mnTotal;

                    pgb_GJ_uploadProgress.setProgress(mnProgress);
                    tv_GJ_uploadProgress.setText(mnCurrent + "/" + mnTotal + "构件");

                    // The percentage is exactly 100 when mnCurrent reaches mnTotal, so the success
                    // branch runs once, after the last report.
                    if (mnProgress == 100) {
                        tv_GJ_uploadStatu.setVisibility(View.VISIBLE);
                        tv_GJ_uploadStatu.setTextColor(getContext().getResources().getColor(R.color.color_B3B3B3));
                        tv_GJ_uploadStatu.setText("上传成功，2s后关闭");
                        mUploadIng = false;
                        // The two-second delay matches the status text shown before the dialog
                        // closes.
                        handler.sendEmptyMessageDelayed(HANDLER_UPLOAD_SUCESS, 2000);
                    }
                    break;

                case HANDLER_UPLOAD_SUCESS:
                    dismiss();
                    break;

                // A failure report leaves the dialog open with the count where it stopped.
                case HANDLER_UPLOAD_FAIL:
                    tv_GJ_uploadStatu.setVisibility(View.VISIBLE);
                    tv_GJ_uploadStatu.setTextColor(Color.RED);
                    mUploadIng = false;
                    tv_GJ_uploadStatu.setText("上传失败");
                    break;

                default:
                    break;
            }
        }

    };


    private void UploadThreadToSH() {
        // Only the first component is uploaded; an empty list makes get(0) throw before any
        // request.
        final GangJinGJInfo info = m_ListGJ.get(0);
        // Any earlier subscription is disposed so its callbacks no longer fire alongside the new
        // request.
        if (!(disposable == null || disposable.isDisposed())) {
            disposable.dispose();
        }
        // The string emitted by check_Login is passed as the first argument of uploadData.
        disposable = SoapUtils.check_Login()
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(final String s) throws Exception {
                        ServerInfo.ServerDetail serverDetail = ServiceInfoTask.getInstance().getServerDetail();
                        // The device number and logo come from the saved server detail, read when
                        // the login step completes.
                        disposable = SoapUtils.uploadData(s, serverDetail.getDeviceNum(), serverDetail.getDeviceLogo(), info, huiTanInfos)
                                .subscribe(new Consumer<String>() {
                                               @Override
                                               public void accept(String result) throws Exception {
                                                   // Success only notifies the listener; the dialog
                                                   // stays open and the progress views do not change.
                                                   if (m_Listener != null) {
                                                       m_Listener.onClick(true);
                                                   }
                                               }
                                           },
                                        new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                throwable.printStackTrace();
                                                // The toast and listener call are posted to the
                                                // handler so they run on its thread, whichever
                                                // thread delivers the error.
                                                handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Toast.makeText(getContext(), "上传失败", Toast.LENGTH_SHORT).show();
                                                        if (m_Listener != null) {
                                                            m_Listener.onClick(false);
                                                        }
                                                    }
                                                });
                                            }
                                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getContext(), "获取随机码失败", Toast.LENGTH_SHORT).show();
                                if (m_Listener != null) {
                                    m_Listener.onClick(false);
                                }
                            }
                        });
                    }
                });
    }

    @OnClick({R.id.bt_GJ_Cancel, R.id.bt_GJ_upload, R.id.bt_GJ_ServerSet})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_GJ_Cancel:
                this.dismiss();
                break;

            case R.id.bt_GJ_upload:
                uploadData();
                break;

            default:
                break;
        }
    }


    @Override
    public void uploadResult(boolean bSatus) {
        if (bSatus) {
            handler.sendEmptyMessage(HANDLER_UPLOAD_PRGRESS);
        } else {
            handler.sendEmptyMessage(HANDLER_UPLOAD_FAIL);
        }
    }
}
