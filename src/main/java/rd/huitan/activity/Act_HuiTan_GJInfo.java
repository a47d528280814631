/*
 * Shows one member record held in the shared GangJinGJInfo instance, lets the user edit its
 * fields, and saves, deletes or uploads it. onCreate binds the views, fills the form and parameter
 * sections from the shared instance and attaches listeners. onResume then runs initData. initData
 * has the presenter prepare graph and list data, counts readings that fall within the design
 * thickness plus or minus the allowed deviations, stores that count back on the shared instance
 * and fills the summary panel. The data type code (0x10, 0x11, 0x13 or 0x16) decides how raw test
 * bytes are decoded and which header, row layout and parameter labels are used. Saving copies the
 * form back into the shared instance and persists it through DaoUtils.
 */
package rd.huitan.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import rd.common.base.Base_Application;
import rd.common.db.DaoUtils;
import rd.common.dialog.Dlg_Alert;
import rd.common.utils.Util_DateFormat;
import rd.common.utils.Utils_Data;
import rd.huitan.R;
import rd.huitan.adapter.Adt_Act_GJGouJianInfo;
import rd.huitan.bean.GangJinGJInfo;
import rd.huitan.constant.Const_TestPara;
import rd.huitan.dialog.Dlg_GJUpLoadPrgress;
import rd.huitan.presenter.Per_Act_HuiTan_GJGouJianInfo;
import rd.huitan.zview.Zview_ClasGraphView;
import rd.huitan.zview.Zview_HavaDanweiEditText;

/**
 * 钢筋构件信息
 */

public class Act_HuiTan_GJInfo extends Base_Activity<Act_HuiTan_GJInfo, Per_Act_HuiTan_GJGouJianInfo> implements AdapterView.OnItemClickListener {

    /**
     * The views below are bound by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.tv_GJinGjInfoGJIMore)
    TextView tv_GJinGjInfoGJIMore;
    @BindView(R.id.ll_GJinGjInfoNotWg)
    LinearLayout ll_GJinGjInfoNotWg;
    @BindView(R.id.ll_gigoujian_more)
    LinearLayout ll_gigoujian_more;
    @BindView(R.id.ll_gjinfo_title)
    LinearLayout ll_gjinfo_title;
    @BindView(R.id.et_infoMoreProName)
    EditText et_infoMoreProName;
    @BindView(R.id.et_infoMoreGJName)
    EditText et_infoMoreGJName;
    @BindView(R.id.tv_infoMoreGJNum)
    TextView tv_infoMoreGJNum;
    @BindView(R.id.tv_infoMoreCheckDate)
    TextView tv_infoMoreCheckDate;
    @BindView(R.id.et_infoMoreLc)
    EditText et_infoMoreLc;
    @BindView(R.id.et_infoMoreAllowZ)
    EditText et_infoMoreAllowZ;
    @BindView(R.id.et_infoMoreAllowF)
    EditText et_infoMoreAllowF;
    @BindView(R.id.et_infoMoreLh)
    EditText et_infoMoreLh;
    @BindView(R.id.iv_infoMoreLocation)
    Button iv_infoMoreLocation;
    @BindView(R.id.ll_infoMoreLocation)
    LinearLayout ll_infoMoreLocation;
    @BindView(R.id.tv_infoMoreDevNo)
    TextView tv_infoMoreDevNo;
    @BindView(R.id.tv_infoMoreLocation)
    TextView tv_infoMoreLocation;
    @BindView(R.id.tv_infoMoreLocationJ)
    TextView tv_infoMoreLocationJ;
    @BindView(R.id.tv_infoMoreLocationW)
    TextView tv_infoMoreLocationW;
    @BindView(R.id.ll_GJinGjInfoWg)
    LinearLayout ll_GJinGjInfoWg;
    @BindView(R.id.nsv_GJinGjInfo)
    NestedScrollView nsv_GJinGjInfo;
    @BindView(R.id.ll_GJinGjBack)
    LinearLayout ll_GJinGjBack;
    @BindView(R.id.tv_GJinGjBack)
    TextView tv_GJinGjBack;
    @BindView(R.id.iv_GJinGjBack)
    ImageView iv_GJinGjBack;
    @BindView(R.id.tv_GJinGjInfoAVHD)
    TextView tv_GJinGjInfoAVHD;
    @BindView(R.id.tv_GJinGjInfoWGJSL)
    TextView tv_GJinGjInfoWGJSL;
    @BindView(R.id.tv_GJinGjInfoJJXY)
    TextView tv_GJinGjInfoJJXY;
    @BindView(R.id.tv_GJinGjInfoHDXY)
    TextView tv_GJinGjInfoHDXY;
    @BindView(R.id.tv_GJinGjInfoWHGL)
    TextView tv_GJinGjInfoWHGL;
    @BindView(R.id.tv_GJinGjInfoZDHDXY)
    TextView tv_GJinGjInfoZDHDXY;
    @BindView(R.id.tv_GJinGjInfoZXHDXY)
    TextView tv_GJinGjInfoZXHDXY;
    @BindView(R.id.rb_GJinGjInfoDataShow)
    RecyclerView rb_GJinGjInfoDataShow;
    @BindView(R.id.tv_GJinGjInfoJCCMore)
    TextView tv_GJinGjInfoJCCMore;
    @BindView(R.id.ll_gigoujianper_more)
    LinearLayout ll_gigoujianper_more;
    @BindView(R.id.tv_GJinGjInfoCstyle)
    TextView tv_GJinGjInfoCstyle;
    @BindView(R.id.tv_GJinGjInfoGraTitle)
    TextView tv_GJinGjInfoGraTitle;
    @BindView(R.id.tv_GJinGjInfoGraYT)
    TextView tv_GJinGjInfoGraYT;
    @BindView(R.id.tv_GJinGjInfoSJHD)
    TextView tv_GJinGjInfoSJHD;
    @BindView(R.id.tv_GJinGjInfoZDHD)
    TextView tv_GJinGjInfoZDHD;
    @BindView(R.id.tv_GJinGjInfoZXHD)
    TextView tv_GJinGjInfoZXHD;
    @BindView(R.id.tv_GJinGjInfoGJSL)
    TextView tv_GJinGjInfoGJSL;
    @BindView(R.id.tv_GJinGjInfoHGL)
    TextView tv_GJinGjInfoHGL;
    @BindView(R.id.tv_GJinGjInfoPerZJZJ)
    TextView tv_GJinGjInfoPerZJZJ;
    @BindView(R.id.tv_GJinGjInfoPerSJJJ)
    TextView tv_GJinGjInfoPerSJJJ;
    @BindView(R.id.tv_GJinGjInfoPerGJZJ)
    TextView tv_GJinGjInfoPerGJZJ;
    @BindView(R.id.tv_GJinGjInfoPerGJJJ)
    TextView tv_GJinGjInfoPerGJJJ;
    @BindView(R.id.et_GJinGjInfoSJHD)
    Zview_HavaDanweiEditText et_GJinGjInfoSJHD;
    @BindView(R.id.et_GJinGjInfoZJZJ)
    Zview_HavaDanweiEditText et_GJinGjInfoZJZJ;
    @BindView(R.id.hdEt_GJinGjInfoPerSJJJ)
    Zview_HavaDanweiEditText hdEt_GJinGjInfoPerSJJJ;
    @BindView(R.id.hdEt_GJinGjInfoPerGJZJ)
    Zview_HavaDanweiEditText hdEt_GJinGjInfoPerGJZJ;
    @BindView(R.id.hdEt_GJinGjInfoPerGJJJ)
    Zview_HavaDanweiEditText hdEt_GJinGjInfoPerGJJJ;
    @BindView(R.id.ll_GJinGjInfoPerGJZJ)
    LinearLayout ll_GJinGjInfoPerGJZJ;
    @BindView(R.id.ll_GJinGjInfoPerGJJJ)
    LinearLayout ll_GJinGjInfoPerGJJJ;
    @BindView(R.id.ll_GJinGjInfoPerZJZJ)
    LinearLayout ll_GJinGjInfoPerZJZJ;
    @BindView(R.id.ll_GJinGjInfoPerSJJJ)
    LinearLayout ll_GJinGjInfoPerSJJJ;
    @BindView(R.id.ll_infoMorePerFunc)
    LinearLayout ll_infoMorePerFunc;
    @BindView(R.id.rb_GJinGjInfoPerCheckSB)
    RadioButton rb_GJinGjInfoPerCheckSB;
    @BindView(R.id.rb_GJinGjInfoPerCheckSH)
    RadioButton rb_GJinGjInfoPerCheckSH;
    @BindView(R.id.rg_GJinGjInfoPerCheckS)
    RadioGroup rg_GJinGjInfoPerCheckS;
    @BindView(R.id.ll_GJinGjInfoPerCheckS)
    LinearLayout ll_GJinGjInfoPerCheckS;
    @BindView(R.id.tv_infoMorePerFunc)
    TextView tv_infoMorePerFunc;
    @BindView(R.id.sp_infoMoreGJName)
    Spinner sp_infoMoreGJName;
    private int mnShownGJType;                //类型Spinner上次显示的位置
    @BindView(R.id.et_GJinGjInfoGJNum)
    EditText et_GJinGjInfoGJNum;
    @BindView(R.id.et_GJinGjInfoWTNum)
    EditText et_GJinGjInfoWTNum;

    @BindView(R.id.zView_GJinGjInfoShow)
    Zview_ClasGraphView zView_GJinGjInfoShow;
    @BindView(R.id.rb_GJinGjInfoSJLBX)
    RadioButton rb_GJinGjInfoSJLBX;
    @BindView(R.id.rb_GJinGjInfoSJLBY)
    RadioButton rb_GJinGjInfoSJLBY;
    @BindView(R.id.rg_GJinGjInfoSJLB)
    RadioGroup rg_GJinGjInfoSJLB;
    @BindView(R.id.iv_infoMoreCheckDate)
    Button iv_infoMoreCheckDate;

    /**
     * Adapter for the reading table. It is created once in initDataList, so its row layout is
     * fixed by the data type seen on that first call.
     */
    private Adt_Act_GJGouJianInfo mGouJianInfo;

