/*
 * Runs a background thread that talks to a device over a Bluetooth socket with framed
 * request/reply commands and passes the results to listeners on BlueServiceManager.bindService.
 * Every frame has a 10-byte header (the two bytes in mbArrRD, protocol version, total length,
 * packet number, command, data type, checksum) and an optional payload; initCommand builds frames,
 * writeData sends them after draining stale input, and readDanBaoData reassembles and checks
 * replies. At start the thread negotiates the packet size and reads the device type and number. It
 * then loops every 200 ms on the static mbTeZhengCode, which callers set through setnTeZhengCode
 * to choose the folder list, file lists, file content or real-time readings. closeThread ends the
 * loop and the read loops.
 */
package rd.common.Thread;

import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rd.common.bean.Bean_BTDevInfo;
import rd.common.bean.Bean_BTFolderInfo;
import rd.common.bean.Bean_BTGJFileInfo;
import rd.common.bean.Bean_Sort;
import rd.common.bluetooth.BlueServiceManager;
import rd.common.uploadsocket.ClasNetOp;
import rd.common.utils.Util_BytesTransUtil;
import rd.common.utils.Util_Sp;
import rd.common.utils.Util_ThreadSleep;
import rd.huitan.utils.FileUtils;

public class Bt_ReadDataThread extends Thread {
	/**
	 * Values of mbTeZhengCode that select what readBTData does next; BT_GET_DATA_STOP idles the
	 * loop without ending the thread.
	 */
	final public static byte BT_SET_SEND_STATUS_REQUEST = 10;
	final public static byte BT_SET_SEND_STATUS_REAL_TIME = 11;
	final public static byte BT_GET_DATA_STATUS_REAL_TIME = 12;
	final public static byte BT_GET_ROOT_DIR_NAME = 1;
	final public static byte BT_GET_FILE_DIR_NAME = 2;
	final public static byte BT_GET_FILE_DATA = 3;
	final public static byte BT_GET_DATA_STOP = -1;

	// 读取蓝牙信息参数定义
	final public static byte GET_DEVICE_TYPE_0X01 = 0x01;// 仪器型号
	final public static byte GET_DEVICE_NUM_0X02 = 0x02;// 仪器编号
	final public static byte GET_DEVICE_VERVISONS_0X03 = 0x03;// 仪器版本
	final public static byte GET_DATA_LENGTH_0X04 = 0x04;// 传输内容长度
	final public static byte GET_DATA_LENGTH_0X05 = 0x05;// 传输内容包数
	final public static byte GET_DATA_CONTENT_0X06 = 0x06;// 传输内容
	final public static byte SET_DATA_LENGHT_00X07 = 0x07;// 设置单包长度
	final public static byte SET_SEND_STATUS_0X08 = 0x08;// 设置发送状态
	final public static byte SET_SEND_RESULT_0X09 = 0x09;// 设置结果
	final public static byte Get_SEND_RESULT_0X10 = 0x0A;// 获取结果

	/**
	 * Data-type codes written to header byte 8; outside real-time mode a reply must echo the same
	 * value there.
	 */
	final public static byte FOLDER_NAME = 0;
	final public static byte FILE_NAME = 1;
	final public static byte FILE_CONTENT = 2;
	final public static byte DATA = 3;

	/**
	 * Expected in byte 2 of every received header; initCommand writes the same value 0x01 as a
	 * literal.
	 */
	final public static byte BT_VER = (byte) 0X01;// 蓝牙协议版本号
	private Context mContext;
	private BluetoothSocket mBluetoothSocket;
	private InputStream mInputStream = null;
	private OutputStream mOutputStream = null;
	/**
	 * Cleared by closeThread; volatile so the read and retry loops on this thread see the change
	 * and give up.
	 */
	private volatile boolean mbStartReadThread = false;
	private byte[] mbArrRD = new byte[] { 0x52, 0x44 };// RD
	/**
	 * Header size of every frame; the payload starts at this offset and the checksum sits at index
	 * 9.
	 */
	private byte mbCmdHeadLength = 10;// 命令结构头长度
	/**
	 * Static, so the value set by the latest thread start is seen by all instances; it also sizes
	 * the receive buffer.
	 */
	static public short msDanBaoLength = 1024;// 单包数据量,默认1024
	/**
	 * Command state shared between callers and the loop: setnTeZhengCode writes it, readBTData
	 * reads it and resets it after one-shot jobs, and the long read loops stop when it changes.
	 */
	private static volatile byte mbTeZhengCode = -1;// 特征码默认值
	private byte[] bArrGjData = new byte[0];// 存放钢筋数据
	public Bt_ReadDataThread(Context con, BluetoothSocket btSocket) {
		mContext = con;
		mBluetoothSocket = btSocket;
	}

	public static void setnTeZhengCode(byte btTeZhengCode) {
		mbTeZhengCode = btTeZhengCode;
	}

	public void closeThread() {
		mbStartReadThread = false;
	}

	@Override
	public void run() {
		Log.i("GangJinTag", "读蓝牙线程-----------开启");
		// Set before any work so the read loops do not return at once.
		mbStartReadThread = true;
		readBTData();
		// Clears ClasNetOp.m_bRun whenever reading ends, whether by closeThread or a failed
		// real-time read.
		ClasNetOp.m_bRun = false;
		Log.i("GangJinTag", "读蓝牙线程-----------结束");
	}

