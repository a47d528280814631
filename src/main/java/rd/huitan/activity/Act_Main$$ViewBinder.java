/*
 * Connects Act_Main's view fields to the views in its layout and sends taps on twelve of those
 * views to the activity's single onClick method through debouncing listeners. bind looks up each
 * required view by id, casts it into the matching target field, and for each clickable view
 * records the view in an InnerUnbinder and attaches a listener. The returned InnerUnbinder is the
 * only state kept after bind returns. Its unbind nulls the eleven fields and detaches every
 * listener it recorded, and it may run once per bind.
 */
package rd.huitan.activity;

import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.huitan.R;

/**
 * Binds Act_Main's fields and routes the clicks of its @OnClick ids to onClick.
 */
public class Act_Main$$ViewBinder<T extends Act_Main> implements ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, so binding stops at the first
   * missing view; fields set before that point stay assigned and no Unbinder is returned. The
   * unbinder is created first so each clickable view can be stored in it as soon as it is found.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // bt_ShaiXuan gets both a field and a click route. The view is stored in the unbinder because
    // its listener must be removed later, and the anonymous listener captures target, keeping the
    // activity reachable from the view until unbind clears it.
    view = finder.findRequiredView(source, R.id.bt_ShaiXuan, "field 'bt_ShaiXuan' and method 'onClick'");
    target.bt_ShaiXuan = finder.<Button>castView(view, R.id.bt_ShaiXuan, "field 'bt_ShaiXuan'");
    unbinder.viewBtShaiXuan = view;
    // DebouncingOnClickListener forwards a tap to doClick and ignores further taps on any
    // debounced view until its re-enable post has run on the main thread, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener here calls the same onClick with the tapped view, so onClick has to tell
        // the views apart from that argument, for example by its id.
        target.onClick(p0);
      }
    });
    // The list is bound as a field only: it gets no listener and no unbinder entry, since there is
    // nothing to detach from it later.
    view = finder.findRequiredView(source, R.id.rlv_GJinGjList, "field 'rlv_GJinGjList'");
    target.rlv_GJinGjList = finder.<RecyclerView>castView(view, R.id.rlv_GJinGjList, "field 'rlv_GJinGjList'");
    view = finder.findRequiredView(source, R.id.iv_Upload, "field 'iv_Upload' and method 'onClick'");
    target.iv_Upload = finder.<Button>castView(view, R.id.iv_Upload, "field 'iv_Upload'");
    unbinder.viewIvUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_Del, "field 'iv_Del' and method 'onClick'");
    target.iv_Del = finder.<Button>castView(view, R.id.iv_Del, "field 'iv_Del'");
    unbinder.viewIvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onClick'");
    target.btnPrint = finder.<Button>castView(view, R.id.btn_print, "field 'btnPrint'");
    unbinder.viewBtnPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_print_title, "field 'btnPrintTitle' and method 'onClick'");
    target.btnPrintTitle = finder.<Button>castView(view, R.id.btn_print_title, "field 'btnPrintTitle'");
    unbinder.viewBtnPrintTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_Cancel, "field 'iv_Cancel' and method 'onClick'");
    target.iv_Cancel = finder.<ImageView>castView(view, R.id.iv_Cancel, "field 'iv_Cancel'");
    unbinder.viewIvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_GJinGjCAllChe, "field 'cb_GJinGjCAllChe' and method 'onClick'");
    target.cb_GJinGjCAllChe = finder.<CheckBox>castView(view, R.id.cb_GJinGjCAllChe, "field 'cb_GJinGjCAllChe'");
    unbinder.viewCbGJinGjCAllChe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_GJinGjTitle, "field 'll_GJinGjTitle'");
    target.ll_GJinGjTitle = finder.<LinearLayout>castView(view, R.id.ll_GJinGjTitle, "field 'll_GJinGjTitle'");
    view = finder.findRequiredView(source, R.id.tv_GJinGjBCancle, "field 'tv_GJinGjBCancle' and method 'onClick'");
    target.tv_GJinGjBCancle = finder.<TextView>castView(view, R.id.tv_GJinGjBCancle, "field 'tv_GJinGjBCancle'");
    unbinder.viewTvGJinGjBCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_GJinGjBOk is bound as a field without a listener, so taps on it do not reach onClick from
    // this binder.
    view = finder.findRequiredView(source, R.id.tv_GJinGjBOk, "field 'tv_GJinGjBOk'");
    target.tv_GJinGjBOk = finder.<TextView>castView(view, R.id.tv_GJinGjBOk, "field 'tv_GJinGjBOk'");
    // The last four clickable ids are bound for onClick only. No target field is set, so the
    // unbinder's saved reference is the only handle used to detach their listeners.
    view = finder.findRequiredView(source, R.id.iv_Setting, "method 'onClick'");
    unbinder.viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_GJinGjUpLoad, "method 'onClick'");
    unbinder.viewIvGJinGjUpLoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_GJinGjDelete, "method 'onClick'");
    unbinder.viewIvGJinGjDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_GetGJ, "method 'onClick'");
    unbinder.viewIvGetGJ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * bind obtains its unbinder through this protected factory, so a subclass can return its own
   * InnerUnbinder subclass with an overridden unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Act_Main> implements Unbinder {
    private T target;

    View viewTvGJinGjBCancle;
    View viewIvCancel;
    View viewIvUpload;
    View viewBtnPrint;
    View viewIvDel;
    View viewIvSetting;
    View viewIvGJinGjUpLoad;
    View viewIvGJinGjDelete;
    View viewIvGetGJ;
    View viewCbGJinGjCAllChe;
    View viewBtShaiXuan;
    View viewBtnPrintTitle;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * unbind(target) runs before target is nulled because it needs the reference; a second call
     * finds null and throws instead of touching cleared views.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Field nulling comes first, then listener removal through the saved views. Those saved views
     * stay valid because they are the unbinder's own copies, not the target fields just cleared.
     */
    protected void unbind(T target) {
      target.bt_ShaiXuan = null;
      target.rlv_GJinGjList = null;
      target.iv_Upload = null;
      target.iv_Del = null;
      target.btnPrint = null;
      target.btnPrintTitle = null;
      target.iv_Cancel = null;
      target.cb_GJinGjCAllChe = null;
      target.ll_GJinGjTitle = null;
      target.tv_GJinGjBCancle = null;
      target.tv_GJinGjBOk = null;

      // Setting each listener to null drops the anonymous listener and, with it, the reference to
      // the activity that the listener captured.
      viewTvGJinGjBCancle.setOnClickListener(null);
      viewIvCancel.setOnClickListener(null);
      viewIvUpload.setOnClickListener(null);
      viewBtnPrint.setOnClickListener(null);
      viewIvDel.setOnClickListener(null);
      viewIvSetting.setOnClickListener(null);
      viewIvGJinGjUpLoad.setOnClickListener(null);
      viewIvGJinGjDelete.setOnClickListener(null);
      viewIvGetGJ.setOnClickListener(null);
      viewCbGJinGjCAllChe.setOnClickListener(null);
      viewBtShaiXuan.setOnClickListener(null);
      viewBtnPrintTitle.setOnClickListener(null);
    }
  }
}
