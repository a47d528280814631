/*
 * Lists the folders and component files held on a Bluetooth-connected instrument, lets the user
 * tick components, and pulls the selected records into the local database. Control moves through
 * codes sent with setnTeZhengCode and through service callbacks. readBTRootDirName delivers the
 * folders and answers with code 2, each readBTFileDirName fills one folder and asks for the next
 * until the last one ends listing, the download button sends code 3, and each readBTFileData
 * record is parsed, stored and counted toward a percentage. mnHuoQuStatus holds the phase, swichUI
 * maps it to visible controls, and code -1 halts transfer on stop or leaving.
 */
package rd.common.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rd.R;
import rd.common.ZView.ZView_Act_Title1;
import rd.common.adapter.Adt_Bt_GyGjFile;
import rd.common.adapter.Adt_Bt_GyProFile;
import rd.common.base.Base_Activity;
import rd.common.bean.Bean_BTFolderInfo;
import rd.common.bluetooth.BlueService;
import rd.common.bluetooth.BlueServiceManager;
import rd.common.broadcast.BTReceiver;
import rd.common.constant.Const_ActResult;
import rd.common.db.DaoUtils;
import rd.common.dialog.Dlg_AlertManager;
import rd.common.presenter.Per_Act_DLBTData;
import rd.common.utils.Util_ThreadSleep;
import rd.huitan.bean.Bean_GJGJInfoOp;
import rd.huitan.bean.GangJinGJInfo;