    boolean mbShowGJMore = false;//是否 展开构件信息
    boolean mbShowTestPara = false;//是否 展开检测参数
    @BindView(R.id.tv_GJinGjTestData)
    TextView tv_GJinGjTestData;
    @BindView(R.id.ll_gjingjtestinfo_more)
    LinearLayout ll_gjingjtestinfo_more;
    @BindView(R.id.rl_GJShiYiTu)
    RelativeLayout rl_GJShiYiTu;

    boolean mbShowTestData = true;//是否是 展开图形数据

    /**
     * Holds the data type code copied in initTestParaView, which is the only place it is written.
     */
    private byte style;

    /**
     * Kept after it is shown so that upLoad can refuse a second upload while it is visible and
     * onResume can refresh it.
     */
    private Dlg_GJUpLoadPrgress mDlg_UploadPrgress;


    @Override
    protected int getLayoutId() {
        return R.layout.act_huitan_gjgoujianinfo;
    }

    /**
     * Supplies the presenter that the rest of this class reaches as mPresenter; initData, save and
     * the X/Y radio group all call into it.
     */
    @Override
    protected Per_Act_HuiTan_GJGouJianInfo createPresenter() {
        return new Per_Act_HuiTan_GJGouJianInfo();
    }

    /**
     * Binding has to come before initView and initListener, because both touch the bound views.
     * initData is left to onResume, which follows onCreate in the lifecycle. The summary is
     * therefore computed on first display and rebuilt each time the screen returns to the front.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initView();

        initListener();
    }

    /**
     * Rebuilds the summary panel. It counts passing readings from the raw byte array according to
     * the data type and stores that count on the shared instance. It then derives the pass rate
     * and the max, min and average texts from the shared instance.
     */
    private void initData() {
        mPresenter.initDrawData();
        mPresenter.initZViewDraw();
        //勾选 合格个数
        String checkStyle = "";
        byte type = GangJinGJInfo.getInstance().getNDataType();//数据类型
        byte[] mAllbData = GangJinGJInfo.getInstance().getBTestData();
        short[] msData = null;
        // Deviations below 0 or above 10 are replaced with the per-type defaults from Utils_Data.
        // initGJInfoView applies the same rule to the tolerance fields.
        byte pHouDu = GangJinGJInfo.getInstance().getNDeviationP();
        byte rHouDu = GangJinGJInfo.getInstance().getNDeviationN();
        if (pHouDu < 0 || pHouDu > 10) {//获取合格范围
            pHouDu = Utils_Data.getGangJinNPData(true, GangJinGJInfo.getInstance().getNGJType());
        }
        if (rHouDu < 0 || rHouDu > 10) {//获取合格范围
            rHouDu = Utils_Data.getGangJinNPData(false, GangJinGJInfo.getInstance().getNGJType());
        }
        // A reading passes when design minus negative deviation <= reading <= design plus positive
        // deviation. With design 25, positive 10 and negative 7, readings 18 through 35 pass.
        short sHoudu = GangJinGJInfo.getInstance().getNXShejiHouDu();
        short heGeNum = 0;
        // Only the JGJ branch fills this list, which it uses to average groups of three records.
        ArrayList<short[]> mXListData = new ArrayList<>();


        if (type == 0x10) {//厚度
            checkStyle = "厚度检测";
            //设置画图类型
            tv_GJinGjInfoGraTitle.setText(checkStyle + "示意图");
            tv_GJinGjInfoGraYT.setText("保护层厚度︵mm︶");
            // Readings are 4-byte records. A trailing group shorter than 4 bytes is never checked,
            // because the check runs only on each record's fourth byte.
            for (int i = 0; i < mAllbData.length; i++) {
                if (i % 4 == 0) {
                    msData = new short[4];
                }
                // Each byte is widened to short with its sign, so the & 0xFF below is what turns a
                // stored byte such as -56 back into 200.
                msData[i % msData.length] = mAllbData[i];
                if (i % msData.length == msData.length - 1) {
                    // Byte 3 of each record is the thickness compared against the pass range.
                    int hdHd = msData[3] & 0xFF;
                    if (hdHd >= sHoudu - rHouDu && hdHd <= sHoudu + pHouDu) {
                        heGeNum++;
                    }
                }
            }
        } else if (type == 0x11) {//网格数据
            checkStyle = "网格检测";
            tv_GJinGjInfoGraTitle.setText(checkStyle + "示意图");
            tv_GJinGjInfoGraYT.setText("Y方向位置︵mm︶");
            // These are also 4-byte records. Byte 2 selects between two branches, and each branch
            // tests byte 3 against the same range, so every complete record is checked once
            // whatever byte 2 holds.
            for (int i = 0; i < mAllbData.length; i++) {
                if (i % 4 == 0) {
                    msData = new short[4];
                }
                msData[i % msData.length] = mAllbData[i];
                if (i % msData.length == msData.length - 1) {
                    if (msData[2] == 1) {
                        int hdXHd = msData[3] & 0xFF;
                        if (hdXHd >= sHoudu - rHouDu && hdXHd <= sHoudu + pHouDu) {
                            heGeNum++;
                        }
                    } else {
                        int hdYHd = msData[3] & 0xFF;
                        if (hdYHd >= sHoudu - rHouDu && hdYHd <= sHoudu + pHouDu) {
                            heGeNum++;
                        }
                    }

                }
            }
        } else if (type == 0x13) {// 波形
            checkStyle = "波形扫描";
            tv_GJinGjInfoGraTitle.setText(checkStyle + "示意图");
            tv_GJinGjInfoGraYT.setVisibility(View.GONE);
            // Wave data uses 2-byte records and tests only byte 0. A zero value is skipped, so it
            // never counts as passing even if the range would include 0.
            for (int i = 0; i < mAllbData.length; i++) {
                if (i % 2 == 0) {
                    msData = new short[2];
                }
                msData[i % msData.length] = mAllbData[i];
                if (i % msData.length == msData.length - 1) {
                    int bxHd = msData[0] & 0xFF;
                    if (bxHd > 0) {
                        if (bxHd >= sHoudu - rHouDu && bxHd <= sHoudu + pHouDu) {
                            heGeNum++;
                        }
                    }
                }
            }

        } else if (type == 0x16) {//JGJ
            checkStyle = "JGJ扫描";
            tv_GJinGjInfoGraYT.setText("保护层厚度︵mm︶");
            tv_GJinGjInfoGraTitle.setText(checkStyle + "示意图");
            // JGJ data uses 3-byte records collected in mXListData. Each time a third record
            // arrives, the three most recent records form one group, and byte 2 of each is
            // averaged with zeros left out.
            for (int i = 0; i < mAllbData.length; i++) {
                if (i % 3 == 0) {
                    msData = new short[3];
                }
                msData[i % 3] = mAllbData[i];
                if (i % 3 == 2) {//一组数据满了
                    mXListData.add(msData);
                    int onHouDu = 0;
                    if (mXListData.size() % 3 == 0) {//数据满了 判断合格 数量
                        int count = 0;
                        for (int j = 1; j <= 3; j++) {
                            int jgjHd = mXListData.get(mXListData.size() - j)[2] & 0xFF;
                            if (jgjHd != 0) {
                                count++;
                                onHouDu = onHouDu + jgjHd;
                            }
                        }
                        // Example: values 24, 0 and 28 give count 2 and sum 52, so the average is
                        // 26. If all three values are zero, count stays 0, the division yields NaN
                        // and Math.round returns 0.
                        onHouDu = (int) Math.round(onHouDu * 1.0 / count);
                        if (onHouDu >= sHoudu - rHouDu && onHouDu <= sHoudu + pHouDu) {
                            heGeNum++;
                        }
                    }
                }
            }
        }
        // Stored before the rate code below reads it back through getNHeGeHouDuCnt.
        GangJinGJInfo.getInstance().setNHeGeHouDuCnt(heGeNum);

        // Overwrites, for types 0x10 and 0x13, the titles set in the loop branches above.
        if (type == 0x10) {//厚度
            tv_GJinGjInfoGraTitle.setText(checkStyle + "厚度示意图");
            tv_GJinGjInfoGraYT.setText("保护层厚度︵mm︶");
        } else if (type == 0x13) {// 波形
            tv_GJinGjInfoGraTitle.setText(checkStyle + "波形示意图");
            tv_GJinGjInfoGraYT.setVisibility(View.GONE);
        }

        tv_GJinGjInfoCstyle.setText(checkStyle);
        // Grid data shows the two-axis summary panel and the X/Y radio group. Every other type
        // shows single values and hides the group.
        if (type == 0x11) {//网格数据
            ll_GJinGjInfoNotWg.setVisibility(View.GONE);
            ll_GJinGjInfoWg.setVisibility(View.VISIBLE);

            rg_GJinGjInfoSJLB.setVisibility(View.VISIBLE);
            // mAvgGapX and mAvgGapY are read from the presenter after the initDrawData and
            // initZViewDraw calls at the top of this method.
            tv_GJinGjInfoJJXY.setText(mPresenter.mAvgGapX + "/" + mPresenter.mAvgGapY + " mm");
            tv_GJinGjInfoWGJSL.setText(GangJinGJInfo.getInstance().getNGangJingNumber() + "");
            tv_GJinGjInfoHDXY.setText((int) GangJinGJInfo.getInstance().getNHouDuAvgX() + "/" + (int) GangJinGJInfo.getInstance().getNHouDuAvgY() + " mm");
            // The zero check guards the division. The rate is computed with integer division
            // before Math.round, so 7 passes out of 9 gives 700 / 9 = 77.
            if (GangJinGJInfo.getInstance().getNGangJingNumber() == 0) {
                tv_GJinGjInfoWHGL.setText("0%");
            } else {
                int heGeLv = Math.round(GangJinGJInfo.getInstance().getNHeGeHouDuCnt() * 100 / GangJinGJInfo.getInstance().getNGangJingNumber());
                tv_GJinGjInfoWHGL.setText(heGeLv + "%");
            }
            tv_GJinGjInfoZDHDXY.setText((int) GangJinGJInfo.getInstance().getNXHouDuMax() + "/" + (int) GangJinGJInfo.getInstance().getNYHouDuMax() + " mm");
            tv_GJinGjInfoZXHDXY.setText((int) GangJinGJInfo.getInstance().getNXHouDuMin() + "/" + (int) GangJinGJInfo.getInstance().getNYHouDuMin() + " mm");
        } else {
            ll_GJinGjInfoNotWg.setVisibility(View.VISIBLE);
            ll_GJinGjInfoWg.setVisibility(View.GONE);
            rg_GJinGjInfoSJLB.setVisibility(View.GONE);

            tv_GJinGjInfoSJHD.setText((int) GangJinGJInfo.getInstance().getNXShejiHouDu() + " mm");
            tv_GJinGjInfoZDHD.setText((int) GangJinGJInfo.getInstance().getNXHouDuMax() + " mm");
            tv_GJinGjInfoAVHD.setText((int) GangJinGJInfo.getInstance().getNHouDuAvgX() + " mm");
            tv_GJinGjInfoZXHD.setText((int) GangJinGJInfo.getInstance().getNXHouDuMin() + " mm");
            // For JGJ the pass count is counted per group of three records, and that count is
            // divided by getNGangJingNumber.
            if (type == 0x16) {//JGJ
                tv_GJinGjInfoGJSL.setText(GangJinGJInfo.getInstance().getNGangJingNumber() + "");
                if (GangJinGJInfo.getInstance().getNGangJingNumber() == 0) {
                    tv_GJinGjInfoHGL.setText("0%");
                } else {
                    int heGeLv = Math.round(GangJinGJInfo.getInstance().getNHeGeHouDuCnt() * 100 / GangJinGJInfo.getInstance().getNGangJingNumber());
                    tv_GJinGjInfoHGL.setText(heGeLv + "%");
                }
            } else {
                tv_GJinGjInfoGJSL.setText(GangJinGJInfo.getInstance().getNGangJingNumber() + "");
                if (GangJinGJInfo.getInstance().getNGangJingNumber() == 0) {
                    tv_GJinGjInfoHGL.setText("0%");
                } else {
                    int heGeLv = Math.round(GangJinGJInfo.getInstance().getNHeGeHouDuCnt() * 100 / GangJinGJInfo.getInstance().getNGangJingNumber());
                    tv_GJinGjInfoHGL.setText(heGeLv + "%");
                }
            }
        }

    }

