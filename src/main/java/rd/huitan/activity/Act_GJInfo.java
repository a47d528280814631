/*
 * Shows and edits one component record held in the shared GangJinGJInfo instance. onCreate binds
 * the views and fills in the info fields. onResume refreshes the location text and recounts how
 * many measured thickness groups fall within the tolerance band, storing that count back on the
 * instance. Every bound click arrives at onClick, which opens a date picker, starts Act_DingWei to
 * pick a location, toggles a section, or saves or deletes the record through DaoUtils and then
 * finishes. The record's fields are read without null checks, so they are expected to be filled
 * before this activity starts.
 */
package rd.huitan.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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

import rd.common.activity.Act_DingWei;
import rd.common.base.Base_Activity;
import rd.common.base.Base_Application;
import rd.common.db.DaoUtils;
import rd.common.dialog.Dlg_Alert;
import rd.common.utils.Util_DateFormat;
import rd.common.utils.Utils_Data;
import rd.huitan.R;
import rd.huitan.bean.GangJinGJInfo;
import rd.huitan.presenter.Per_Act_GJGouJianInfo2;

public class Act_GJInfo extends Base_Activity<Act_GJInfo, Per_Act_GJGouJianInfo2> implements AdapterView.OnItemClickListener {

    /**
     * The bound fields are package-private rather than private so that Act_GJInfo$$ViewBinder can
     * assign and null them directly.
     */
    @BindView(R.id.ll_GJinGjBack)
    LinearLayout ll_GJinGjBack;
    @BindView(R.id.iv_GJinGjBack)
    ImageView iv_GJinGjBack;
    @BindView(R.id.tv_GJinGjBack)
    TextView tv_GJinGjBack;
    @BindView(R.id.nsv_GJinGjInfo)
    NestedScrollView nsv_GJinGjInfo;
    @BindView(R.id.ll_gigoujian_more)
    LinearLayout ll_gigoujian_more;

    @BindView(R.id.et_GJinGjInfoWTNum)
    EditText et_GJinGjInfoWTNum;
    @BindView(R.id.et_proName)
    EditText et_proName;
    @BindView(R.id.et_infoMoreProAddress)
    EditText et_infoMoreProAddress;
    @BindView(R.id.tv_infoMoreWTDate)
    TextView tv_infoMoreWTDate;
    @BindView(R.id.iv_infoMoreCheckDate)
    Button iv_infoMoreCheckDate;
    @BindView(R.id.tv_infoMoreLocation)
    TextView tv_infoMoreLocation;
    @BindView(R.id.iv_infoMoreLocation)
    Button iv_infoMoreLocation;
    @BindView(R.id.tv_infoMoreLocationJ)
    TextView tv_infoMoreLocationJ;
    @BindView(R.id.tv_infoMoreLocationW)
    TextView tv_infoMoreLocationW;
    @BindView(R.id.ll_gigoujianper_more)
    LinearLayout ll_gigoujianper_more;
    @BindView(R.id.et_gj_number)
    EditText et_gj_number;

    @BindView(R.id.et_gj_name)
    EditText et_gj_name;

    @BindView(R.id.tv_CeQuNum)
    TextView tv_CeQuNum;
    @BindView(R.id.sp_GJType)
    Spinner sp_GJType;

    @BindView(R.id.sp_SheiJiGJQD)
    Spinner sp_SheiJiGJQD;
    @BindView(R.id.sp_ceMian)
    Spinner sp_ceMian;

    @BindView(R.id.sp_quXian)
    Spinner sp_quXian;
    @BindView(R.id.tv_tanHuaAvg)
    TextView tv_tanHuaAvg;
    @BindView(R.id.bt_tanHuaAvg)
    Button bt_tanHuaAvg;
    @BindView(R.id.sp_benSong)
    Spinner sp_benSong;
    @BindView(R.id.et_louCeng)
    EditText et_louCeng;
    @BindView(R.id.sp_JiaoDu)
    Spinner sp_JiaoDu;
    @BindView(R.id.et_LvDing)
    EditText et_LvDing;
    @BindView(R.id.tv_JiaoZhu_Date)
    TextView tv_JiaoZhu_Date;
    @BindView(R.id.bt_JiaoZhu_Date)
    Button bt_JiaoZhu_Date;
    @BindView(R.id.tv_Test_Date)
    TextView tv_Test_Date;
    @BindView(R.id.bt_Test_Date)
    Button bt_Test_Date;
    @BindView(R.id.tv_DevNo)
    TextView tv_DevNo;
    /**
     * Holds the record's data type code, copied in initTestParaView.
     */
    private byte style;


