/*
 * Generated ButterKnife binder for Adt_Act_GJSetPRule.MyHoder: bind looks up five views by id in
 * the row and stores them in the holder's fields. The unbinder it returns later sets those same
 * fields back to null.
 */
package rd.huitan.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.huitan.R;

public class Adt_Act_GJSetPRule$MyHoder$$ViewBinder<T extends Adt_Act_GJSetPRule.MyHoder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the row; the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.tv_GJSetRuleName, "field 'tv_GJSetRuleName'");
    target.tv_GJSetRuleName = finder.castView(view, R.id.tv_GJSetRuleName, "field 'tv_GJSetRuleName'");
    view = finder.findRequiredView(source, R.id.tv_GJSetRuleZ, "field 'tv_GJSetRuleZ'");
    target.tv_GJSetRuleZ = finder.castView(view, R.id.tv_GJSetRuleZ, "field 'tv_GJSetRuleZ'");
    view = finder.findRequiredView(source, R.id.ll_GJSetRuleZ, "field 'll_GJSetRuleZ'");
    target.ll_GJSetRuleZ = finder.castView(view, R.id.ll_GJSetRuleZ, "field 'll_GJSetRuleZ'");
    view = finder.findRequiredView(source, R.id.tv_GJSetRuleF, "field 'tv_GJSetRuleF'");
    target.tv_GJSetRuleF = finder.castView(view, R.id.tv_GJSetRuleF, "field 'tv_GJSetRuleF'");
    view = finder.findRequiredView(source, R.id.ll_GJSetRuleF, "field 'll_GJSetRuleF'");
    target.ll_GJSetRuleF = finder.castView(view, R.id.ll_GJSetRuleF, "field 'll_GJSetRuleF'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Adt_Act_GJSetPRule.MyHoder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once; a second call throws because target was already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same five fields that bind set, so the holder keeps no views after unbinding.
     */
    protected void unbind(T target) {
      target.tv_GJSetRuleName = null;
      target.tv_GJSetRuleZ = null;
      target.ll_GJSetRuleZ = null;
      target.tv_GJSetRuleF = null;
      target.ll_GJSetRuleF = null;
    }
  }
}
