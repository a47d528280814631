/*
 * Shows and edits the thickness, the two diameters and the two spacings of the record held by the
 * GangJinGJInfo singleton. onCreate sets up the title bar, then initView copies the singleton's
 * values into the input fields and picks the row labels by the record's style value. Saving
 * validates the inputs, writes them back into the same singleton, persists it through DaoUtils and
 * closes the screen. Going back closes the screen without writing anything.
 */
package rd.huitan.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import rd.common.ZView.ZView_Act_Title1;
import rd.common.base.Base_Activity;
import rd.common.db.DaoUtils;
import rd.huitan.R;
import rd.huitan.bean.GangJinGJInfo;
import rd.huitan.presenter.Per_Act_GJGoujianPerMore;
import rd.huitan.zview.Zview_HavaDanweiEditText;

public class Act_GJPerMore extends Base_Activity<Act_GJPerMore, Per_Act_GJGoujianPerMore> {

    @BindView(R.id.zview_GJPerMoreTitle1)
    ZView_Act_Title1 zview_GJPerMoreTitle1;

    @BindView(R.id.ll_infoMorePerFunc)
    LinearLayout ll_infoMorePerFunc;
    @BindView(R.id.tv_infoMorePerFunc)
    TextView tv_infoMorePerFunc;
    @BindView(R.id.hdEt_GJinGjInfoPerSJHD)
    Zview_HavaDanweiEditText hdEt_GJinGjInfoPerSJHD;  //设计厚度

    @BindView(R.id.ll_GJinGjInfoPerZJZJ)
    LinearLayout ll_GJinGjInfoPerZJZJ;                  //直径
    @BindView(R.id.tv_GJinGjInfoPerZJZJ)
    TextView tv_GJinGjInfoPerZJZJ;
    @BindView(R.id.hdEt_GJinGjInfoPerZJZJ)
    Zview_HavaDanweiEditText hdEt_GJinGjInfoPerZJZJ;

    @BindView(R.id.ll_GJinGjInfoPerSJJJ)
    LinearLayout ll_GJinGjInfoPerSJJJ;                  //设计间距
    @BindView(R.id.tv_GJinGjInfoPerSJJJ) TextView tv_GJinGjInfoPerSJJJ;
    @BindView(R.id.hdEt_GJinGjInfoPerSJJJ)
    Zview_HavaDanweiEditText hdEt_GJinGjInfoPerSJJJ;

    @BindView(R.id.ll_GJinGjInfoPerGJZJ)
    LinearLayout ll_GJinGjInfoPerGJZJ;                  //直径
    @BindView(R.id.tv_GJinGjInfoPerGJZJ)
    TextView tv_GJinGjInfoPerGJZJ;
    @BindView(R.id.hdEt_GJinGjInfoPerGJZJ)
    Zview_HavaDanweiEditText hdEt_GJinGjInfoPerGJZJ;

    @BindView(R.id.ll_GJinGjInfoPerGJJJ)
    LinearLayout ll_GJinGjInfoPerGJJJ;                  //间距
    @BindView(R.id.tv_GJinGjInfoPerGJJJ) TextView tv_GJinGjInfoPerGJJJ;
    @BindView(R.id.hdEt_GJinGjInfoPerGJJJ)
    Zview_HavaDanweiEditText hdEt_GJinGjInfoPerGJJJ;

    @BindView(R.id.ll_GJinGjInfoPerCheckS)
    LinearLayout ll_GJinGjInfoPerCheckS;                //复检是否
    @BindView(R.id.rg_GJinGjInfoPerCheckS)
    RadioGroup rg_GJinGjInfoPerCheckS;                  //复检是否
    @BindView(R.id.rb_GJinGjInfoPerCheckSH)
    RadioButton rb_GJinGjInfoPerCheckSH;                //是
    @BindView(R.id.rb_GJinGjInfoPerCheckSB)
    RadioButton rb_GJinGjInfoPerCheckSB;                //不是

