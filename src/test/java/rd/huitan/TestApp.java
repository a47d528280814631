package rd.huitan;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Environment;
import android.widget.Button;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import butterknife.internal.DebouncingOnClickListener;

import rd.common.Thread.Bt_ReadDataThread;
import rd.common.bean.Bean_BTDevInfo;
import rd.common.bluetooth.BlueService;
import rd.common.bluetooth.BlueServiceManager;
import rd.common.db.DaoUtils;
import rd.common.dialog.Dlg_AlertManager;
import rd.common.path.DataPath;
import rd.common.utils.Util_Permissions;
import rd.huitan.bean.GangJinGJInfo;
import rd.huitan.task.ServiceInfoTask;
import standin.InspectionServers;

/**
 * What a phone keeps between app starts and Robolectric resets between tests: the granted
 * permissions, the folders on external storage and a database opened anew.
 */
public class TestApp {

    public static Application start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Util_Permissions.permissions);
        // On a phone, an app that targets SDK 28 holds these without asking.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // DataPath keeps the storage of the first test; the file provider reads the current one.
        ShadowEnvironment.setExternalStorageDirectory(java.nio.file.Paths.get(DataPath.ExtSD_PATH));
        bindServices(app);
        for (String dir : new String[]{DataPath.DB_PATH, DataPath.IMAGE_PATH, DataPath.UPDATE_PATH}) {
            new File(dir).mkdirs();
        }
        Field daoUtils = DaoUtils.class.getDeclaredField("greenDaoUtils");
        daoUtils.setAccessible(true);
        if (daoUtils.get(null) != null) {
            DaoUtils.getSingleTon().getDb(app).close();
        }
        new File(DataPath.DB_PATH_NAME).delete();
        setStatic(DaoUtils.class, "greenDaoUtils", null);
        GangJinGJInfo.setInstance(null);
        setStatic(Dlg_AlertManager.class, "mInstance", null);
        // A click's re-enabling post dies with the previous test's looper.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        if (BlueServiceManager.bindService != null) {
            BlueServiceManager.bindService.closeSocket();
        }
        BlueServiceManager.bindService = null;
        setStatic(BlueServiceManager.class, "flag", false);
        BlueService.mbBTSocketConnflag = 0;
        BlueService.strCurrBtAddr = "";
        BlueService.bluetoothConnectMode = 0;
        BlueService.mbConnBTAgain = false;
        setStatic(Bean_BTDevInfo.class, "instance", null);
        setStatic(Bt_ReadDataThread.class, "mbTeZhengCode", (byte) -1);
        setStatic(rd.common.uploadsocket.NetManager.class, "mInstance", null);
        ServiceInfoTask.RD_SERVICE_CAN_SET = false;
        return app;
    }

    /**
     * As the system does on a phone: bindService creates the service declared in the manifest
     * and hands its binder to the caller's connection.
     */
    public static void bindServices(Application app) {
        Intent intent = new Intent(app, BlueService.class);
        IBinder binder = Robolectric.buildService(BlueService.class, intent).create().get().onBind(intent);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BlueService.class), binder);
    }

    /** Opens the database as the app does and stores one record. */
    public static GangJinGJInfo insert(String name, int leiXing, String testTime, int upload) {
        DaoUtils.getSingleTon().getDb(RuntimeEnvironment.getApplication());
        GangJinGJInfo info = new GangJinGJInfo();
        info.setStrGjName(name);
        info.setStrWeiTuoNO("WT-" + name);
        info.setBLeiXing((byte) leiXing);
        info.setStrTestTime(testTime);
        info.setNUpLoadStatu(upload);
        DaoUtils.getSingleTon().InsertGJGouJianInfo(info);
        return info;
    }

    /** A record holding the given zones of 16 readings, each with the same carbonation depth. */
    public static GangJinGJInfo insertReadings(String name, int carbonation, int[]... zones) {
        byte[] readings = new byte[zones.length * 16];
        byte[] depths = new byte[zones.length * 6];
        for (int z = 0; z < zones.length; z++) {
            for (int i = 0; i < 16; i++) {
                readings[z * 16 + i] = (byte) zones[z][i];
            }
            for (int c = 0; c < 3; c++) {
                depths[z * 6 + 2 * c] = (byte) carbonation;
                depths[z * 6 + 2 * c + 1] = (byte) (carbonation >> 8);
            }
        }
        DaoUtils.getSingleTon().getDb(RuntimeEnvironment.getApplication());
        GangJinGJInfo info = new GangJinGJInfo();
        info.setStrGjName(name);
        info.setStrGjNo(name);
        info.setProName("P-" + name);
        info.setStrWeiTuoNO("WT-" + name);
        info.setStrTestTime("2026-12-10");
        info.setBSheJiQiangDu((byte) 3);
        info.setBJiaoDu((byte) 4);
        info.setBValidCeQu((byte) zones.length);
        info.setBArrHuiTanData(readings);
        info.setBArrTanHuaData(depths);
        DaoUtils.getSingleTon().InsertGJGouJianInfo(info);
        return info;
    }

    public static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static InspectionServers servers;

    /**
     * The stand-ins of the inspection servers on this machine, started once; the library server
     * takes the port its digits give.
     */
    public static InspectionServers servers() throws Exception {
        if (servers == null) {
            servers = new InspectionServers(0, 0, 32178);
        }
        return servers;
    }

    /** Runs the main looper until the condition holds, while background threads go on. */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Presses a button of the dialog shown last. */
    public static void clickInLatestDialog(int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Button) dialog.findViewById(buttonId)).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the carbonation pad on the screen, presses one depth key that often and saves. */
    public static void enterCarbonation(android.app.Activity screen, int keyId, int presses) {
        screen.findViewById(R.id.bt_tanHuaAvg).performClick();
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < presses; i++) {
            screen.findViewById(keyId).performClick();
            ShadowLooper.idleMainLooper();
        }
        screen.findViewById(R.id.fl_tanhua).findViewById(R.id.tv_GJinGjInfoSave).performClick();
        ShadowLooper.idleMainLooper();
    }
}
