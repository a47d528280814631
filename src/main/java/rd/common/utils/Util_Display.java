package rd.common.utils;

import android.content.Context;

public class Util_Display {
    /**
     * Pixels to scaled pixels, rounded: 36 px at a scaled density of 2 gives 18 sp.
     */
    public static int px2sp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }
}
