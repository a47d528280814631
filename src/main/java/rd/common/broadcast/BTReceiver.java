/*
 * Listens for Bluetooth discovery, ACL disconnect, adapter on/off and the app's own connect-status
 * broadcast. It forwards each event to an optional Lns_BTStatusListener and keeps BlueService's
 * shared static socket state in step. The constructor registers the receiver with the given
 * context right away, so each instance must later be balanced by unRegisterListener. ACL
 * disconnects and connect-status broadcasts call connBTAgain, which tries to reconnect to the
 * saved device on a background thread, and an atomic flag lets only one such attempt run at a
 * time.
 */
package rd.common.broadcast;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.atomic.AtomicBoolean;

import rd.common.bluetooth.BlueService;
import rd.common.bluetooth.BlueServiceManager;
import rd.common.constant.Const_BroadCast;
import rd.common.constant.Const_SharedPreference;
import rd.common.utils.Util_Sp;
import rd.common.utils.Util_ThreadSleep;

/**
 * 广播相关的自定义注册类
 */
public class BTReceiver extends BroadcastReceiver {
    private Context mContext;
    private BlueService.Lns_BTStatusListener mListener;
    /**
     * Set while a reconnect attempt is in its connect section; compareAndSet in connBTAgain lets
     * only one background thread enter that section at once, and finally clears it.
     */
    private final AtomicBoolean mReconnecting = new AtomicBoolean(false);

    public BTReceiver(Context context) {
        this.mContext = context;
        registerListener();
    }

    /**
     * May stay unset; every callback in onReceive checks for null first, and unRegisterListener
     * clears it again.
     */
    public void setListener(BlueService.Lns_BTStatusListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // 蓝牙扫描发现接收
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {// 设备找到
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (mListener != null) {
                mListener.btFound(device);
            }
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {// 蓝牙扫描完毕
            // Scanning is stopped on the bound service before the listener hears of it, and only
            // when a service is bound.
            if (BlueServiceManager.bindService != null) {
                BlueServiceManager.bindService.stopScan();
            }
            if (mListener != null) {
                mListener.btDiscoveryFinished();
            }
        } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            if (BlueServiceManager.bindService != null) {
                // The socket is closed only when the connection flag is 2 and mbIsACLCloseBT is
                // set. Afterwards mbIsACLCloseBT becomes true either way, so a disconnect arriving
                // while it was false skips the close once, but the next disconnect closes it.
                if (BlueService.mbBTSocketConnflag == 2
                        && BlueService.mbIsACLCloseBT) {
                    BlueServiceManager.bindService.closeSocket();
                }
            }
            BlueService.mbIsACLCloseBT = true;

            if (mListener != null) {
                mListener.btAclDisconnected();
            }
            // Every ACL disconnect tries to reconnect, after the listener has been told.
            connBTAgain();

        } else if (Const_BroadCast.BT_CONNECT_STATUS.equals(action)) {
            // Only a connection flag of 0 starts a reconnect; other values just pass the
            // notification on.
            if(BlueService.mbBTSocketConnflag == 0)
                connBTAgain();
            if (mListener != null) {
                mListener.btConnectStatus();
            }
        } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            // A missing EXTRA_STATE gives 0, which is not STATE_OFF, so it falls into the
            // adapter-on branch, as do the turning-on and turning-off states.
            int blueState = intent
                    .getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            if (blueState == BluetoothAdapter.STATE_OFF) {// 蓝牙关闭
                // 还原socket连接状态
                if (BlueServiceManager.bindService != null) {
                    if (BlueService.mbBTSocketConnflag == 2) {
                        BlueServiceManager.bindService.closeSocket();
                    }
                }
                // Reset to 0 even when no service is bound, so a later connect-status broadcast
                // sees the link as down and may reconnect.
                BlueService.mbBTSocketConnflag = 0;
                if (mListener != null) {
                    mListener.btConnectStatus();
                    mListener.btStatus(false);
                }
            } else {// 蓝牙打开
                if (mListener != null) {
                    mListener.btStatus(true);
                }
            }
        }
    }

    private void connBTAgain() {
        // Runs off the broadcast thread because the pairing check, the SetSleepTime call and
        // connect may take time.
        new Thread() {
            public void run() {
                super.run();
                String mStrSpBTName = Util_Sp.getSpString(Const_SharedPreference.STR_BT_ADDRESS);
                if (BlueServiceManager.bindService != null) {
                    // Ends the attempt when the saved device is not among the paired devices.
                    if (!BlueServiceManager.bindService.isPairedDevice(mStrSpBTName)) {
                        return;
                    }
                    // 如果没有连接上
                    if (mStrSpBTName != null && !mStrSpBTName.equals("")) {
                        if (BlueService.mbBTSocketConnflag == 0
                                && mReconnecting.compareAndSet(false, true)) {
                            try {
                                if (BlueServiceManager.bindService != null) {
                                    // The reconnect happens only while BlueService allows it
                                    // through mbConnBTAgain.
                                    if(BlueService.mbConnBTAgain){
                                        Util_ThreadSleep.getInstance().SetSleepTime(5000);
                                        BlueServiceManager.bindService.connect(mStrSpBTName);
                                    }
                                }
                            } finally {
                                // Cleared in finally so an exception from connect does not block
                                // later attempts.
                                mReconnecting.set(false);
                            }
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * 注册监听
     */
    public void registerListener() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(Const_BroadCast.BT_CONNECT_STATUS);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Called from the constructor, and unRegisterListener undoes it.
        mContext.registerReceiver(this, intentFilter);
    }

    /**
     * 解除监听
     */
    public void unRegisterListener() {
        mContext.unregisterReceiver(this);
        mListener = null;
    }
}
