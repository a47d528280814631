/*
 * Adapts the banner library's image loader interface so banner items given as drawable resource
 * IDs appear in image views; every path is logged first, and other path types are left undrawn.
 */
package rd.huitan.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoaderInterface;

public class MyImageLoader implements ImageLoaderInterface {

    @Override
    public void displayImage(Context context, Object path, View imageView) {
        Log.e("ljh", "displayImage: path = " + path);
        if ((imageView != null) && (path != null)) {
            // Only Integer paths are drawn, and they are used as resource IDs; strings, URIs and
            // views of other types are ignored.
            if ((imageView instanceof ImageView) && (path instanceof Integer)) {
                ImageView image = (ImageView) imageView;
                image.setImageResource((int) path);
            }
        }
    }

    @Override
    public View createImageView(Context context) {
        return null;
    }
}
