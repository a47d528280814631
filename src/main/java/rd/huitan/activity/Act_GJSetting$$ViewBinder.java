/*
 * Connects Act_GJSetting to its layout: bind finds the title view and stores it in the activity's
 * field, then gives the read-model row a click handler that forwards to the activity's onClick.
 * The returned InnerUnbinder keeps that row so that unbind can clear both bindings.
 */
package rd.huitan.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.common.ZView.ZView_Act_Title1;
import rd.huitan.R;

public class Act_GJSetting$$ViewBinder<T extends Act_GJSetting> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.zview_GJSettingTitle1, "field 'zview_GJSettingTitle1'");
    target.zview_GJSettingTitle1 = finder.<ZView_Act_Title1>castView(view, R.id.zview_GJSettingTitle1, "field 'zview_GJSettingTitle1'");
    view = finder.findRequiredView(source, R.id.ll_readModel, "method 'onClick'");
    unbinder.llReadModel = view;
    // The debounced listener drops repeat taps that arrive before the previous click has been
    // handled, so one tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Act_GJSetting> implements Unbinder {
    private T target;

    /**
     * Held only so unbind can remove the click listener, since the activity has no field for this
     * row.
     */
    View llReadModel;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.zview_GJSettingTitle1 = null;

      llReadModel.setOnClickListener(null);
    }
  }
}
