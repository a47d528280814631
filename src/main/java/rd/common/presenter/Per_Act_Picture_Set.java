/*
 * Presenter bound to Act_PictureSet; adds nothing to Base_Presenter.
 */
package rd.common.presenter;

import rd.common.activity.Act_PictureSet;
import rd.common.base.Base_Presenter;

public class Per_Act_Picture_Set extends Base_Presenter<Act_PictureSet> {
    public Per_Act_Picture_Set() {

    }


}
