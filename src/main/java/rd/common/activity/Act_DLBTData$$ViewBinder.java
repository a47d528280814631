/*
 * Connects the Act_DLBTData screen's widget fields to views in a layout and sends the clicks of
 * five of those views to the screen's onClick. bind looks up each id in source, casts the view to
 * the field's type and stores it on the target. For the five clickable views it also keeps the
 * view in an InnerUnbinder and installs a click listener. The returned InnerUnbinder holds the
 * target until unbind nulls every field and removes those listeners, so bind must run first and
 * unbind succeeds once per binding.
 */
package rd.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.R;
import rd.common.ZView.ZView_Act_Title1;

public class Act_DLBTData$$ViewBinder<T extends Act_DLBTData> implements ViewBinder<T> {
  /**
   * findRequiredView and castView take a description that names the field, so a missing id or a
   * view of the wrong type stops bind with an error that points at that field instead of leaving
   * it null.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.zview_Act_Title1, "field 'm_zview_Act_Title1'");
    target.m_zview_Act_Title1 = (ZView_Act_Title1) finder.castView(view, R.id.zview_Act_Title1, "field 'm_zview_Act_Title1'");
    view = finder.findRequiredView(source, R.id.tv_projectName, "field 'tv_projectName'");
    target.tv_projectName = (TextView) finder.castView(view, R.id.tv_projectName, "field 'tv_projectName'");
    view = finder.findRequiredView(source, R.id.tv_GjNameTitle, "field 'm_tv_GjNameTitle'");
    target.m_tv_GjNameTitle = (TextView) finder.castView(view, R.id.tv_GjNameTitle, "field 'm_tv_GjNameTitle'");
    view = finder.findRequiredView(source, R.id.tv_dlProgress, "field 'm_tv_dlProgress'");
    target.m_tv_dlProgress = (TextView) finder.castView(view, R.id.tv_dlProgress, "field 'm_tv_dlProgress'");
    view = finder.findRequiredView(source, R.id.pb_gj_progress, "field 'm_pb_gj_progress'");
    target.m_pb_gj_progress = (ProgressBar) finder.castView(view, R.id.pb_gj_progress, "field 'm_pb_gj_progress'");
    view = finder.findRequiredView(source, R.id.ll_gj_progress, "field 'm_ll_gj_progress'");
    target.m_ll_gj_progress = (LinearLayout) finder.castView(view, R.id.ll_gj_progress, "field 'm_ll_gj_progress'");
    view = finder.findRequiredView(source, R.id.lv_ProJ, "field 'm_lv_ProJ'");
    target.m_lv_ProJ = (ListView) finder.castView(view, R.id.lv_ProJ, "field 'm_lv_ProJ'");
    view = finder.findRequiredView(source, R.id.lv_gj, "field 'm_lv_gj'");
    target.m_lv_gj = (ListView) finder.castView(view, R.id.lv_gj, "field 'm_lv_gj'");
    view = finder.findRequiredView(source, R.id.cb_proj_allSelect, "field 'm_cb_proj_allSelect' and method 'onClick'");
    target.m_cb_proj_allSelect = (CheckBox) finder.castView(view, R.id.cb_proj_allSelect, "field 'm_cb_proj_allSelect'");
    // The unbinder keeps its own reference so unbind can clear this listener. The listener
    // captures target, so leaving it installed would keep the screen reachable from the view.
    unbinder.cbProjAllSelectView = view;
    // DebouncingOnClickListener drops clicks that arrive before it has re-enabled itself, so a
    // rapid double tap reaches onClick once; all five views share the one onClick, which tells
    // them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_proj_allSelect, "field 'm_ll_proj_allSelect' and method 'onClick'");
    target.m_ll_proj_allSelect = (LinearLayout) finder.castView(view, R.id.ll_proj_allSelect, "field 'm_ll_proj_allSelect'");
    unbinder.llProjAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_downLoadIng, "field 'm_ll_downLoadIng'");
    target.m_ll_downLoadIng = (LinearLayout) finder.castView(view, R.id.ll_downLoadIng, "field 'm_ll_downLoadIng'");
    view = finder.findRequiredView(source, R.id.bt_download, "field 'm_bt_download' and method 'onClick'");
    target.m_bt_download = (Button) finder.castView(view, R.id.bt_download, "field 'm_bt_download'");
    unbinder.btDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_continue, "field 'm_bt_continue' and method 'onClick'");
    target.m_bt_continue = (Button) finder.castView(view, R.id.bt_continue, "field 'm_bt_continue'");
    unbinder.btContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_stop, "field 'm_bt_stop' and method 'onClick'");
    target.m_bt_stop = (Button) finder.castView(view, R.id.bt_stop, "field 'm_bt_stop'");
    unbinder.btStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Hook that lets a subclass supply its own InnerUnbinder; bind calls it before any view lookup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the five views that carry listeners, which is exactly what is needed to
   * undo bind.
   */
  protected static class InnerUnbinder<T extends Act_DLBTData> implements Unbinder {
    /**
     * Nulled after the first unbind; that null is the already-unbound marker.
     */
    private T target;

    View cbProjAllSelectView;

    View llProjAllSelectView;

    View btDownloadView;

    View btContinueView;

    View btStopView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the double-unbind check cannot be skipped: the first call clears the bindings and
     * nulls target, and a second call throws IllegalStateException instead of touching cleared
     * fields.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears fields in the same order bind set them, and removes each saved view's listener before
     * its field is nulled. The five views are filled only by bind, so running this on an unbinder
     * that bind did not fill would hit a null view.
     */
    protected void unbind(T target) {
      target.m_zview_Act_Title1 = null;
      target.tv_projectName = null;
      target.m_tv_GjNameTitle = null;
      target.m_tv_dlProgress = null;
      target.m_pb_gj_progress = null;
      target.m_ll_gj_progress = null;
      target.m_lv_ProJ = null;
      target.m_lv_gj = null;
      cbProjAllSelectView.setOnClickListener(null);
      target.m_cb_proj_allSelect = null;
      llProjAllSelectView.setOnClickListener(null);
      target.m_ll_proj_allSelect = null;
      target.m_ll_downLoadIng = null;
      btDownloadView.setOnClickListener(null);
      target.m_bt_download = null;
      btContinueView.setOnClickListener(null);
      target.m_bt_continue = null;
      btStopView.setOnClickListener(null);
      target.m_bt_stop = null;
    }
  }
}