    /**
     * Fills the member section, the parameter section and the table header from the shared
     * instance. It runs before initListener, so the spinner selection set here happens before the
     * selection listener is attached.
     */
    private void initView() {

        initGJInfoView();
        initTestParaView();
        initDataList();
    }

    /**
     * 初始化 数据列表 头部
     */
    private void initDataList() {
        // Cleared first so that a repeated call does not stack a second header.
        ll_gjinfo_title.removeAllViews();
        int nResourse = R.layout.adt_act_gjgoujianinfo_hd;
        byte nDataType = GangJinGJInfo.getInstance().getNDataType();
        // Each known type gets its own header. 0x13 reuses the thickness header and keeps the
        // default thickness row layout. An unknown type adds no header and uses the thickness
        // rows.
        switch (nDataType) {
            case 0x11:
                nResourse = R.layout.adt_act_gjgoujianinfo_wg;
                View gjInfoWGTitle = View.inflate(this, R.layout.adt_act_gjgoujianinfo_wg_title, null);
                // -1 and -2 are the MATCH_PARENT width and WRAP_CONTENT height values of
                // ViewGroup.LayoutParams.
                ll_gjinfo_title.addView(gjInfoWGTitle, -1, -2);
                break;
            case 0x10:
                nResourse = R.layout.adt_act_gjgoujianinfo_hd;
                View gjInfoHDTitle = View.inflate(this, R.layout.adt_act_gjgoujianinfo_hd_title, null);
                ll_gjinfo_title.addView(gjInfoHDTitle, -1, -2);
                break;
            case 0x16:
                nResourse = R.layout.adt_act_gjgoujianinfo_jgj;
                View gjInfoJGJTitle = View.inflate(this, R.layout.adt_act_gjgoujianinfo_jgj_title, null);
                ll_gjinfo_title.addView(gjInfoJGJTitle, -1, -2);
                break;
            case 0x13:
                View gjInfoBXTitle = View.inflate(this, R.layout.adt_act_gjgoujianinfo_hd_title, null);
                ll_gjinfo_title.addView(gjInfoBXTitle, -1, -2);
                break;
        }
        // Created only once. A later call keeps the adapter built with the first row layout, even
        // if the type has changed since.
        if (mGouJianInfo == null) {
            mGouJianInfo = new Adt_Act_GJGouJianInfo(Act_HuiTan_GJInfo.this, nResourse);
        }

        rb_GJinGjInfoDataShow.setLayoutManager(new LinearLayoutManager(Act_HuiTan_GJInfo.this));
        rb_GJinGjInfoDataShow.setAdapter(mGouJianInfo);
    }

