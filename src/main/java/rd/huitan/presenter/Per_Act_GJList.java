/*
 * Backs the main screen's list of test records. It writes server settings into the database, loads
 * records through DaoUtils using the filter held in Bean_GJLimit, and keeps a selection flag on
 * each row plus an all-selected flag for the view's select-all control. refreshListData or
 * updateGJBylimit must run before any selection or delete method, because those index into
 * mGJDataList, which stays null until then. Every selection change is pushed back through
 * refreshDataList and changeAllChoiceView so the screen and isAllChoice agree.
 */
package rd.huitan.presenter;

import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import rd.common.activity.Act_DLBTData;
import rd.common.base.Base_Presenter;
import rd.common.constant.Const_Para;
import rd.common.db.DaoUtils;
import rd.common.utils.Util_Sp;
import rd.huitan.activity.Act_DanDian;
import rd.huitan.activity.Act_Main;
import rd.huitan.bean.Bean_GJLimit;
import rd.huitan.bean.GangJinGJInfo;

public class Per_Act_GJList extends Base_Presenter<Act_Main> {
    /**
     * It is cleared and refilled in place rather than replaced, and the same object is passed to
     * refreshDataList on every refresh.
     */
    public List<GangJinGJInfo> mGJDataList;
    /**
     * True only when the last selection change left every row selected; choiceAll reads it to
     * decide whether to select or deselect.
     */
    boolean isAllChoice = false;

    /**
     * 初始化数据到数据库
     */
    public void initDb() {
        DaoUtils.getSingleTon().getDb(getView());
        HashMap<String, String> map = DaoUtils.getSingleTon().queryServerMap();
        // Each STR_DB_SERVER_TYPE row is a key/value pair. A key missing from the stored map is
        // inserted, a key with a different stored value is updated, and a matching key is left
        // alone, so a repeated call changes nothing.
        for (int i = 0; i < Const_Para.STR_DB_SERVER_TYPE.length; i++) {
            String strServerType = map.get(Const_Para.STR_DB_SERVER_TYPE[i][0]);

            if (strServerType == null) {
                DaoUtils.getSingleTon().insertServerInfo(Const_Para.STR_DB_SERVER_TYPE[i][0], Const_Para.STR_DB_SERVER_TYPE[i][1]);
            } else {
                if (!strServerType.equals(Const_Para.STR_DB_SERVER_TYPE[i][1])) {
                    DaoUtils.getSingleTon().updateServerInfo(Const_Para.STR_DB_SERVER_TYPE[i][0], Const_Para.STR_DB_SERVER_TYPE[i][1]);
                }
            }

        }
    }