    /**
     * The record's style value, read from the singleton in initView to choose labels. It stays 0
     * until initView runs.
     */
    private byte style = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.act_gjgoujianpermore;
    }

    @Override
    protected Per_Act_GJGoujianPerMore createPresenter() {
        return new Per_Act_GJGoujianPerMore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before the calls below, because they use the @BindView fields at once.
        super.onCreate(savedInstanceState);

        initTitle();
        initView();
        initListener();
    }

    /**
     * The back arrow and the back text both close the screen without saving. Only the function
     * image triggers onSave.
     */
    private void initTitle() {
        zview_GJPerMoreTitle1.setTitle("检测参数");
        zview_GJPerMoreTitle1.setBackVisible(true);
        zview_GJPerMoreTitle1.setFunctionImg(R.drawable.btn_save_bg);
        zview_GJPerMoreTitle1.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {back();}
        });

        zview_GJPerMoreTitle1.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {back();}
        });

        zview_GJPerMoreTitle1.setFunctionOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {onSave();}
        });
    }

    private void initView(){
        getResources().getStringArray(R.array.gjGouJianPerStyle);
        // Read into the field so the branch below can choose labels for the current record.
        style = GangJinGJInfo.getInstance().getNDataType();
        // Appending "" turns the number into its decimal text; for example, 150 becomes "150".
        hdEt_GJinGjInfoPerSJHD.setText(GangJinGJInfo.getInstance().getNXShejiHouDu() + "");
        hdEt_GJinGjInfoPerSJHD.setMaxAndMin(0,210);

        // The singleton keeps diameters as bytes and spacings as shorts, matching the casts used
        // in onSave.
        byte zhijing1 = GangJinGJInfo.getInstance().getNZhiJing1();
        byte zhijing2 = GangJinGJInfo.getInstance().getNZhiJing2();

        short jianju1 = GangJinGJInfo.getInstance().getNXShejiGap();
        short jianju2 = GangJinGJInfo.getInstance().getNYShejiGap();


        // Component types 16, 19 and 22 use main bar / stirrup labels, type 17 uses horizontal / vertical labels
        if(style == 16 || style == 19 || style == 22){
            // These styles hide the function row and the check row, leaving only the thickness,
            // diameter and spacing rows.
            ll_infoMorePerFunc.setVisibility(View.GONE);
            ll_GJinGjInfoPerCheckS.setVisibility(View.GONE);

            tv_GJinGjInfoPerZJZJ.setText("主筋直径：");
            hdEt_GJinGjInfoPerZJZJ.setText(zhijing1 + "");
            hdEt_GJinGjInfoPerZJZJ.setMaxAndMin(0,100);
            tv_GJinGjInfoPerSJJJ.setText("主筋间距：");
            hdEt_GJinGjInfoPerSJJJ.setText(jianju1 + "");
            hdEt_GJinGjInfoPerSJJJ.setMaxAndMin(0,100);
            tv_GJinGjInfoPerGJZJ.setText("箍筋直径：");
            hdEt_GJinGjInfoPerGJZJ.setText(zhijing2 + "");
            hdEt_GJinGjInfoPerGJZJ.setMaxAndMin(0,100);
            tv_GJinGjInfoPerGJJJ.setText("箍筋间距：");
            hdEt_GJinGjInfoPerGJJJ.setText(jianju2 + "");
            hdEt_GJinGjInfoPerGJJJ.setMaxAndMin(0,100);
        }else if(style == 17){
            ll_infoMorePerFunc.setVisibility(View.GONE);
            ll_GJinGjInfoPerCheckS.setVisibility(View.GONE);

            tv_GJinGjInfoPerZJZJ.setText("横向直径：");
            hdEt_GJinGjInfoPerZJZJ.setText(zhijing1 + "");
            hdEt_GJinGjInfoPerZJZJ.setMaxAndMin(0,100);
            tv_GJinGjInfoPerSJJJ.setText("横向间距：");
            hdEt_GJinGjInfoPerSJJJ.setText(jianju1 + "");
            hdEt_GJinGjInfoPerSJJJ.setMaxAndMin(0,100);
            tv_GJinGjInfoPerGJZJ.setText("纵向直径：");
            hdEt_GJinGjInfoPerGJZJ.setText(zhijing2 + "");
            hdEt_GJinGjInfoPerGJZJ.setMaxAndMin(0,100);
            tv_GJinGjInfoPerGJJJ.setText("纵向间距：");
            hdEt_GJinGjInfoPerGJJJ.setText(jianju2 + "");
            hdEt_GJinGjInfoPerGJJJ.setMaxAndMin(0,100);
        }
    }


    /**
     * Sets the given drawable as the button's left compound drawable at 50 by 50 pixels. setBounds
     * is needed because setCompoundDrawables draws with whatever bounds the drawable already has.
     */
    private void resetRadioButtonImage(int drawableId, RadioButton radioButton){
        Drawable drawable_news = getResources().getDrawable(drawableId);
        drawable_news.setBounds(0, 0, 50, 50);
        radioButton.setCompoundDrawables(drawable_news, null, null, null);
    }

    private void initListener(){

    }

    /**
     * Checks and stores values one at a time. If a later check fails, earlier values such as the
     * thickness are already written to the singleton but not to the database.
     */
    private void onSave(){
        /**设计厚度*/
        String houdu = hdEt_GJinGjInfoPerSJHD.getText().trim();
        // Empty input stops here with a message. Text that is not a whole number makes
        // Integer.parseInt below throw NumberFormatException.
        if(houdu == null || houdu.equals("")){
            showToast("设置厚度不能为空");
            return;
        }
        if(Integer.parseInt(houdu) == 0){
            showToast("设计厚度不能为0");
            return;
        }
        // The short cast keeps the low 16 bits, so entries up to 32767 are stored unchanged.
        GangJinGJInfo.getInstance().setNXShejiHouDu((short) Integer.parseInt(houdu));

        String zhijing1 = hdEt_GJinGjInfoPerZJZJ.getText().toString().trim();
        String zhijing2 = hdEt_GJinGjInfoPerGJZJ.getText().toString().trim();

        String jianju1 = hdEt_GJinGjInfoPerSJJJ.getText().toString().trim();
        String jianju2 = hdEt_GJinGjInfoPerGJJJ.getText().toString().trim();

        // Only the first diameter is checked for empty and zero. The second diameter and both
        // spacings count as 0 when empty.
        if(zhijing1 == null || zhijing1.equals("")){
            showToast("主筋直径不能为空");
            return;
        }

        if(Integer.parseInt(zhijing1) == 0){
            showToast("主筋直径不能为0");
            return;
        }

        // The byte cast keeps the low 8 bits: an entry of 100 stays 100, while 130 would be stored
        // as -126.
        GangJinGJInfo.getInstance().setNZhiJing1((byte) Integer.parseInt(zhijing1));
        GangJinGJInfo.getInstance().setNZhiJing2((byte) (zhijing2.equals("") ? 0 : Integer.parseInt(zhijing2)));

        GangJinGJInfo.getInstance().setNXShejiGap((short) (jianju1.equals("") ? 0 : Integer.parseInt(jianju1)));
        GangJinGJInfo.getInstance().setNYShejiGap((short) (jianju2.equals("") ? 0 : Integer.parseInt(jianju2)));

        // Persists the same singleton instance that now holds the new values. The success message
        // and closing happen only if this call returns normally.
        DaoUtils.getSingleTon().updateGjGouJian(GangJinGJInfo.getInstance());
        showToast("保存成功");
        back();
    }

    /**
     * Closes the activity, both after a save and from the title bar's back controls. Anything
     * typed but not saved is dropped.
     */
    private void back(){
        finish();
    }

}
