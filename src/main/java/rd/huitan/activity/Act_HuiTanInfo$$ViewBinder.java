/*
 * Attaches every widget and click handler the Act_HuiTanInfo screen uses, matched by view id, and
 * returns an object that detaches them again. bind looks up each required view through the Finder
 * and casts it into the matching target field. Views that also take clicks get a debouncing
 * listener that forwards to target.onClick, and bind records each of those views in the
 * InnerUnbinder. unbind later uses those records to drop the listeners and null the target's
 * fields. It may run once per bind; a second call throws.
 */
package rd.huitan.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import rd.huitan.zview.Zview_RD_HuiTanView;

/**
 * The type bound lets the same bindings serve a subclass of Act_HuiTanInfo, since bind only
 * touches fields and the onClick method declared there.
 */
public class Act_HuiTanInfo$$ViewBinder<T extends Act_HuiTanInfo> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Built before any lookup so that each click-enabled view can be stored in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup. Each findRequiredView result must be cast and stored
    // before the next lookup overwrites it.
    View view;
    // findRequiredView fails when the id is absent from the source. The quoted description names
    // the field and method, so the failure says which binding could not be made.
    view = finder.findRequiredView(source, R.id.ll_GJinGjBack, "field 'll_GJinGjBack' and method 'onClick'");
    // castView turns the found View into the field's declared type, here LinearLayout. A layout
    // widget of a different type fails at this point instead of at first use.
    target.ll_GJinGjBack = finder.castView(view, R.id.ll_GJinGjBack, "field 'll_GJinGjBack'");
    // Kept so unbind can remove this view's listener. Views without a click handler are not
    // recorded in the unbinder.
    unbinder.llGJinGjBackView = view;
    // DebouncingOnClickListener lets only one click through per burst, so rapid taps run doClick
    // once. Every listener in this method calls the same target.onClick, which tells the views
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field-only binding: no listener is set, so the unbinder needs no reference to this view.
    view = finder.findRequiredView(source, R.id.iv_GJinGjBack, "field 'iv_GJinGjBack'");
    target.iv_GJinGjBack = finder.castView(view, R.id.iv_GJinGjBack, "field 'iv_GJinGjBack'");
    view = finder.findRequiredView(source, R.id.tv_GJinGjBack, "field 'tv_GJinGjBack'");
    target.tv_GJinGjBack = finder.castView(view, R.id.tv_GJinGjBack, "field 'tv_GJinGjBack'");
    view = finder.findRequiredView(source, R.id.nsv_GJinGjInfo, "field 'nsv_GJinGjInfo'");
    target.nsv_GJinGjInfo = finder.castView(view, R.id.nsv_GJinGjInfo, "field 'nsv_GJinGjInfo'");
    view = finder.findRequiredView(source, R.id.ll_gigoujian_more, "field 'll_gigoujian_more'");
    target.ll_gigoujian_more = finder.castView(view, R.id.ll_gigoujian_more, "field 'll_gigoujian_more'");
    view = finder.findRequiredView(source, R.id.et_GJinGjInfoWTNum, "field 'et_GJinGjInfoWTNum'");
    target.et_GJinGjInfoWTNum = finder.castView(view, R.id.et_GJinGjInfoWTNum, "field 'et_GJinGjInfoWTNum'");
    view = finder.findRequiredView(source, R.id.et_proName, "field 'et_proName'");
    target.et_proName = finder.castView(view, R.id.et_proName, "field 'et_proName'");
    view = finder.findRequiredView(source, R.id.et_infoMoreProAddress, "field 'et_infoMoreProAddress'");
    target.et_infoMoreProAddress = finder.castView(view, R.id.et_infoMoreProAddress, "field 'et_infoMoreProAddress'");
    view = finder.findRequiredView(source, R.id.tv_infoMoreWTDate, "field 'tv_infoMoreWTDate'");
    target.tv_infoMoreWTDate = finder.castView(view, R.id.tv_infoMoreWTDate, "field 'tv_infoMoreWTDate'");
    // Takes a click handler like the back row; the target field is typed as Button, so the layout
    // view must be a Button or a subclass of it.
    view = finder.findRequiredView(source, R.id.iv_infoMoreCheckDate, "field 'iv_infoMoreCheckDate' and method 'onClick'");
    target.iv_infoMoreCheckDate = finder.castView(view, R.id.iv_infoMoreCheckDate, "field 'iv_infoMoreCheckDate'");
    unbinder.ivInfoMoreCheckDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_infoMoreLocation, "field 'tv_infoMoreLocation'");
    target.tv_infoMoreLocation = finder.castView(view, R.id.tv_infoMoreLocation, "field 'tv_infoMoreLocation'");
    view = finder.findRequiredView(source, R.id.iv_infoMoreLocation, "field 'iv_infoMoreLocation' and method 'onClick'");
    target.iv_infoMoreLocation = finder.castView(view, R.id.iv_infoMoreLocation, "field 'iv_infoMoreLocation'");
    unbinder.ivInfoMoreLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_infoMoreLocationJ, "field 'tv_infoMoreLocationJ'");
    target.tv_infoMoreLocationJ = finder.castView(view, R.id.tv_infoMoreLocationJ, "field 'tv_infoMoreLocationJ'");
    view = finder.findRequiredView(source, R.id.tv_infoMoreLocationW, "field 'tv_infoMoreLocationW'");
    target.tv_infoMoreLocationW = finder.castView(view, R.id.tv_infoMoreLocationW, "field 'tv_infoMoreLocationW'");
    view = finder.findRequiredView(source, R.id.ll_gigoujianper_more, "field 'll_gigoujianper_more'");
    target.ll_gigoujianper_more = finder.castView(view, R.id.ll_gigoujianper_more, "field 'll_gigoujianper_more'");
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoGJIMore, "field 'tv_GJinGjInfoGJIMore' and method 'onClick'");
    target.tv_GJinGjInfoGJIMore = finder.castView(view, R.id.tv_GJinGjInfoGJIMore, "field 'tv_GJinGjInfoGJIMore'");
    unbinder.tvGJinGjInfoGJIMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_gj_number, "field 'et_gj_number'");
    target.et_gj_number = finder.castView(view, R.id.et_gj_number, "field 'et_gj_number'");
    view = finder.findRequiredView(source, R.id.et_gj_name, "field 'et_gj_name'");
    target.et_gj_name = finder.castView(view, R.id.et_gj_name, "field 'et_gj_name'");
    view = finder.findRequiredView(source, R.id.tv_CeQuNum, "field 'tv_CeQuNum'");
    target.tv_CeQuNum = finder.castView(view, R.id.tv_CeQuNum, "field 'tv_CeQuNum'");
    view = finder.findRequiredView(source, R.id.sp_GJType, "field 'sp_GJType'");
    target.sp_GJType = finder.castView(view, R.id.sp_GJType, "field 'sp_GJType'");
    view = finder.findRequiredView(source, R.id.sp_SheiJiGJQD, "field 'sp_SheiJiGJQD'");
    target.sp_SheiJiGJQD = finder.castView(view, R.id.sp_SheiJiGJQD, "field 'sp_SheiJiGJQD'");
    view = finder.findRequiredView(source, R.id.sp_ceMian, "field 'sp_ceMian'");
    target.sp_ceMian = finder.castView(view, R.id.sp_ceMian, "field 'sp_ceMian'");
    view = finder.findRequiredView(source, R.id.sp_quXian, "field 'sp_quXian'");
    target.sp_quXian = finder.castView(view, R.id.sp_quXian, "field 'sp_quXian'");
    view = finder.findRequiredView(source, R.id.tv_tanHuaAvg, "field 'tv_tanHuaAvg'");
    target.tv_tanHuaAvg = finder.castView(view, R.id.tv_tanHuaAvg, "field 'tv_tanHuaAvg'");
    view = finder.findRequiredView(source, R.id.bt_tanHuaAvg, "field 'bt_tanHuaAvg'");
    target.bt_tanHuaAvg = finder.castView(view, R.id.bt_tanHuaAvg, "field 'bt_tanHuaAvg'");
    view = finder.findRequiredView(source, R.id.sp_benSong, "field 'sp_benSong'");
    target.sp_benSong = finder.castView(view, R.id.sp_benSong, "field 'sp_benSong'");
    view = finder.findRequiredView(source, R.id.et_louCeng, "field 'et_louCeng'");
    target.et_louCeng = finder.castView(view, R.id.et_louCeng, "field 'et_louCeng'");
    view = finder.findRequiredView(source, R.id.sp_JiaoDu, "field 'sp_JiaoDu'");
    target.sp_JiaoDu = finder.castView(view, R.id.sp_JiaoDu, "field 'sp_JiaoDu'");
    view = finder.findRequiredView(source, R.id.et_LvDing, "field 'et_LvDing'");
    target.et_LvDing = finder.castView(view, R.id.et_LvDing, "field 'et_LvDing'");
    view = finder.findRequiredView(source, R.id.tv_JiaoZhu_Date, "field 'tv_JiaoZhu_Date'");
    target.tv_JiaoZhu_Date = finder.castView(view, R.id.tv_JiaoZhu_Date, "field 'tv_JiaoZhu_Date'");
    view = finder.findRequiredView(source, R.id.bt_JiaoZhu_Date, "field 'bt_JiaoZhu_Date' and method 'onClick'");
    target.bt_JiaoZhu_Date = finder.castView(view, R.id.bt_JiaoZhu_Date, "field 'bt_JiaoZhu_Date'");
    unbinder.btJiaoZhuDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Test_Date, "field 'tv_Test_Date'");
    target.tv_Test_Date = finder.castView(view, R.id.tv_Test_Date, "field 'tv_Test_Date'");
    view = finder.findRequiredView(source, R.id.bt_Test_Date, "field 'bt_Test_Date' and method 'onClick'");
    target.bt_Test_Date = finder.castView(view, R.id.bt_Test_Date, "field 'bt_Test_Date'");
    unbinder.btTestDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_DevNo, "field 'tv_DevNo'");
    target.tv_DevNo = finder.castView(view, R.id.tv_DevNo, "field 'tv_DevNo'");
    view = finder.findRequiredView(source, R.id.tv_QDMin, "field 'tv_QDMin'");
    target.tv_QDMin = finder.castView(view, R.id.tv_QDMin, "field 'tv_QDMin'");
    view = finder.findRequiredView(source, R.id.tv_QDBZC, "field 'tv_QDBZC'");
    target.tv_QDBZC = finder.castView(view, R.id.tv_QDBZC, "field 'tv_QDBZC'");
    view = finder.findRequiredView(source, R.id.tv_QDAvg, "field 'tv_QDAvg'");
    target.tv_QDAvg = finder.castView(view, R.id.tv_QDAvg, "field 'tv_QDAvg'");
    view = finder.findRequiredView(source, R.id.tv_tuiDingQD, "field 'tv_tuiDingQD'");
    target.tv_tuiDingQD = finder.castView(view, R.id.tv_tuiDingQD, "field 'tv_tuiDingQD'");
    view = finder.findRequiredView(source, R.id.cb_tuichu, "field 'cb_tuichu' and method 'onClick'");
    target.cb_tuichu = finder.castView(view, R.id.cb_tuichu, "field 'cb_tuichu'");
    unbinder.cbTuichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id tb_tichu is bound to the field tbTiChu. The description string uses the field name,
    // so a failure names tbTiChu rather than the id.
    view = finder.findRequiredView(source, R.id.tb_tichu, "field 'tbTiChu' and method 'onClick'");
    target.tbTiChu = finder.castView(view, R.id.tb_tichu, "field 'tbTiChu'");
    unbinder.tbTichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RecyclerView that the activity later fills with its adapter in updateValue; it needs no
    // click handler here.
    view = finder.findRequiredView(source, R.id.rc_anaylze_data, "field 'rc_anaylze_data'");
    target.rc_anaylze_data = finder.castView(view, R.id.rc_anaylze_data, "field 'rc_anaylze_data'");
    view = finder.findRequiredView(source, R.id.tv_GJinGjTestData, "field 'tv_GJinGjTestData' and method 'onClick'");
    target.tv_GJinGjTestData = finder.castView(view, R.id.tv_GJinGjTestData, "field 'tv_GJinGjTestData'");
    unbinder.tvGJinGjTestDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gjingjtestinfo_more, "field 'll_gjingjtestinfo_more'");
    target.ll_gjingjtestinfo_more = finder.castView(view, R.id.ll_gjingjtestinfo_more, "field 'll_gjingjtestinfo_more'");
    // Binds the id HTAnalyzeView to mHTAnalyzeView. castView needs the layout view to be a
    // Zview_RD_HuiTanView.
    view = finder.findRequiredView(source, R.id.HTAnalyzeView, "field 'mHTAnalyzeView'");
    target.mHTAnalyzeView = finder.castView(view, R.id.HTAnalyzeView, "field 'mHTAnalyzeView'");
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoJCCMore, "field 'tv_GJinGjInfoJCCMore' and method 'onClick'");
    target.tv_GJinGjInfoJCCMore = finder.castView(view, R.id.tv_GJinGjInfoJCCMore, "field 'tv_GJinGjInfoJCCMore'");
    unbinder.tvGJinGjInfoJCCMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id title2 goes into the field tvTichu. Its clicks reach the same onClick branch as
    // cb_tuichu and tb_tichu.
    view = finder.findRequiredView(source, R.id.title2, "field 'tvTichu' and method 'onClick'");
    target.tvTichu = finder.castView(view, R.id.title2, "field 'tvTichu'");
    unbinder.title2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The delete, upload and save views have no field on the target. They are looked up only to
    // attach listeners, so the unbinder holds the only reference to them.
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
    // The returned unbinder keeps a reference to the target until unbind is called.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder that carries extra
   * views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and each view that got a click listener in bind. These are exactly the views
   * whose listeners unbind must remove.
   */
  protected static class InnerUnbinder<T extends Act_HuiTanInfo> implements Unbinder {
    /**
     * Set to null once unbinding completes; that null is how a repeated unbind call is detected.
     */
    private T target;

    View llGJinGjBackView;

    View ivInfoMoreCheckDateView;

    View ivInfoMoreLocationView;

    View tvGJinGjInfoGJIMoreView;

    View btJiaoZhuDateView;

    View btTestDateView;

    View cbTuichuView;

    View tbTichuView;

    View tvGJinGjTestDataView;

    View tvGJinGjInfoJCCMoreView;

    View title2View;

    View tvGJinGjInfodelView;

    View tvGJinGjInfoUpLoadView;

    View tvGJinGjInfoSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Copies the target, throws IllegalStateException if bindings were already cleared, then
     * delegates and marks them cleared. If the protected unbind throws, the target stays set.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after every field and listener has been reset, so this call sequence succeeds
      // once per bind.
      this.target = null;
    }

    /**
     * Undoes bind in the same order: for each clickable view the listener is removed first, then
     * the field is nulled. This keeps the view tree and the activity from referencing each other
     * after unbinding.
     */
    protected void unbind(T target) {
      // Passing null removes the DebouncingOnClickListener, which holds the final target reference
      // from bind.
      llGJinGjBackView.setOnClickListener(null);
      target.ll_GJinGjBack = null;
      target.iv_GJinGjBack = null;
      target.tv_GJinGjBack = null;
      target.nsv_GJinGjInfo = null;
      target.ll_gigoujian_more = null;
      target.et_GJinGjInfoWTNum = null;
      target.et_proName = null;
      target.et_infoMoreProAddress = null;
      target.tv_infoMoreWTDate = null;
      ivInfoMoreCheckDateView.setOnClickListener(null);
      target.iv_infoMoreCheckDate = null;
      target.tv_infoMoreLocation = null;
      ivInfoMoreLocationView.setOnClickListener(null);
      target.iv_infoMoreLocation = null;
      target.tv_infoMoreLocationJ = null;
      target.tv_infoMoreLocationW = null;
      target.ll_gigoujianper_more = null;
      tvGJinGjInfoGJIMoreView.setOnClickListener(null);
      target.tv_GJinGjInfoGJIMore = null;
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
      btJiaoZhuDateView.setOnClickListener(null);
      target.bt_JiaoZhu_Date = null;
      target.tv_Test_Date = null;
      btTestDateView.setOnClickListener(null);
      target.bt_Test_Date = null;
      target.tv_DevNo = null;
      target.tv_QDMin = null;
      target.tv_QDBZC = null;
      target.tv_QDAvg = null;
      target.tv_tuiDingQD = null;
      cbTuichuView.setOnClickListener(null);
      target.cb_tuichu = null;
      tbTichuView.setOnClickListener(null);
      target.tbTiChu = null;
      target.rc_anaylze_data = null;
      tvGJinGjTestDataView.setOnClickListener(null);
      target.tv_GJinGjTestData = null;
      target.ll_gjingjtestinfo_more = null;
      target.mHTAnalyzeView = null;
      tvGJinGjInfoJCCMoreView.setOnClickListener(null);
      target.tv_GJinGjInfoJCCMore = null;
      title2View.setOnClickListener(null);
      target.tvTichu = null;
      // These three views have no field on the target, so only their listeners are cleared.
      tvGJinGjInfodelView.setOnClickListener(null);
      tvGJinGjInfoUpLoadView.setOnClickListener(null);
      tvGJinGjInfoSaveView.setOnClickListener(null);
    }
  }
}
