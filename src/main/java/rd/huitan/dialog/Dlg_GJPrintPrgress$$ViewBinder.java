/*
 * Connects Dlg_GJPrintPrgress to its layout through Butterknife. bind looks up seven views by id
 * and casts each one into the dialog field of the matching type. It also wires the cancel, upload
 * and server-setting buttons to the dialog's single onClick. The returned InnerUnbinder keeps
 * those three button views so their listeners can be removed later, and it allows exactly one
 * unbind per bind.
 */
package rd.huitan.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.huitan.R;

public class Dlg_GJPrintPrgress$$ViewBinder<T extends Dlg_GJPrintPrgress> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded on it as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView makes the bind fail when the layout has no view with this id, so every id
    // listed here must exist in the dialog's content.
    view = finder.findRequiredView(source, R.id.pgb_GJ_uploadProgress, "field 'pgb_GJ_uploadProgress'");
    target.pgb_GJ_uploadProgress = finder.castView(view, R.id.pgb_GJ_uploadProgress, "field 'pgb_GJ_uploadProgress'");
    view = finder.findRequiredView(source, R.id.tv_GJ_uploadProgress, "field 'tv_GJ_uploadProgress'");
    target.tv_GJ_uploadProgress = finder.castView(view, R.id.tv_GJ_uploadProgress, "field 'tv_GJ_uploadProgress'");
    view = finder.findRequiredView(source, R.id.bt_GJ_Cancel, "field 'bt_GJ_Cancel' and method 'onClick'");
    target.bt_GJ_Cancel = finder.castView(view, R.id.bt_GJ_Cancel, "field 'bt_GJ_Cancel'");
    unbinder.cancelView = view;
    // The debouncing listener forwards a tap to the dialog's onClick and drops further taps until
    // the next frame, so a quick double tap runs the button's action once.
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
    view = finder.findRequiredView(source, R.id.tv_bt_status, "field 'tvBtStatus'");
    target.tvBtStatus = finder.castView(view, R.id.tv_bt_status, "field 'tvBtStatus'");
    return unbinder;
  }

  /**
   * Lets a subclass supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Dlg_GJPrintPrgress> implements Unbinder {
    private T target;

    /**
     * Kept apart from the dialog's fields because unbind nulls those fields but still needs this
     * view to detach its listener.
     */
    View cancelView;

    View uploadView;

    View serverSetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so callers must unbind exactly once
      // per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every bound field and removes the three click listeners; the dialog's handler checks
     * one of these fields for null to ignore late messages.
     */
    protected void unbind(T target) {
      target.pgb_GJ_uploadProgress = null;
      target.tv_GJ_uploadProgress = null;
      cancelView.setOnClickListener(null);
      target.bt_GJ_Cancel = null;
      uploadView.setOnClickListener(null);
      target.bt_GJ_upload = null;
      serverSetView.setOnClickListener(null);
      target.bt_GJ_ServerSet = null;
      target.tv_GJ_uploadStatu = null;
      target.tvBtStatus = null;
    }
  }
}
