/*
 * Presenter bound to Act_BlueTooth; adds nothing to Base_Presenter.
 */
package rd.common.presenter;

import rd.common.activity.Act_BlueTooth;
import rd.common.base.Base_Presenter;

public class Per_Act_BlueTooth extends Base_Presenter<Act_BlueTooth> {
    public Per_Act_BlueTooth() {

    }


}
