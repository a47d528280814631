/*
 * Runs as a bound Android service that keeps one RFCOMM Bluetooth socket to a remote device, which
 * is named by a "name;address" string. A scan thread restarts discovery every 2 s while scanning
 * is on. A connect thread opens the socket and moves the static state flag from 0 to 1 to 2,
 * broadcasting on each change; in mode 0 it then starts a Bt_ReadDataThread on that socket.
 * closeSocket undoes this: it resets the flag and the current address and stops the reader.
 * Callers reach the instance through MyBinder and use getters and setters for the device list, the
 * listeners and the output stream.
 */
package rd.common.bluetooth;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import rd.common.Thread.Bt_ReadDataThread;
import rd.common.bean.Bean_BTFolderInfo;
import rd.common.utils.Util_Sp;

public class BlueService extends Service{
	
	/**
	 * Returned from onBind; its getService hands the binding client this service instance.
	 */
	private MyBinder myBinder = new MyBinder();
	/**
	 * Passed to createRfcommSocketToServiceRecord when the connect thread builds the socket.
	 */
	public final UUID MYUUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	private BluetoothAdapter  	m_BluetoothAdapter	= null;
	private BluetoothSocket	mBluetoothSocket	= null;
	/**
	 * Holds the "name;address" of the device being connected or connected. The connect thread sets
	 * it before connecting, closeSocket clears it to "", and getBTName reads it.
	 */
	public static String  strCurrBtAddr			= "";
	
	//0:没有蓝牙的连接可能；1：蓝牙主动连接别的设备；2：蓝牙的连接
	public static int			    mbBTSocketConnflag	= 0;
	public static boolean 			mbConnBTAgain		= false;
	public static boolean			mbIsACLCloseBT = true;

	//蓝牙的连接的模式，GJ或者单店
	public static int bluetoothConnectMode = 0;
	private BtScanleThread		    mBtScanleThread		= null;
	private BtConnectThread   		mBtConnectThread 	= null;
    /**
     * Volatile because startScan and stopScan write it on the caller's thread while the scan loop
     * reads it on its own thread.
     */
    private volatile boolean		mbIsRun				= false;
    /**
     * Holds "name;address" entries, newest first, with no duplicates. The getters return this same
     * list object, so callers see later changes.
     */
    private ArrayList<String>	    m_ListBtAdress		= new ArrayList<String>();
    private ArrayList<String>	    m_ListPairedDevices	= new ArrayList<String>();
    /**
     * True while a connect thread is inside run, so connect refuses an overlapping attempt even in
     * the gap before isAlive reports the thread.
     */
    private boolean mbBtConnectThreadStart = false;
	/**球客发送的线程**/
	private Bt_ReadDataThread  mBTReadDataThread;
	/**球客用来解析数据的接口**/
	private Lns_ReadBTDataListener mReadBTDataListener;
	/**根门店用来解析数据的结构**/
	private Lns_ReadBTDanDianDataListener mReadBTDanDianDataListener;
	public BluetoothSocket getmBluetoothSocket(){return mBluetoothSocket;}
	@Override
	public void onCreate() {
		super.onCreate();
		// A null adapter means no Bluetooth; most methods then return early with empty or false
		// results.
		this.init();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return myBinder;
	}
	
	@Override
	public void unbindService(ServiceConnection conn) {
		super.unbindService(conn);
	}
	
	@Override
	public void onDestroy() {
		// The scan loop exits only after its current sleep, which can take up to 2 s after this
		// call.
		stopScan();
		closeSocket();
		super.onDestroy();
	}
	
	@SuppressLint("NewApi")
	public void init(){
		// The result of this check is discarded.
		getPackageManager().hasSystemFeature("android.hardware.bluetooth_le");
		m_BluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		
	}

	/**
	 * Returns the text before the first ';'. For example, "Dev;AA" gives "Dev", a value with no
	 * ';' is returned whole, and an empty address gives "".
	 */
	public String getBTName(){
		String strName="";
		if( strCurrBtAddr!=null && strCurrBtAddr.length()>0 ){
			if( strCurrBtAddr.split(";").length>0 ){
				strName = strCurrBtAddr.split(";")[0];
			}
		}
		return strName;
	}
	
