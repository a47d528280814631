// Stand-in for the banner library's image loader contract (its 1.x releases are not served by
// any registry here): what rd.huitan.utils.MyImageLoader implements.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface extends Serializable {
    void displayImage(Context context, Object path, View imageView);

    View createImageView(Context context);
}
