/*
 * Settings screen fragment that shows the current server name and app version, and opens the
 * server settings screen, an update check, an about dialog or a password prompt from four rows.
 * Its view fields and click routing are filled in by the generated view binder. The server name is
 * read from the ServiceInfoTask singleton when the activity is created and again on every resume.
 * The public dialog methods build a new dialog only when none is showing, so repeated calls do not
 * stack copies.
 */
package rd.huitan.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import rd.common.ZView.ZView_Act_Title1;
import rd.common.base.Base_Fragment;
import rd.common.dialog.Dlg_AboutUs;
import rd.common.dialog.Dlg_InputPwd;
import rd.huitan.R;
import rd.huitan.activity.Act_ServiceSetting;
import rd.huitan.bean.ServerInfo;
import rd.huitan.dialog.Dlg_VersionAlert;
import rd.huitan.presenter.Per_Act_Setting;
import rd.huitan.task.ServiceInfoTask;

public class Frag_Setting extends Base_Fragment<Frag_Setting,Per_Act_Setting>
{
    @BindView(R.id.zview_GJSettingTitle1)
    ZView_Act_Title1 title;

    @BindView(R.id.tv_service)
    TextView tvService;

    @BindView(R.id.tv_version)
    TextView tvVersion;

    public Dlg_AboutUs m_Dlg_AboutUs         = null;

    private Dlg_VersionAlert m_Dlg_SoftWareAlert;
    private ProgressDialog   m_ProgressDialog     = null;

    /**
     * Supplies the presenter held as mPresenter, which handles the upgrade row.
     */
    @Override
    protected Per_Act_Setting createPresenter()
    {
        return new Per_Act_Setting();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.frag_setting,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Hides the title bar's back and function items so only the title text appears.
        title.setBackVisible(false);
        title.setTitle("系统设置");
        title.setFunctionVisible(false, 0, "", 0, 0);
        tvVersion.setText("V1.2.0");

        updateServerName();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Re-read on each resume so a name changed in the server settings activity is shown on
        // return.
        updateServerName();
    }

    private void updateServerName()
    {
        ServerInfo serverInfo = ServiceInfoTask.getInstance().getServerInfo();
        // Falls back to blank text when there is no server info or no current name, so an earlier
        // name is not left on screen.
        if(serverInfo != null && serverInfo.getCurrServerName() != null)
        {
            tvService.setText(serverInfo.getCurrServerName());
        }
        else
            {
                tvService.setText("");
            }
    }

    @OnClick({R.id.ll_service, R.id.ll_upgrade, R.id.ll_about,R.id.ll_hi_setting})
    public void click(View v)
    {
        switch (v.getId())
        {
            case R.id.ll_service:
                Intent intent = new Intent(getContext(), Act_ServiceSetting.class);
                startActivity(intent);
                break;
            case R.id.ll_upgrade:
                // Version lookup is left to the presenter; the progress and version dialogs below
                // are public so it can be shown from there.
                mPresenter.updateSoftWave();
                break;
            case R.id.ll_about:
                AboutUsDialog();
                break;
            case R.id.ll_hi_setting:
                showPassWord();
                break;
            default:
                break;
        }
    }

    private void showPassWord()
    {
        Dlg_InputPwd inputPassWord = new Dlg_InputPwd(getActivity(),
                                                      new Dlg_InputPwd.OnCloseListener()
                                                      {
                                                          @Override
                                                          public void onClick(Dialog dialog, boolean confirm)
                                                          {
                                                              // Confirm with empty or wrong input keeps the dialog
                                                              // open and only shows a toast; cancelling always
                                                              // dismisses it.
                                                              if(confirm)
                                                              {
                                                                  // The instanceof test also rules out a null dialog.
                                                                  if(dialog != null && dialog instanceof Dlg_InputPwd)
                                                                  {
                                                                      String data = ((Dlg_InputPwd) dialog).getPwd().trim();
                                                                      if(data != null && !data.equals(""))
                                                                      {
                                                                          // Only the prefix is compared, so any input starting
                                                                          // with this text is accepted; it sets a static flag
                                                                          // on ServiceInfoTask that stays on for the rest of
                                                                          // the process.
                                                                          if(data.startsWith("RDSET"))
                                                                          {
                                                                              ServiceInfoTask.RD_SERVICE_CAN_SET = true;
                                                                              dialog.dismiss();
                                                                              showToast("已开启示例公司服务器设置");
                                                                          }
                                                                          else
                                                                              {
                                                                                  showToast("密码错误");
                                                                              }
                                                                      }
                                                                      else
                                                                          {
                                                                              showToast("密码不能为空");
                                                                          }
                                                                  }
                                                              }
                                                              else
                                                                  {
                                                                      dialog.dismiss();
                                                                  }
                                                          }
                                                      });

        inputPassWord.show();
    }

    public void showVersionDialog(Context context,List<String> versionInfoList,String strServerPath)
    {
        // The third argument is used by the dialog as the software version, which sets the APK
        // name and server folder it downloads.
        if(m_Dlg_SoftWareAlert == null  ||
                !m_Dlg_SoftWareAlert.isShowing() )
        {
            m_Dlg_SoftWareAlert = new Dlg_VersionAlert(context, versionInfoList, strServerPath);
            m_Dlg_SoftWareAlert.setCanceledOnTouchOutside( false );
            m_Dlg_SoftWareAlert.show();
        }
    }

    public void closeProgress()
    {
        // Does nothing if no progress dialog has been created yet.
        if(m_ProgressDialog != null)
        {
            m_ProgressDialog.dismiss();
        }
    }

    public void showProgress()
    {
        // Back can close it, but a touch outside cannot.
        if(m_ProgressDialog == null  || !m_ProgressDialog.isShowing())
        {
            m_ProgressDialog = new ProgressDialog( getActivity(), R.style.AddGjDialog);
            m_ProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            m_ProgressDialog.setCanceledOnTouchOutside(false);
            m_ProgressDialog.setMessage("获取版本信息中...");
            m_ProgressDialog.setCancelable(true);
            m_ProgressDialog.show();
        }
    }

    public void AboutUsDialog()
    {
        // Same show-once pattern as the version dialog: a finished or dismissed instance is
        // replaced, a visible one is kept.
        if(m_Dlg_AboutUs == null  ||
                !m_Dlg_AboutUs.isShowing() )
        {
            m_Dlg_AboutUs = new Dlg_AboutUs( getContext() );
            m_Dlg_AboutUs.setCanceledOnTouchOutside( false );
            m_Dlg_AboutUs.show();
        }
    }
}
