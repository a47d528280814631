/*
 * Prints the test results of selected GangJinGJInfo entries to a Bluetooth printer from a
 * background thread. run hands the socket's output stream to PrintUtils, then printData walks the
 * list. For each selected entry, print first recomputes the results through the shared singletons
 * GangJinGJInfo, Bean_HuiTanTanHuaInfo, Math_RDCalculate and HTAndTHManager, then writes text
 * lines. The report header is written only before the first printed entry, and the UploadCallBack
 * gets a result after each entry printed while not stopped. closeUploadThread sets a static stop
 * flag that the loop checks before and after each print.
 */
package rd.common.Thread;

import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import rd.common.uploadsocket.ClasNetOp;
import rd.huitan.bean.Bean_HuiTanInfo;
import rd.huitan.bean.Bean_HuiTanTanHuaInfo;
import rd.huitan.bean.Bean_QDJC;
import rd.huitan.bean.GangJinGJInfo;
import rd.huitan.bean.RuleStr;
import rd.huitan.constant.Const_TestPara;
import rd.huitan.thread.UploadCallBack;
import rd.huitan.utils.HTAndTHManager;
import rd.huitan.utils.Math_RDCalculate;
import rd.huitan.utils.PrintUtils;

public class Bt_PrintDataThread extends Thread {

    /**
     * Static, so it is shared by every instance: closing any one thread stops whichever one is
     * printing. run resets it to false on start, so a close requested before run begins is
     * cleared.
     */
    private static boolean bUploadThreadFinish = false;
    private boolean m_bUploadResult = true;
    private Context mContext;
    private UploadCallBack mUploadCallBackListener;
    private List<GangJinGJInfo> gangJinGJInfos;
    private List<Bean_HuiTanInfo> m_HTDataList = new ArrayList<>();
    private List<Bean_HuiTanTanHuaInfo> m_THDataList = new ArrayList<>();
    private BluetoothSocket mBluetoothSocket;

    public Bt_PrintDataThread(Context context, BluetoothSocket bluetoothSocket, List<GangJinGJInfo> upgjs) {
        this.mContext = context;
        mBluetoothSocket = bluetoothSocket;
        gangJinGJInfos = upgjs;
    }

    /**
     * 设置回调数据对象
     */
    public void setUploadCallBack(UploadCallBack mUploadCallBackListener) {
        this.mUploadCallBackListener = mUploadCallBackListener;
    }

    /**
     * 关闭线程
     */
    public void closeUploadThread() {
        // Also clears ClasNetOp.m_bRun, which run clears again when printing ends normally.
        bUploadThreadFinish = true;
        ClasNetOp.m_bRun = false;
    }

    @Override
    public void run() {
        try {
            bUploadThreadFinish = false;
            Log.i("GangJinTag", "打印蓝牙线程-----------开启");
            // With a null socket, PrintUtils is not given a stream here, and printing goes to
            // whatever PrintUtils already holds.
            if (mBluetoothSocket != null) {
                PrintUtils.setOutputStream(mBluetoothSocket.getOutputStream());
            }
            //处理打印
            printData();
            ClasNetOp.m_bRun = false;
            Log.i("GangJinTag", "打印蓝牙线程-----------结束");
        } catch (Exception e) {
            e.printStackTrace();
            if (mUploadCallBackListener != null) {
                mUploadCallBackListener.uploadResult(false);
            }
        }
    }

    private void printData() {

        m_bUploadResult = true;

        // This check does not return. With a null list, the size() call in the loop throws, and
        // run catches that and reports false.
        if (gangJinGJInfos == null || gangJinGJInfos.size() == 0)
            m_bUploadResult = true;

        boolean isHead = true;

        // i + 1 becomes the printed component number, so numbering follows list position,
        // including unselected entries. For example, if only the third entry is selected, it
        // prints as 构件序号：3.
        for (int i = 0; i < gangJinGJInfos.size(); i++) {
            GangJinGJInfo gjGouJianInfo = gangJinGJInfos.get(i);
            //先判断是否未被选中
            if (!gjGouJianInfo.bSelect)
                continue;
            // After a close, the loop keeps iterating to the end but skips every remaining entry.
            if (bUploadThreadFinish)
                continue;
            print(gjGouJianInfo, i + 1, isHead);
            if (isHead)
                isHead = false;
            // A close arriving during print skips the callback for this entry and leaves its
            // bSelect flag true.
            if (bUploadThreadFinish) {
                continue;
            }

            // On failure the entry stays selected and the loop returns. On success, bSelect is
            // cleared so the entry is marked as printed before the callback fires.
            gjGouJianInfo.bSelect = true;
            if (m_bUploadResult == false) {
                if (mUploadCallBackListener != null) {
                    mUploadCallBackListener.uploadResult(m_bUploadResult);
                }
                return;
            }
            gjGouJianInfo.bSelect = false;
            if (mUploadCallBackListener != null) {
                mUploadCallBackListener.uploadResult(m_bUploadResult);
            }
        }
    }

