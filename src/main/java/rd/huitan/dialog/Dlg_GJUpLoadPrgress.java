/*
 * Shows a dialog that uploads a list of `GangJinGJInfo` records to one of three server types
 * chosen from the saved server list, and reports progress per record. `onCreate` binds the views,
 * loads the server list and selected index, prepares the progress bar and then shows the settings
 * fields for the selected type. The upload button saves the edited settings to the database and
 * shared preferences, then starts the matching upload thread; the third type also needs a task
 * picked in a separate dialog. Each thread reports through `uploadResult`, which posts to a
 * `Handler` that advances the counter, shows success or failure and closes the dialog two seconds
 * after 100%. Closing stops every thread, unbinds the views and tells the listener whether the
 * upload finished.
 */
package rd.huitan.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import rd.common.ZView.ZView_SpinnerAdapter;
import rd.common.bean.ServerInfo;
import rd.common.constant.Const_Para;
import rd.common.db.DaoUtils;
import rd.common.dialog.Dlg_AlertManager;
import rd.common.utils.Util_Display;
import rd.common.utils.Util_Sp;
import rd.huitan.R;
import rd.huitan.bean.Bean_GJYunRenWu;
import rd.huitan.bean.GangJinGJInfo;
import rd.huitan.thread.Thread_GJGetRenWuList;
import rd.huitan.thread.Thread_GJUploadToNB;
import rd.huitan.thread.Thread_GJUploadToZJJG;
import rd.huitan.thread.Thread_GjUploadToRD;
import rd.huitan.thread.UploadCallBack;

public class Dlg_GJUpLoadPrgress extends Dialog implements View.OnClickListener, AdapterView.OnItemSelectedListener, UploadCallBack {

    private Context mContext;
    private List<GangJinGJInfo> m_ListGJ;
    /**
     * Divisor for the percentage; it is taken as passed in, not counted from the list.
     */
    private int mnTotal = 0;
    /**
     * Number of successful results since the last thread start; each start resets it to 0.
     */
    private int mnCurrent = 0;
    /**
     * Integer percentage; a value of exactly 100 is what the close listener reports as finished.
     */
    private int mnProgress = 0;

    private Unbinder mBind;
    private Thread_GJUploadToZJJG mThread_UploadToZJJG;
    private Thread_GjUploadToRD mThread_UploadRD;
    private Thread_GJUploadToNB mThread_GJUploadToNB;
    private List<ServerInfo> mServerInfoList; //服务器信息
    private String[] mstrArrServerName;
    private ZView_SpinnerAdapter m_SpAdapter;
    /**
     * Index shared by `mServerInfoList` and `mstrArrServerName`, so both arrays must stay in the
     * same order.
     */
    private int mnSelPos;

    private LinearLayout m_ll_serverset_zbl;
    private LinearLayout m_ll_serverset_zjjg;
    private EditText m_et_UserName;
    private EditText m_et_password;
    private EditText m_et_ID;
    private EditText m_et_Token;
    private EditText m_et_GJ_LiuShuiNum;
    private LinearLayout m_layout;
    /**
     * While true, the spinner listener reverts any selection change.
     */
    private boolean mUploadIng = false;

    /**
     * Message codes understood by `handler`; upload threads reach them only through
     * `uploadResult`.
     */
    private static final int HANDLER_UPLOAD_PRGRESS = 0;
    private static final int HANDLER_UPLOAD_SUCESS = 1;
    private static final int HANDLER_UPLOAD_FAIL = 2;

    @BindView(R.id.et_GJ_LiuShuiNum)
    EditText et_GJ_LiuShuiNum;
    @BindView(R.id.bt_GJ_GetRenWu)
    Button bt_GJ_GetRenWu;
    @BindView(R.id.sp_GJ_ServerSet)
    Spinner sp_GJ_ServerSet;
    @BindView(R.id.pgb_GJ_uploadProgress)
    ProgressBar pgb_GJ_uploadProgress;
    @BindView(R.id.tv_GJ_uploadProgress)
    TextView tv_GJ_uploadProgress;
    @BindView(R.id.bt_GJ_Cancel)
    Button bt_GJ_Cancel;
    @BindView(R.id.bt_GJ_upload)
    Button bt_GJ_upload;
    @BindView(R.id.bt_GJ_ServerSet)
    Button bt_GJ_ServerSet;
    @BindView(R.id.tv_GJ_uploadStatu)
    TextView tv_GJ_uploadStatu;

