/*
 * Binds the three view fields of Act_BlueTooth to the views found by id in source through
 * ButterKnife's Finder, and returns an unbinder that later sets those same fields back to null.
 * bind must run before the activity reads the fields, and unbind may run only once.
 */
package rd.common.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.R;
import rd.common.ZView.ZView_Act_Title1;

public class Act_BlueTooth$$ViewBinder<T extends Act_BlueTooth> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field for the error raised when the required view with this id is
    // missing; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    target.m_zview_Act_Title = finder.castView(view, R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    view = finder.findRequiredView(source, R.id.tv_CurrConnBTName, "field 'm_tv_CurrConnBTName'");
    target.m_tv_CurrConnBTName = finder.castView(view, R.id.tv_CurrConnBTName, "field 'm_tv_CurrConnBTName'");
    view = finder.findRequiredView(source, R.id.lv_BT, "field 'lv_BT'");
    target.lv_BT = finder.castView(view, R.id.lv_BT, "field 'lv_BT'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends Act_BlueTooth> implements Unbinder {
      private T target;

      protected InnerUnbinder(T target) {
        this.target = target;
      }

      @Override
      public final void unbind() {
        // target is set to null after the first unbind, so any later call fails here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        target = null;
      }

      protected void unbind(T target) {
        target.m_zview_Act_Title = null;
        target.m_tv_CurrConnBTName = null;
        target.lv_BT = null;
      }
  }
}