	public void startScan(){
		// Only one scan thread runs at a time; a new one is made only when none exists or the last
		// one has ended.
		if( mBtScanleThread == null || mBtScanleThread.isAlive() == false ){
			mBtScanleThread = new BtScanleThread();
			mbIsRun = true;
			mBtScanleThread.start();
		}
	}
	
	public void stopScan(){
		mbIsRun = false;
	}
	
	private class BtScanleThread extends Thread{
		@Override
		public void run() {
			
			// Without an adapter the thread ends at once.
			if( m_BluetoothAdapter==null ){
				return;
			}
			while (mbIsRun) {
				try {
					if( m_BluetoothAdapter.isEnabled() ){
						if( m_BluetoothAdapter.isDiscovering()==false && mbBTSocketConnflag != 1 ){
							// Discovery is restarted every 2 s while scanning runs, but not
							// while a connect is in progress.
							m_BluetoothAdapter.startDiscovery();
						}
					}
					// An interrupt is swallowed; only mbIsRun going false ends the loop.
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					
				}
			}
		}
	}
	
	/*****************************************************/
	
	public void connect(String strAddr){
		// The attempt starts only when no connect thread is alive or starting and the state is 0;
		// otherwise the call is silently ignored. A string without ';' makes the BtConnectThread
		// constructor throw, which is caught here, so no thread starts.
		try {
			if (mBtConnectThread == null || mBtConnectThread.isAlive() == false){
				if (mbBtConnectThreadStart == false){
					if (mbBTSocketConnflag == 0){
						mBtConnectThread = new BtConnectThread(strAddr);
						mBtConnectThread.start();
					}
				}	
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * 第一次的时候传(名字+";"+地址),如果再次查询设备传名字
	 */
	public boolean isPairedDevice(String strBTDevice){
		// Does a substring match against each bonded device's "name;address". For example, "Dev"
		// matches "MyDevice;AA", and a null name is rendered as "null".
		boolean bFind = false;
		if( m_BluetoothAdapter==null ){
			return bFind;
		}
		Set<BluetoothDevice> pairedDevices = m_BluetoothAdapter.getBondedDevices();
		if( pairedDevices.size()>0 ){
			for( BluetoothDevice device:pairedDevices ){
				String strW = device.getName()+";"+device.getAddress();
				if( strW.contains(strBTDevice) ){
					bFind = true;
					break;
				}
			}
		}
		return bFind;
	}
	
	public List<String> setSearchPairedDevices(){
		if( m_BluetoothAdapter==null ){
			return m_ListBtAdress;
		}
		// Rebuilds the list from bonded devices only, so devices added earlier through
		// setFindDevices are dropped.
		m_ListBtAdress.clear();
		Set<BluetoothDevice> pairedDevices = m_BluetoothAdapter.getBondedDevices();
		if( pairedDevices.size()>0 ){
			for( BluetoothDevice device:pairedDevices ){
				// A null name becomes "", giving an entry such as ";AA".
				String strW = (device.getName() != null ? device.getName() : "")+";"+device.getAddress();
				setFindDevices(strW);
			}
		}
		return m_ListBtAdress;
	}
	
	public void setFindDevices( String strBTAdress ){
		// Adds the entry at the front only when it is not already present; a null entry is never
		// added.
		if(m_ListBtAdress!=null && m_ListBtAdress.indexOf(strBTAdress)==-1 && strBTAdress!=null ){
			m_ListBtAdress.add(0, strBTAdress);
		}
	}
	
	public ArrayList<String> getListBtAdress(){
		return m_ListBtAdress;
	}
	
	/**
	 * Returns true only when an adapter exists and is enabled.
	 */
	public Boolean getBTStatus(){
		if( m_BluetoothAdapter==null ){
			return false;
		}else{
			if (m_BluetoothAdapter.isEnabled()) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	public boolean closeSocket(){
		boolean bClose = false;
		try {
			// Acts only in state 2. In states 0 and 1 it returns false and leaves the socket as it
			// is.
			if (mbBTSocketConnflag == 2){
				mbIsACLCloseBT = false;
				strCurrBtAddr = "";
				mbBTSocketConnflag = 0;
				// The reader thread is stopped before its socket is closed.
				this.closeBTDataThread();
				if (mBluetoothSocket != null && mBluetoothSocket.isConnected()){
					mBluetoothSocket.close();
					mBluetoothSocket = null;
					// Returns true only on this path, where a connected socket was closed.
					bClose = true;
				} else {
					bluetoothConnectMode = 0;
					if (mBluetoothSocket != null){
						// The field is cleared before close is called, so it is already null even
						// if close throws.
						BluetoothSocket oldSocket = mBluetoothSocket;
						mBluetoothSocket = null;
						oldSocket.close();
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bClose;
	}

	/**
	 * 打开蓝牙
	 */
	public void openBT(){
		if (m_BluetoothAdapter.isEnabled() == false){
			m_BluetoothAdapter.enable();
		}
	}
	
	
	
	
	
	/*****************************************************/
	 private class BtConnectThread extends Thread{
		 
		 String strAddr 	= "";
		 String strBtName	= "";
		 String strBtAddress= "";
		 Intent btIntent    = null;
		 
		 /**
		  * Splits the string into name and address. Index 1 throws if the string has no ';'.
		  */
		 public BtConnectThread( String strAddr ){
			 this.strAddr 		= strAddr;
			 this.strBtName		= strAddr.split(";")[0];
			 this.strBtAddress	= strAddr.split(";")[1];
		 }
		 @Override
		public void run() {
			 // Also cleared on the early return and in finally, so connect can start later
			 // attempts.
			 mbBtConnectThreadStart = true;
			 
			 if( m_BluetoothAdapter==null ){
				 mbBtConnectThreadStart = false;
				 return ;
			 }
			 Util_Sp.putStringToSp("", strAddr);
			 strCurrBtAddr = strAddr;
			 // While the state is 1, the scan thread stops restarting discovery.
			 mbBTSocketConnflag = 1;
			 // The intent carries no extras, and the same one is sent on each state change, so
			 // receivers must read mbBTSocketConnflag to learn the state.
			 btIntent = new Intent("hc.platform.bluetooth.connect.status");
			 sendBroadcast(btIntent);
			 
			 BluetoothDevice btDev = m_BluetoothAdapter.getRemoteDevice(strBtAddress);
			 
			 try {
				mBluetoothSocket = btDev.createRfcommSocketToServiceRecord(MYUUID);
				// Discovery is cancelled because an ongoing discovery slows the connection
				// attempt.
				m_BluetoothAdapter.cancelDiscovery();
				// Blocks until the socket connects or throws.
				mBluetoothSocket.connect();
				mbBTSocketConnflag = 2;
				Util_Sp.putStringToSp("StrBTAdr_GJ", strAddr);
				sendBroadcast(btIntent);
				// No reader thread is started here in other modes.
				if(bluetoothConnectMode == 0){
					startBTDataThread(); 
				}
			} 
			 catch (Exception e1) 
			 {
					// The state is still 1 here, so closeSocket does nothing; the socket is closed
					// just below and the state is set back to 0.
					closeSocket();
					if (mBluetoothSocket != null){
						try {
							mBluetoothSocket.close();
						} catch (IOException e2) {
							e2.printStackTrace();
						}
						mBluetoothSocket = null;
					}
					mbBTSocketConnflag = 0;
					sendBroadcast(btIntent);
				e1.printStackTrace();
			} finally {
				mbBtConnectThreadStart = false;
			}
		}
	}
	
	/*********************************************************************/
	//连接之后需要开启接收蓝牙数据的线程
	public void startBTDataThread(){
		// Starts a reader only with a connected socket and no live reader; startBTPrintThread has
		// the same body.
		if (mBluetoothSocket != null && mBluetoothSocket.isConnected()){
			if (mBTReadDataThread == null || !mBTReadDataThread.isAlive()){
				mBTReadDataThread = new Bt_ReadDataThread(getApplicationContext(), mBluetoothSocket);
				mBTReadDataThread.start();
			}
		}
	}
	//连接之后需要开启接收蓝牙数据的线程
	public void startBTPrintThread(){
		if (mBluetoothSocket != null && mBluetoothSocket.isConnected()){
			if (mBTReadDataThread == null || !mBTReadDataThread.isAlive()){
				mBTReadDataThread = new Bt_ReadDataThread(getApplicationContext(), mBluetoothSocket);
				mBTReadDataThread.start();
			}
		}
	}	
	/**
	 * 关闭蓝牙数据解析线程
	 */
	public void closeBTDataThread(){
		if (mBTReadDataThread != null){
			mBTReadDataThread.closeThread();
			// Dropping the reference lets the start methods build a fresh reader later.
			mBTReadDataThread = null;
		}
	}
	/**
	 * 给球客设置接口，用来给球客解析
	 */
	public void setReadBTDataListener(Lns_ReadBTDataListener readBTDataListener){
		mReadBTDataListener = readBTDataListener;
	}
	public Lns_ReadBTDataListener getReadBTDataListener(){
		return mReadBTDataListener;
	}
	/**
	 * 在蓝牙连接上之后需要连接的数据
	 * @param bTeZhengCode
	 */
	public void setnTeZhengCode(byte bTeZhengCode){
		// This is a static call on the reader class, so it does not need a live reader thread.
		Bt_ReadDataThread.setnTeZhengCode(bTeZhengCode);
	}
	
	/**
	 * 发送请求状态
	 */
	public void sendRequest(){
		// Sends only when a reader is alive and mbIsACLCloseBT is true; otherwise the call does
		// nothing.
		if (mBTReadDataThread != null && mBTReadDataThread.isAlive() && mbIsACLCloseBT){
			mBTReadDataThread.sendRequestStatus();
		}
	}
	/**
	 * 发送实时状态
	 */
	public void sendRealTime(){
		if (mBTReadDataThread != null && mBTReadDataThread.isAlive() && mbIsACLCloseBT){
			mBTReadDataThread.sendRealTimeStatus();
		}
	}
	
	/**
	 * OutputStream 根单店用于写的流
	 */
	public OutputStream getOutputStream() {
    	// Returns null when there is no socket or when getOutputStream throws; the stream belongs
    	// to the current socket.
    	OutputStream os = null;
    	if(this.mBluetoothSocket==null)return null;
		try {
			os =  this.mBluetoothSocket.getOutputStream();
		} catch (IOException e) {
			e.printStackTrace();
			Log.d("BlueService", "getOutputStream: " + " error");
		}
		return os;
	}
	/**
	 * 获取结构，为了接口的调用
	 */
	public Lns_ReadBTDanDianDataListener getReadBTDanDianDataListener(){
		return	mReadBTDanDianDataListener;
	}
	
	/**
	 * 注册接口，为了实现数据的回传
	 * @param mReadBTDanDianDataListener 主要是用来解析数据的接口
	 */
    public void  setReadBTDanDianDataListener(Lns_ReadBTDanDianDataListener mReadBTDanDianDataListener){
    	this.mReadBTDanDianDataListener = mReadBTDanDianDataListener;
    }
	/*********************************************************************/
	public interface Lns_BTStatusListener{
		void btStatus(boolean bStatus);
		void btConnectStatus();
		void btDiscoveryFinished();
		void btFound(BluetoothDevice device);
		void btAclDisconnected();
	}
	
	public interface Lns_ReadBTDataListener{
		void readBTFileData(byte[] data);
		void readBTFileDirName(List<Bean_BTFolderInfo> listFileData, int showIndexId );
		void readBTRootDirName(List<Bean_BTFolderInfo> listFileDir);

	}
	public interface Lns_ReadBTDanDianDataListener{
		void readBTFileData(byte data);
	}
	/********************************************************************/
	public class MyBinder extends Binder{
		/**
		 * Returns the running instance itself, so a client can call its public methods directly.
		 */
		public BlueService getService(){
			return BlueService.this;
		}
	}
}