    boolean mbShowGJMore = false; // 构件的详细内容是否显示
    boolean mbShowTestPara = false; // 测试参数的内容是否显示
    boolean mbShowTestData = true; // 测试数据的内容是否显示

    /**
     * Writes the chosen date into tv_infoMoreWTDate as year-month-day with zero-padded month and
     * day. save later reads that text back as the date part of the test time.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                // Kept on the listener instance and overwritten on every selection.
                String strData = "";

                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String years = String.valueOf(view.getYear());
                    int m1 = view.getMonth();
                    int d1 = view.getDayOfMonth();
                    // The DatePicker month is zero-based, so 1 is added before padding. (m+1)/10
                    // is 0 only for months 1 to 9, which get a leading 0. For example, month index
                    // 2 gives "03" and index 10 gives "11". The day is padded the same way, so day
                    // 5 becomes "05".
                    if ((view.getMonth() + 1) / 10 == 0) {
                        if (view.getDayOfMonth() / 10 == 0) {
                            strData = years + "-0" + (m1 + 1) + "-0" + d1;
                        } else {
                            strData = years + "-0" + (m1 + 1) + "-" + d1;
                        }
                    } else {
                        if (view.getDayOfMonth() / 10 == 0) {
                            strData = years + "-" + (m1 + 1) + "-0" + d1;
                        } else {
                            strData = years + "-" + (m1 + 1) + "-" + d1;
                        }
                    }
                    tv_infoMoreWTDate.setText(strData);
                }
            };

    /**
     * Base_Activity hook naming the layout that holds every id bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.act_gjgoujianinfo1;
    }

    /**
     * Base_Activity hook creating the presenter whose methods initData and save call through
     * mPresenter.
     */
    @Override
    protected Per_Act_GJGouJianInfo2 createPresenter() {
        return new Per_Act_GJGouJianInfo2();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initListener();
    }


