/*
 * Form screen that collects project and component parameters, receives single reading bytes over
 * Bluetooth, recalculates strength figures after every change, and saves the record to
 * preferences, the database and, in upload mode, a server. Each incoming byte is appended to
 * bReceiveHTList, where 16 bytes make one region. getBArrayHuiTanData pads that list into the
 * shared GangJinGJInfo singleton. calculationData then recomputes through Bean_HuiTanTanHuaInfo,
 * Math_RDCalculate and HTAndTHManager, and updateValue/updateCaculQD redraw the text views, list
 * and chart. Spinner picks and a debounced region-count edit write into the same singleton and
 * rerun that chain. onCreate must first reset the singleton and prefill defaults, then build the
 * views, and only then attach the text watcher.
 */
package rd.huitan.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rd.common.activity.Act_BlueTooth;
import rd.common.activity.Act_DingWei;
import rd.common.base.Base_Activity;
import rd.common.base.Base_Presenter;
import rd.common.bean.Bean_BTDevInfo;
import rd.common.bluetooth.BlueService;
import rd.common.bluetooth.BlueServiceManager;
import rd.common.broadcast.BTReceiver;
import rd.common.db.DaoUtils;
import rd.common.dialog.Dlg_Alert;
import rd.common.dialog.Dlg_AlertManager;
import rd.common.utils.Util_BytesTransUtil;
import rd.common.utils.Util_DateFormat;
import rd.common.utils.Util_Sp;
import rd.huitan.R;
import rd.huitan.adapter.Adt_Act_HuiTan_Analyze;
import rd.huitan.bean.Bean_HuiTanInfo;
import rd.huitan.bean.Bean_HuiTanTanHuaInfo;
import rd.huitan.bean.Bean_QDJC;
import rd.huitan.bean.GangJinGJInfo;
import rd.huitan.bean.PhNumInfo;
import rd.huitan.bean.ServerInfo;
import rd.huitan.constant.Const_TestPara;
import rd.huitan.dialog.Dlg_GetTask;
import rd.huitan.dialog.Dlg_Upgrade;
import rd.huitan.fragment.Frag_TanHua;
import rd.huitan.task.ServiceInfoTask;
import rd.huitan.utils.HTAndTHManager;
import rd.huitan.utils.Math_RDCalculate;
import rd.huitan.zview.Zview_RD_HuiTanView;

/**
 * 添加页面（预览从sp读值，根据当前值添加每一个界面）
 */
public class Act_DanDian extends Base_Activity implements AdapterView.OnItemSelectedListener, BlueService.Lns_BTStatusListener, Handler.Callback, BlueService.Lns_ReadBTDanDianDataListener {
    /**
     * Log tag; the class's simple name.
     */
    private static final String TAG = Act_DanDian.class.getSimpleName();
    /**
     * The what-code posted by the region-count text watcher and consumed in handleMessage, which
     * makes the handler a 1.5 s debounce.
     */
    private static final int MESSAGE_EDITTEXT_END = 10;
    /**
     * Cap on regions: getBArrayHuiTanData cuts the reading array to 99*16 bytes and stores this
     * value as the valid region count when that cap is hit.
     */
    private static final int VALID_CEQU_DATA_LEN = 99;

    @BindView(R.id.ll_GJinGjBack)
    LinearLayout ll_GJinGjBack;
    @BindView(R.id.iv_GJinGjBack)
    ImageView iv_GJinGjBack;
    @BindView(R.id.tv_GJinGjBack)
    TextView tv_GJinGjBack;
    @BindView(R.id.nsv_GJinGjInfo)
    NestedScrollView nsv_GJinGjInfo;
    @BindView(R.id.bt_Function)
    Button btFunction;
    @BindView(R.id.ll_gigoujian_more)
    LinearLayout ll_gigoujian_more;
    @BindView(R.id.et_GJinGjInfoWTNum)
    EditText et_GJinGjInfoWTNum;//委托编号
    @BindView(R.id.et_proName)
    EditText et_proName;//工程名称：
    @BindView(R.id.et_infoMoreProAddress)
    EditText et_infoMoreProAddress;//工程地址：
    @BindView(R.id.tv_infoMoreWTDate)
    TextView tv_infoMoreWTDate;//委托日期：
    /**
     * Declared as Button despite the iv prefix; the layout view with this id must be a Button for
     * binding to succeed.
     */
    @BindView(R.id.iv_infoMoreCheckDate)
    Button iv_infoMoreCheckDate;//选择委托日期
    @BindView(R.id.tv_infoMoreLocation)
    TextView tv_infoMoreLocation;//地址
    @BindView(R.id.iv_infoMoreLocation)
    Button iv_infoMoreLocation;//定位详细地址
    @BindView(R.id.tv_infoMoreLocationJ)
    TextView tv_infoMoreLocationJ;//经度：
    @BindView(R.id.tv_infoMoreLocationW)
    TextView tv_infoMoreLocationW;//纬度：

    @BindView(R.id.ll_gigoujianper_more)
    LinearLayout ll_gigoujianper_more;
    @BindView(R.id.tv_GJinGjInfoGJIMore)
    TextView tv_GJinGjInfoGJIMore;
    @BindView(R.id.tv_GJinGjInfoJCCMore)
    TextView tv_GJinGjInfoJCCMore;

    @BindView(R.id.et_gj_number)
    EditText et_gj_number;//构件编号
    @BindView(R.id.et_gj_name)
    EditText et_gj_name;//构件名称
    @BindView(R.id.et_CeQuNum)
    EditText et_CeQuNum;//测区数
    @BindView(R.id.sp_GJType)
    Spinner sp_GJType;//构件类型
    @BindView(R.id.sp_SheiJiGJQD)
    Spinner sp_SheiJiGJQD;//设计构件强度（R）：
    @BindView(R.id.sp_ceMian)
    Spinner sp_ceMian;//测面：v
    @BindView(R.id.sp_quXian)
    Spinner sp_quXian;//曲线：
    @BindView(R.id.tv_tanHuaAvg)
    TextView tv_tanHuaAvg;//碳化厚度(mm)：v
    @BindView(R.id.bt_tanHuaAvg)
    Button bt_tanHuaAvg;//自动平均碳化

    @BindView(R.id.sp_benSong)
    Spinner sp_benSong;//本/泵：
    @BindView(R.id.et_louCeng)
    EditText et_louCeng;//楼层：

    @BindView(R.id.sp_JiaoDu)
    Spinner sp_JiaoDu;//角度修正：
    @BindView(R.id.et_LvDing)
    EditText et_LvDing;//率定值
    @BindView(R.id.tv_JiaoZhu_Date)
    TextView tv_JiaoZhu_Date;//校正日期
    @BindView(R.id.bt_JiaoZhu_Date)
    Button bt_JiaoZhu_Date;
    @BindView(R.id.tv_Test_Date)
    TextView tv_Test_Date;//测试日期
    @BindView(R.id.bt_Test_Date)
    Button bt_Test_Date;
    @BindView(R.id.tv_DevNo)
    TextView tv_DevNo;//仪器编号
    @BindView(R.id.tv_QDMin)
    TextView tv_QDMin;//强度最小值：
    @BindView(R.id.tv_QDBZC)
    TextView tv_QDBZC;//强度标准差：
    @BindView(R.id.tv_QDAvg)
    TextView tv_QDAvg;//强度平均值：
    @BindView(R.id.tv_tuiDingQD)
    TextView tv_tuiDingQD;//推定强度：

    @BindView(R.id.rc_anaylze_data)
    RecyclerView rc_anaylze_data;
    /**
     * Chart of the readings; initListener gives it a touch listener so horizontal drags are not
     * stolen by the outer scroll view.
     */
    @BindView(R.id.HTAnalyzeView)
    Zview_RD_HuiTanView mHTAnalyzeView;

