/*
 * Launches the home screen with the listed runtime permissions already granted. It checks the
 * launcher grid's tile count and first label, then checks that tapping the settings tab shows the
 * server entry and the version text.
 */
package rd.huitan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import rd.common.utils.Util_Permissions;
import rd.huitan.activity.Act_Home;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherShowsTilesAndSettingsTab() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting the permissions before the activity is built means they are already held when
        // its first lifecycle call runs.
        Shadows.shadowOf(app).grantPermissions(Util_Permissions.permissions);
        Act_Home home = Robolectric.buildActivity(Act_Home.class).setup().get();
        // Running the tasks queued on the main thread during setup lets their work finish before
        // any view is read.
        ShadowLooper.idleMainLooper();

        GridView tiles = home.findViewById(R.id.gv_apps);
        assertEquals(5, tiles.getAdapter().getCount());
        assertEquals("回弹仪", tiles.getAdapter().getItem(0));

        // The tab switch may post work of its own, so the looper is idled again before the
        // settings views are checked.
        home.findViewById(R.id.radio_button_setting).performClick();
        ShadowLooper.idleMainLooper();
        View service = home.findViewById(R.id.ll_service);
        assertTrue(service.isShown());
        assertEquals("V1.2.0", ((TextView) home.findViewById(R.id.tv_version)).getText().toString());
    }
}