    /**
     * Counts the measurement groups whose thickness lies in the band from sHoudu - deviationN to
     * sHoudu + deviationP, and stores the count with setNHeGeHouDuCnt. The packed byte array is
     * split into fixed-size groups according to the data type code. Trailing bytes that do not
     * fill a whole group are never counted. A null test-data array throws when its length is read.
     * Codes other than 16, 17, 19 and 22 leave the count at 0.
     */
    private void initData() {
        // The presenter's drawing setup runs before the count, on every call, because onResume
        // calls this method each time the activity returns.
        mPresenter.initDrawData();
        mPresenter.initZViewDraw();
        byte type = GangJinGJInfo.getInstance().getNDataType();
        byte[] mAllbData = GangJinGJInfo.getInstance().getBTestData();
        short[] msData = null;
        int onHouDu;
        byte deviationP = GangJinGJInfo.getInstance().getNDeviationP();
        // 偏差超出范围时使用默认值
        if (deviationP < 0 || deviationP > 10) {
            deviationP = Utils_Data.getGangJinNPData(true, GangJinGJInfo.getInstance().getNGJType());
        }
        byte deviationN = GangJinGJInfo.getInstance().getNDeviationN();
        if (deviationN < 0 || deviationN > 10) {
            deviationN = Utils_Data.getGangJinNPData(false, GangJinGJInfo.getInstance().getNGJType());
        }
        // Design thickness, the centre of the tolerance band. For example, with sHoudu 25,
        // deviationN 3 and deviationP 5, values 22 through 30 count.
        short sHoudu = GangJinGJInfo.getInstance().getNXShejiHouDu();
        short heGeNum = 0;
        ArrayList<short[]> mXListData = new ArrayList<>();
        // Code 16: the data comes in groups of four bytes, and the fourth byte, read as unsigned,
        // is the thickness that is tested.
        if (type == 16) {
            for (int i = 0; i < mAllbData.length; i++) {
                if (i % 4 == 0) {
                    msData = new short[4];
                }
                // The byte is stored sign-extended into a short, which is why every read below
                // masks with 0xFF. Masking turns a stored -56, for example, back into 200.
                msData[i % msData.length] = mAllbData[i];
                if (i % msData.length == msData.length - 1) {
                    int hd = (msData[3] & 0xFF);
                    if (hd >= sHoudu - deviationN && hd <= sHoudu + deviationP) {

                        heGeNum++;
                    }
                }
            }
        } else if (type == 17) {
            // Code 17: also groups of four. Whichever value the third byte has, the fourth byte is
            // tested against the same band.
            for (int i = 0; i < mAllbData.length; i++) {
                if (i % 4 == 0) {
                    msData = new short[4];
                }
                msData[i % msData.length] = mAllbData[i];
                if (i % msData.length == msData.length - 1) {
                    if (msData[2] == 1) {
                        int hd = (msData[3] & 0xFF);
                        if (hd >= sHoudu - deviationN && hd <= sHoudu + deviationP) {

                            heGeNum++;
                        }
                    } else {
                        int hd = (msData[3] & 0xFF);
                        if (hd >= sHoudu - deviationN && hd <= sHoudu + deviationP) {

                            heGeNum++;
                        }
                    }
                }
            }
        } else if (type == 19) {
            // Code 19: the data comes in pairs, and only the first byte of each pair is a
            // thickness.
            for (int i = 0; i < mAllbData.length; i++) {
                if (i % 2 == 0) {
                    msData = new short[2];
                }
                msData[i % msData.length] = mAllbData[i];
                if (i % msData.length == msData.length - 1) {
                    // "& 0xFF" restores the unsigned byte value; zero is never counted.
                    if ((msData[0] & 0xFF) > 0) {
                        if ((msData[0] & 0xFF) >= sHoudu - deviationN && (msData[0] & 0xFF) <= sHoudu + deviationP) {
                            heGeNum++;
                        }
                    }
                }
            }
        } else if (type == 22) {
            // Code 22: the data comes in triples, kept in mXListData. Each time three triples have
            // been collected, the average of their third bytes decides whether one more group
            // counts.
            for (int i = 0; i < mAllbData.length; i++) {
                if (i % 3 == 0) {
                    msData = new short[3];
                }
                msData[i % 3] = mAllbData[i];
                if (i % 3 == 2) {
                    mXListData.add(msData);
                    // 每三组数据取非零厚度的平均值
                    if (mXListData.size() % 3 == 0) {
                        onHouDu = 0;
                        int cnt = 0;
                        // The loop walks back over the three newest triples and skips zero
                        // thicknesses, so the average uses only the non-zero values. For example,
                        // 20, 0 and 25 give cnt 2 and a sum of 45.
                        for (int j = 1; j <= 3; j++) {
                            int jgjHd = mXListData.get(mXListData.size() - j)[2] & 0xFF;
                            if (jgjHd != 0) {
                                cnt++;
                                onHouDu += jgjHd;
                            }
                        }
                        // The sum is divided as a double and rounded, so 45 over 2 gives 22.5,
                        // which rounds to 23. When all three values are zero, cnt is 0, the
                        // division yields NaN, and Math.round returns 0.
                        onHouDu = (int) Math.round((onHouDu * 1.0 / cnt));
                        if (onHouDu >= sHoudu - deviationN && onHouDu <= sHoudu + deviationP) {

                            heGeNum++;
                        }
                    }
                }
            }
        }
        // Overwrites the count on the shared instance each time, rather than adding to it.
        GangJinGJInfo.getInstance().setNHeGeHouDuCnt(heGeNum);

    }

    /**
     * Fills the screen from the shared record once, during onCreate.
     */
    private void initView() {
        initGJInfoView();
        initTestParaView();
        initDataList();
    }

    private void initDataList() {
        byte nDataType = GangJinGJInfo.getInstance().getNDataType();
        switch (nDataType) {
            case 16:

                break;
            case 17:

                break;
            case 19:

                break;
            case 22:

                break;

        }
    }