    @BindView(R.id.tv_GJinGjTestData)
    TextView tv_GJinGjTestData;//检测信息
    @BindView(R.id.ll_gjingjtestinfo_more)
    LinearLayout ll_gjingjtestinfo_more;
    @BindView(R.id.tv_pb_num)
    TextView tvPhNum;
    @BindView(R.id.ll_ph_num)
    LinearLayout llPhNum;

    @BindView(R.id.tv_GJinGjInfoSave)
    TextView tvGjInfoSave;


    /**
     * Replaced on every calculationData with the parsed carbonation list and handed to the
     * analysis adapter together with m_HTDataList.
     */
    private List<Bean_HuiTanTanHuaInfo> m_THDataList = new ArrayList<>();      //碳化数据
    /**
     * Replaced by readHT after each recalculation; updateCaculQD does nothing while this is empty.
     */
    private List<Bean_HuiTanInfo> m_HTDataList = new ArrayList<>();      //回弹数据

    /**
     * Copied from the singleton in updateCaculQD. A negative value means no carbonation average,
     * which shows as "--", and save() refuses to proceed when it is below -0.0005.
     */
    private float m_fTanHuaAvg;//碳化平均值
    private float m_fQDMin;//强度最小值
    private float m_fQDAvg;//强度平均值
    private float m_fQDTsDing;//推定值
    private float m_fQDBiaoCha;//标准差

    private Adt_Act_HuiTan_Analyze m_Adt_Act_HuiTan_Analyze;
    private List<byte[]> bHuitanList = new ArrayList<>();
    private List<byte[]> bTanhuaList = new ArrayList<>();
    private final static byte DEFAULT_B_VALUE = 0;
    /**
     * Fill value -1 (0xFF as a byte) used to mark empty reading and carbonation slots in the
     * padded arrays.
     */
    private final static int DEFAULT_VALUE = -1;

    /**
     * Built with this activity as its Callback in onCreate, so delayed messages are delivered to
     * handleMessage on the main thread.
     */
    private Handler mHandler;
    /**
     * Kept separately from the spinner because setJiaoDuByQuxian swaps the adapter and needs the
     * previous index to reselect or to clamp to 0.
     */
    private int jiaoduSelectedId;//角度修正

    private Frag_TanHua frag_TanHua;
    private boolean canJumpToTanHua = false;
    /**
     * Target region count. canAddData stops accepting bytes once bReceiveHTList holds
     * editCeQuNum*16 of them. initDefaultData raises a stored value below 1 to 1, but
     * handleMessage takes whatever number was typed.
     */
    private int editCeQuNum = 1;//编辑框中的测区数量
    /**
     * True while the carbonation fragment is shown; canAddData rejects every incoming byte until
     * backToAct or hideTanhuaFrag clears it.
     */
    private boolean isJumpToTanHua = false;//是否已经跳转校验了
    /**
     * Read once in onCreate; a null value means isUpload() is false everywhere.
     */
    private ServerInfo.ServerDetail serverDetail;//服务器相关参数
    /**
     * Null before the first save; after each save it holds the id returned by InsertHTGjInfo, and
     * that id is set on the record before the next insert.
     */
    private Long mlSavedId;//本界面已保存记录的id，再次保存时覆盖它
    /**
     * Only one task dialog is kept; showGetTaskDialog dismisses a showing one before replacing it.
     */
    private Dlg_GetTask getTask;

    @Override
    protected int getLayoutId() {
        return R.layout.act_gjgoujianinfo_dandian;
    }

    @Override
    protected Base_Presenter createPresenter() {
        return new Base_Presenter();
    }

    /**
     * The receiver is created in initBle, so this assumes onCreate reached initBle. The data
     * listener is removed so the shared service stops calling back into this finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBTReceiver.unRegisterListener();
        if (BlueServiceManager.bindService != null) {
            BlueServiceManager.bindService.setReadBTDanDianDataListener(null);
        }
    }

    /**
     * Upload mode only when the current server's name equals the second entry of
     * ServiceInfoTask.SERVER_ARRAY. This one check drives the field locking, the phone-number row,
     * the save button label and the save path.
     */
    private boolean isUpload() {
        return serverDetail != null && TextUtils.equals(serverDetail.getServerName(), ServiceInfoTask.SERVER_ARRAY[1]);
    }