    private Thread_GJGetRenWuList mThread_gjGetRenWuList;
    private OnCloseHTUploadDlgListener m_Listener;
    private Dlg_GetRenWu mDlg_GetRenWu;
    /**
     * Set when a task is picked in the task dialog; the third server type cannot upload while it
     * is null.
     */
    private Bean_GJYunRenWu.DataBean mNBRenWu;

    /**
     * `listGJ` is passed unchanged to whichever upload thread is started.
     */
    public Dlg_GJUpLoadPrgress(Context context, List<GangJinGJInfo> listGJ, int mnTotal) {
        super(context);
        mContext = context;
        m_ListGJ = listGJ;
        this.mnTotal = mnTotal;
    }

    public void setOnCloseListener(OnCloseHTUploadDlgListener listener) {
        m_Listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature must be requested before `setContentView`, because Android rejects
        // feature requests once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dlg_gj_uploadprogress);
        super.onCreate(savedInstanceState);
        // Binding after `setContentView` lets the binder find the inflated views.
        mBind = ButterKnife.bind(this);
        // Server data must load first, because `initLayout` indexes the list with `mnSelPos`.
        initServerSel();
        InitProgressBar();
        initLayout();
    }

    //初始化服务器列表数据
    private void initServerSel() {
        // Re-reads the list on each call, but the adapter below is created only on the first call.
        mServerInfoList = DaoUtils.getSingleTon().queryGJServerInfo();
        if (mServerInfoList != null) {
            mstrArrServerName = new String[mServerInfoList.size()];
            for (int i = 0; i < mServerInfoList.size(); i++) {
                mstrArrServerName[i] = mServerInfoList.get(i).getStrServerName();
                // If several entries are flagged, the last one wins; if none are, `mnSelPos` keeps
                // its earlier value, 0 on first load.
                if (mServerInfoList.get(i).getBselect()) {
                    mnSelPos = i;
                }
            }
        }

        if (m_SpAdapter == null) {
            m_SpAdapter = new ZView_SpinnerAdapter(mContext, android.R.layout.simple_spinner_item, mstrArrServerName);
            setSpinner(m_SpAdapter, sp_GJ_ServerSet, mnSelPos);
        }
    }

    //重新加载服务器列表数据
    public void refreshData() {
        mServerInfoList = DaoUtils.getSingleTon().queryGJServerInfo();
        if (mServerInfoList != null) {
            mstrArrServerName = new String[mServerInfoList.size()];
            for (int i = 0; i < mServerInfoList.size(); i++) {
                mstrArrServerName[i] = mServerInfoList.get(i).getStrServerName();
                if (mServerInfoList.get(i).getBselect()) {
                    mnSelPos = i;
                }
            }
        }
        // Only the spinner selection is updated here; the layout follows if the spinner's listener
        // fires.
        sp_GJ_ServerSet.setSelection(mnSelPos);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.i("fei", "" + hasFocus);
    }