	/** 任务逻辑处理函数 */
	public void readBTData() {
		// 读包长度
		msDanBaoLength = (short) Util_Sp.getSpInt("btDanBaoDataLength", 0);
		// A missing preference gives 0 and an int above 32767 wraps negative in the short cast;
		// both fall back to 1024.
		if (msDanBaoLength < 1) {
			msDanBaoLength = 1024;
		}

		// The receive buffer size equals the packet length, so readDanBaoData refuses any frame
		// longer than this.
		byte[] bytesRecData = new byte[msDanBaoLength];
		
		List<byte[]> bArrDatalist = new ArrayList<byte[]>();// 每次循环读取的包数数据
		List<Bean_BTFolderInfo> mProjInfoList = new ArrayList<Bean_BTFolderInfo>();// 工程信息，钢筋信息

		// 非实时模式下设置单包长度
		if (mbTeZhengCode != BT_SET_SEND_STATUS_REAL_TIME) {
			// Real-time mode skips the negotiation and keeps the buffer size as is.
			setDanBaoLengthFor3(bytesRecData);
		}

		// Type and number are the payload after the 10-byte header, read with up to three tries; a
		// failed read leaves an empty string.
		Bean_BTDevInfo.getInstance().strDevType = getStringData(readInfoFor3(
				(short) 1, GET_DEVICE_TYPE_0X01, FOLDER_NAME, null, bytesRecData));
		Bean_BTDevInfo.getInstance().strDevNo = getStringData(readInfoFor3(
				(short) 1, GET_DEVICE_NUM_0X02, FOLDER_NAME, null, bytesRecData));
		Log.i("GangJinTag", "strDevType==" + Bean_BTDevInfo.getInstance().strDevType);
		Log.i("GangJinTag", "strDevNo==" + Bean_BTDevInfo.getInstance().strDevNo);
		Log.i("GangJinTag", "特征码==" + (mbTeZhengCode == BT_SET_SEND_STATUS_REAL_TIME));

		// Each pass sleeps 200 ms, then acts on the current code: 1, 2, 3 and 10 run once and
		// reset to BT_GET_DATA_STOP, 11 switches the device and moves to 12, and 12 repeats on
		// every pass, reading one value each time.
		while (mbStartReadThread) {
			Util_ThreadSleep.getInstance().SetSleepTime(200);
			if (mbTeZhengCode == BT_GET_DATA_STOP) {
				Log.d("stop = ", "BT_GET_DATA_STOP:");
			} else if (mbTeZhengCode == BT_GET_ROOT_DIR_NAME) {
				Log.d("GangJinTag", "BT_GET_ROOT_DIR_NAME:");
				readFolderName(bytesRecData, bArrDatalist, mProjInfoList);
				mbTeZhengCode = BT_GET_DATA_STOP;
			} else if (mbTeZhengCode == BT_GET_FILE_DIR_NAME) {
				Log.d("GangJinTag", "BT_GET_FILE_DIR_NAME:");
				readFileName(bytesRecData, bArrDatalist, mProjInfoList);
				mbTeZhengCode = BT_GET_DATA_STOP;
			} else if (mbTeZhengCode == BT_GET_FILE_DATA) {
				Log.d("GangJinTag", "BT_GET_FILE_DATA:");
				readFileData(bytesRecData, bArrDatalist, mProjInfoList);
				mbTeZhengCode = BT_GET_DATA_STOP;
			} else if (mbTeZhengCode == BT_SET_SEND_STATUS_REAL_TIME) {
				Log.d("GangJinTag", "BT_SET_SEND_STATUS_REAL_TIME:");
				setStatusFor3(bytesRecData, (byte) 1);				
				mbTeZhengCode = BT_GET_DATA_STATUS_REAL_TIME;
			} else if (mbTeZhengCode == BT_SET_SEND_STATUS_REQUEST) {
				Log.d("GangJinTag", "BT_SET_SEND_STATUS_REQUEST:");
				setStatusFor3(bytesRecData, (byte) 0);
				mbTeZhengCode = BT_GET_DATA_STOP;
			} else if (mbTeZhengCode == BT_GET_DATA_STATUS_REAL_TIME) {// 获取状态
				Log.d("GangJinTag", "BT_GET_DATA_STATUS_REAL_TIME:");
				byte data = readRealTimeInfo(bytesRecData);
				// A failed read returns -1, which leaves the loop and ends the thread. A reading of
				// 0 is handed on like any other.
				if (data == -1) break;
				if(BlueServiceManager.bindService != null)
					if(BlueServiceManager.bindService.getReadBTDanDianDataListener() != null)
						BlueServiceManager.bindService.getReadBTDanDianDataListener().readBTFileData(data);
			}
		}
	}

