/*
 * Shows print progress for a list of GangJinGJInfo records and sends them over a Bluetooth socket.
 * Pressing upload while connected starts one Bt_PrintDataThread, which reports each result through
 * uploadResult. Those results are posted to the handler, which counts successes, updates the bar
 * and label, and schedules its own dismissal at 100 percent; a failure shows red text instead. The
 * connection label is refreshed on create and whenever the BTReceiver reports a connection change.
 */
package rd.huitan.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import rd.common.Thread.Bt_PrintDataThread;
import rd.common.activity.Act_BlueTooth;
import rd.common.bluetooth.BlueService;
import rd.common.bluetooth.BlueServiceManager;
import rd.common.broadcast.BTReceiver;
import rd.huitan.R;
import rd.huitan.bean.Bean_GJYunRenWu;
import rd.huitan.bean.GangJinGJInfo;
import rd.huitan.thread.UploadCallBack;

public class Dlg_GJPrintPrgress extends Dialog implements
        View.OnClickListener, AdapterView.OnItemSelectedListener, UploadCallBack, BlueService.Lns_BTStatusListener {
    /**
     * Handler message codes: one message per successful record, one for the delayed close after
     * completion, and one for a failed record.
     */
    private static final int HANDLER_UPLOAD_PRGRESS = 0;
    private static final int HANDLER_UPLOAD_SUCESS = 1;
    private static final int HANDLER_UPLOAD_FAIL = 2;
    /**
     * mnTotal is the base for both the percentage and the label; mnCurrent counts the successful
     * results received so far.
     */
    private int mnTotal = 0;
    private int mnCurrent = 0;
    private int mnProgress = 0;
    private boolean mUploadIng = false;
    private Context mContext;
    private Bt_PrintDataThread bt_printDataThread;
    private List<GangJinGJInfo> m_ListGJ;
    private int mnSelPos;
    private Unbinder mBind;
    private Bean_GJYunRenWu.DataBean mNBRenWu;
    private Dlg_GetRenWu mDlg_GetRenWu;
    private BTReceiver mBTReceiver;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // After unbind these fields are null, so messages that arrive after teardown are
            // ignored.
            if (tv_GJ_uploadStatu == null) return;
            switch (msg.what) {
                case HANDLER_UPLOAD_PRGRESS:
                    mnCurrent++;
                    // Integer percentage: with mnTotal 4, successive successes give 25, 50, 75 and
                    // then 100, and 100 triggers completion.
                    mnProgress = mnCurrent * 100 / mnTotal;
                    pgb_GJ_uploadProgress.setProgress(mnProgress);
                    tv_GJ_uploadProgress.setText(mnCurrent + "/" + mnTotal + "构件");
                    if (mnProgress == 100) {
                        tv_GJ_uploadStatu.setVisibility(View.VISIBLE);
                        tv_GJ_uploadStatu.setTextColor(getContext().getResources().getColor(R.color.color_B3B3B3));
                        tv_GJ_uploadStatu.setText("打印完成，2s后关闭");
                        mUploadIng = false;

                        // Closes after two seconds through the SUCESS case; clearing handler
                        // messages on detach cancels this if the dialog goes away first.
                        handler.sendEmptyMessageDelayed(HANDLER_UPLOAD_SUCESS, 2000);
                    }
                    break;
                case HANDLER_UPLOAD_SUCESS:
                    dismiss();
                    break;
                case HANDLER_UPLOAD_FAIL:
                    tv_GJ_uploadStatu.setVisibility(View.VISIBLE);
                    tv_GJ_uploadStatu.setTextColor(Color.RED);
                    mUploadIng = false;
                    tv_GJ_uploadStatu.setText("打印失败");
                    break;
            }
        }
    };
    private OnCloseHTUploadDlgListener m_Listener;
    @BindView(R.id.pgb_GJ_uploadProgress)
    ProgressBar pgb_GJ_uploadProgress;
    @BindView(R.id.tv_GJ_uploadProgress)
    TextView tv_GJ_uploadProgress;
    @BindView(R.id.bt_GJ_Cancel)
    Button bt_GJ_Cancel;
    @BindView(R.id.bt_GJ_upload)
    Button bt_GJ_upload;
    @BindView(R.id.tv_GJ_uploadStatu)
    TextView tv_GJ_uploadStatu;
    @BindView(R.id.bt_GJ_ServerSet)
    Button bt_GJ_ServerSet;
    @BindView(R.id.tv_bt_status)
    TextView tvBtStatus;


    /**
     * nTotal sets the count shown and the base of the percentage; listGJ is handed to the print
     * thread.
     */
    public Dlg_GJPrintPrgress(Context context, List<GangJinGJInfo> listGJ, int nTotal) {
        super(context);
        mContext = context;
        m_ListGJ = listGJ;
        mnTotal = nTotal;
    }

    //设置回调接口对象
    public void setOnCloseListener(OnCloseHTUploadDlgListener listener) {
        this.m_Listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before setContentView, and the views must exist
        // before ButterKnife.bind and InitProgressBar use them.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this
                .getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.dlg_gj_print_progress);
        super.onCreate(savedInstanceState);
        mBind = ButterKnife.bind(this);
        InitProgressBar();
        updateBtStatus();
        // Stays 1 while the dialog is shown; onDetachedFromWindow sets it back to 0.
        BlueService.bluetoothConnectMode = 1;
        mBTReceiver = new BTReceiver(getContext());
        mBTReceiver.setListener(this);

    }

    /**
     * Shows connected only when the service is bound and the socket flag equals 2, the same test
     * that gates printing.
     */
    private void updateBtStatus() {
        if (tvBtStatus == null) return;
        if (BlueServiceManager.bindService != null && BlueService.mbBTSocketConnflag == 2) {
            tvBtStatus.setText("已连接");
        } else tvBtStatus.setText("未连接");

    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.i("fei", hasFocus + "");
    }

    /**
     * Uses a fixed scale of 0 to 100 because the handler sets a percentage rather than a record
     * count.
     */
    private void InitProgressBar() {
        pgb_GJ_uploadProgress.setIndeterminate(false);
        pgb_GJ_uploadProgress.setMax(100);
        pgb_GJ_uploadProgress.setProgress(0);
        tv_GJ_uploadProgress.setText(mnCurrent + "/" + mnTotal + "构件");
    }

    private void uploadData() {


        // Hides any earlier success or failure text before a new run.
        mUploadIng = false;
        if (tv_GJ_uploadStatu != null) {
            tv_GJ_uploadStatu.setVisibility(View.INVISIBLE);
            tv_GJ_uploadStatu.setText("");
        }
        // A print thread is created only when none exists; this field is never reset in the
        // dialog, so presses after the first start nothing new.
        if (bt_printDataThread == null) {
            bt_printDataThread = new Bt_PrintDataThread(getContext(),
                    BlueServiceManager.bindService.getmBluetoothSocket(),
                    m_ListGJ);
            bt_printDataThread.setUploadCallBack(this);
            bt_printDataThread.start();    //启动打印线程
            mUploadIng = true;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press cancels the dialog and held-key repeats are ignored; both paths
        // return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            cancel();
            return false;
        }
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        // Teardown: stop the print thread, clear bound views, hand the next connection back to
        // the instrument's reader, tell the listener (always with false), then drop the receiver.
        super.onDetachedFromWindow();
        if (bt_printDataThread != null) bt_printDataThread.closeUploadThread();
        // Drops a pending delayed close and any queued progress so none of it runs after unbind.
        handler.removeCallbacksAndMessages(null);
        // Unbinding twice throws, so this must run at most once per bind.
        mBind.unbind();
        BlueService.bluetoothConnectMode = 0;
        if (m_Listener != null) m_Listener.onClick(false);
        if (mBTReceiver != null)
            getContext().unregisterReceiver(mBTReceiver);
    }

    @Override
    @OnClick({R.id.bt_GJ_Cancel, R.id.bt_GJ_upload, R.id.bt_GJ_ServerSet})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bt_GJ_Cancel:
                dismiss();
                break;
            case R.id.bt_GJ_ServerSet:
                // Sets the mode before opening the Bluetooth screen; REORDER_TO_FRONT brings an
                // existing instance of that screen forward instead of stacking a new one.
                BlueService.bluetoothConnectMode = 1;
                Intent intent = new Intent(getContext(), Act_BlueTooth.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                getContext().startActivity(intent);
                break;
            case R.id.bt_GJ_upload:
                Log.d("print", "onClick: BlueService.mbBTSocketConnflag = " + BlueService.mbBTSocketConnflag);
                // The same connection test as updateBtStatus; the print thread takes its socket
                // from bindService, so bindService must be non-null here.
                if (BlueServiceManager.bindService != null && BlueService.mbBTSocketConnflag == 2) {
                    uploadData();    //打印数据
                } else {
                    Toast.makeText(getContext(), "蓝牙设备未连接！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void uploadResult(boolean bSatus) {    //打印结果回调
        // Each true result advances the count by one and each false result shows the failure text;
        // both go through the handler.
        if (bSatus) {
            handler.sendEmptyMessage(HANDLER_UPLOAD_PRGRESS);
        } else {
            handler.sendEmptyMessage(HANDLER_UPLOAD_FAIL);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i,
                               long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void btStatus(boolean bStatus) {

    }

    @Override
    public void btFound(BluetoothDevice device) {

    }

    @Override
    public void btDiscoveryFinished() {

    }

    @Override
    public void btAclDisconnected() {

    }

    /**
     * The only Bluetooth event that this dialog acts on.
     */
    @Override
    public void btConnectStatus() {
        updateBtStatus();
    }

    /**
     * Set through setOnCloseListener; a null listener is skipped on teardown.
     */
    public interface OnCloseHTUploadDlgListener {
        void onClick(boolean bStatus);
    }

}
