package rd.huitan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiManager;

import rd.common.bean.ServerInfo;
import rd.common.constant.Const_SharedPreference;
import rd.common.bean.Bean_WifiInfo;
import rd.common.db.DaoUtils;
import rd.common.path.DataPath;
import rd.common.uploadsocket.NetManager;
import rd.common.utils.Util_Sp;
import rd.huitan.activity.Act_DanDian;
import rd.huitan.activity.Act_Home;
import rd.huitan.activity.Act_HuiTanInfo;
import rd.huitan.activity.Act_Main;
import rd.huitan.bean.Bean_GJCasNetData;
import rd.huitan.bean.GangJinGJInfo;
import rd.huitan.dialog.Dlg_VersionAlert;
import rd.huitan.task.ServiceInfoTask;
import standin.HuiTanInstrument;
import standin.InspectionServers;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    /**
     * Comes from TestApp.servers(), which creates the servers only once, so their capture lists
     * still hold entries from earlier tests.
     */
    private InspectionServers servers;
    private Act_Main main;

    @Before
    public void setUp() throws Exception {
        // Has to come first: it deletes the database and clears the singletons that the settings
        // and inserts below would otherwise write into.
        TestApp.start();
        servers = TestApp.servers();
        // Only this list is emptied; zjUploads, soapUploads and nbTests keep growing, which is why
        // the tests record a "before" size.
        servers.rd.rows.clear();
        // The settings point every server at the stand-ins on this machine.
        rd.huitan.bean.ServerInfo.ServerDetail partner = ServiceInfoTask.getInstance().getServerDetail(ServiceInfoTask.SERVER_ARRAY[1]);
        partner.setIP("127.0.0.1");
        partner.setPort(String.valueOf(servers.http.getPort()));
        partner.setAgencyCode("HN0371");
        partner.setAccount("tester");
        partner.setPwd("ht2026");
        partner.setDeviceNum("HT2250817");
        partner.setDeviceLogo("00:11:22:33:44:55");
        ServiceInfoTask.getInstance().saveServerInfo(partner);
        rd.huitan.bean.ServerInfo.ServerDetail company = ServiceInfoTask.getInstance().getRDServerDetail();
        company.setIP("127.0.0.1");
        company.setPort(String.valueOf(servers.rd.getPort()));
        ServiceInfoTask.getInstance().saveServerInfo(company);
        // The shared-preference address and port point at servers.rd as well, and read model 0 is
        // the default; the single-point test switches it to 1.
        Util_Sp.putStringToSp(Const_SharedPreference.STR_SERVER_IP, "127.0.0.1");
        Util_Sp.putIntToSp(Const_SharedPreference.STR_SERVER_PORT, servers.rd.getPort());
        Util_Sp.putIntToSp(Const_SharedPreference.STR_READ_MODEL, 0);

        // UP1 has two zones with carbonation 150 and UP2 has one zone with carbonation 200, so one
        // test can upload two records that differ in their data.
        TestApp.insertReadings("UP1", 150, HuiTanInstrument.zone(35), HuiTanInstrument.zone(38));
        TestApp.insertReadings("UP2", 200, HuiTanInstrument.zone(40));
        // The activity is built after the inserts, so its list is loaded with both records.
        main = Robolectric.buildActivity(Act_Main.class).setup().get();
        ShadowLooper.idleMainLooper();
        // This runs after the activity is set up, so whatever Server rows exist by then are
        // redirected to the local HTTP port.
        for (ServerInfo server : DaoUtils.getSingleTon().queryServerInfo()) {
            server.setStrIp("127.0.0.1");
            server.setNPort(servers.http.getPort());
            DaoUtils.getSingleTon().updateServerInfo(server);
        }
    }

    /**
     * Binds a new holder of view type 0 at the position and clicks one of its views, which fires
     * the listener the adapter bound for that row without needing a laid-out list.
     */
    private static void clickRow(RecyclerView list, int position, int viewId) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        holder.itemView.findViewById(viewId).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The upload dialog's status line; tests poll it because the upload finishes on another
     * thread.
     */
    private static String status(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_GJ_uploadStatu)).getText().toString();
    }

    private static List<GangJinGJInfo> stored() {
        return DaoUtils.getSingleTon().queryGJGouJianInfo();
    }

    @Test
    public void twoRecordsFromTheListReachTheRdServerAndAreMarked() throws Exception {
        int before = servers.rd.rows.size();
        // Switching the list to upload mode lets the row clicks below select records; iv_Upload
        // then opens the dialog that becomes ShadowDialog's latest.
        click(main.findViewById(R.id.iv_GJinGjUpLoad));
        RecyclerView list = main.findViewById(R.id.rlv_GJinGjList);
        clickRow(list, 0, R.id.ll_itemGJGouJianCon);
        clickRow(list, 1, R.id.ll_itemGJGouJianCon);
        click(main.findViewById(R.id.iv_Upload));
        Dialog upload = ShadowDialog.getLatestDialog();
        click(upload.findViewById(R.id.bt_GJ_upload));
        // Once the success text shows, the progress line must read 2 of 2.
        TestApp.waitFor(() -> status(upload).equals("上传成功，2s后关闭"), 30000);
        assertEquals("2/2构件", ((TextView) upload.findViewById(R.id.tv_GJ_uploadProgress)).getText().toString());

        // Keeps only the rows this test added, because earlier tests may have left rows on
        // servers.rd.
        List<Map<String, Object>> rows = servers.rd.rows.subList(before, servers.rd.rows.size());
        assertEquals(2, rows.size());
        for (GangJinGJInfo record : stored()) {
            assertEquals(2, record.getNUpLoadStatu());
            // The order of the two rows is not fixed, so each record is matched by its number; a
            // row that does not match row 0 is taken to be row 1.
            Map<String, Object> row = rows.get(0).get("strGJNO").equals(record.getStrGjNo()) ? rows.get(0) : rows.get(1);
            assertEquals(record.getStrGjNo(), row.get("strGJNO"));
            assertEquals(record.getProName(), row.get("strProjName"));
            assertEquals("0", row.get("nDataType"));
            // The binary payload must be exactly what Bean_GJCasNetData builds for the stored
            // record.
            assertArrayEquals(Bean_GJCasNetData.getInstance().getGjData(record), (byte[]) row.get("bGJData"));
        }
        // Advancing the clock 2 seconds runs the dialog's delayed close, which the success text
        // promises.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(upload.isShowing());
    }

    /** The detail screen's upload dialog, on the server row flagged in the Server table. */
    private Dialog detailUpload(String server) {
        // Exactly one row ends up flagged, the one whose name equals the argument, because every
        // other row is set to false.
        for (ServerInfo row : DaoUtils.getSingleTon().queryServerInfo()) {
            row.setBselect(row.getStrServerName().equals(server));
            DaoUtils.getSingleTon().updateServerInfo(row);
        }
        clickRow(main.findViewById(R.id.rlv_GJinGjList), 0, R.id.ll_itemGJGouJianCon);
        // The row click started the detail screen; its intent is taken here and used to build
        // Act_HuiTanInfo, since Robolectric does not launch it.
        Intent detail = Shadows.shadowOf(main).getNextStartedActivity();
        Act_HuiTanInfo info = Robolectric.buildActivity(Act_HuiTanInfo.class, detail).setup().get();
        click(info.findViewById(R.id.tv_GJinGjInfoUpLoad));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void detailUploadToTheRdServerShowsSuccess() throws Exception {
        int before = servers.rd.rows.size();
        Dialog upload = detailUpload("RD服务器");
        click(upload.findViewById(R.id.bt_GJ_upload));
        TestApp.waitFor(() -> status(upload).equals("上传成功，2s后关闭"), 30000);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The toast appears only after the 2-second close has run.
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // A single record gives a single new row on servers.rd.
        assertEquals(before + 1, servers.rd.rows.size());
        assertEquals(2, stored().get(0).getNUpLoadStatu());
    }

    @Test
    public void detailUploadToTheSupervisionServiceNeedsItsToken() throws Exception {
        // Every row stores the right token, so the dialog starts out filled with it before the
        // test overwrites the field.
        for (ServerInfo row : DaoUtils.getSingleTon().queryServerInfo()) {
            row.setStrToken("ZJ-3301-TOKEN");
            DaoUtils.getSingleTon().updateServerInfo(row);
        }
        int before = servers.http.zjUploads.size();
        Dialog upload = detailUpload("浙江监管");
        ((EditText) upload.findViewById(R.id.et_ID)).setText("3301");
        ((EditText) upload.findViewById(R.id.et_GJ_LiuShuiNum)).setText("LS-88");
        // A cleared token is refused, and nothing goes out with the one stored before.
        ((EditText) upload.findViewById(R.id.et_Token)).setText("");
        click(upload.findViewById(R.id.bt_GJ_upload));
        // The refusal shows up in a separate alert dialog, which is now the latest dialog; the
        // upload dialog is still reachable through the upload variable.
        assertEquals("上传密钥不能为空", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_value)).getText().toString());
        ((EditText) upload.findViewById(R.id.et_Token)).setText("WRONG");
        click(upload.findViewById(R.id.bt_GJ_upload));
        // With a wrong token the record stays at status 0 and zjUploads does not grow, so the
        // failed attempt sent nothing that the server accepted.
        TestApp.waitFor(() -> status(upload).equals("上传失败"), 30000);
        assertEquals(0, stored().get(0).getNUpLoadStatu());
        assertEquals(before, servers.http.zjUploads.size());

        ((EditText) upload.findViewById(R.id.et_Token)).setText("ZJ-3301-TOKEN");
        click(upload.findViewById(R.id.bt_GJ_upload));
        TestApp.waitFor(() -> status(upload).equals("上传成功，2s后关闭"), 30000);
        // The first capture after the saved count belongs to this upload.
        JsonObject received = servers.http.zjUploads.get(before);
        GangJinGJInfo record = stored().get(0);
        assertEquals("LS-88", received.get("SamplingSerialNumber").getAsString());
        assertEquals(record.getStrGjNo(), received.getAsJsonObject("RctData").get("StructureNo").getAsString());
        assertEquals(2, record.getNUpLoadStatu());
    }

    /** Logs in to the 宁波 platform from the upload dialog and opens its task list. */
    private static Dialog ningboTasks(Dialog upload, String password) {
        ((EditText) upload.findViewById(R.id.et_UserName)).setText("nbtester");
        ((EditText) upload.findViewById(R.id.et_password)).setText(password);
        // The first click sends the login with the fields above; the second opens the task dialog,
        // which is returned as the latest dialog.
        click(upload.findViewById(R.id.bt_GJ_upload));
        click(upload.findViewById(R.id.bt_GJ_GetRenWu));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void ningboLoginListsTasksAndAWrongPasswordIsRefused() throws Exception {
        Dialog upload = detailUpload("宁波服务器");
        Dialog tasks = ningboTasks(upload, "bad");
        // A hidden progress bar means the login reply has arrived, so the error toast can be
        // checked.
        TestApp.waitFor(() -> tasks.findViewById(R.id.pb_gj_progress).getVisibility() == View.GONE, 30000);
        assertTrue(ShadowToast.showedToast("用户名或密码错误"));
        // Dismissed so that the next call finds its own task dialog as the latest one.
        tasks.dismiss();

        RecyclerView tasksList = ningboTasks(upload, "nb2026").findViewById(R.id.rcv_GJ_RenWuList);
        TestApp.waitFor(() -> tasksList.getVisibility() == View.VISIBLE, 30000);
        // Only the tasks of the cover thickness item (301).
        assertEquals(2, tasksList.getAdapter().getItemCount());
    }

    @Test
    public void ningboUploadSendsStartDataAndFinish() throws Exception {
        GangJinGJInfo record = stored().get(0);
        // The record gets data type 16 and its own test data before the upload; refreshListData
        // reloads the list so the row opened by detailUpload holds these values.
        record.setNDataType((byte) 16);
        record.setBTestData(new byte[]{0, 10, 0, 25, 0, 60, 0, 27});
        DaoUtils.getSingleTon().updateGjGouJian(record);
        main.mPresenter.refreshListData();
        Dialog upload = detailUpload("宁波服务器");
        Dialog list = ningboTasks(upload, "nb2026");
        RecyclerView tasksList = list.findViewById(R.id.rcv_GJ_RenWuList);
        TestApp.waitFor(() -> tasksList.getVisibility() == View.VISIBLE, 30000);
        // Row 1 is the task with number RW20261202, which the checks below look for; bt_Yes
        // confirms the choice and starts the upload.
        clickRow(tasksList, 1, R.id.ll_adt_GJUp);
        click(list.findViewById(R.id.bt_Yes));
        TestApp.waitFor(() -> status(upload).equals("上传成功，2s后关闭"), 30000);
        // The success text can show before the platform has stored the closing message, so this
        // second wait looks for a record of that task that has a "finish" part.
        TestApp.waitFor(() -> {
            for (JsonObject test : servers.http.nbTests.values()) {
                if (test.has("finish") && test.getAsJsonObject("head").get("jy_rwbh").getAsString().equals("RW20261202")) {
                    return true;
                }
            }
            return false;
        }, 10000);
        // Only records of the chosen task are checked: the head has to carry the device number,
        // and both the data list and the finish count have to show one item.
        for (JsonObject test : servers.http.nbTests.values()) {
            JsonObject head = test.getAsJsonObject("head");
            if (head.get("jy_rwbh").getAsString().equals("RW20261202")) {
                assertEquals(record.getStrDevNo(), head.get("jy_sbxlh").getAsString());
                assertEquals(1, test.getAsJsonArray("data").size());
                assertEquals(1, test.getAsJsonObject("finish").get("jy_sjzs").getAsInt());
            }
        }
        assertEquals(2, stored().get(0).getNUpLoadStatu());
    }

    @Test
    public void singlePointUploadListsTheTasksAndSendsTheRecordOverSoap() throws Exception {
        // Selecting this server and read model 1 makes iv_GetGJ open the single-point screen,
        // which shows a task dialog first.
        ServiceInfoTask.getInstance().switchServerInfo(ServiceInfoTask.SERVER_ARRAY[1]);
        Util_Sp.putIntToSp(Const_SharedPreference.STR_READ_MODEL, 1);
        click(main.findViewById(R.id.iv_GetGJ));
        Act_DanDian live = Robolectric.buildActivity(Act_DanDian.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        Dialog tasks = ShadowDialog.getLatestDialog();
        RecyclerView taskList = tasks.findViewById(R.id.rv_task);
        TestApp.waitFor(() -> taskList.getVisibility() == View.VISIBLE, 30000);
        assertEquals(2, taskList.getAdapter().getItemCount());
        clickRow(taskList, 1, R.id.ll_adt_GJUp);
        click(tasks.findViewById(R.id.bt_yes));
        // Confirming task row 1 fills in the project name and the batch number from that task.
        assertEquals("西区宿舍楼", ((EditText) live.findViewById(R.id.et_proName)).getText().toString());
        assertEquals("PH2026120002", ((TextView) live.findViewById(R.id.tv_pb_num)).getText().toString());

        ((EditText) live.findViewById(R.id.et_gj_number)).setText("SD-1");
        // The depth key is pressed three times and the result saved, so the record has a
        // carbonation value before it is uploaded.
        TestApp.enterCarbonation(live, R.id.tanHua_100, 3);
        int before = servers.http.soapUploads.size();
        int records = stored().size();
        // A refused login fails the upload; saving again keeps one record.
        rd.huitan.bean.ServerInfo.ServerDetail partner = ServiceInfoTask.getInstance().getServerDetail(ServiceInfoTask.SERVER_ARRAY[1]);
        // The wrong password is saved before the first save-and-upload, so the login fails and the
        // first upload is refused.
        partner.setPwd("wrong");
        ServiceInfoTask.getInstance().saveServerInfo(partner);
        click(live.findViewById(R.id.tv_GJinGjInfoSave));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming the save opens the upload dialog; after the failure toast, cancel closes it
        // while the confirm dialog stays usable.
        click(confirm.findViewById(R.id.bt_yes));
        Dialog failed = ShadowDialog.getLatestDialog();
        click(failed.findViewById(R.id.bt_GJ_upload));
        TestApp.waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()), 30000);
        click(failed.findViewById(R.id.bt_GJ_Cancel));
        partner.setPwd("ht2026");
        ServiceInfoTask.getInstance().saveServerInfo(partner);
        // The same confirm dialog is pressed again after the right password is restored; the final
        // record count shows that the second save did not add a second record.
        click(confirm.findViewById(R.id.bt_yes));
        Dialog upload = ShadowDialog.getLatestDialog();
        click(upload.findViewById(R.id.bt_GJ_upload));
        // The SOAP capture grows first, and only after that does the screen finish, so the two
        // waits run in that order.
        TestApp.waitFor(() -> servers.http.soapUploads.size() > before, 30000);
        TestApp.waitFor(live::isFinishing, 10000);
        Map<String, String> received = servers.http.soapUploads.get(before);
        assertEquals("PH2026120002", received.get("ph_num"));
        assertTrue(received.get("ht_data").contains("<gj_num>SD-1</gj_num>"));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // Two saves still leave exactly one new record.
        assertEquals(records + 1, stored().size());
    }

    @Test
    public void updateCheckListsTheServersVersionAndInstallsTheDownload() throws Exception {
        Act_Home home = Robolectric.buildActivity(Act_Home.class).setup().get();
        click(home.findViewById(R.id.radio_button_setting));
        // No idling here: the check runs off the UI thread, so the progress dialog can be checked
        // before the looper runs the rest.
        home.findViewById(R.id.ll_upgrade).performClick();
        // The check runs off the UI thread, which shows its progress meanwhile.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        // Waits until the version alert has replaced the progress dialog as the latest dialog.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dlg_VersionAlert, 30000);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) alert.findViewById(R.id.tv_VersionContent)).getText().toString().startsWith("1.2.1 版本更新说明"));
        click(alert.findViewById(R.id.bt_Update_Yes));
        TestApp.waitFor(() -> !alert.isShowing(), 30000);

        // The downloaded file has to match, byte for byte, what servers.rd holds under its
        // backslash-separated key.
        File apk = new File(DataPath.UPDATE_PATH, "RD-S225 1.2.1.apk");
        assertArrayEquals(servers.rd.files.get("RDUpdateFile\\Android\\RD-S225\\1.2.1\\RD-S225 1.2.1.apk"), Files.readAllBytes(apk.toPath()));
        // After the download, the app starts an install intent whose content URI comes from the
        // app's FileProvider authority.
        Intent install = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("rd.huitan.FileProvider", install.getData().getAuthority());
    }

    @Test
    public void networkManagerListsScannedWifiAndJoinsOne() {
        WifiManager wifi = (WifiManager) main.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ShadowWifiManager shadowWifi = Shadows.shadowOf(wifi);
        // Wi-Fi starts disabled, so getWifiStatus has to report false and connectWifi is seen
        // turning it on.
        wifi.setWifiEnabled(false);
        ScanResult site = new ScanResult();
        site.SSID = "site-office";
        site.level = -60;
        ScanResult hidden = new ScanResult();
        // A network with an empty SSID is also scanned; the list still has two entries, with
        // site-office second.
        hidden.SSID = "";
        shadowWifi.setScanResults(Arrays.asList(site, hidden));

        NetManager net = NetManager.getInstance();
        ArrayList<Bean_WifiInfo> found = new ArrayList<>();
        net.GetWifiValidNameList(found);
        assertEquals(2, found.size());
        assertEquals("site-office", found.get(1).strWifiName);
        assertEquals(-60, found.get(1).nWifiLevel);

        assertFalse(net.getWifiStatus());
        net.connectWifi("site-office", "secret88");
        assertTrue(wifi.isWifiEnabled());
        WifiConfiguration joined = wifi.getConfiguredNetworks().get(0);
        // WifiConfiguration expects an ASCII SSID and passphrase wrapped in double quotes, so the
        // stored values include them.
        assertEquals("\"site-office\"", joined.SSID);
        assertEquals("\"secret88\"", joined.preSharedKey);
    }
}
