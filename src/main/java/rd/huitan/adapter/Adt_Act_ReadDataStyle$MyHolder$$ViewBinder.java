/*
 * Binds a MyHolder's check box field to its view and clears it again. bind finds the view by id,
 * casts it into the field, and returns an unbinder that later sets that field back to null.
 */
package rd.huitan.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.huitan.R;

public class Adt_Act_ReadDataStyle$MyHolder$$ViewBinder<T extends Adt_Act_ReadDataStyle.MyHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cb_RDStyleChioce, "field 'cb_RDStyleChioce'");
    target.cb_RDStyleChioce = finder.castView(view, R.id.cb_RDStyleChioce, "field 'cb_RDStyleChioce'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Adt_Act_ReadDataStyle.MyHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // After the first unbind the target is null, so each bind allows only one successful unbind
      // and a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.cb_RDStyleChioce = null;
    }
  }
}
