/*
 * Shows a cancelable dialog that loads a list of PhNumInfo records through two chained SOAP
 * requests, lets the user filter it by project name and pick one row, and passes the chosen record
 * to an OnCloseListener. onCreate binds the views, wires the buttons and the adapter, then starts
 * loading with getRenWu. Results arrive on the subscriber's thread and are posted through the
 * shared Handler before touching views. The single disposable field tracks whichever request is in
 * flight, so onStop can cancel it and onStart can retry when no list has arrived yet.
 */
package rd.huitan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import rd.huitan.R;
import rd.huitan.adapter.Adt_GetTask;
import rd.huitan.bean.PhNumInfo;
import rd.huitan.utils.SoapUtils;

public class Dlg_GetTask extends Dialog {

    private OnCloseListener listener; //OnCloseListener接口
    /**
     * Bound to the looper of the thread that builds the dialog; all request callbacks post their
     * view changes through it, and onStop clears anything still queued.
     */
    private Handler handler = new Handler();
    RecyclerView rvTask;
    ProgressBar m_pb_gj_progress;
    EditText etProName;
    Button btnSearch;
    Button btnYes;
    LinearLayout ll_gj_progress;
    LinearLayout ll_rv;

    private Animation mRotateAnimation;
    private Adt_GetTask mUpLoadPrgress;
    private Context mContext;
    /**
     * Full unfiltered list from the last successful load; searches filter against it, and null
     * means nothing has loaded yet, which onStart checks.
     */
    private List<PhNumInfo> mPhNumInfos;

    /**
     * Holds the login subscription first, then is replaced by the data subscription inside the
     * login callback.
     */
    private Disposable disposable;

    public Dlg_GetTask(@NonNull Context context, OnCloseListener listener) {
        super(context);
        mContext = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_task);

        setCancelable(true);

        rvTask = (RecyclerView) findViewById(R.id.rv_task);
        m_pb_gj_progress = (ProgressBar) findViewById(R.id.pb_task);
        etProName = (EditText) findViewById(R.id.et_proName);
        btnSearch = (Button) findViewById(R.id.btn_search);
        btnYes = (Button) findViewById(R.id.bt_yes);
        ll_gj_progress = (LinearLayout) findViewById(R.id.ll_gj_progress);
        ll_rv = (LinearLayout) findViewById(R.id.ll_rv);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int select = mUpLoadPrgress.getSelect();
                    // The bounds check matters because a search may have replaced the adapter's
                    // rows with a shorter list; the dialog is dismissed whether or not a row was
                    // chosen.
                    if (select != -1 && select < mUpLoadPrgress.getData().size()) {
                        PhNumInfo bean = mUpLoadPrgress.getData().get(select);
                        listener.onClick(Dlg_GetTask.this, bean);
                    }
                }
                dismiss();
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strSearch = etProName.getText().toString();
                List<PhNumInfo> data = mPhNumInfos;
                List<PhNumInfo> newData = new ArrayList<>();
                // Matching is a case-sensitive substring test, so "A1" keeps "A12" but not "a1".
                // With text typed but no list loaded, the adapter keeps its current rows.
                if (!TextUtils.isEmpty(strSearch) && data != null && data.size() > 0) {
                    for (PhNumInfo info : data) {
                        Log.d("wl", "onClick: strSearch = " + strSearch);
                        Log.d("wl", "onClick: info.getPhName() = " + info.getProName());
                        if (!TextUtils.isEmpty(info.getProName())) {
                            if (info.getProName().contains(strSearch)) {
                                newData.add(info);
                            }
                        }
                    }
                    mUpLoadPrgress.setData(newData);
                }
                // Empty text restores the full list, which is still null before the first load
                // completes.
                if (TextUtils.isEmpty(strSearch)) {
                    mUpLoadPrgress.setData(data);
                }
            }
        });

        // The spin runs until the data callback clears it; on failure it keeps spinning.
        mRotateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.dlfile_dialog_progress);// 创建旋转属性动画
        m_pb_gj_progress.startAnimation(mRotateAnimation);

        //初始化RecyclerView
        mUpLoadPrgress = new Adt_GetTask(mContext);
        rvTask.setLayoutManager(new LinearLayoutManager(mContext));
        rvTask.setAdapter(mUpLoadPrgress);
        mUpLoadPrgress.setOnItemClickChoice(new Adt_GetTask.OnItemClickChoice() {
            @Override
            public void onChoice(int position) {
                // The selection lives in the adapter and is read back when the confirm button is
                // clicked.
                mUpLoadPrgress.setSelect(position);
            }
        });

        // onStart runs after this; its guard sees the live request and does not load a second
        // time.
        getRenWu();
    }

    private void getRenWu(){
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        disposable = SoapUtils.check_Login().subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The login result string is the first argument of the data request; reassigning
                // the field means onStop cancels this request rather than the finished login one.
                disposable = SoapUtils.getHtData(s,null,null).subscribe(new Consumer<List<PhNumInfo>>() {
                    @Override
                    public void accept(final List<PhNumInfo> phNumInfos) throws Exception {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The list is stored before display so later searches filter the
                                // complete set, then the progress area is swapped for the list.
                                mPhNumInfos = phNumInfos;
                                mUpLoadPrgress.setData(phNumInfos);
                                m_pb_gj_progress.clearAnimation();
                                m_pb_gj_progress.setVisibility(View.GONE);
                                ll_gj_progress.setVisibility(View.GONE);
                                ll_rv.setVisibility(View.VISIBLE);
                                rvTask.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // mPhNumInfos stays null here, and an RxJava lambda subscriber is disposed
                        // after an error, so the next onStart starts a fresh load.
                        throwable.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getContext(),"获取任务列表失败",Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(getContext(),"获取随机码失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads only when nothing has loaded and no request is running, e.g. after a failed load
        // the dialog is shown again.
        if (mPhNumInfos == null && (disposable == null || disposable.isDisposed())) {
            getRenWu();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Dropping queued posts keeps a late result or toast from reaching the views after the
        // dialog stops.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 点击事件回调接口
     */
    public interface OnCloseListener {
        /**
         * Called only when a valid row is selected, with that row's record, just before the dialog
         * dismisses itself.
         */
        void onClick(Dialog dialog, PhNumInfo bean);
    }
}