    /**
     * Order matters here. setInstance must come first because the following lines work on
     * GangJinGJInfo.getInstance(). The parsed tan hua list is stored on that instance before
     * reHandleData runs, and the rebound results are read from HTAndTHManager afterwards.
     */
    private void calculationData(GangJinGJInfo gjGouJianInfo) {
        Log.d("ljh", "calculationData: 开始计算");
        GangJinGJInfo.setInstance(gjGouJianInfo);
        Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData();
        m_THDataList = Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList();
        GangJinGJInfo.getInstance().setHuiTanTanHuaInfos(m_THDataList);
        Math_RDCalculate.getInstance().reHandleData(GangJinGJInfo.getInstance());
        m_HTDataList = HTAndTHManager.getINSTANCE().getHuiTanInfos();
    }

    /**
     * After calculationData, every value is read from the GangJinGJInfo singleton rather than from
     * the argument. It is the same object, because setInstance was just given it.
     */
    private void print(GangJinGJInfo gjGouJianInfo, int pos, boolean isHead) {
        if (gjGouJianInfo != null) {
            Log.d("print", "print: begin");
            calculationData(gjGouJianInfo);
            String strQd = getQDDJ();
            String gjName = GangJinGJInfo.getInstance().getStrGjName();
            String jiaodu = getJiaodu();
            String jiaozhu = getCeMian();
            String jiaozhuDate = GangJinGJInfo.getInstance().getStrJZTime();
            String jiaozhuStatus = "光洁，风干";
            String dataSize = GangJinGJInfo.getInstance().getBValidCeQu() + "";
            String min = "--";
            String avg = "--";
            String biaozhun = "--";
            String tuiding = "--";


            // With no rebound data, min, average, standard deviation and estimate all stay "--".
            if (m_HTDataList != null && m_HTDataList.size() > 0) {
                // Placeholder bounds. getRuleQDJZ fills the strength range from the curve index
                // (getBQuXian) and whether pumping applies (getBBengSong() == 1).
                float dQDHi = -2;
                float dQDLow = -2;
                Bean_QDJC qd_jc = new Bean_QDJC();
                qd_jc.dQDHi = dQDHi;
                qd_jc.dQDLow = dQDLow;
                Math_RDCalculate.getInstance().getRuleQDJZ(GangJinGJInfo.getInstance().getBQuXian(), GangJinGJInfo.getInstance().getBBengSong() == 1, qd_jc);
                dQDHi = (float) qd_jc.dQDHi;
                dQDLow = (float) qd_jc.dQDLow;


                Log.d("ljh", "onBindViewHolder: dQDHi = " + dQDHi + "    dQDLow = " + dQDLow);
                Log.d("ljh", "onBindViewHolder: 推定値 = " + GangJinGJInfo.getInstance().getFQDTsDing());
                //推定值
                if (GangJinGJInfo.getInstance().getFQDTsDing() < 0) {
                    tuiding = "--";
                } else if (GangJinGJInfo.getInstance().getFQDTsDing() < dQDLow) {
                    tuiding = "<" + dQDLow;
                } else if (GangJinGJInfo.getInstance().getFQDTsDing() > dQDHi) {
                    tuiding = ">" + dQDHi;
                } else
                    tuiding = GangJinGJInfo.getInstance().getFQDTsDing() + "";
                if (GangJinGJInfo.getInstance().getFQDMin() < 0) {
                    min = "--";
                } else if (GangJinGJInfo.getInstance().getFQDMin() < dQDLow) {
                    min = "<" + dQDLow;
                } else if (GangJinGJInfo.getInstance().getFQDMin() > dQDHi) {
                    min = ">" + dQDHi;
                } else
                    min = GangJinGJInfo.getInstance().getFQDMin() + "";
                // With fewer than two valid zones, average and standard deviation are both printed
                // as "--".
                if (GangJinGJInfo.getInstance().getBValidCeQu() < 2) {
                    avg = "--";
                    biaozhun = "--";
                } else {
                    if (GangJinGJInfo.getInstance().getFQDPingJun() < 0)
                        avg = "--";
                    else if (GangJinGJInfo.getInstance().getFQDPingJun() < dQDLow)
                        avg = "<" + dQDLow;
                    else if (GangJinGJInfo.getInstance().getFQDPingJun() > dQDHi) {
                        avg = ">" + dQDHi;
                    } else
                        avg = GangJinGJInfo.getInstance().getFQDPingJun() + "";
                    // The standard deviation is only checked for being negative and is never
                    // compared with the strength range.
                    if (GangJinGJInfo.getInstance().getFQDBiaoCha() >= 0)
                        biaozhun = GangJinGJInfo.getInstance().getFQDBiaoCha() + "";
                    else
                        biaozhun = "--";
                }
            }
            String toow = GangJinGJInfo.getInstance().getProName();
            String projectName = GangJinGJInfo.getInstance().getStrWeiTuoNO();
            String isFast = GangJinGJInfo.getInstance().getBBengSong() == 1 ? "泵送" : "非泵送";
            String rule = RuleStr.getInstance().strNo;
            String testDate = GangJinGJInfo.getInstance().getStrTestTime();

            // The project, task, delivery method, standard and date lines are printed once, above
            // the first selected component.
            if (isHead) {
                PrintUtils.printText("项目名称：" + toow + "\n");
                PrintUtils.printText("任务编号：" + projectName + "\n");
                PrintUtils.printText("输送方式：" + isFast + "\n");
                PrintUtils.printText("检测依据：" + rule + "\n");
                PrintUtils.printText("检测日期：" + testDate + "\n");
                PrintUtils.printText("******************************\n");
            }
            // printTwoData returns one string holding both labels, which is then printed as a
            // single line.
            String temp = PrintUtils.printTwoData("构件序号：" + pos, "强度等级：" + strQd);
            PrintUtils.printText(temp + "\n");
            PrintUtils.printText("结构部位：" + gjName + "\n");
            String temp1 = PrintUtils.printTwoData("角度修正：" + jiaodu, "浇注面修正：" + jiaozhu);
            PrintUtils.printText(temp1 + "\n");
            PrintUtils.printText("浇筑日期：" + jiaozhuDate + "\n");
            PrintUtils.printText("浇筑面状态：" + jiaozhuStatus + "\n");
            PrintUtils.printText("测区数量：" + dataSize + "\n");
            PrintUtils.printText("最小值：" + min + "\n");
            PrintUtils.printText("平均值：" + avg + "\n");
            PrintUtils.printText("标准差：" + biaozhun + "\n");
            PrintUtils.printText("推定值：" + tuiding + "\n");
            Log.d("print", "print: over");
            PrintUtils.printText("-------------------------------\n");
        }
    }