    // 钢筋构件信息
    private void initGJInfoView() {
        // --------------------------------------------------------------------------------------------
        // -->钢筋构件信息
        et_gj_number.setText(GangJinGJInfo.getInstance().getStrGjNo());
        // String concatenation means a null component number is displayed as the text "null"
        // rather than throwing.
        tv_GJinGjBack.setText("" + GangJinGJInfo.getInstance().getStrGjNo());
        et_GJinGjInfoWTNum.setText(GangJinGJInfo.getInstance().getStrWeiTuoNO());
        int type = GangJinGJInfo.getInstance().getNGJType();

        // Keeps only the text before the first space and turns slashes into dashes, so a stored
        // date-and-time with slashes shows as a dashed date alone. save later reattaches the
        // time-of-day part.
        String time = GangJinGJInfo.getInstance().getStrTestTime();
        if (time.contains(" ")) {
            time = time.split(" ")[0];
        }
        time = time.replace("/", "-");
        tv_infoMoreWTDate.setText(time);

        int rebarSpec = GangJinGJInfo.getInstance().getNDeviationP();

        int height = GangJinGJInfo.getInstance().getNDeviationN();
        tv_infoMoreLocation.setText(GangJinGJInfo.getInstance().getStrAddr());
        tv_infoMoreLocationJ.setText("经度：" + GangJinGJInfo.getInstance().getDJingDu());
        tv_infoMoreLocationW.setText("纬度：" + GangJinGJInfo.getInstance().getDWeiDu());
    }

    // 测试参数
    private void initTestParaView() {
        // --------------------------------------------------------------------------------------------
        // -->测试参数
        String[] styles = getResources().getStringArray(R.array.gjGouJianPerStyle);

        // Narrows the data type code into the byte field style.
        style = GangJinGJInfo.getInstance().getNDataType();

        int cir1 = GangJinGJInfo.getInstance().getNZhiJing1();
        int cir2 = GangJinGJInfo.getInstance().getNZhiJing2();

        // --------------------------------------------------------------------------------------------
        // x y
        int xa = GangJinGJInfo.getInstance().getNXShejiGap();
        int ya = GangJinGJInfo.getInstance().getNYShejiGap();
    }


    /**
     * setCompoundDrawables draws nothing unless bounds are set, so the drawable is sized to 50 by
     * 50 pixels before being placed on the left.
     */
    private void resetRadioButtonImage(int drawableId, RadioButton button) {
        Drawable drawable_news = getResources().getDrawable(drawableId);
        drawable_news.setBounds(0, 0, 50, 50);
        button.setCompoundDrawables(drawable_news, null, null, null);
    }


    // 筋情况刷新
    public void refreshInfoList(ArrayList<short[]> XListData, ArrayList<short[]> YListData, int type) {


    }


    public void initZViewDraw(
            ArrayList<short[]> mXListData,
            ArrayList<short[]> mYListData,
            ArrayList<short[]> mBxAllListData,
            int mnDataType) {
    }


    /**
     * Flips the visibility of the extra component-detail layout, and keeps mbShowGJMore matching
     * it so the next click reverses the change.
     */
    private void showGJMore() {
        if (mbShowGJMore) {
            ll_gigoujian_more.setVisibility(View.GONE);
            mbShowGJMore = false;
        } else {
            ll_gigoujian_more.setVisibility(View.VISIBLE);
            mbShowGJMore = true;
        }
    }

    private void showTestPara() {
    }

    /**
     * Flips only the flag; no view is changed here.
     */
    private void showTestData() {
        if (mbShowTestData) {
            mbShowTestData = false;
        } else {
            mbShowTestData = true;
        }
    }


