/*
 * Screen where the user turns photo watermark items on or off, backed by boolean preferences.
 * onCreate loads five stored flags (the master flag plus GJGouJianNum, GJAdress, GJJingWeiDu and
 * GJDate), binds the rows of the GJ sub-layout, and paints each switch and label colour from those
 * flags. A row click changes only the in-memory flag and then recomputes the master flag in
 * changeShuiYinView. Nothing is stored until back() runs save() and finishes. Both title-bar back
 * controls and the hardware back key reach back().
 */
package rd.common.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import rd.R;
import rd.common.ZView.ZView_Act_Title1;
import rd.common.base.Base_Activity;
import rd.common.presenter.Per_Act_Picture_Set;
import rd.common.utils.Util_Sp;

public class Act_PictureSet extends Base_Activity<Act_PictureSet, Per_Act_Picture_Set> implements View.OnClickListener {

    @BindView(R.id.zview_Act_Title)
    ZView_Act_Title1 m_zview_Act_Title;

    @BindView(R.id.ll_ShuiYin)
    LinearLayout ll_ShuiYin;
    @BindView(R.id.tv_ShuiYin)
    TextView tv_ShuiYin;
    @BindView(R.id.sw_ShuiYin)
    Switch m_sw_ShuiYin;

    @BindView(R.id.ll_ShuiYin_Set_HT)
    LinearLayout m_ll_ShuiYin_Set_HT;
    @BindView(R.id.ll_ShuiYin_Set_GJ)
    LinearLayout m_ll_ShuiYin_Set_GJ;
    @BindView(R.id.ll_ShuiYin_Set_LB)
    LinearLayout m_ll_ShuiYin_Set_LB;


    @Override
    protected int getLayoutId() {
        return R.layout.act_picture_set;
    }

    @Override
    protected Per_Act_Picture_Set createPresenter() {
        return new Per_Act_Picture_Set();
    }

    /**
     * In-memory state that the switches mirror. mbWeiTuoNumber, mbProJName, mbZhouXianNum and
     * mbTuiDingQD are never loaded or saved. They change only through row clicks and the master
     * toggle.
     */
    private boolean mbShuiYin = false;
    private boolean mbWeiTuoNumber = false;
    private boolean mbProJName = false;
    private boolean mbGJNum = false;
    private boolean mbZhouXianNum = false;
    private boolean mbTuiDingQD = false;
    private boolean mbAdress = false;
    private boolean mbJingWeiDu = false;
    private boolean mbDate = false;

    /**
     * The order matters. initData must fill the flags before initView and setGJView read them, and
     * initView (through initGJView) must assign the row fields before setGJView dereferences them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        initData();
        initView();
        setGJView();
    }

    /**
     * Each key defaults to true when it is absent, so on a first visit the watermark and every
     * item show as on.
     */
    private void initData() {
        mbShuiYin = Util_Sp.getSpBoolean("GJShuiYin", true);
        mbGJNum = Util_Sp.getSpBoolean("GJGouJianNum", true);
        mbAdress = Util_Sp.getSpBoolean("GJAdress", true);
        mbJingWeiDu = Util_Sp.getSpBoolean("GJJingWeiDu", true);
        mbDate = Util_Sp.getSpBoolean("GJDate", true);
    }

    /**
     * The master row, not the switch, gets the click listener. onClick derives the new value from
     * the switch's current state.
     */
    private void initView() {
        ll_ShuiYin.setOnClickListener(this);
        m_sw_ShuiYin.setChecked(mbShuiYin);
        // Only the GJ watermark layout is used on this screen
        initGJView();
    }

    /**
     * Row views looked up by hand from whichever sub-layout gets initialised. With only initGJView
     * called, the ProJName, ZhouXianNum, WeiTuoNumber and TuiDingQD fields stay null.
     */
    LinearLayout ll_ProJName;
    TextView tv_ProJName;
    Switch m_sw_ProJName;
    LinearLayout ll_GJNum;
    TextView tv_GJNum;
    Switch m_sw_GJNum;
    LinearLayout ll_ZhouXianNum;
    TextView tv_ZhouXianNum;
    Switch m_sw_ZhouXianNum;
    LinearLayout ll_Adress;
    TextView tv_Adress;
    Switch m_sw_Adress;
    LinearLayout ll_JingWeiDu;
    TextView tv_JingWeiDu;
    Switch m_sw_JingWeiDu;
    LinearLayout ll_Date;
    TextView tv_Date;
    Switch m_sw_Date;
    LinearLayout ll_WeiTuoNumber;
    TextView tv_WeiTuoNumber;
    Switch m_sw_WeiTuoNumber;
    LinearLayout ll_TuiDingQD;
    TextView tv_TuiDingQD;
    Switch m_sw_TuiDingQD;

