/*
 * Main screen with two tabs, home and settings, each a fragment in a shared container and switched
 * by a radio group. View and fragment setup runs in onCreate only when the permission check does
 * not call for a request; otherwise it waits for the permission result. Fragments are looked up by
 * tag before being created, so existing ones are reused. Switching tabs hides the current fragment
 * and then shows or adds the chosen one. Pressing back twice within two seconds closes the app.
 */
package rd.huitan.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import rd.common.base.Base_Activity;
import rd.common.base.Base_Presenter;
import rd.common.utils.Util_Permissions;
import rd.huitan.R;
import rd.huitan.adapter.AppInfoAdapter;
import rd.huitan.fragment.Frag_Home;
import rd.huitan.fragment.Frag_Setting;

public class Act_Home extends Base_Activity {

    private static final String TAG ="Act_Home" ;
    private static final String TAG_HOME = "tab_home";
    private static final String TAG_SETTING = "tab_setting";
    @BindView(R.id.radio_group_button)
    RadioGroup group;
    @BindView(R.id.radio_button_app)
    RadioButton buttonApp;

    private AppInfoAdapter adapter;
    private Fragment mCurrFragment;
    private List<Integer> imgs = new ArrayList<>();
    /**
     * Index 0 is the home tab and index 1 is settings; addOrShowFragment picks a tag by checking
     * identity against index 0.
     */
    private Fragment[] fragments = new Fragment[2];
    /**
     * Time of the last back press that showed the exit toast; 0 means there has been none yet.
     */
    private long firstTime = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected Base_Presenter createPresenter() {
        return new Base_Presenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A true result leads to a permission request, and setup is deferred to
        // onRequestPermissionsResult.
        boolean bMorePermission = Util_Permissions.checkMorePermission(Util_Permissions.permissions, this);
        if (bMorePermission) {
            Util_Permissions.requestOneOrMorePermissions(Util_Permissions.permissions, Util_Permissions.REQUEST_MORE_PERMISSIONS_RESULT_CODE, this);
        } else {
            initView();
            initData();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case Util_Permissions.REQUEST_MORE_PERMISSIONS_RESULT_CODE:
                // Only the first permission's result is checked; if it was denied, initView and
                // initData never run and the tabs are never set up.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initView();
                    initData();
                }
                break;
            default:
                break;
        }
    }

    private void initData() {
        // Reusing fragments found by tag keeps a recreated activity from adding a second copy of
        // each.
        fragments[0] = getSupportFragmentManager().findFragmentByTag(TAG_HOME);
        if (fragments[0] == null) {
            fragments[0] = new Frag_Home();
        }
        fragments[1] = getSupportFragmentManager().findFragmentByTag(TAG_SETTING);
        if (fragments[1] == null) {
            fragments[1] = new Frag_Setting();
        }
        mCurrFragment = fragments[0];
        // An existing settings fragment is hidden so that only the home tab shows at start.
        if (fragments[1].isAdded()) {
            getSupportFragmentManager().beginTransaction().hide(fragments[1]).commit();
        }
        // An existing home fragment only needs showing; otherwise it is added under TAG_HOME,
        // which later lookups rely on.
        if (mCurrFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(mCurrFragment).commit();
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .hide(mCurrFragment).add(R.id.fragment_container, mCurrFragment, TAG_HOME).show(mCurrFragment).commit();

    }

    private void initView() {
        group = (RadioGroup) findViewById(R.id.radio_group_button);
        buttonApp = (RadioButton) findViewById(R.id.radio_button_app);

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.radio_button_app:
                        addOrShowFragment(fragments[0]);
                        break;
                    case R.id.radio_button_setting:
                        addOrShowFragment(fragments[1]);
                        break;
                }
            }
        });
        // When this changes the check state, the listener runs. In onCreate that happens before
        // initData, while mCurrFragment and fragments[0] are both null, so addOrShowFragment
        // returns at its identity check and initData then attaches the home fragment.
        buttonApp.setChecked(true);

    }
    private void addOrShowFragment(Fragment fragment) {
        Log.d(TAG,"addOrShowFragment: ");
        // Re-selecting the current tab does nothing, and this check also covers the case where
        // both references are null.
        if (mCurrFragment == fragment)
            return;
        // A fragment not yet added is attached with its tab's tag, so that initData can find it
        // later.
        if (!fragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .hide(mCurrFragment)
                    .add(R.id.fragment_container, fragment, fragment == fragments[0] ? TAG_HOME : TAG_SETTING)
                    .commit();
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .hide(mCurrFragment)
                    .show(fragment)
                    .commit();
        }
        // Recording the shown fragment lets the next switch hide it.
        mCurrFragment = fragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            exit();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    public void exit(){
        long secondTime = System.currentTimeMillis();
        // Example: presses at t and t+1500 ms exit, but a second press at t+2500 shows the toast
        // again and restarts the window. The first press always shows the toast, because firstTime
        // starts at 0.
        if(secondTime-firstTime < 2000){
            finish();
            System.exit(0);
        }else{
            Toast.makeText(this,"再按一次退出程序",Toast.LENGTH_SHORT).show();
            firstTime = System.currentTimeMillis();
        }
    }
}
