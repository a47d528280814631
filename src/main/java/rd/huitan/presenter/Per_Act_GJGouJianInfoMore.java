/*
 * Empty presenter binding Act_GJInfoMore, adding nothing to Base_Presenter.
 */
package rd.huitan.presenter;

import rd.common.base.Base_Presenter;
import rd.huitan.activity.Act_GJInfoMore;

public class Per_Act_GJGouJianInfoMore extends Base_Presenter<Act_GJInfoMore> {
}
