/*
 * Edits the record held by the GangJinGJInfo singleton on one form. onCreate fills the views from
 * the singleton in initView and only then adds the listeners in initListener, so the first texts
 * set never pass through the watchers. The watchers cap the note at 100 characters and keep both
 * tolerances within 0 to 10, and choosing another type in the spinner resets both tolerances to
 * that type's defaults. The date views open a date picker and the location row opens Act_DingWei,
 * with onResume reloading address and coordinates from the singleton. The title's save button
 * writes every field back to the singleton, updates it through DaoUtils and closes the screen.
 */
package rd.huitan.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Date;

import rd.common.ZView.ZView_Act_Title1;
import rd.common.activity.Act_DingWei;
import rd.common.base.Base_Activity;
import rd.common.db.DaoUtils;
import rd.common.utils.Util_DateFormat;
import rd.common.utils.Utils_Data;
import rd.huitan.R;
import rd.huitan.bean.GangJinGJInfo;
import rd.huitan.constant.Const_TestPara;
import rd.huitan.presenter.Per_Act_GJGouJianInfoMore;

public class Act_GJInfoMore extends Base_Activity<Act_GJInfoMore, Per_Act_GJGouJianInfoMore> {
    @BindView(R.id.zview_GJMoreTitle1)
    ZView_Act_Title1 zview_GJMoreTitle1;
    @BindView(R.id.et_infoMoreGJNo)
    EditText et_infoMoreGJNo;
    @BindView(R.id.et_infoMoreWTNum)
    EditText et_infoMoreWTNum;
    @BindView(R.id.et_infoMoreProName)
    EditText et_infoMoreProName;
    @BindView(R.id.et_infoMoreGJName)
    EditText et_infoMoreGJName;
    @BindView(R.id.sp_infoMoreGJName)
    Spinner sp_infoMoreGJName;
    private int mnShownGJType;//类型Spinner上次显示的位置
    @BindView(R.id.tv_infoMoreGJNum)
    TextView tv_infoMoreGJNum;
    @BindView(R.id.tv_infoMoreCheckDate)
    TextView tv_infoMoreCheckDate;
    @BindView(R.id.iv_infoMoreCheckDate)
    ImageView iv_infoMoreCheckDate;
    @BindView(R.id.et_infoMoreAllowZ)
    EditText et_infoMoreAllowZ;
    @BindView(R.id.et_infoMoreLc)
    EditText et_infoMoreLc;
    @BindView(R.id.et_infoMoreAllowF)
    EditText et_infoMoreAllowF;
    @BindView(R.id.et_infoMoreLh)
    EditText et_infoMoreLh;
    @BindView(R.id.ll_infoMoreLocation)
    LinearLayout ll_infoMoreLocation;
    @BindView(R.id.tv_infoMoreLocation)
    TextView tv_infoMoreLocation;
    @BindView(R.id.tv_infoMoreLocationJ)
    TextView tv_infoMoreLocationJ;
    @BindView(R.id.tv_infoMoreLocationW)
    TextView tv_infoMoreLocationW;
    @BindView(R.id.iv_infoMoreLocationiv)
    LinearLayout iv_infoMoreLocationiv;
    @BindView(R.id.iv_infoMoreLocation)
    ImageView iv_infoMoreLocation;
    @BindView(R.id.tv_infoMoreDevNo)
    TextView tv_infoMoreDevNo;
    @BindView(R.id.et_infoMoreBeiZhu)
    EditText et_infoMoreBeiZhu;
    @BindView(R.id.tv_infoMoreBeiZhuNum)
    TextView tv_infoMoreBeiZhuNum;

