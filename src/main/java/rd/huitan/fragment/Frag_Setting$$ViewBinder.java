/*
 * Binds Frag_Setting's title and two text views and routes clicks on four rows to its click
 * method. bind looks up each view by id and records the clickable rows in an InnerUnbinder, so
 * unbind can later clear the fields and remove the listeners.
 */
package rd.huitan.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.common.ZView.ZView_Act_Title1;
import rd.huitan.R;

public class Frag_Setting$$ViewBinder<T extends Frag_Setting> implements ViewBinder <T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout has no view with this id, so each bound id must exist
    // in the fragment's layout.
    view = finder.findRequiredView(source, R.id.zview_GJSettingTitle1, "field 'title'");
    target.title = finder.castView(view, R.id.zview_GJSettingTitle1, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService'");
    target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.ll_service, "method 'click'");
    unbinder.viewLlService = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a quick double tap reaches target.click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_upgrade, "method 'click'");
    unbinder.viewLlUpgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about, "method 'click'");
    unbinder.viewLlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hi_setting, "method 'click'");
    unbinder.viewLlHiSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Frag_Setting> implements Unbinder {
    private T target;

    View viewLlService;

    View viewLlUpgrade;

    View viewLlAbout;

    View viewLlHiSetting;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works once: target is cleared afterwards, and a second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the three bound fields and detaches all four listeners, so the views no longer call
     * back into the fragment.
     */
    protected void unbind(T target) {
      target.title = null;
      target.tvService = null;
      target.tvVersion = null;

      viewLlService.setOnClickListener(null);
      viewLlUpgrade.setOnClickListener(null);
      viewLlAbout.setOnClickListener(null);
      viewLlHiSetting.setOnClickListener(null);
    }
  }
}
