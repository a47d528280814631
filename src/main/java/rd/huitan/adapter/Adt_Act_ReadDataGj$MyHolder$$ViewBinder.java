/*
 * Butter Knife binding for Adt_Act_ReadDataGj.MyHolder. bind looks up the check box and two text
 * views by id in source, casts them and stores them in the holder's fields. It returns an unbinder
 * that later clears those fields.
 */
package rd.huitan.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.huitan.R;

// Generated code from Butter Knife. Do not modify!
public class Adt_Act_ReadDataGj$MyHolder$$ViewBinder<T extends rd.huitan.adapter.Adt_Act_ReadDataGj.MyHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is a required one; the quoted field name identifies the field if the view is
    // absent or of the wrong type.
    view = finder.findRequiredView(source, R.id.cb_readDateGjLNum, "field 'cb_readDateGjLNum'");
    target.cb_readDateGjLNum = finder.castView(view, R.id.cb_readDateGjLNum, "field 'cb_readDateGjLNum'");
    view = finder.findRequiredView(source, R.id.tv_readDateGjNum, "field 'tv_readDateGjNum'");
    target.tv_readDateGjNum = finder.castView(view, R.id.tv_readDateGjNum, "field 'tv_readDateGjNum'");
    view = finder.findRequiredView(source, R.id.tv_readDateGjDate, "field 'tv_readDateGjDate'");
    target.tv_readDateGjDate = finder.castView(view, R.id.tv_readDateGjDate, "field 'tv_readDateGjDate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends rd.huitan.adapter.Adt_Act_ReadDataGj.MyHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // Unbinding a second time throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls the three fields so the holder no longer refers to its views.
     */
    protected void unbind(T target) {
      target.cb_readDateGjLNum = null;
      target.tv_readDateGjNum = null;
      target.tv_readDateGjDate = null;
    }
  }
}
