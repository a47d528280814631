/*
 * Connects Act_GJInfo's view fields and its single onClick handler to the views of a layout, using
 * the Butter Knife Finder and Unbinder types. bind looks up each id through the Finder, casts the
 * view to the field's declared type and stores it on the target. For ten clickable ids it also
 * attaches a DebouncingOnClickListener that forwards to target.onClick, and it records each of
 * those views in an InnerUnbinder. Calling unbind on that object later removes the listeners and
 * nulls the target's fields. A bind is expected to be followed by exactly one unbind.
 */
package rd.huitan.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.huitan.R;

/**
 * T is bounded by Act_GJInfo so the target's package-private view fields and its public onClick
 * can be reached directly from this class, which shares the activity's package.
 */
public class Act_GJInfo$$ViewBinder<T extends Act_GJInfo> implements ViewBinder<T> {
  /**
   * source is whatever the Finder searches for the ids. findRequiredView throws when an id is
   * absent, and the quoted description is only used to build that error message, so a missing view
   * stops binding at the first failure.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This id is both a field and a click source, so it gets the field assignment, the unbinder
    // record and a listener.
    view = finder.findRequiredView(source, R.id.ll_GJinGjBack, "field 'll_GJinGjBack' and method 'onClick'");
    target.ll_GJinGjBack = finder.<LinearLayout>castView(view, R.id.ll_GJinGjBack, "field 'll_GJinGjBack'");
    // The view is kept on the unbinder because unbind must still reach it to clear the listener,
    // and six click-only views further down have no field on the target at all.
    unbinder.llGJinGjBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap on a view
    // normally reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, which chooses its action from the
        // view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_GJinGjBack, "field 'iv_GJinGjBack'");
    target.iv_GJinGjBack = finder.<ImageView>castView(view, R.id.iv_GJinGjBack, "field 'iv_GJinGjBack'");
    view = finder.findRequiredView(source, R.id.tv_GJinGjBack, "field 'tv_GJinGjBack'");
    target.tv_GJinGjBack = finder.<TextView>castView(view, R.id.tv_GJinGjBack, "field 'tv_GJinGjBack'");
    view = finder.findRequiredView(source, R.id.nsv_GJinGjInfo, "field 'nsv_GJinGjInfo'");
    target.nsv_GJinGjInfo = finder.<NestedScrollView>castView(view, R.id.nsv_GJinGjInfo, "field 'nsv_GJinGjInfo'");
    view = finder.findRequiredView(source, R.id.ll_gigoujian_more, "field 'll_gigoujian_more'");
    target.ll_gigoujian_more = finder.<LinearLayout>castView(view, R.id.ll_gigoujian_more, "field 'll_gigoujian_more'");
    view = finder.findRequiredView(source, R.id.et_GJinGjInfoWTNum, "field 'et_GJinGjInfoWTNum'");
    target.et_GJinGjInfoWTNum = finder.<EditText>castView(view, R.id.et_GJinGjInfoWTNum, "field 'et_GJinGjInfoWTNum'");
    view = finder.findRequiredView(source, R.id.et_proName, "field 'et_proName'");
    target.et_proName = finder.<EditText>castView(view, R.id.et_proName, "field 'et_proName'");
    view = finder.findRequiredView(source, R.id.et_infoMoreProAddress, "field 'et_infoMoreProAddress'");
    target.et_infoMoreProAddress = finder.<EditText>castView(view, R.id.et_infoMoreProAddress, "field 'et_infoMoreProAddress'");
    view = finder.findRequiredView(source, R.id.tv_infoMoreWTDate, "field 'tv_infoMoreWTDate' and method 'onClick'");
    target.tv_infoMoreWTDate = finder.<TextView>castView(view, R.id.tv_infoMoreWTDate, "field 'tv_infoMoreWTDate'");
    unbinder.tvInfoMoreWTDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_infoMoreCheckDate, "field 'iv_infoMoreCheckDate' and method 'onClick'");
    // The field is declared as Button despite its prefix, so the layout must hold a Button (or
    // subclass) under this id or the cast fails.
    target.iv_infoMoreCheckDate = finder.<Button>castView(view, R.id.iv_infoMoreCheckDate, "field 'iv_infoMoreCheckDate'");
    unbinder.ivInfoMoreCheckDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_infoMoreLocation, "field 'tv_infoMoreLocation'");
    target.tv_infoMoreLocation = finder.<TextView>castView(view, R.id.tv_infoMoreLocation, "field 'tv_infoMoreLocation'");
    view = finder.findRequiredView(source, R.id.iv_infoMoreLocation, "field 'iv_infoMoreLocation' and method 'onClick'");
    target.iv_infoMoreLocation = finder.<Button>castView(view, R.id.iv_infoMoreLocation, "field 'iv_infoMoreLocation'");
    unbinder.ivInfoMoreLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_infoMoreLocationJ, "field 'tv_infoMoreLocationJ'");
    target.tv_infoMoreLocationJ = finder.<TextView>castView(view, R.id.tv_infoMoreLocationJ, "field 'tv_infoMoreLocationJ'");
    view = finder.findRequiredView(source, R.id.tv_infoMoreLocationW, "field 'tv_infoMoreLocationW'");
    target.tv_infoMoreLocationW = finder.<TextView>castView(view, R.id.tv_infoMoreLocationW, "field 'tv_infoMoreLocationW'");
    view = finder.findRequiredView(source, R.id.ll_gigoujianper_more, "field 'll_gigoujianper_more'");
    target.ll_gigoujianper_more = finder.<LinearLayout>castView(view, R.id.ll_gigoujianper_more, "field 'll_gigoujianper_more'");
    view = finder.findRequiredView(source, R.id.et_gj_number, "field 'et_gj_number'");
    target.et_gj_number = finder.<EditText>castView(view, R.id.et_gj_number, "field 'et_gj_number'");
    view = finder.findRequiredView(source, R.id.et_gj_name, "field 'et_gj_name'");
    target.et_gj_name = finder.<EditText>castView(view, R.id.et_gj_name, "field 'et_gj_name'");
    view = finder.findRequiredView(source, R.id.tv_CeQuNum, "field 'tv_CeQuNum'");
    target.tv_CeQuNum = finder.<TextView>castView(view, R.id.tv_CeQuNum, "field 'tv_CeQuNum'");
    view = finder.findRequiredView(source, R.id.sp_GJType, "field 'sp_GJType'");
    target.sp_GJType = finder.<Spinner>castView(view, R.id.sp_GJType, "field 'sp_GJType'");
    view = finder.findRequiredView(source, R.id.sp_SheiJiGJQD, "field 'sp_SheiJiGJQD'");
    target.sp_SheiJiGJQD = finder.<Spinner>castView(view, R.id.sp_SheiJiGJQD, "field 'sp_SheiJiGJQD'");
    view = finder.findRequiredView(source, R.id.sp_ceMian, "field 'sp_ceMian'");
    target.sp_ceMian = finder.<Spinner>castView(view, R.id.sp_ceMian, "field 'sp_ceMian'");
    view = finder.findRequiredView(source, R.id.sp_quXian, "field 'sp_quXian'");
    target.sp_quXian = finder.<Spinner>castView(view, R.id.sp_quXian, "field 'sp_quXian'");
    view = finder.findRequiredView(source, R.id.tv_tanHuaAvg, "field 'tv_tanHuaAvg'");
    target.tv_tanHuaAvg = finder.<TextView>castView(view, R.id.tv_tanHuaAvg, "field 'tv_tanHuaAvg'");
    view = finder.findRequiredView(source, R.id.bt_tanHuaAvg, "field 'bt_tanHuaAvg'");
    target.bt_tanHuaAvg = finder.<Button>castView(view, R.id.bt_tanHuaAvg, "field 'bt_tanHuaAvg'");
    view = finder.findRequiredView(source, R.id.sp_benSong, "field 'sp_benSong'");
    target.sp_benSong = finder.<Spinner>castView(view, R.id.sp_benSong, "field 'sp_benSong'");
    view = finder.findRequiredView(source, R.id.et_louCeng, "field 'et_louCeng'");
    target.et_louCeng = finder.<EditText>castView(view, R.id.et_louCeng, "field 'et_louCeng'");
    view = finder.findRequiredView(source, R.id.sp_JiaoDu, "field 'sp_JiaoDu'");
    target.sp_JiaoDu = finder.<Spinner>castView(view, R.id.sp_JiaoDu, "field 'sp_JiaoDu'");
    view = finder.findRequiredView(source, R.id.et_LvDing, "field 'et_LvDing'");
    target.et_LvDing = finder.<EditText>castView(view, R.id.et_LvDing, "field 'et_LvDing'");
    view = finder.findRequiredView(source, R.id.tv_JiaoZhu_Date, "field 'tv_JiaoZhu_Date'");
    target.tv_JiaoZhu_Date = finder.<TextView>castView(view, R.id.tv_JiaoZhu_Date, "field 'tv_JiaoZhu_Date'");
    view = finder.findRequiredView(source, R.id.bt_JiaoZhu_Date, "field 'bt_JiaoZhu_Date'");
    target.bt_JiaoZhu_Date = finder.<Button>castView(view, R.id.bt_JiaoZhu_Date, "field 'bt_JiaoZhu_Date'");
    view = finder.findRequiredView(source, R.id.tv_Test_Date, "field 'tv_Test_Date'");
    target.tv_Test_Date = finder.<TextView>castView(view, R.id.tv_Test_Date, "field 'tv_Test_Date'");
    // castView throws if the view in the layout is not of the field's type, so the field type and
    // the layout must agree.
    view = finder.findRequiredView(source, R.id.bt_Test_Date, "field 'bt_Test_Date'");
    target.bt_Test_Date = finder.<Button>castView(view, R.id.bt_Test_Date, "field 'bt_Test_Date'");
    view = finder.findRequiredView(source, R.id.tv_DevNo, "field 'tv_DevNo'");
    target.tv_DevNo = finder.<TextView>castView(view, R.id.tv_DevNo, "field 'tv_DevNo'");
    // From here on the ids are bound only for clicks: no field is assigned, and the unbinder field
    // is the sole reference kept.
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoGJIMore, "method 'onClick'");
    unbinder.tvGJinGjInfoGJIMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoJCCMore, "method 'onClick'");
    unbinder.tvGJinGjInfoJCCMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_GJinGjTestData, "method 'onClick'");
    unbinder.tvGJinGjTestDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfodel, "method 'onClick'");
    unbinder.tvGJinGjInfodelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoUpLoad, "method 'onClick'");
    unbinder.tvGJinGjInfoUpLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoSave, "method 'onClick'");
    unbinder.tvGJinGjInfoSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned Unbinder is the only handle that can undo these bindings.
    return unbinder;
  }

  /**
   * Protected hook returning the unbinder that bind fills in; a subclass could return an
   * InnerUnbinder subclass that records more views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target plus each view that received a click listener, so the bindings can be
   * reversed later.
   */
  protected static class InnerUnbinder<T extends Act_GJInfo> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings were already cleared.
     */
    private T target;

