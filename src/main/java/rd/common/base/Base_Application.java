/*
 * Application that stores itself as a static instance and then sets up multidex, the map SDK,
 * crash reporting and the server info task, in that order. getInstance returns null until onCreate
 * has run.
 */
package rd.common.base;

import android.app.Application;
import android.support.multidex.MultiDex;

import com.baidu.mapapi.SDKInitializer;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.bugly.crashreport.CrashReport;

import rd.huitan.task.ServiceInfoTask;

public class Base_Application extends Application {
    public static final String TAG = "GangJinTag";
    public static final String TAG2 = "GYYYYY";

    private static Base_Application mInstance = null;
    public boolean bWgClickXData = true;
    public boolean isCanGJChangData = false;

    public static Base_Application getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        // Stored first so that code run by the setup calls below can already reach the application
        // through getInstance.
        mInstance = this;
        // 设置分包
        MultiDex.install(this);
        // 配置百度地图 Key ,SDK各功能组件使用之前都需要调用
        SDKInitializer.initialize(getApplicationContext());
        //腾讯BUG定位
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        //监测服务器信息
        ServiceInfoTask.getInstance().init();
        super.onCreate();
    }

    /**
     * Returns the disabled watcher in LeakCanary's analyzer process, so app setup is not repeated
     * there. In any other process it installs LeakCanary.
     */
    private RefWatcher setupLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return RefWatcher.DISABLED;
        }
        return LeakCanary.install(this);
    }
}
