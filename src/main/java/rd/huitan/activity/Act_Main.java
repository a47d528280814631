/*
 * Main list screen: it shows stored records in a RecyclerView and lets the user filter, select,
 * upload, print or delete them, with the data work passed to the Per_Act_GJList presenter.
 * onCreate either asks for the runtime permissions or, if the check needs no request, runs
 * initBaseConfig to start networking, bind Bluetooth and open the database, and onResume reloads
 * the list only under that same condition. Toolbar clicks first switch the screen into a selection
 * mode held in mbBianJi, which shows one action button; that button then opens an upload or print
 * dialog or a delete prompt. A drop-down filter popup writes its choices into the Bean_GJLimit
 * singleton and asks the presenter to apply them.
 */
package rd.huitan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rd.common.activity.Act_Picture;
import rd.common.base.Base_Activity;
import rd.common.bluetooth.BlueServiceManager;
import rd.common.dialog.Dlg_Alert;
import rd.common.dialog.Dlg_AlertManager;
import rd.common.uploadsocket.NetManager;
import rd.common.utils.Util_Permissions;
import rd.huitan.R;
import rd.huitan.adapter.Adt_Frag_GJGouJian;
import rd.huitan.bean.Bean_GJLimit;
import rd.huitan.bean.Bean_LimitTestType;
import rd.huitan.bean.GangJinGJInfo;
import rd.huitan.dialog.Dlg_GJPrintPrgress;
import rd.huitan.dialog.Dlg_Upgrade;
import rd.huitan.presenter.Per_Act_GJList;
import rd.huitan.zview.Zview_limitpwHuiTan;

public class Act_Main extends Base_Activity<Act_Main, Per_Act_GJList> implements View.OnClickListener {

    @BindView(R.id.bt_ShaiXuan)
    Button bt_ShaiXuan;
    @BindView(R.id.rlv_GJinGjList)
    RecyclerView rlv_GJinGjList;
    @BindView(R.id.iv_Upload)
    Button iv_Upload;
    @BindView(R.id.iv_Del)
    Button iv_Del;
    @BindView(R.id.btn_print)
    Button btnPrint;
    @BindView(R.id.btn_print_title)
    Button btnPrintTitle;
    @BindView(R.id.iv_Cancel)
    ImageView iv_Cancel;
    @BindView(R.id.cb_GJinGjCAllChe)
    CheckBox cb_GJinGjCAllChe;
    @BindView(R.id.ll_GJinGjTitle)
    LinearLayout ll_GJinGjTitle;
    @BindView(R.id.tv_GJinGjBCancle)
    TextView tv_GJinGjBCancle;
    @BindView(R.id.tv_GJinGjBOk)
    TextView tv_GJinGjBOk;

    private Adt_Frag_GJGouJian mAdt_frag_gjGouJian;
    private Dlg_Upgrade mDlg_UploadPrgress;

    /**
     * True while the screen is in selection mode. Both the Cancel button and the Back key read it
     * to choose between leaving that mode and closing the screen.
     */
    private boolean mbBianJi;
    /**
     * Kept as a field so onResume can see whether a print is still in progress and skip reloading
     * the list under it.
     */
    private Dlg_GJPrintPrgress mDlg_PrintPrgress;
    private Zview_limitpwHuiTan m_Zview_limitpw;