public class    Act_DLBTData extends Base_Activity<Act_DLBTData, Per_Act_DLBTData> implements View.OnClickListener,
        BlueService.Lns_BTStatusListener, Adt_Bt_GyProFile.Lns_Bt_DLGJListener, BlueService.Lns_ReadBTDataListener {

    /**
     * Phase values kept in mnHuoQuStatus; swichUI handles 0 to 3, matching these constants in
     * order.
     */
    private static final int BT_GET_FILE_NAME_START = 0;
    private static final int BT_GET_FILE_NAME_END = 1;
    private static final int BT_GET_FILE_DATA_START = 2;
    private static final int BT_GET_FILE_DATA_STOP = 3;
    @BindView(R.id.zview_Act_Title1)
    ZView_Act_Title1 m_zview_Act_Title1;
    @BindView(R.id.tv_projectName)
    TextView tv_projectName;
    @BindView(R.id.tv_GjNameTitle)
    TextView m_tv_GjNameTitle;
    @BindView(R.id.tv_dlProgress)
    TextView m_tv_dlProgress;
    @BindView(R.id.pb_gj_progress)
    ProgressBar m_pb_gj_progress;
    @BindView(R.id.ll_gj_progress)
    LinearLayout m_ll_gj_progress;

    @BindView(R.id.lv_ProJ)
    ListView m_lv_ProJ;
    @BindView(R.id.lv_gj)
    ListView m_lv_gj;
    @BindView(R.id.cb_proj_allSelect)
    CheckBox m_cb_proj_allSelect;
    @BindView(R.id.ll_proj_allSelect)
    LinearLayout m_ll_proj_allSelect;

    @BindView(R.id.ll_downLoadIng)
    LinearLayout m_ll_downLoadIng;

    @BindView(R.id.bt_download)
    Button m_bt_download;
    @BindView(R.id.bt_continue)
    Button m_bt_continue;
    @BindView(R.id.bt_stop)
    Button m_bt_stop;
    
    /**
     * The whole reference is replaced whenever the service delivers a list. The folder adapter
     * gets the list and the component adapter gets single entries; each entry's nIsSelect and
     * per-component bGjSel flags drive selection and the download count.
     */
    private List<Bean_BTFolderInfo> m_DLAllProJNameList = new ArrayList<>(); //所有待下载的工程文件夹

    private Adt_Bt_GyProFile m_ProFileAdapter;
    private Adt_Bt_GyGjFile m_GjFileAdapter;
    /**
     * Index of the folder whose components are shown. Both list clicks and readBTFileDirName set
     * it, so whichever runs last wins.
     */
    private int mnProjPos;
    private int mnGjPos;
    private boolean m_bSelAll = false;
    /**
     * Starts at 0, the listing phase, so a swichUI call before listing finishes keeps download
     * disabled.
     */
    private   int mnHuoQuStatus = 0; ////1 获取文件列表结束  ： 2 ：开始获取文件数据    3 ： 停止获取文件数据
    private Animation mRotateAnimation;
    private ProgressDialog mGetProgressDialog;
    private BTReceiver mBTReceiver;
    /**
     * Counts non-empty records for the life of this screen. It is never reset on stop or continue,
     * so progress resumes from the earlier count.
     */
    private int mnDLfileCout;
    

    @Override
    protected int getLayoutId() {
        return R.layout.act_dlbtdata;
    }

    @Override
    protected Per_Act_DLBTData createPresenter() {
        return new Per_Act_DLBTData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        InitView();

        if(BlueServiceManager.bindService != null){
            // The listener is installed before code 1 is sent so the replies have a receiver; both
            // steps are skipped when no service is bound.
            BlueServiceManager.bindService.setReadBTDataListener(this);    //添加回调 接收消息
            BlueServiceManager.bindService.setnTeZhengCode((byte) 1);
        }

        // The receiver reports connection changes through the bt* methods below and is released in
        // onDestroy.
        mBTReceiver = new BTReceiver(this);
        mBTReceiver.setListener(this);    //添加回调 接收消息
        

    }

    private void initTitle() {
        m_zview_Act_Title1.setTitle("读取仪表");
        m_zview_Act_Title1.setBackVisible(true);
        if(BlueServiceManager.bindService != null){
            // The Bluetooth icon depends on the connection flag and is set here only when a
            // service exists; btConnectStatus refreshes it later.
            setBtBtnImg();
        }

        m_zview_Act_Title1.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        m_zview_Act_Title1.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        m_zview_Act_Title1.setFunctionOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // REORDER_TO_FRONT brings an existing Bluetooth screen forward instead of stacking
                // a second one.
                Intent intent2 = new Intent(Act_DLBTData.this, Act_BlueTooth.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent2);
            }
        });
    }
    
    /**
     * A flag value of 2 is what this class treats as connected, as btConnectStatus does; every
     * other value shows the normal icon.
     */
    private void setBtBtnImg() {
        if(BlueService.mbBTSocketConnflag == 2){  //已连接蓝牙
            m_zview_Act_Title1.setFunctionVisible(true,R.mipmap.btn_bluetooth_click, "", getResources().getDimension(R.dimen.xhdpi_35dp), getResources().getDimension(R.dimen.xhdpi_32dp));
        }else{
            m_zview_Act_Title1.setFunctionVisible(true,R.mipmap.btn_bluetooth_normal, "", getResources().getDimension(R.dimen.xhdpi_35dp), getResources().getDimension(R.dimen.xhdpi_32dp));
        }
    }


    /**
     * Detaches from the service and sends code -1 before finishing, so no more callbacks reach a
     * closing screen. Result code ACT_DLBTDATA_UPDATE goes to the caller.
     */
    private void back() {
        if(BlueServiceManager.bindService != null) {
            BlueServiceManager.bindService.setnTeZhengCode((byte) -1);
            BlueServiceManager.bindService.setReadBTDataListener(null);
        }

        Intent intent = new Intent();
        setResult(Const_ActResult.ACT_DLBTDATA_UPDATE, intent);
        finish();
    }

    private void InitView() {
        if (mGetProgressDialog == null) {
            mGetProgressDialog = new ProgressDialog(this);
        }

        m_tv_dlProgress.setText("0");
        if(m_lv_ProJ != null) {
            m_ProFileAdapter = new Adt_Bt_GyProFile(this, 0, m_DLAllProJNameList);
            m_ProFileAdapter.setDLGJListener(this);
            m_lv_ProJ.setAdapter(m_ProFileAdapter);
        }
        
        // At creation the list is still the empty initial ArrayList, so this branch is skipped and
        // m_GjFileAdapter stays null until showGJListByProJ builds one; updateAdapter and
        // setDowLoadBtEnable null-check it for that reason.
        if(m_lv_gj != null && m_DLAllProJNameList != null && m_DLAllProJNameList.size() > 0) {
            m_GjFileAdapter = new Adt_Bt_GyGjFile(this, 0, m_DLAllProJNameList.get(0));
            m_GjFileAdapter.setDLGJListener(this);
            m_lv_gj.setAdapter(m_GjFileAdapter);
        }
        m_lv_ProJ.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mnProjPos = position;
                showGJListByProJ(m_DLAllProJNameList.get(mnProjPos), mnProjPos);    //点击项目后展示 该项目下的构件
                // A folder with no component entries yet, outside the stopped phase, is taken as
                // still being listed, so the spinner panel is shown instead of an empty list.
                if (mnHuoQuStatus != BT_GET_FILE_DATA_STOP && m_DLAllProJNameList.get(mnProjPos) != null && m_DLAllProJNameList.get(mnProjPos).mstrArrFileGJ.size() == 0) {
                    m_ll_gj_progress.setVisibility(View.VISIBLE);
                } else {
                    m_ll_gj_progress.setVisibility(View.GONE);
                }
            }
        });

        m_lv_gj.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mnGjPos = position;
                 m_GjFileAdapter.SetSelectPos(mnGjPos);
            }
        });

        mRotateAnimation = AnimationUtils.loadAnimation(this, R.anim.dlfile_dialog_progress);
        // The animation is started once here; afterwards only the visibility of m_ll_gj_progress
        // changes.
        m_pb_gj_progress.startAnimation(mRotateAnimation);
    }

   
    /**
     * Builds a fresh component adapter for the given folder on every call, with checkboxes
     * enabled, and marks nPos as the selected folder. The visibility test reads the folder at
     * mnProjPos, which both callers set to nPos before calling.
     */
    private void showGJListByProJ(Bean_BTFolderInfo btSocketProjInfo, int nPos) {
        if (mnHuoQuStatus != BT_GET_FILE_DATA_STOP && btSocketProjInfo != null && m_DLAllProJNameList.get(mnProjPos).mstrArrFileGJ.size() == 0) {
            m_lv_gj.setVisibility(View.GONE);
        } else {
            m_lv_gj.setVisibility(View.VISIBLE);
        }
        
        m_GjFileAdapter = new Adt_Bt_GyGjFile(this, 0, btSocketProjInfo);
        m_GjFileAdapter.setCheckBoxEnable(true);
        m_GjFileAdapter.setDLGJListener(this);
        m_lv_gj.setAdapter(m_GjFileAdapter);
        m_ProFileAdapter.SetSelectPos(nPos);
    }

    /**
     * Redraws both lists after selection flags change in the shared folder entries; either adapter
     * may still be null.
     */
    private void updateAdapter() {
        if (m_ProFileAdapter != null) {
            m_ProFileAdapter.notifyDataSetChanged();
        }
        if (m_GjFileAdapter != null) {
            m_GjFileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 主界面蓝牙状态  1 ： 主界面UI
     * 0： 正在获取文件列表 用户界面不操作
     * 1： 文件列表获取完毕，显示下载按钮
     * 2： 获取文件数据中 展示解析 继续 。暂停
     * 3 ： 暂停 继续获取
     */
    public void swichUI(){        
        if(mnHuoQuStatus == 0){   //正在获取工程文件列表 用户不操作
            if(m_ll_gj_progress.getVisibility() == View.GONE)  m_ll_gj_progress.setVisibility(View.VISIBLE);
            m_ll_downLoadIng.setVisibility(View.GONE);
            m_bt_download.setVisibility(View.VISIBLE);
            // In the listing phase the download button stays visible but disabled, along with
            // every checkbox, so selections cannot change while folders are still arriving.
            setDowLoadBtEnable(false);
            m_bt_continue.setVisibility(View.GONE);  
            
        }else if(mnHuoQuStatus == 1){  //获取文件列表获取完毕，显示下载按钮
            m_ll_downLoadIng.setVisibility(View.GONE);
            m_bt_download.setVisibility(View.VISIBLE);
            setDowLoadBtEnable(true);
            m_bt_continue.setVisibility(View.GONE);
            if(m_ll_gj_progress.getVisibility() == View.VISIBLE)  m_ll_gj_progress.setVisibility(View.GONE);
        }else if(mnHuoQuStatus == 2){       //获取文件数据中 展示解析 继续 。暂停
            m_ll_downLoadIng.setVisibility(View.VISIBLE);
            m_bt_download.setVisibility(View.GONE);
            setDowLoadBtEnable(true);
            m_bt_continue.setVisibility(View.GONE);
        }else if(mnHuoQuStatus == 3){  // 暂停 继续获取
            m_ll_downLoadIng.setVisibility(View.GONE);
            m_bt_download.setVisibility(View.GONE);
            setDowLoadBtEnable(true);
            m_bt_continue.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The two states differ in enabled flag and alpha, 1 versus 0.4, and the flag also reaches the
     * select-all row, its checkbox and both adapters' row checkboxes. choiceAllOrNot reads
     * m_bt_download.isEnabled() as its gate, so this method also decides whether select-all works.
     */
    private void setDowLoadBtEnable(boolean btEnable) {
        if(btEnable){
            m_bt_download.setEnabled(true);
            m_bt_download.setAlpha(1f);
            m_ll_proj_allSelect.setEnabled(true);
            m_cb_proj_allSelect.setEnabled(true);
            m_cb_proj_allSelect.setAlpha(1f);
            
            if(m_ProFileAdapter != null){
                m_ProFileAdapter.setCheckBoxEnable(true);
            }
            
            if(m_GjFileAdapter != null){
                m_GjFileAdapter.setCheckBoxEnable(true);
            }

        }else{
            m_bt_download.setEnabled(false);
            m_bt_download.setAlpha(0.4f);
            m_ll_proj_allSelect.setEnabled(false);
            m_cb_proj_allSelect.setEnabled(false);
            m_cb_proj_allSelect.setAlpha(0.4f);

            if(m_ProFileAdapter != null){
                m_ProFileAdapter.setCheckBoxEnable(false);
            }

            if(m_GjFileAdapter != null){
                m_GjFileAdapter.setCheckBoxEnable(false);
            }
        }
    }


    /**
     * 点击手机返回键
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acts only on the first down event of the back key, so a held key or the matching up
        // event does not call back() twice. The event is still passed on to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            back();
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    protected void onDestroy() {
        // The receiver created in onCreate is unregistered and the service listener is cleared, so
        // callbacks stop reaching this instance even when it closes without back().
        super.onDestroy();
        mBTReceiver.unRegisterListener();
        if(BlueServiceManager.bindService != null) {
            BlueServiceManager.bindService.setReadBTDataListener(null);
        }
    }



    /**
     * Total of ticked components when a fresh download starts; continue leaves it unchanged so
     * progress keeps the same base.
     */
    private int m_nDownSelGJNum;
    
    /**
     *  下载选中文件夹的文件数据
     */
    private void downLoadFileData(boolean bIsContinue) {
        // With nothing ticked the alert shows and the method returns before swichUI and before
        // code 3, so no transfer is requested.
        if(bIsContinue == false) m_nDownSelGJNum = getSelectGJNum();
        if(getSelectGJNum() == 0){
            Dlg_AlertManager.getInstance().alertDialog(Act_DLBTData.this, "请勾选所需下载构件。");    
            return;
        }
        
        swichUI();
        // Code 3 is sent only after the layout has switched to the downloading state; this path
        // requires a bound service.
        BlueServiceManager.bindService.setnTeZhengCode((byte) 3);
    }

    /**
     * 获取选中的构件的个数
     * @return
     */
    private int getSelectGJNum() {
        // Counts ticked components across all folders. For example, folders with 3 and 2
        // components where 1 and 2 are ticked give 3; an empty list gives 0.
        int nSelectNum = 0;
        for (int i = 0; i < m_DLAllProJNameList.size(); i++) {
            for (int j = 0; j < m_DLAllProJNameList.get(i).mstrArrFileGJ.size(); j++) {
                if (m_DLAllProJNameList.get(i).mstrArrFileGJ.get(j).bGjSel) {
                    nSelectNum = nSelectNum + 1;
                }
            }
        }

        return nSelectNum;
    }

    /**
     * Listener callback that syncs m_bSelAll and the header checkbox with the per-folder state,
     * then redraws both lists.
     */
    @Override
    public void setAllCheckBoxSelect() {
        if (getAllSelectStart()) {
            m_bSelAll = true;
            m_cb_proj_allSelect.setChecked(true);
        } else {
            m_bSelAll = false;
            m_cb_proj_allSelect.setChecked(false);
        }
        updateAdapter();
    }

    /**
     * True only when every folder has nIsSelect of 2 or more, the value choiceAllOrNot writes for
     * full selection. An empty list also yields true.
     */
    public boolean getAllSelectStart() {     //构件状态为全选吗

        boolean bFlag = true;
        for (int i = 0; i < m_DLAllProJNameList.size(); i++) {
            Bean_BTFolderInfo bTSocketProjInfo = m_DLAllProJNameList.get(i);
            if (bTSocketProjInfo.nIsSelect < 2) {    //还没有全选
                bFlag = false;
                break;
            }
        }

        return bFlag;
    }


    @OnClick({R.id.cb_proj_allSelect, R.id.ll_proj_allSelect, R.id.bt_download, R.id.bt_continue, R.id.bt_stop})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_proj_allSelect:
            case R.id.ll_proj_allSelect:
                choiceAllOrNot();
                break;

            case R.id.bt_download:
                // Download and continue both set the downloading phase before downLoadFileData;
                // the boolean only decides whether the selected total is recounted.
                mnHuoQuStatus = BT_GET_FILE_DATA_START;
                downLoadFileData(false);
                break;
            case R.id.bt_continue:
                mnHuoQuStatus = BT_GET_FILE_DATA_START;
                downLoadFileData(true);
                break;
            case R.id.bt_stop:
                // Stop switches the layout to show continue, then sends code -1, the same code
                // back() sends when leaving; this needs a bound service.
                mnHuoQuStatus = BT_GET_FILE_DATA_STOP;
                swichUI();
                BlueServiceManager.bindService.setnTeZhengCode((byte) -1);
                break;

        }
    }

    /**
     * Toggles selection of everything. When all were selected, every folder gets nIsSelect 0 and
     * every component bGjSel false; otherwise they get 2 and true. While the download button is
     * disabled, which happens only in the listing phase, it shows a toast and changes nothing.
     */
    private void choiceAllOrNot() {
        if (!m_bt_download.isEnabled()) {
            showToast("下载未完成");
            return;
        }
        
        if (m_bSelAll) {     //当前页面全选
            for (int i = 0; i < m_DLAllProJNameList.size(); i++) {
                m_DLAllProJNameList.get(i).nIsSelect = 0;
                for (int j = 0; j < m_DLAllProJNameList.get(i).mstrArrFileGJ.size(); j++) {
                    m_DLAllProJNameList.get(i).mstrArrFileGJ.get(j).bGjSel = false;
                }
            }
            m_cb_proj_allSelect.setChecked(false);
            m_bSelAll = false;
        } else {      //当前页面全不选
            for (int i = 0; i < m_DLAllProJNameList.size(); i++) {
                m_DLAllProJNameList.get(i).nIsSelect = 2;
                for (int j = 0; j < m_DLAllProJNameList.get(i).mstrArrFileGJ.size(); j++) {
                    m_DLAllProJNameList.get(i).mstrArrFileGJ.get(j).bGjSel = true;
                }
            }
            m_cb_proj_allSelect.setChecked(true);
            m_bSelAll = true;
        }
        updateAdapter();
    }

    @Override
    public void initGjCheckBoxSelect(boolean flag) {
        if(m_GjFileAdapter != null){
            m_GjFileAdapter.initSelect(flag);
        }
    }

    @Override
    /**
     * 代表 获取到所有的文件夹名字，然后去获取每个文件夹下面的文件列表
     */
    public void readBTRootDirName(final List<Bean_BTFolderInfo> projInfoList) {
        m_DLAllProJNameList = projInfoList;
        if(m_DLAllProJNameList != null){
            runOnUiThread(new Runnable() {   //更新UI
                @Override
                public void run() {
                    if(m_ProFileAdapter != null) {
                        m_ProFileAdapter.setData(projInfoList);
                        BlueServiceManager.bindService.setnTeZhengCode((byte) 2);
                    }
                }
            });
        }
    }

    @Override
    /**
     * 代表 获取到 文件夹下面的 所有文件并 正确解析，并获取下一个文件夹下面的文件列表   或者 所有文件夹下面的文件列表已获取完毕
     */    
    public void readBTFileDirName(final List<Bean_BTFolderInfo> projInfoList, int nGJIndex) {
        m_DLAllProJNameList = projInfoList;
        if(m_DLAllProJNameList != null){
            mnProjPos = nGJIndex;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showGJListByProJ(m_DLAllProJNameList.get(mnProjPos), mnProjPos);
                    m_ProFileAdapter.SetSelectPos(mnProjPos);
                    m_lv_ProJ.smoothScrollToPosition(mnProjPos);        //让ListView滚动到指定的条目位置
                }
            });

            if(nGJIndex < m_DLAllProJNameList.size() - 1) {   // 文件夹下面的文件列表未获取完毕 继续获取
                BlueServiceManager.bindService.setnTeZhengCode((byte) 2);
            }else{  //所有文件夹下面的文件列表已获取完毕
                mnHuoQuStatus = BT_GET_FILE_NAME_END;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        swichUI();
                    }
                });
            }
        }
    }

    @Override
    public void readBTFileData(byte[] bArrFileData) {
        // Null or empty records are ignored. The percentage is the count over the total fixed at
        // download start: with a total of 4, the third record gives (int)(3 / 4f * 100) = 75 and
        // the fourth gives 100.
        if(bArrFileData != null && bArrFileData.length > 0){
            mnDLfileCout++;
            final int nProgress = (int) (mnDLfileCout / (float)m_nDownSelGJNum * 100);

            // The insert reads the shared GangJinGJInfo instance that Parse fills, and runs only
            // when Parse read a record of a known version.
            if (Bean_GJGJInfoOp.getInstance().Parse(bArrFileData))
                DaoUtils.getSingleTon().InsertGJGouJianInfo(GangJinGJInfo.getInstance());
            // The log line runs whether or not Parse accepted the record.
            Log.d("ble", "插入数据成功: " + mnDLfileCout + "  总数 = " + m_nDownSelGJNum);
            
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(nProgress == 100) {
                        Toast.makeText(Act_DLBTData.this, "下载完成框，2秒后关闭", Toast.LENGTH_SHORT).show();
                    }
                    if(m_tv_dlProgress != null) m_tv_dlProgress.setText("" + nProgress);
                    
                }
            });

            // At 100 the toast is posted first, then SetSleepTime(2000) runs on this callback's
            // thread, and only after that is back() posted, which detaches the listener and
            // finishes the screen.
            if(nProgress == 100) {
                Util_ThreadSleep.getInstance().SetSleepTime(2000);
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(nProgress == 100) {
                        back();
                    }
                }
            });
        }
    }

    /**
     * Receiver events this screen ignores; only btConnectStatus acts.
     */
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
     * On each connection change the icon is refreshed. When the connection is up, code 1 is sent
     * and the phase returns to 0, which disables download until listing completes again.
     */
    @Override
    public void btConnectStatus() {
        runOnUiThread(new Runnable() {   //更新UI
            @Override
            public void run() {
                if(BlueServiceManager.bindService != null){
                    setBtBtnImg();
                    if(BlueService.mbBTSocketConnflag == 2){    //已连接蓝牙
                        BlueServiceManager.bindService.setnTeZhengCode((byte) 1);
                        mnHuoQuStatus = BT_GET_FILE_NAME_START;
                        swichUI();
                    }
                }
            }
        });
    }

    
}
