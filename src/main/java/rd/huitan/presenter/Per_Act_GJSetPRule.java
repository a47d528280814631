/*
 * Edits the allowed positive and negative deviation for ten member types. initData loads each pair
 * from SharedPreferences, falls back to GJ_DEVIATION where a key is absent, and builds the
 * picker's choices 0 to 10. initMoRenData replaces the rows with the GJ_DEVIATION values alone. A
 * choice position picks one cell, buttomOk writes the picked number into it, and nothing is stored
 * until saveData runs.
 */
package rd.huitan.presenter;

import java.util.ArrayList;
import java.util.List;

import rd.common.base.Base_Presenter;
import rd.common.utils.Util_Sp;
import rd.common.utils.Utils_Data;
import rd.huitan.activity.Act_GJSetRule;
import rd.huitan.bean.Bean_GJSetRuleList;
import rd.huitan.constant.Const_TestPara;

public class Per_Act_GJSetPRule extends Base_Presenter<Act_GJSetRule> {

    /**
     * Holds the row and the side in one number: row = position / 2, and an even position means
     * positive, an odd one negative. Position 5 means row 2 (现浇梁), negative deviation.
     */
    private int choicePosition = 0;

    /**
     * Holds the strings "0" to "10"; buttomOk indexes it by picker position and parses the entry
     * it finds.
     */
    private List<String> pickerData;

    /**
     * The row order matches GJ_DEVIATION's rows and the index that saveData passes to
     * setGangJinNPData.
     */
    private List<Bean_GJSetRuleList> data;

    /**
     * 初始化数据
     */
    public void initData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.clear();

        // Each pair of keys ends in Z for the positive value and F for the negative one; a key not
        // yet stored falls back to the matching GJ_DEVIATION entry.
        data.add(new Bean_GJSetRuleList("现浇板",Util_Sp.getSpInt("XJBZ",Const_TestPara.GJ_DEVIATION[0][0]), Util_Sp.getSpInt("XJBF",Const_TestPara.GJ_DEVIATION[0][1])));

        data.add(new Bean_GJSetRuleList("现浇墙", Util_Sp.getSpInt("XJQZ",Const_TestPara.GJ_DEVIATION[1][0]), Util_Sp.getSpInt("XJQF",Const_TestPara.GJ_DEVIATION[1][1])));

        data.add(new Bean_GJSetRuleList("现浇梁",Util_Sp.getSpInt("XJLZ",Const_TestPara.GJ_DEVIATION[2][0]), Util_Sp.getSpInt("XJLF",Const_TestPara.GJ_DEVIATION[2][1])));

        data.add(new Bean_GJSetRuleList("现浇柱",Util_Sp.getSpInt("XJZZ",Const_TestPara.GJ_DEVIATION[3][0]), Util_Sp.getSpInt("XJZF",Const_TestPara.GJ_DEVIATION[3][1])));

        data.add(new Bean_GJSetRuleList("预制板",Util_Sp.getSpInt("YZBZ",Const_TestPara.GJ_DEVIATION[4][0]), Util_Sp.getSpInt("YZBF",Const_TestPara.GJ_DEVIATION[4][1])));

        data.add(new Bean_GJSetRuleList("预制墙",Util_Sp.getSpInt("YZQZ",Const_TestPara.GJ_DEVIATION[5][0]), Util_Sp.getSpInt("YZQF",Const_TestPara.GJ_DEVIATION[5][1])));

        data.add(new Bean_GJSetRuleList("预制梁",Util_Sp.getSpInt("YZLZ",Const_TestPara.GJ_DEVIATION[6][0]), Util_Sp.getSpInt("YZLF",Const_TestPara.GJ_DEVIATION[6][1])));

        data.add(new Bean_GJSetRuleList("预制柱",Util_Sp.getSpInt("YZZZ",Const_TestPara.GJ_DEVIATION[7][0]), Util_Sp.getSpInt("YZZF",Const_TestPara.GJ_DEVIATION[7][1])));

        data.add(new Bean_GJSetRuleList("预制桁架",Util_Sp.getSpInt("YZHJZ",Const_TestPara.GJ_DEVIATION[8][0]), Util_Sp.getSpInt("YZHJF",Const_TestPara.GJ_DEVIATION[8][1])));