    /**
     * 初始化构件信息
     */
    private void initGJInfoView() {
        // Spinner positions are indexes into Const_TestPara.GJ_TYPE. The stored type byte is used
        // directly as that index, and save writes the selected position back the same way.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_gjinfomore_spinner, Const_TestPara.GJ_TYPE);
        adapter.setDropDownViewResource(R.layout.item_gjinfomore_spinnerlist);
        sp_infoMoreGJName.setAdapter(adapter);

        et_GJinGjInfoGJNum.setText(GangJinGJInfo.getInstance().getStrGjNo());
        tv_GJinGjBack.setText(GangJinGJInfo.getInstance().getStrGjNo() + "");
        et_GJinGjInfoWTNum.setText(GangJinGJInfo.getInstance().getStrWeiTuoNO());
        et_infoMoreProName.setText(GangJinGJInfo.getInstance().getProName());
        et_infoMoreGJName.setText(GangJinGJInfo.getInstance().getStrGjName());

        byte stype = GangJinGJInfo.getInstance().getNGJType();
        sp_infoMoreGJName.setSelection(GangJinGJInfo.getInstance().getNGJType(), true);
        // Recorded before the listener exists, for the guard in onItemSelected.
        mnShownGJType = stype;
        tv_infoMoreGJNum.setText(GangJinGJInfo.getInstance().getNGangJingNumber() + "");
        // Only the part before the first space is shown, and slashes become dashes, so a Y/M/D
        // h:m:s value appears as Y-M-D. save later rejoins the shown date with the stored time
        // part.
        String time = GangJinGJInfo.getInstance().getStrTestTime();
        if (time.contains(" ")) {
            time = time.split(" ")[0];
        }
        time = time.replace("/", "-");
        tv_infoMoreCheckDate.setText(time);
        // A stored deviation outside 0..10 is shown as the per-type default instead, matching the
        // rule in initData.
        byte pHouDu = GangJinGJInfo.getInstance().getNDeviationP();
        if (pHouDu < 0 || pHouDu > 10) {
            et_infoMoreAllowZ.setText(Utils_Data.getGangJinNPData(true, stype) + "");
        } else {
            et_infoMoreAllowZ.setText(pHouDu + "");
        }
        et_infoMoreLc.setText(GangJinGJInfo.getInstance().getNFloor() + "");
        byte rHouDu = GangJinGJInfo.getInstance().getNDeviationN();
        if (rHouDu < 0 || rHouDu > 10) {
            et_infoMoreAllowF.setText(Utils_Data.getGangJinNPData(false, stype) + "");
        } else {
            et_infoMoreAllowF.setText(rHouDu + "");
        }
        et_infoMoreLh.setText(GangJinGJInfo.getInstance().getNBildingNo() + "");
        tv_infoMoreLocation.setText(GangJinGJInfo.getInstance().getStrAddr());
        // These label prefixes must match the strings that save removes before Double.parseDouble;
        // onResume writes the same prefixes.
        tv_infoMoreLocationJ.setText("经度：" + GangJinGJInfo.getInstance().getDJingDu());
        tv_infoMoreLocationW.setText("纬度：" + GangJinGJInfo.getInstance().getDWeiDu());
        tv_infoMoreDevNo.setText(GangJinGJInfo.getInstance().getStrDevNo());

    }

