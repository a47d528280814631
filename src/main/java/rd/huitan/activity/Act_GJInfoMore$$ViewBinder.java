/*
 * Connects Act_GJInfoMore's views to its fields. bind looks up each layout id in the source,
 * checks that the view has the field's type, and stores it in the target. It also hooks the
 * check-date text, the check-date icon and the location row to the target's onClick. The returned
 * InnerUnbinder keeps the target and those three clickable views; one call to its unbind nulls
 * every bound field and removes the three listeners. bind needs a source whose layout holds every
 * id, because each lookup is required.
 */
package rd.huitan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.common.ZView.ZView_Act_Title1;
import rd.huitan.R;

/**
 * Binds one Act_GJInfoMore, or a subclass of it, per bind call; the class keeps no state of its
 * own between calls.
 */
public class Act_GJInfoMore$$ViewBinder<T extends Act_GJInfoMore> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup so that each clickable view can be recorded on it as
    // soon as it is found below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes the same two steps: findRequiredView fails with the description string when
    // the id is absent, and castView fails when the view is not of the field's type, so binding
    // stops at the first missing or mismatched view.
    view = finder.findRequiredView(source, R.id.zview_GJMoreTitle1, "field 'zview_GJMoreTitle1'");
    target.zview_GJMoreTitle1 = (ZView_Act_Title1) finder.castView(view, R.id.zview_GJMoreTitle1, "field 'zview_GJMoreTitle1'");
    view = finder.findRequiredView(source, R.id.et_infoMoreGJNo, "field 'et_infoMoreGJNo'");
    target.et_infoMoreGJNo = (EditText) finder.castView(view, R.id.et_infoMoreGJNo, "field 'et_infoMoreGJNo'");
    view = finder.findRequiredView(source, R.id.et_infoMoreWTNum, "field 'et_infoMoreWTNum'");
    target.et_infoMoreWTNum = (EditText) finder.castView(view, R.id.et_infoMoreWTNum, "field 'et_infoMoreWTNum'");
    view = finder.findRequiredView(source, R.id.et_infoMoreProName, "field 'et_infoMoreProName'");
    target.et_infoMoreProName = (EditText) finder.castView(view, R.id.et_infoMoreProName, "field 'et_infoMoreProName'");
    view = finder.findRequiredView(source, R.id.et_infoMoreGJName, "field 'et_infoMoreGJName'");
    target.et_infoMoreGJName = (EditText) finder.castView(view, R.id.et_infoMoreGJName, "field 'et_infoMoreGJName'");
    view = finder.findRequiredView(source, R.id.sp_infoMoreGJName, "field 'sp_infoMoreGJName'");
    target.sp_infoMoreGJName = (Spinner) finder.castView(view, R.id.sp_infoMoreGJName, "field 'sp_infoMoreGJName'");
    view = finder.findRequiredView(source, R.id.tv_infoMoreGJNum, "field 'tv_infoMoreGJNum'");
    target.tv_infoMoreGJNum = (TextView) finder.castView(view, R.id.tv_infoMoreGJNum, "field 'tv_infoMoreGJNum'");
    // The description names both the field and onClick because this view feeds both, and the text
    // only shows up in the error raised when the lookup fails.
    view = finder.findRequiredView(source, R.id.tv_infoMoreCheckDate, "field 'tv_infoMoreCheckDate' and method 'onClick'");
    target.tv_infoMoreCheckDate = (TextView) finder.castView(view, R.id.tv_infoMoreCheckDate, "field 'tv_infoMoreCheckDate'");
    // The view is kept on the unbinder because unbind nulls the target's field but must still
    // reach the view to remove its listener.
    unbinder.tvInfoMoreCheckDateView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap reaches onClick once and opens one date picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_infoMoreCheckDate, "field 'iv_infoMoreCheckDate' and method 'onClick'");
    target.iv_infoMoreCheckDate = (ImageView) finder.castView(view, R.id.iv_infoMoreCheckDate, "field 'iv_infoMoreCheckDate'");
    unbinder.ivInfoMoreCheckDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_infoMoreAllowZ, "field 'et_infoMoreAllowZ'");
    target.et_infoMoreAllowZ = (EditText) finder.castView(view, R.id.et_infoMoreAllowZ, "field 'et_infoMoreAllowZ'");
    view = finder.findRequiredView(source, R.id.et_infoMoreLc, "field 'et_infoMoreLc'");
    target.et_infoMoreLc = (EditText) finder.castView(view, R.id.et_infoMoreLc, "field 'et_infoMoreLc'");
    view = finder.findRequiredView(source, R.id.et_infoMoreAllowF, "field 'et_infoMoreAllowF'");
    target.et_infoMoreAllowF = (EditText) finder.castView(view, R.id.et_infoMoreAllowF, "field 'et_infoMoreAllowF'");
    view = finder.findRequiredView(source, R.id.et_infoMoreLh, "field 'et_infoMoreLh'");
    target.et_infoMoreLh = (EditText) finder.castView(view, R.id.et_infoMoreLh, "field 'et_infoMoreLh'");
    view = finder.findRequiredView(source, R.id.ll_infoMoreLocation, "field 'll_infoMoreLocation'");
    target.ll_infoMoreLocation = (LinearLayout) finder.castView(view, R.id.ll_infoMoreLocation, "field 'll_infoMoreLocation'");
    view = finder.findRequiredView(source, R.id.tv_infoMoreLocation, "field 'tv_infoMoreLocation'");
    target.tv_infoMoreLocation = (TextView) finder.castView(view, R.id.tv_infoMoreLocation, "field 'tv_infoMoreLocation'");
    view = finder.findRequiredView(source, R.id.tv_infoMoreLocationJ, "field 'tv_infoMoreLocationJ'");
    target.tv_infoMoreLocationJ = (TextView) finder.castView(view, R.id.tv_infoMoreLocationJ, "field 'tv_infoMoreLocationJ'");
    view = finder.findRequiredView(source, R.id.tv_infoMoreLocationW, "field 'tv_infoMoreLocationW'");
    target.tv_infoMoreLocationW = (TextView) finder.castView(view, R.id.tv_infoMoreLocationW, "field 'tv_infoMoreLocationW'");
    view = finder.findRequiredView(source, R.id.iv_infoMoreLocationiv, "field 'iv_infoMoreLocationiv' and method 'onClick'");
    // The view with this id must be a LinearLayout in the layout, or castView rejects it and
    // binding stops here.
    target.iv_infoMoreLocationiv = (LinearLayout) finder.castView(view, R.id.iv_infoMoreLocationiv, "field 'iv_infoMoreLocationiv'");
    unbinder.ivInfoMoreLocationivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_infoMoreLocation, "field 'iv_infoMoreLocation'");
    target.iv_infoMoreLocation = (ImageView) finder.castView(view, R.id.iv_infoMoreLocation, "field 'iv_infoMoreLocation'");
    view = finder.findRequiredView(source, R.id.tv_infoMoreDevNo, "field 'tv_infoMoreDevNo'");
    target.tv_infoMoreDevNo = (TextView) finder.castView(view, R.id.tv_infoMoreDevNo, "field 'tv_infoMoreDevNo'");
    view = finder.findRequiredView(source, R.id.et_infoMoreBeiZhu, "field 'et_infoMoreBeiZhu'");
    target.et_infoMoreBeiZhu = (EditText) finder.castView(view, R.id.et_infoMoreBeiZhu, "field 'et_infoMoreBeiZhu'");
    view = finder.findRequiredView(source, R.id.tv_infoMoreBeiZhuNum, "field 'tv_infoMoreBeiZhuNum'");
    target.tv_infoMoreBeiZhuNum = (TextView) finder.castView(view, R.id.tv_infoMoreBeiZhuNum, "field 'tv_infoMoreBeiZhuNum'");
    // The caller keeps this unbinder and calls unbind once when the target's views should be
    // released.
    return unbinder;
  }

  /**
   * Protected hook so that a subclass binder can return its own InnerUnbinder subclass with more
   * to clear.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds what unbinding needs: the target whose fields get nulled, and the three views whose
   * click listeners bind attached.
   */
  protected static class InnerUnbinder<T extends Act_GJInfoMore> implements Unbinder {
    private T target;

    /**
     * Null until bind stores them; unbind dereferences all three, so it assumes bind ran to
     * completion.
     */
    View tvInfoMoreCheckDateView;

    View ivInfoMoreCheckDateView;

    View ivInfoMoreLocationivView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call fails here instead of
      // clearing the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the fields in the order bind set them; each of the three listeners is removed through
     * its stored view, just before the matching target field is nulled.
     */
    protected void unbind(T target) {
      target.zview_GJMoreTitle1 = null;
      target.et_infoMoreGJNo = null;
      target.et_infoMoreWTNum = null;
      target.et_infoMoreProName = null;
      target.et_infoMoreGJName = null;
      target.sp_infoMoreGJName = null;
      target.tv_infoMoreGJNum = null;
      tvInfoMoreCheckDateView.setOnClickListener(null);
      target.tv_infoMoreCheckDate = null;
      ivInfoMoreCheckDateView.setOnClickListener(null);
      target.iv_infoMoreCheckDate = null;
      target.et_infoMoreAllowZ = null;
      target.et_infoMoreLc = null;
      target.et_infoMoreAllowF = null;
      target.et_infoMoreLh = null;
      target.ll_infoMoreLocation = null;
      target.tv_infoMoreLocation = null;
      target.tv_infoMoreLocationJ = null;
      target.tv_infoMoreLocationW = null;
      ivInfoMoreLocationivView.setOnClickListener(null);
      target.iv_infoMoreLocationiv = null;
      target.iv_infoMoreLocation = null;
      target.tv_infoMoreDevNo = null;
      target.et_infoMoreBeiZhu = null;
      target.tv_infoMoreBeiZhuNum = null;
    }
  }
}
