/*
 * Edits one test component whose data lives in the GangJinGJInfo singleton. onCreate binds the
 * views, copies the singleton's values into fields and widgets, and builds the reading list
 * adapter and chart through updateValue. calculationData parses the tan-hua data, hands it to the
 * singleton, runs Math_RDCalculate.reHandleData on it, and rereads the hui-tan list. It reruns
 * whenever a spinner changes, a reading is edited through the number keyboard, or the tan-hua
 * fragment closes, and updateCaculQD then refreshes the strength fields, adapter and chart. save
 * writes the widget values back into the singleton and persists them with DaoUtils; delete and
 * upload act on the same singleton.
 */
package rd.huitan.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rd.common.activity.Act_DingWei;
import rd.common.base.Base_Activity;
import rd.common.db.DaoUtils;
import rd.common.dialog.Dlg_Alert;
import rd.common.utils.Util_DateFormat;
import rd.huitan.R;
import rd.huitan.adapter.Adt_Act_HuiTan_Analyze;
import rd.huitan.bean.Bean_HuiTanInfo;
import rd.huitan.bean.Bean_HuiTanTanHuaInfo;
import rd.huitan.bean.Bean_QDJC;
import rd.huitan.bean.GangJinGJInfo;
import rd.huitan.constant.Const_TestPara;
import rd.huitan.dialog.Dlg_Comm_Keyboard;
import rd.huitan.dialog.Dlg_GJUpLoadPrgress;
import rd.huitan.fragment.Frag_TanHua;
import rd.huitan.presenter.Per_Act_GJGouJianInfo;
import rd.huitan.utils.HTAndTHManager;
import rd.huitan.utils.Math_RDCalculate;
import rd.huitan.zview.Zview_RD_HuiTanView;

