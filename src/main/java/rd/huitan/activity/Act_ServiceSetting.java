/*
 * Lets the user pick a server from ServiceInfoTask.SERVER_ARRAY, shows or edits its connection
 * details, and stores them through the ServiceInfoTask singleton. onCreate runs initData to find
 * the spinner position of the stored server, then initView builds the spinner. Each selection,
 * including the initial setSelection, sets selectPos and calls switchUi, which loads that server's
 * detail, makes it current in the task and shows the matching panel. The save button runs
 * checkData, which validates the visible panel and copies its fields into serverDetail, then
 * saveData persists it. selectPos and serverDetail are the state these steps share.
 */
package rd.huitan.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import rd.common.ZView.ZView_Act_Title1;
import rd.common.base.Base_Activity;
import rd.common.base.Base_Presenter;
import rd.huitan.R;
import rd.huitan.bean.ServerInfo;
import rd.huitan.task.ServiceInfoTask;

public class Act_ServiceSetting extends Base_Activity {

    @BindView(R.id.view_title)
    ZView_Act_Title1 title;
    @BindView(R.id.sp_server)
    Spinner spServer;

    @BindView(R.id.et_rd_ip)
    EditText etIp;
    @BindView(R.id.et_rd_port)
    EditText etPort;
    @BindView(R.id.et_rd_data)
    EditText etRdData;
    @BindView(R.id.et_rd_user)
    EditText etRdUser;
    @BindView(R.id.et_rd_pwd)
    EditText etRdPwd;