        data.add(new Bean_GJSetRuleList("其他",Util_Sp.getSpInt("QTZ",Const_TestPara.GJ_DEVIATION[9][0]), Util_Sp.getSpInt("QTF",Const_TestPara.GJ_DEVIATION[9][1])));

        ((Act_GJSetRule) getView()).refreshList(data, choicePosition);


        if (pickerData == null) {
            pickerData = new ArrayList<>();
        }

        pickerData.clear();

        // Built only here, so initData must run before buttomOk can index into it.
        for (int i = 0; i < 11; i++) {
            pickerData.add("" + i);
        }
    }

    /**
     * 初始化默认数据
     */
    public void initMoRenData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.clear();

        data.add(new Bean_GJSetRuleList("现浇板", Const_TestPara.GJ_DEVIATION[0][0], Const_TestPara.GJ_DEVIATION[0][1]));

        data.add(new Bean_GJSetRuleList("现浇墙", Const_TestPara.GJ_DEVIATION[1][0], Const_TestPara.GJ_DEVIATION[1][1]));

        data.add(new Bean_GJSetRuleList("现浇梁", Const_TestPara.GJ_DEVIATION[2][0], Const_TestPara.GJ_DEVIATION[2][1]));

        data.add(new Bean_GJSetRuleList("现浇柱", Const_TestPara.GJ_DEVIATION[3][0], Const_TestPara.GJ_DEVIATION[3][1]));

        data.add(new Bean_GJSetRuleList("预制板", Const_TestPara.GJ_DEVIATION[4][0], Const_TestPara.GJ_DEVIATION[4][1]));

        data.add(new Bean_GJSetRuleList("预制墙", Const_TestPara.GJ_DEVIATION[5][0], Const_TestPara.GJ_DEVIATION[5][1]));

        data.add(new Bean_GJSetRuleList("预制梁", Const_TestPara.GJ_DEVIATION[6][0], Const_TestPara.GJ_DEVIATION[6][1]));

        data.add(new Bean_GJSetRuleList("预制柱", Const_TestPara.GJ_DEVIATION[7][0], Const_TestPara.GJ_DEVIATION[7][1]));

        data.add(new Bean_GJSetRuleList("预制桁架", Const_TestPara.GJ_DEVIATION[8][0], Const_TestPara.GJ_DEVIATION[8][1]));

        data.add(new Bean_GJSetRuleList("其他", Const_TestPara.GJ_DEVIATION[9][0], Const_TestPara.GJ_DEVIATION[9][1]));

        // With -1, no cell is selected after a reset, and buttomOk returns early while the view
        // reports a negative position.
        choicePosition = -1;

        ((Act_GJSetRule) getView()).refreshList(data, choicePosition);


    }

    /**
     * 设置当前选中的position
     */
    public void setChoicePosition(int choicePosition) {
        // 0 开始是正偏差
        this.choicePosition = choicePosition;
        int listDataPosition = choicePosition / 2;
        data.get(listDataPosition);
    }

    /**
     * 选择器返回值
     *
     * @param position
     */
    public void buttomOk(int position) {
        // The guard reads the view's position, while the cell written below is chosen by this
        // presenter's field set in setChoicePosition.
        if (getView().getChoicePosition() < 0) {
            return;
        }
        int listDataPosition = choicePosition / 2;

        // The chosen entry is parsed back to an int, so picker position 3 yields 3.
        int value = Integer.parseInt(pickerData.get(position).trim());

        // An even position writes the positive value, e.g. position 4 sets row 2's positive
        // deviation.
        if (choicePosition % 2 == 0) {
            data.get(listDataPosition).setzPiancha(value);
        } else {
            data.get(listDataPosition).setfPianCha(value);
        }

        ((Act_GJSetRule) getView()).refreshList(data, choicePosition);


    }

    /**
     * 确认修改
     */
    public void saveData() {
        // Row i saves its positive value with true and its negative value with false, both keyed
        // by i, so the rows' order sets which entry each value goes to.
        for (int i = 0; i < data.size(); i++) {
            Bean_GJSetRuleList bean = data.get(i);

            Utils_Data.setGangJinNPData(true, i, bean.getzPiancha());

            Utils_Data.setGangJinNPData(false, i, bean.getfPianCha());

        }


    }


}
