/*
 * Moves data between the device and a socket server using a 28-byte request header. UpLoadFile2Db
 * sends an SQL string with optional binary data and checks the reply status. DownLoadFile requests
 * a server path and writes the returned bytes to a local file. Each public entry retries its
 * worker up to three times, and progress, success and failure go to one static listener. The
 * buffers, run flag, config and listener are all static, so one transfer runs at a time, and
 * cancel() stops polling and detaches the listener.
 */
package rd.common.uploadsocket;

import android.text.TextUtils;
import android.util.Log;

import java.io.FileOutputStream;
import java.util.Arrays;

import rd.common.utils.Util_BytesTransUtil;

public class ClasNetOp {
  /**
   * Outcomes returned by the worker methods; the retry loops act on Finish and Err.
   */
  private static final int Finish = 0, Err = 1, Loading = 2;
  public static final int NULL = 3;
  /**
   * Shared receive buffer. An upload reply accumulates here, so reading stops once it fills.
   */
  static byte[] m_ArrRead = new byte[1048576];//1M
  /**
   * The download reply assembled across reads; null until a chunk starting with 'R','D' arrives.
   */
  static byte[] m_ArrReadAll = null;
  /**
   * Cleared by a finished attempt or by cancel(), which ends both the retry loops and the reply
   * polling.
   */
  public static boolean m_bRun = true;
  private static String mStrSQL;
  private static ClasNetConfig mNetConfigInfo;
  public static interfaceNetOpListener listener;
  public static String mStrErrInfo;

  public static void UpLoadFile2Db(ClasNetConfig con, String strSQL,
                                   interfaceNetOpListener netWorkListener) {
    // A null listener keeps the one set by an earlier call.
    if (netWorkListener != null) listener = netWorkListener;
    mNetConfigInfo = con;
    m_bRun = true;
    int i = 0;
    mStrSQL = strSQL;
    while (i < 3 && m_bRun) {
      switch (mUpLoadFile2DbFunc()) {
        case Finish:  //成功
          m_bRun = false;
          break;
        case Err:
          i++;
          break;
      }
    }
    if (listener != null) {
      // i == 3 means every attempt failed. After cancel() the listener is null, so nothing is
      // reported.
      if (i == 3) listener.onFailure(mStrErrInfo);
      else listener.onSuccess();
    }
  }