    /**
     * Shows the LB container and binds six rows from inside it. It overwrites any row fields that
     * are shared with the other containers and leaves WeiTuoNumber and TuiDingQD untouched.
     */
    private void initLBView() {
        m_ll_ShuiYin_Set_LB.setVisibility(View.VISIBLE);

        ll_ProJName = m_ll_ShuiYin_Set_LB.findViewById(R.id.ll_ProJName);
        ll_ProJName.setOnClickListener(this);
        tv_ProJName = m_ll_ShuiYin_Set_LB.findViewById(R.id.tv_ProJName);
        m_sw_ProJName = m_ll_ShuiYin_Set_LB.findViewById(R.id.sw_ProJName);
        ll_GJNum = m_ll_ShuiYin_Set_LB.findViewById(R.id.ll_GJNum);
        ll_GJNum.setOnClickListener(this);
        tv_GJNum = m_ll_ShuiYin_Set_LB.findViewById(R.id.tv_GJNum);
        m_sw_GJNum = m_ll_ShuiYin_Set_LB.findViewById(R.id.sw_GJNum);
        ll_ZhouXianNum = m_ll_ShuiYin_Set_LB.findViewById(R.id.ll_ZhouXianNum);
        ll_ZhouXianNum.setOnClickListener(this);
        tv_ZhouXianNum = m_ll_ShuiYin_Set_LB.findViewById(R.id.tv_ZhouXianNum);
        m_sw_ZhouXianNum = m_ll_ShuiYin_Set_LB.findViewById(R.id.sw_ZhouXianNum);
        ll_Adress = m_ll_ShuiYin_Set_LB.findViewById(R.id.ll_Adress);
        ll_Adress.setOnClickListener(this);
        tv_Adress = m_ll_ShuiYin_Set_LB.findViewById(R.id.tv_Adress);
        m_sw_Adress = m_ll_ShuiYin_Set_LB.findViewById(R.id.sw_Adress);
        ll_JingWeiDu = m_ll_ShuiYin_Set_LB.findViewById(R.id.ll_JingWeiDu);
        ll_JingWeiDu.setOnClickListener(this);
        tv_JingWeiDu = m_ll_ShuiYin_Set_LB.findViewById(R.id.tv_JingWeiDu);
        m_sw_JingWeiDu = m_ll_ShuiYin_Set_LB.findViewById(R.id.sw_JingWeiDu);
        ll_Date = m_ll_ShuiYin_Set_LB.findViewById(R.id.ll_Date);
        ll_Date.setOnClickListener(this);
        tv_Date = m_ll_ShuiYin_Set_LB.findViewById(R.id.tv_Date);
        m_sw_Date = m_ll_ShuiYin_Set_LB.findViewById(R.id.sw_Date);
    }

    /**
     * Each lookup is scoped to the GJ container, so the three containers can reuse the same row
     * ids without clashing. This method binds four rows: GJNum, Adress, JingWeiDu and Date.
     */
    private void initGJView() {
        m_ll_ShuiYin_Set_GJ.setVisibility(View.VISIBLE);

        ll_GJNum = m_ll_ShuiYin_Set_GJ.findViewById(R.id.ll_GJNum);
        ll_GJNum.setOnClickListener(this);
        tv_GJNum = m_ll_ShuiYin_Set_GJ.findViewById(R.id.tv_GJNum);
        m_sw_GJNum = m_ll_ShuiYin_Set_GJ.findViewById(R.id.sw_GJNum);
        ll_Adress = m_ll_ShuiYin_Set_GJ.findViewById(R.id.ll_Adress);
        ll_Adress.setOnClickListener(this);
        tv_Adress = m_ll_ShuiYin_Set_GJ.findViewById(R.id.tv_Adress);
        m_sw_Adress = m_ll_ShuiYin_Set_GJ.findViewById(R.id.sw_Adress);
        ll_JingWeiDu = m_ll_ShuiYin_Set_GJ.findViewById(R.id.ll_JingWeiDu);
        ll_JingWeiDu.setOnClickListener(this);
        tv_JingWeiDu = m_ll_ShuiYin_Set_GJ.findViewById(R.id.tv_JingWeiDu);
        m_sw_JingWeiDu = m_ll_ShuiYin_Set_GJ.findViewById(R.id.sw_JingWeiDu);
        ll_Date = m_ll_ShuiYin_Set_GJ.findViewById(R.id.ll_Date);
        ll_Date.setOnClickListener(this);
        tv_Date = m_ll_ShuiYin_Set_GJ.findViewById(R.id.tv_Date);
        m_sw_Date = m_ll_ShuiYin_Set_GJ.findViewById(R.id.sw_Date);
    }

