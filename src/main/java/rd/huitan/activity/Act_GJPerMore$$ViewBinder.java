/*
 * Binds the twenty view fields of Act_GJPerMore to views found by resource id, and returns an
 * object that later clears them. bind asks the Finder for each view in source, casts it to the
 * field's declared type and stores it on the target. Calling unbind on the returned InnerUnbinder
 * sets the same twenty fields back to null. The calls must come in that order, and unbind works
 * once per bind, because the unbinder drops its target reference after the first call.
 */
package rd.huitan.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.common.ZView.ZView_Act_Title1;
import rd.huitan.R;
import rd.huitan.zview.Zview_HavaDanweiEditText;

/**
 * T is bounded by Act_GJPerMore, so each assignment can reach the activity's package-private
 * fields directly. This only compiles because the binder sits in the same package as the activity.
 */
public class Act_GJPerMore$$ViewBinder<T extends Act_GJPerMore> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first but handed out only after every lookup below has succeeded. If
    // any lookup throws, bind exits without returning it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One View variable is reused for every lookup. Each value only feeds the typed cast on the
    // following line.
    View view;
    // findRequiredView searches source for the id. The quoted text only labels the field in the
    // error raised when the view is missing.
    view = (View) finder.findRequiredView(source, R.id.zview_GJPerMoreTitle1, "field 'zview_GJPerMoreTitle1'");
    // castView converts the found view to the field's type. A layout that puts a different kind of
    // view under this id therefore fails here, during binding, rather than later inside the
    // activity.
    target.zview_GJPerMoreTitle1 = (ZView_Act_Title1) finder.castView(view, R.id.zview_GJPerMoreTitle1, "field 'zview_GJPerMoreTitle1'");
    view = (View) finder.findRequiredView(source, R.id.ll_infoMorePerFunc, "field 'll_infoMorePerFunc'");
    target.ll_infoMorePerFunc = (LinearLayout) finder.castView(view, R.id.ll_infoMorePerFunc, "field 'll_infoMorePerFunc'");
    view = (View) finder.findRequiredView(source, R.id.tv_infoMorePerFunc, "field 'tv_infoMorePerFunc'");
    target.tv_infoMorePerFunc = (TextView) finder.castView(view, R.id.tv_infoMorePerFunc, "field 'tv_infoMorePerFunc'");
    view = (View) finder.findRequiredView(source, R.id.hdEt_GJinGjInfoPerSJHD, "field 'hdEt_GJinGjInfoPerSJHD'");
    target.hdEt_GJinGjInfoPerSJHD = (Zview_HavaDanweiEditText) finder.castView(view, R.id.hdEt_GJinGjInfoPerSJHD, "field 'hdEt_GJinGjInfoPerSJHD'");
    view = (View) finder.findRequiredView(source, R.id.ll_GJinGjInfoPerZJZJ, "field 'll_GJinGjInfoPerZJZJ'");
    target.ll_GJinGjInfoPerZJZJ = (LinearLayout) finder.castView(view, R.id.ll_GJinGjInfoPerZJZJ, "field 'll_GJinGjInfoPerZJZJ'");
    view = (View) finder.findRequiredView(source, R.id.tv_GJinGjInfoPerZJZJ, "field 'tv_GJinGjInfoPerZJZJ'");
    target.tv_GJinGjInfoPerZJZJ = (TextView) finder.castView(view, R.id.tv_GJinGjInfoPerZJZJ, "field 'tv_GJinGjInfoPerZJZJ'");
    view = (View) finder.findRequiredView(source, R.id.hdEt_GJinGjInfoPerZJZJ, "field 'hdEt_GJinGjInfoPerZJZJ'");
    target.hdEt_GJinGjInfoPerZJZJ = (Zview_HavaDanweiEditText) finder.castView(view, R.id.hdEt_GJinGjInfoPerZJZJ, "field 'hdEt_GJinGjInfoPerZJZJ'");
    view = (View) finder.findRequiredView(source, R.id.ll_GJinGjInfoPerSJJJ, "field 'll_GJinGjInfoPerSJJJ'");
    target.ll_GJinGjInfoPerSJJJ = (LinearLayout) finder.castView(view, R.id.ll_GJinGjInfoPerSJJJ, "field 'll_GJinGjInfoPerSJJJ'");
    view = (View) finder.findRequiredView(source, R.id.tv_GJinGjInfoPerSJJJ, "field 'tv_GJinGjInfoPerSJJJ'");
    target.tv_GJinGjInfoPerSJJJ = (TextView) finder.castView(view, R.id.tv_GJinGjInfoPerSJJJ, "field 'tv_GJinGjInfoPerSJJJ'");
    view = (View) finder.findRequiredView(source, R.id.hdEt_GJinGjInfoPerSJJJ, "field 'hdEt_GJinGjInfoPerSJJJ'");
    target.hdEt_GJinGjInfoPerSJJJ = (Zview_HavaDanweiEditText) finder.castView(view, R.id.hdEt_GJinGjInfoPerSJJJ, "field 'hdEt_GJinGjInfoPerSJJJ'");
    view = (View) finder.findRequiredView(source, R.id.ll_GJinGjInfoPerGJZJ, "field 'll_GJinGjInfoPerGJZJ'");
    target.ll_GJinGjInfoPerGJZJ = (LinearLayout) finder.castView(view, R.id.ll_GJinGjInfoPerGJZJ, "field 'll_GJinGjInfoPerGJZJ'");
    view = (View) finder.findRequiredView(source, R.id.tv_GJinGjInfoPerGJZJ, "field 'tv_GJinGjInfoPerGJZJ'");
    target.tv_GJinGjInfoPerGJZJ = (TextView) finder.castView(view, R.id.tv_GJinGjInfoPerGJZJ, "field 'tv_GJinGjInfoPerGJZJ'");
    view = (View) finder.findRequiredView(source, R.id.hdEt_GJinGjInfoPerGJZJ, "field 'hdEt_GJinGjInfoPerGJZJ'");
    target.hdEt_GJinGjInfoPerGJZJ = (Zview_HavaDanweiEditText) finder.castView(view, R.id.hdEt_GJinGjInfoPerGJZJ, "field 'hdEt_GJinGjInfoPerGJZJ'");
    view = (View) finder.findRequiredView(source, R.id.ll_GJinGjInfoPerGJJJ, "field 'll_GJinGjInfoPerGJJJ'");
    target.ll_GJinGjInfoPerGJJJ = (LinearLayout) finder.castView(view, R.id.ll_GJinGjInfoPerGJJJ, "field 'll_GJinGjInfoPerGJJJ'");
    view = (View) finder.findRequiredView(source, R.id.tv_GJinGjInfoPerGJJJ, "field 'tv_GJinGjInfoPerGJJJ'");
    target.tv_GJinGjInfoPerGJJJ = (TextView) finder.castView(view, R.id.tv_GJinGjInfoPerGJJJ, "field 'tv_GJinGjInfoPerGJJJ'");
    view = (View) finder.findRequiredView(source, R.id.hdEt_GJinGjInfoPerGJJJ, "field 'hdEt_GJinGjInfoPerGJJJ'");
    target.hdEt_GJinGjInfoPerGJJJ = (Zview_HavaDanweiEditText) finder.castView(view, R.id.hdEt_GJinGjInfoPerGJJJ, "field 'hdEt_GJinGjInfoPerGJJJ'");
    view = (View) finder.findRequiredView(source, R.id.ll_GJinGjInfoPerCheckS, "field 'll_GJinGjInfoPerCheckS'");
    target.ll_GJinGjInfoPerCheckS = (LinearLayout) finder.castView(view, R.id.ll_GJinGjInfoPerCheckS, "field 'll_GJinGjInfoPerCheckS'");
    // The radio group and its two buttons are bound as separate fields, so the activity can reach
    // either button without searching the group.
    view = (View) finder.findRequiredView(source, R.id.rg_GJinGjInfoPerCheckS, "field 'rg_GJinGjInfoPerCheckS'");
    target.rg_GJinGjInfoPerCheckS = (RadioGroup) finder.castView(view, R.id.rg_GJinGjInfoPerCheckS, "field 'rg_GJinGjInfoPerCheckS'");
    view = (View) finder.findRequiredView(source, R.id.rb_GJinGjInfoPerCheckSH, "field 'rb_GJinGjInfoPerCheckSH'");
    target.rb_GJinGjInfoPerCheckSH = (RadioButton) finder.castView(view, R.id.rb_GJinGjInfoPerCheckSH, "field 'rb_GJinGjInfoPerCheckSH'");
    view = (View) finder.findRequiredView(source, R.id.rb_GJinGjInfoPerCheckSB, "field 'rb_GJinGjInfoPerCheckSB'");
    target.rb_GJinGjInfoPerCheckSB = (RadioButton) finder.castView(view, R.id.rb_GJinGjInfoPerCheckSB, "field 'rb_GJinGjInfoPerCheckSB'");
    // Returned so the caller can later null out every field assigned above.
    return unbinder;
  }

  /**
   * Protected hook so a subclass of this binder can supply an InnerUnbinder subclass that clears
   * further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until the first unbind. The null state of this field is what makes a second
   * unbind fail.
   */
  protected static class InnerUnbinder<T extends Act_GJPerMore> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so the once-only guard cannot be bypassed. Subclasses override unbind(T)
     * instead.
     */
    @Override
    public final void unbind() {
      // A second call finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields, so the unbinder itself no longer keeps the activity reachable.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned. Any field added to bind needs a matching line
     * here, or its view stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.zview_GJPerMoreTitle1 = null;
      target.ll_infoMorePerFunc = null;
      target.tv_infoMorePerFunc = null;
      target.hdEt_GJinGjInfoPerSJHD = null;
      target.ll_GJinGjInfoPerZJZJ = null;
      target.tv_GJinGjInfoPerZJZJ = null;
      target.hdEt_GJinGjInfoPerZJZJ = null;
      target.ll_GJinGjInfoPerSJJJ = null;
      target.tv_GJinGjInfoPerSJJJ = null;
      target.hdEt_GJinGjInfoPerSJJJ = null;
      target.ll_GJinGjInfoPerGJZJ = null;
      target.tv_GJinGjInfoPerGJZJ = null;
      target.hdEt_GJinGjInfoPerGJZJ = null;
      target.ll_GJinGjInfoPerGJJJ = null;
      target.tv_GJinGjInfoPerGJJJ = null;
      target.hdEt_GJinGjInfoPerGJJJ = null;
      target.ll_GJinGjInfoPerCheckS = null;
      target.rg_GJinGjInfoPerCheckS = null;
      target.rb_GJinGjInfoPerCheckSH = null;
      target.rb_GJinGjInfoPerCheckSB = null;
    }
  }
}
