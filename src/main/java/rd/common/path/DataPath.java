/*
 * Holds the app's storage paths under the external storage root and, on first use of the class,
 * waits for storage to be mounted and creates the folders. The static block holds up the calling
 * thread, polling every 500 ms until the state reads mounted.
 */
package rd.common.path;

import android.os.Environment;

import java.io.File;

public class DataPath {
    public static final String ExtSD_PATH = Environment.getExternalStorageDirectory().getPath();
    public static final String SYS_PATH = ExtSD_PATH + "/RDHuitan";
    public static final String DB_PATH = SYS_PATH + "/DataBase";
    public static final String DB_PATH_NAME = DB_PATH + "/Huitan.db";
    public static final String UPDATE_PATH = SYS_PATH + "/SoftUpdate";
    public static final String IMAGE_PATH = SYS_PATH + "/IMAGE";
    public static final String NET_SOFT_UPDATE_PATH = "RDUpdateFile\\Android\\RD-S225\\";
    static {
        while (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                //等待sd卡挂载
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt ends the wait, and the folders are still created afterwards.
                break;
            }
        }

        File _sys = new File(SYS_PATH);
        if (!_sys.exists()) {
            //创建路径
            _sys.mkdirs();
        }
        File _db = new File(DB_PATH);
        if (!_db.exists()) {
            //创建路径
            _db.mkdirs();
        }
        File _update = new File(UPDATE_PATH);
        if (!_update.exists()) {
            //创建路径
            _update.mkdirs();
        }

        File _img = new File(IMAGE_PATH);
        if (!_img.exists()) {
            //创建路径
            _img.mkdirs();
        }
    }
}