    /**
     * Writes the picked date into the check-date text as year-MM-dd, reading year, month and day
     * from the picker view. DatePicker months start at 0, so the month index gets 1 added, and a
     * month or day below 10 gets a leading zero: index 2 with day 7 gives "-03-07", index 10 with
     * day 15 gives "-11-15".
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            String years = String.valueOf(view.getYear());
            int months = view.getMonth();
            int day = view.getDayOfMonth();

            String strData = "";
            // (months + 1) / 10 is 0 only for months 1 to 9, which are the ones that need the
            // padding "-0".
            if ((months + 1) / 10 == 0) {
                if (day / 10 == 0) {
                    strData = years + "-0" + (months + 1) + "-0" + day;
                }else{
                    strData = years + "-0" + (months + 1) + "-" + day;
                }
            } else {
                if (day / 10 == 0) {
                    strData = years + "-" + (months + 1) + "-0" + day;
                }else{
                    strData = years + "-" + (months + 1) + "-" + day;
                }
            }
            tv_infoMoreCheckDate.setText(strData);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.act_gjgoujianinfomore;
    }

    @Override
    protected Per_Act_GJGouJianInfoMore createPresenter() {
        return new Per_Act_GJGouJianInfoMore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The calls after super run in this order: initView sets the form texts before
        // initListener adds any watcher, so loading stored values never trips the clamping, the
        // note cap or the spinner reset.
        super.onCreate(savedInstanceState);
        initTitle();
        initView();
        initListener();
    }


    /**
     * The back arrow and the back text both just call back(), so leaving that way writes nothing
     * to the record; only the function image, set to the save drawable, runs onSave.
     */
    private void initTitle() {
        zview_GJMoreTitle1.setTitle("构件信息");
        zview_GJMoreTitle1.setBackVisible(true);
        zview_GJMoreTitle1.setFunctionImg(R.drawable.btn_save_bg);
        zview_GJMoreTitle1.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        zview_GJMoreTitle1.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        zview_GJMoreTitle1.setFunctionOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSave();
            }
        });
    }

    private void initView(){
        //设置类型Spinner和验证比例
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.item_gjinfomore_spinner, Const_TestPara.GJ_TYPE);
        adapter.setDropDownViewResource(R.layout.item_gjinfomore_spinnerlist);
        sp_infoMoreGJName.setAdapter(adapter);

        et_infoMoreGJNo.setText(GangJinGJInfo.getInstance().getStrGjNo());
        et_infoMoreWTNum.setText(GangJinGJInfo.getInstance().getStrWeiTuoNO());
        et_infoMoreProName.setText(GangJinGJInfo.getInstance().getProName());
        et_infoMoreGJName.setText(GangJinGJInfo.getInstance().getStrGjName());

        // mnShownGJType is set to the stored type so that the spinner's first selection callback,
        // which reports this same position, leaves the stored tolerances alone.
        byte stype = GangJinGJInfo.getInstance().getNGJType();
        sp_infoMoreGJName.setSelection(stype, true);
        mnShownGJType = stype;

        tv_infoMoreGJNum.setText(GangJinGJInfo.getInstance().getNGangJingNumber()+"");
        String time = GangJinGJInfo.getInstance().getStrTestTime();
        // A stored test time keeps only its date part before the first space, with '/' turned into
        // '-', so "a/b/c hh:mm:ss" shows as "a-b-c"; onSave later adds the time part back.
        if(time.contains(" ")){
            time = (time.split(" "))[0];
        }
        time = time.replace("/", "-");
        tv_infoMoreCheckDate.setText(time);

        byte deviationP = GangJinGJInfo.getInstance().getNDeviationP();
        // A stored tolerance outside 0 to 10 is shown as the default for the stored type instead:
        // a stored -1 shows Utils_Data.getGangJinNPData(true, stype). The negative tolerance below
        // uses the same rule with false.
        et_infoMoreAllowZ.setText(deviationP<0||deviationP>10?Utils_Data.getGangJinNPData(true, stype)+"":deviationP+"");
        // Floor and building number are bytes, shown as plain decimals through the int cast.
        et_infoMoreLc.setText((int)GangJinGJInfo.getInstance().getNFloor()+"");
        byte deviationN = GangJinGJInfo.getInstance().getNDeviationN();
        et_infoMoreAllowF.setText(deviationN<0||deviationN>10?Utils_Data.getGangJinNPData(false, stype)+"":deviationN+"");
        et_infoMoreLh.setText((int)GangJinGJInfo.getInstance().getNBildingNo()+"");

        tv_infoMoreLocation.setText(GangJinGJInfo.getInstance().getStrAddr());
        // The label prefixes added here and in onResume are the ones onSave strips before parsing
        // the coordinates back to doubles.
        tv_infoMoreLocationJ.setText("经度："+GangJinGJInfo.getInstance().getDJingDu());
        tv_infoMoreLocationW.setText("纬度："+GangJinGJInfo.getInstance().getDWeiDu());
        tv_infoMoreDevNo.setText(GangJinGJInfo.getInstance().getStrDevNo());
        et_infoMoreBeiZhu.setText(GangJinGJInfo.getInstance().getStrNote());
    }

    private void initListener() {
        //输入监听
        et_infoMoreBeiZhu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Above 100 characters the text is cut to 100 and set again. That setText
                // re-enters this method once with a length of 100.
                String data = et_infoMoreBeiZhu.getText().toString();
                if(data ==null){
                    return;
                }
                int length = data.length();
                // A 37-character note shows "37/100". Pasting 130 characters cuts it to 100, and
                // the setText call re-enters here so the counter shows "100/100".
                if(length <= 100){
                    tv_infoMoreBeiZhuNum.setText(length+"/100");
                }else{
                    et_infoMoreBeiZhu.setText(data.substring(0, 100));
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        sp_infoMoreGJName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The first call, for the stored type shown at start, keeps the stored tolerances;
                // another type resets them to its defaults.
                if(position == mnShownGJType){
                    return;
                }
                // Recording the new position means a later callback for the same position does not
                // reset the tolerances a second time, so edits made after choosing a type are
                // kept.
                mnShownGJType = position;
                et_infoMoreAllowZ.setText(Utils_Data.getGangJinNPData(true, position)+"");
                et_infoMoreAllowF.setText(Utils_Data.getGangJinNPData(false, position)+"");
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        et_infoMoreAllowZ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String data = et_infoMoreAllowZ.getText().toString();
                if (data == null || data.equals("")) {
                    return;
                }
                // Numeric text above 10 is replaced with "10" and text parsed as below 0 with "0".
                // That setText calls back into this method once with a value in range, which
                // changes nothing, so there is no loop. Empty or non-numeric text is left as it
                // is.
                if(Utils_Data.isNumeric(data)){
                    int iData = Integer.parseInt(data);
                    if(iData >10){
                        et_infoMoreAllowZ.setText(10+"");
                    }else if(iData < 0){
                        et_infoMoreAllowZ.setText(0+"");
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Applies the same 0 to 10 clamp to the negative tolerance, by the same steps as the
        // positive tolerance watcher above.
        et_infoMoreAllowF.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String data = et_infoMoreAllowF.getText().toString();
                if (data == null || data.equals("")) {
                    return;
                }
                if(Utils_Data.isNumeric(data)){
                    int iData = Integer.parseInt(data);
                    if(iData >10){
                        et_infoMoreAllowF.setText(10+"");
                    }else if(iData < 0){
                        et_infoMoreAllowF.setText(0+"");
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads address and coordinates from the singleton each time the screen comes back, for
        // example after the location screen started from onClick closes, so the form shows
        // whatever location the singleton now holds.
        tv_infoMoreLocation.setText(GangJinGJInfo.getInstance().getStrAddr());
        tv_infoMoreLocationJ.setText("经度："+GangJinGJInfo.getInstance().getDJingDu());
        tv_infoMoreLocationW.setText("纬度："+GangJinGJInfo.getInstance().getDWeiDu());
    }

    @OnClick({R.id.tv_infoMoreCheckDate, R.id.iv_infoMoreCheckDate, R.id.iv_infoMoreLocationiv})
    public void onClick(View view) {
        // The check-date text and its icon share one date picker. The location row opens
        // Act_DingWei with the extra "type" set to 200.
        switch (view.getId()){
            case R.id.tv_infoMoreCheckDate:
            case R.id.iv_infoMoreCheckDate:
                showDataPicker();
                break;
            case R.id.iv_infoMoreLocationiv:
                Intent intent = new Intent(this, Act_DingWei.class);
                //进入定位
                intent.putExtra("type", 200);
                startActivity(intent);
                break;
        }
    }

    public void showDataPicker() {
        // The picker opens on today's date. The formatted string is split on '-', and its parts 0,
        // 1 and 2 are taken as year, 1-based month and day. The month is lowered by one because
        // DatePickerDialog counts months from 0.
        String str = Util_DateFormat.getInstance().dateFormat3(new Date());
        String[] datas = str.split("-");
        DatePickerDialog m_DatePickerDialog =
                new DatePickerDialog(this, mDateSetListener,
                        Integer.valueOf(datas[0]), Integer.valueOf(datas[1])-1, Integer.valueOf(datas[2]));
        // Not cancelable, so touching outside the dialog does not close it; one of its buttons
        // must be used.
        m_DatePickerDialog.setCancelable(false);
        m_DatePickerDialog.show();
    }

    private void onSave() {
        // Only the component number is required. If it is empty, a toast is shown and the method
        // returns before anything is written, so the singleton and database keep their earlier
        // values.
        String gjNo = et_infoMoreGJNo.getText().toString();
        if(gjNo==null||gjNo.equals("")){
            showToast("构件编号不能为空");
            return;
        }else{
            GangJinGJInfo.getInstance().setStrGjNo(gjNo);
        }

        GangJinGJInfo.getInstance().setStrWeiTuoNO(et_infoMoreWTNum.getText().toString());

        GangJinGJInfo.getInstance().setProName(et_infoMoreProName.getText().toString());

        GangJinGJInfo.getInstance().setStrGjName(et_infoMoreGJName.getText().toString());

        byte type = (byte) sp_infoMoreGJName.getSelectedItemPosition();
        GangJinGJInfo.getInstance().setNGJType(type);

        // Keeps the stored time of day after the newly picked date. A stored "x 10:20:30" with
        // picked date D becomes "D 10:20:30", and a stored value without a space becomes "D
        // 00:00:00".
        String time = "00:00:00";
        if(GangJinGJInfo.getInstance().getStrTestTime().contains(" ")){
            String[] timeArr = GangJinGJInfo.getInstance().getStrTestTime().split(" ");
            time = timeArr[1];
        }
        GangJinGJInfo.getInstance().setStrTestTime(tv_infoMoreCheckDate.getText().toString() + " " + time);

        byte AllowZ;
        String infoMoreAllowZ = et_infoMoreAllowZ.getText().toString();
        // An empty tolerance falls back to the default for the type being saved, the same value
        // the spinner listener would have filled in. The negative tolerance below does the same.
        if(infoMoreAllowZ == null||infoMoreAllowZ.equals("")){
            AllowZ = Utils_Data.getGangJinNPData(true, type);
        }else{
            AllowZ = (byte)Integer.parseInt(infoMoreAllowZ);
        }
        GangJinGJInfo.getInstance().setNDeviationP(AllowZ);

        byte MoreLc = 0;
        String infoMoreLc = et_infoMoreLc.getText().toString();
        if(infoMoreLc == null||infoMoreLc.equals("")){
            MoreLc = 0;
        }else {
            // The parsed int is cast to byte, which keeps only the low 8 bits: 100 stays 100, but
            // 300 becomes 44. The building number is stored the same way.
            MoreLc = (byte)Integer.parseInt(infoMoreLc);
        }
        GangJinGJInfo.getInstance().setNFloor(MoreLc);

        byte AllowF;
        String infoMoreAllowF = et_infoMoreAllowF.getText().toString();
        if(infoMoreAllowF == null||infoMoreAllowF.equals("")){
            AllowF = Utils_Data.getGangJinNPData(false, type);
        }else {
            AllowF = (byte)Integer.parseInt(infoMoreAllowF);
        }
        GangJinGJInfo.getInstance().setNDeviationN(AllowF);

        byte MoreLh = 0;
        String infoMoreLh = et_infoMoreLh.getText().toString();
        if(infoMoreLh == null||infoMoreLh.equals("")){
            MoreLh = 0;
        }else {
            MoreLh = (byte) Integer.parseInt(infoMoreLh);
        }
        GangJinGJInfo.getInstance().setNBildingNo(MoreLh);

        GangJinGJInfo.getInstance().setStrAddr(tv_infoMoreLocation.getText().toString());
        // Removes the label prefix that initView and onResume put on the coordinates, leaving only
        // the number for parseDouble.
        GangJinGJInfo.getInstance().setDJingDu(Double.parseDouble(tv_infoMoreLocationJ.getText().toString().replace("经度：", "")));
        GangJinGJInfo.getInstance().setDWeiDu(Double.parseDouble(tv_infoMoreLocationW.getText().toString().replace("纬度：", "")));
        GangJinGJInfo.getInstance().setStrDevNo(tv_infoMoreDevNo.getText().toString());
        GangJinGJInfo.getInstance().setStrNote(et_infoMoreBeiZhu.getText().toString());
        // The database update runs after every setter, so the stored record holds the whole form.
        // The toast and back() come only after that update returns.
        DaoUtils.getSingleTon().updateGjGouJian(GangJinGJInfo.getInstance());
        showToast("保存成功");
        back();
    }

    /**
     * back only finishes the activity. Form edits reach the singleton only through onSave, so
     * leaving here keeps the record as it was.
     */
    private void back() {
        finish();
    }

}
