/*
 * Connects the upload dialog's views to its fields. `bind` looks up each required view by id in
 * the source and casts it into the matching field of the target. It also routes the four buttons
 * to the target's `onClick` through a debouncing listener. The returned `InnerUnbinder` holds the
 * target and those four button views, so `unbind` can detach the listeners and null all nine
 * fields. `unbind` may run only once, because a second call finds the target cleared and throws.
 */
package rd.huitan.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.huitan.R;

public class Dlg_GJUpLoadPrgress$$ViewBinder<T extends Dlg_GJUpLoadPrgress> implements ViewBinder<T> {
  /**
   * `findRequiredView` throws when an id is absent from the source, so every id bound here must
   * exist in the dialog's layout.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from an overridable factory, so a subclass binder can supply one that
    // clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_GJ_LiuShuiNum, "field 'et_GJ_LiuShuiNum'");
    target.et_GJ_LiuShuiNum = finder.castView(view, R.id.et_GJ_LiuShuiNum, "field 'et_GJ_LiuShuiNum'");
    view = finder.findRequiredView(source, R.id.bt_GJ_GetRenWu, "field 'bt_GJ_GetRenWu' and method 'onClick'");
    target.bt_GJ_GetRenWu = finder.castView(view, R.id.bt_GJ_GetRenWu, "field 'bt_GJ_GetRenWu'");
    // The button view is kept in the unbinder, so its listener can still be removed after the
    // target's field has been nulled.
    unbinder.getRenWuView = view;
    // The debouncing listener ignores a click posted before the previous one has been handled, so
    // a quick double tap reaches the target's `onClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sp_GJ_ServerSet, "field 'sp_GJ_ServerSet'");
    target.sp_GJ_ServerSet = finder.castView(view, R.id.sp_GJ_ServerSet, "field 'sp_GJ_ServerSet'");
    view = finder.findRequiredView(source, R.id.pgb_GJ_uploadProgress, "field 'pgb_GJ_uploadProgress'");
    target.pgb_GJ_uploadProgress = finder.castView(view, R.id.pgb_GJ_uploadProgress, "field 'pgb_GJ_uploadProgress'");
    view = finder.findRequiredView(source, R.id.tv_GJ_uploadProgress, "field 'tv_GJ_uploadProgress'");
    target.tv_GJ_uploadProgress = finder.castView(view, R.id.tv_GJ_uploadProgress, "field 'tv_GJ_uploadProgress'");
    view = finder.findRequiredView(source, R.id.bt_GJ_Cancel, "field 'bt_GJ_Cancel' and method 'onClick'");
    target.bt_GJ_Cancel = finder.castView(view, R.id.bt_GJ_Cancel, "field 'bt_GJ_Cancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_GJ_upload, "field 'bt_GJ_upload' and method 'onClick'");
    target.bt_GJ_upload = finder.castView(view, R.id.bt_GJ_upload, "field 'bt_GJ_upload'");
    unbinder.uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_GJ_ServerSet, "field 'bt_GJ_ServerSet' and method 'onClick'");
    target.bt_GJ_ServerSet = finder.castView(view, R.id.bt_GJ_ServerSet, "field 'bt_GJ_ServerSet'");
    unbinder.serverSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_GJ_uploadStatu, "field 'tv_GJ_uploadStatu'");
    target.tv_GJ_uploadStatu = finder.castView(view, R.id.tv_GJ_uploadStatu, "field 'tv_GJ_uploadStatu'");
    return unbinder;
  }

  /**
   * Overridable factory; the default unbinder clears exactly the nine fields and four listeners
   * set in `bind`.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Owns the link from the bound views back to the dialog until `unbind` runs.
   */
  protected static class InnerUnbinder<T extends Dlg_GJUpLoadPrgress> implements Unbinder {
    private T target;

    View getRenWuView;

    View cancelView;

    View uploadView;

    View serverSetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once the target has been cleared, a repeated `unbind` fails here instead of dereferencing
      // null views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target makes later calls hit the guard above and releases the dialog from
      // this object.
      this.target = null;
    }

    /**
     * Listeners are removed from the saved views rather than the target fields, since the fields
     * are being nulled in the same pass.
     */
    protected void unbind(T target) {
      target.et_GJ_LiuShuiNum = null;
      getRenWuView.setOnClickListener(null);
      target.bt_GJ_GetRenWu = null;
      target.sp_GJ_ServerSet = null;
      target.pgb_GJ_uploadProgress = null;
      target.tv_GJ_uploadProgress = null;
      cancelView.setOnClickListener(null);
      target.bt_GJ_Cancel = null;
      uploadView.setOnClickListener(null);
      target.bt_GJ_upload = null;
      serverSetView.setOnClickListener(null);
      target.bt_GJ_ServerSet = null;
      target.tv_GJ_uploadStatu = null;
    }
  }
}