    /**
     * Binds all eight rows from the HT container. Because the three init methods write the same
     * fields, whichever one runs last decides which views the fields and the onClick cases refer
     * to.
     */
    private void initHTView() {
        m_ll_ShuiYin_Set_HT.setVisibility(View.VISIBLE);

        ll_WeiTuoNumber = m_ll_ShuiYin_Set_HT.findViewById(R.id.ll_WeiTuoNumber);
        ll_WeiTuoNumber.setOnClickListener(this);
        tv_WeiTuoNumber = m_ll_ShuiYin_Set_HT.findViewById(R.id.tv_WeiTuoNumber);
        m_sw_WeiTuoNumber = m_ll_ShuiYin_Set_HT.findViewById(R.id.sw_WeiTuoNumber);
        ll_ProJName = m_ll_ShuiYin_Set_HT.findViewById(R.id.ll_ProJName);
        ll_ProJName.setOnClickListener(this);
        tv_ProJName = m_ll_ShuiYin_Set_HT.findViewById(R.id.tv_ProJName);
        m_sw_ProJName = m_ll_ShuiYin_Set_HT.findViewById(R.id.sw_ProJName);
        ll_GJNum = m_ll_ShuiYin_Set_HT.findViewById(R.id.ll_GJNum);
        ll_GJNum.setOnClickListener(this);
        tv_GJNum = m_ll_ShuiYin_Set_HT.findViewById(R.id.tv_GJNum);
        m_sw_GJNum = m_ll_ShuiYin_Set_HT.findViewById(R.id.sw_GJNum);
        ll_TuiDingQD = m_ll_ShuiYin_Set_HT.findViewById(R.id.ll_TuiDingQD);
        ll_TuiDingQD.setOnClickListener(this);
        tv_TuiDingQD = m_ll_ShuiYin_Set_HT.findViewById(R.id.tv_TuiDingQD);
        m_sw_TuiDingQD = m_ll_ShuiYin_Set_HT.findViewById(R.id.sw_TuiDingQD);
        ll_Adress = m_ll_ShuiYin_Set_HT.findViewById(R.id.ll_Adress);
        ll_Adress.setOnClickListener(this);
        tv_Adress = m_ll_ShuiYin_Set_HT.findViewById(R.id.tv_Adress);
        m_sw_Adress = m_ll_ShuiYin_Set_HT.findViewById(R.id.sw_Adress);
        ll_JingWeiDu = m_ll_ShuiYin_Set_HT.findViewById(R.id.ll_JingWeiDu);
        ll_JingWeiDu.setOnClickListener(this);
        tv_JingWeiDu = m_ll_ShuiYin_Set_HT.findViewById(R.id.tv_JingWeiDu);
        m_sw_JingWeiDu = m_ll_ShuiYin_Set_HT.findViewById(R.id.sw_JingWeiDu);
        ll_Date = m_ll_ShuiYin_Set_HT.findViewById(R.id.ll_Date);
        ll_Date.setOnClickListener(this);
        tv_Date = m_ll_ShuiYin_Set_HT.findViewById(R.id.tv_Date);
        m_sw_Date = m_ll_ShuiYin_Set_HT.findViewById(R.id.sw_Date);
    }

