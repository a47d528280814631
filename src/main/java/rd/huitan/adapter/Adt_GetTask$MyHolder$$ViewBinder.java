/*
 * Binds the four view fields of the task-list holder to their layout ids and clears them later.
 * bind finds each required view through the Finder, casts it to the field's type and stores it on
 * the target, then returns an unbinder. That unbinder nulls the same four fields on its first
 * unbind call and throws on any later call.
 */
package rd.huitan.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.huitan.R;

public class Adt_GetTask$MyHolder$$ViewBinder<T extends Adt_GetTask.MyHolder> implements ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type fails during lookup or cast, and the error message
   * carries the field name given in the description.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_adt_GJUp, "field 'll_adt_GJUp'");
    target.ll_adt_GJUp = finder.castView(view, R.id.ll_adt_GJUp, "field 'll_adt_GJUp'");
    view = finder.findRequiredView(source, R.id.tv_pro_name, "field 'tvProName'");
    target.tvProName = finder.castView(view, R.id.tv_pro_name, "field 'tvProName'");
    view = finder.findRequiredView(source, R.id.tv_gj_name, "field 'tvGjName'");
    target.tvGjName = finder.castView(view, R.id.tv_gj_name, "field 'tvGjName'");
    view = finder.findRequiredView(source, R.id.tv_ph_num, "field 'tvPhNum'");
    target.tvPhNum = finder.castView(view, R.id.tv_ph_num, "field 'tvPhNum'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Adt_GetTask.MyHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first release, so calling unbind again throws instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ll_adt_GJUp = null;
      target.tvProName = null;
      target.tvGjName = null;
      target.tvPhNum = null;
    }
  }
}