	/**
	 * 功能描述：退出实时采集模式，切换到请求模式。
	 */
	public void sendRequestStatus(){
		Log.d("GangJinTag", "sendRequestStatus: 发送停止");
		// Uses its own 1024-byte buffer rather than the loop's, so a reply longer than 1024 bytes
		// is refused here.
		byte[] bytesRecData = new byte[1024];
		setStatusFor3(bytesRecData, (byte) 0);
		// Parks the loop after switching the device to request mode.
		mbTeZhengCode = BT_GET_DATA_STOP;
	}
	/**
	 * 功能描述：设置为实时采集状态。
	 */
	public void sendRealTimeStatus(){
		Log.d("GangJinTag", "sendRequestStatus: 发送实时");
		byte[] bytesRecData = new byte[1024];
		setStatusFor3(bytesRecData, (byte) 1);
		// The loop starts polling real-time values on its next pass.
		mbTeZhengCode = BT_GET_DATA_STATUS_REAL_TIME;
	}
	/**
	 * 功能描述：设置发送包包长度
	 *
	 * @param bytesRecData
	 */
	private void setDanBaoLengthFor3(byte[] bytesRecData) {
		byte[] bArrData = null;
		// The requested packet length is the buffer size, so the device is asked for frames no
		// longer than readDanBaoData can hold.
		short baoLength = (short) bytesRecData.length;
		byte[] sArrLength = Util_BytesTransUtil.getInstance().getBytes(baoLength);

		int nSetBaoLengthNum = 0;
		short sDevBaoNum = 0;

		do {
			bArrData = readInfo((short) 0, SET_DATA_LENGHT_00X07, (byte) 0x01, sArrLength, bytesRecData);
			if (bArrData != null && bArrData.length > 10) {// 找到获取的包长度
				// The echoed length is read little-endian, byte 10 low and byte 11 high.
				sDevBaoNum = (short) ((bArrData[10] & 0xff) | ((bArrData[11] & 0xff) << 8));
			}

			// This succeeds only when the device echoes a length equal to the receive buffer size.
			// The request itself asks for the receive buffer size.
			if (sDevBaoNum == bytesRecData.length) {// 设置成功
				Log.i("GangJinTag", "设置包长度成功");
				break;
			}
			// Three attempts at most; if all fail the thread goes on with the local buffer size
			// anyway.
			nSetBaoLengthNum++;
		} while (nSetBaoLengthNum < 3);
	}

	/**
	 * 功能描述：设置状态
	 *
	 * @param bytesRecData
	 * @param dataType     0:设置为请求状态      1:设置为实时状态
	 */
	private void setStatusFor3(byte[] bytesRecData, byte dataType) {
		byte[] bArrData = null;

		byte[] bArr = new byte[0];

		int nSetBaoLengthNum = 0;
		byte returnDataType = -1;

		do {
			// An empty payload makes the request just the 10-byte header.
			bArrData = readInfo((short) 0, SET_SEND_STATUS_0X08, dataType, bArr, bytesRecData);
			// Success needs a header-only reply whose byte 8 echoes the requested status;
			// returnDataType keeps the last echo across attempts.
			if (bArrData != null && bArrData.length == 10) {// 找到
				returnDataType = bArrData[8];
			}
			if (returnDataType == dataType) {// 设置成功
				Log.i("GangJinTag", "设置传输状态成功 = " + (dataType == 0 ? "索取" : "实时"));
				break;
			}
			nSetBaoLengthNum++;
		} while (nSetBaoLengthNum < 3);
	}

