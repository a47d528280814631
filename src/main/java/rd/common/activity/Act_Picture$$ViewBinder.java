/*
 * Connects Act_Picture's view fields to the inflated layout and wires its two buttons to the
 * activity's click handler. bind looks up each required view by id in the source, casts it to the
 * field's type and stores it on the target. The delete and continue-photo buttons also get a
 * listener that forwards to target.onClick, and those two views are kept in the unbinder. The
 * returned unbinder must be called once to null the fields and detach both listeners; a second
 * call throws.
 */
package rd.common.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.R;
import rd.common.ZView.ZView_Act_Title1;

public class Act_Picture$$ViewBinder<T extends Act_Picture> implements ViewBinder<T> {
  /**
   * The string passed with each lookup names the field (and method) for the error raised when an
   * id is missing or the view has another type. The first failing lookup stops binding, so fields
   * bound before it stay set.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    target.m_zview_Act_Title = (ZView_Act_Title1) finder.castView(view, R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    view = (View) finder.findRequiredView(source, R.id.ll_PicFangDa, "field 'm_ll_PicFangDa'");
    target.m_ll_PicFangDa = (LinearLayout) finder.castView(view, R.id.ll_PicFangDa, "field 'm_ll_PicFangDa'");
    view = (View) finder.findRequiredView(source, R.id.viewGroup, "field 'm_viewGroup'");
    target.m_viewGroup = (LinearLayout) finder.castView(view, R.id.viewGroup, "field 'm_viewGroup'");
    view = (View) finder.findRequiredView(source, R.id.gr_Pic, "field 'm_gr_Pic'");
    target.m_gr_Pic = (GridView) finder.castView(view, R.id.gr_Pic, "field 'm_gr_Pic'");
    view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'm_ViewPager'");
    target.m_ViewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'm_ViewPager'");
    view = (View) finder.findRequiredView(source, R.id.bt_delPic, "field 'm_bt_delPic' and method 'onClick'");
    target.m_bt_delPic = (Button) finder.castView(view, R.id.bt_delPic, "field 'm_bt_delPic'");
    // The view is kept so unbind can clear its listener after the target's field has been nulled.
    unbinder.btDelPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bt_xuPai, "field 'm_bt_xuPai' and method 'onClick'");
    target.m_bt_xuPai = (Button) finder.castView(view, R.id.bt_xuPai, "field 'm_bt_xuPai'");
    unbinder.btXuPaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_ShuiYin_HT, "field 'm_ll_ShuiYin_HT'");
    target.m_ll_ShuiYin_HT = (LinearLayout) finder.castView(view, R.id.ll_ShuiYin_HT, "field 'm_ll_ShuiYin_HT'");
    view = (View) finder.findRequiredView(source, R.id.ll_ShuiYin_GJ, "field 'm_ll_ShuiYin_GJ'");
    target.m_ll_ShuiYin_GJ = (LinearLayout) finder.castView(view, R.id.ll_ShuiYin_GJ, "field 'm_ll_ShuiYin_GJ'");
    view = (View) finder.findRequiredView(source, R.id.ll_ShuiYin_LB, "field 'm_ll_ShuiYin_LB'");
    target.m_ll_ShuiYin_LB = (LinearLayout) finder.castView(view, R.id.ll_ShuiYin_LB, "field 'm_ll_ShuiYin_LB'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return an unbinder that clears further bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Act_Picture> implements Unbinder {
    private T target;

    View btDelPicView;

    View btXuPaiView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after the first call makes any later call fail at the check instead of
     * touching released views.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.m_zview_Act_Title = null;
      target.m_ll_PicFangDa = null;
      target.m_viewGroup = null;
      target.m_gr_Pic = null;
      target.m_ViewPager = null;
      // Listeners are cleared through the saved views because each listener holds a reference to
      // target.
      btDelPicView.setOnClickListener(null);
      target.m_bt_delPic = null;
      btXuPaiView.setOnClickListener(null);
      target.m_bt_xuPai = null;
      target.m_ll_ShuiYin_HT = null;
      target.m_ll_ShuiYin_GJ = null;
      target.m_ll_ShuiYin_LB = null;
    }
  }
}
