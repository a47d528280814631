/*
 * Empty presenter binding Act_GJPerMore, adding nothing to Base_Presenter.
 */
package rd.huitan.presenter;

import rd.common.base.Base_Presenter;
import rd.huitan.activity.Act_GJPerMore;

public class Per_Act_GJGoujianPerMore extends Base_Presenter<Act_GJPerMore> {
}