    /**
     * 初始化检测参数
     */
    private void initTestParaView() {
        getResources().getStringArray(R.array.gjGouJianPerStyle);
        // style holds the data type code that chooses the labels below.
        style = GangJinGJInfo.getInstance().getNDataType();
        et_GJinGjInfoSJHD.setText(GangJinGJInfo.getInstance().getNXShejiHouDu() + "");
        // Design thickness is given the range 0 to 210, while the diameter and spacing fields
        // below are given 0 to 100.
        et_GJinGjInfoSJHD.setMaxAndMin(0, 210);
        byte zhiJing1 = GangJinGJInfo.getInstance().getNZhiJing1();
        byte zhiJing2 = GangJinGJInfo.getInstance().getNZhiJing2();
        short jianJu1 = GangJinGJInfo.getInstance().getNXShejiGap();
        short jianJu2 = GangJinGJInfo.getInstance().getNYShejiGap();
        // Types 0x10, 0x16 and 0x13 label the four fields as main bar and stirrup values, and 0x11
        // labels them as horizontal and vertical. Both branches hide the function and check-mode
        // rows. Any other type keeps the layout's own labels and visibility.
        if (style == 0x10 || style == 0x16 || style == 0x13) {//厚度扫描
            ll_infoMorePerFunc.setVisibility(View.GONE);
            ll_GJinGjInfoPerCheckS.setVisibility(View.GONE);
            tv_GJinGjInfoPerZJZJ.setText("主筋直径：");
            et_GJinGjInfoZJZJ.setText(zhiJing1 + "");
            et_GJinGjInfoZJZJ.setMaxAndMin(0, 100);
            tv_GJinGjInfoPerSJJJ.setText("主筋间距：");
            hdEt_GJinGjInfoPerSJJJ.setText(jianJu1 + "");
            hdEt_GJinGjInfoPerSJJJ.setMaxAndMin(0, 100);
            tv_GJinGjInfoPerGJZJ.setText("箍筋直径：");
            hdEt_GJinGjInfoPerGJZJ.setText(zhiJing2 + "");
            hdEt_GJinGjInfoPerGJZJ.setMaxAndMin(0, 100);
            tv_GJinGjInfoPerGJJJ.setText("箍筋间距：");
            hdEt_GJinGjInfoPerGJJJ.setText(jianJu2 + "");
            hdEt_GJinGjInfoPerGJJJ.setMaxAndMin(0, 100);
        } else if (style == 0x11) {//网格扫描
            ll_infoMorePerFunc.setVisibility(View.GONE);
            ll_GJinGjInfoPerCheckS.setVisibility(View.GONE);
            tv_GJinGjInfoPerZJZJ.setText("横向直径：");
            et_GJinGjInfoZJZJ.setText(zhiJing1 + "");
            et_GJinGjInfoZJZJ.setMaxAndMin(0, 100);
            tv_GJinGjInfoPerSJJJ.setText("横向间距：");
            hdEt_GJinGjInfoPerSJJJ.setText(jianJu1 + "");
            hdEt_GJinGjInfoPerSJJJ.setMaxAndMin(0, 100);
            tv_GJinGjInfoPerGJZJ.setText("纵向直径：");
            hdEt_GJinGjInfoPerGJZJ.setText(zhiJing2 + "");
            hdEt_GJinGjInfoPerGJZJ.setMaxAndMin(0, 100);
            tv_GJinGjInfoPerGJJJ.setText("纵向间距：");
            hdEt_GJinGjInfoPerGJJJ.setText(jianJu2 + "");
            hdEt_GJinGjInfoPerGJJJ.setMaxAndMin(0, 100);
        }
    }

