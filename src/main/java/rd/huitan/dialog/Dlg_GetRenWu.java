/*
 * Fetches the task list for a server account and lets the user pick one task. onCreate starts a
 * spinner and a Thread_GJGetRenWuList. A successful fetch fills the adapter and swaps the spinner
 * for the list; a failure stops the spinner and shows a toast. Tapping a row marks it selected in
 * the adapter; the yes button passes the selected DataBean to the listener and cancel passes null,
 * and both then dismiss.
 */
package rd.huitan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rd.common.bean.ServerInfo;
import rd.huitan.R;
import rd.huitan.adapter.Adt_Dlg_UpLoadPrgress;
import rd.huitan.bean.Bean_GJYunRenWu;
import rd.huitan.thread.Thread_GJGetRenWuList;
import rd.huitan.thread.UploadCallBack;

public class Dlg_GetRenWu extends Dialog implements View.OnClickListener {


    private Context mContext;
    private ServerInfo mServerInfo;
    private OnCloseListener listener;
    private Animation mRotateAnimation;

    @BindView(R.id.pb_gj_progress)
    ProgressBar m_pb_gj_progress;
    @BindView(R.id.rcv_GJ_RenWuList)
    RecyclerView rcv_GJ_RenWuList;
    private Adt_Dlg_UpLoadPrgress mUpLoadPrgress;
    private Thread_GJGetRenWuList mThread_gjGetRenWuList;

    /**
     * listener may be null, because both buttons check it before calling it.
     */
    public Dlg_GetRenWu(@NonNull Context context, ServerInfo serverInfo, OnCloseListener listener) {
        super(context);
        mContext = context;
        mServerInfo = serverInfo;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_getrenwu);
        this.setCancelable(true);
        ButterKnife.bind(this);
        // The spinner keeps rotating while the fetch runs.
        mRotateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.dlfile_dialog_progress);
        m_pb_gj_progress.startAnimation(mRotateAnimation);

        mUpLoadPrgress = new Adt_Dlg_UpLoadPrgress(mContext);
        rcv_GJ_RenWuList.setLayoutManager(new LinearLayoutManager(mContext));
        rcv_GJ_RenWuList.setAdapter(mUpLoadPrgress);
        // The selection lives in the adapter, and onClick reads it back with getSelect.
        mUpLoadPrgress.setOnItemClickChoice(new Adt_Dlg_UpLoadPrgress.OnItemClickChoice() {
            @Override
            public void onChoice(int position) {

                mUpLoadPrgress.setSelect(position);

            }
        });
        getRenWu();
    }

    private void getRenWu() {
        // Starts a fetch only when no thread exists or the previous one has finished, so repeated
        // calls cannot run two fetches at once.
        if (mThread_gjGetRenWuList == null || !mThread_gjGetRenWuList.isAlive()) {
            // The credentials come from the ServerInfo given to the constructor, which must be
            // non-null here.
            mThread_gjGetRenWuList = new Thread_GJGetRenWuList(mContext, mServerInfo.getStrUserName(), mServerInfo.getStrPwd(), mServerInfo);
            mThread_gjGetRenWuList.getRenWuListData(new Thread_GJGetRenWuList.OnRenWuListData() {
                @Override
                public void getList(Bean_GJYunRenWu bean_gangJinYunRenWu) {
                    // The list is shown only after its data has been set.
                    mUpLoadPrgress.setData(bean_gangJinYunRenWu.data);
                    m_pb_gj_progress.setVisibility(View.GONE);
                    rcv_GJ_RenWuList.setVisibility(View.VISIBLE);
                }
            });
            mThread_gjGetRenWuList.setUploadCallBack(new UploadCallBack() {
                @Override
                public void uploadResult(boolean bSatus) {
                    // Called from the fetch thread, and only when the login or the list failed.
                    m_pb_gj_progress.post(new Runnable() {
                        @Override
                        public void run() {
                            m_pb_gj_progress.clearAnimation();
                            m_pb_gj_progress.setVisibility(View.GONE);
                            Toast.makeText(mContext, "获取任务失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
            mThread_gjGetRenWuList.start();
        }
    }

    @Override
    @OnClick({R.id.bt_Yes, R.id.bt_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_Yes:


                if (listener != null) {
                    int select = mUpLoadPrgress.getSelect();
                    // A value of -1 means no row was chosen, and the size check skips an index
                    // past the data, for example select 3 with 3 rows; in both cases the dialog
                    // still dismisses without calling the listener.
                    if (select != -1 && select < mUpLoadPrgress.getData().size()) {
                        Bean_GJYunRenWu.DataBean bean = (Bean_GJYunRenWu.DataBean) mUpLoadPrgress.getData().get(select);
                        listener.onClick(this, bean);
                    }

                }
                dismiss();
                break;
            case R.id.bt_cancel:
                if (listener != null) {
                    // null tells the listener that no task was chosen.
                    listener.onClick(this, null);
                }
                dismiss();
                break;
        }
    }

    /**
     * Receives the dialog and either the chosen task or null when the user cancels.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, Bean_GJYunRenWu.DataBean renwu);
    }
}
