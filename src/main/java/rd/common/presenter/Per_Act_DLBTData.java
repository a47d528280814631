/*
 * Presenter bound to Act_DLBTData; adds nothing to Base_Presenter.
 */
package rd.common.presenter;

import rd.common.activity.Act_DLBTData;
import rd.common.base.Base_Presenter;

public class Per_Act_DLBTData extends Base_Presenter<Act_DLBTData> {
    public Per_Act_DLBTData() {

    }


}
