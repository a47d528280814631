/*
 * Connects a Dlg_Upgrade's layout to its fields and click handler. bind looks up each required
 * view by id, casts it into the matching target field, and gives the three buttons debounced
 * listeners that all forward to target.onClick. The button views are kept in the returned
 * InnerUnbinder, so one unbind call can later null the fields and detach the listeners.
 */
package rd.huitan.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.huitan.R;

public class Dlg_Upgrade$$ViewBinder<T extends Dlg_Upgrade> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each button view can be stored in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the id is missing or the
    // view has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.sp_GJ_ServerSet, "field 'sp_GJ_ServerSet'");
    target.sp_GJ_ServerSet = (Spinner) finder.castView(view, R.id.sp_GJ_ServerSet, "field 'sp_GJ_ServerSet'");
    view = (View) finder.findRequiredView(source, R.id.pgb_GJ_uploadProgress, "field 'pgb_GJ_uploadProgress'");
    target.pgb_GJ_uploadProgress = (ProgressBar) finder.castView(view, R.id.pgb_GJ_uploadProgress, "field 'pgb_GJ_uploadProgress'");
    view = (View) finder.findRequiredView(source, R.id.tv_GJ_uploadProgress, "field 'tv_GJ_uploadProgress'");
    target.tv_GJ_uploadProgress = (TextView) finder.castView(view, R.id.tv_GJ_uploadProgress, "field 'tv_GJ_uploadProgress'");
    view = (View) finder.findRequiredView(source, R.id.tv_GJ_uploadStatu, "field 'tv_GJ_uploadStatu'");
    target.tv_GJ_uploadStatu = (TextView) finder.castView(view, R.id.tv_GJ_uploadStatu, "field 'tv_GJ_uploadStatu'");
    view = (View) finder.findRequiredView(source, R.id.bt_GJ_Cancel, "method 'onClick'");
    unbinder.cancelView = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bt_GJ_upload, "method 'onClick'");
    unbinder.uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bt_GJ_ServerSet, "method 'onClick'");
    unbinder.serverSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Dlg_Upgrade> implements Unbinder {
    private T target;

    View cancelView;

    View uploadView;

    View serverSetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared below, a second unbind fails here instead of touching the views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each bound field and removes the click listeners set in bind, so the dialog's views
     * are no longer referenced.
     */
    protected void unbind(T target) {
      target.sp_GJ_ServerSet = null;
      target.pgb_GJ_uploadProgress = null;
      target.tv_GJ_uploadProgress = null;
      target.tv_GJ_uploadStatu = null;
      cancelView.setOnClickListener(null);
      uploadView.setOnClickListener(null);
      serverSetView.setOnClickListener(null);
    }
  }
}