  private static int mUpLoadFile2DbFunc() {
    // Cleared so a failure that sets no message, such as an exception or a bad reply length,
    // reports an empty string rather than an older message.
    mStrErrInfo = "";
    ClasSocketUtil m_SocketUtils = new ClasSocketUtil(ClasNetConfig.IP, ClasNetConfig.Port);
    try {
      // If building the command fails it can return null; data.length then throws, and the catch
      // turns that into Err.
      byte[] data = mInitUploadFile2DbCmd();
      logCommand(data, "data");
      // Ceiling division: a 5000-byte command with 2048-byte packets gives nTotal 3, sent as 2048,
      // 2048 and 904 bytes with progress (3,1), (3,2), (3,3).
      int nTotal = (data.length + ClasNetConfig.nPacketLenth - 1) / ClasNetConfig.nPacketLenth;
      for (int i = 0; i < data.length; i = i + ClasNetConfig.nPacketLenth) {
        byte[] arr;
        if (ClasNetConfig.nPacketLenth + i >= data.length) {
          arr = new byte[data.length - i];
          System.arraycopy(data, i, arr, 0, data.length - i);
        } else {
          arr = new byte[ClasNetConfig.nPacketLenth];
          System.arraycopy(data, i, arr, 0, ClasNetConfig.nPacketLenth);
        }
        m_SocketUtils.writeData(arr);
        if (listener != null) listener.onLoading(nTotal, (i / ClasNetConfig.nPacketLenth) + 1);
      }
      int nReadDataLenth = 0;
      int nErrNum = 0;
      // Gives the server a second before polling. Each empty poll then waits 50 ms, 400 empty
      // polls in a row (roughly 20 s) end the wait, and any data resets the count.
      Thread.sleep(1000);
      while (nErrNum != 400 && m_bRun) {
        int nAvailable = m_SocketUtils.m_InputStream.available();
        if (nAvailable == 0) {
          nErrNum++;
          Thread.sleep(50);
          continue;
        } else {
          nErrNum = 0;
          int nLenth = m_SocketUtils.readResult(m_ArrRead, nReadDataLenth,
              Math.min(nAvailable, m_ArrRead.length - nReadDataLenth));
          if (nLenth <= 0) break;
          nReadDataLenth = nReadDataLenth + nLenth;
          if (nReadDataLenth == m_ArrRead.length) break;
          if (nReadDataLenth >= 6) {
            // The declared reply length sits in bytes 2 to 5, most significant first: 00 00 00 1A
            // means 26, so reading stops once 26 bytes are in.
            int nReplyLenth = ((m_ArrRead[4] & 0xff) << 8) | (m_ArrRead[5] & 0xff) | ((m_ArrRead[3] & 0xff) << 16) | ((m_ArrRead[2] & 0xff) << 24);
            if (nReplyLenth <= nReadDataLenth) break;
          }
        }
      }
      m_SocketUtils.closeSocket();
      if (nReadDataLenth == 0) {
        mStrErrInfo = ClasNetConfig.mRead0;
        return Err;
      } else {
        String strResult = "";
        // 总长度, 高字节在前
        int nAllLenth = ((m_ArrRead[4] & 0xff) << 8) | (m_ArrRead[5] & 0xff) | ((m_ArrRead[3] & 0xff) << 16) | ((m_ArrRead[2] & 0xff) << 24);
        // A length outside the buffer or beyond what arrived fails the attempt without a message.
        if (nAllLenth < 0 || nAllLenth > m_ArrRead.length || nAllLenth > nReadDataLenth) {
          return Err;
        }
        byte[] bArrData = new byte[nAllLenth];
        System.arraycopy(m_ArrRead, 0, bArrData, 0, nAllLenth);
        // The status text runs from offset 17 to the declared end. Replies under 18 bytes leave it
        // empty, which fails the ERR00 check below.
        if (nAllLenth >= 18) strResult = new String(bArrData, 17, nAllLenth - 17);
        Log.d("ljh", "mUpLoadFile2DbFunc: " + strResult);
        // Byte 16 must equal the checksum of every other reply byte and the text must begin with
        // ERR00; otherwise its first five characters select the error message.
        if (m_ArrRead[16] != getCRC(bArrData, 16) || !strResult.startsWith("ERR00")) {
          mStrErrInfo = ClasNetConfig.getErrInfo(strResult);
          return Err;
        }
      }
      return Finish;
    } catch (Exception e) {
      m_SocketUtils.closeSocket();
      e.printStackTrace();
    }
    return Err;
  }

