/*
 * Presenter bound to Act_DingWei, adding nothing beyond Base_Presenter itself.
 */
package rd.common.presenter;

import rd.common.activity.Act_DingWei;
import rd.common.base.Base_Presenter;

public class Per_Act_Brow_ProJ_DingWei extends Base_Presenter<Act_DingWei> {
    public Per_Act_Brow_ProJ_DingWei() {

    }


}
