/*
 * Shows the Bluetooth devices held by the bound BlueService, the first entry of the last saved
 * device, and connects to a device when its row is tapped. onCreate clears
 * BlueService.mbConnBTAgain, attaches BTReceiver with this activity as its listener and builds the
 * views. If Bluetooth is off, it asks the system to enable it, and onActivityResult starts a scan
 * once the user agrees. A pull-down also starts a scan. The listener callbacks go through
 * runOnUiThread before they touch the adapter, and all device data is reached through the static
 * BlueServiceManager.bindService. onDestroy sets the flag back, stops scanning and unregisters the
 * receiver.
 */
package rd.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import rd.R;
import rd.common.ZView.ZView_Act_Title1;
import rd.common.adapter.Adt_Act_BlueTooth_Search;
import rd.common.base.Base_Activity;
import rd.common.bluetooth.BlueService;
import rd.common.bluetooth.BlueServiceManager;
import rd.common.broadcast.BTReceiver;
import rd.common.constant.Const_ActResult;
import rd.common.presenter.Per_Act_BlueTooth;
import rd.common.utils.Util_Sp;

public class Act_BlueTooth extends Base_Activity<Act_BlueTooth,Per_Act_BlueTooth> implements  View.OnClickListener ,AdapterView.OnItemClickListener,BlueService.Lns_BTStatusListener {
    @BindView(R.id.zview_Act_Title)
    ZView_Act_Title1 m_zview_Act_Title;

    @BindView(R.id.tv_CurrConnBTName)
    TextView  m_tv_CurrConnBTName;

    @BindView(R.id.lv_BT)
    ListView lv_BT;

    private Adt_Act_BlueTooth_Search mBtSearchAdapter = null;
    private BTReceiver mBTReceiver;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the latest found device, built in btFound as name;address.
     */
    String strBtDevice = "";
    @Override
    protected int getLayoutId() {
        return R.layout.act_bluetooth;
    }

