/*
 * Holds the three text fields of one spray-code record. They can be filled by the constructor, by
 * the setters, or by setValue, which parses one "$$"-delimited string. toString prints all three
 * for logging.
 */
package rd.huitan.bean;

import android.text.TextUtils;
import android.util.Log;

public class PhNumInfo {

    private String proName; //项目名称
    private String wtName;  //委托单位
    private String phName;  //喷码

    public PhNumInfo(){

    }

    /**
     * The second argument is stored in wtName, so callers pass the arguments in the order project,
     * unit, spray code.
     */
    public PhNumInfo(String proName, String gjName, String phName) {
        this.proName = proName;
        this.wtName = gjName;
        this.phName = phName;
    }

    public void setValue(String value){
        if(TextUtils.isEmpty(value)){

        }else{
            // The regex splits on the literal "$$", and the parts are assigned in reverse of the
            // constructor order: "P$$W$$J" sets phName to P, wtName to W and proName to J.
            String[] array = value.split("\\$\\$");
            Log.d("wl","setValue: array = " + (array == null? null : array.length));
            // Null or empty input leaves all fields unchanged, and so does any other part count,
            // such as "P$$W", or "P$$W$$", whose trailing empty part split drops.
            if(array != null && array.length == 3){
                this.phName = array[0];
                this.wtName = array[1];
                this.proName = array[2];
            }
        }
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getWtName() {
        return wtName;
    }

    public void setWtName(String wtName) {
        this.wtName = wtName;
    }

    public String getPhName() {
        return phName;
    }

    public void setPhName(String phName) {
        this.phName = phName;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("PhNumInfo{");
        sb.append("proName='").append(proName).append('\'');
        sb.append(", gjName='").append(wtName).append('\'');
        sb.append(", phName='").append(phName).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