    /**
     * This and the following nine View fields are each assigned in bind and read only by
     * unbind(T).
     */
    View llGJinGjBackView;

    View tvInfoMoreWTDateView;

    View ivInfoMoreCheckDateView;

    View ivInfoMoreLocationView;

    View tvGJinGjInfoGJIMoreView;

    View tvGJinGjInfoJCCMoreView;

    View tvGJinGjTestDataView;

    View tvGJinGjInfodelView;

    View tvGJinGjInfoUpLoadView;

    View tvGJinGjInfoSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Reads the target into a local, rejects a second call with IllegalStateException, and clears
     * the stored target only after unbind(T) returns. If that method throws, the target stays set
     * and unbind can be called again.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Removes the listeners through the stored views and nulls the target's fields. Dropping the
     * listeners matters because each anonymous listener captures target, so a view that outlives
     * the activity would otherwise keep the activity reachable.
     */
    protected void unbind(T target) {
      // A listener is removed next to the field of the same id, in the same order bind used, so
      // each click view is handled once.
      llGJinGjBackView.setOnClickListener(null);
      target.ll_GJinGjBack = null;
      target.iv_GJinGjBack = null;
      target.tv_GJinGjBack = null;
      target.nsv_GJinGjInfo = null;
      target.ll_gigoujian_more = null;
      target.et_GJinGjInfoWTNum = null;
      target.et_proName = null;
      target.et_infoMoreProAddress = null;
      tvInfoMoreWTDateView.setOnClickListener(null);
      target.tv_infoMoreWTDate = null;
      ivInfoMoreCheckDateView.setOnClickListener(null);
      target.iv_infoMoreCheckDate = null;
      target.tv_infoMoreLocation = null;
      ivInfoMoreLocationView.setOnClickListener(null);
      target.iv_infoMoreLocation = null;
      target.tv_infoMoreLocationJ = null;
      target.tv_infoMoreLocationW = null;
      target.ll_gigoujianper_more = null;
      target.et_gj_number = null;
      target.et_gj_name = null;
      target.tv_CeQuNum = null;
      target.sp_GJType = null;
      target.sp_SheiJiGJQD = null;
      target.sp_ceMian = null;
      target.sp_quXian = null;
      target.tv_tanHuaAvg = null;
      target.bt_tanHuaAvg = null;
      target.sp_benSong = null;
      target.et_louCeng = null;
      target.sp_JiaoDu = null;
      target.et_LvDing = null;
      target.tv_JiaoZhu_Date = null;
      target.bt_JiaoZhu_Date = null;
      target.tv_Test_Date = null;
      target.bt_Test_Date = null;
      target.tv_DevNo = null;
      // These six views have no target field, so clearing the listener is all that is needed for
      // them.
      tvGJinGjInfoGJIMoreView.setOnClickListener(null);
      tvGJinGjInfoJCCMoreView.setOnClickListener(null);
      tvGJinGjTestDataView.setOnClickListener(null);
      tvGJinGjInfodelView.setOnClickListener(null);
      tvGJinGjInfoUpLoadView.setOnClickListener(null);
      tvGJinGjInfoSaveView.setOnClickListener(null);
    }
  }
}
