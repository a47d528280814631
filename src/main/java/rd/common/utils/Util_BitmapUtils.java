package rd.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class Util_BitmapUtils {
    /**
     * Decodes the image scaled down by a power of two, as far as it stays at least nReqWidth x
     * nReqHeight.
     */
    public static Bitmap decodeSampledBitmapFromFile(String strPath, int nReqWidth, int nReqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(strPath, options);
        int nSampleSize = 1;
        while (options.outWidth / (nSampleSize * 2) >= nReqWidth && options.outHeight / (nSampleSize * 2) >= nReqHeight) {
            nSampleSize *= 2;
        }
        options.inSampleSize = nSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(strPath, options);
    }

    /**
     * The image file as Base64 text for uploads, "" when it can't be read.
     */
    public static String convertIconToString(String strPath) {
        byte[] bytes = Util_File.getInstance().imageToByteArray(strPath);
        if (bytes == null) {
            return "";
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
