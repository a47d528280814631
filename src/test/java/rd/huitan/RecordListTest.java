/*
 * Exercises the record list screen against three records that are inserted fresh before each test.
 * The tests cover display order, the filter popup (member type, upload state and start date),
 * deletion in selection mode, the select-all box, and survival across an activity restart. The
 * helpers read and tap rows by creating and binding a view holder straight through the adapter, so
 * results do not depend on which rows the RecyclerView has laid out. Each UI action is followed by
 * idling the main looper, so posted work is done before an assertion runs.
 */
package rd.huitan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import android.widget.PopupWindow;

import rd.common.db.DaoUtils;
import rd.huitan.activity.Act_Main;
import rd.huitan.bean.Bean_GJLimit;
import rd.huitan.bean.GangJinGJInfo;

@RunWith(RobolectricTestRunner.class)
public class RecordListTest {

    @Before
    public void setUp() throws Exception {
        TestApp.start();
        // Bean_GJLimit is reached through getInstance and keeps filter choices, so it is reset
        // here to stop an earlier test's choice from narrowing this test's list.
        Bean_GJLimit.getInstance().resetData();
        // The second argument is the type index that the type filter test picks (C3 uses 3), and
        // the last is the upload status; B2 is the only record with status 2, and its time has no
        // clock part.
        TestApp.insert("A1", 0, "2026-12-01 08:00:00", 0);
        TestApp.insert("B2", 1, "2026-12-05", 2);
        TestApp.insert("C3", 3, "2026-12-10 09:30:00", 1);
    }