    /**
     * 跳转到检测多点,单点界面
     */
    public void jumpToGJRead() {
        // A stored read mode of 0 opens Act_DLBTData and any other value opens Act_DanDian;
        // REORDER_TO_FRONT brings an existing instance forward instead of stacking a new one.
        if (Util_Sp.getSpInt("strReadModel") == 0) {
            Intent intent = new Intent(getView(), Act_DLBTData.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            getView().startActivity(intent);
        } else {
            Intent intent = new Intent(getView(), Act_DanDian.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            getView().startActivity(intent);
        }
    }

    /**
     * 刷新列表
     */
    public void refreshListData() {
        // The list is created on first use and emptied otherwise, so no old rows remain; passing
        // false keeps the current filter.
        if (mGJDataList == null) {
            mGJDataList = new ArrayList<>();
        } else {
            mGJDataList.clear();
        }
        updateData(false);
        ((Act_Main) getView()).refreshDataList(mGJDataList);
    }

    /**
     * 设置详情
     *
     * @param position
     */
    public void setInfoData(int position) {
        GangJinGJInfo.setInstance(mGJDataList.get(position));

    }

    /**
     * 全部选择
     */
    public void choiceAll() {
        // Works as a toggle: if all rows are selected it clears every flag, otherwise it selects
        // every row, even when only some were selected.
        if (isAllChoice) {
            getView().changeAllChoiceView(false);
            for (int i = 0; i < mGJDataList.size(); i++) {
                mGJDataList.get(i).setBSelect(false);
            }
            ((Act_Main) getView()).refreshDataList(mGJDataList);
            isAllChoice = false;
        } else {
            // On an empty list it shows a toast and leaves isAllChoice false.
            if (mGJDataList.size() == 0) {
                getView().showToast("当前无数据");
                return;
            }

            getView().changeAllChoiceView(true);
            for (int i = 0; i < mGJDataList.size(); i++) {
                mGJDataList.get(i).setBSelect(true);
            }
            ((Act_Main) getView()).refreshDataList(mGJDataList);
            isAllChoice = true;
        }
    }


    /**
     * 清除所有选择
     * @param isRefresh 是否刷新界面，true刷新，false不刷新
     */

    public void clearAllChoice(boolean isRefresh) {
        // With isRefresh false a caller can reset the flags and redraw later.
        getView().changeAllChoiceView(false);
        for (int i = 0; i < mGJDataList.size(); i++) {
            mGJDataList.get(i).setBSelect(false);
        }
        if (isRefresh) {
            ((Act_Main) getView()).refreshDataList(mGJDataList);
        }

        isAllChoice = false;
    }

    /**
     * 切换条目的选中状态
     *
     * @param position
     */
    public void choiceItem(int position) {

        if (mGJDataList.get(position).getBSelect() == true) {
            mGJDataList.get(position).setBSelect(false);

        } else {
            mGJDataList.get(position).setBSelect(true);

        }
        ((Act_Main) getView()).refreshDataList(mGJDataList);

        // Recomputed after each toggle: it starts true and any unselected row makes it false, so
        // with rows A and B and only A selected it ends false.
        isAllChoice = true;
        for (int i = 0; i < mGJDataList.size(); i++) {

            if (mGJDataList.get(i).getBSelect() == false) {
                isAllChoice = false;
            }
            if (mGJDataList.get(i).getBSelect() == true) {

            }
        }
        getView().changeAllChoiceView(isAllChoice);


    }

    /**
     * 判断是否有选择条目
     *
     * @return
     */
    public boolean isHaveChoice() {
        boolean haveChoice = false;
        for (int i = 0; i < mGJDataList.size(); i++) {
            if (mGJDataList.get(i).getBSelect() == true) {
                haveChoice = true;
            }
        }
        return haveChoice;
    }

    /**
     * 删除所有选择数据
     */
    public void delChoiceData() {
        // Each selected record is deleted from the database by index, but mGJDataList is left as
        // it is, so those rows stay on screen until the list is reloaded, for example by
        // updateGJBylimit.
        for (int i = 0; i < mGJDataList.size(); i++) {
            if (mGJDataList.get(i).getBSelect() == true) {
                delGJ(i);
            }
        }
    }

    /**
     * 删除一行数据
     *
     * @param position
     */
    public void delGJ(int position) {
        DaoUtils.getSingleTon().deleteGJGouJian(mGJDataList.get(position));
    }

    /**
     * 数据按照时间倒序排序
     *
     * @param list
     */
    private void ListSort(List<GangJinGJInfo> list) {
        // Sorts newest first. compare returns 1 when o1 is earlier, so with o1 at 10:00 and o2 at
        // 11:00 the result is 1 and o2 goes first.
        Collections.sort(list, new Comparator<GangJinGJInfo>() {

            @Override
            public int compare(GangJinGJInfo o1, GangJinGJInfo o2) {
                // 实现按时间比较日期的功能
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:SS");
                Date dt1 = null;
                Date dt2 = null;
                try {
                    dt1 = format.parse(o1.getStrTestTime());
                    dt2 = format.parse(o2.getStrTestTime());
                    if (dt1.getTime() < dt2.getTime()) {
                        return 1;
                    } else if (dt1.getTime() > dt2.getTime()) {
                        return -1;
                    } else {
                        return 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A time that fails to parse makes the pair compare as equal, and the sort keeps
                // going.
                return 0;
            }
        });

    }


    /**
     * 获取选择条目的个数
     *
     * @return
     */
    public int getSelectGJNum() {

        int nSelectNum = 0;
        for (int i = 0; i < mGJDataList.size(); i++) {
            if (mGJDataList.get(i).bSelect) {
                nSelectNum++;
            }
        }
        return nSelectNum;
    }


    /**
     * 刷新数据(从数据库查找)
     * 判断是否是从检测中心界面进入,如果直接进入,则设置为所有检测类型，所有上传状态默认选取
     */
    public void updateData(boolean bQueryAllData) {
        // Passing true resets the Bean_GJLimit filter first so the query covers all types and
        // upload states.
        if (bQueryAllData) {
            Bean_GJLimit.getInstance().resetData();
        }
        // The list goes to queryHTlimitGJ with the upload status, test types and time range from
        // Bean_GJLimit; every caller empties the list first.
        DaoUtils.getSingleTon().queryHTlimitGJ(mGJDataList, Bean_GJLimit.getInstance().nUpLoadStatus, Bean_GJLimit.testTypeList, Bean_GJLimit.getInstance().strStartTime, Bean_GJLimit.getInstance().strEndTime);

    }


    /**
     * 外面添加页面返回回来,需要刷新列表
     */
    public void updateGJBylimit() {
        // Does nothing until refreshListData has created the list.
        if (mGJDataList != null) {
            mGJDataList.clear();
            updateData(false);
            ((Act_Main) getView()).refreshDataList(mGJDataList);
        }
    }
}