    /**
     * 重置按钮图片
     *
     * @param drawableId
     */
    private void resetRadioButtonImage(int drawableId, RadioButton radioButton) {
        //获取icon
        Drawable drawable_news = getResources().getDrawable(
                drawableId);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
        // fixed to 50 by 50 pixels before it is set as the left icon.
        drawable_news.setBounds(0, 0, 50, 50);
        //设置到button上面
        radioButton.setCompoundDrawables(drawable_news,
                null, null, null);
    }


    /**
     * 刷新数据列表
     *
     * @param XListData
     * @param YListData
     * @param type
     */
    public void refreshInfoList(ArrayList<short[]> XListData, ArrayList<short[]> YListData, int type) {
        // Hands the X and Y lists and the type to the table adapter. The adapter is created in
        // initDataList during onCreate.
        mGouJianInfo.setData(XListData, YListData, type);
    }

    /**
     * Passes the point lists to the graph view and registers this activity for item clicks.
     * onItemClick is empty, so taps on the graph have no effect here.
     */
    public void initZViewDraw(ArrayList<short[]> mXListData, ArrayList<short[]> mYListData, ArrayList<short[]> mBxAllListData, int mnDataType) {
        zView_GJinGjInfoShow.setPointsAndDrawType(mXListData, mYListData, mBxAllListData, mnDataType);
        zView_GJinGjInfoShow.SetOnItemClickListener(this);
    }

    /**
     * The arrow text, panel visibility and flag are flipped together so that they stay in step.
     * The member panel starts collapsed.
     */
    private void showGJMore() {
        if (mbShowGJMore) {
            tv_GJinGjInfoGJIMore.setText("∨");
            ll_gigoujian_more.setVisibility(View.GONE);
            mbShowGJMore = false;
        } else {
            tv_GJinGjInfoGJIMore.setText("∧");
            ll_gigoujian_more.setVisibility(View.VISIBLE);
            mbShowGJMore = true;
        }
    }

    /**
     * Same toggle for the test parameter panel, which also starts collapsed.
     */
    private void showTestPara() {
        if (mbShowTestPara) {
            tv_GJinGjInfoJCCMore.setText("∨");
            ll_gigoujianper_more.setVisibility(View.GONE);
            mbShowTestPara = false;
        } else {
            tv_GJinGjInfoJCCMore.setText("∧");
            ll_gigoujianper_more.setVisibility(View.VISIBLE);
            mbShowTestPara = true;
        }
    }

    /**
     * Starts expanded. Collapsing hides both the reading list and the diagram.
     */
    private void showTestData() {
        if (mbShowTestData) {
            tv_GJinGjTestData.setText("∨");
            ll_gjingjtestinfo_more.setVisibility(View.GONE);
            rl_GJShiYiTu.setVisibility(View.GONE);
            mbShowTestData = false;
        } else {
            tv_GJinGjTestData.setText("∧");
            ll_gjingjtestinfo_more.setVisibility(View.VISIBLE);
            rl_GJShiYiTu.setVisibility(View.VISIBLE);
            mbShowTestData = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads address and coordinates from the shared instance, so values stored there while
        // another screen was in front show up here.
        tv_infoMoreLocation.setText(GangJinGJInfo.getInstance().getStrAddr());
        tv_infoMoreLocationJ.setText("经度：" + GangJinGJInfo.getInstance().getDJingDu());
        tv_infoMoreLocationW.setText("纬度：" + GangJinGJInfo.getInstance().getDWeiDu());
        // Runs on every resume, so the pass count and summary are rebuilt each time.
        initData();
        if (mDlg_UploadPrgress != null && mDlg_UploadPrgress.isShowing()) {
            mDlg_UploadPrgress.refreshData();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    private void initListener() {

        // On a drag, the scroll view is told not to intercept further events, so the graph
        // receives the whole gesture. Returning false leaves the graph's own touch handling in
        // place.
        zView_GJinGjInfoShow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    nsv_GJinGjInfo.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        // Switches the presenter between X and Y readings. The group is visible only for grid
        // data.
        rg_GJinGjInfoSJLB.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_GJinGjInfoSJLBX:
                        mPresenter.changeXOrYList(true);
                        break;
                    case R.id.rb_GJinGjInfoSJLBY:
                        mPresenter.changeXOrYList(false);
                        break;
                }
            }
        });