    /**
     * Order matters. initDefaultData resets and fills the singleton before calculationData reads
     * it. initView sets et_CeQuNum before initListener attaches the watcher, so that initial text
     * does not start the debounce. updateValue creates the adapter last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posted so the scroll to the top happens after the first layout pass, when the content
        // height is known.
        nsv_GJinGjInfo.post(new Runnable() {
            @Override
            public void run() {
                nsv_GJinGjInfo.scrollTo(0, 0);
            }
        });
        ButterKnife.bind(this);
        mHandler = new Handler(this);
        serverDetail = ServiceInfoTask.getInstance().getServerDetail();
        initTitle();
        initBle();
        //设置默认值
        initDefaultData();
        calculationData();
        initView();
        initListener();
        updateValue();
        if (isUpload()) {
            // Posted rather than shown directly, so the task dialog opens after onCreate has
            // finished and the window is ready.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    showGetTaskDialog();
                }
            });
        }
    }

    /**
     * A non-null bean fills the project name, the entrustment number and the phone-number label;
     * closing with a null bean leaves all three unchanged. In upload mode the two edit fields are
     * locked, so this dialog is the only way to set them.
     */
    private void showGetTaskDialog() {
        if (getTask != null && getTask.isShowing()) {
            getTask.dismiss();
        }
        getTask = new Dlg_GetTask(this, new Dlg_GetTask.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, PhNumInfo bean) {
                if (bean != null) {
                    String phNum = bean.getPhName();
                    String proName = bean.getProName();
                    String wtName = bean.getWtName();
                    et_proName.setText(proName);
                    et_GJinGjInfoWTNum.setText(wtName);
                    tvPhNum.setText(phNum);
                }
            }
        });
        getTask.show();
    }


    //回到此界面时刷新定位信息
    @Override
    protected void onResume() {
        // The address and coordinates are read from the singleton each time the screen returns to
        // the front, so values written there by another screen show up here.
        super.onResume();
        tv_infoMoreLocation.setText(GangJinGJInfo.getInstance().getStrAddr());
        tv_infoMoreLocationJ.setText("经度：" + GangJinGJInfo.getInstance().getDJingDu());
        tv_infoMoreLocationW.setText("纬度：" + GangJinGJInfo.getInstance().getDWeiDu());
    }


    //蓝牙
    private void initBle() {
        if (BlueServiceManager.bindService != null) {
            BlueServiceManager.bindService.setReadBTDanDianDataListener(this);
            BlueServiceManager.bindService.setnTeZhengCode((byte) 11);//回弹测试
        }
        setBtBtnImg();
        mBTReceiver = new BTReceiver(this);
        mBTReceiver.setListener(this);
    }

    /**
     * The Bluetooth button opens the device screen with REORDER_TO_FRONT, so an existing instance
     * of that screen is reused instead of stacked again.
     */
    private void initTitle() {
        btFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act_DanDian.this, Act_BlueTooth.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        });

        if (isUpload()) {
            tvGjInfoSave.setText("保存并上传");
        } else {
            tvGjInfoSave.setText("保存");
        }
    }

    private BTReceiver mBTReceiver;

    //设置蓝牙按钮状态
    private void setBtBtnImg() {
        //蓝牙连接
        if (BlueService.mbBTSocketConnflag == 2) {
            BlueServiceManager.bindService.setnTeZhengCode((byte) 11);//回弹测试
            canJumpToTanHua = true;
            btFunction.setBackgroundResource(R.mipmap.btn_bluetooth_click);
        } else {
            btFunction.setBackgroundResource(R.mipmap.btn_bluetooth_normal);
        }
    }


    @Override
    public void onBackPressed() {
        back();
        super.onBackPressed();
    }

    /**
     * 场景说明：添加构件信息时，界面选择中的内容是由sp（界面预览的设置）中返加的
     * 初始化默认数据
     * 1.默认信息：工程名称、委托编号、委托日期、工程详细地址，构建名称，构件编号、测区数量、构件类型、设计强度等级、测面、曲线、楼层、本泵、角度修正、率定值，上一次率定时间，测试时间
     */
    private void initDefaultData() {
        GangJinGJInfo.getInstance(true);//重新设置默认值
        int cequ = Util_Sp.getCeQu();
        int type = Util_Sp.getType();
        int qd = Util_Sp.getQD();
        int quxian = Util_Sp.getQuXian();
        int jiaodu = Util_Sp.getJiaoDu();
        int cemian = Util_Sp.getCeMian();
        int bengsong = Util_Sp.getBengSong();
        //测试时测区数不能添加0
        if (cequ < 1) {
            cequ = 1;
        }

        editCeQuNum = cequ;
        GangJinGJInfo.getInstance().setBValidCeQu((byte) editCeQuNum);//跳转校验更改原值
        GangJinGJInfo.getInstance().setNGJType((byte) type);
        GangJinGJInfo.getInstance().setBLeiXing((byte) type);
        GangJinGJInfo.getInstance().setBSheJiQiangDu((byte) qd);
        GangJinGJInfo.getInstance().setBQuXian((byte) quxian);
        GangJinGJInfo.getInstance().setBJiaoDu((byte) jiaodu);
        GangJinGJInfo.getInstance().setBCeMian((byte) cemian);
        GangJinGJInfo.getInstance().setBBengSong((byte) bengsong);

        updateTanHuaData();
        GangJinGJInfo.getInstance().setBArrHuiTanData(getBArrayHuiTanData());//初始化回弹数组//这里初始化为空的，在读数据中追加数据，getBArrayHuiTanData（）中会在空的字段中补充数据到制定长度
    }

    /**
     * One region's worth (16 bytes) of empty markers, each -1.
     */
    private byte[] getDefalutByteArray() {
        byte[] tempArray = new byte[16];
        for (int i = 0; i < tempArray.length; i++) {
            tempArray[i] = DEFAULT_VALUE;
        }
        return tempArray;
    }

    /**
     * Three empty carbonation values (-1), which getTHByteArray turns into one 6-byte region
     * block.
     */
    private short[] getTHArray() {
        short[] tempArray = new short[3];
        for (int i = 0; i < tempArray.length; i++) {
            tempArray[i] = DEFAULT_VALUE;
        }
        return tempArray;
    }

    // 数据预处理：按测区数补齐或截断碳化数据（每个测区6字节）
    private void updateTanHuaData() {
        byte[] tempTh = GangJinGJInfo.getInstance().getBArrTanHuaData();        //原始碳化数据
        int thLen = tempTh.length / 6;
        Log.d(TAG, "updateTanHuaData: thLen = " + thLen + " editCeQuNum = " + editCeQuNum);
        byte[] resultTh;
        if (thLen < editCeQuNum) {
            int cha = editCeQuNum - thLen;
            byte[] chaArray = new byte[cha * 6];
            for (int i = 0; i < chaArray.length; i++) {
                chaArray[i] = DEFAULT_VALUE;
            }

            resultTh = new byte[tempTh.length + chaArray.length];//处理好的碳化数组
            System.arraycopy(tempTh, 0, resultTh, 0, tempTh.length);
            System.arraycopy(chaArray, 0, resultTh, tempTh.length, chaArray.length);

        } else {
            resultTh = new byte[editCeQuNum * 6];
            System.arraycopy(tempTh, 0, resultTh, 0, resultTh.length);
        }
        Log.d(TAG, "updateTanHuaData: resultTh = " + resultTh.length);
        GangJinGJInfo.getInstance().setBArrTanHuaData(resultTh);
    }

    /**
     * Each of the three shorts is turned into bytes by Util_BytesTransUtil and written to two
     * consecutive positions. The byte order therefore follows that utility, and the result is a
     * 6-byte block of empty markers.
     */
    private byte[] getTHByteArray() {
        short[] tempArray = getTHArray();
        byte[] bTemp = new byte[6];
        for (int i = 0; i < tempArray.length; i++) {
            for (int j = 0; j < 2; j++) {
                byte[] defaultArray = Util_BytesTransUtil.getInstance().getBytes(tempArray[i]);
                bTemp[i * 2] = defaultArray[0];
                bTemp[i * 2 + 1] = defaultArray[1];
            }
        }
        return bTemp;
    }

    /**
     * TYPE_NULL together with the focus flags stops the keyboard from opening, so a disabled field
     * can only be changed from code, such as the task dialog.
     */
    private void setEditTextEnable(EditText editText, boolean enable) {
        editText.setFocusable(enable);
        editText.setFocusableInTouchMode(enable);
        editText.setLongClickable(enable);
        editText.setInputType(enable ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
    }

    //初始化界面：
    private void initView() {
        // In upload mode the entrustment number and project name are locked, and the phone-number
        // row appears; these values come from the chosen task instead.
        setEditTextEnable(et_GJinGjInfoWTNum, !isUpload());
        setEditTextEnable(et_proName, !isUpload());
        if (isUpload()) {
            llPhNum.setVisibility(View.VISIBLE);
        } else {
            llPhNum.setVisibility(View.GONE);
        }

        // The carbonation fragment is added once and hidden. bt_tanHuaAvg shows it and sets
        // isJumpToTanHua, which pauses reading intake until the fragment is hidden again.
        frag_TanHua = new Frag_TanHua();
        frag_TanHua.setDandian(true);
        addFragment(R.id.fl_tanhua, frag_TanHua);

        hideFragment(frag_TanHua);

        bt_tanHuaAvg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isJumpToTanHua = true;
                showFragment(frag_TanHua);
            }
        });

        // All three collapsible sections start expanded.
        setProMoreStatus(true);
        setGJMoreStatus(true);
        setTestMoreStatus(true);

        // Only the project name keeps whatever the field already holds when the preference is
        // empty; the other preference values below are written into their fields unconditionally.
        String proName = Util_Sp.getProName();
        if (!TextUtils.isEmpty(proName)) {//若上次的标记不为空
            et_proName.setText(proName);
        }
        String wtDate = Util_Sp.getWTDate();
        String proAdd = Util_Sp.getProADD();
        String wtNo = Util_Sp.getWtNo();
        String gjNo = Util_Sp.getGjNo();
        String gjName = Util_Sp.getGJName();
        String loucheng = Util_Sp.getLouCeng();
        String lvDing = Util_Sp.getLvDing() + "";
        String jzDate = Util_Sp.getJZDate();
        String testDate = Util_Sp.getTestDate();
        et_GJinGjInfoWTNum.setText(wtNo);
        tv_infoMoreWTDate.setText(wtDate);
        et_infoMoreProAddress.setText(proAdd);
        et_gj_number.setText(gjNo);
        et_gj_name.setText(gjName);
        et_louCeng.setText(loucheng);
        et_LvDing.setText(lvDing);
        tv_JiaoZhu_Date.setText(jzDate);
        tv_Test_Date.setText(testDate);

        // The saved location is pushed into the singleton as well as shown. Empty coordinate
        // strings become 0, and text that is not a number makes Double.valueOf throw here.
        String location = Util_Sp.getLocation();
        String locationJ = Util_Sp.getLocationJ();
        String locationW = Util_Sp.getLocationW();
        tv_infoMoreLocation.setText(location);
        GangJinGJInfo.getInstance().setStrAddr(location);
        GangJinGJInfo.getInstance().setDJingDu(TextUtils.isEmpty(locationJ) ? 0 : Double.valueOf(locationJ));
        GangJinGJInfo.getInstance().setDWeiDu(TextUtils.isEmpty(locationW) ? 0 : Double.valueOf(locationW));

        // Each spinner gets its adapter, then its index from the singleton, then the listener, so
        // the stored selection is in place before any change is reported back.
        sp_GJType.setAdapter(getSpAdapter(Const_TestPara.RD_GJTYPE));//构建类型
        sp_GJType.setSelection(GangJinGJInfo.getInstance().getBLeiXing(), true);//设置默认的选中项
        sp_GJType.setOnItemSelectedListener(this);

        sp_SheiJiGJQD.setAdapter(getSpAdapter(Const_TestPara.RD_QD_LEVEL));//设计构件强度
        sp_SheiJiGJQD.setSelection(GangJinGJInfo.getInstance().getBSheJiQiangDu(), true);//设置默认的选中项
        sp_SheiJiGJQD.setOnItemSelectedListener(this);

        sp_ceMian.setAdapter(getSpAdapter(Const_TestPara.RD_CEMIAN));//测面
        sp_ceMian.setSelection(GangJinGJInfo.getInstance().getBCeMian(), true);//设置默认的选中项
        sp_ceMian.setOnItemSelectedListener(this);

        sp_quXian.setAdapter(getSpAdapter(Const_TestPara.RD_GY_QUXIAN));//曲线
        sp_quXian.setSelection(GangJinGJInfo.getInstance().getBQuXian(), true);//设置默认的选中项
        sp_quXian.setOnItemSelectedListener(this);

        sp_benSong.setAdapter(getSpAdapter(Const_TestPara.RD_BENSONG_TYPE));// 本/泵
        sp_benSong.setSelection(GangJinGJInfo.getInstance().getBBengSong(), true);//设置默认的选中项
        sp_benSong.setOnItemSelectedListener(this);

        //根据曲线选择角度
        jiaoduSelectedId = GangJinGJInfo.getInstance().getBJiaoDu();
        setJiaoDuByQuxian(GangJinGJInfo.getInstance().getBQuXian());//角度
        sp_JiaoDu.setOnItemSelectedListener(this);

        // Filled before initListener attaches the watcher, so this initial value is not posted as
        // an edit.
        et_CeQuNum.setText(GangJinGJInfo.getInstance().getBValidCeQu() + ""); //测区数

    }

    /**
     * Shows or hides the component block; the toggle view shows ∧ when expanded and ∨ when
     * collapsed.
     */
    private void setGJMoreStatus(boolean status) {
        if (status) {//显示
            ll_gigoujianper_more.setVisibility(View.VISIBLE);
            tv_GJinGjInfoJCCMore.setText("∧");
        } else {//隐藏
            ll_gigoujianper_more.setVisibility(View.GONE);
            tv_GJinGjInfoJCCMore.setText("∨");
        }
    }

    /**
     * The same expand/collapse rule for the project block, driven by tv_GJinGjInfoGJIMore.
     */
    private void setProMoreStatus(boolean status) {
        if (status) {//显示
            ll_gigoujian_more.setVisibility(View.VISIBLE);
            tv_GJinGjInfoGJIMore.setText("∧");
        } else {//隐藏
            ll_gigoujian_more.setVisibility(View.GONE);
            tv_GJinGjInfoGJIMore.setText("∨");
        }
    }


    /**
     * The same expand/collapse rule for the test-info block, driven by tv_GJinGjTestData.
     */
    private void setTestMoreStatus(boolean status) {
        if (status) {//显示
            ll_gjingjtestinfo_more.setVisibility(View.VISIBLE);
            tv_GJinGjTestData.setText("∧");
        } else {//隐藏
            ll_gjingjtestinfo_more.setVisibility(View.GONE);
            tv_GJinGjTestData.setText("∨");
        }
    }

    private void initListener() {
        //对回弹曲线的触摸监听，滑动曲线时阻止外层滚动视图拦截事件
        mHTAnalyzeView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only move events block the outer scroll view. Returning false still lets the
                // chart handle every touch itself.
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    nsv_GJinGjInfo.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        // The watcher is created once and removed before it is added, so calling initListener
        // again never registers it twice on et_CeQuNum.
        if (textWatcher == null) {
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String result = s.toString();
                    Log.d(TAG, "afterTextChanged: " + s.toString());
                    // Debounce: each edit cancels the pending message and posts a new one 1500 ms
                    // later, so only the text present after a 1.5 s pause is applied. Typing "1"
                    // then "2" quickly sends a single "12".
                    mHandler.removeMessages(MESSAGE_EDITTEXT_END);
                    Message message = Message.obtain();
                    message.what = MESSAGE_EDITTEXT_END;
                    message.obj = result;
                    mHandler.sendMessageDelayed(message, 1500);
                }
            };
        }
        et_CeQuNum.removeTextChangedListener(textWatcher);
        et_CeQuNum.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = null;

    /**
     * 跳转到构件添加界面
     */
    public void backToAct() {
        if (frag_TanHua != null){
            isJumpToTanHua = false;
            hideFragment(frag_TanHua);
        }
    }

    /**
     * 隐藏碳化界面
     */
    public void hideTanhuaFrag() {
        if (frag_TanHua != null && frag_TanHua.isVisible()) {
            isJumpToTanHua = false;
            hideFragment(frag_TanHua);
            calculationData();
            updateCaculQD();
        }
    }

    /**
     * Carbonation is parsed and stored on the singleton before reHandleData runs on it. readHT is
     * last, so the reading list it takes from HTAndTHManager is fetched after that recalculation.
     */
    private void calculationData() {
        Log.d(TAG, "calculationData: 开始计算");
        //解析用于计算的碳化值，并更新
        Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData();
        m_THDataList = Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList();
        GangJinGJInfo.getInstance().setHuiTanTanHuaInfos(m_THDataList);
        //解析用于计算的回弹值
        Math_RDCalculate.getInstance().reHandleData(GangJinGJInfo.getInstance());

        readHT();
    }

    /**
     * 读取回弹数据
     */
    private void readHT() {
        m_HTDataList = HTAndTHManager.getINSTANCE().getHuiTanInfos();
    }


    /**
     * The adapter is created on the first call only; later calls pass the new lists through
     * setData. updateCaculQD runs first, and on the very first call its own adapter refresh does
     * nothing because the adapter is still null.
     */
    private void updateValue() {
        updateCaculQD();

        Log.d(TAG, "updateValue:  更新view");
        if (m_Adt_Act_HuiTan_Analyze == null) {
            m_Adt_Act_HuiTan_Analyze = new Adt_Act_HuiTan_Analyze(this, m_HTDataList, m_THDataList);
            rc_anaylze_data.setLayoutManager(new LinearLayoutManager(this));
            rc_anaylze_data.setAdapter(m_Adt_Act_HuiTan_Analyze);
        } else {
            m_Adt_Act_HuiTan_Analyze.setData(m_HTDataList, m_THDataList);
        }
    }

    private void updateCaculQD() {
        // With no reading data it returns at once, and the text views keep whatever they showed
        // before.
        if (m_HTDataList == null || m_HTDataList.size() <= 0) {
            return;
        }
        //改为根据测区数量作判断依据
        int ceQuNum = bReceiveHTList.size() / 16;

        m_fTanHuaAvg = GangJinGJInfo.getInstance().getFTanHuaAvg();
        if (m_HTDataList != null && m_HTDataList.size() > 0) {
            m_fQDMin = GangJinGJInfo.getInstance().getFQDMin();
            m_fQDAvg = GangJinGJInfo.getInstance().getFQDPingJun();    // 平均值
            m_fQDBiaoCha = GangJinGJInfo.getInstance().getFQDBiaoCha();    // 标准差
        }

        // A negative carbonation average shows "--"; save() later maps "--" back to -1.
        if (m_fTanHuaAvg >= 0) {
            tv_tanHuaAvg.setText(m_fTanHuaAvg + "");
        } else {
            tv_tanHuaAvg.setText("--");
        }


        float dQDHi = -2;//最大值
        float dQDLow = -2;//最小值

        // The -2 starting bounds are overwritten by getRuleQDJZ from the curve index and whether
        // the pump option equals 1; the resulting low and high bound each strength figure below.
        Bean_QDJC qdjc = new Bean_QDJC();
        qdjc.dQDHi = dQDHi;
        qdjc.dQDLow = dQDLow;
        Math_RDCalculate.getInstance().getRuleQDJZ(GangJinGJInfo.getInstance().getBQuXian(), GangJinGJInfo.getInstance().getBBengSong() == 1, qdjc);

        Log.d("ljh", "onBindViewHolder: dQDHi = " + qdjc.dQDHi + "    dQDLow = " + qdjc.dQDLow);
        Log.d("ljh", "onBindViewHolder: 推定值 = " + GangJinGJInfo.getInstance().getFQDTsDing());

        // The display rule, repeated for the minimum and the average: negative → "--", below low →
        // "<low", above high → ">high", otherwise the raw value. For example, with low 10.0, a
        // value of 8.3 shows "<10.0".
        if (GangJinGJInfo.getInstance().getFQDTsDing() < 0) {//推定强度
            tv_tuiDingQD.setText("--");
        } else if (GangJinGJInfo.getInstance().getFQDTsDing() < qdjc.dQDLow) {
            tv_tuiDingQD.setText("<" + qdjc.dQDLow);
        } else if (GangJinGJInfo.getInstance().getFQDTsDing() > qdjc.dQDHi) {
            tv_tuiDingQD.setText(">" + qdjc.dQDHi);
        } else {
            tv_tuiDingQD.setText(GangJinGJInfo.getInstance().getFQDTsDing() + "");
        }

        if (m_fQDMin < 0) {//强度最小值
            tv_QDMin.setText("--");
        } else if (m_fQDMin < qdjc.dQDLow) {
            tv_QDMin.setText("<" + qdjc.dQDLow);
        } else if (m_fQDMin > qdjc.dQDHi) {
            tv_QDMin.setText(">" + qdjc.dQDHi);
        } else {
            tv_QDMin.setText(m_fQDMin + "");
        }

        //测区数小于2时，不显示平均值和标准差
        if (ceQuNum < 2) {
            tv_QDAvg.setText("--");
            tv_QDBZC.setText("--");
        } else {
            if (m_fQDAvg < 0) {//强度平均值
                tv_QDAvg.setText("--");
            } else if (m_fQDAvg < qdjc.dQDLow) {
                tv_QDAvg.setText("<" + qdjc.dQDLow);
            } else if (m_fQDAvg > qdjc.dQDHi) {
                tv_QDAvg.setText(">" + qdjc.dQDHi);
            } else {
                tv_QDAvg.setText(m_fQDAvg + "");
            }

            if (m_fQDBiaoCha >= 0) {//标准差
                tv_QDBZC.setText(m_fQDBiaoCha + "");
            } else {
                tv_QDBZC.setText("--");
            }
        }
        updateAnalyzeDataAdapter();//回弹
        mHTAnalyzeView.setData(m_HTDataList);//回弹
    }

    private void updateAnalyzeDataAdapter() {
        if (m_Adt_Act_HuiTan_Analyze != null) {
            m_Adt_Act_HuiTan_Analyze.setData(m_HTDataList, m_THDataList);
        }
    }

    /**
     * 返回一个Adapter
     *
     * @param strings
     * @return
     */
    private ArrayAdapter<String> getSpAdapter(String[] strings) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_gjinfomore_spinner, strings);
        adapter.setDropDownViewResource(R.layout.item_gjinfomore_spinnerlist);
        return adapter;
    }

    /**
     * 根据曲线选择角度
     */
    private void setJiaoDuByQuxian(byte quxian) {
        // Curve index 9 selects the alternative angle list. If the remembered index does not fit
        // the new list, it is reset to 0 and written back; for example, index 7 with a 5-entry
        // list becomes 0.
        String[] jiaoduData;
        if (quxian == 9) {
            jiaoduData = Const_TestPara.RD_JIAODU_GUIZHOU;
        } else {
            jiaoduData = Const_TestPara.RD_JIAODU;
        }
        sp_JiaoDu.setAdapter(getSpAdapter(jiaoduData));//角度
        if (jiaoduSelectedId >= jiaoduData.length) {
            Log.d(TAG, "setJiaoDuByQuxian: 超出阈值");
            jiaoduSelectedId = 0;
            GangJinGJInfo.getInstance().setBJiaoDu((byte) jiaoduSelectedId);
        }

        sp_JiaoDu.setSelection(jiaoduSelectedId, true);//设置默认的选中项
    }


    /**
     * 获取时间
     * 选择日期后写入传入的TextView
     *
     * @param textView
     */
    public void showDataPicker(final TextView textView) {
        // The starting date comes from today's dateFormat3 text split on "-" as year, month and
        // day; the month is reduced by 1 because DatePickerDialog counts months from 0.
        String[] split = Util_DateFormat.getInstance().dateFormat3(new Date()).split("-");
        DatePickerDialog m_DatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                String years = String.valueOf(datePicker.getYear());
                int months = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();
                String strData;
                // Zero-pads a single-digit month or day: month index 2 (March) and day 5 give
                // "yyyy-03-05", and month index 10 with day 12 gives "yyyy-11-12".
                if ((months + 1) / 10 == 0) {
                    if (day / 10 == 0) {
                        strData = years + "-0" + (months + 1) + "-0" + day;
                    } else {
                        strData = years + "-0" + (months + 1) + "-" + day;
                    }
                } else {
                    if (day / 10 == 0) {
                        strData = years + "-" + (months + 1) + "-0" + day;
                    } else {
                        strData = years + "-" + (months + 1) + "-" + day;
                    }
                }
                textView.setText(strData);
            }
        }, Integer.valueOf(split[0]), (Integer.valueOf(split[1]) - 1), (Integer.valueOf(split[2])));
        // The dialog cannot be dismissed by back, so the user must pick a date or press its own
        // button.
        m_DatePickerDialog.setCancelable(false);
        m_DatePickerDialog.show();
    }

    @OnClick({R.id.ll_GJinGjBack, R.id.tv_GJinGjInfoGJIMore, R.id.tv_GJinGjInfoJCCMore, R.id.tv_GJinGjTestData, R.id.iv_infoMoreCheckDate,
            R.id.tv_GJinGjInfodel, R.id.tv_GJinGjInfoUpLoad,
            R.id.tv_GJinGjInfoSave, R.id.iv_infoMoreLocation, R.id.bt_JiaoZhu_Date, R.id.bt_Test_Date,R.id.tv_DelWei})
    public void onClick(View view) {
        // Every bound click arrives here and is told apart by id.
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_GJinGjBack:
                back();
                break;
            case R.id.tv_GJinGjInfoGJIMore:
                // Each toggle passes "not currently visible", so a click flips the section's
                // state.
                setProMoreStatus(ll_gigoujian_more.getVisibility() != View.VISIBLE);
                break;
            case R.id.tv_GJinGjInfoJCCMore:
                setGJMoreStatus(ll_gigoujianper_more.getVisibility() != View.VISIBLE);
                break;
            case R.id.tv_GJinGjTestData:
                setTestMoreStatus(ll_gjingjtestinfo_more.getVisibility() != View.VISIBLE);
                break;
            case R.id.iv_infoMoreCheckDate:
                showDataPicker(tv_infoMoreWTDate);
                break;
            case R.id.tv_GJinGjInfoSave:
                showSaveDialog();
                break;
            case R.id.iv_infoMoreLocation: {
                Intent intent = new Intent(this, Act_DingWei.class);
                // Opens the location screen with type 300; onResume then shows whatever address
                // the singleton holds on return.
                intent.putExtra("type", 300);
                startActivity(intent);
                break;
            }
            case R.id.bt_JiaoZhu_Date:
                showDataPicker(tv_JiaoZhu_Date);
                break;
            case R.id.bt_Test_Date:
                showDataPicker(tv_Test_Date);
                break;
            case R.id.tv_DelWei:
                Log.d(TAG, "onClick: 删除尾值");
                // Drops the last received byte, rebuilds the padded array and refreshes the
                // figures. With an empty list, nothing happens.
                if (bReceiveHTList != null && bReceiveHTList.size() > 0) {
                    bReceiveHTList.remove(bReceiveHTList.size() - 1);
                    GangJinGJInfo.getInstance().setBArrHuiTanData(getBArrayHuiTanData());
                    calculationData();
                    updateCaculQD();
                }
                break;
        }
    }

    /**
     * 上传 更改
     */
    private void showSaveDialog() {
        // In upload mode a task must be chosen first. An empty phone-number label shows a hint and
        // reopens the task dialog instead of saving.
        if (isUpload()) {
            String phNum = tvPhNum.getText().toString();
            if (TextUtils.isEmpty(phNum)) {
                showToast("请先选择一个任务");
                showGetTaskDialog();
                return;
            }
            GangJinGJInfo.getInstance().setPhNum(phNum);
        }
        Dlg_AlertManager.getInstance().alertYesOrNoDialog(this, isUpload() ? "是否保存并上传当前数据？" : "是否保存当前数据？", new Dlg_Alert.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // If save() fails, the confirm dialog stays open.
                    if (save()) {
                        //上传功能
                        if (isUpload()) {
                            final ArrayList<GangJinGJInfo> list = new ArrayList<>();
                            list.add(GangJinGJInfo.getInstance());

                            // Upload sends a one-item list holding the singleton plus the current
                            // reading list. The screen closes only when the upload reports
                            // success. On failure it stays open with the record already saved and
                            // mlSavedId set.
                            Dlg_Upgrade mDlg_UploadPrgress = new Dlg_Upgrade(Act_DanDian.this, list, 1, m_HTDataList, true);
                            mDlg_UploadPrgress.setOnCloseListener(new Dlg_Upgrade.OnCloseHTUploadDlgListener() {
                                @Override
                                public void onClick(boolean confirm) {
                                    if (confirm) {//上传成功
                                        showToast("上传成功");
                                        dialog.dismiss();
                                        finish();
                                    } else {
                                        showToast("上传失败");
                                    }
                                }
                            });
                            //禁止上传时点外界影响上传的过程
                            mDlg_UploadPrgress.setCanceledOnTouchOutside(false);
                            mDlg_UploadPrgress.show();
                        } else {
                            //保存到本地
                            dialog.dismiss();
                            finish();
                        }

                    }
                } else {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * Converts the received bytes to a raw array cut down to whole 16-byte groups; for example, 37
     * bytes give 32. Unlike getBArrayHuiTanData, it does not pad and does not turn 0 into -1. An
     * empty list gives a zero-length array.
     */
    private byte[] getSaveHuiTan() {
        int size = bReceiveHTList.size();
        if (size > 0) {
            int len = size;
            Byte[] bs = new Byte[size];
            bs = bReceiveHTList.toArray(bs);
            byte[] bTemp = new byte[size];
            for (int i = 0; i < bs.length; i++) {
                bTemp[i] = bs[i];
            }
            if (size % 16 > 0) {//不够16倍数的舍去
                len = size - size % 16;
            }
            byte[] data = new byte[len];
            System.arraycopy(bTemp, 0, data, 0, len);
            return data;
        }
        return new byte[0];
    }

    private byte[] getSaveTanHua() {
        byte[] tanhua = GangJinGJInfo.getInstance().getBArrTanHuaData();
        //测试过程中
        int size = bReceiveHTList.size();
        if (size > 0) {
            // Keeps 6 carbonation bytes per complete reading region. For example, 37 received
            // bytes → 2 regions → 12 bytes. A stored array no longer than that is returned as it
            // is.
            int len = (size / 16) * 6;//测区数*6
            byte[] data = new byte[len];
            if (tanhua.length > len) {
                System.arraycopy(tanhua, 0, data, 0, len);
            } else {
                data = tanhua;
            }
            return data;
        }
        // With no readings received, an empty carbonation array is saved even if carbonation
        // values were entered.
        return new byte[0];
    }

    /**
     * 保存
     */
    private boolean save() {
        try {
            String proName = et_proName.getText().toString();
            if (TextUtils.isEmpty(proName)) {
                showToast("工程名称不能为空");
                return false;
            }
            String gjNum = et_gj_number.getText().toString();
            if (TextUtils.isEmpty(gjNum)) {
                showToast("构件编号不能为空");
                return false;
            }
            if (m_fTanHuaAvg < -0.0005) {
                showToast("请输入碳化");
                return false;
            }

            if (isUpload()) {
                String agencyCode = serverDetail.getAgencyCode();
                String account = serverDetail.getAccount();
                String pwd = serverDetail.getPwd();
                String devNum = serverDetail.getDeviceNum();
                String devLogo = serverDetail.getDeviceLogo();
                if (TextUtils.isEmpty(agencyCode) || TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(devNum)
                        || TextUtils.isEmpty(devLogo)) {
                    showToast("服务器参数异常，请到\"系统设置--服务器设置\"中完善参数配置");
                    return false;
                }
            }

            String wtNum = et_GJinGjInfoWTNum.getText().toString();//委托编号
            String proAddress = et_infoMoreProAddress.getText().toString();//工程地址
            String wtDate = tv_infoMoreWTDate.getText().toString();//委托时间
            String strLocation = tv_infoMoreLocation.getText().toString();

            GangJinGJInfo.getInstance().setStrWeiTuoNO(wtNum);
            GangJinGJInfo.getInstance().setStrProjAddr(proAddress);
            GangJinGJInfo.getInstance().setProName(proName);
            GangJinGJInfo.getInstance().setStrWeiTuoDate(wtDate);
            GangJinGJInfo.getInstance().setStrAddr(strLocation);

            //更新SP值(用于下次进入的默认值)
            String strCe = et_CeQuNum.getText().toString();
            // An empty region-count field is saved as 0.
            int ceQu = Integer.valueOf(TextUtils.isEmpty(strCe) ? "0" : strCe);
            String gjName = et_gj_name.getText().toString();

            byte gjType = (byte) sp_GJType.getSelectedItemPosition();
            byte qdLevel = (byte) sp_SheiJiGJQD.getSelectedItemPosition();
            byte ceMian = (byte) sp_ceMian.getSelectedItemPosition();
            byte quxian = (byte) sp_quXian.getSelectedItemPosition();
            String tanhuaAvg = tv_tanHuaAvg.getText().toString();
            // "0", "--" or empty text are all stored as -1, so an average of exactly 0 is treated
            // as missing.
            if (TextUtils.isEmpty(tanhuaAvg) || tanhuaAvg.equals("0") || tanhuaAvg.equals("--")) {
                tanhuaAvg = "-1";
            }
            byte bengsong = (byte) sp_benSong.getSelectedItemPosition();
            String louceng = et_louCeng.getText().toString();
            byte jiaodu = (byte) sp_JiaoDu.getSelectedItemPosition();
            String lvDing = et_LvDing.getText().toString();
            byte bLvDing = TextUtils.isEmpty(lvDing) ? 0 : Byte.valueOf(lvDing);
            String jiaoDate = tv_JiaoZhu_Date.getText().toString();
            String testDate = tv_Test_Date.getText().toString();
            //更新配置文件

            Util_Sp.saveDanDianPeiZhi(proName, ceQu, gjType, qdLevel, ceMian, quxian, bengsong, jiaodu);
            Util_Sp.saveDanDianPeiZhi2(wtNum, proAddress, wtDate, gjNum, gjName, louceng, bLvDing, jiaoDate, testDate);
            Util_Sp.saveDanDianPeiZhLocation(strLocation, GangJinGJInfo.getInstance().getDJingDu() + "", GangJinGJInfo.getInstance().getDWeiDu() + "");

            GangJinGJInfo.getInstance().setStrGjNo(gjNum);
            GangJinGJInfo.getInstance().setStrGjName(gjName);
            GangJinGJInfo.getInstance().setBLeiXing(gjType);
            GangJinGJInfo.getInstance().setBSheJiQiangDu(qdLevel);
            GangJinGJInfo.getInstance().setBCeMian(ceMian);
            GangJinGJInfo.getInstance().setBQuXian(quxian);
            GangJinGJInfo.getInstance().setFTanHuaAvg(TextUtils.isEmpty(tanhuaAvg) ? -1 : Float.valueOf(tanhuaAvg));
            GangJinGJInfo.getInstance().setBBengSong(bengsong);
            GangJinGJInfo.getInstance().setStrFloor(louceng);
            GangJinGJInfo.getInstance().setBJiaoDu(jiaodu);
            GangJinGJInfo.getInstance().setBLvDing(bLvDing);
            GangJinGJInfo.getInstance().setStrJZTime(jiaoDate);
            GangJinGJInfo.getInstance().setStrTestTime(testDate);
            GangJinGJInfo.getInstance().setStrDevNo(tv_DevNo.getText().toString());
            // The saved arrays cover only the data received so far, not the padded editCeQuNum*16
            // view.
            byte[] huitan = getSaveHuiTan();//当时收到多少回弹，存多少回弹
            byte[] tanhua = getSaveTanHua();
            Log.d(TAG, "save: huitan = " + huitan.length + "  tanhua = " + tanhua.length);
            GangJinGJInfo.getInstance().setBArrHuiTanData(huitan);
            GangJinGJInfo.getInstance().setBArrTanHuaData(tanhua);
            // The region count saved is the typed number cast to a byte, not the number of regions
            // received.
            GangJinGJInfo.getInstance().setBCeQuNum((byte) ceQu);
            GangJinGJInfo.getInstance().setLGjId(mlSavedId);

            // The returned id is kept so the next save sets it on the record again.
            mlSavedId = DaoUtils.getSingleTon().InsertHTGjInfo(GangJinGJInfo.getInstance());
            if (!isUpload()) {
                showToast("保存成功, 即将退出");
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            showToast("保存失败");
            return false;
        }
    }

    /**
     * 返回逻辑
     */
    private void back() {
        //保存配置
        savePeiZhi();
        if (BlueServiceManager.bindService != null) {
            BlueServiceManager.bindService.sendRequest();
        }
        this.finish();
    }

    //保存配置
    private void savePeiZhi() {
        String gjNum = et_gj_number.getText().toString();
        String wtNum = et_GJinGjInfoWTNum.getText().toString();//委托编号
        String proAddress = et_infoMoreProAddress.getText().toString();//工程地址
        String wtDate = tv_infoMoreWTDate.getText().toString();//委托时间
        String strLocation = tv_infoMoreLocation.getText().toString();
        String proName = et_proName.getText().toString();

        //更新SP值(用于下次进入的默认值)
        String strCe = et_CeQuNum.getText().toString();
        int ceQu = Integer.valueOf(TextUtils.isEmpty(strCe) ? "0" : strCe);
        String gjName = et_gj_name.getText().toString();

        byte gjType = (byte) sp_GJType.getSelectedItemPosition();
        byte qdLevel = (byte) sp_SheiJiGJQD.getSelectedItemPosition();
        byte ceMian = (byte) sp_ceMian.getSelectedItemPosition();
        byte quxian = (byte) sp_quXian.getSelectedItemPosition();
        byte bengsong = (byte) sp_benSong.getSelectedItemPosition();
        String louceng = et_louCeng.getText().toString();
        byte jiaodu = (byte) sp_JiaoDu.getSelectedItemPosition();
        String lvDing = et_LvDing.getText().toString();
        byte bLvDing;
        try {
            bLvDing = TextUtils.isEmpty(lvDing) ? 0 : Byte.valueOf(lvDing);
        } catch (NumberFormatException e) {
            showToast("率定值格式不正确");
            return;
        }
        String jiaoDate = tv_JiaoZhu_Date.getText().toString();
        String testDate = tv_Test_Date.getText().toString();
        //更新配置文件

        Util_Sp.saveDanDianPeiZhi(proName, ceQu, gjType, qdLevel, ceMian, quxian, bengsong, jiaodu);
        Util_Sp.saveDanDianPeiZhi2(wtNum, proAddress, wtDate, gjNum, gjName, louceng, bLvDing, jiaoDate, testDate);
        Util_Sp.saveDanDianPeiZhLocation(strLocation, GangJinGJInfo.getInstance().getDJingDu() + "", GangJinGJInfo.getInstance().getDWeiDu() + "");
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.sp_GJType:
                Log.d(TAG, "onItemSelected: sp_GJType");
                byte gjType = (byte) sp_GJType.getSelectedItemId();
                GangJinGJInfo.getInstance().setNGJType(gjType);
                GangJinGJInfo.getInstance().setBLeiXing(gjType);
                break;
            case R.id.sp_SheiJiGJQD:
                Log.d(TAG, "onItemSelected: sp_SheiJiGJQD");
                byte shejiqiangdu = (byte) sp_SheiJiGJQD.getSelectedItemId();
                GangJinGJInfo.getInstance().setBSheJiQiangDu(shejiqiangdu);
                break;
            case R.id.sp_quXian:
                Log.d(TAG, "onItemSelected: sp_quXian");
                byte quxiao = (byte) sp_quXian.getSelectedItemId();
                GangJinGJInfo.getInstance().setBQuXian(quxiao);
                setJiaoDuByQuxian(GangJinGJInfo.getInstance().getBQuXian());
                break;
            case R.id.sp_JiaoDu:
                Log.d(TAG, "onItemSelected: sp_JiaoDu");
                jiaoduSelectedId = (int) sp_JiaoDu.getSelectedItemId();
                GangJinGJInfo.getInstance().setBJiaoDu((byte) jiaoduSelectedId);
                break;
            case R.id.sp_ceMian:
                Log.d(TAG, "onItemSelected: sp_ceMian");
                byte cemian = (byte) sp_ceMian.getSelectedItemId();
                GangJinGJInfo.getInstance().setBCeMian(cemian);
                break;
            case R.id.sp_benSong:
                Log.d(TAG, "onItemSelected: sp_benSong");
                byte bengsong = (byte) sp_benSong.getSelectedItemId();
                GangJinGJInfo.getInstance().setBBengSong(bengsong);
                break;
        }
        // Every spinner change recomputes and redraws, even for fields the calculation might not
        // read.
        calculationData();//重新计算
        updateValue();//重新更新页面
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    //蓝牙连接上了
    @Override
    public void btStatus(boolean bStatus) {
    }

    @Override
    public void btFound(BluetoothDevice device) {
    }

    //扫描结束
    @Override
    public void btDiscoveryFinished() {
    }

    //蓝牙掉落一个链接了
    @Override
    public void btAclDisconnected() {
        Log.d(TAG, "btAclDisconnected: 断开");
    }

    //蓝牙连接
    @Override
    public void btConnectStatus() {
        // Switched to the UI thread because it changes the button background; code 11 is set again
        // whenever the flag reports connected.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (BlueServiceManager.bindService != null) {
                    setBtBtnImg();
                    if (BlueService.mbBTSocketConnflag == 2) {
                        BlueServiceManager.bindService.setnTeZhengCode((byte) 11);//回弹测试
                    }
                }
            }
        });
    }

    /**
     * Raw reading bytes in arrival order; each 16 consecutive bytes form one region.
     */
    private List<Byte> bReceiveHTList = new ArrayList<>();

    @Override
    public void readBTFileData(final byte bData) {
        // Work is moved to the UI thread because it touches views and the same list that click
        // handlers change.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String deviceNo = Bean_BTDevInfo.getInstance().strDevNo;
                String currDeviceNo = tv_DevNo.getText().toString();
                // The device number label is filled when empty and replaced when a different
                // non-empty number arrives; an empty incoming number never clears it.
                if (TextUtils.isEmpty(currDeviceNo)) {
                    if (!TextUtils.isEmpty(deviceNo)) {
                        tv_DevNo.setText(deviceNo);
                    }
                } else {
                    if (!TextUtils.isEmpty(deviceNo) && !deviceNo.equals(currDeviceNo)){
                        tv_DevNo.setText(deviceNo);
                    }
                }

                boolean canAddData = canAddData();
                Log.d(TAG, "readBTFileData: " + bData + " canAddData = " + canAddData);
                if (canAddData) {
                    bReceiveHTList.add(bData);
                    GangJinGJInfo.getInstance().setBArrHuiTanData(getBArrayHuiTanData());
                    calculationData();
                    updateValue();
                    //测区数据收满后提示保存
                    if (bReceiveHTList.size() / 16 >= editCeQuNum) {
                        showSaveDialog();
                    }
                    //当收到第一个数据时将回弹试图移到指定位置，保证回弹数据能完整展示
                    if (bReceiveHTList.size() == 1 && nsv_GJinGjInfo != null && mHTAnalyzeView != null) {
                        int[] location = new int[2];
                        mHTAnalyzeView.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
                        Log.d(TAG, "run: getScrollY = " + location[1]);
                        nsv_GJinGjInfo.scrollTo(0, location[1] - getResources().getDimensionPixelOffset(R.dimen.xhdpi_64dp));
                    }
                }
            }
        });
    }

    /**
     * Rejects everything while the carbonation fragment is shown. Otherwise it accepts while full
     * regions < editCeQuNum: with editCeQuNum 2, sizes 0–31 accept and 32 rejects. With
     * editCeQuNum 0 or less, even an empty list rejects.
     */
    private boolean canAddData() {
        if (isJumpToTanHua){//如果跳转到了碳化，后续收到的数据应当直接丢弃
            return false;
        }

        if (bReceiveHTList.size() == 0 && editCeQuNum > 0) {
            return true;
        }
        int size = bReceiveHTList.size();
        int i = size / 16;
        if (i < editCeQuNum) {
            return true;
        } else if (i >= editCeQuNum) {
            return false;
        }
        return false;
    }

    /**
     * 将已收到的回弹数据补齐到测区数*16字节，空值填-1，最多99个测区
     */
    private byte[] getBArrayHuiTanData() {
        int size = bReceiveHTList.size();
        Byte[] temp = null;
        if (size % 16 > 0) {
            int cha = 16 - size % 16;
            temp = new Byte[size + cha];

            Byte[] bs = new Byte[size];
            Byte[] bTem = bReceiveHTList.toArray(bs);
            System.arraycopy(bTem, 0, temp, 0, bTem.length);
        } else {
            Byte[] bs = new Byte[size];
            temp = bReceiveHTList.toArray(bs);
        }
        byte[] bArrayHuiTanData = new byte[temp.length];
        int i = 0;
        for (Byte b : temp) {
            if (b == null) {
                bArrayHuiTanData[i] = DEFAULT_VALUE;
            } else if (b == 0) {
                bArrayHuiTanData[i] = DEFAULT_VALUE;
            } else {
                bArrayHuiTanData[i] = b;
            }
            i++;
        }
        int chaLen = editCeQuNum * 16 - bArrayHuiTanData.length;
        if (chaLen > 0) {
            byte[] result = new byte[editCeQuNum * 16];
            for (int j = 0; j < result.length; j++) {
                result[j] = DEFAULT_VALUE;
            }
            System.arraycopy(bArrayHuiTanData, 0, result, 0, bArrayHuiTanData.length);
            bArrayHuiTanData = result;
        }
        // Above 99 regions, the extra bytes are dropped and the valid region count on the
        // singleton is forced to 99.
        if (bArrayHuiTanData.length > 99*16) {
            byte[] result = new byte[99*16];
            System.arraycopy(bArrayHuiTanData, 0, result, 0, 99*16);
            bArrayHuiTanData = result;
            GangJinGJInfo.getInstance().setBValidCeQu((byte) VALID_CEQU_DATA_LEN);
        }
        return bArrayHuiTanData;
    }

    /**
     * Feeds one byte through the same path as readBTFileData. testr repeats this with 30 every 2 s
     * by reposting itself on tv_GJinGjInfoGJIMore.
     */
    private void test(final byte data) {
        if (canAddData()) {
            bReceiveHTList.add(data);
            GangJinGJInfo.getInstance().setBArrHuiTanData(getBArrayHuiTanData());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    calculationData();
                    updateValue();
                }
            });
        }
    }

    Runnable testr = new Runnable() {
        @Override
        public void run() {
            test((byte) 30);
            tv_GJinGjInfoGJIMore.postDelayed(this, 2000);
        }
    };


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_EDITTEXT_END: {
                String value = (String) msg.obj;
                // Empty text is ignored, so clearing the field keeps the previous region count.
                if (TextUtils.isEmpty(value)) {
                    break;
                }
                Log.d(TAG, "handleMessage: value = " + value);
                editCeQuNum = Integer.valueOf(value);
                int size = bReceiveHTList.size();
                int currCeQuNum;
                // Counts a partial group as a region, so a trim happens even if the last region is
                // incomplete. For example, 40 bytes → 3; with editCeQuNum 2, 8 bytes are removed,
                // leaving 32.
                if (size % 16 > 0) {
                    currCeQuNum = size / 16 + 1;
                } else {
                    currCeQuNum = size / 16;
                }
                Log.d(TAG, "handleMessage: curr = " + currCeQuNum + "  editCeQu = " + editCeQuNum);

                if (currCeQuNum > editCeQuNum) {
                    int cha = size - editCeQuNum * 16;
                    Log.d(TAG, "handleMessage: cha = " + cha);
                    // Removes from the end one byte at a time. An edit to 0 gives cha = size,
                    // which empties the list.
                    for (int i = 0; i < cha; i++) {
                        bReceiveHTList.remove(bReceiveHTList.size() - 1);
                    }
                    Log.d(TAG, "handleMessage: cha result size = " + bReceiveHTList.size());
                }
                // Rebuilds the reading array and resizes the carbonation array to the new count
                // before storing it as the valid count. Recalculation follows, and if the
                // remaining data already fills every region, the save prompt opens.
                GangJinGJInfo.getInstance().setBArrHuiTanData(getBArrayHuiTanData());
                updateTanHuaData();
                GangJinGJInfo.getInstance().setBValidCeQu((byte) editCeQuNum);
                calculationData();
                updateValue();
                if (bReceiveHTList.size() / 16 >= editCeQuNum) {
                    showSaveDialog();
                }
                break;
            }
        }
        // Returns false even after handling the message, so the Handler would also run its own
        // handleMessage; the default one does nothing.
        return false;
    }
}
