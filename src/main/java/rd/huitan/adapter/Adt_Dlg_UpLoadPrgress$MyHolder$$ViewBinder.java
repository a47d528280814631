/*
 * Binds a row holder's container layout and two text views by id. bind looks up each of the three
 * views, casts it into its field, and returns an unbinder that clears all three fields later.
 */
package rd.huitan.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.huitan.R;

public class Adt_Dlg_UpLoadPrgress$MyHolder$$ViewBinder<T extends Adt_Dlg_UpLoadPrgress.MyHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_adt_GJUp, "field 'll_adt_GJUp'");
    target.ll_adt_GJUp = finder.castView(view, R.id.ll_adt_GJUp, "field 'll_adt_GJUp'");
    view = finder.findRequiredView(source, R.id.tv_adt_GJUpweituoNo, "field 'tv_adt_GJUpweituoNo'");
    target.tv_adt_GJUpweituoNo = finder.castView(view, R.id.tv_adt_GJUpweituoNo, "field 'tv_adt_GJUpweituoNo'");
    view = finder.findRequiredView(source, R.id.tv_adt_GJUpOpName, "field 'tv_adt_GJUpOpName'");
    target.tv_adt_GJUpOpName = finder.castView(view, R.id.tv_adt_GJUpOpName, "field 'tv_adt_GJUpOpName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Adt_Dlg_UpLoadPrgress.MyHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is dropped after the first unbind, so a second call on the same unbinder throws
      // instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clears the same three fields that bind set, so the holder stops referencing its views
      // after unbinding.
      target.ll_adt_GJUp = null;
      target.tv_adt_GJUpweituoNo = null;
      target.tv_adt_GJUpOpName = null;
    }
  }
}