    /**
     * A design-strength index outside RD_QD_LEVEL prints the fallback "C—".
     */
    private String getQDDJ() {
        String strQD = "C—";
        int idj = GangJinGJInfo.getInstance().getBSheJiQiangDu();//设计强度
        if (idj >= 0 && idj < Const_TestPara.RD_QD_LEVEL.length) {
            strQD = Const_TestPara.RD_QD_LEVEL[idj];
        }
        return strQD;
    }

    private String getJiaodu() {
        String jiaodu = "0";
        String[] jiaoduData;
        // Curve index 9 switches to the alternate angle-label table. Any other curve uses
        // RD_JIAODU_PRINT, and an index out of range prints "0".
        if (GangJinGJInfo.getInstance().getBQuXian() == 9) {
            jiaoduData = Const_TestPara.RD_JIAODU_GUIZHOU_PRINT;
        } else {
            jiaoduData = Const_TestPara.RD_JIAODU_PRINT;
        }
        int iValue = GangJinGJInfo.getInstance().getBJiaoDu();
        if (iValue >= 0 && iValue < jiaoduData.length) {
            jiaodu = jiaoduData[iValue];
        }
        return jiaodu;
    }

    /**
     * Index 0 and any out-of-range index both print "不修正". Only indexes 1 up to RD_CEMIAN.length -
     * 1 take their label from the table.
     */
    private String getCeMian() {
        //浇筑面修正
        int cemian = GangJinGJInfo.getInstance().getBCeMian();
        String strCeMian = "不修正";
        if (cemian >= 0 && cemian < Const_TestPara.RD_CEMIAN.length) {
            if (cemian == 0)
                strCeMian = "不修正";
            else
                strCeMian = Const_TestPara.RD_CEMIAN[cemian];
        }
        return strCeMian;
    }
}
