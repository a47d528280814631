/*
 * Whole-file byte helpers: one writes a string to a named file directly under the external storage
 * root, and one reads a file at a given path into a single byte array. Failures are thrown by the
 * writer but turned into a null result by the reader.
 */
package rd.huitan.utils;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    /**
     * 需加上权限：
     * <uses-permission android:name="android.permission.WRITE_EXTERNAL_STORAGE"
     * />
     */
    public static void saveToSDCard(String filename, String filecontent)
            throws Exception {
        Log.d("save", "saveToSDCard: ");
        File file = new File(Environment.getExternalStorageDirectory(),
                filename);
        // The stream opens without append, so an existing file of that name is truncated and
        // replaced; the string is encoded with the platform default charset.
        FileOutputStream outStream = new FileOutputStream(file);
        try {
            outStream.write(filecontent.getBytes());
        } finally {
            outStream.close();
        }
    }

    /**
    * 读取文件，返回byte数组
    */
    public static byte[] readFileByBytes(String filePath) {
        FileInputStream in = null;
        try {
            in=new FileInputStream(filePath);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(in);
            // The buffer is sized once from available(), the remaining byte count of the file.
            byte[] buffer = new byte[in.available()];
            // The length check matters: read on a zero-length array returns 0, never -1, so an
            // empty file would otherwise loop forever; it yields an empty array instead.
            while(buffer.length > 0 && bufferedInputStream.read(buffer)!=-1){
            }
            bufferedInputStream.close();
            return buffer;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Reached after any exception, such as a missing file, so callers must handle null.
        return null;
    }
}
