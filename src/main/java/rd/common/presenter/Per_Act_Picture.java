/*
 * Presenter for Act_Picture whose StartPhotoGraph opens a camera app to save a photo at the given
 * path, with the result returned to the activity under request code 2.
 */
package rd.common.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

import rd.common.activity.Act_Picture;
import rd.common.base.Base_Presenter;

public class Per_Act_Picture extends Base_Presenter<Act_Picture> {


    public Per_Act_Picture() {

    }

    public void StartPhotoGraph(String strPicPath){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        File outputImage=new File(strPicPath);
        // From API 24 a file Uri may not be handed to another app, so a content Uri comes from
        // FileProvider, whose authority must match the app's declared provider, with read
        // permission granted.
        if (Build.VERSION.SDK_INT >= 24) {
            //兼容android7.0 使用共享文件的形式
            Uri imageUri = FileProvider.getUriForFile(getView(), "rd.huitan.FileProvider", outputImage);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputImage));
        }
        getView().startActivityForResult(intent, 2);
    }

}
