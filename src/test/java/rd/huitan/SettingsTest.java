/*
 * Drives the settings reached through the home screen's settings tab, plus several record and rule
 * screens. The tests check validation toasts and that saved values end up in shared preferences,
 * the database or ServiceInfoTask. Before each test, setUp opens Act_Home on its settings tab.
 * started() reads the intent the current screen fired, asserts its target class and builds that
 * activity from the same intent, so one call both checks and follows the navigation. record()
 * makes the first stored row GangJinGJInfo's instance before a record screen is built with no
 * extras, and reread() loads that row again so the assertions see what was written.
 */
package rd.huitan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import rd.BuildConfig;
import rd.common.activity.Act_DLBTData;
import rd.common.activity.Act_PictureSet;
import rd.common.db.DaoUtils;
import rd.common.utils.Util_Sp;
import rd.common.utils.Utils_Data;
import rd.huitan.activity.Act_DanDian;
import rd.huitan.activity.Act_GJInfo;
import rd.huitan.activity.Act_GJInfoMore;
import rd.huitan.activity.Act_GJPerMore;
import rd.huitan.activity.Act_GJSetRule;
import rd.huitan.activity.Act_GJSetting;
import rd.huitan.activity.Act_Home;
import rd.huitan.activity.Act_HuiTan_GJInfo;
import rd.huitan.activity.Act_Main;
import rd.huitan.activity.Act_ServiceSetting;
import rd.huitan.bean.GangJinGJInfo;
import rd.huitan.task.ServiceInfoTask;
import rd.huitan.zview.Zview_HavaDanweiEditText;
import standin.HuiTanInstrument;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The launcher, already switched to its settings tab, from which each test starts.
     */
    private Act_Home home;

    @Before
    public void setUp() throws Exception {
        TestApp.start();
        home = Robolectric.buildActivity(Act_Home.class).setup().get();
        click(home.findViewById(R.id.radio_button_setting));
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void typeUnit(Activity screen, int id, String text) {
        ((Zview_HavaDanweiEditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building from the captured intent hands any extras the previous screen put on it to the
        // new screen.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private Act_ServiceSetting openServerSettings() {
        click(home.findViewById(R.id.ll_service));
        return started(home, Act_ServiceSetting.class);
    }

    /** A record from the database, handed to the screens as the host would. */
    private static GangJinGJInfo record() {
        TestApp.insertReadings("R1", 150, HuiTanInstrument.zone(36));
        GangJinGJInfo stored = DaoUtils.getSingleTon().queryGJGouJianInfo().get(0);
        GangJinGJInfo.setInstance(stored);
        return stored;
    }

    /**
     * Reads the row from the database again instead of using the shared instance, so the checks
     * cover what the screen saved.
     */
    private static GangJinGJInfo reread() {
        return DaoUtils.getSingleTon().queryGJGouJianInfo().get(0);
    }

    @Test
    public void serverSettingsComeBackAfterARestart() throws Exception {
        // The flag is set first so the RD address fields can be edited; the unlock test shows the
        // IP field takes no input while it is locked.
        ServiceInfoTask.RD_SERVICE_CAN_SET = true;
        Act_ServiceSetting settings = openServerSettings();
        // A blank IP is rejected with a toast, and the save only succeeds once every RD field
        // below has been filled in.
        type(settings, R.id.et_rd_ip, " ");
        click(settings.findViewById(R.id.bt_Save));
        assertEquals("请输入正确的IP地址", ShadowToast.getTextOfLatestToast());
        type(settings, R.id.et_rd_ip, "127.0.0.1");
        type(settings, R.id.et_rd_port, "12399");
        type(settings, R.id.et_rd_data, "RDDB");
        type(settings, R.id.et_rd_user, "rduser");
        type(settings, R.id.et_rd_pwd, "rdpwd");
        View save = settings.findViewById(R.id.bt_Save);
        // Checks that the save button was laid out no shorter than its minimum height.
        assertTrue(save.getHeight() >= save.getMinimumHeight());
        click(save);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // A successful save clears the static flag again.
        assertFalse(ServiceInfoTask.RD_SERVICE_CAN_SET);

        ((Spinner) settings.findViewById(R.id.sp_server)).setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_server_sanhe_henan).getVisibility());
        type(settings, R.id.et_jigou_code, "HN0371");
        type(settings, R.id.et_account, "tester");
        type(settings, R.id.et_pwd, "");
        click(settings.findViewById(R.id.bt_Save));
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
        type(settings, R.id.et_pwd, "ht2026");
        type(settings, R.id.et_dev_num, "HT2250817");
        type(settings, R.id.et_logo, "00:11:22:33:44:55");
        click(settings.findViewById(R.id.bt_Save));
        settings.finish();

        // A restart: the application starts again and reads the settings from storage.
        Field stored = ServiceInfoTask.class.getDeclaredField("serverInfo");
        // serverInfo is private, so reflection is used to clear it; this drops the copy
        // ServiceInfoTask holds in memory, so the values checked next have to come from the reload
        // in onCreate.
        stored.setAccessible(true);
        stored.set(ServiceInfoTask.getInstance(), null);
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("127.0.0.1", ServiceInfoTask.getInstance().getRDServerDetail().getIP());
        assertEquals("12399", ServiceInfoTask.getInstance().getRDServerDetail().getPort());
        assertEquals("RDDB", ServiceInfoTask.getInstance().getRDServerDetail().getDbName());
        assertEquals("rduser", ServiceInfoTask.getInstance().getRDServerDetail().getAccount());
        assertEquals("rdpwd", ServiceInfoTask.getInstance().getRDServerDetail().getPwd());
        // The second server's spinner position and fields must also be loaded again when the
        // screen reopens.
        Act_ServiceSetting again = openServerSettings();
        assertEquals(1, ((Spinner) again.findViewById(R.id.sp_server)).getSelectedItemPosition());
        assertEquals("HN0371", text(again, R.id.et_jigou_code));
        assertEquals("ht2026", text(again, R.id.et_pwd));
        assertEquals("00:11:22:33:44:55", text(again, R.id.et_logo));
    }

    @Test
    public void rdsetUnlocksTheRdAddressAndOtherPasswordsAreRefused() {
        EditText lockedIp = openServerSettings().findViewById(R.id.et_rd_ip);
        // TYPE_NULL means the RD IP field accepts no typing while it is locked.
        assertEquals(InputType.TYPE_NULL, lockedIp.getInputType());

        // The hidden settings entry asks for a password in a dialog. An empty entry and a wrong
        // one each give their own toast and leave the flag false; the accepted password closes the
        // dialog.
        click(home.findViewById(R.id.ll_hi_setting));
        Dialog prompt = ShadowDialog.getLatestDialog();
        click(prompt.findViewById(R.id.bt_Yes));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) prompt.findViewById(R.id.et_InputPwd)).setText("SETRD");
        click(prompt.findViewById(R.id.bt_Yes));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(ServiceInfoTask.RD_SERVICE_CAN_SET);

        ((EditText) prompt.findViewById(R.id.et_InputPwd)).setText("RDSET88");
        click(prompt.findViewById(R.id.bt_Yes));
        assertFalse(prompt.isShowing());
        EditText ip = openServerSettings().findViewById(R.id.et_rd_ip);
        // Once unlocked, the IP field takes plain text and shows the address that ServiceInfoTask
        // currently holds.
        assertEquals(InputType.TYPE_CLASS_TEXT, ip.getInputType());
        assertEquals(ServiceInfoTask.getInstance().getRDServerDetail().getIP(), ip.getText().toString());
    }

    @Test
    public void aboutShowsTheAppAndItsVersion() {
        click(home.findViewById(R.id.ll_about));
        Dialog about = ShadowDialog.getLatestDialog();
        // The app name is read from resources and the version from BuildConfig with a V in front,
        // so the expected values follow the build.
        assertEquals(home.getString(R.string.app_name), ((TextView) about.findViewById(R.id.tv_appName)).getText().toString());
        assertEquals("V" + BuildConfig.VERSION_NAME, ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        click(about.findViewById(R.id.bt_Yes));
        assertFalse(about.isShowing());
    }

    @Test
    public void readModeChoosesTheReadScreen() {
        // Act_Main is built directly, and its settings icon must start Act_GJSetting.
        Act_Main main = Robolectric.buildActivity(Act_Main.class).setup().get();
        click(main.findViewById(R.id.iv_Setting));
        Act_GJSetting setting = started(main, Act_GJSetting.class);
        // The loop runs mode 1 and then mode 0. Each pass picks the matching radio button,
        // confirms, checks the stored strReadModel int, and then checks which screen Act_Main's
        // read button starts: Act_DanDian for 1, Act_DLBTData for 0.
        for (int mode = 1; mode >= 0; mode--) {
            click(setting.findViewById(R.id.ll_readModel));
            Dialog dialog = ShadowDialog.getLatestDialog();
            click(dialog.findViewById(mode == 1 ? R.id.rb_dandian : R.id.rb_piliang));
            click(dialog.findViewById(R.id.bt_Yes));
            assertFalse(dialog.isShowing());
            assertEquals(mode, Util_Sp.getSpInt("strReadModel"));
            // Act_Main is a separate instance from the settings screen, so the start it makes
            // shows that it reads the stored mode at click time.
            click(main.findViewById(R.id.iv_GetGJ));
            assertEquals((mode == 1 ? Act_DanDian.class : Act_DLBTData.class).getName(),
                    Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Moving the looper clock ahead 3 seconds first keeps the first press from falling within
        // two seconds of the clock's starting time.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The first press is consumed, shows the exit hint toast and does not finish the activity.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // Half a second later, the second press falls within the two-second window.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Every permission check is allowed, so installing and later removing this manager is not
        // itself refused; only checkExit throws, and its message carries the exit status.
        SecurityManager exitTrap = new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        // Act_Home ends the process with System.exit; the trap turns that into an exception.
        System.setSecurityManager(exitTrap);
        try {
            home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the app did not exit");
        } catch (SecurityException exit) {
            // The status must be 0.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // The manager is removed in finally, so the trap does not outlive this test even when
            // an assertion fails.
            System.setSecurityManager(null);
        }
        // isFinishing being true shows that finish was called before System.exit reached the trap.
        assertTrue(home.isFinishing());
    }

    @Test
    public void gjInfoShowsTheRecordAndSavesItsNumber() {
        record();
        // The screen is built with no intent, so it shows the instance set by record(): number R1
        // and the derived WT-R1.
        Act_GJInfo screen = Robolectric.buildActivity(Act_GJInfo.class).setup().get();
        assertEquals("R1", text(screen, R.id.et_gj_number));
        assertEquals("WT-R1", text(screen, R.id.et_GJinGjInfoWTNum));
        // An empty number is rejected first; after B-2 is saved, the stored test time is checked
        // too, so saving the number must leave the time as expected.
        type(screen, R.id.et_gj_number, "");
        click(screen.findViewById(R.id.tv_GJinGjInfoSave));
        assertEquals("构件编号不能为空", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_gj_number, "B-2");
        click(screen.findViewById(R.id.tv_GJinGjInfoSave));
        assertEquals("B-2", reread().getStrGjNo());
        assertEquals("2026-12-10 00:00:00", reread().getStrTestTime());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void gjInfoMoreSavesProjectFloorAndNote() {
        record();
        Act_GJInfoMore screen = Robolectric.buildActivity(Act_GJInfoMore.class).setup().get();
        assertEquals("P-R1", text(screen, R.id.et_infoMoreProName));
        // The floor is typed as text and read back as the int 3, and saving also finishes the
        // screen.
        type(screen, R.id.et_infoMoreProName, "东区车库");
        type(screen, R.id.et_infoMoreLc, "3");
        type(screen, R.id.et_infoMoreBeiZhu, "复测");
        click(screen.findViewById(R.id.bt_Function));
        GangJinGJInfo saved = reread();
        assertEquals("东区车库", saved.getProName());
        assertEquals(3, saved.getNFloor());
        assertEquals("复测", saved.getStrNote());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void gjPerMoreRefusesAZeroThicknessAndSavesTheParameters() {
        record();
        Act_GJPerMore screen = Robolectric.buildActivity(Act_GJPerMore.class).setup().get();
        // A design thickness of 0 is rejected with a toast before any other field is read back.
        typeUnit(screen, R.id.hdEt_GJinGjInfoPerSJHD, "0");
        click(screen.findViewById(R.id.bt_Function));
        assertEquals("设计厚度不能为0", ShadowToast.getTextOfLatestToast());
        typeUnit(screen, R.id.hdEt_GJinGjInfoPerSJHD, "25");
        typeUnit(screen, R.id.hdEt_GJinGjInfoPerZJZJ, "16");
        typeUnit(screen, R.id.hdEt_GJinGjInfoPerGJZJ, "8");
        typeUnit(screen, R.id.hdEt_GJinGjInfoPerSJJJ, "150");
        typeUnit(screen, R.id.hdEt_GJinGjInfoPerGJJJ, "200");
        click(screen.findViewById(R.id.bt_Function));
        GangJinGJInfo saved = reread();
        // SJHD is stored as NXShejiHouDu, ZJZJ as NZhiJing1, and GJJJ as NYShejiGap on this
        // screen.
        assertEquals(25, saved.getNXShejiHouDu());
        assertEquals(16, saved.getNZhiJing1());
        assertEquals(200, saved.getNYShejiGap());
    }

    @Test
    public void huiTanGjInfoSavesNumberAndParameters() {
        record();
        Act_HuiTan_GJInfo screen = Robolectric.buildActivity(Act_HuiTan_GJInfo.class).setup().get();
        assertEquals("R1", text(screen, R.id.et_GJinGjInfoGJNum));
        type(screen, R.id.et_GJinGjInfoGJNum, "C-7");
        typeUnit(screen, R.id.et_GJinGjInfoSJHD, "30");
        // A main bar diameter of 0 is rejected even though the number and thickness are already
        // filled in.
        typeUnit(screen, R.id.et_GJinGjInfoZJZJ, "0");
        click(screen.findViewById(R.id.tv_GJinGjInfoSave));
        assertEquals("主筋直径不能为0或空", ShadowToast.getTextOfLatestToast());
        typeUnit(screen, R.id.et_GJinGjInfoZJZJ, "18");
        typeUnit(screen, R.id.hdEt_GJinGjInfoPerGJZJ, "10");
        typeUnit(screen, R.id.hdEt_GJinGjInfoPerSJJJ, "100");
        typeUnit(screen, R.id.hdEt_GJinGjInfoPerGJJJ, "120");
        click(screen.findViewById(R.id.tv_GJinGjInfoSave));
        GangJinGJInfo saved = reread();
        assertEquals("C-7", saved.getStrGjNo());
        assertEquals(30, saved.getNXShejiHouDu());
        assertEquals(18, saved.getNZhiJing1());
        // Here SJJJ is stored as NXShejiGap, so 100 comes back from that getter.
        assertEquals(100, saved.getNXShejiGap());
    }

    @Test
    public void pictureSetKeepsTheWatermarkChoicesWhenLeft() {
        Act_PictureSet screen = Robolectric.buildActivity(Act_PictureSet.class).setup().get();
        // The date watermark option reads as true before any change; tapping its row and pressing
        // back stores false and finishes the screen.
        assertTrue(Util_Sp.getSpBoolean("GJDate", true));
        click(screen.findViewById(R.id.ll_Date));
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(Util_Sp.getSpBoolean("GJDate", true));
        // This check passes only if true is stored for the address option, since the default
        // passed here is false.
        assertTrue(Util_Sp.getSpBoolean("GJAdress", false));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void gjSetRuleSetsADeviationAndSavesIt() {
        Act_GJSetRule screen = Robolectric.buildActivity(Act_GJSetRule.class).setup().get();
        RecyclerView rules = screen.findViewById(R.id.rv_GJSetRule);
        // The rule list has ten rows.
        assertEquals(10, rules.getAdapter().getItemCount());
        // Each row takes its own height, so several show at once.
        assertTrue(rules.getChildCount() > 1);
        // Position 1 is bound into a fresh holder to reach its row, whose name label is checked
        // before it is tapped.
        RecyclerView.ViewHolder wall = rules.getAdapter().createViewHolder(rules, 0);
        rules.getAdapter().bindViewHolder(wall, 1);
        assertEquals("现浇墙", ((TextView) wall.itemView.findViewById(R.id.tv_GJSetRuleName)).getText().toString());
        // Tapping the row's value area shows the number picker; setting 7 and pressing OK changes
        // only the screen's state.
        click(wall.itemView.findViewById(R.id.ll_GJSetRuleF));
        ((NumberPicker) screen.findViewById(R.id.np_GJSetRuleValue)).setValue(7);
        click(screen.findViewById(R.id.bt_GJSetRuleOk));
        // Until Save is pressed, the stored value for index 1 must still differ from 7.
        assertNotEquals(7, Utils_Data.getGangJinNPData(false, 1));
        click(screen.findViewById(R.id.bt_GJSetRuleSave));
        assertEquals(7, Utils_Data.getGangJinNPData(false, 1));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // The default button followed by Save replaces the 7 in storage.
        click(screen.findViewById(R.id.bt_GJSetRuleMoRen));
        click(screen.findViewById(R.id.bt_GJSetRuleSave));
        assertNotEquals(7, Utils_Data.getGangJinNPData(false, 1));
    }
}