	/**
	 * 功能描述：读取根节点目录
	 *
	 * @param bytesRecData
	 * @param bArrDatalist
	 * @param mProjInfoList
	 */
	private void readFolderName(byte[] bytesRecData, List<byte[]> bArrDatalist, List<Bean_BTFolderInfo> mProjInfoList) {
		try {
			// 获取根节点目录名称
			bArrDatalist.clear();
			// Both lists are rebuilt from scratch, so the file lists of earlier folders are
			// dropped as well.
			mProjInfoList.clear();
			// 获取包数内容
			getAllBaoByString(GET_DATA_CONTENT_0X06, FOLDER_NAME, null, bytesRecData, bArrDatalist);
			// 解析全部数据并存入ProjInfo的List里
			setFlieNameList(bArrDatalist, mProjInfoList, FOLDER_NAME, -1, "");
			// Folders are sorted by time before the listener sees them; readFileName and
			// readFileData later index this same sorted list.
			if(BlueServiceManager.bindService != null)
				if(BlueServiceManager.bindService.getReadBTDataListener() != null){
					if (mProjInfoList != null) {
						Bean_Sort.projOrderByTime(mProjInfoList, true);
					}
					BlueServiceManager.bindService.getReadBTDataListener().readBTRootDirName(mProjInfoList);
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 功能描述：读取文件名称
	 *
	 * @param bytesRecData
	 * @param strDatalist
	 * @param mProjInfoList
	 */
	private void readFileName(byte[] bytesRecData, List<byte[]> strDatalist, List<Bean_BTFolderInfo> mProjInfoList) {
		try {
			for (int i = 0; i < mProjInfoList.size(); i++) {
				if (mbStartReadThread == false)
					return;
				// A caller changing the code ends the folder loop; folders already read keep their
				// file lists.
				if (mbTeZhengCode != BT_GET_FILE_DIR_NAME)// 当切换到其他模式 或者 停止接收时，退出当前读取文件的循环
					break;
				// 获取文件内容
				byte[] bArrFileDir = Util_BytesTransUtil.getInstance()
						.getbytes("\\" + mProjInfoList.get(i).mFolderName);
				// 获取包数内容
				getAllBaoByString(GET_DATA_CONTENT_0X06, FILE_NAME, bArrFileDir, bytesRecData, strDatalist); // 获取每个文件夹里面的文件名称
				// Adds entries to folder i; the listener is then called once per folder with the
				// whole list and that index.
				setFlieNameList(strDatalist, mProjInfoList, FILE_NAME, i, "\\" + mProjInfoList.get(i).mFolderName);

				if(BlueServiceManager.bindService != null)
					if(BlueServiceManager.bindService.getReadBTDataListener() != null){
						if (mProjInfoList.get(i) != null && mProjInfoList.get(i).mstrArrFileGJ != null)
							Bean_Sort.gjOrderByTime(mProjInfoList.get(i).mstrArrFileGJ, true);
						BlueServiceManager.bindService
								.getReadBTDataListener().readBTFileDirName(mProjInfoList, i);
					}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 功能描述：读取文件的内容
	 *
	 * @param bytesRecData
	 * @param bArrDatalist
	 * @param mProjInfoList
	 */
	private void readFileData(byte[] bytesRecData, List<byte[]> bArrDatalist, List<Bean_BTFolderInfo> mProjInfoList) {
		try {
			bArrDatalist.clear();
			for (int i = 0; i < mProjInfoList.size(); i++) {// 遍历文件夹
				if (mbStartReadThread == false)
					return;
				if (mbTeZhengCode != BT_GET_FILE_DATA)// 当切换到其他模式 或者
					// 停止接收时，退出当前读取文件的循环
					return;
				// Folders with nIsSelect 0 are skipped, and within a selected folder only files
				// with bGjSel set are fetched.
				if (mProjInfoList.get(i).nIsSelect == 0) {
					continue;
				}
				for (int j = 0; j < mProjInfoList.get(i).mstrArrFileGJ.size(); j++) {// 遍历该文件夹下的文件
					if (mbStartReadThread == false)
						return;
					if (mbTeZhengCode != BT_GET_FILE_DATA)// 当切换到其他模式 或者
						// 停止接收时，退出当前读取文件的循环
						break;
					if (mProjInfoList.get(i).mstrArrFileGJ.get(j).bGjSel) {
						// 获取钢筋文件内容
						byte[] bArrFileDir = Util_BytesTransUtil.getInstance().getbytes(
								mProjInfoList.get(i).mstrArrFileGJ.get(j).strGjFilePath);
						// The request payload is the path built by setFlieNameList: folder,
						// backslash, number and .HT.
						getAllBaoByString(GET_DATA_CONTENT_0X06, DATA, bArrFileDir, bytesRecData, bArrDatalist);
						int nDataLength = 0;

						// Payload length is frame length minus the header; e.g. frames of 1024 and
						// 300 bytes give 1014 + 290 = 1304 bytes.
						for (byte[] bArrData : bArrDatalist) {// 统计数据总长度
							nDataLength += bArrData.length - mbCmdHeadLength;
						}
						
						byte[] bArrAllData = new byte[nDataLength];
						nDataLength = 0;
						// Frames are joined in arrival order with headers removed, and the
						// listener gets one array for the whole file.
						for (byte[] bArrData : bArrDatalist) {// 拷贝所有主要数据内容
							logCommand(bArrData, "bArrData");
							System.arraycopy(bArrData, mbCmdHeadLength, bArrAllData, nDataLength,
									bArrData.length - mbCmdHeadLength);
							nDataLength += bArrData.length - mbCmdHeadLength;
						}
						// 传输文件数据
						if(BlueServiceManager.bindService != null)
							if(BlueServiceManager.bindService.getReadBTDataListener() != null)
								BlueServiceManager.bindService.getReadBTDataListener().readBTFileData(bArrAllData);

						// A later BT_GET_FILE_DATA run skips this file unless it is selected
						// again.
						mProjInfoList.get(i).mstrArrFileGJ.get(j).bGjSel = false;// 读完文件后变为未选中
					}
					// Reached only when the loop gets to the last file, so a pass cut short by a
					// code change leaves the folder selected.
					if (j == mProjInfoList.get(i).mstrArrFileGJ.size() - 1) {// 遍历完成所有文件后变为未选中
						mProjInfoList.get(i).nIsSelect = 0;
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 功能描述：获取全部包数内容 bArrSendData 发送附带信息内容
	 *
	 * @param bCommand
	 * @param bDataType
	 * @param bArrSendData
	 * @param bytesRecData
	 * @param bArrDatalist
	 */
	private void getAllBaoByString(byte bCommand, byte bDataType, byte[] bArrSendData, byte[] bytesRecData,
								   List<byte[]> bArrDatalist) {
		short sBaoNum = 0;
		int nCnt = 0;
		bArrDatalist.clear();
		// The count request carries the same data type and payload as the content request that
		// follows.
		byte[] bArrBaoNum = readInfoFor3((short) 1, GET_DATA_LENGTH_0X05, bDataType, bArrSendData, bytesRecData);
		if (bArrBaoNum != null && bArrBaoNum.length > 10) {
			// The count is read big-endian, byte 10 high and byte 11 low, so 0x00 0x03 means 3
			// packets; a failed count leaves 0 and nothing is requested.
			sBaoNum = (short) ((bArrBaoNum[11] & 0xff) | ((bArrBaoNum[10] & 0xff) << 8));
		}

		for (int i = 1; i <= sBaoNum; i++) {
			if (i == 1) {
				// One request with packet number 0 makes the device send all packets; later
				// iterations only read.
				writeData(initCommand((short) 0, bCommand, bDataType, bArrSendData));// 发送请求
			}

			byte[] bArrReturnData = readDanBaoData((short) 0, bCommand, bDataType, bytesRecData);
			if (bArrReturnData != null) {
				bArrDatalist.add(bArrReturnData);
			} else {
				// A lost packet discards what was received and restarts at packet 1, which resends
				// the request; the fourth failure stops with whatever that attempt collected.
				if (nCnt < 3) {
					bArrDatalist.clear();
					i = 0;
					nCnt++;
					continue;
				} else {
					break;
				}
			}

		}
	}

	/**
	 * 功能描述：二次发送三次获取信息 sBaoNum 包数,bCommand 获取得指定信息， bDataType 信息类型， bArrSendData
	 * 发送的附带信息内容
	 *
	 * @param sBaoNum
	 * @param bCommand
	 * @param bDataType
	 * @param bArrSendData
	 * @return
	 */
	private byte[] readInfoFor3(short sBaoNum, byte bCommand, byte bDataType, byte[] bArrSendData,
								byte[] bytesRecData) {
		int nReadDevType = 0;
		byte[] byteReturnData = null;
		// Up to three readInfo calls, each of which may send the command four times, so one call
		// can send it twelve times.
		do {
			byteReturnData = readInfo(sBaoNum, bCommand, bDataType, bArrSendData, bytesRecData);

			if (byteReturnData != null) {// 读取成功
				break;
			}
			nReadDevType++;
		} while (nReadDevType < 3);
		return byteReturnData;
	}

	/**
	 * 功能描述：获取信息数据
	 *
	 * @param sBaoNum
	 * @param bCommand
	 * @param bDataType
	 * @param bArrSendData
	 * @return
	 */
	private byte[] readInfo(short sBaoNum, byte bCommand, byte bDataType, byte[] bArrSendData, byte[] bytesRecData) {
		byte[] bArrData = readDanBaoDataFor3(sBaoNum, bCommand, bDataType, bArrSendData, bytesRecData);
		if (bArrData != null && bArrData.length >= mbCmdHeadLength) {
			// Byte 9 must equal the low 8 bits of the sum of all other bytes; a frame failing this
			// counts as no reply.
			if (bArrData[9] == getCRC(bArrData))
				return bArrData;
		}
		return null;
	}
	/**
	 * 实时采集读取单点数据
	 *
	 * @param bytesRecData
	 * @return
	 */
	private byte readRealTimeInfo(byte[] bytesRecData) {
		byte data = -1;
		// The header is read without waiting and the data type is not checked, so any frame with
		// command 0x0A passes.
		byte[] bArrData = readDanBaoData((short) 0, Get_SEND_RESULT_0X10, (byte)0x01, bytesRecData, true);
		Log.d("GangJinTag","readRealTimeInfo: len = "+(bArrData == null ? 0 : bArrData.length) );
		// Only a header-only frame is valid, and its byte 8 is the reading; any failure returns
		// -1.
		if (bArrData != null && bArrData.length == mbCmdHeadLength) {
			if (bArrData[9] == getCRC(bArrData))
				data = bArrData[8];
		}
		return data;
	}
	/**
	 * 功能描述：二次发送三次获取数据
	 *
	 * @param sBaoNum
	 * @param bCommand
	 * @param bDataType
	 * @param bArrSendData
	 * @return
	 */
	private byte[] readDanBaoDataFor3(short sBaoNum, byte bCommand, byte bDataType, byte[] bArrSendData,
									  byte[] bytesRecData) {
		// One send plus up to three more, each followed by one frame read; the retries stop once
		// closeThread is called.
		writeData(initCommand(sBaoNum, bCommand, bDataType, bArrSendData));
		byte[] bArrData = readDanBaoData(sBaoNum, bCommand, bDataType, bytesRecData);
		if (bArrData == null) {
			int nReadNum = 0;

			do {
				writeData(initCommand(sBaoNum, bCommand, bDataType, bArrSendData));
				bArrData = readDanBaoData(sBaoNum, bCommand, bDataType, bytesRecData);
				if (bArrData != null) { // 读取成功

					break;
				}
				nReadNum++;
			} while (bArrData == null && nReadNum < 3 && mbStartReadThread == true);
		}
		return bArrData;
	}

	/**
	 * 功能描述：读取一个包数据
	 *
	 * @return
	 */
	public byte[] readDanBaoData(short sBaoNum, byte bCommand, byte bDataType, byte[] bytesRecData) {
		return readDanBaoData(sBaoNum, bCommand, bDataType,bytesRecData,false);
	}

	public byte[] readDanBaoData(short sBaoNum, byte bCommand, byte bDataType, byte[] bytesRecData, boolean isRealTim) {
		int nReadAllLenth = 0;// 已读取的长度
		int nReadLenth = 0;// 本次循环读取的长度
		boolean bDataCrect = false;// 数据校验是否正确
		short sBaoLength = 0;// 包长度
		byte[] bData = null;
		// 清空接收缓冲区
		for (int k = 0; k < bytesRecData.length; k++) {
			// Zeroed before every frame so bytes past the new frame's length hold nothing from an
			// earlier frame.
			bytesRecData[k] = 0;
		}
		// 读取数据头信息
		do {
			if(isRealTim){
				// The header loop ends when 10 bytes have arrived, a read fails or the thread
				// stops; partial reads pile up at nReadAllLenth.
				nReadLenth = ReadDataRealTime(bytesRecData, nReadAllLenth, mbCmdHeadLength - nReadAllLenth);
			}else {
				nReadLenth = ReadData(bytesRecData, nReadAllLenth, mbCmdHeadLength - nReadAllLenth);
			}
			if (nReadLenth != -1) {
				nReadAllLenth += nReadLenth;
			}
		} while (nReadAllLenth < mbCmdHeadLength && nReadLenth != -1 && mbStartReadThread == true);

		if (mbStartReadThread == false)// 读取时关闭了蓝牙
			return null;
		if (nReadLenth == -1) {// 包长度位置出现异常
			return null;
		}
		// 校验数据头
		int nCnt = 0;
		// Both modes need the mbArrRD marker, version BT_VER and the expected command in byte 7;
		// only request mode also matches byte 8.
		if (isRealTim){
			// 实时模式不校验数据类型
			if (bytesRecData[0] == mbArrRD[0]
					&& bytesRecData[1] == mbArrRD[1]
					&& bytesRecData[2] == BT_VER// 蓝牙协议版本号
					&& bytesRecData[7] == bCommand) {
				bDataCrect = true;
			}
		}else {
			if (bytesRecData[0] == mbArrRD[0] && bytesRecData[1] == mbArrRD[1] && bytesRecData[2] == BT_VER// 蓝牙协议版本号
					&& bytesRecData[7] == bCommand && bytesRecData[8] == bDataType) {
				bDataCrect = true;
			}
		}

		if (bDataCrect == true) {
			Log.d("ble", "readDanBaoData: 数据头校验成功");
			// 标志包长度
			sBaoLength = (short) ((bytesRecData[4] & 0xff) | ((bytesRecData[3] & 0xff) << 8));
			// Lengths under 10 or above the buffer size are refused before the body is read,
			// keeping the copy inside bytesRecData.
			if (sBaoLength < mbCmdHeadLength || sBaoLength > bytesRecData.length) {// 包长度超出接收缓冲区范围
				return null;
			}
			// 读取该包内容信息
			if (nReadAllLenth < sBaoLength) {
				do {
					// The body uses the waiting reader even in real-time mode; three failed reads
					// of up to ten polls each give up.
					nReadLenth = ReadData(bytesRecData, nReadAllLenth, sBaoLength - nReadAllLenth);
					if (nReadLenth != -1) {
						nReadAllLenth += nReadLenth;
					} else {
						nCnt++;
					}
				} while (nReadAllLenth < sBaoLength && nCnt < 3 && mbStartReadThread == true);
				if (mbStartReadThread == false)// 读取时关闭了蓝牙
					return null;
				if (nCnt >= 3) {
					return null;
				}
				if (nReadLenth == -1) {// 包长度位置出现异常
					return null;
				}
			}

			if (bDataCrect == true) {
				bData = new byte[sBaoLength];
				// Returns a copy of exactly sBaoLength bytes, so it outlives reuse of the shared
				// buffer.
				System.arraycopy(bytesRecData, 0, bData, 0, sBaoLength);
				return bData;
			}
		}
		return null;
	}

	/**
	 * 功能描述：从目录文件里面读取文件路径地址和信息
	 *
	 * @param allDatalist
	 * @param listProjInfo
	 * @param nType
	 * @param nProJIndex
	 * @param strFolderName
	 */
	public void setFlieNameList(List<byte[]> allDatalist, List<Bean_BTFolderInfo> listProjInfo, int nType,
								int nProJIndex, String strFolderName) {
		// Nothing is added when no frames came.
		if (allDatalist == null || allDatalist.size() == 0)
			return;
		String strData = null;

		String[] strArrData = null;
		Bean_BTFolderInfo bean_BTFolderInfo;
		Bean_BTGJFileInfo bean_BTFileInfo;
		byte[] bArrPath;
		byte[] bArrTime = null;
		byte[] bArrSize = null;
		String temp;
		if (nType == FILE_NAME) {
			// 所有文件的时间
			bArrTime = new byte[6];
			// 所有文件的大小
			bArrSize = new byte[4];
		}
		for (byte[] bArrData : allDatalist) {
			if (bArrData == null)
				return;
			if (mbStartReadThread == false)
				return;
			if (nType == FOLDER_NAME) {
				// Folders are added only while the code is still BT_GET_ROOT_DIR_NAME (1); a
				// change stops parsing.
				if (mbTeZhengCode == (0x01)) {
					strData = getStringData(bArrData);
					bean_BTFolderInfo = new Bean_BTFolderInfo();
					// Each frame's payload is one folder name, with backslashes stripped.
					bean_BTFolderInfo.mFolderName = strData.replaceAll("\\\\", "");
					listProjInfo.add(bean_BTFolderInfo);
				} else {
					break;
				}
			} else if (nType == FILE_NAME) {
				if (mbTeZhengCode == (0x02)) {
					bean_BTFileInfo = new Bean_BTGJFileInfo();
					// A file frame is header, name, one byte, six time bytes, one byte and four
					// size bytes, so the name is frame length minus 22; e.g. a 40-byte frame has
					// the name in bytes 10–27, time in 29–34 and size in 36–39.
					bArrPath = new byte[bArrData.length - 4 - 6 - 2 - 10];
					// 拷贝文件字节的大小
					System.arraycopy(bArrData, bArrData.length - 4, bArrSize, 0, 4);
					// 拷贝文件字节的时间
					System.arraycopy(bArrData, bArrData.length - 4 - 6 - 1, bArrTime, 0, 6);
					// 拷贝文件名称(包含后缀)
					System.arraycopy(bArrData, 10, bArrPath, 0, bArrPath.length);
					temp = Util_BytesTransUtil.getInstance().getString(bArrPath);
					strArrData = null;
					// A name containing | is split: the first part without .HT becomes strGjNo and
					// the second strGjNoNew; otherwise the whole name without .HT is strGjNo.
					if (temp != null && temp.contains("|") )
						strArrData = temp.split("\\|");
					if(strArrData != null && strArrData.length > 1) {
						bean_BTFileInfo.strGjNo = strArrData[0].replace(".HT", "");
						bean_BTFileInfo.strGjNoNew = strArrData[1];
						Log.d("ble", "setFlieNameList:strGjNo =  "+bean_BTFileInfo.strGjNo +"   bean_BTFileInfo.strGjNoNew =  "+ bean_BTFileInfo.strGjNoNew);
					}else{
						bean_BTFileInfo.strGjNo = temp.replace(".HT", "");
					}


					// readFileData later sends this path to fetch the file content.
					bean_BTFileInfo.strGjFilePath = strFolderName + "\\" + bean_BTFileInfo.strGjNo + ".HT";
					// The first time byte is printed unpadded and the others as two digits through
					// formatDate.
					bean_BTFileInfo.strGjFileTime = bArrTime[0] + "/" + formatDate(bArrTime[1]) + "/" + formatDate(bArrTime[2])
							+ " " + formatDate(bArrTime[3]) + ":" + formatDate(bArrTime[4]) + ":"
							+ formatDate(bArrTime[5]);
					bean_BTFileInfo.strGjFileSize = Util_BytesTransUtil.getInstance().getString(bArrSize);
					// nProJIndex must be a valid index into listProjInfo; readFileName passes the
					// folder being read.
					listProjInfo.get(nProJIndex).mstrArrFileGJ.add(bean_BTFileInfo);
				} else {
					break;
				}
			}
		}

	}

	/**
	 * 功能描述：转为String类型
	 *
	 * @param bArrData
	 * @return
	 */
	private String getStringData(byte[] bArrData) {
		String strData;
		byte[] bArrGJFileData;// 指定字节数据内容
		if (bArrData != null && bArrData.length > 0) {
			// The payload after the 10-byte header is turned into a string; null or empty input
			// gives an empty string.
			bArrGJFileData = new byte[bArrData.length - mbCmdHeadLength];
			System.arraycopy(bArrData, mbCmdHeadLength, bArrGJFileData, 0, bArrGJFileData.length);
			strData = Util_BytesTransUtil.getInstance().getString(bArrGJFileData);
			return strData;
		}
		return "";
	}

	/**
	 * 功能描述：格式化为两位数字
	 *
	 * @param nDate
	 * @return
	 */
	public String formatDate(int nDate) {
		// Pads to two digits, e.g. 7 becomes "07".
		return String.format("%02d", nDate);
	}

	/**
	 * 功能描述：返回字节类型
	 *
	 * @param bArrData
	 * @return
	 */
	private byte[] getByteData(byte[] bArrData) {
		byte[] bArrGJFileData;// 指定字节数据内容
		if (bArrData != null && bArrData.length > 0) {
			// Same slicing as getStringData but returns the bytes, or null for null or empty
			// input.
			bArrGJFileData = new byte[bArrData.length - mbCmdHeadLength];
			System.arraycopy(bArrData, mbCmdHeadLength, bArrGJFileData, 0, bArrGJFileData.length);
			return bArrGJFileData;
		}
		return null;
	}

	/**
	 * 功能描述：清空当前缓存区域数据
	 */
	private void clearCacheData() {
		int nCanReadNum = 0;
		// Adds up available() over three samples 100 ms apart, then one ReadData of that total
		// discards what is waiting, so a stale reply is not taken for the answer to the next
		// command.
		for (int j = 0; j < 3; j++) {
			if (mBluetoothSocket != null) {
				try {
					nCanReadNum += mBluetoothSocket.getInputStream().available();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			Util_ThreadSleep.getInstance().SetSleepTime(100);
		}

		// 清空数据
		if (nCanReadNum > 0 && mBluetoothSocket != null) {
			ReadData(new byte[nCanReadNum], 0, nCanReadNum);
		}
	}

	/**
	 * 功能描述：读取数据
	 *
	 * @param readResult
	 * @param off
	 * @param len
	 * @return
	 */
	public int ReadData(byte[] readResult, int off, int len) {
		int nErr = 0;
		if (mBluetoothSocket == null) {
			return -1;
		}
		if (mBluetoothSocket.isConnected() == true) {
			try {
				int nLength = 0;
				mInputStream = mBluetoothSocket.getInputStream();
				// 多次尝试读取数据
				while (mInputStream.available() == 0 && nErr < 10) {
					Util_ThreadSleep.getInstance().SetSleepTime(100);
					nErr++;
				}
				if (nErr >= 10) {// 读取失败
					return (-1);
				}
				if (mInputStream != null) {
					nLength = mInputStream.read(readResult, off, len);
					if (nLength > 0)
						return nLength;
				}
			} catch (IOException e) {
			}
		}
		// -1 also covers a null or disconnected socket, an IOException and a read of no bytes.
		return -1;
	}

	/** 实时采集读取数据，不等待可读数据 */
	public int ReadDataRealTime(byte[] readResult, int off, int len) {
		if (mBluetoothSocket == null) {
			return -1;
		}
		if (mBluetoothSocket.isConnected() == true) {
			try {
				int nLength = 0;
				mInputStream = mBluetoothSocket.getInputStream();
				if (mInputStream != null) {
					// read blocks until data arrives or the stream fails, so a real-time header
					// read has no polling limit.
					nLength = mInputStream.read(readResult, off, len);
					if (nLength > 0)
						return nLength;
				}
			} catch (IOException e) {
			}
		}
		return -1;
	}
	/**
	 * 功能描述：写数据
	 *
	 * @param data
	 */
	public void writeData(byte[] data) {
		// Every send first drains pending input; write errors are swallowed, so a failure shows up
		// only as a missing reply.
		clearCacheData();
		if (mBluetoothSocket == null) {
			return;
		}
		try {
			mOutputStream = mBluetoothSocket.getOutputStream();
			if (mOutputStream != null) {
				mOutputStream.write(data);
				mOutputStream.flush();
			}
		} catch (IOException e) {
		}
	}

	/**
	 * 功能描述：初始化完整发送命令
	 *
	 * @param sBaoNum
	 * @param bCommand
	 * @param bDataType
	 * @param bArrData
	 * @return
	 */
	public byte[] initCommand(short sBaoNum, byte bCommand, byte bDataType, byte[] bArrData) {
		short sArrDataLength = 0;
		if (bArrData == null) {
			// Length counts the 10-byte header plus payload; e.g. a 6-byte payload gives a 16-byte
			// frame.
			sArrDataLength = 10;
		} else {
			sArrDataLength = (short) (bArrData.length + 10);
		}
		byte[] bArrDataLength = Util_BytesTransUtil.getInstance().getBytes(sArrDataLength);
		byte[] bArrBaoNum = Util_BytesTransUtil.getInstance().getBytes(sBaoNum);
		byte[] bArrbCommand = new byte[sArrDataLength];
		bArrbCommand[0] = mbArrRD[0];
		bArrbCommand[1] = mbArrRD[1];
		bArrbCommand[2] = 0x01;
		// Index 1 of each two-byte getBytes result goes first; readDanBaoData decodes bytes 3 and
		// 4 high byte first.
		bArrbCommand[3] = bArrDataLength[1];
		bArrbCommand[4] = bArrDataLength[0];
		bArrbCommand[5] = bArrBaoNum[1];
		bArrbCommand[6] = bArrBaoNum[0];
		bArrbCommand[7] = bCommand;
		bArrbCommand[8] = bDataType;
		if (bArrData != null) {
			for (int i = 0; i < bArrData.length; i++)
				bArrbCommand[i + 10] = bArrData[i];
		}
		// Computed after the payload is copied in, since the sum covers every byte except index 9.
		bArrbCommand[9] = getCRC(bArrbCommand);
		return bArrbCommand;
	}

	/**
	 * 功能描述：获取求和校验码
	 *
	 * @param bArrData
	 * @return
	 */
	public byte getCRC(byte[] bArrData) {
		// E.g. if the nine non-checksum bytes of a header-only frame sum to 0x1A3, the checksum is
		// 0xA3.
		int len = 0;
		for (int i = 0; i < bArrData.length; i++) {
			// 判断是否不是第10个字节 然后不是的话进行求和 低八位的操作
			if (i != 9) {
				len = len + (bArrData[i] & 0xFF);
			}
		}
		return (byte) (len & 0xFF);
	}

	/**
	 * 功能描述：判断文本是否为数字
	 *
	 * @param text
	 * @return
	 */
	public boolean isNumeric(String text) {
		// True only when every character is a digit 0–9; e.g. "123" gives true and "12a" false.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(text);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}

	/**
	 * 功能：以十六进制打印命令内容并保存到文件
	 *
	 * @param bArrComm
	 */
	private void logCommand(byte[] bArrComm, String strArrComm) {
		if (bArrComm == null)
			return;
		String strLog = "";
		// Each byte becomes two uppercase hex digits and a space; the line is also saved to
		// ble_rec.txt through FileUtils, and save errors are only printed.
		for (int i = 0; i < bArrComm.length; i++)
			strLog += String.format("%02X ", bArrComm[i]) ;
		Log.d(strArrComm, "logCommand: "+strLog);
		try {
			FileUtils.saveToSDCard("ble_rec" + ".txt", strLog);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
