/*
 * Runs a screen that loads the saved address from the shared GangJinGJInfo instance and reads a
 * position when it opens and on each locate press. Confirm writes the trimmed address and the last
 * reading back to that instance, then closes the screen.
 */
package rd.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import rd.R;
import rd.common.ZView.ZView_Act_Title1;
import rd.common.base.Base_Activity;
import rd.common.presenter.Per_Act_Brow_ProJ_DingWei;
import rd.common.utils.Util_BaiDuMap;
import rd.huitan.bean.GangJinGJInfo;

/**
 * Location of the current record: shows the device's position and an address field; confirm
 * writes both to GangJinGJInfo's instance, which the caller reads back in onResume.
 */
public class Act_DingWei extends Base_Activity<Act_DingWei, Per_Act_Brow_ProJ_DingWei> implements View.OnClickListener {

    private TextView tv_Position;
    private EditText et_Address;
    /**
     * Longitude and latitude from the last locate call. Confirm stores these values and does not
     * take a fresh reading.
     */
    private double mdJingDu;
    private double mdWeiDu;

    @Override
    protected int getLayoutId() {
        return R.layout.act_dingwei;
    }

    @Override
    protected Per_Act_Brow_ProJ_DingWei createPresenter() {
        return new Per_Act_Brow_ProJ_DingWei();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZView_Act_Title1 title = (ZView_Act_Title1) findViewById(R.id.zview_Act_Title);
        title.setTitle("定位");
        title.setBackVisible(true);
        title.setFunctionVisible(false, 0, "", 0, 0);
        title.setBtBackOnClick(this);

        tv_Position = (TextView) findViewById(R.id.tv_Position);
        et_Address = (EditText) findViewById(R.id.et_Address);
        String strAddr = GangJinGJInfo.getInstance().getStrAddr();
        // A null stored address shows as an empty field rather than the text "null".
        et_Address.setText(strAddr == null ? "" : strAddr);
        findViewById(R.id.bt_Locate).setOnClickListener(this);
        findViewById(R.id.bt_Yes).setOnClickListener(this);
        // Reads the position once at start, so confirm has a reading even if the locate button is
        // never pressed.
        locate();
    }

    private void locate() {
        List<Double> location = Util_BaiDuMap.getInstance().getLocation();
        // Index 0 is longitude and index 1 is latitude. When no position is known,
        // Util_BaiDuMap.getLocation gives 0.0 for both, and they are shown and saved as such.
        mdJingDu = location.get(0);
        mdWeiDu = location.get(1);
        tv_Position.setText("经度：" + mdJingDu + "\n纬度：" + mdWeiDu);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_Locate:
                locate();
                break;
            case R.id.bt_Yes:
                GangJinGJInfo.getInstance().setStrAddr(et_Address.getText().toString().trim());
                GangJinGJInfo.getInstance().setDJingDu(mdJingDu);
                GangJinGJInfo.getInstance().setDWeiDu(mdWeiDu);
                finish();
                break;
            // The title's back button also registers this listener, so back and any other view
            // close the screen without saving.
            default:
                finish();
                break;
        }
    }
}
