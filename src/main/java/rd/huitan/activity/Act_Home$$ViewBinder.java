/*
 * Binds Act_Home's radio group and app radio button to its fields without attaching any listeners,
 * and returns an unbinder that nulls both fields. Unbinding twice throws IllegalStateException,
 * because the target is cleared after the first call.
 */
package rd.huitan.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.huitan.R;

public class Act_Home$$ViewBinder<T extends Act_Home> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.radio_group_button, "field 'group'");
    // castView checks the found view against RadioGroup and names the field 'group' in the failure
    // message.
    target.group = finder.<RadioGroup>castView(view, R.id.radio_group_button, "field 'group'");
    view = finder.findRequiredView(source, R.id.radio_button_app, "field 'buttonApp'");
    target.buttonApp = finder.<RadioButton>castView(view, R.id.radio_button_app, "field 'buttonApp'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Act_Home> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Only fields are cleared here; no listener was attached by bind, so none needs removing.
     */
    protected void unbind(T target) {
      target.group = null;
      target.buttonApp = null;
    }
  }
}