    @BindView(R.id.et_jigou_code)
    EditText etJiGouCode;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_dev_num)
    EditText etDevNum;
    @BindView(R.id.et_logo)
    EditText etLogo;

    @BindView(R.id.ll_server_sanhe_henan)
    LinearLayout llServerSanhe;
    @BindView(R.id.ll_server_rd)
    LinearLayout llServerRD;

    private ArrayAdapter<String> m_SpAdapter;      //服务器Spinner适配器;
    /**
     * Index into SERVER_ARRAY; 0 selects the RD panel and 1 the other panel.
     */
    private int selectPos = 0;
    /**
     * Record shown in the fields; checkData writes edits into it and saveData passes it to the
     * task.
     */
    private ServerInfo.ServerDetail serverDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.act_service_setting;
    }

    @Override
    protected Base_Presenter createPresenter() {
        return new Base_Presenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first because setSpinner selects the position it computes.
        initData();
        initView();
    }

    private void initData(){

        serverDetail = ServiceInfoTask.getInstance().getServerDetail();
        if(serverDetail != null){
            // Counts entries until the stored name matches; if it equals SERVER_ARRAY[1],
            // selectPos goes 0 to 1 and the loop returns. With no match, selectPos ends equal to
            // the array length. A null detail leaves it at 0.
            for (String type: ServiceInfoTask.SERVER_ARRAY) {
                if(TextUtils.equals(type, serverDetail.getServerName())){
                    return;
                }else{
                    selectPos = selectPos+1;
                }
            }
            return;
        }

    }

    private void initView() {

        title.setTitle("服务器设置");
        title.setBackVisible(true);
        title.setFunctionVisible(false, 0, "", 0, 0);
        title.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter is built on SERVER_ARRAY itself, so spinner positions match SERVER_ARRAY
        // indexes and selectPos.
        m_SpAdapter = new ArrayAdapter<>(this, R.layout.item_gjinfomore_spinner,
                ServiceInfoTask.SERVER_ARRAY);
        setSpinner(m_SpAdapter, spServer, selectPos);

    }

    private void switchUi() {

        // Only in-range positions fetch that server's record into serverDetail and switch the task
        // to it.
        if(selectPos< ServiceInfoTask.SERVER_ARRAY.length){
            serverDetail = ServiceInfoTask.getInstance().getServerDetail(ServiceInfoTask.SERVER_ARRAY[selectPos]);
            Log.d("1", "switchUi: serverDetail = "+ serverDetail);

            ServiceInfoTask.getInstance().switchServerInfo(ServiceInfoTask.SERVER_ARRAY[selectPos]);
        }
        // Only positions 0 and 1 have a panel; any other value leaves both panels as they were.
        switch (selectPos){
            case 0:
                llServerRD.setVisibility(View.VISIBLE);
                llServerSanhe.setVisibility(View.GONE);
                setRdDefault();
                break;
            case 1:
                llServerRD.setVisibility(View.GONE);
                llServerSanhe.setVisibility(View.VISIBLE);
                setSHDefault();
                break;
        }
    }

    private void setRdDefault(){

        // Placeholder shown in every RD field while they are locked.
        String str = "   --   ";
        setEditTextEnable(etIp, ServiceInfoTask.RD_SERVICE_CAN_SET);
        setEditTextEnable(etPort, ServiceInfoTask.RD_SERVICE_CAN_SET);
        setEditTextEnable(etRdData, ServiceInfoTask.RD_SERVICE_CAN_SET);
        setEditTextEnable(etRdUser, ServiceInfoTask.RD_SERVICE_CAN_SET);
        setEditTextEnable(etRdPwd, ServiceInfoTask.RD_SERVICE_CAN_SET);

        if(ServiceInfoTask.RD_SERVICE_CAN_SET){

            // Each field is written only when its value is non-null, so a null value keeps
            // whatever text the field already had.
            if(serverDetail!=null && serverDetail.getIP()!=null){
                etIp.setText(serverDetail.getIP());
            }
            if(serverDetail!=null && serverDetail.getPort()!=null){
                etPort.setText(serverDetail.getPort());
            }
            if(serverDetail!=null && serverDetail.getDbName()!=null){
                etRdData.setText(serverDetail.getDbName());
            }
            if(serverDetail!=null && serverDetail.getAccount()!=null){
                etRdUser.setText(serverDetail.getAccount());
            }
            if(serverDetail!=null && serverDetail.getPwd()!=null){
                etRdPwd.setText(serverDetail.getPwd());
            }
        }else {
            etIp.setText(str);
            etPort.setText(str);
            etRdData.setText(str);
            etRdUser.setText(str);
            etRdPwd.setText(str);
        }
    }

    private void setSHDefault(){

        // getDefault turns an empty or null value into the placeholder; checkData rejects that
        // placeholder in every field here except the agency code.
        etAccount.setText(getDefault(serverDetail.getAccount()));
        etPwd.setText(getDefault(serverDetail.getPwd()));
        etJiGouCode.setText(getDefault(serverDetail.getAgencyCode()));
        etDevNum.setText(getDefault(serverDetail.getDeviceNum()));
        etLogo.setText(getDefault(serverDetail.getDeviceLogo()));

    }

    /**
     * For example, getDefault(null) and getDefault("") both give "   --   ", while
     * getDefault("A1") gives "A1".
     */
    private String getDefault(String str){

        String s = "   --   ";
        if(!TextUtils.isEmpty(str)){
            s = str;
        }
        return s;
    }

    private void setEditTextEnable(EditText editText, boolean isEnable){
        editText.setFocusable(isEnable);//是否获取焦点
        editText.setFocusableInTouchMode(isEnable);//是否获取焦点 true:获取 false：不获取
        editText.setLongClickable(isEnable);
        // TYPE_NULL stops the soft keyboard from typing into the field, so together with the focus
        // flags a disabled field is read-only.
        editText.setInputType(isEnable == true ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);//TYPE_CLASS_TEXT 0x00000001  TYPE_NULL 0x00000000

    }

    private void setSpinner(ArrayAdapter m_Adapter, Spinner sp, int nPosition) {

        m_Adapter.setDropDownViewResource(R.layout
                .item_setting_spinnerlist);

        // The listener is set before setAdapter and setSelection, so the initial selection also
        // reaches switchUi.
        sp.setOnItemSelectedListener(new AdapterView
                .OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?>
                                               adapterView, View
                                               view, int position, long l) {
                selectPos = position;
                switchUi();
            }

            @Override
            public void onNothingSelected(AdapterView<?>
                                                  parent) {
            }
        });
        sp.setAdapter(m_Adapter);
        sp.setSelection(nPosition);
    }

    @OnClick({R.id.bt_Save})
    public void click(View view) {

        // Nothing is saved unless the active panel passes its checks.
        if(checkData()){
            saveData();
        }

    }


    /**
     * Only checks that each field is non-empty after trim. serverDetail is written only after
     * every check in the branch passes, so a failed check leaves it unchanged. A placeholder left
     * in the agency code field trims to "--", which is not empty and passes; the account,
     * password and device fields refuse it.
     */
    private boolean checkData(){

        switch (selectPos){
            case 0:

                // While RD editing is locked, saving the RD server is refused without any message.
                if(!ServiceInfoTask.RD_SERVICE_CAN_SET){
                    return false;
                }else {
                    String ip = etIp.getText().toString().trim();
                    if(TextUtils.isEmpty(ip)){
                        showToast("请输入正确的IP地址");
                        return false;
                    }
                    String port = etPort.getText().toString().trim();
                    if(TextUtils.isEmpty(port)){
                        showToast("请输入正确的端口");
                        return false;
                    }

                    //放入对象
                    if(serverDetail!=null)   {
                        serverDetail.setIP(ip);
                        serverDetail.setPort(port);
                        // Database name, user and password are not checked, so they may be saved
                        // empty.
                        serverDetail.setDbName(etRdData.getText().toString().trim());
                        serverDetail.setAccount(etRdUser.getText().toString().trim());
                        serverDetail.setPwd(etRdPwd.getText().toString().trim());
                    }
                }
                break;
            case 1:

                String agencyCode = etJiGouCode.getText().toString().trim();
                if(TextUtils.isEmpty(agencyCode)){
                    showToast("请输入正确的机构代号");
                    return false;
                }

                String account = etAccount.getText().toString().trim();
                // Comparing with the trimmed placeholder "--" rejects a field left showing the
                // default text.
                if(TextUtils.isEmpty(account) || TextUtils.equals(account, getDefault(null).trim())){
                    showToast("请输入正确的账号");
                    return false;
                }
                String pwd = etPwd.getText().toString().trim();
                if(TextUtils.isEmpty(pwd) || TextUtils.equals(pwd, getDefault(null).trim())){
                    showToast("请输入正确的密码");
                    return false;
                }
                String devNum = etDevNum.getText().toString().trim();
                if(TextUtils.isEmpty(devNum) || TextUtils.equals(devNum, getDefault(null).trim())){
                    showToast("请输入正确的设备编号");
                    return false;
                }
                String devLogo = etLogo.getText().toString().trim();
                if(TextUtils.isEmpty(devLogo) || TextUtils.equals(devLogo, getDefault(null).trim())){
                    showToast("请输入正确的设备标识");
                    return false;
                }
                //放入对象
                if(serverDetail!=null){
                    serverDetail.setAgencyCode(agencyCode);
                    serverDetail.setAccount(account);
                    serverDetail.setPwd(pwd);
                    serverDetail.setDeviceNum(devNum);
                    serverDetail.setDeviceLogo(devLogo);
                }

                break;
            // Positions other than 0 and 1 pass the check with serverDetail unchanged.
            default:
                break;
        }

        return true;
    }

    private void saveData(){
        if(serverDetail!=null){

            // The success message appears only when the task reports the save succeeded; a failure
            // is only logged.
            boolean statue = ServiceInfoTask.getInstance().saveServerInfo(serverDetail);
            Log.d("1", "saveData: statue = "+statue);
            if(statue == true){
                showToast("保存成功");
            }

            // The static flag is cleared after any save attempt, whatever its result, so the RD
            // fields are locked the next time setRdDefault runs.
            if(ServiceInfoTask.RD_SERVICE_CAN_SET){
                ServiceInfoTask.RD_SERVICE_CAN_SET = false;
            }
        }
    }





}
