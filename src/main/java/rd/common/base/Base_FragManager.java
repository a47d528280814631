package rd.common.base;

import android.support.v4.app.Fragment;

import java.util.LinkedList;
import java.util.List;

/**
 * Process-wide list of the fragments not yet destroyed. The lazy singleton creation is not
 * synchronized.
 */
public class Base_FragManager {

    private static Base_FragManager instance;


    private List<Fragment> fragmentList = new LinkedList<Fragment>();


    private Base_FragManager() {

    }

    public static Base_FragManager getInstance() {
        if (instance == null) {
            instance = new Base_FragManager();
        }
        return instance;
    }

    public void addFragment(Fragment fragment) {
        boolean bIsAddFragmentList  = false;
        // Fragments are matched by identity, so the same fragment is stored once and distinct
        // instances are all kept.
        for (Fragment fragment1 : fragmentList ){
            if(fragment == fragment1)
                bIsAddFragmentList = true;
        }

        if(!bIsAddFragmentList)
            fragmentList.add(fragment);
    }

    public void removeFragment(Fragment fragment) {
        fragmentList.remove(fragment);
    }

    public void exit() {
        for (Fragment fragment : fragmentList) {
            if (!fragment.isDetached() && fragment.isAdded()) {
                // Each fragment still added is removed through its fragment manager, then the list
                // is emptied.
                fragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
        fragmentList.clear();

    }
}