    /**
     * Repaints the master switch and the four GJ rows from the flags. An enabled item gets a
     * color_333333 label and a disabled one gets color_999999. Rows outside the GJ set are not
     * repainted here, and the master row's label keeps its colour.
     */
    private void setGJView() {
        m_sw_ShuiYin.setChecked(mbShuiYin);
        m_sw_GJNum.setChecked(mbGJNum);
        tv_GJNum.setTextColor(mbGJNum ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
        m_sw_Adress.setChecked(mbAdress);
        tv_Adress.setTextColor(mbAdress ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
        m_sw_JingWeiDu.setChecked(mbJingWeiDu);
        tv_JingWeiDu.setTextColor(mbJingWeiDu ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
        m_sw_Date.setChecked(mbDate);
        tv_Date.setTextColor(mbDate ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
    }

    /**
     * Both the back button and the back text route to back(), so leaving through the title bar
     * always saves first.
     */
    private void initTitle() {
        m_zview_Act_Title.setTitle("照片设置");
        m_zview_Act_Title.setBackVisible(true);
        m_zview_Act_Title.setTvText("返回");
        m_zview_Act_Title.setFunctionVisible(false, 0, "设置", 0, 0);
        m_zview_Act_Title.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        m_zview_Act_Title.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    /**
     * Writes the five flags under the same keys initData reads, so the next visit starts from
     * these values.
     */
    private void save() {
        Util_Sp.putBooleanToSp("GJShuiYin", mbShuiYin);
        Util_Sp.putBooleanToSp("GJGouJianNum", mbGJNum);
        Util_Sp.putBooleanToSp("GJAdress", mbAdress);
        Util_Sp.putBooleanToSp("GJJingWeiDu", mbJingWeiDu);
        Util_Sp.putBooleanToSp("GJDate", mbDate);
    }

    public void back() {
        save();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            back();

        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_ShuiYin:
                // The master watermark switch turns every item on or off
                mbShuiYin = !m_sw_ShuiYin.isChecked();
                mbWeiTuoNumber = mbShuiYin;
                mbProJName = mbShuiYin;
                mbGJNum = mbShuiYin;
                mbZhouXianNum = mbShuiYin;
                mbTuiDingQD = mbShuiYin;
                mbAdress = mbShuiYin;
                mbJingWeiDu = mbShuiYin;
                mbDate = mbShuiYin;
                setGJView();
                break;
            // The WeiTuoNumber, ProJName, ZhouXianNum and TuiDingQD cases only fire if an init
            // method attached listeners to those rows. Their switches are never set to checked
            // here, because setGJView does not touch them.
            case R.id.ll_WeiTuoNumber:
                mbWeiTuoNumber = !m_sw_WeiTuoNumber.isChecked();
                tv_WeiTuoNumber.setTextColor(mbWeiTuoNumber ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
                changeShuiYinView(mbWeiTuoNumber);
                break;
            case R.id.ll_ProJName:
                mbProJName = !m_sw_ProJName.isChecked();
                tv_ProJName.setTextColor(mbProJName ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
                changeShuiYinView(mbProJName);
                break;
            case R.id.ll_GJNum:
                mbGJNum = !m_sw_GJNum.isChecked();
                tv_GJNum.setTextColor(mbGJNum ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
                changeShuiYinView(mbGJNum);
                break;
            case R.id.ll_ZhouXianNum:
                mbZhouXianNum = !m_sw_ZhouXianNum.isChecked();
                tv_ZhouXianNum.setTextColor(mbZhouXianNum ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
                changeShuiYinView(mbZhouXianNum);
                break;
            case R.id.ll_TuiDingQD:
                mbTuiDingQD = !m_sw_TuiDingQD.isChecked();
                tv_TuiDingQD.setTextColor(mbTuiDingQD ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
                changeShuiYinView(mbTuiDingQD);
                break;
            case R.id.ll_Adress:
                mbAdress = !m_sw_Adress.isChecked();
                tv_Adress.setTextColor(mbAdress ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
                changeShuiYinView(mbAdress);
                break;
            case R.id.ll_JingWeiDu:
                mbJingWeiDu = !m_sw_JingWeiDu.isChecked();
                tv_JingWeiDu.setTextColor(mbJingWeiDu ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
                changeShuiYinView(mbJingWeiDu);
                break;
            case R.id.ll_Date:
                mbDate = !m_sw_Date.isChecked();
                tv_Date.setTextColor(mbDate ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
                changeShuiYinView(mbDate);
                break;
            default:
                break;
        }
    }

    /**
     * Example: the four GJ items are all off and the user taps Date. mbDate becomes true, isSelect
     * is true, and the master turns on. Tapping Date again makes isSelect false and isAllClose
     * true, so the master turns off. Turning one item off while another stays on leaves the master
     * unchanged.
     */
    private void changeShuiYinView(boolean isSelect) {
        if (isSelect) {
            mbShuiYin = true;
        }
        if (isAllClose()) {
            mbShuiYin = false;
        }
        setGJView();
    }

    /**
     * Only the four GJ flags count. An item such as mbProJName being on does not keep the master
     * flag on.
     */
    private boolean isAllClose() {
        return !mbGJNum && !mbAdress && !mbJingWeiDu && !mbDate;
    }
}