    @Override
    protected Per_Act_BlueTooth createPresenter() {
        return new Per_Act_BlueTooth();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays false for as long as this activity exists, because onDestroy sets it back to true.
        BlueService.mbConnBTAgain =false;
        mBTReceiver = new BTReceiver(this);
        mBTReceiver.setListener(this);
        initTitle();
        InitView();
        // With no bound service, neither the enable request nor the paired-device load runs, so
        // the list keeps what InitView gave it.
        if( BlueServiceManager.bindService != null ) {
            if (!BlueServiceManager.bindService.getBTStatus()) {
                //判断蓝牙是否开启  没开启，弹出系统提示框
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, Const_ActResult.REQUEST_CODE_BLUETOOTH_ON);
            } else {
                //设置配对的蓝牙
                setBtSearchAdapterData();
            }
        }
    }
    private void initTitle(){
        m_zview_Act_Title.setTvText("　　");
        m_zview_Act_Title.setTitle("蓝牙列表");
        m_zview_Act_Title.setBackVisible(true);
        m_zview_Act_Title.setFunctionVisible(false,R.drawable.btn_save_bg,"",
                getResources().getDimension(R.dimen.xhdpi_27dp),
                getResources().getDimension(R.dimen.xhdpi_27dp));
        m_zview_Act_Title.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
    }
    private void InitView(){
        // Only the text before the first ';' is shown, so "Printer;AA:BB" shows "Printer". A value
        // made only of ';' splits into an empty array and falls through to the empty text.
        String strBeforeBTName = Util_Sp.getSpString("StrBTAdr_GJ");
        if( strBeforeBTName != null && strBeforeBTName.length() > 0 ) {
            if(strBeforeBTName.split(";").length>0 ){
                m_tv_CurrConnBTName.setText(""+strBeforeBTName.split(";")[0]);
            }else{
                m_tv_CurrConnBTName.setText("");
            }
        }else{
            m_tv_CurrConnBTName.setText("");
        }

        // A tapped row's position is looked up again in getListBtAdress() by onItemClick and
        // connBT, so rows must match that list's order.
        if (BlueServiceManager.bindService != null) {
            mBtSearchAdapter = new Adt_Act_BlueTooth_Search(this,BlueServiceManager.bindService.getListBtAdress());
        }else{
            mBtSearchAdapter = new Adt_Act_BlueTooth_Search(this,null);
        }
        //对比连接的蓝牙名字
        mBtSearchAdapter.setStrConBTName(BlueService.strCurrBtAddr);

        // The null check keeps setup from failing if the layout has no list view.
        if( lv_BT != null ) {
            lv_BT.setAdapter(mBtSearchAdapter);
            lv_BT.setOnItemClickListener(this);
        }

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        // The spinner starts only when a scan starts and stops in btDiscoveryFinished or on an item tap.
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        mSwipeRefreshLayout.setProgressViewOffset(true, 0, 100);//设置进度条位置
        mSwipeRefreshLayout.setProgressViewEndTarget(true, 180);//设置进度条位置
        mSwipeRefreshLayout.setDistanceToTriggerSync(200);// 设置手指在屏幕下拉多少距离会触发下拉刷新

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                // The scan call is made on a new thread, off the UI thread. If no service is
                // bound, no scan starts.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (BlueServiceManager.bindService != null )
                            BlueServiceManager.bindService.startScan();
                    }
                }).start();

            }
        });
    }
    /**
     * This only redraws from what the adapter already has. Callers update the service first, as
     * btFound does with setFindDevices.
     */
    private void UpdateBtSearchAdapter(){
        if( mBtSearchAdapter != null ) {

            mBtSearchAdapter.notifyDataSetChanged();
        }
    }
    //设置连接蓝牙
    private void setBtSearchAdapterBTConnName( String strConBTName) {
        // Does nothing until InitView has created the adapter.
        if( mBtSearchAdapter != null ) {
            //记录当前连接的蓝牙名字，用来设置适配器labTvBTConn的状态
            mBtSearchAdapter.setStrConBTName(strConBTName);
        }
    }

    /**
     * The order matters: setSearchPairedDevices refreshes the service's paired list before
     * getListBtAdress passes it to the adapter.
     */
    private void setBtSearchAdapterData(){
        if( mBtSearchAdapter != null ) {
            if( BlueServiceManager.bindService != null ) {
                //获取配对的蓝牙
                BlueServiceManager.bindService.setSearchPairedDevices();
                //设置配对的蓝牙
                mBtSearchAdapter.setPairBtAdress( BlueServiceManager.bindService.getListBtAdress());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the change made in onCreate. stopScan ends any discovery started from this
        // screen before the receiver is unregistered.
        BlueService.mbConnBTAgain = true;
        if (BlueServiceManager.bindService != null ) {
            BlueServiceManager.bindService.stopScan();
        }
        mBTReceiver.unRegisterListener();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A flag of 0 connects to any tapped row. A flag of 2 connects only when the tapped
        // address differs from strCurrBtAddr. Any other value does nothing.
        if(BlueService.mbBTSocketConnflag == 0){
            connBT(position);
        }else if(BlueService.mbBTSocketConnflag == 2){
            // Tapping the row that is already current is ignored, so only a different device
            // starts a reconnect.
            if(BlueServiceManager.bindService != null && !BlueServiceManager.bindService.getListBtAdress().get(position).equals(BlueService.strCurrBtAddr))
                connBT(position);
        }
        // The pull spinner is cleared on every tap, even when no connection was started.
        mSwipeRefreshLayout.setRefreshing(false);
    }
    //连接  重连功能
    private void connBT(int position){
        if( BlueServiceManager.bindService != null ) {
            // closeSocket runs before connect. The tapped address is then marked in the adapter
            // straight away, before any result arrives, and btConnectStatus later marks
            // strCurrBtAddr.
            BlueServiceManager.bindService.closeSocket();
            //连接蓝牙
            BlueServiceManager.bindService.connect(BlueServiceManager.bindService.getListBtAdress().get(position));
            //显示连接蓝牙
            setBtSearchAdapterBTConnName(BlueServiceManager.bindService.getListBtAdress().get(position));
        }


    }


    private void back(){
        finish();
    }
    @OnClick({})
    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the enable request sent from onCreate is handled here. A refusal, or any other
        // result, leaves the list unchanged.
        if( requestCode == Const_ActResult.REQUEST_CODE_BLUETOOTH_ON ){
            if( resultCode ==  Activity.RESULT_OK) {
                if( mSwipeRefreshLayout != null ) {
                    // The spinner is switched on and the scan started by hand, both queued on the
                    // UI thread through post.
                    mSwipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            //setRefreshing(true)   不会调用重写的onRefresh 方法
                            mSwipeRefreshLayout.setRefreshing(true);
                            if( BlueServiceManager.bindService != null )
                                BlueServiceManager.bindService.startScan();
                        }
                    });
                }

            }

        }
    }
    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //改写物理按键——返回的逻辑
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // back runs once, on the first press and not on key repeats. The event is still passed
            // on to super afterwards.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                back();
            }
        }
        return super.dispatchKeyEvent(event);
    }
    @Override
    public void btStatus(final boolean bStatus) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a switch to on reloads the paired devices. A switch to off leaves the list
                // as it is.
                if( bStatus ){
                    //设置配对的蓝牙
                    setBtSearchAdapterData();
                }
            }
        });

    }
    @Override
    public void btFound(final BluetoothDevice device) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //设置找到的蓝牙
                strBtDevice = (device.getName() != null ? device.getName() : "")+";"+device.getAddress();
                if( BlueServiceManager.bindService != null )
                    BlueServiceManager.bindService.setFindDevices(strBtDevice);
                //刷新适配器
                UpdateBtSearchAdapter();
            }
        });

    }

    @Override
    public void btDiscoveryFinished() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //刷新适配器
                mSwipeRefreshLayout.setRefreshing(false);
                UpdateBtSearchAdapter();
            }
        });
    }

    @Override
    public void btAclDisconnected() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //刷新适配器
                UpdateBtSearchAdapter();
            }
        });
    }

    @Override
    public void btConnectStatus() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //记录当前连接的蓝牙名字，用来设置适配器labTvBTConn的状态
                setBtSearchAdapterBTConnName(BlueService.strCurrBtAddr);
                //刷新适配器
                UpdateBtSearchAdapter();
            }
        });
    }
}