    @Override
    protected int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    protected Per_Act_GJList createPresenter() {
        return new Per_Act_GJList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A true result leads to a permission request, so initBaseConfig waits for
        // onRequestPermissionsResult. A false result lets the setup run at once.
        boolean bMorePermission = Util_Permissions.checkMorePermission(Util_Permissions.permissions, this);
        if (bMorePermission){
            Util_Permissions.requestOneOrMorePermissions(Util_Permissions.permissions, Util_Permissions.REQUEST_MORE_PERMISSIONS_RESULT_CODE, this);
        } else {
            initBaseConfig();
        }
        // The view and listener setup runs whether or not permissions are granted. initListener
        // depends on the adapter that initView creates, so it must run second.
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is not reloaded while the print dialog is open, because that dialog was given
        // the presenter's list and selection count.
        if (mDlg_PrintPrgress != null && mDlg_PrintPrgress.isShowing()){
        } else {
            // Uses the same check as onCreate, so the presenter only reloads after its database
            // setup has been allowed to run. On a first start with permissions already granted,
            // this is where the list is first filled.
            if (!Util_Permissions.checkMorePermission(Util_Permissions.permissions, this)) {
                mPresenter.refreshListData();
            }
        }
    }

    private void initBaseConfig() {
        //初始化网络管理器
        NetManager.getInstance().init(getApplicationContext());
        //初始化蓝牙连接
        BlueServiceManager.bindService(this);
        // The database is opened last, after the network and Bluetooth managers are set up.
        mPresenter.initDb();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BlueServiceManager.unBind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case Util_Permissions.REQUEST_MORE_PERMISSIONS_RESULT_CODE:
                // Every grant result is checked. If any was refused, initBaseConfig does
                // not run and onResume will not refresh the list.
                boolean bAllGranted = grantResults.length > 0;
                // An empty grantResults array, which Android sends when the request is cancelled,
                // leaves bAllGranted false.
                for (int nResult : grantResults) {
                    if (nResult != PackageManager.PERMISSION_GRANTED) {
                        bAllGranted = false;
                    }
                }
                if (bAllGranted) {
                    initBaseConfig();
                }
                break;
            default:
                break;
        }
    }

    public void refreshDataList(List<GangJinGJInfo> data) {
        mAdt_frag_gjGouJian.setData(data);
    }

    //初始化
    private void initView() {
        // The adapter is created only once, so calling this again keeps the existing adapter and
        // its data.
        if (mAdt_frag_gjGouJian == null ){
            mAdt_frag_gjGouJian = new Adt_Frag_GJGouJian(this);
        }
        rlv_GJinGjList.setNestedScrollingEnabled(false);
        rlv_GJinGjList.setLayoutManager(new LinearLayoutManager(this));
        rlv_GJinGjList.setAdapter(mAdt_frag_gjGouJian);
        // The screen starts outside selection mode, with the filter button and title row visible
        // and the item checkboxes hidden.
        setBianJiVisible(false, false, false);
    }

    private void initListener() {
        mAdt_frag_gjGouJian.setOnCliclStyle(new Adt_Frag_GJGouJian.OnCliclStyle() {
            @Override
            public void onClick(int type, int position) {
                // Type 1 opens Act_HuiTanInfo and type 2 opens Act_Picture with the extra "type"
                // set to 200. Both first call setInfoData so the presenter holds the tapped
                // position before the next screen starts. Type 3 only toggles that item's
                // selection in the presenter.
                if (type == 1){
                    mPresenter.setInfoData(position);
                    Intent intent = new Intent(Act_Main.this, Act_HuiTanInfo.class);
                    startActivity(intent);
                } else if (type == 2){
                    mPresenter.setInfoData(position);

                    Intent it = new Intent(Act_Main.this, Act_Picture.class);
                    it.putExtra("type", 200);
                    startActivity(it);
                } else if (type == 3){
                    mPresenter.choiceItem(position);
                }

            }
        });
    }

    public void changeAllChoiceView(boolean ischoice) {
        // With no data, a request to check select-all is refused with a toast and the box stays as
        // it was. Unchecking always goes through.
        if (mPresenter.mGJDataList == null || mPresenter.mGJDataList.size() == 0) {
            if (ischoice) {
                showToast("当前无数据");
                return;
            }
            cb_GJinGjCAllChe.setChecked(false);
        }
        cb_GJinGjCAllChe.setChecked(ischoice);
    }

    private void upLoadView(){
        // The dialog is built only when at least one record is selected. Otherwise an alert asks
        // the user to select files.
        int nSelectNum = mPresenter.getSelectGJNum();
        if (nSelectNum > 0){
            // If an upload dialog is already showing, a second tap does nothing, so two uploads
            // cannot run at once.
            if (mDlg_UploadPrgress == null || !mDlg_UploadPrgress.isShowing()){
                mDlg_UploadPrgress = new Dlg_Upgrade(Act_Main.this, mPresenter.mGJDataList, nSelectNum);
                mDlg_UploadPrgress.setOnCloseListener(new Dlg_Upgrade.OnCloseHTUploadDlgListener() {
                    @Override
                    public void onClick(boolean confirm) {
                        // On close, all selections are cleared and select-all is unchecked, but
                        // the screen stays in selection mode.
                        mPresenter.clearAllChoice(true);
                        changeAllChoiceView(false);
                    }
                });
                mDlg_UploadPrgress.setCanceledOnTouchOutside(false);
                mDlg_UploadPrgress.show();
            }
        } else {
            Dlg_AlertManager.getInstance().alertDialog(Act_Main.this, "请选中文件");
        }
    }

    private void printView(){
        int nSelectNum = mPresenter.getSelectGJNum();
        if (nSelectNum > 0){
            if (mDlg_PrintPrgress == null || !mDlg_PrintPrgress.isShowing()){
                mDlg_PrintPrgress = new Dlg_GJPrintPrgress(Act_Main.this, mPresenter.mGJDataList, nSelectNum);
                mDlg_PrintPrgress.setOnCloseListener(new Dlg_GJPrintPrgress.OnCloseHTUploadDlgListener() {
                    @Override
                    public void onClick(boolean confirm) {
                        // Closing the print dialog also closes the Bluetooth socket when a service
                        // is bound, and then clears the selections the same way as upload.
                        if (BlueServiceManager.bindService != null) {
                            BlueServiceManager.bindService.closeSocket();
                        }
                        mPresenter.clearAllChoice(true);
                        changeAllChoiceView(false);
                    }
                });
                mDlg_PrintPrgress.setCanceledOnTouchOutside(false);
                mDlg_PrintPrgress.show();
            }
        } else {
            Dlg_AlertManager.getInstance().alertDialog(Act_Main.this, "请选中文件");
        }
    }



    private void onClickDel() {
        // Deletion is refused with an alert unless the presenter reports at least one selected
        // record.
        if (!mPresenter.isHaveChoice()){
            Dlg_AlertManager.getInstance().alertDialog(Act_Main.this, "请选择构件");
            return;
        }
        Dlg_AlertManager.getInstance().alertYesOrNoDialog(Act_Main.this, "确认删除所选构件？", new Dlg_Alert.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm){
                    // Order matters: the selected rows are deleted, then the list is reloaded from
                    // storage, and only then is select-all unchecked, so the list never shows rows
                    // that are already gone.
                    mPresenter.delChoiceData();
                    mPresenter.refreshListData();
                    changeAllChoiceView(false);
                    showToast("删除成功");
                    Dlg_AlertManager.getInstance().alertDialogDissmiss();
                } else {
                    Dlg_AlertManager.getInstance().alertDialogDissmiss();
                }
            }
        });
    }



    /**
     * bVisible turns selection mode on or off, and the two flags pick which action button appears.
     * bIsDel takes priority: (true, true, x) shows Delete whatever isPrint is, (true, false, true)
     * shows the print button, and (true, false, false) shows Upload. Turning the mode off hides
     * all three buttons.
     */
    private void setBianJiVisible(boolean bVisible, boolean bIsDel, boolean isPrint){
        if (bVisible){
            bt_ShaiXuan.setVisibility(View.GONE);
            if (bIsDel){
                iv_Del.setVisibility(View.VISIBLE);
            } else {
                if (isPrint) {
                    btnPrintTitle.setVisibility(View.VISIBLE);
                }else{
                    iv_Upload.setVisibility(View.VISIBLE);
                }
            }
            cb_GJinGjCAllChe.setVisibility(View.VISIBLE);
            ll_GJinGjTitle.setVisibility(View.GONE);
            mbBianJi = true;
        } else {
            mbBianJi = false;
            bt_ShaiXuan.setVisibility(View.VISIBLE);
            iv_Del.setVisibility(View.GONE);
            iv_Upload.setVisibility(View.GONE);
            btnPrintTitle.setVisibility(View.GONE);
            cb_GJinGjCAllChe.setVisibility(View.GONE);
            ll_GJinGjTitle.setVisibility(View.VISIBLE);
        }
        // The adapter is told to show or hide its per-item checkboxes to match the mode.
        refreshListChoiceState(bVisible);
    }


    public void refreshListChoiceState(boolean isShow) {
        mAdt_frag_gjGouJian.setChoiceShowView(isShow);
    }


    /**
     * Shared by the Cancel button and the Back key. Selections are cleared before leaving the mode
     * so that no hidden selection carries over to the next action.
     */
    private void cancelDelOrUpload() {
        mPresenter.clearAllChoice(true);
        setBianJiVisible(false, false, false);
    }

    @Override
    @OnClick({R.id.tv_GJinGjBCancle, R.id.iv_Cancel, R.id.iv_Upload, R.id.btn_print, R.id.iv_Del, R.id.iv_Setting, R.id.iv_GJinGjUpLoad, R.id.iv_GJinGjDelete, R.id.iv_GetGJ, R.id.cb_GJinGjCAllChe, R.id.bt_ShaiXuan, R.id.btn_print_title})
    public void onClick(View view) {
        // The Print, Delete and Upload toolbar buttons only enter selection mode. The separate
        // action buttons (btn_print_title, iv_Del, iv_Upload) then do the work. The
        // tv_GJinGjBCancle click is received but has no effect.
        switch (view.getId()) {
            case R.id.tv_GJinGjBCancle:
                break;
            case R.id.cb_GJinGjCAllChe:
                // The presenter toggles every item. The checkbox view is then updated through
                // changeAllChoiceView.
                mPresenter.choiceAll();
                break;
            case R.id.btn_print:
                setBianJiVisible(true, false, true);
                break;
            case R.id.btn_print_title:
                printView();
                break;
            case R.id.iv_Del:
                onClickDel();
                break;
            case R.id.iv_Cancel:
                if (mbBianJi) {
                    cancelDelOrUpload();
                } else {
                    finish();
                }
                break;
            case R.id.iv_GJinGjDelete:
                setBianJiVisible(true, true, false);
                break;
            case R.id.iv_GJinGjUpLoad:
                setBianJiVisible(true, false, false);
                break;
            case R.id.iv_Upload:
                upLoadView();
                break;
            case R.id.bt_ShaiXuan:
                showGJLimitView();
                break;
            case R.id.iv_GetGJ:
                mPresenter.jumpToGJRead();
                break;
            case R.id.iv_Setting:
                startActivity(new Intent(this, Act_GJSetting.class));
                break;
            default:
                break;
        }
    }

    /**
     * The window's alpha and dimAmount are set to the same value: 0.3f while the filter popup is
     * open, and 1.0f to restore the screen.
     */
    private void setScreenBgDarken(final float fScreenBgVal) {
        Log.i("GYYYYY", "fScreenBgVal==" + fScreenBgVal);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = fScreenBgVal;
        lp.dimAmount = fScreenBgVal;
        getWindow().setAttributes(lp);
    }

    /**
     * A static snapshot of Bean_GJLimit.testTypeList, taken each time the popup opens, so that
     * test-type edits made in the popup can be undone.
     */
    public static List<Bean_LimitTestType> mTestTypeList = new ArrayList<>();
    /**
     * Set only by the popup's confirm button. The dismiss listener reads it to tell a confirmed
     * close from a cancelled one.
     */
    boolean mbIsYesClick = false;
    public void showGJLimitView(){
        mbIsYesClick = false;
        mTestTypeList.clear();
        if (m_Zview_limitpw == null){
            m_Zview_limitpw = new Zview_limitpwHuiTan(this);
        }
        m_Zview_limitpw.setFocusable(true);
        // Calling this while the popup is showing closes it and restores the screen. Otherwise the
        // popup drops down under the filter button and the screen is dimmed.
        if (m_Zview_limitpw.isShowing()) {
            m_Zview_limitpw.dismiss();
            m_Zview_limitpw = null;
            setScreenBgDarken(1.0f);
        } else {
            m_Zview_limitpw.showAsDropDown(findViewById(R.id.bt_ShaiXuan));
            m_Zview_limitpw.update();
            setScreenBgDarken(0.3f);
        }

        // Each entry is copied field by field into a new bean, so later changes made in the popup
        // to the shared list do not reach the snapshot.
        for (int i = 0 ; i < Bean_GJLimit.testTypeList.size(); i ++){
            Bean_LimitTestType bean_LimitTestType = new Bean_LimitTestType();
            bean_LimitTestType.bSelect = Bean_GJLimit.testTypeList.get(i).bSelect;
            bean_LimitTestType.nType = Bean_GJLimit.testTypeList.get(i).nType;
            bean_LimitTestType.strName = Bean_GJLimit.testTypeList.get(i).strName;
            mTestTypeList.add(bean_LimitTestType);
        }
        m_Zview_limitpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal that did not come from confirm, such as a tap outside, copies the
                // snapshot back into Bean_GJLimit.testTypeList by index, which undoes unconfirmed
                // test-type changes. This relies on both lists being the same length.
                if (!mbIsYesClick) {
                    for (int i = 0 ; i < mTestTypeList.size(); i ++){
                        Bean_GJLimit.testTypeList.get(i).strName = mTestTypeList.get(i).strName;
                        Bean_GJLimit.testTypeList.get(i).nType = mTestTypeList.get(i).nType;
                        Bean_GJLimit.testTypeList.get(i).bSelect = mTestTypeList.get(i).bSelect;
                    }
                    m_Zview_limitpw.dismiss();
                    m_Zview_limitpw = null;
                }
                setScreenBgDarken(1.0f);
            }
        });

        //确定
        m_Zview_limitpw.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before dismiss() is called so that the dismiss listener skips
                // the restore and keeps the confirmed selections.
                mbIsYesClick = true;
                // The time range, time-type and upload-status choices are stored in the
                // Bean_GJLimit singleton before the presenter filters the list with them.
                Bean_GJLimit.getInstance().strStartTime = m_Zview_limitpw.getStrStartTime();
                Bean_GJLimit.getInstance().strEndTime = m_Zview_limitpw.getStrEndTime();
                Bean_GJLimit.getInstance().nSelTimeType = m_Zview_limitpw.getnSelTimeType();
                Bean_GJLimit.getInstance().nUpLoadStatus = m_Zview_limitpw.getnUpLoadStatus();
                mPresenter.updateGJBylimit();
                m_Zview_limitpw.dismiss();
                m_Zview_limitpw = null;
                setScreenBgDarken(1.0f);
            }
        });
        //重置数据
        m_Zview_limitpw.setResetOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears both the singleton and the popup's controls but leaves the popup
                // open, so the user can still confirm or cancel.
                Bean_GJLimit.getInstance().resetData();
                m_Zview_limitpw.setReset();
            }
        });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While the filter popup is showing, the activity's own views receive no touches.
        if (m_Zview_limitpw != null && m_Zview_limitpw.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. In selection mode it clears the selections and leaves that
        // mode, and otherwise it closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In selection mode Back leaves that mode, otherwise it closes the screen, matching
            // the Cancel button.
            if (!mbBianJi){
                finish();
            } else {
                cancelDelOrUpload();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
