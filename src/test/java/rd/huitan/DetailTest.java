/*
 * Robolectric tests that drive one stored rebound-test record through its list row, detail screen,
 * photo screen and location screen, then check what the views show and what the database holds.
 * `setUp` clears app state through `TestApp`, stores one record with two zones and builds the list
 * activity. The helpers bind list and zone rows by hand, click them, and build whatever activity
 * the click started. Tests that change the database call `refreshListData` before clicking the row
 * again, so the row holds the changed record.
 */
package rd.huitan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import rd.common.activity.Act_DingWei;
import rd.common.activity.Act_Picture;
import rd.common.db.DaoUtils;
import rd.common.path.DataPath;
import rd.huitan.activity.Act_HuiTanInfo;
import rd.huitan.activity.Act_Main;
import rd.huitan.bean.Bean_GJCasNetData;
import rd.huitan.bean.GangJinGJInfo;
import rd.huitan.dialog.Dlg_Comm_Keyboard;
import rd.huitan.dialog.Dlg_GJUpLoadPrgress;
import standin.HuiTanInstrument;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * The list screen built in `setUp`; `openFromRow` reads the intents it starts.
     */
    private Act_Main main;

    @Before
    public void setUp() throws Exception {
        // `start` deletes the database file and clears the singletons, so the record stored next
        // is the only one; the tests rely on that when they read index 0 and expect size 0 after a
        // delete.
        TestApp.start();
        // Zones at 40.0 and 42.0, 2.0 mm carbonation, horizontal, side face, national rule.
        TestApp.insertReadings("KL9", 200, HuiTanInstrument.zone(40), HuiTanInstrument.zone(42));
        // The activity is built after the insert, so its list loads the record; idling the looper
        // runs the work it posted before any test reads the list.
        main = Robolectric.buildActivity(Act_Main.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /** The record's bound row in the list. */
    private View recordRow() {
        // Binds position 0 into a fresh holder of view type 0 instead of reading a laid-out child,
        // so the row is available whatever the RecyclerView's layout state is.
        RecyclerView list = main.findViewById(R.id.rlv_GJinGjList);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        return holder.itemView;
    }

    /** Taps the record's row (or its photo button) in the list and opens what it starts. */
    private <T extends Activity> ActivityController<T> openFromRow(int viewId, Class<T> screen) {
        // The click goes to the freshly bound row's listener, which starts the next screen from
        // `main`; `getNextStartedActivity` hands back that intent so the screen can be built from
        // it.
        recordRow().findViewById(viewId).performClick();
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        ActivityController<T> opened = Robolectric.buildActivity(screen, started).setup();
        ShadowLooper.idleMainLooper();
        // The controller is returned rather than the activity, so a test can drive the screen's
        // lifecycle, as the location test does.
        return opened;
    }

    private Act_HuiTanInfo openDetail() {
        return openFromRow(R.id.ll_itemGJGouJianCon, Act_HuiTanInfo.class).get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The bound row of a zone in the analysis list. */
    private static View zoneRow(Act_HuiTanInfo detail, int zone) {
        // Same hand-binding as `recordRow`, with the zone index used as the adapter position.
        RecyclerView rows = detail.findViewById(R.id.rc_anaylze_data);
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(holder, zone);
        return holder.itemView;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void detailShowsZoneAveragesAndTheStrengthOfTheNationalTable() {
        Act_HuiTanInfo detail = openDetail();
        // The analysis chart shows the zones' bars.
        View chart = detail.findViewById(R.id.HTAnalyzeView);
        // Draws the chart at its laid-out size, then counts the pixels of the bar colour along one
        // row at three quarters of its height.
        Bitmap shown = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(shown));
        int barPixels = 0;
        for (int x = 0; x < shown.getWidth(); x++) {
            barPixels += shown.getPixel(x, shown.getHeight() * 3 / 4) == Color.parseColor("#ABD2FF") ? 1 : 0;
        }
        assertTrue(barPixels > 0);
        View first = zoneRow(detail, 0);
        // `zone(40)` minus its three lowest (38, 39, 39) and three highest (42, 41, 41) leaves ten
        // 40s, so the mean is 40.0.
        assertEquals("40.0", text(first, R.id.tv_HuiTanAvg));
        // JGJ/T 23-2011, mean rebound 40.0 at 2.0 mm: 35.3 MPa.
        assertEquals("35.3", text(first, R.id.tv_QD));
        // Zone 2 averages 42.0, giving 38.9 from the table.
        assertEquals("38.9", text(zoneRow(detail, 1), R.id.tv_QD));
        assertEquals("35.3", text(detail.getWindow().getDecorView(), R.id.tv_QDMin));
        // The mean of 35.3 and 38.9 is 37.1; each differs from it by 1.8, so the sample deviation
        // is sqrt(2 × 1.8² / 1) ≈ 2.55.
        assertEquals("37.1", text(detail.getWindow().getDecorView(), R.id.tv_QDAvg));
        assertEquals("2.55", text(detail.getWindow().getDecorView(), R.id.tv_QDBZC));
        // With these two zones the estimated strength is expected to equal the lowest zone
        // strength.
        assertEquals("35.3", text(detail.getWindow().getDecorView(), R.id.tv_tuiDingQD));

        // Each curve shown computes with its own rule: 交通规程 uses the national table too.
        Spinner curves = detail.findViewById(R.id.sp_quXian);
        // Checking item 12 first pins the order of the curve list, so index 13 is the curve the
        // test means.
        assertEquals("江苏规程", curves.getAdapter().getItem(12));
        curves.setSelection(13);
        ShadowLooper.idleMainLooper();
        assertEquals("交通规程", curves.getSelectedItem());
        assertEquals("35.3", text(zoneRow(detail, 0), R.id.tv_QD));
    }

    @Test
    public void aZoneWithMissingReadingsAveragesOnlyItsReadings() throws Exception {
        // The database is opened before the query, the same way the app opens it.
        DaoUtils.getSingleTon().getDb(RuntimeEnvironment.getApplication());
        GangJinGJInfo stored = DaoUtils.getSingleTon().queryGJGouJianInfo().get(0);
        byte[] partial = stored.getBArrHuiTanData();
        // Zone 0 occupies bytes 0–15 of the readings, so bytes 10–15 are its last six readings,
        // marked missing with -1.
        for (int i = 10; i < 16; i++) {
            partial[i] = -1;
        }
        stored.setBArrHuiTanData(partial);
        // The change is written, then the list reloads, so the detail screen opens on the edited
        // record.
        DaoUtils.getSingleTon().updateGjGouJian(stored);
        main.mPresenter.refreshListData();
        Act_HuiTanInfo detail = openDetail();
        // Ten readings left: 40,41,38,40,40,42,39,40,40,40; without the three lowest and highest
        // the middle four average 40.0.
        assertEquals("40.0", text(zoneRow(detail, 0), R.id.tv_HuiTanAvg));
    }

    @Test
    public void editingAReadingChangesItsZoneAndIsSaved() {
        Act_HuiTanInfo detail = openDetail();
        // Clicking the first reading opens the numeric keyboard dialog; its keys are then fed
        // through `onKey` directly.
        zoneRow(detail, 0).findViewById(R.id.tv_HT1).performClick();
        Dlg_Comm_Keyboard keyboard = (Dlg_Comm_Keyboard) ShadowDialog.getLatestDialog();
        keyboard.onKey('4', null);
        keyboard.onKey('1', null);
        keyboard.onKey(Keyboard.KEYCODE_DONE, null);
        ShadowLooper.idleMainLooper();
        // An accepted value closes the keyboard.
        assertFalse(keyboard.isShowing());
        View first = zoneRow(detail, 0);
        // One reading 40 -> 41: the middle ten become nine 40s and a 41.
        assertEquals("40.1", text(first, R.id.tv_HuiTanAvg));
        assertEquals("35.5", text(first, R.id.tv_QD));

        // Saving finishes the screen and writes the new reading into byte 0 of the stored
        // readings.
        detail.findViewById(R.id.tv_GJinGjInfoSave).performClick();
        assertTrue(detail.isFinishing());
        GangJinGJInfo stored = DaoUtils.getSingleTon().queryGJGouJianInfo().get(0);
        assertEquals(41, stored.getBArrHuiTanData()[0]);
    }

    @Test
    public void aReadingOutsideEighteenToEightyThreeIsRefused() {
        Act_HuiTanInfo detail = openDetail();
        zoneRow(detail, 0).findViewById(R.id.tv_HT1).performClick();
        Dlg_Comm_Keyboard keyboard = (Dlg_Comm_Keyboard) ShadowDialog.getLatestDialog();
        // 15 is below the lower bound of 18.
        keyboard.onKey('1', null);
        keyboard.onKey('5', null);
        keyboard.onKey(Keyboard.KEYCODE_DONE, null);
        ShadowLooper.idleMainLooper();
        // The refusal appears as a message dialog while the keyboard stays open, so the test
        // dismisses the message and cancels the keyboard itself.
        assertEquals("回弹值取值范围:\n[18 , 83]", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_message_value));
        assertTrue(keyboard.isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        keyboard.onKey(Dlg_Comm_Keyboard.INPUT_CANCEL, null);
        assertFalse(keyboard.isShowing());
        // The zone mean is unchanged, so the refused value was never applied.
        assertEquals("40.0", text(zoneRow(detail, 0), R.id.tv_HuiTanAvg));
    }

    @Test
    public void carbonationEnteredRecomputesTheStrength() {
        Act_HuiTanInfo detail = openDetail();
        detail.findViewById(R.id.bt_tanHuaAvg).performClick();
        ShadowLooper.idleMainLooper();
        // The pad's zone list shows both zones.
        assertEquals(2, ((ListView) detail.findViewById(R.id.lv_TanHuaVal)).getChildCount());
        // Six presses give each of the two zones three depths of 1.00 mm.
        TestApp.enterCarbonation(detail, R.id.tanHua_100, 6);
        // 1.0 mm column: 40.0 gives 38.3 and 42.0 gives 42.3.
        assertEquals("1.0", text(detail.getWindow().getDecorView(), R.id.tv_tanHuaAvg));
        assertEquals("38.3", text(detail.getWindow().getDecorView(), R.id.tv_tuiDingQD));
        byte[] depths = DaoUtils.getSingleTon().queryGJGouJianInfo().get(0).getBArrTanHuaData();
        // Depths are stored in hundredths of a millimetre, two bytes each and six bytes a zone, so
        // byte 0 is the first depth of zone 1 and byte 10 is the last depth of zone 2.
        assertEquals(100, depths[0]);
        assertEquals(100, depths[10]);
        // The list shows the strength stored with the new depths.
        main.mPresenter.refreshListData();
        assertEquals("推定强度=38.3MPa", text(recordRow(), R.id.tv_tuiDingVal));
    }

    @Test
    public void aDepthAfterTheLastRowIsFullReplacesOnlyItsThirdReading() {
        Act_HuiTanInfo detail = openDetail();
        detail.findViewById(R.id.bt_tanHuaAvg).performClick();
        ShadowLooper.idleMainLooper();
        // The first six presses fill all three depths of both zones; the seventh press is the
        // depth entered after that.
        for (int i = 0; i < 6; i++) {
            detail.findViewById(R.id.tanHua_100).performClick();
            ShadowLooper.idleMainLooper();
        }
        detail.findViewById(R.id.tanHua_400).performClick();
        ShadowLooper.idleMainLooper();
        // The pad has its own save button with the same id as the screen's, so the search starts
        // inside the pad's frame.
        detail.findViewById(R.id.fl_tanhua).findViewById(R.id.tv_GJinGjInfoSave).performClick();
        ShadowLooper.idleMainLooper();
        // Zone 2 reads 1.0, 1.0, 4.0 (mean 2.0), zone 1 stays 1.0.
        assertEquals("1.5", text(detail.getWindow().getDecorView(), R.id.tv_tanHuaAvg));
    }

    @Test
    public void parametersAreSavedAndTheRecordCanBeDeletedOrUploaded() {
        Act_HuiTanInfo detail = openDetail();
        ((Spinner) detail.findViewById(R.id.sp_GJType)).setSelection(2);
        ShadowLooper.idleMainLooper();
        assertEquals(2, GangJinGJInfo.getInstance().getBLeiXing());
        ((EditText) detail.findViewById(R.id.et_proName)).setText("工程B");
        ((EditText) detail.findViewById(R.id.et_gj_number)).setText("B-1");
        // A calibration value past a byte is refused with a message, not saved.
        ((EditText) detail.findViewById(R.id.et_LvDing)).setText("200");
        detail.findViewById(R.id.tv_GJinGjInfoSave).performClick();
        ShadowLooper.idleMainLooper();
        // A refused save leaves the screen open.
        assertFalse(detail.isFinishing());
        assertEquals("率定值格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.et_LvDing)).setText("80");
        // Upload opens its progress dialog; dismissing it returns to the screen, whose later save
        // then succeeds with the value 80.
        detail.findViewById(R.id.tv_GJinGjInfoUpLoad).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof Dlg_GJUpLoadPrgress);
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        detail.findViewById(R.id.tv_GJinGjInfoSave).performClick();
        GangJinGJInfo stored = DaoUtils.getSingleTon().queryGJGouJianInfo().get(0);
        assertEquals("工程B", stored.getProName());
        assertEquals(2, stored.getBLeiXing());
        // The RD upload sends it as 杆件类型, after the five texts, the date and the position.
        byte[] sent = Bean_GJCasNetData.getInstance().getGjData(stored);
        // The type sits after the leading byte and the five length bytes (6), the five texts, 3
        // date bytes, 16 position bytes and one more byte; if all five texts were empty that index
        // would be 26.
        assertEquals(2, sent[6 + sent[1] + sent[2] + sent[3] + sent[4] + sent[5] + 3 + 16 + 1]);

        main.mPresenter.refreshListData();
        // Reopening after a refresh shows the saved member number.
        Act_HuiTanInfo again = openDetail();
        assertEquals("B-1", ((EditText) again.findViewById(R.id.et_gj_number)).getText().toString());
        again.findViewById(R.id.tv_GJinGjInfodel).performClick();
        ShadowLooper.idleMainLooper();
        // Deleting asks for confirmation; pressing yes finishes the screen and removes the only
        // record.
        TestApp.clickInLatestDialog(R.id.bt_yes);
        assertTrue(again.isFinishing());
        assertEquals(0, DaoUtils.getSingleTon().queryGJGouJianInfo().size());
    }

    /** What the camera app does: writes a picture where the intent asked. */
    private static void takePicture(Act_Picture pictures) throws Exception {
        // Checks that the photo screen asked for a camera capture whose output goes through the
        // app's file provider.
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(pictures).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals("rd.huitan.FileProvider", ((android.net.Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        Bitmap bitmap = Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366AA);
        // Writes a 1200×1600 JPEG to the external storage root, then returns `RESULT_OK` with no
        // data, as a camera app would.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "image.jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Shadows.shadowOf(pictures).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        // Photos are named by the second they were taken.
        Thread.sleep(1100);
    }

    @Test
    public void photosFromTheCameraAreKeptOnTheRecordTwoAtMost() throws Exception {
        Act_Picture pictures = openFromRow(R.id.bt_itemGJGouJianPic, Act_Picture.class).get();
        takePicture(pictures);
        GridView grid = pictures.findViewById(R.id.gr_Pic);
        assertEquals(1, grid.getAdapter().getCount());
        // Each further photo is started from this button, which is expected to be disabled once
        // two photos exist.
        pictures.findViewById(R.id.bt_xuPai).performClick();
        ShadowLooper.idleMainLooper();
        takePicture(pictures);
        assertEquals(2, grid.getAdapter().getCount());
        GangJinGJInfo stored = DaoUtils.getSingleTon().queryGJGouJianInfo().get(0);
        assertTrue(stored.getStrPicAdress1().startsWith(DataPath.IMAGE_PATH));
        assertTrue(new File(stored.getStrPicAdress2()).exists());
        assertFalse(pictures.findViewById(R.id.bt_xuPai).isEnabled());

        // Delete mode: a ticked photo stays ticked however often the grid draws it.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        grid.performItemClick(null, 1, 1);
        for (int i = 0; i < 2; i++) {
            // A new view is built on each pass, with no recycled view, so the tick has to come
            // from the adapter's own state and not from a reused checkbox.
            View box = grid.getAdapter().getView(1, null, grid).findViewById(R.id.cb_Pic);
            assertEquals(R.mipmap.checkbox_all_true, Shadows.shadowOf(box.getBackground()).getCreatedFromResId());
        }
        // After `back()`, the same item click is expected to open the pager instead of ticking, as
        // the next assertion checks.
        pictures.back();

        // Pager view, then delete the photo shown.
        grid.performItemClick(null, 1, 1);
        assertEquals(View.VISIBLE, pictures.findViewById(R.id.ll_PicFangDa).getVisibility());
        pictures.findViewById(R.id.bt_delPic).performClick();
        ShadowLooper.idleMainLooper();
        TestApp.clickInLatestDialog(R.id.bt_yes);
        stored = DaoUtils.getSingleTon().queryGJGouJianInfo().get(0);
        // Deleting the photo shown clears the second path to an empty string and leaves one item
        // in the grid.
        assertEquals("", stored.getStrPicAdress2());
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void theLocationScreenFillsTheRecordsAddressAndCoordinates() {
        // The shadow location manager is given an enabled GPS provider with a last known fix, for
        // the location screen to read.
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(120.15);
        here.setLatitude(30.28);
        here.setTime(System.currentTimeMillis());
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        // The controller is kept so the detail screen can be paused and resumed around the
        // location screen.
        ActivityController<Act_HuiTanInfo> opened = openFromRow(R.id.ll_itemGJGouJianCon, Act_HuiTanInfo.class);
        Act_HuiTanInfo detail = opened.get();
        detail.findViewById(R.id.iv_infoMoreLocation).performClick();
        // The detail screen is stopped, as it would be when covered by the location screen.
        opened.pause().stop();
        Intent started = Shadows.shadowOf(detail).getNextStartedActivity();
        Act_DingWei position = Robolectric.buildActivity(Act_DingWei.class, started).setup().get();
        ((EditText) position.findViewById(R.id.et_Address)).setText("杭州市西湖区");
        position.findViewById(R.id.bt_Yes).performClick();
        assertTrue(position.isFinishing());

        // Confirming on the location screen writes the address and coordinates into the shared
        // record instance.
        assertEquals("杭州市西湖区", GangJinGJInfo.getInstance().getStrAddr());
        assertEquals(120.15, GangJinGJInfo.getInstance().getDJingDu(), 1e-9);
        assertEquals(30.28, GangJinGJInfo.getInstance().getDWeiDu(), 1e-9);
        // Restarting and resuming the detail screen lets it show the new location, which the last
        // two assertions read.
        opened.restart().resume();
        assertEquals("杭州市西湖区", text(detail.getWindow().getDecorView(), R.id.tv_infoMoreLocation));
        assertEquals("经度：120.15", text(detail.getWindow().getDecorView(), R.id.tv_infoMoreLocationJ));
    }
}