public class Act_HuiTanInfo extends Base_Activity<Act_HuiTanInfo, Per_Act_GJGouJianInfo>
        implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, Adt_Act_HuiTan_Analyze.HTValModifyCallback,
        Dlg_Comm_Keyboard.Lis_Common_Keyboard_KeyOk
{
    /**
     * Request code passed to Dlg_Comm_Keyboard and handed back through onKeyOk. onKeyOk handles
     * only this code.
     */
    private static final int INPUT_HUITAN_VALUE = 11; //回弹测区表面数据

    @BindView(R.id.ll_GJinGjBack)
    LinearLayout 	ll_GJinGjBack;
    @BindView(R.id.iv_GJinGjBack)
    ImageView iv_GJinGjBack;
    @BindView(R.id.tv_GJinGjBack)
    TextView 		tv_GJinGjBack;
    @BindView(R.id.nsv_GJinGjInfo)
    NestedScrollView nsv_GJinGjInfo;

    @BindView(R.id.ll_gigoujian_more)
    LinearLayout 	ll_gigoujian_more;

    @BindView(R.id.et_GJinGjInfoWTNum)
    EditText 		et_GJinGjInfoWTNum;
    @BindView(R.id.et_proName)
    EditText 		et_proName;
    @BindView(R.id.et_infoMoreProAddress)
    EditText 		et_infoMoreProAddress;
    @BindView(R.id.tv_infoMoreWTDate)
    TextView 		tv_infoMoreWTDate;
    @BindView(R.id.iv_infoMoreCheckDate)
    Button 		iv_infoMoreCheckDate;
    @BindView(R.id.tv_infoMoreLocation)
    TextView 		tv_infoMoreLocation;
    @BindView(R.id.iv_infoMoreLocation)
    Button 		iv_infoMoreLocation;
    @BindView(R.id.tv_infoMoreLocationJ)
    TextView 		tv_infoMoreLocationJ;
    @BindView(R.id.tv_infoMoreLocationW)
    TextView 		tv_infoMoreLocationW;

    @BindView(R.id.ll_gigoujianper_more)
    LinearLayout 	ll_gigoujianper_more;


    @BindView(R.id.tv_GJinGjInfoGJIMore)
    TextView 		tv_GJinGjInfoGJIMore;

    @BindView(R.id.et_gj_number)
    EditText 		et_gj_number;
    @BindView(R.id.et_gj_name)
    EditText		et_gj_name;
    @BindView(R.id.tv_CeQuNum)
    TextView		tv_CeQuNum;
    @BindView(R.id.sp_GJType)
    Spinner 		sp_GJType;
    @BindView(R.id.sp_SheiJiGJQD)
    Spinner 		sp_SheiJiGJQD;
    @BindView(R.id.sp_ceMian)
    Spinner 		sp_ceMian;
    @BindView(R.id.sp_quXian)
    Spinner 		sp_quXian;
    @BindView(R.id.tv_tanHuaAvg)
    TextView 		tv_tanHuaAvg;
    @BindView(R.id.bt_tanHuaAvg)
    Button 		bt_tanHuaAvg;
    /**
     * Created in initView and added hidden. bt_tanHuaAvg shows it; backToAct and hideTanhuaFrag
     * hide it again.
     */
    private Fragment 		frag_TanHua;
    @BindView(R.id.sp_benSong)
    Spinner 		sp_benSong;
    @BindView(R.id.et_louCeng)
    EditText 		et_louCeng;
    @BindView(R.id.sp_JiaoDu)
    Spinner 		sp_JiaoDu;
    @BindView(R.id.et_LvDing)
    EditText 		et_LvDing;
    @BindView(R.id.tv_JiaoZhu_Date)
    TextView 		tv_JiaoZhu_Date;
    @BindView(R.id.bt_JiaoZhu_Date)
    Button 		bt_JiaoZhu_Date;
    @BindView(R.id.tv_Test_Date)
    TextView 		tv_Test_Date;
    @BindView(R.id.bt_Test_Date)
    Button 		bt_Test_Date;
    @BindView(R.id.tv_DevNo)
    TextView 		tv_DevNo;

    @BindView(R.id.tv_QDMin)
    TextView 		tv_QDMin;
    @BindView(R.id.tv_QDBZC)
    TextView 		tv_QDBZC;
    @BindView(R.id.tv_QDAvg)
    TextView 		tv_QDAvg;
    @BindView(R.id.tv_tuiDingQD)
    TextView 		tv_tuiDingQD;
    @BindView(R.id.cb_tuichu)
    CheckBox 		cb_tuichu;
    @BindView(R.id.tb_tichu) ImageView tbTiChu;
    @BindView(R.id.title2) TextView tvTichu;

    //自动分析的列表 recyclerView
    @BindView(R.id.rc_anaylze_data)
    RecyclerView	rc_anaylze_data;
    @BindView(R.id.tv_GJinGjTestData)
    TextView		tv_GJinGjTestData;
    @BindView(R.id.ll_gjingjtestinfo_more)
    LinearLayout	ll_gjingjtestinfo_more;

    @BindView(R.id.HTAnalyzeView)
    Zview_RD_HuiTanView mHTAnalyzeView;                //回弹分析图

    @BindView(R.id.tv_GJinGjInfoJCCMore)
    TextView 		tv_GJinGjInfoJCCMore;
    /**
     * Created on the first updateValue call and null before that. The tichu branch in onClick
     * calls it without a null check, so it relies on onCreate having already run updateValue.
     */
    private Adt_Act_HuiTan_Analyze m_Adt_Act_HuiTan_Analyze;
    /**
     * calculationData and readHT replace these list objects instead of filling them. The adapter
     * therefore has to be given the new references through setData after each recalculation.
     */
    private List<Bean_HuiTanInfo> m_HTDataList = new ArrayList<>();
    private List<Bean_HuiTanTanHuaInfo> m_THDataList = new ArrayList<>();
    private Dlg_Comm_Keyboard mKeyboardDialog;
    private Dlg_GJUpLoadPrgress mDlg_UploadPrgress;

    private byte style;

    /**
     * Expand flags for the three collapsible sections. Test data starts expanded (true), so its
     * first click collapses it; the other two start collapsed.
     */
    boolean mbShowGJMore = false;
    boolean mbShowTestPara = false;
    boolean mbShowTestData = true;

    /**
     * Set by onModifynPos when a reading is tapped and read by onKeyOk when the keyboard confirms.
     * Together the pair identifies one reading as area index and position.
     */
    private int mnHTDataListPos;          //记录点击的是第几测区
    private int mnHTPos;                  //记录点击的回弹值是第几个

    private String m_strWeiTuoNo = "";      //接收到的委托编号.
    private String m_strProjName = ""; //工程名称
    private String m_strGjNo = "";          //构件编号
    private String m_strGjName = "";        //构件名称
    private byte   m_bCeQuNum = 0;          //测区数量
    private byte   m_bSheJiQD = 0;          //设计强度等级
    private byte   m_bLeiXing = 0;          //构件类型
    private byte   m_bCeMian = 0;           //测面
    private byte   m_bQuXian = 0;           //曲线
    /**
     * A value of -1 means not computed. updateCaculQD shows "--" for any negative strength value.
     */
    private float  m_fQDMin = -1;               //强度最小值
    private float  m_fQDAvg = -1;               //强度平均值
    private float  m_fQDBiaoCha = -1;           //标准差
    private float  m_fTanHuaAvg = -1;           //碳化平均值
    private float  m_fQDTsDing = -1;            //推定强度

    /**
     * Position in the angle spinner. setJiaoDuByQuxian resets it to 0 when it does not fit the
     * current angle list.
     */
    private int jiaoduSelectedId = -1;

    //委托日期选择回调
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            // DatePicker months start at zero, so 1 is added. A single-digit month or day gets a
            // leading zero: month index 2 and day 5 give "-03-05" after the year. The test (months
            // + 1) / 10 == 0 is true only for month numbers 1 to 9.
            String years = String.valueOf(view.getYear());
            int months = view.getMonth();
            int day = view.getDayOfMonth();
            String strData;
            if (((months + 1) / 10) == 0)
            {
                if (day / 10 == 0)
                {
                    strData = years + "-" + "0" + (months + 1) + "-" + "0" + day;
                }
                else
                {
                    strData = years + "-" + "0" + (months + 1) + "-" + day;
                }
            }
            else
            {
                if (day / 10 == 0)
                {
                    strData = years + "-" + (months + 1) + "-" + "0" + day;
                }
                else
                {
                    strData = years + "-" + (months + 1) + "-" + day;
                }
            }
            tv_infoMoreWTDate.setText(strData);
        }
    };


    @Override
    protected int getLayoutId()
    {
        return R.layout.act_gjgoujianinfo1;
    }


    @Override
    protected Per_Act_GJGouJianInfo createPresenter()
    {
        return new Per_Act_GJGouJianInfo();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The post runs the scroll after the current layout pass, so the scroll view opens at its
        // top even if child content moved it while being laid out.
        nsv_GJinGjInfo.post(new Runnable()
        {
            @Override
            public void run()
            {
                nsv_GJinGjInfo.scrollTo(0, 0);
            }
        });
        // initDatas must run before initView, because initProjectInfo writes the commission number
        // and project name fields that initDatas fills. updateValue runs last, after the
        // RecyclerView and chart views exist.
        ButterKnife.bind(this);
        initDatas();
        initView();
        initListener();
        updateValue();
    }


    private void initDatas()
    {
        calculationData();  //先处理回弹和碳化,再取出要显示的值

        // trim is called on each getter result directly, so a null string in the singleton would
        // throw here.
        m_strWeiTuoNo = GangJinGJInfo.getInstance().getStrWeiTuoNO().trim();
        m_strProjName = GangJinGJInfo.getInstance().getProName().trim();
        m_strGjNo = GangJinGJInfo.getInstance().getStrGjNo().trim(); //从已有的构件中获取到的信息
        m_strGjName = GangJinGJInfo.getInstance().getStrGjName().trim();

        // These copies are only a starting point; updateCaculQD reads the strength values from the
        // singleton again on every refresh.
        m_bCeQuNum = GangJinGJInfo.getInstance().getBValidCeQu();
        m_bLeiXing = GangJinGJInfo.getInstance().getBLeiXing();
        m_bSheJiQD = GangJinGJInfo.getInstance().getBSheJiQiangDu();
        m_bCeMian = GangJinGJInfo.getInstance().getBCeMian();
        m_bQuXian = GangJinGJInfo.getInstance().getBQuXian();
        m_fTanHuaAvg = GangJinGJInfo.getInstance().getFTanHuaAvg();
        m_fQDMin = GangJinGJInfo.getInstance().getFQDMin();
        m_fQDBiaoCha = GangJinGJInfo.getInstance().getFQDBiaoCha();
        m_fQDAvg = GangJinGJInfo.getInstance().getFQDPingJun();
        m_fQDTsDing = GangJinGJInfo.getInstance().getFQDTsDing();

    }


    /**
     * 更新界面 从回弹碳化计算的数据里面获取对应的信息赋值
     */
    private void updateValue()
    {
        Log.d("htlog","updateValue:  更新view" );
        // The adapter is built once. On later calls it is handed the current list references, and
        // updateCaculQD gives it the lists from the recalculation below.
        if(m_Adt_Act_HuiTan_Analyze == null)
        {
            m_Adt_Act_HuiTan_Analyze = new Adt_Act_HuiTan_Analyze(this, m_HTDataList, m_THDataList);
            m_Adt_Act_HuiTan_Analyze.setHTValModifyListener(this);

            // 需要一个 LayoutManager
            rc_anaylze_data.setLayoutManager(new LinearLayoutManager(this));
            rc_anaylze_data.setAdapter(m_Adt_Act_HuiTan_Analyze);
        }
        else
        {
            m_Adt_Act_HuiTan_Analyze.setData(m_HTDataList, m_THDataList);
        }

        // Recalculation runs before updateCaculQD so that the min, average, standard deviation and
        // estimated strength it reads from the singleton match the current inputs.
        calculationData();

        updateCaculQD();


    }

    private void readHT()
    {
        // Replaces the field with the list held by HTAndTHManager, so anything still holding the
        // old list reference keeps stale data.
        m_HTDataList = HTAndTHManager.getINSTANCE().getHuiTanInfos();
    }


    /**
     *  根据回弹矩阵和碳化矩阵计算出需要用到的数据,并且保存到单例模式的工程信息类里保存
     *  并且取到回弹数据列表 m_HTDataList
     */
    private void calculationData()
    {
        Log.d("htlog","calculationData: 开始计算" );

        // Order matters: the tan-hua list is parsed and stored in the singleton before
        // reHandleData runs on that singleton, and readHT picks up the hui-tan list only
        // afterwards.
        Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData();
        m_THDataList = Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList();
        GangJinGJInfo.getInstance().setHuiTanTanHuaInfos(m_THDataList);

        Math_RDCalculate.getInstance().reHandleData(GangJinGJInfo.getInstance());
        readHT();

    }

    private void initView()
    {
        // The fragment is added and then hidden straight away, so it sits in fl_tanhua until
        // bt_tanHuaAvg shows it.
        frag_TanHua = new Frag_TanHua();
        addFragment(R.id.fl_tanhua, frag_TanHua);
        hideFragment(frag_TanHua);

        // bt_tanHuaAvg is not in the @OnClick list, so this listener is its only click handling.
        bt_tanHuaAvg.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                showFragment(frag_TanHua);
            }
        });

        initProjectInfo();
        initGJInfo();

        //初始化给开关赋值
        boolean isTC = GangJinGJInfo.getInstance().getBTiChuData();
        tbTiChu.post(new Runnable()
        {
            @Override
            public void run()
            {
                tbTiChu.setSelected(isTC);
            }
        });

    }

    private void initProjectInfo()
    {
        et_GJinGjInfoWTNum.setText(m_strWeiTuoNo);          //委托编号
        et_proName.setText(m_strProjName);               //工程名称
        et_infoMoreProAddress.setText(GangJinGJInfo.getInstance().getStrProjAddr());    //工程地址
        tv_infoMoreWTDate.setText(GangJinGJInfo.getInstance().getStrWeiTuoDate());      //委托日期
        tv_infoMoreLocation.setText(GangJinGJInfo.getInstance().getStrAddr());          //测区位置
        tv_infoMoreLocationJ.setText("经度：" + GangJinGJInfo.getInstance().getDJingDu());   //经纬度
        tv_infoMoreLocationW.setText("纬度：" + GangJinGJInfo.getInstance().getDWeiDu());
    }

    /**
     * Only hides the fragment; unlike hideTanhuaFrag it does not recalculate, so shown values may
     * lag behind any tan-hua change.
     */
    public void backToAct()
    {
        if (frag_TanHua != null)
        {
            hideFragment(frag_TanHua);
        }
    }

    private void initGJInfo()
    {
        // Must be read before setJiaoDuByQuxian below, which selects this index and may clamp it.
        jiaoduSelectedId = GangJinGJInfo.getInstance().getBJiaoDu();
        et_gj_number.setText(GangJinGJInfo.getInstance().getStrGjNo());
        et_gj_name.setText(GangJinGJInfo.getInstance().getStrGjName());
        tv_CeQuNum.setText("" + GangJinGJInfo.getInstance().getBValidCeQu());

        sp_GJType.setAdapter(getSpAdapter(Const_TestPara.RD_GJTYPE));
        // The stored byte is used directly as the spinner position, matching save, which stores
        // positions. Each listener is attached after its setSelection, so these initial selections
        // are made before the listener exists.
        sp_GJType.setSelection(GangJinGJInfo.getInstance().getBLeiXing(), true);
        sp_GJType.setOnItemSelectedListener(this);

        sp_SheiJiGJQD.setAdapter(getSpAdapter(Const_TestPara.RD_QD_LEVEL));
        sp_SheiJiGJQD.setSelection(GangJinGJInfo.getInstance().getBSheJiQiangDu(), true);
        sp_SheiJiGJQD.setOnItemSelectedListener(this);

        sp_ceMian.setAdapter(getSpAdapter(Const_TestPara.RD_CEMIAN));
        sp_ceMian.setSelection(GangJinGJInfo.getInstance().getBCeMian(), true);
        sp_ceMian.setOnItemSelectedListener(this);

        sp_quXian.setAdapter(getSpAdapter(Const_TestPara.RD_GY_QUXIAN));
        sp_quXian.setSelection(GangJinGJInfo.getInstance().getBQuXian(), true);
        sp_quXian.setOnItemSelectedListener(this);

        sp_benSong.setAdapter(getSpAdapter(Const_TestPara.RD_BENSONG_TYPE));
        sp_benSong.setSelection(GangJinGJInfo.getInstance().getBBengSong(), true);
        sp_benSong.setOnItemSelectedListener(this);

        // The angle spinner's list depends on the curve, so it is filled here instead of with a
        // fixed adapter.
        setJiaoDuByQuxian(GangJinGJInfo.getInstance().getBQuXian());
        sp_JiaoDu.setOnItemSelectedListener(this);

        tv_tanHuaAvg.setText("" + GangJinGJInfo.getInstance().getFTanHuaAvg());

        et_louCeng.setText(GangJinGJInfo.getInstance().getStrFloor());
        et_LvDing.setText("" + GangJinGJInfo.getInstance().getBLvDing());
        tv_JiaoZhu_Date.setText(GangJinGJInfo.getInstance().getStrJZTime());
        tv_Test_Date.setText(GangJinGJInfo.getInstance().getStrTestTime());
        tv_DevNo.setText(GangJinGJInfo.getInstance().getStrDevNo());
    }

    private void setJiaoDuByQuxian(byte quxian)
    {
        String[] jiaoduData = null;
        // Curve position 9 uses RD_JIAODU_GUIZHOU; every other curve position uses RD_JIAODU.
        if (quxian == 9) //贵州曲线使用专用角度
        {
            jiaoduData = Const_TestPara.RD_JIAODU_GUIZHOU;
        }
        else
        {
            jiaoduData = Const_TestPara.RD_JIAODU;
        }
        sp_JiaoDu.setAdapter(getSpAdapter(jiaoduData));
        // Keeps the saved angle valid for the new list. For example, an index of 5 with a
        // three-entry list becomes 0, and it is written back so the singleton and the spinner
        // agree.
        if (jiaoduSelectedId >= jiaoduData.length)
        {
            Log.d("htlog","setJiaoDuByQuxian: 超出阈值");
            jiaoduSelectedId = 0;
            GangJinGJInfo.getInstance().setBJiaoDu((byte) jiaoduSelectedId);
        }
        sp_JiaoDu.setSelection(jiaoduSelectedId, true);

    }


    /**
     * Does something only while the fragment is visible. It then recalculates, so the values shown
     * reflect whatever the singleton's tan-hua data now holds.
     */
    public void hideTanhuaFrag()
    {
        if ((frag_TanHua != null) && frag_TanHua.isVisible())
        {
            hideFragment(frag_TanHua);
            updateValue();
        }
    }

    /**
     * 更新计算的强度值
     */
    private void updateCaculQD()
    {

        // With no readings the whole refresh is skipped; the strength fields, adapter and chart
        // keep their previous state.
        if (!(m_HTDataList == null || m_HTDataList.size() <= 0))
        {
            int ceQuNum = GangJinGJInfo.getInstance().getBValidCeQu();
            m_fTanHuaAvg = GangJinGJInfo.getInstance().getFTanHuaAvg();
            if (!(m_HTDataList == null || m_HTDataList.size() <= 0))
            {
                m_fQDMin = GangJinGJInfo.getInstance().getFQDMin();
                m_fQDAvg = GangJinGJInfo.getInstance().getFQDPingJun();
                m_fQDBiaoCha = GangJinGJInfo.getInstance().getFQDBiaoCha();
                m_fQDTsDing = GangJinGJInfo.getInstance().getFQDTsDing();
            }

            //碳化平均值更新
            if (m_fTanHuaAvg >= 0)
            {
                tv_tanHuaAvg.setText("" + m_fTanHuaAvg);
            }
            else
            {
                tv_tanHuaAvg.setText("--");
            }

            //根据不用规范选用不同的计算规则---计算高低值用于校验
            float dQDHi = -2;
            float dQDLow = -2;

            //根据不同的规则，获取当前推定强度、强度平均值、标准差的合法值的上下限
            Bean_QDJC qdjc = new Bean_QDJC();
            qdjc.dQDHi = dQDHi;
            qdjc.dQDLow = dQDLow;
            Math_RDCalculate.getInstance().getRuleQDJZ(GangJinGJInfo.getInstance().getBQuXian(),
                    (GangJinGJInfo.getInstance().getBBengSong() == 1), qdjc);
            Log.d("htlog","onBindViewHolder: dQDHi = " + qdjc.dQDHi + "    dQDLow = " + qdjc.dQDLow);
            Log.d("htlog","onBindViewHolder: 推定値 = " +GangJinGJInfo.getInstance().getFQDTsDing());
            //推定强度更新
            if (GangJinGJInfo.getInstance().getFQDTsDing() < 0)
            {
                tv_tuiDingQD.setText("--");
            }
            else if (GangJinGJInfo.getInstance().getFQDTsDing() < qdjc.dQDLow)
            {
                tv_tuiDingQD.setText("<" + qdjc.dQDLow);
            }
            else if (GangJinGJInfo.getInstance().getFQDTsDing() > qdjc.dQDHi)
            {
                tv_tuiDingQD.setText(">" + qdjc.dQDHi);
            }
            else
            {
                tv_tuiDingQD.setText("" + GangJinGJInfo.getInstance().getFQDTsDing());
            }

            //强度最小值

            if (m_fQDMin < 0)
            {
                tv_QDMin.setText("--");
            }
            else if (m_fQDMin < qdjc.dQDLow)
            {
                tv_QDMin.setText("<" + qdjc.dQDLow);
            }
            else if (m_fQDMin > qdjc.dQDHi)
            {
                tv_QDMin.setText(">" + qdjc.dQDHi);
            }
            else
            {
                tv_QDMin.setText("" + m_fQDMin);
            }
            //强度平均值更新
            if (ceQuNum < 2)
            {
                tv_QDAvg.setText("--");
                tv_QDBZC.setText("--");
            }
            else
            {
                if (m_fQDAvg < 0)
                {
                    tv_QDAvg.setText("--");
                }
                else if (m_fQDAvg < qdjc.dQDLow)
                {
                    tv_QDAvg.setText("<" + qdjc.dQDLow);
                }
                else if (m_fQDAvg > qdjc.dQDHi)
                {
                    tv_QDAvg.setText(">" + qdjc.dQDHi);
                }
                else
                {
                    tv_QDAvg.setText("" + m_fQDAvg);
                }
                //标准差更新
                if (m_fQDBiaoCha >= 0)
                {
                    tv_QDBZC.setText("" + m_fQDBiaoCha);
                }
                else
                {
                    tv_QDBZC.setText("--");
                }
            }

            // The adapter and chart are refreshed only on this non-empty path.
            updateAnalyzeDataAdapter();
            mHTAnalyzeView.setData(m_HTDataList);
        }
    }


    private void updateAnalyzeDataAdapter()
    {
        if (m_Adt_Act_HuiTan_Analyze != null)
        {
            m_Adt_Act_HuiTan_Analyze.setData(m_HTDataList, m_THDataList);
        }
    }

    /**
     * Every spinner shares the same item and drop-down layouts; only the string array differs.
     */
    private ArrayAdapter<String> getSpAdapter(String[] strings)
    {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_gjinfomore_spinner, strings);
        adapter.setDropDownViewResource(R.layout.item_gjinfomore_spinnerlist);
        return adapter;
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set to
     * 50 by 50 pixels first.
     */
    private void resetRadioButtonImage(int drawableId, RadioButton radioButton)
    {
        Drawable drawable_news = getResources().getDrawable(drawableId);
        drawable_news.setBounds(0, 0, 50, 50);
        radioButton.setCompoundDrawables(drawable_news, null, null, null);
    }


    public void refreshInfoList(ArrayList<short[]> XListData, ArrayList<short[]> YListData, int type)
    {
    }


    public void initZViewDraw(ArrayList<short[]> mXListData, ArrayList<short[]> mYListData, ArrayList<short[]> mBxAllListData, int mnDataType)
    {
    }


    /**
     * Each toggle flips its flag, swaps the arrow text and shows or hides its section, so the
     * arrow always reflects the current state.
     */
    private void showGJMore()
    {
        if (mbShowGJMore)
        {
            tv_GJinGjInfoGJIMore.setText("∨");
            ll_gigoujian_more.setVisibility(View.GONE);
            mbShowGJMore = false;

        }
        else
        {
            tv_GJinGjInfoGJIMore.setText("∧");
            ll_gigoujian_more.setVisibility(View.VISIBLE);
            mbShowGJMore = true;
        }
    }

    private void showTestPara()
    {
        if (mbShowTestPara)
        {
            tv_GJinGjInfoJCCMore.setText("∨");
            ll_gigoujianper_more.setVisibility(View.GONE);
            mbShowTestPara = false;
        }
        else
        {
            tv_GJinGjInfoJCCMore.setText("∧");
            ll_gigoujianper_more.setVisibility(View.VISIBLE);
            mbShowTestPara = true;
        }
    }

    private void showTestData()
    {
        if (mbShowTestData)
        {
            tv_GJinGjTestData.setText("∨");
            ll_gjingjtestinfo_more.setVisibility(View.GONE);
            mbShowTestData = false;
        }
        else
        {
            tv_GJinGjTestData.setText("∧");
            ll_gjingjtestinfo_more.setVisibility(View.VISIBLE);
            mbShowTestData = true;
        }
    }

    /**
     * The location text is reread from the singleton every time the screen returns. Any change
     * made there while another screen, such as Act_DingWei, was in front is therefore shown.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        tv_infoMoreLocation.setText(GangJinGJInfo.getInstance().getStrAddr());          //测区位置
        tv_infoMoreLocationJ.setText("经度：" + GangJinGJInfo.getInstance().getDJingDu());   //经纬度
        tv_infoMoreLocationW.setText("纬度：" + GangJinGJInfo.getInstance().getDWeiDu());

        // Lets a running upload dialog refresh its own state after the screen comes back.
        if ((mDlg_UploadPrgress != null) && mDlg_UploadPrgress.isShowing())
        {
            mDlg_UploadPrgress.refreshData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> a, View v, int position, long id)
    {

    }

    private void initListener()
    {
        // During a drag on the chart, the scroll view is asked not to take over the touch, so the
        // drag stays with the chart. Returning false still passes the event on to the chart
        // itself.
        mHTAnalyzeView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE)
                {
                    nsv_GJinGjInfo.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });


    }


    //返回
    private void back()
    {
        finish();
    }

    //删除构件
    private void delete()
    {
        // Confirming deletes the singleton's component through DaoUtils and closes the screen;
        // cancelling only dismisses the dialog.
        final Dlg_Alert dlg_alert = new Dlg_Alert(this, "确定要删除此构件？", true, new Dlg_Alert.OnCloseListener()
        {
            @Override
            public void onClick(Dialog dialog, boolean confirm)
            {
                if (confirm)
                {
                    DaoUtils.getSingleTon().deleteGJGouJian(GangJinGJInfo.getInstance());
                    dialog.dismiss();
                    back();
                }
                else
                {
                    dialog.dismiss();
                }
            }
        });

        dlg_alert.show();

    }

    //保存构件
    private void save()
    {
        //处理保存的获取
        String proName = et_proName.getText().toString();
        // The name checks return before anything is written, so an empty project name or component
        // number leaves the singleton unchanged.
        if (TextUtils.isEmpty(proName))
        {
            showToast("工程名称不能为空");
            return;
        }

        String gjNum = et_gj_number.getText().toString();  //界面上填写的构件编号
        if (TextUtils.isEmpty(gjNum))
        {
            showToast("构件编号不能为空");
            return;
        }
        String wtNum = et_GJinGjInfoWTNum.getText().toString();
        String proAddress = et_infoMoreProAddress.getText().toString();
        String wtDate = tv_infoMoreWTDate.getText().toString();
        String strLocation = tv_infoMoreLocation.getText().toString();

        GangJinGJInfo.getInstance().setStrWeiTuoNO(wtNum);
        GangJinGJInfo.getInstance().setStrProjAddr(proAddress);
        GangJinGJInfo.getInstance().setProName(proName);
        GangJinGJInfo.getInstance().setStrWeiTuoDate(wtDate);
        GangJinGJInfo.getInstance().setStrAddr(strLocation);

        String gjName = et_gj_name.getText().toString();
        // Spinner positions are stored as bytes, the same values initGJInfo passes back to
        // setSelection.
        byte gjType = (byte) sp_GJType.getSelectedItemPosition();
        byte qdLevel = (byte) sp_SheiJiGJQD.getSelectedItemPosition();
        byte ceMian = (byte) sp_ceMian.getSelectedItemPosition();
        byte quxian = (byte) sp_quXian.getSelectedItemPosition();
        String tanhuaAvg = tv_tanHuaAvg.getText().toString();
        // Empty text, "0" and "--" are all stored as -1, the not-computed value that updateCaculQD
        // shows as "--".
        if (TextUtils.isEmpty(tanhuaAvg) || tanhuaAvg.equals("0") || tanhuaAvg.equals("--"))
        {
            tanhuaAvg = "-1";
        }
        byte bengsong = (byte) sp_benSong.getSelectedItemPosition();
        String louceng = et_louCeng.getText().toString();
        byte jiaodu = (byte) sp_JiaoDu.getSelectedItemPosition();
        String lvDing = et_LvDing.getText().toString();
        byte bLvDing = 0;
        if (TextUtils.isEmpty(lvDing))
        {
            bLvDing = 0;
        }
        else
        {
              try
              {
                  // Byte.valueOf accepts only -128 to 127, so "130" throws. This return comes
                  // after the project fields above were written to the singleton, but nothing is
                  // persisted.
                  bLvDing = Byte.valueOf(lvDing);
              }
              catch (NumberFormatException e)
              {
                  showToast("率定值格式不正确");
                  return;
              }
        }

        String jiaoDate = tv_JiaoZhu_Date.getText().toString();
        String testDate = tv_Test_Date.getText().toString();

        GangJinGJInfo.getInstance().setStrGjNo(gjNum);
        GangJinGJInfo.getInstance().setStrGjName(gjName);
        GangJinGJInfo.getInstance().setBLeiXing(gjType);
        GangJinGJInfo.getInstance().setBSheJiQiangDu(qdLevel);
        GangJinGJInfo.getInstance().setBCeMian(ceMian);
        GangJinGJInfo.getInstance().setBQuXian(quxian);
        GangJinGJInfo.getInstance().setFTanHuaAvg(Float.valueOf(tanhuaAvg));
        GangJinGJInfo.getInstance().setBBengSong(bengsong);
        GangJinGJInfo.getInstance().setStrFloor(louceng);
        GangJinGJInfo.getInstance().setBJiaoDu(jiaodu);

        GangJinGJInfo.getInstance().setBLvDing(bLvDing);
        GangJinGJInfo.getInstance().setStrJZTime(jiaoDate);
        GangJinGJInfo.getInstance().setStrTestTime(testDate);

        // The database update happens only after all validation has passed; the screen then
        // closes.
        DaoUtils.getSingleTon().updateGjGouJianHuitan(GangJinGJInfo.getInstance());

        showToast("保存成功");
        back();
    }

    //上传构件
    private void upLoad()
    {
        // Prevents a second upload dialog while one is showing.
        if ((mDlg_UploadPrgress == null) || !mDlg_UploadPrgress.isShowing())
        {
            List<GangJinGJInfo> listGJ = new ArrayList<>();
            // The component is marked selected and sent as a one-element list, the form the upload
            // dialog takes.
            GangJinGJInfo.getInstance().setBSelect(true);
            listGJ.add(GangJinGJInfo.getInstance());
            mDlg_UploadPrgress = new Dlg_GJUpLoadPrgress(Act_HuiTanInfo.this, listGJ, 1);
            mDlg_UploadPrgress.setOnCloseListener(new Dlg_GJUpLoadPrgress.OnCloseHTUploadDlgListener()
            {
                @Override
                public void onClick(boolean confirm)
                {
                    if (confirm)
                    {
                        showToast("上传成功");
                    }
                }
            });
            mDlg_UploadPrgress.setCanceledOnTouchOutside(false);
            mDlg_UploadPrgress.show();

        }
    }

    //日期选择对话框
    public void showDataPicker(final TextView textView)
    {
        // Today's date is split on "-" into year, month and day to preset the picker. The month
        // has 1 subtracted because DatePickerDialog counts months from zero.
        String[] split = Util_DateFormat.getInstance().dateFormat3(new Date()).split("-");
        DatePickerDialog m_DatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2)
            {
                String years = String.valueOf(datePicker.getYear());
                int months = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();
                String strData;
                if (((months + 1) / 10) == 0)
                {
                    if (day / 10 == 0)
                    {
                        strData = years + "-" + "0" + (months + 1) + "-" + "0" + day;
                    }
                    else
                    {
                        strData = years + "-" + "0" + (months + 1) + "-" + day;
                    }
                }
                else
                {
                    if (day / 10 == 0)
                    {
                        strData = years + "-" + (months + 1) + "-" + "0" + day;
                    }
                    else
                    {
                        strData = years + "-" + (months + 1) + "-" + day;
                    }
                }
                textView.setText(strData);
            }
        }, Integer.valueOf(split[0]), Integer.valueOf(split[1]) - 1, Integer.valueOf(split[2]));
        // setCancelable(false) stops back-press dismissal, so only the dialog's buttons close it.
        m_DatePickerDialog.setCancelable(false);
        m_DatePickerDialog.show();
    }

    @OnClick({R.id.ll_GJinGjBack, R.id.tv_GJinGjInfoGJIMore, R.id.iv_infoMoreCheckDate,
              R.id.iv_infoMoreLocation, R.id.tv_GJinGjInfoJCCMore, R.id.bt_JiaoZhu_Date, R.id.bt_Test_Date,
              R.id.cb_tuichu, R.id.tv_GJinGjTestData, R.id.tv_GJinGjInfodel, R.id.tv_GJinGjInfoUpLoad,
              R.id.tv_GJinGjInfoSave, R.id.title2, R.id.tb_tichu})
    public void onClick(View v)
    {
        // The views bound to this method through @OnClick all come here, and the switch dispatches
        // on the view id.
        switch (v.getId())
        {
            case R.id.ll_GJinGjBack:
            {
                back();
            }
            break;
            case R.id.tv_GJinGjInfoGJIMore: // 工况
            {
                showGJMore();
            }
            break;
            case R.id.tv_GJinGjInfoJCCMore: //测试参数
            {
                showTestPara();
            }
            break;
            case R.id.tv_GJinGjInfodel:  //删除构件
            {
                delete();
            }
            break;
            case R.id.tv_GJinGjInfoUpLoad:  //上传构件
            {
                upLoad();
            }
            break;

            case R.id.tv_GJinGjInfoSave:  //保存
            {
                save();
            }
            break;
            case R.id.bt_JiaoZhu_Date:
            {
                showDataPicker(tv_JiaoZhu_Date);
            }
            break;
            case R.id.bt_Test_Date:
            {
                showDataPicker(tv_Test_Date);
            }
            break;

            case R.id.tv_GJinGjTestData:  //显示检测数据
                showTestData();
                break;



            case R.id.iv_infoMoreCheckDate:
            case R.id.tv_infoMoreWTDate:
            {
                showDataPicker(tv_infoMoreWTDate);
            }
            break;
            case R.id.iv_infoMoreLocation:
            {
                Intent locationIntent = new Intent(this, Act_DingWei.class);
                // Act_DingWei is started with extra "type" set to 200. onResume rereads the
                // location fields when this screen returns.
                locationIntent.putExtra("type", 200);
                startActivity(locationIntent);
            }
            break;

            case R.id.cb_tuichu:
            case R.id.title2:
            case R.id.tb_tichu:
            {
                // All three views flip the same singleton flag and tbTiChu's selected state.
                // notifyDataSetChanged redraws the reading rows so they reflect the new flag.
                boolean isTC = GangJinGJInfo.getInstance().getBTiChuData();
                GangJinGJInfo.getInstance().setBTiChuData(!isTC);
                tbTiChu.setSelected(!isTC);
                m_Adt_Act_HuiTan_Analyze.notifyDataSetChanged();
            }
            break;

        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, final int position, long rowId)
    {
        // Each case writes the spinner's selection into the singleton. For an ArrayAdapter,
        // getSelectedItemId equals the position. Every case then falls through to the
        // recalculation after the switch.
        switch (adapterView.getId())
        {
            case R.id.sp_GJType:

                Log.d("htlog","onItemSelected: sp_GJType");

                byte gjType = (byte) sp_GJType.getSelectedItemId();

                // The component type is written to two singleton fields, setNGJType and
                // setBLeiXing, with the same value.
                GangJinGJInfo.getInstance().setNGJType(gjType);
                GangJinGJInfo.getInstance().setBLeiXing(gjType);
                break;
            case R.id.sp_JiaoDu:
                Log.d("htlog","onItemSelected: sp_JiaoDu");

                jiaoduSelectedId = (int) sp_JiaoDu.getSelectedItemId();

                GangJinGJInfo.getInstance().setBJiaoDu((byte) jiaoduSelectedId);
                break;
            case R.id.sp_SheiJiGJQD:

                Log.d("htlog","onItemSelected: sp_SheiJiGJQD");

                byte shejiqiangdu = (byte) sp_SheiJiGJQD.getSelectedItemId();

                GangJinGJInfo.getInstance().setBSheJiQiangDu(shejiqiangdu);
                break;
            case R.id.sp_benSong:

                Log.d("htlog","onItemSelected: sp_benSong");

                byte bengsong = (byte) sp_benSong.getSelectedItemId();

                GangJinGJInfo.getInstance().setBBengSong(bengsong);
                break;

            case R.id.sp_ceMian:

                Log.d("htlog","onItemSelected: sp_ceMian");

                byte cemian = (byte) sp_ceMian.getSelectedItemId();

                GangJinGJInfo.getInstance().setBCeMian(cemian);
                break;
            case R.id.sp_quXian:
                Log.d("htlog","onItemSelected: sp_quXian");

                byte quxiao = (byte) sp_quXian.getSelectedItemId();

                GangJinGJInfo.getInstance().setBQuXian(quxiao);

                // A curve change rebuilds the angle list and may reset the angle to 0, which
                // writes to the singleton again.
                setJiaoDuByQuxian(GangJinGJInfo.getInstance().getBQuXian());

                break;

        }
        // Any spinner change triggers recalculation and a screen refresh. updateValue runs
        // calculationData once more before it updates the fields.
        calculationData();
        updateValue();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView)
    {

    }

    @Override
    public void onModifynPos(int nHTDataListPos, int nHTPos)
    {
        //弹出保护
        mnHTDataListPos = nHTDataListPos;
        mnHTPos = nHTPos;
        // Positions are checked before the keyboard opens, so a stale tap on a row that no longer
        // exists does nothing.
        if (m_HTDataList == null || nHTDataListPos >= m_HTDataList.size()
                || nHTPos >= m_HTDataList.get(nHTDataListPos).bArrHuiTan.length)
        {
            return;
        }
        // The accepted range 18 to 83 is passed to the keyboard dialog; the limit check is left to
        // that dialog.
        String[] rangValue = {"18", "83"};
        showKeyBoard("回弹值", m_HTDataList.get(nHTDataListPos).bArrHuiTan[nHTPos] + "", null,
                INPUT_HUITAN_VALUE, rangValue, true, true);

    }

    private void showKeyBoard(String strKeyTitle, String strValue, String[] strType, int nEtType, String[] strRangValue, boolean bMinus,
            boolean bPoint)
    {
        // 回弹录入值 弹出数字键盘
        if ((mKeyboardDialog == null) || !mKeyboardDialog.isShowing())
        {
            mKeyboardDialog = new Dlg_Comm_Keyboard(Act_HuiTanInfo.this, nEtType, strValue, strType, strRangValue, false, false);
            mKeyboardDialog.show();
            mKeyboardDialog.SetKeyTitle(strKeyTitle);
            mKeyboardDialog.OnKeyOkListener(this);
        }
    }

    @Override
    public void onKeyOk(int nByte)
    {
        //回弹值的录入
        if (nByte == INPUT_HUITAN_VALUE)
        {
            try
            {
                Log.d("htlog","onKeyOk:  更改的测区是" + mnHTDataListPos + " 更改的位置是 " + mnHTPos);
                // Non-numeric keyboard text throws NumberFormatException and is caught below, so
                // the reading stays unchanged.
                int value = Integer.valueOf(mKeyboardDialog.getEdValue());
                //记录点击的是第几个测区的第几个回弹值
                if (mnHTDataListPos >= m_Adt_Act_HuiTan_Analyze.getItemCount() || mnHTPos >= m_HTDataList.get(mnHTDataListPos).bArrHuiTan.length)
                {
                    return;
                }
                // The flat reading array is taken to hold each area's readings back to back. The
                // index adds the lengths of all earlier areas to the tapped position: with 16
                // readings per area, area 2 position 3 gives 16 + 16 + 3 = 35.
                byte[] all = GangJinGJInfo.getInstance().getBArrHuiTanData();
                int index = 0;
                for (int i = 0; i < m_HTDataList.size(); i++)
                {
                    if (i < mnHTDataListPos)
                    {
                        index += m_HTDataList.get(i).bArrHuiTan.length;
                    }
                    else if (i == mnHTDataListPos)
                    {
                        //到了点击的测区
                        for (int j = 0; j < m_HTDataList.get(i).bArrHuiTan.length; j++)
                        {
                            if (j == mnHTPos)
                            {
                                index += j;
                                Log.d("htlog","onKeyOk:  更改的index " + index);
                                break;
                            }
                        }
                    }
                }
                // An index past the end of the flat array is skipped silently.
                if (index < all.length)         //做个检测
                {
                    byte oldValue = all[index];
                    // The value is narrowed to a byte; the keyboard range of 18 to 83 fits without
                    // wrapping.
                    all[index] = (byte) value;
                    Log.d("htlog","onKeyOk:  更改的原值是 " + oldValue + "   更改之后的值是 " + value);
                    // The edited array is written back before updateValue, so the recalculation
                    // starts from the new reading.
                    GangJinGJInfo.getInstance().setBArrHuiTanData(all);
                    updateValue();

                }
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
        }
    }
}
