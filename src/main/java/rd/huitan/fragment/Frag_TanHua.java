/*
 * A Fragment that shows a list of rows, each holding three float readings in fArrData plus an
 * average in fTanHuaAvg, and lets the user fill the selected reading by tapping value buttons.
 * When the fragment becomes visible, onHiddenChanged reloads the list from the
 * Bean_HuiTanTanHuaInfo singleton, hands it to the adapter and selects row 0. Taps on value, null
 * and clear buttons edit that shared list in place, recompute the average through Math_RDCalculate
 * and move the adapter's selection. Save copies the singleton's byte array into GangJinGJInfo,
 * asks the host activity to hide the fragment and, unless isDandian is set, writes the record
 * through DaoUtils.
 */
package rd.huitan.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import rd.common.base.Base_Fragment;
import rd.common.base.Base_Presenter;
import rd.common.db.DaoUtils;
import rd.huitan.R;
import rd.huitan.activity.Act_DanDian;
import rd.huitan.activity.Act_HuiTanInfo;
import rd.huitan.adapter.Adt_Act_HuiTan_TanHua;
import rd.huitan.bean.Bean_HuiTanTanHuaInfo;
import rd.huitan.bean.GangJinGJInfo;
import rd.huitan.utils.Math_RDCalculate;

public class Frag_TanHua extends Base_Fragment {
    @BindView(R.id.lv_TanHuaVal)
    ListView m_lv_TanHuaVal;

    @BindView(R.id.iv_GJinGjBack)
    ImageView iv_GJinGjBack;
    @BindView(R.id.tv_GJinGjInfoSave)
    TextView tv_GJinGjInfoSave;

    private Adt_Act_HuiTan_TanHua m_Adt_Act_HT_TanHua;
    /**
     * Shared with the adapter and replaced on each show; clear and value entry mutate its elements
     * rather than replacing the list.
     */
    private List<Bean_HuiTanTanHuaInfo> m_THDataList;
    @BindView(R.id.tanHua_100)
    Button m_tanHua_100;
    @BindView(R.id.tanHua_125)
    Button m_tanHua_125;
    @BindView(R.id.tanHua_150)
    Button m_tanHua_150;
    @BindView(R.id.tanHua_175)
    Button m_tanHua_175;
    @BindView(R.id.tanHua_200)
    Button m_tanHua_200;
    @BindView(R.id.tanHua_225)
    Button m_tanHua_225;
    @BindView(R.id.tanHua_250)
    Button m_tanHua_250;
    @BindView(R.id.tanHua_275)
    Button m_tanHua_275;
    @BindView(R.id.tanHua_300)
    Button m_tanHua_300;
    @BindView(R.id.tanHua_325)
    Button m_tanHua_325;
    @BindView(R.id.tanHua_350)
    Button m_tanHua_350;
    @BindView(R.id.tanHua_375)
    Button m_tanHua_375;
    @BindView(R.id.tanHua_400)
    Button m_tanHua_400;
    @BindView(R.id.tanHua_425)
    Button m_tanHua_425;
    @BindView(R.id.tanHua_450)
    Button m_tanHua_450;
    @BindView(R.id.tanHua_475)
    Button m_tanHua_475;
    @BindView(R.id.tanHua_500)
    Button m_tanHua_500;
    @BindView(R.id.tanHua_525)
    Button m_tanHua_525;
    @BindView(R.id.tanHua_550)
    Button m_tanHua_550;
    @BindView(R.id.tanHua_575)
    Button m_tanHua_575;
    @BindView(R.id.tanHua_600)
    Button m_tanHua_600;
    @BindView(R.id.tanHua_625)
    Button m_tanHua_625;
    @BindView(R.id.tanHua_650)
    Button m_tanHua_650;
    @BindView(R.id.tanHua_675)
    Button m_tanHua_675;
    @BindView(R.id.tanHua_700)
    Button m_tanHua_700;
    @BindView(R.id.tanHua_725)
    Button m_tanHua_725;
    @BindView(R.id.tanHua_750)
    Button m_tanHua_750;
    @BindView(R.id.tanHua_775)
    Button m_tanHua_775;
    @BindView(R.id.tanHua_800)
    Button m_tanHua_800;
    @BindView(R.id.tanHua_clear)
    Button m_tanHua_clear;
    @BindView(R.id.tanHua_null)
    Button m_tanHua_null;

    /**
     * Only read when the adapter is constructed in onActivityCreated, so setM_nQuXian must be
     * called before that for the value to reach the adapter.
     */
    private int m_nQuXian;

    private Button m_tanHua_000;
    private Button m_tanHua_025;
    private Button m_tanHua_050;
    private Button m_tanHua_075;
    /**
     * These eight buttons are looked up by findViewById in initView on every resume rather than
     * bound by annotation; they still reach onClick through the id list there.
     */
    private Button m_tanHua_825;
    private Button m_tanHua_850;
    private Button m_tanHua_875;
    private Button m_tanHua_900;
    private Button m_tanHua_925;
    private Button m_tanHua_950;
    private Button m_tanHua_975;
    private Button m_tanHua_1000;
    /**
     * When true, save still updates GangJinGJInfo and notifies the host but skips the database
     * update or insert.
     */
    private boolean isDandian;

