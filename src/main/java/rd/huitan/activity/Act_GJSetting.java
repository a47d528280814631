/*
 * Settings screen with a title bar and a read-model row: both the back icon and the back text
 * finish the activity, and tapping the row opens a mode-switch dialog. On confirm, the stored read
 * model is compared with a snapshot taken when the dialog opened, and if it changed, the shared
 * Bluetooth service's socket is closed when that service is present. Public methods let other code
 * show a version-upgrade dialog and a progress dialog, and each is built only when no instance is
 * showing. A password dialog turns typed commands into stored settings.
 */
package rd.huitan.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import rd.common.ZView.ZView_Act_Title1;
import rd.common.base.Base_Activity;
import rd.common.bluetooth.BlueServiceManager;
import rd.common.dialog.Dlg_InputPwd;
import rd.common.dialog.Dlg_ModelSwitch;
import rd.common.utils.Util_Sp;
import rd.huitan.R;
import rd.huitan.dialog.Dlg_VersionAlert;
import rd.huitan.presenter.Per_Act_GJSetting;

public class Act_GJSetting extends Base_Activity<Act_GJSetting,Per_Act_GJSetting> {
    @BindView(R.id.zview_GJSettingTitle1)
    ZView_Act_Title1 zview_GJSettingTitle1;
    private Dlg_VersionAlert m_Dlg_SoftWareAlert;
    private ProgressDialog m_ProgressDialog;
    /**
     * The read model stored under strReadModel when the switch dialog was last opened or confirmed
     * with a change; it stays 0 until showSwitchModel runs.
     */
    private int oldMoudle=0;
    @Override
    protected int getLayoutId() {
        return R.layout.act_gjsetting;
    }

    @Override
    protected Per_Act_GJSetting createPresenter() {
        return new Per_Act_GJSetting();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        // initTitle dereferences zview_GJSettingTitle1, so that view must already be bound when
        // this runs.
        initTitle();
        initView();
    }

    private void initData() {

    }

    private void initTitle() {
        zview_GJSettingTitle1.setTitle("设置");
        zview_GJSettingTitle1.setBackVisible(true);
        zview_GJSettingTitle1.setFunctionVisible(false, 0, "", 0, 0);
        zview_GJSettingTitle1.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        zview_GJSettingTitle1.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    private void initView() {
    }

    /**
     * 显示升级对话框
     */
    public void showVersionDialog(Context context, List<String> versionInfoList, String strServerPath) {
        // A new dialog replaces the reference only when none is visible, so repeated calls while
        // one is open add nothing.
        if (m_Dlg_SoftWareAlert == null || !m_Dlg_SoftWareAlert.isShowing()) {
            m_Dlg_SoftWareAlert = new Dlg_VersionAlert(context, versionInfoList, strServerPath);
            m_Dlg_SoftWareAlert.setCanceledOnTouchOutside(false);
            m_Dlg_SoftWareAlert.show();
        }
    }

    /**
     * 关闭获取新版本信息进度条
     */
    public void closeProgress() {
        // The instance is kept after dismissal; showProgress then sees that it is not showing and
        // builds a fresh one.
        if (m_ProgressDialog != null) {
            m_ProgressDialog.dismiss();
        }
    }

    /**
     * 显示获取新版本信息进度条
     */
    public void showProgress() {
        if (m_ProgressDialog == null || !m_ProgressDialog.isShowing()) {
            m_ProgressDialog = new ProgressDialog(this, R.style.AddGjDialog);
            m_ProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            m_ProgressDialog.setCanceledOnTouchOutside(false);
            m_ProgressDialog.setMessage("获取版本信息中...");
            // The back key can cancel this dialog, but touches outside it cannot.
            m_ProgressDialog.setCancelable(true);
            m_ProgressDialog.show();
        }
    }

    @OnClick({R.id.ll_readModel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_readModel:
                showSwitchModel();
                break;
            default:
                break;
        }
    }

    private void showPassWord() {
        Dlg_InputPwd inputPassWord = new Dlg_InputPwd(this, new Dlg_InputPwd.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    if (dialog != null && dialog instanceof Dlg_InputPwd) {
                        String data = ((Dlg_InputPwd) dialog).getPwd().trim();
                        if (data != null && !data.equals("")) {
                            // Each command's value is read from a fixed index (5, 3 or 5), so the
                            // tag must start the text. For example, 'xCBCD=12' passes the contains
                            // check, but substring(5) gives '=12', the parse throws, and the error
                            // toast shows.
                            if (data.contains("CBCD=") && data.length() > 5) {
                                try {
                                    // Example: 'CBCD=12' yields 12, which is at least 10 and is
                                    // stored under btDanBaoDataLength. 'CBCD=8' shows the
                                    // minimum-10 toast, and 'CBCD=40000' overflows short and lands
                                    // in the catch.
                                    short sBTDataLength = Short.valueOf(data.substring(5));
                                    if (sBTDataLength < 10) {
                                        showToast("最小长度为10");
                                    } else {
                                        Util_Sp.putIntToSp("btDanBaoDataLength", sBTDataLength);
                                        dialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    showToast("输入数据不正确");
                                }
                            } else if (data.contains("IP=") && data.length() > 3) {
                                try {
                                    String strIP = data.substring(3);
                                    Util_Sp.putStringToSp("server_ip", strIP);
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    showToast("输入IP数据不正确");
                                }
                            } else if (data.contains("PORT=") && data.length() > 5) {
                                try {
                                    // Example: 'PORT=8080' stores 8080, while non-numeric text or
                                    // a value outside the int range goes to the catch.
                                    int nPort = Integer.valueOf(data.substring(5));
                                    Util_Sp.putIntToSp("server_port", nPort);
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    showToast("输入PORT数据不正确");
                                }
                            } else {
                                // Text that matches no command tag is reported as a wrong
                                // password, and the dialog stays open for another try.
                                showToast("密码错误");
                            }
                        } else {
                            showToast("密码不能为空");
                        }
                    }
                } else {
                    // Cancel closes the dialog without reading the input.
                    dialog.dismiss();
                }
            }
        });
        inputPassWord.show();
    }

    private void showSwitchModel() {
        // Snapshot taken before the dialog opens; the confirm handler re-reads the same key to
        // detect a change.
        oldMoudle=Util_Sp.getSpInt("strReadModel");
        Dlg_ModelSwitch inputPassWord = new Dlg_ModelSwitch(this, new Dlg_ModelSwitch.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    int tempMoudle=Util_Sp.getSpInt("strReadModel");
                    // Only a changed model closes the socket, and updating the snapshot means a
                    // later confirm with no change leaves the connection open.
                    if (tempMoudle!=oldMoudle){
                        Log.d("showSwitchModel","切换模式断开蓝牙 ");
                        oldMoudle=tempMoudle;
                        // The static shared service can be null, in which case confirming only
                        // closes the dialog.
                        if (BlueServiceManager.bindService!=null){
                            BlueServiceManager.bindService.closeSocket();
                        }
                    }
                    // A callback without confirm does nothing in this handler.
                    dialog.dismiss();
                }
            }
        });
        inputPassWord.show();
    }

    private void back() {
        finish();
    }

}