    private void setSpinner(ZView_SpinnerAdapter adapter, Spinner spinner, int nPosition) {
        adapter.setStrTitle("");
        adapter.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
        adapter.setTextSize(Util_Display.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.xhdpi_18sp)));
        adapter.setTextGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // 上传中,不能改变服务器
                if (mUploadIng == false) {
                    // The selected position becomes the shared index, and the settings panel is
                    // rebuilt for that server type.
                    mnSelPos = i;
                    if (m_SpAdapter != null) {
                        m_SpAdapter.setSelection(mnSelPos);
                    }
                    initLayout();
                } else {
                    Toast.makeText(mContext, "上传中无法切换服务器", Toast.LENGTH_SHORT).show();
                    // Puts the spinner back on the position used by the running upload.
                    sp_GJ_ServerSet.setSelection(mnSelPos);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinner.setAdapter(adapter);
        spinner.setSelection(nPosition);
        // The spinner is disabled, so its selection changes only through `setSelection` calls in
        // code.
        sp_GJ_ServerSet.setEnabled(false);
    }

    /**
     * 初始化进度条
     */
    private void InitProgressBar() {
        pgb_GJ_uploadProgress.setIndeterminate(false);
        pgb_GJ_uploadProgress.setMax(100);
        pgb_GJ_uploadProgress.setProgress(0);
        // The label counts records, while the bar shows a percentage out of max 100.
        tv_GJ_uploadProgress.setText(mnCurrent + "/" + mnTotal + "构件");
    }

    /**
     * 根据所选服务器调整显示内容
     */
    private void initLayout() {
        m_ll_serverset_zbl = (LinearLayout) findViewById(R.id.ll_serverset_zbl);
        m_ll_serverset_zjjg = (LinearLayout) findViewById(R.id.ll_serverset_zjjg);
        // Every field reference is cleared first, so afterwards only the fields of the selected
        // type are non-null; `save()` validates and stores only non-null fields.
        if (m_et_UserName != null)
            m_et_UserName = null;
        if (m_et_password != null)
            m_et_password = null;
        if (m_et_ID != null)
            m_et_ID = null;
        if (m_et_Token != null)
            m_et_Token = null;
        if (m_et_GJ_LiuShuiNum != null)
            m_et_GJ_LiuShuiNum = null;
        ServerInfo serverInfo = mServerInfoList.get(mnSelPos);
        // The first type has no editable settings and no task button, so `save()` only updates the
        // name and selection flags.
        if (mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[0])) {
            m_ll_serverset_zjjg.setVisibility(View.GONE);
            m_ll_serverset_zbl.setVisibility(View.GONE);
            bt_GJ_GetRenWu.setVisibility(View.GONE);
        } else if (mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[1])) {
            m_layout = m_ll_serverset_zjjg;
            m_layout.setVisibility(View.VISIBLE);
            m_ll_serverset_zbl.setVisibility(View.GONE);

            m_et_ID = (EditText) m_layout.findViewById(R.id.et_ID);
            m_et_Token = (EditText) m_layout.findViewById(R.id.et_Token);
            m_et_GJ_LiuShuiNum = (EditText) m_layout.findViewById(R.id.et_GJ_LiuShuiNum);
            // The number is restored from the shared-preferences key that `save()` writes.
            m_et_GJ_LiuShuiNum.setText("" + Util_Sp.getSpString("server_liushuihao"));
            m_et_ID.setText("" + serverInfo.getNUserID());
            m_et_Token.setText("" + serverInfo.getStrToken());
            bt_GJ_GetRenWu.setVisibility(View.GONE);
        } else if (mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[2])) {
            m_layout = m_ll_serverset_zbl;
            m_layout.setVisibility(View.VISIBLE);
            m_ll_serverset_zjjg.setVisibility(View.GONE);

            m_et_UserName = (EditText) m_layout.findViewById(R.id.et_UserName);
            m_et_password = (EditText) m_layout.findViewById(R.id.et_password);
            m_et_UserName.setText("" + serverInfo.getStrUserName());
            m_et_password.setText("" + serverInfo.getStrPwd());
            // Only the third type shows the task button, since its upload needs a chosen task.
            bt_GJ_GetRenWu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 上传数据
     */
    private void uploadData() {
        // Stays true while an earlier thread is still alive; otherwise it is set to true only when
        // a thread actually starts.
        mUploadIng = (mThread_UploadRD != null && mThread_UploadRD.isAlive()) || (mThread_UploadToZJJG != null && mThread_UploadToZJJG.isAlive());
        if (tv_GJ_uploadStatu != null) {
            tv_GJ_uploadStatu.setVisibility(View.INVISIBLE);
            tv_GJ_uploadStatu.setText("");
        }
        // The first type is matched by the display-name array; the other two are matched by the
        // `ServerInfo` name, which `save()` has just set.
        if (mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[0])) {
            if (mThread_UploadRD == null || !mThread_UploadRD.isAlive()) {
                mThread_UploadRD = new Thread_GjUploadToRD(mContext, m_ListGJ, mServerInfoList.get(mnSelPos));
                mThread_UploadRD.setUploadCallBack(this);
                mnCurrent = 0;
                mThread_UploadRD.start();
                mUploadIng = true;
            }
        } else if (mServerInfoList.get(mnSelPos).getStrServerName().equals(Const_Para.STR_SERVER_TYPE[1])) {
            if (mThread_UploadToZJJG == null || !mThread_UploadToZJJG.isAlive()) {
                // An empty number stops the upload with a toast, before any thread is created.
                String strLiuShuihao = m_et_GJ_LiuShuiNum.getText().toString();
                if (strLiuShuihao == null || strLiuShuihao.equals("")) {
                    Toast.makeText(mContext, "请输入流水号", Toast.LENGTH_SHORT).show();
                    return;
                }
                mThread_UploadToZJJG = new Thread_GJUploadToZJJG(mContext, m_ListGJ, mServerInfoList.get(mnSelPos), strLiuShuihao);
                mThread_UploadToZJJG.setUploadCallBack(this);
                mnCurrent = 0;
                mThread_UploadToZJJG.start();
                mUploadIng = true;
            }
        } else if (mServerInfoList.get(mnSelPos).getStrServerName().equals(Const_Para.STR_SERVER_TYPE[2])) {
            UploadThreadToNB();
        }
    }

    //保存服务器配置信息
    public boolean save() {
        // The entry's name is overwritten with the type name at the same index, so list position
        // and type order must match.
        mServerInfoList.get(mnSelPos).setStrServerName(Const_Para.STR_SERVER_TYPE[mnSelPos]);
        if (m_et_UserName != null) {
            // A field reading exactly "--" is neither validated nor stored, and keeps its old
            // value.
            if (!m_et_UserName.getText().toString().equals("--")) {
                if (m_et_UserName.getText().toString().equals("")) {
                    Dlg_AlertManager.getInstance().alertDialog(mContext, "用户名不能为空");
                    return false;
                }
                mServerInfoList.get(mnSelPos).setStrUserName(m_et_UserName.getText().toString().trim());
            }
        }

        if (m_et_password != null) {
            if (!m_et_password.getText().toString().equals("--")) {
                if (m_et_password.getText().toString().equals("")) {
                    Dlg_AlertManager.getInstance().alertDialog(mContext, "密码不能为空");
                    return false;
                }
                mServerInfoList.get(mnSelPos).setStrPwd(m_et_password.getText().toString().trim());
            }
        }
        if (m_et_ID != null) {
            if (!m_et_ID.getText().toString().equals("--")) {
                if (m_et_ID.getText().toString().equals("")) {
                    Dlg_AlertManager.getInstance().alertDialog(mContext, "上传ID不能为空");
                    return false;
                }
                // Trimmed text such as " 12 " parses to 12, while "12a" raises
                // `NumberFormatException`, shows the alert and returns false. Fields checked
                // earlier are already set on the in-memory `ServerInfo`, but nothing is persisted
                // before the loop below.
                try {
                    mServerInfoList.get(mnSelPos).setNUserID(Integer.valueOf(m_et_ID.getText().toString().trim()));
                } catch (NumberFormatException e) {
                    Dlg_AlertManager.getInstance().alertDialog(mContext, "上传ID必须为数字");
                    return false;
                }
            }
        }
        if (m_et_Token != null) {
            if (!m_et_Token.getText().toString().equals("--")) {
                if (m_et_Token.getText().toString().equals("")) {
                    Dlg_AlertManager.getInstance().alertDialog(mContext, "上传密钥不能为空");
                    return false;
                }
                mServerInfoList.get(mnSelPos).setStrToken(m_et_Token.getText().toString().trim());
            }
        }

        if (m_et_GJ_LiuShuiNum != null) {
            if (!m_et_GJ_LiuShuiNum.getText().toString().equals("--")) {
                if (m_et_GJ_LiuShuiNum.getText().toString().equals("")) {
                    Dlg_AlertManager.getInstance().alertDialog(mContext, "流水号不能为空");
                    return false;
                }
                Util_Sp.putStringToSp("server_liushuihao", m_et_GJ_LiuShuiNum.getText().toString());
            }
        }
        // Exactly one entry, the current index, is flagged selected, and every entry is written
        // back, so `initServerSel` reselects it next time.
        for (int i = 0; i < mServerInfoList.size(); i++) {
            if (i == mnSelPos) {
                mServerInfoList.get(i).setBselect(true);
            } else {
                mServerInfoList.get(i).setBselect(false);
            }
            DaoUtils.getSingleTon().updateServerInfo(mServerInfoList.get(i));
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event cancels; auto-repeats fall through, and both paths return
        // false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            cancel();
            return false;
        }
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Each thread is asked to stop before the views are unbound, which limits late callbacks
        // into the dialog.
        if (mThread_UploadRD != null)
            mThread_UploadRD.closeUploadThread();
        if (mThread_UploadToZJJG != null)
            mThread_UploadToZJJG.closeUploadThread();
        if (mThread_GJUploadToNB != null)
            mThread_GJUploadToNB.closeUploadThread();
        if (mThread_gjGetRenWuList != null)
            mThread_gjGetRenWuList.closeUploadThread();
        // Runs at most once per bind; a second detach would hit the binder's "already cleared"
        // guard.
        mBind.unbind();
        if (m_Listener != null)
            m_Listener.onClick(mnProgress == 100);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after `unbind` find the view fields null and are dropped.
            if (pgb_GJ_uploadProgress == null || tv_GJ_uploadStatu == null)
                return;
            switch (msg.what) {
                case HANDLER_UPLOAD_PRGRESS:
                    mnCurrent++;
                    // Integer division: with `mnTotal` 3, successes give 33, 66 and then 100, so
                    // 100 is reached when `mnCurrent` equals `mnTotal`.
                    mnProgress = mnCurrent * 100 / mnTotal;
                    pgb_GJ_uploadProgress.setProgress(mnProgress);
                    tv_GJ_uploadProgress.setText(mnCurrent + "/" + mnTotal + "构件");
                    if (mnProgress == 100) {
                        tv_GJ_uploadStatu.setVisibility(View.VISIBLE);
                        tv_GJ_uploadStatu.setTextColor(getContext().getResources().getColor(R.color.color_B3B3B3));
                        tv_GJ_uploadStatu.setText("上传成功，2s后关闭");
                        mUploadIng = false;
                        // Dismissing after 2000 ms leaves the success text visible; the dismiss
                        // then triggers the detach cleanup.
                        handler.sendEmptyMessageDelayed(HANDLER_UPLOAD_SUCESS, 2000);
                    }
                    break;
                case HANDLER_UPLOAD_SUCESS:
                    dismiss();
                    break;
                case HANDLER_UPLOAD_FAIL:
                    tv_GJ_uploadStatu.setVisibility(View.VISIBLE);
                    tv_GJ_uploadStatu.setTextColor(Color.RED);
                    // Clearing the flag lets the user switch servers or retry after a failure.
                    mUploadIng = false;
                    tv_GJ_uploadStatu.setText("上传失败");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 获取任务
     */
    private void getRenWu() {
        // Only one picker is shown at a time; a click while it is showing is ignored.
        if (mDlg_GetRenWu == null || !mDlg_GetRenWu.isShowing()) {
            ServerInfo serverInfo = mServerInfoList.get(mnSelPos);
            mDlg_GetRenWu = new Dlg_GetRenWu(mContext, serverInfo, new Dlg_GetRenWu.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, Bean_GJYunRenWu.DataBean mNBRenWu) {
                    Dlg_GJUpLoadPrgress.this.mNBRenWu = mNBRenWu;
                    // The chosen task is stored before starting, because `UploadThreadToNB`
                    // refuses to run without one.
                    UploadThreadToNB();
                    mDlg_GetRenWu.dismiss();
                }
            });
            mDlg_GetRenWu.setCanceledOnTouchOutside(false);
            mDlg_GetRenWu.show();
        }
    }

    private void UploadThreadToNB() {
        if (mNBRenWu != null) {
            // A live thread is left alone, so repeated clicks do not start a second upload.
            if (mThread_GJUploadToNB == null || !mThread_GJUploadToNB.isAlive()) {
                mThread_GJUploadToNB = new Thread_GJUploadToNB(m_ListGJ, mNBRenWu, mContext);
                mThread_GJUploadToNB.setUploadCallBack(this);
                // Resetting the counter makes progress count from zero for this run.
                mnCurrent = 0;
                mThread_GJUploadToNB.start();
            }
        } else {
            Toast.makeText(mContext, "请选择任务", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    @OnClick({R.id.bt_GJ_Cancel, R.id.bt_GJ_upload, R.id.bt_GJ_ServerSet, R.id.bt_GJ_GetRenWu})
    public void onClick(View v) {
        // Clicks on `bt_GJ_ServerSet` fall to the default branch and do nothing.
        switch (v.getId()) {
            case R.id.bt_GJ_Cancel:
                dismiss();
                break;
            case R.id.bt_GJ_upload:
                // Settings are saved before the upload so the thread gets the edited ServerInfo; a
                // refused field leaves the upload unstarted.
                if (save())
                    uploadData();
                break;
            case R.id.bt_GJ_GetRenWu:
                getRenWu();
                break;
            default:
                break;
        }
    }

    public interface OnCloseHTUploadDlgListener {
        /**
         * `bEdit` is true only when progress reached 100 before the dialog closed.
         */
        void onClick(boolean bEdit);
    }

    //上传结果
    @Override
    public void uploadResult(boolean bSatus) {
        if (bSatus) {
            handler.sendEmptyMessage(HANDLER_UPLOAD_PRGRESS);
        } else {
            handler.sendEmptyMessage(HANDLER_UPLOAD_FAIL);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