    public void setDandian(boolean dandian) {
        isDandian = dandian;
    }

    @Override
    protected Base_Presenter createPresenter() {
        return new Base_Presenter();
    }

    public void setM_nQuXian(int nQuXian) {
        m_nQuXian = nQuXian;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.act_huitan_tanhua4, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter receives whatever list initData last loaded, which is null until
        // onHiddenChanged(false) has run at least once.
        m_Adt_Act_HT_TanHua = new Adt_Act_HuiTan_TanHua(getContext(), m_THDataList, m_nQuXian);
        m_lv_TanHuaVal.setAdapter(m_Adt_Act_HT_TanHua);
        m_Adt_Act_HT_TanHua.setSelect(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition to visible reloads data; hiding leaves the list and adapter
        // untouched.
        if (!hidden) {
            initData();
            m_Adt_Act_HT_TanHua.setData(m_THDataList);
            m_Adt_Act_HT_TanHua.setSelect(0);
        }
    }

    private void initData() {
        Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData();
        // The list is read after the parse call on the same singleton, so it reflects that parse.
        m_THDataList = Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList();
    }

    private void initView() {
        m_tanHua_825 = (Button) findViewById(R.id.tanHua_825);
        m_tanHua_850 = (Button) findViewById(R.id.tanHua_850);
        m_tanHua_875 = (Button) findViewById(R.id.tanHua_875);
        m_tanHua_900 = (Button) findViewById(R.id.tanHua_900);
        m_tanHua_925 = (Button) findViewById(R.id.tanHua_925);
        m_tanHua_950 = (Button) findViewById(R.id.tanHua_950);
        m_tanHua_975 = (Button) findViewById(R.id.tanHua_975);
        m_tanHua_1000 = (Button) findViewById(R.id.tanHua_1000);
    }

    private void save() {
        Log.d("Math_RDCalculate", "setFTanHuaAvg" + GangJinGJInfo.getInstance().getFTanHuaAvg());
        // The byte array is stored before the host is told to hide and before the database write,
        // so both see the new readings.
        GangJinGJInfo.getInstance().setBArrTanHuaData(Bean_HuiTanTanHuaInfo.getInstance().getTanHuaByteArr());
        // Only these two host activities hide the fragment and recompute the strengths from the
        // new depths before the write below; any other host leaves it visible.
        if (getActivity() instanceof Act_HuiTanInfo)
            ((Act_HuiTanInfo) getActivity()).hideTanhuaFrag();
        else if (getActivity() instanceof Act_DanDian)
            ((Act_DanDian) getActivity()).hideTanhuaFrag();
        if (!isDandian) {
            // A positive id means a matching record exists and is updated in place; otherwise a
            // new row is inserted and its returned id is stored back with setLGjId, so a second
            // save of the same record takes the update branch.
            Long lGJId = DaoUtils.getSingleTon().queryHTSameGJId(GangJinGJInfo.getInstance());
            Log.d("Math_RDCalculate", "lGJId: " + lGJId);
            if (lGJId > 0) {
                DaoUtils.getSingleTon().updateHTGjInfo(GangJinGJInfo.getInstance());
            } else {
                GangJinGJInfo.getInstance().setLGjId(DaoUtils.getSingleTon().InsertHTGjInfo(GangJinGJInfo.getInstance()));
            }
        }
    }

    @OnClick({R.id.iv_GJinGjBack, R.id.tanHua_clear, R.id.tanHua_null, R.id.tv_GJinGjInfoSave,
            R.id.tanHua_000,
            R.id.tanHua_025,
            R.id.tanHua_050,
            R.id.tanHua_075,
            R.id.tanHua_100,
            R.id.tanHua_325,
            R.id.tanHua_350,
            R.id.tanHua_375,
            R.id.tanHua_400,
            R.id.tanHua_425,
            R.id.tanHua_450,
            R.id.tanHua_475,
            R.id.tanHua_500,
            R.id.tanHua_525,
            R.id.tanHua_550,
            R.id.tanHua_575,
            R.id.tanHua_600,
            R.id.tanHua_625,
            R.id.tanHua_650,
            R.id.tanHua_675,
            R.id.tanHua_700,
            R.id.tanHua_725,
            R.id.tanHua_750,
            R.id.tanHua_775,
            R.id.tanHua_800,
            R.id.tanHua_825,
            R.id.tanHua_850,
            R.id.tanHua_875,
            R.id.tanHua_900,
            R.id.tanHua_925,
            R.id.tanHua_950,
            R.id.tanHua_975,
            R.id.tanHua_1000,
            R.id.tanHua_150,
            R.id.tanHua_175,
            R.id.tanHua_200,
            R.id.tanHua_225,
            R.id.tanHua_250,
            R.id.tanHua_275,
            R.id.tanHua_300,
            R.id.tanHua_125 })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_GJinGjBack:
                // Back is delegated to the host; under any other host activity the tap does
                // nothing.
                if (getActivity() instanceof Act_HuiTanInfo)
                    ((Act_HuiTanInfo) getActivity()).backToAct();
                else if (getActivity() instanceof Act_DanDian)
                    ((Act_DanDian) getActivity()).backToAct();
                break;
            case R.id.tanHua_clear:
                clearTanHuaValue();
                break;
            case R.id.tanHua_null:
                // -1 is the same empty marker clearTanHuaValue writes, and it goes through normal
                // entry, so the average is recomputed and the selection advances as for a real
                // value.
                setTanHuaValue("-1");
                break;
            case R.id.tv_GJinGjInfoSave:
                save();
                break;
            default:
                // value buttons: the button text is the value
                setTanHuaValue(v);
                break;
        }
    }

    private void clearTanHuaValue() {
        // Before the list is first loaded, clearing is silently ignored.
        if (m_Adt_Act_HT_TanHua == null || m_THDataList == null)
            return;
        for (int i = 0; i < m_THDataList.size(); i++) {
            // Every row's three readings and its average are set to -1; the adapter's selected row
            // and reading are left unchanged.
            m_THDataList.get(i).fArrData[0] = -1;
            m_THDataList.get(i).fArrData[1] = -1;
            m_THDataList.get(i).fArrData[2] = -1;
            m_THDataList.get(i).fTanHuaAvg = -1;
        }
        m_Adt_Act_HT_TanHua.notifyDataSetChanged();
    }

    private void setTanHuaValue(Object object) {
        String strTanHuaValue = "";
        // Any argument other than a String or Button leaves the text empty and returns at the
        // check below.
        if (object instanceof String) {
            strTanHuaValue = (String) object;
        } else if (object instanceof Button) {
            strTanHuaValue = ((Button) object).getText().toString().trim();
        }

        // Buttons labelled "--" are placeholders and do nothing; any other label must parse as a
        // float.
        if (strTanHuaValue == null || strTanHuaValue.length() == 0 || strTanHuaValue.equals("--"))
            return;
        if (m_Adt_Act_HT_TanHua == null)
            return;

        float fTanHuaValue = Float.valueOf(strTanHuaValue);
        int nSelectPos = m_Adt_Act_HT_TanHua.getnSelectPos();
        // The adapter holds the cursor: a row position plus a reading index of 0 to 2, or 3
        // meaning all three readings at once.
        int nTanHuaIndex = m_Adt_Act_HT_TanHua.getnTanHuaIndex();

        // Guards against a selection left past the end after the list was replaced with a shorter
        // one.
        if (m_THDataList == null || nSelectPos >= m_THDataList.size())
            return;
        // index 3 writes the value to all three readings
        if (nTanHuaIndex == 3) {
            m_THDataList.get(nSelectPos).fArrData[0] = fTanHuaValue;
            m_THDataList.get(nSelectPos).fArrData[1] = fTanHuaValue;
            m_THDataList.get(nSelectPos).fArrData[2] = fTanHuaValue;
            // The average is always recomputed from the whole array, so it tracks every edit
            // including -1 entries.
            m_THDataList.get(nSelectPos).fTanHuaAvg = Math_RDCalculate.getInstance().cequTanHuaAvg(m_THDataList.get(nSelectPos).fArrData);
        } else {
            m_THDataList.get(nSelectPos).fArrData[nTanHuaIndex] = fTanHuaValue;
            m_THDataList.get(nSelectPos).fTanHuaAvg = Math_RDCalculate.getInstance().cequTanHuaAvg(m_THDataList.get(nSelectPos).fArrData);
        }
        // advance the selection to the next reading or row
        if (nSelectPos < m_Adt_Act_HT_TanHua.getCount() - 1) {
            if (nTanHuaIndex == 3) {
                m_Adt_Act_HT_TanHua.setnTanHuaIndex(nSelectPos + 1, 3);
            } else if (nTanHuaIndex == 2) {
                m_Adt_Act_HT_TanHua.setnTanHuaIndex(nSelectPos + 1, 0);
            } else {
                m_Adt_Act_HT_TanHua.setnTanHuaIndex(nSelectPos, nTanHuaIndex + 1);
            }
        } else {
            if (nTanHuaIndex == 3) {
                m_Adt_Act_HT_TanHua.setnTanHuaIndex(nSelectPos, 3);
            } else {
                // On the last row index 0 goes to 1 and 1 goes to 2, but 2 stays at 2, so further
                // taps keep overwriting the final reading instead of running past the array.
                m_Adt_Act_HT_TanHua.setnTanHuaIndex(nSelectPos, Math.min(nTanHuaIndex + 1, 2));
            }
        }
    }
}