        sp_infoMoreGJName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking another member type resets both tolerances to that type's defaults and
                // replaces any values typed before. The first call, for the stored type shown at
                // start, keeps the stored tolerances.
                if (position == mnShownGJType) {
                    return;
                }
                mnShownGJType = position;
                // Defaults come from Utils_Data.getGangJinNPData with the position as the type:
                // true gives the positive side and false gives the negative side.
                et_infoMoreAllowZ.setText(Utils_Data.getGangJinNPData(true, position) + "");
                et_infoMoreAllowF.setText(Utils_Data.getGangJinNPData(false, position) + "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        et_infoMoreAllowZ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clamps the positive deviation to 0..10 as it is typed, so 15 becomes 10. setText
                // here calls this watcher again, but the new text is already in range, so it stops
                // after one extra pass. Empty or non-numeric text is left as it is.
                String data = et_infoMoreAllowZ.getText().toString();
                if (data == null || data.equals("")) {
                    return;
                }
                if (Utils_Data.isNumeric(data)) {
                    int iData = Integer.parseInt(data);
                    if (iData > 10) {
                        et_infoMoreAllowZ.setText("10");
                    } else if (iData < 0) {
                        et_infoMoreAllowZ.setText("0");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_infoMoreAllowF.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same clamp to 0..10 for the negative deviation field.
                String data = et_infoMoreAllowF.getText().toString();
                if (data == null || data.equals("")) {
                    return;
                }
                if (Utils_Data.isNumeric(data)) {
                    int iData = Integer.parseInt(data);
                    if (iData > 10) {
                        et_infoMoreAllowF.setText("10");
                    } else if (iData < 0) {
                        et_infoMoreAllowF.setText("0");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * 返回
     */
    private void back() {
        // Closes the screen. Form edits reach the shared instance only if save ran.
        finish();
    }

    /**
     * 删除
     */
    private void delete() {
        // The record is deleted only on confirm, and then the screen closes. Cancel just dismisses
        // the dialog.
        Dlg_Alert dlg_alert = new Dlg_Alert(Act_HuiTan_GJInfo.this, "确定要删除此构件？", true, new Dlg_Alert.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    DaoUtils.getSingleTon().deleteGJGouJian(GangJinGJInfo.getInstance());
                    dialog.dismiss();
                    back();
                } else {
                    dialog.dismiss();
                }
            }
        });
        dlg_alert.show();
    }

    /**
     * 保存
     */
    private void save() {
        byte type = GangJinGJInfo.getInstance().getNDataType();//数据类型
        String gouJianNo = et_GJinGjInfoGJNum.getText().toString();
        // Validation runs in order: member number, then design thickness, then main diameter. The
        // first failure shows a toast and stops.
        if (gouJianNo == null || gouJianNo.equals("")) {
            showToast("构件编号不能为空");
            return;
        }
        String sheJiHD = et_GJinGjInfoSJHD.getText().toString();
        // A literal "0" or an empty field is rejected here.
        if (sheJiHD.equals("0") || sheJiHD.equals("")) {
            showToast("设计厚度不能为0或空");
            return;
        }
        String sheJiZhiJing = et_GJinGjInfoZJZJ.getText().toString();
        // Only a literal "0" is rejected here. An empty diameter passes this check and is caught
        // after trimming further down.
        if (sheJiZhiJing.equals("0")) {
            showToast("主筋直径不能为0或空");
            return;
        }

        // From here the form is copied into the shared instance. The diameter checks further down
        // can still return, which leaves these in-memory changes without a database update.
        GangJinGJInfo.getInstance().setStrGjNo(gouJianNo);
        GangJinGJInfo.getInstance().setStrWeiTuoNO(et_GJinGjInfoWTNum.getText().toString());

        GangJinGJInfo.getInstance().setProName(et_infoMoreProName.getText().toString());
        GangJinGJInfo.getInstance().setStrGjName(et_infoMoreGJName.getText().toString());
        // Stores the spinner position as the type byte, the inverse of the setSelection call in
        // initGJInfoView.
        GangJinGJInfo.getInstance().setNGJType((byte) sp_infoMoreGJName.getSelectedItemPosition());
        // The stored time of day after the first space is kept and appended to the shown date.
        // Without a space, the time becomes 00:00:00.
        String time = "00:00:00";
        if (GangJinGJInfo.getInstance().getStrTestTime().contains(" ")) {
            String[] timeArr = GangJinGJInfo.getInstance().getStrTestTime().split(" ");
            time = timeArr[1];
        }
        GangJinGJInfo.getInstance().setStrTestTime(tv_infoMoreCheckDate.getText().toString() + " " + time);
        byte AllowZ = 0;
        String infoMoreAllowZ = et_infoMoreAllowZ.getText().toString();
        // An empty field falls back to the default for the type just saved. The parsed value is
        // cast to byte, and the watchers keep it within 0..10.
        if (infoMoreAllowZ != null && !infoMoreAllowZ.equals("")) {
            AllowZ = (byte) Integer.parseInt(infoMoreAllowZ);
        } else {
            AllowZ = Utils_Data.getGangJinNPData(true, GangJinGJInfo.getInstance().getNGJType());
        }
        GangJinGJInfo.getInstance().setNDeviationP(AllowZ);
        String infoMoreLc = et_infoMoreLc.getText().toString();
        byte MoreLc = 0;
        if (infoMoreLc != null && !infoMoreLc.equals("")) {
            // Floor and building numbers are not clamped, so the byte cast wraps: 200 is stored as
            // -56.
            MoreLc = (byte) Integer.parseInt(infoMoreLc);
        }
        GangJinGJInfo.getInstance().setNFloor(MoreLc);
        byte AllowF = 0;
        String infoMoreAllowF = et_infoMoreAllowF.getText().toString();
        if (infoMoreAllowF != null && !infoMoreAllowF.equals("")) {
            AllowF = (byte) Integer.parseInt(infoMoreAllowF);
        } else {
            AllowF = Utils_Data.getGangJinNPData(false, GangJinGJInfo.getInstance().getNGJType());
        }
        GangJinGJInfo.getInstance().setNDeviationN(AllowF);
        String infoMoreLh = et_infoMoreLh.getText().toString();
        byte MoreLh = 0;
        if (infoMoreLh != null && !infoMoreLh.equals("")) {
            MoreLh = (byte) Integer.parseInt(infoMoreLh);
        }
        GangJinGJInfo.getInstance().setNBildingNo(MoreLh);
        GangJinGJInfo.getInstance().setStrAddr(tv_infoMoreLocation.getText().toString());
        // Removes the label prefix before parsing. If the remaining text is not a number,
        // Double.parseDouble throws.
        GangJinGJInfo.getInstance().setDJingDu(Double.parseDouble(
                tv_infoMoreLocationJ.getText().toString().replace("经度：", "")));
        GangJinGJInfo.getInstance().setDWeiDu(Double.parseDouble(
                tv_infoMoreLocationW.getText().toString().replace("纬度：", "")));
        GangJinGJInfo.getInstance().setStrDevNo(tv_infoMoreDevNo.getText().toString());

        // This text was already checked above for being empty or "0".
        GangJinGJInfo.getInstance().setNXShejiHouDu((short) Integer.parseInt(sheJiHD));

        // Values are trimmed. An empty secondary diameter or spacing is stored as 0, but the main
        // diameter must be present and non-zero.
        String zhijing1 = et_GJinGjInfoZJZJ.getText().toString().trim();
        String zhijing2 = hdEt_GJinGjInfoPerGJZJ.getText().toString().trim();
        String jianju1 = hdEt_GJinGjInfoPerSJJJ.getText().toString().trim();
        String jianju2 = hdEt_GJinGjInfoPerGJJJ.getText().toString().trim();
        if (zhijing1 == null || zhijing1.equals("")) {
            showToast("主筋直径不能为空");
            return;
        }
        if (Integer.parseInt(zhijing1) == 0) {
            showToast("主筋直径不能为0");
            return;
        }
        GangJinGJInfo.getInstance().setNZhiJing1((byte) Integer.parseInt(zhijing1));
        GangJinGJInfo.getInstance().setNZhiJing2((byte) (zhijing2.equals("") ? 0 : Integer.parseInt(zhijing2)));
        GangJinGJInfo.getInstance().setNXShejiGap((short) (jianju1.equals("") ? 0 : Integer.parseInt(jianju1)));
        GangJinGJInfo.getInstance().setNYShejiGap((short) (jianju2.equals("") ? 0 : Integer.parseInt(jianju2)));
        // The raw test bytes are replaced by the presenter's list only when the application flag
        // is set. Otherwise the bytes already on the shared instance are kept.
        if (Base_Application.getInstance().isCanGJChangData) {
            GangJinGJInfo.getInstance().setBTestData(mPresenter.getTestListData());
        }
        // Persists the whole shared instance, shows a toast and closes the screen.
        DaoUtils.getSingleTon().updateGjGouJian(GangJinGJInfo.getInstance());
        showToast("保存成功");
        back();
    }

    /**
     * 上传
     */
    private void upLoad() {
        // A second tap while the dialog is visible does nothing.
        if (mDlg_UploadPrgress != null && mDlg_UploadPrgress.isShowing()) {
            return;
        }
        List<GangJinGJInfo> listGJ = new ArrayList<>();
        // The current record is marked selected and passed as a one-element list.
        GangJinGJInfo.getInstance().setBSelect(true);
        listGJ.add(GangJinGJInfo.getInstance());
        mDlg_UploadPrgress = new Dlg_GJUpLoadPrgress(this, listGJ, 1);
        mDlg_UploadPrgress.setOnCloseListener(new Dlg_GJUpLoadPrgress.OnCloseHTUploadDlgListener() {
            @Override
            public void onClick(boolean confirm) {
                if (confirm) {
                    showToast("上传成功");
                }
            }
        });
        // Touches outside the dialog cannot dismiss it. Its close listener reports success with a
        // toast.
        mDlg_UploadPrgress.setCanceledOnTouchOutside(false);
        mDlg_UploadPrgress.show();
    }

    @OnClick({R.id.ll_GJinGjBack, R.id.tv_GJinGjInfoGJIMore, R.id.tv_GJinGjInfoJCCMore, R.id.tv_GJinGjInfoSave, R.id.tv_GJinGjInfodel, R.id.tv_GJinGjTestData,R.id.tv_GJinGjInfoUpLoad
            ,R.id.iv_infoMoreCheckDate,R.id.tv_infoMoreCheckDate,R.id.iv_infoMoreLocation})
    public void onClick(View view) {
        // The date text and its button both open the picker. The location button starts
        // Act_DingWei with the extra "type" set to 200.
        switch (view.getId()) {
            case R.id.ll_GJinGjBack:
                back();
                break;
            case R.id.tv_GJinGjInfoGJIMore:
                showGJMore();
                break;
            case R.id.tv_GJinGjInfoJCCMore:
                showTestPara();
                break;
            case R.id.tv_GJinGjInfoSave:
                save();
                break;
            case R.id.tv_GJinGjInfodel:
                delete();
                break;
            case R.id.tv_GJinGjTestData:
                showTestData();
                break;
            case R.id.tv_GJinGjInfoUpLoad:
                upLoad();
                break;
            case R.id.tv_infoMoreCheckDate:
            case R.id.iv_infoMoreCheckDate:
                showDataPicker();
                break;
            case R.id.iv_infoMoreLocation:
                Intent locationIntent = new Intent(this, Act_DingWei.class);
                locationIntent.putExtra("type", 200);
                startActivity(locationIntent);
                break;
        }

    }

    public void  showDataPicker( ) {
        // Today's date is formatted by dateFormat3 and split on dashes. The parts are read as
        // year, month and day, and the month is lowered by one because DatePickerDialog counts
        // months from 0.
        String[] split = Util_DateFormat.getInstance().dateFormat3(new Date()).split("-");
        DatePickerDialog m_DatePickerDialog = new DatePickerDialog(Act_HuiTan_GJInfo.this,mDateSetListener,Integer.valueOf(split[0]) , Integer.valueOf(split[1])-1, Integer.valueOf(split[2]));
        // Not cancelable, so the dialog closes only through its buttons.
        m_DatePickerDialog.setCancelable(false);
        m_DatePickerDialog.show();
    }

    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // Year, month and day are read from the picker view. getMonth is zero-based, hence the
            // +1 in each branch below.
            String years = String.valueOf(view.getYear());
            int months = view.getMonth();
            int day = view.getDayOfMonth();
            String strData = "";
            // Month and day are padded to two digits. Month index 2 with day 5 gives -03-05, and
            // month index 10 with day 15 gives -11-15.
            if ((months+1) / 10 == 0) {
                if (day / 10 == 0) {
                    strData = years + "-0" + (months + 1) + "-0" + day;
                } else {
                    strData = years + "-0" + (months + 1) + "" + "-" + (day);
                }
            } else {
                if (day / 10 == 0) {
                    strData = years + "-" + (months + 1) + "" + "-0" + (day);
                } else {
                    strData = years + "-" + (months + 1) + "" + "-" + (day);
                }
            }
            // Gives the same dash-separated form that initGJInfoView shows, which save joins with
            // the stored time.
            tv_infoMoreCheckDate.setText(strData);
        }
    };
}