    private Act_Main open() {
        Act_Main main = Robolectric.buildActivity(Act_Main.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Binds each adapter position into a fresh holder of view type 0 and reads its member-number
     * text, so the list comes back in adapter order whether or not a row is on screen.
     */
    private static List<String> names(Act_Main main) {
        RecyclerView list = main.findViewById(R.id.rlv_GJinGjList);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.tv_itemGJGouJianNum)).getText().toString());
        }
        return names;
    }

    private static void click(Act_Main main, int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Tapping the container of a freshly bound holder lets a test pick any position, with no
     * dependence on the rows the layout has created.
     */
    private static void clickRow(Act_Main main, int position) {
        RecyclerView list = main.findViewById(R.id.rlv_GJinGjList);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        holder.itemView.findViewById(R.id.ll_itemGJGouJianCon).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static PopupWindow openFilter(Act_Main main) {
        click(main, R.id.bt_ShaiXuan);
        // Robolectric records the last popup window shown, and that is the one the filter button
        // just opened.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void confirmFilter(PopupWindow popup) {
        // Filter choices take effect through this yes button; the rollback test dismisses without
        // it.
        popup.getContentView().findViewById(R.id.bt_yes).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listShowsStoredRecordsNewestFirst() {
        Act_Main main = open();
        // Newest first by stored time gives C3, B2, A1, so index 1 below is B2.
        assertEquals(List.of("C3", "B2", "A1"), names(main));
        RecyclerView list = main.findViewById(R.id.rlv_GJinGjList);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        // B2 is the record with status 2, so its row must show the uploaded label; its date-only
        // time is displayed as it was stored.
        list.getAdapter().bindViewHolder(holder, 1);
        assertEquals("已上传", ((TextView) holder.itemView.findViewById(R.id.tv_itemGJGouJianIsUp)).getText().toString());
        assertEquals("柱", ((TextView) holder.itemView.findViewById(R.id.tv_GJType)).getText().toString());
        assertEquals("2026-12-05", ((TextView) holder.itemView.findViewById(R.id.tv_itemGJGouJianDate)).getText().toString());
    }

    @Test
    public void filterByMemberTypeShowsOnlyChosenTypes() {
        Act_Main main = open();
        PopupWindow popup = openFilter(main);
        GridView types = popup.getContentView().findViewById(R.id.gv_GJType);
        // Grid position 3 matches the type index that only C3 was inserted with, so C3 is the only
        // row left after confirming.
        types.performItemClick(null, 3, 3);
        confirmFilter(popup);
        assertEquals(List.of("C3"), names(main));
    }

    @Test
    public void filterNotUploadedShowsRecordsWithoutStatusTwo() {
        Act_Main main = open();
        PopupWindow popup = openFilter(main);
        popup.getContentView().findViewById(R.id.rb_UploadGJ_No).performClick();
        confirmFilter(popup);
        // Not-uploaded keeps A1 and C3, whose statuses are 0 and 1, in newest-first order.
        assertEquals(List.of("C3", "A1"), names(main));

        // The popup is opened again and the other upload button is chosen; the result is only B2,
        // so the new choice replaces the earlier one instead of adding to it.
        popup = openFilter(main);
        popup.getContentView().findViewById(R.id.rb_UploadGJ_Yes).performClick();
        confirmFilter(popup);
        assertEquals(List.of("B2"), names(main));
    }

    @Test
    public void filterByStartDateKeepsRecordsOfThatDay() {
        Act_Main main = open();
        PopupWindow popup = openFilter(main);
        popup.getContentView().findViewById(R.id.tv_start_time).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 11 and day 5 select B2's day. B2's date-only
        // string still passes, and A1, from an earlier day, drops out.
        picker.updateDate(2026, 11, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        confirmFilter(popup);
        assertEquals(List.of("C3", "B2"), names(main));
    }

    @Test
    public void resetAndDismissWithoutYesRollBackTheTypes() {
        Act_Main main = open();
        PopupWindow popup = openFilter(main);
        ((GridView) popup.getContentView().findViewById(R.id.gv_GJType)).performItemClick(null, 1, 1);
        // Dismissing without yes must undo the type picked above, which the test checks directly
        // in the static testTypeList.
        popup.dismiss();
        ShadowLooper.idleMainLooper();
        assertFalse(Bean_GJLimit.testTypeList.get(1).bSelect);

        popup = openFilter(main);
        popup.getContentView().findViewById(R.id.rb_UploadGJ_Yes).performClick();
        // Reset clears the uploaded choice made just before, so after confirming all three records
        // show again.
        popup.getContentView().findViewById(R.id.bt_reset).performClick();
        confirmFilter(popup);
        assertEquals(3, names(main).size());
    }

    @Test
    public void selectTwoAndDeleteRemovesExactlyThose() {
        Act_Main main = open();
        // Selection mode is on; rows 0 and 2 are C3 and A1, so B2 must be the only one left both
        // on screen and in the database.
        click(main, R.id.iv_GJinGjDelete);
        clickRow(main, 0);
        clickRow(main, 2);
        click(main, R.id.iv_Del);
        // The delete runs only after the yes button in the confirmation dialog is clicked.
        TestApp.clickInLatestDialog(R.id.bt_yes);
        assertEquals(List.of("B2"), names(main));
        List<GangJinGJInfo> stored = DaoUtils.getSingleTon().queryGJGouJianInfo();
        assertEquals(1, stored.size());
        assertEquals("B2", stored.get(0).getStrGjName());
    }

    @Test
    public void deleteWithoutSelectionAlerts() {
        Act_Main main = open();
        click(main, R.id.iv_GJinGjDelete);
        click(main, R.id.iv_Del);
        // With nothing chosen, a dialog shows the alert message and all three stored rows remain.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_value);
        assertEquals("请选择构件", message.getText().toString());
        assertEquals(3, DaoUtils.getSingleTon().queryGJGouJianInfo().size());
    }

    @Test
    public void selectAllBoxFollowsSingleRowChanges() {
        Act_Main main = open();
        click(main, R.id.iv_GJinGjDelete);
        CheckBox all = main.findViewById(R.id.cb_GJinGjCAllChe);
        // Ticking select-all checks every row; unticking row 1 clears the box, and ticking it
        // again brings the selected count back to 3.
        click(main, R.id.cb_GJinGjCAllChe);
        assertTrue(all.isChecked());
        clickRow(main, 1);
        assertFalse(all.isChecked());
        click(main, R.id.cb_GJinGjCAllChe);
        assertTrue(all.isChecked());
        assertEquals(3, main.mPresenter.getSelectGJNum());
        // Cancel leaves selection mode without finishing the activity, clears the count and makes
        // the filter button visible again.
        click(main, R.id.iv_Cancel);
        assertFalse(main.isFinishing());
        assertEquals(0, main.mPresenter.getSelectGJNum());
        assertTrue(main.findViewById(R.id.bt_ShaiXuan).isShown());
        // Back leaves selection mode the same way, with nothing left chosen.
        click(main, R.id.iv_GJinGjDelete);
        clickRow(main, 0);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        assertEquals(0, main.mPresenter.getSelectGJNum());
    }

    @Test
    public void recordsSurviveClosingAndReopeningTheScreen() {
        // The first instance is fully destroyed before a new one is built, so the three rows the
        // new screen shows must come from storage.
        ActivityController<Act_Main> controller = Robolectric.buildActivity(Act_Main.class).setup();
        controller.pause().stop().destroy();
        Act_Main again = open();
        assertEquals(3, names(again).size());
    }
}