    @Override
    protected void onResume() {
        // Rereads the address and coordinates from the shared record, so values stored there while
        // another activity was in front, such as the one started by the location button, are shown
        // on return.
        super.onResume();
        // 更新位置
        tv_infoMoreLocation.setText(GangJinGJInfo.getInstance().getStrAddr());
        tv_infoMoreLocationJ.setText("经度：" + GangJinGJInfo.getInstance().getDJingDu());
        tv_infoMoreLocationW.setText("纬度：" + GangJinGJInfo.getInstance().getDWeiDu());
        // Recomputes the in-band count on every resume, not only on the first.
        initData();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    private void initListener() {
    }


    private void back() {
        finish();
    }


    /**
     * Asks for confirmation. On confirm, the record is deleted through DaoUtils, the dialog is
     * dismissed and the activity finishes. On cancel, only the dialog closes.
     */
    private void delete() {
        Dlg_Alert dlg_alert = new Dlg_Alert(this, "确定要删除此构件？", true, new Dlg_Alert.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // The dialog is dismissed before finish so its window is not left attached to
                    // a finishing activity.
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
     * Copies the edited fields into the shared record, writes it with updateGjGouJian, then
     * finishes. An empty component number stops the save before any field is written. Later steps
     * set fields one at a time, so a failure part-way, such as an unparsable coordinate, leaves
     * the earlier fields changed in memory but not saved.
     */
    private void save() {

        int style = GangJinGJInfo.getInstance().getNDataType();
        String gouJianNo = et_gj_number.getText().toString();
        if (gouJianNo != null && !gouJianNo.equals("")) {
            GangJinGJInfo.getInstance().setStrGjNo(gouJianNo);
        } else {
            showToast("构件编号不能为空");
            return;
        }
        GangJinGJInfo.getInstance().setStrWeiTuoNO(et_GJinGjInfoWTNum.getText().toString());

        // Keeps the time-of-day part of the stored test time, or uses "00:00:00" when the stored
        // value has no space. For example, a stored value ending in " 14:30:00" keeps 14:30:00
        // behind the newly picked date.
        String time = "00:00:00";
        if (GangJinGJInfo.getInstance().getStrTestTime().contains(" ")) {
            time = GangJinGJInfo.getInstance().getStrTestTime().split(" ")[1];
        }
        GangJinGJInfo.getInstance().setStrTestTime(tv_infoMoreWTDate.getText().toString() + " " + time);

        GangJinGJInfo.getInstance().setStrAddr(tv_infoMoreLocation.getText().toString());
        // The label prefix added by initGJInfoView and onResume is stripped first.
        // Double.parseDouble throws NumberFormatException if the remaining text is not a number.
        GangJinGJInfo.getInstance().setDJingDu(Double.parseDouble(tv_infoMoreLocationJ.getText().toString().replace("经度：", "")));
        GangJinGJInfo.getInstance().setDWeiDu(Double.parseDouble(tv_infoMoreLocationW.getText().toString().replace("纬度：", "")));

        // The test data is replaced from the presenter's list only when the application flag
        // allows changing it; otherwise the stored bytes are kept.
        if (Base_Application.getInstance().isCanGJChangData) {
            GangJinGJInfo.getInstance().setBTestData(mPresenter.getTestListData());
        }
        DaoUtils.getSingleTon().updateGjGouJian(GangJinGJInfo.getInstance());
        showToast("保存成功");
        back();
    }

    private void upLoad() {

    }


    /**
     * Opens a non-cancelable picker set to today. The date is formatted by dateFormat3 and split
     * on "-", which requires that format to yield year, month and day in that order.
     */
    public void showDataPicker() {

        String strDate = Util_DateFormat.getInstance().dateFormat3(new Date());
        String[] strings = strDate.split("-");
        // DatePickerDialog expects a zero-based month, so 1 is subtracted from the formatted
        // month.
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(this, mDateSetListener,
                Integer.valueOf(strings[0]),
                Integer.valueOf((strings[1])) - 1,
                Integer.valueOf(strings[2]));
        // Back presses and outside touches do not close the dialog, so it has to be closed with
        // its own buttons.
        mDatePickerDialog.setCancelable(false);
        mDatePickerDialog.show();
    }

    @OnClick({R.id.tv_infoMoreWTDate,
            R.id.iv_infoMoreLocation,
            R.id.ll_GJinGjBack,
            R.id.tv_GJinGjInfoGJIMore,
            R.id.tv_GJinGjInfoJCCMore,
            R.id.tv_GJinGjInfoSave,
            R.id.tv_GJinGjInfoUpLoad,
            R.id.tv_GJinGjInfodel,
            R.id.iv_infoMoreCheckDate,
            R.id.tv_GJinGjTestData})
    public void onClick(View v) {
        // Dispatches on the clicked view's id. The date text and the check-date button both open
        // the same picker.
        switch (v.getId()) {
            case R.id.ll_GJinGjBack:
                back();
                break;
            case R.id.tv_GJinGjInfoGJIMore:
                showGJMore();
                break;
            case R.id.tv_GJinGjInfoJCCMore:
                showTestPara();
                break;
            case R.id.tv_infoMoreWTDate:
            case R.id.iv_infoMoreCheckDate:
                showDataPicker();
                break;
            case R.id.iv_infoMoreLocation:
                // Opens the location screen with a "type" extra of 200. The location that results
                // is picked up from the shared record in onResume.
                Intent intent = new Intent(Act_GJInfo.this, Act_DingWei.class);
                intent.putExtra("type", 200);
                startActivity(intent);
                break;
            case R.id.tv_GJinGjInfoSave:
                save();
                break;
            case R.id.tv_GJinGjInfoUpLoad:
                upLoad();
                break;
            case R.id.tv_GJinGjInfodel:
                delete();
                break;
            case R.id.tv_GJinGjTestData:
                showTestData();
                break;
        }
    }


}
