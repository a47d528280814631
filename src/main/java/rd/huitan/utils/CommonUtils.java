/*
 * Static app helpers: a check that compares a server version string with the installed versionName
 * one numeric field at a time, a lookup of that installed version through the application's
 * PackageManager, and a formatter that turns epoch milliseconds into a short date-time string.
 * canUpgrade depends on getVersion for its local side.
 */
package rd.huitan.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import rd.common.base.Base_Application;

public class CommonUtils {
    private static final String TAG="CommonUtils";
    public static boolean NEED_REFRESH =false;
    public static boolean canUpgrade(Context context,String versionName){
        if(context==null||versionName==null){
            return false;
        }
        // Any V anywhere in the string drops the first character, so "V1.2.3" becomes "1.2.3".
        if(versionName.contains("V")){
            versionName=versionName.substring(1);
        }
        // getVersion can return null; split then throws, the catch below logs it, and the method
        // returns false.
        String localVersion=getVersion();
        try{
            String[] localArr=localVersion.split("\\.");
            String[] serverArr=versionName.split("\\.");
            if(localArr==null||localArr.length==0||serverArr==null||serverArr.length==0){
                return false;
            }
            // Only the shared fields are compared: local 1.2.3 against server 1.3 finds 3 > 2 in
            // the second field and returns true, while local 1.2 against server 1.2.1 ties on both
            // shared fields and returns false. A non-numeric field such as "1.2b" throws
            // NumberFormatException, which also ends in false.
            int len=Math.min(localArr.length,serverArr.length);
            for(int i=0;i<len;i++){
                int l=Integer.valueOf(localArr[i]);
                int s=Integer.valueOf(serverArr[i]);
                if(s>l){
                    return true;
                }
                if(s<l){
                    return false;
                }
            }
            return false;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Returns null instead of throwing when the package lookup fails.
     */
    public static String getVersion() {
        String version = "";
        try {
            PackageManager pm = Base_Application.getInstance().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(Base_Application.getInstance().getPackageName(), 0);
            version = String.valueOf(pi.versionName);
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    public static String getTimeStr(long time){
        // Two-digit year, 24-hour clock, in the device's default time zone: a time in the
        // afternoon formats like "24-03-05 14:07:09".
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
        Date d1 = new Date(time);
        String t1 = sdf.format(d1);
        return t1;
    }
}
