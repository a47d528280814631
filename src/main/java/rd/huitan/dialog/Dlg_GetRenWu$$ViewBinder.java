/*
 * Connects Dlg_GetRenWu to its layout through Butterknife. The list and spinner views go into the
 * dialog's fields. The yes and cancel buttons have no fields; they only get debounced listeners
 * that call the dialog's onClick. The returned unbinder keeps those two buttons so it can detach
 * their listeners later.
 */
package rd.huitan.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.huitan.R;

public class Dlg_GetRenWu$$ViewBinder<T extends Dlg_GetRenWu> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rcv_GJ_RenWuList, "field 'rcv_GJ_RenWuList'");
    target.rcv_GJ_RenWuList = finder.castView(view, R.id.rcv_GJ_RenWuList, "field 'rcv_GJ_RenWuList'");
    view = finder.findRequiredView(source, R.id.pb_gj_progress, "field 'm_pb_gj_progress'");
    target.m_pb_gj_progress = finder.castView(view, R.id.pb_gj_progress, "field 'm_pb_gj_progress'");
    // Looked up only for its click, so the view is kept on the unbinder and not on the dialog.
    view = finder.findRequiredView(source, R.id.bt_Yes, "method 'onClick'");
    unbinder.yesView = view;
    // Debouncing drops repeat taps until the next frame, so a double tap dismisses and notifies
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_cancel, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Dlg_GetRenWu> implements Unbinder {
    private T target;

    View yesView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // Throws on a second call, so each bind allows only one unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears both fields and removes both listeners, after which taps no longer reach the dialog.
     */
    protected void unbind(T target) {
      target.rcv_GJ_RenWuList = null;
      target.m_pb_gj_progress = null;
      yesView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
    }
  }
}