  /**
   * Builds the upload request. Bytes 0 and 1 hold 'R','D', then come data type and command, total
   * length at 4 to 7, and device ID at 8 to 20. Device type and version fill 21 to 24, the
   * checksum 25, and the SQL byte count 26 and 27. The SQL bytes start at 28, followed by bData.
   * On an exception it returns null or a partly filled array.
   */
  private static byte[] mInitUploadFile2DbCmd() {
    byte[] bArrData = null;
    try {
      byte[] strArrSQL = Util_BytesTransUtil.getInstance().getbytes(mStrSQL);
      byte[] strArrDevId = Util_BytesTransUtil.getInstance().getbytes(mNetConfigInfo.strDevID);
      if (mNetConfigInfo.bData != null) {
        // Example: 100 SQL bytes and 500 data bytes make a 628-byte command; the count at 26 and
        // 27 covers only the SQL.
        bArrData = new byte[28 + strArrSQL.length + mNetConfigInfo.bData.length];
        System.arraycopy(strArrSQL, 0, bArrData, 28, strArrSQL.length);
        System.arraycopy(mNetConfigInfo.bData, 0, bArrData, 28 + strArrSQL.length, mNetConfigInfo.bData.length);
      } else {
        bArrData = new byte[28 + strArrSQL.length];
        System.arraycopy(strArrSQL, 0, bArrData, 28, strArrSQL.length);
      }
      bArrData[0] = 'R';//标志
      bArrData[1] = 'D';
      bArrData[2] = 1;//1-雷达数据
      bArrData[3] = 1;//1-数据上传

      // The four bytes from getBytes are stored in reverse index order.
      byte[] len = Util_BytesTransUtil.getInstance().getBytes(bArrData.length);
      bArrData[4] = len[3];//总长度
      bArrData[5] = len[2];
      bArrData[6] = len[1];
      bArrData[7] = len[0];

      for (int i = 0; i < strArrDevId.length; i++) {
        bArrData[8 + i] = strArrDevId[i];
      }
      bArrData[21] = mNetConfigInfo.bDevType;
      bArrData[22] = mNetConfigInfo.strDevVer[0];
      bArrData[23] = mNetConfigInfo.strDevVer[1];
      bArrData[24] = mNetConfigInfo.strDevVer[2];
      byte[] bSqlLen = Util_BytesTransUtil.getInstance().getBytes(strArrSQL.length);
      bArrData[26] = bSqlLen[1];
      bArrData[27] = bSqlLen[0];
      // Computed last because the sum covers every other byte, so any later write would invalidate
      // it.
      bArrData[25] = getCRC(bArrData, 25);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return bArrData;
  }

  public static void DownLoadFile(String strPath, ClasNetConfig con,
                                  interfaceNetOpListener netWorkListener) {
    if (netWorkListener != null) listener = netWorkListener;
    mNetConfigInfo = con;
    m_bRun = true;
    int i = 0;
    while (i < 3 && m_bRun) {
      switch (mDownLoadFileFunc(strPath)) {
        case Finish:  //成功
          m_bRun = false;
          break;
        case Err:  //连接异常
          i++;
          break;
      }
    }
    if (listener != null) {
      if (i == 3) listener.onFailure(mStrErrInfo);
      else listener.onSuccess();
    }
  }

  private static int mDownLoadFileFunc(String strPath) {
    mStrErrInfo = "";
    // Cleared so data from an earlier attempt cannot stand in for this reply's header.
    m_ArrReadAll = null;
    ClasSocketUtil m_SocketUtils = new ClasSocketUtil(ClasNetConfig.IP, ClasNetConfig.Port);
    try {
      m_SocketUtils.writeData(mInitDownloadFileCmd(strPath));
      int nReadDataLenth = 0;
      int nErrNum = 0;
      int nAllLenth = 0;
      while (nErrNum < 400 && m_bRun) {
        int nAvailable = m_SocketUtils.m_InputStream.available();
        if (nAvailable == 0) {
          nErrNum++;
          Thread.sleep(50);
        } else {
          nErrNum = 0;
          // Every read lands at the start of m_ArrRead and is then copied into m_ArrReadAll.
          int nLenth = m_SocketUtils.readResult(m_ArrRead, 0, nAvailable);
          // A chunk starting with 'R','D' is taken as the reply header: its bytes 2 to 5 give the
          // total length and the assembly buffer restarts empty.
          if (m_ArrRead != null && m_ArrRead[0] == (byte) 'R' && m_ArrRead[1] == (byte) 'D') {
            byte[] bArr = new byte[4];
            bArr[3] = m_ArrRead[2];
            bArr[2] = m_ArrRead[3];
            bArr[1] = m_ArrRead[4];
            bArr[0] = m_ArrRead[5];
            nAllLenth = Util_BytesTransUtil.getInstance().getInt(bArr);
            m_ArrReadAll = new byte[0];
          }
          // Data before any header, a failed read, or more bytes than declared fail the attempt.
          if (m_ArrReadAll == null || nLenth < 0 || (long) nReadDataLenth + nLenth > nAllLenth) {
            m_SocketUtils.closeSocket();
            return Err;
          }
          if (nReadDataLenth + nLenth > m_ArrReadAll.length) {
            // Capacity grows to the larger of the needed size and double the current one, capped
            // at the total. With total 10000 and reads of 1500, 1500 and 2000, it becomes 1500,
            // 3000 and 6000.
            long nNewLenth = Math.min((long) nAllLenth,
                Math.max((long) nReadDataLenth + nLenth, 2L * m_ArrReadAll.length));
            m_ArrReadAll = Arrays.copyOf(m_ArrReadAll, (int) nNewLenth);
          }
          System.arraycopy(m_ArrRead, 0, m_ArrReadAll, nReadDataLenth, nLenth);
          nReadDataLenth = nReadDataLenth + nLenth;
          if (listener != null) listener.onLoading(nAllLenth, nReadDataLenth);
          // Reading ends once the declared total has arrived; otherwise only the idle count or
          // cancel() ends it.
          if (nReadDataLenth == nAllLenth) break;
        }
      }
      m_SocketUtils.closeSocket();
      // Under 22 bytes there is no room for the 5-byte status at offsets 17 to 21.
      if (nReadDataLenth < 22) {
        mStrErrInfo = ClasNetConfig.mRead0;
        return Err;
      } else {
        Log.d("mDownLoadFileFunc", "mDownLoadFileFunc: new String(m_ArrReadAll, 17, 5) = " + new String(m_ArrReadAll, 17, 5));
        if (nReadDataLenth >= 22) {
          // A code found in the table, such as ERR12, fails the attempt with its message. Codes
          // missing from it, including ERR00, give null and let the download go on.
          mStrErrInfo = ClasNetConfig.getErrInfo(new String(m_ArrReadAll, 17, 5));
          if (!TextUtils.isEmpty(mStrErrInfo)) return Err;
        }
        // The checksum covers the whole assembly buffer. Unused capacity left after a timeout is
        // zeros and adds nothing to the sum.
        if (getCRC(m_ArrReadAll, 16) != m_ArrReadAll[16]) {
          mStrErrInfo = "文件校验不对";
          return Err;
        }
        // The local file is overwritten with the received bytes from offset 17 on, and the stream
        // is closed even if writing throws.
        FileOutputStream out = new FileOutputStream(mNetConfigInfo.strClientFilePath);
        try {
          out.write(m_ArrReadAll, 17, nReadDataLenth - 17);
          out.flush();
        } finally {
          out.close();
        }
        return Finish;
      }
    } catch (Exception e) {
      m_SocketUtils.closeSocket();
      e.printStackTrace();
    }
    return Err;
  }

  /**
   * Builds the download request with the upload header layout, command byte 3, and the server path
   * as payload, its byte count at 26 and 27.
   */
  private static byte[] mInitDownloadFileCmd(String strPath) {
    byte[] bArrData = null;
    try {
      byte[] strArrPath = Util_BytesTransUtil.getInstance().getbytes(strPath);
      byte[] strArrDevId = Util_BytesTransUtil.getInstance().getbytes(mNetConfigInfo.strDevID);
      bArrData = new byte[28 + strArrPath.length];
      System.arraycopy(strArrPath, 0, bArrData, 28, strArrPath.length);
      bArrData[0] = 'R';//标志
      bArrData[1] = 'D';
      bArrData[2] = 1;//1-雷达数据
      bArrData[3] = 3;//3-文件下载

      byte[] len = Util_BytesTransUtil.getInstance().getBytes(bArrData.length);
      bArrData[4] = len[3];//总长度
      bArrData[5] = len[2];
      bArrData[6] = len[1];
      bArrData[7] = len[0];

      for (int i = 0; i < strArrDevId.length; i++) {
        bArrData[8 + i] = strArrDevId[i];
      }
      bArrData[21] = mNetConfigInfo.bDevType;
      bArrData[22] = mNetConfigInfo.strDevVer[0];
      bArrData[23] = mNetConfigInfo.strDevVer[1];
      bArrData[24] = mNetConfigInfo.strDevVer[2];

      byte[] bSqlLen = Util_BytesTransUtil.getInstance().getBytes(strArrPath.length);
      bArrData[26] = bSqlLen[1];
      bArrData[27] = bSqlLen[0];
      bArrData[25] = getCRC(bArrData, 25);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return bArrData;
  }

  /**
   * Sums the unsigned bytes except index n and keeps the low 8 bits: for hex 10, X, F5 with n = 1,
   * the sum 0x105 gives 0x05.
   */
  public static byte getCRC(byte[] data, int n) {
    int len = 0;
    for (int i = 0; i < data.length; i++) {
      if (i == n) continue;
      len = len + (data[i] & 0xff);
    }
    return (byte) (len & 0xff);
  }

  public static void cancel() {
    // The running transfer stops at its next check of m_bRun, and with the listener cleared no
    // further progress or result is reported.
    m_bRun = false;
    listener = null;
  }

  /**
   * Logs the bytes as space-separated hex, for example 52 44 01 at the start of a command.
   */
  private static void logCommand(byte[] bArrComm, String strArrComm) {
    if (bArrComm == null) return;
    String s = "";
    for (int i = 0; i < bArrComm.length; i++)
      s += String.format("%02X ", bArrComm[i]);
    Log.i("GYYYYY", strArrComm + "=" + s);
  }

}
