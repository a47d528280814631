/*
 * Lets the user choose one row of deviation rules and set its value. The adapter and the presenter
 * each keep the chosen position: a row tap updates both and loads that row's value into the
 * picker. OK passes the picker value to the presenter, the default button asks the presenter to
 * reload default data, and save stores the rows through the presenter. The presenter fills the
 * list through refreshList and reads the choice back through getChoicePosition.
 */
package rd.huitan.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

import rd.common.ZView.ZView_Act_Title1;
import rd.common.base.Base_Activity;
import rd.huitan.R;
import rd.huitan.adapter.Adt_Act_GJSetPRule;
import rd.huitan.bean.Bean_GJSetRuleList;
import rd.huitan.presenter.Per_Act_GJSetPRule;

/**
 * Allowed deviations per member type: tapping a row's positive or negative cell chooses it, the
 * picker's value 0-10 is set on it with OK, and save stores all rows.
 */
public class Act_GJSetRule extends Base_Activity<Act_GJSetRule, Per_Act_GJSetPRule> implements View.OnClickListener {

    private Adt_Act_GJSetPRule mAdapter;
    private NumberPicker np_GJSetRuleValue;

    @Override
    protected int getLayoutId() {
        return R.layout.act_gjsetrule;
    }

    @Override
    protected Per_Act_GJSetPRule createPresenter() {
        return new Per_Act_GJSetPRule();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZView_Act_Title1 title = (ZView_Act_Title1) findViewById(R.id.zview_GJSetRuleTitle);
        title.setTitle("偏差设置");
        title.setBackVisible(true);
        title.setFunctionVisible(false, 0, "", 0, 0);
        title.setBtBackOnClick(this);

        np_GJSetRuleValue = (NumberPicker) findViewById(R.id.np_GJSetRuleValue);
        // The picker spans 0 to 10, so OK passes a value in that range.
        np_GJSetRuleValue.setMinValue(0);
        np_GJSetRuleValue.setMaxValue(10);

        mAdapter = new Adt_Act_GJSetPRule(this);
        mAdapter.setOnClickPosition(new Adt_Act_GJSetPRule.OnClickPosition() {
            @Override
            public void onPosition(int position, int value) {
                // Both the adapter and the presenter hold the choice, so the highlighted row and
                // the row OK changes stay the same.
                mAdapter.setChoicePosition(position);
                mPresenter.setChoicePosition(position);
                np_GJSetRuleValue.setValue(value);
            }
        });
        RecyclerView rv_GJSetRule = (RecyclerView) findViewById(R.id.rv_GJSetRule);
        rv_GJSetRule.setLayoutManager(new LinearLayoutManager(this));
        rv_GJSetRule.setAdapter(mAdapter);

        findViewById(R.id.bt_GJSetRuleOk).setOnClickListener(this);
        findViewById(R.id.bt_GJSetRuleMoRen).setOnClickListener(this);
        findViewById(R.id.bt_GJSetRuleSave).setOnClickListener(this);
        // Data is loaded last, once the adapter and listeners exist, since the presenter fills the
        // list through refreshList.
        mPresenter.initData();
    }

    public void refreshList(List<Bean_GJSetRuleList> data, int position) {
        // position is the row the adapter shows as chosen.
        mAdapter.setData(data, position);
    }

    public int getChoicePosition() {
        return mAdapter.getChoicePosition();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_GJSetRuleOk:
                // The picker's entries are the values 0 to 10, so its value is also the entry's
                // position.
                mPresenter.buttomOk(np_GJSetRuleValue.getValue());
                break;
            case R.id.bt_GJSetRuleMoRen:
                mPresenter.initMoRenData();
                break;
            case R.id.bt_GJSetRuleSave:
                mPresenter.saveData();
                // The toast appears as soon as saveData returns.
                showToast("保存成功");
                break;
            default:
                // The title's back button also uses this listener, so pressing it closes the
                // screen.
                finish();
                break;
        }
    }
}
