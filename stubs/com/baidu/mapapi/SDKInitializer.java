// Stand-in for the Baidu map SDK (a map and location service, not served by any registry here).
// The app only initialises it at start; positions come from Android's LocationManager through
// rd.common.utils.Util_BaiDuMap.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
