/*
 * Puts the views of an Act_HuiTan_GJInfo screen into the target's fields and sends clicks on ten
 * of those views to the target's single onClick method. It can also undo that wiring later. bind
 * looks up each view in source by resource id through the Finder and casts it to the type of the
 * field it fills. A view that takes clicks also gets a DebouncingOnClickListener and is stored on
 * an InnerUnbinder. That InnerUnbinder is the only handle for teardown. Its unbind removes those
 * listeners and nulls the target's fields, and it may be called only once.
 */
package rd.huitan.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.huitan.R;

/**
 * Binds one screen type. The bound T may be Act_HuiTan_GJInfo or a subclass, because every access
 * goes through fields and onClick that the subclass inherits.
 */
public class Act_HuiTan_GJInfo$$ViewBinder<T extends Act_HuiTan_GJInfo> implements ViewBinder<T> {
  /**
   * The whole binding runs in one straight pass and stops at the first failure. Butter Knife's
   * findRequiredView throws when an id is absent from source, and castView throws when the found
   * view cannot be cast to the field's type. In both cases the description string is placed in the
   * error, and no unbinder is returned, so a half-bound target is never handed back. The single
   * local view is reused for every lookup.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found. Using the createUnbinder hook rather than the constructor lets a
    // subclass of this binder supply its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method because this one view serves two
    // bindings. An error for a missing id therefore tells the maintainer which field and which
    // handler need it.
    view = finder.findRequiredView(source, R.id.ll_GJinGjBack, "field 'll_GJinGjBack' and method 'onClick'");
    target.ll_GJinGjBack = finder.castView(view, R.id.ll_GJinGjBack, "field 'll_GJinGjBack'");
    // The view is kept on the unbinder so its listener can still be removed after the target's
    // field has been nulled. It is the unbinder's own reference, separate from the target's.
    unbinder.llGJinGjBackView = view;
    // The anonymous listener captures the final target, so the view holds a reference to the
    // screen until unbind clears the listener. Butter Knife's debouncing drops a second click that
    // arrives before its posted re-enable runs. A quick double tap therefore reaches
    // target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the view that was clicked. All ten listeners call this same method, so the target
        // must tell the views apart by p0 itself, for example by its id.
        target.onClick(p0);
      }
    });
    // Bindings without a click handler are not recorded on the unbinder. Nulling the target field
    // during unbind is all the cleanup they need.
    view = finder.findRequiredView(source, R.id.iv_GJinGjBack, "field 'iv_GJinGjBack'");
    target.iv_GJinGjBack = finder.castView(view, R.id.iv_GJinGjBack, "field 'iv_GJinGjBack'");
    view = finder.findRequiredView(source, R.id.tv_GJinGjBack, "field 'tv_GJinGjBack'");
    target.tv_GJinGjBack = finder.castView(view, R.id.tv_GJinGjBack, "field 'tv_GJinGjBack'");
    view = finder.findRequiredView(source, R.id.nsv_GJinGjInfo, "field 'nsv_GJinGjInfo'");
    target.nsv_GJinGjInfo = finder.castView(view, R.id.nsv_GJinGjInfo, "field 'nsv_GJinGjInfo'");
    // A second click binding with the same pattern: field, unbinder reference, then a listener
    // that sends the click to the shared onClick.
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoGJIMore, "field 'tv_GJinGjInfoGJIMore' and method 'onClick'");
    target.tv_GJinGjInfoGJIMore = finder.castView(view, R.id.tv_GJinGjInfoGJIMore, "field 'tv_GJinGjInfoGJIMore'");
    unbinder.tvGJinGjInfoGJIMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gigoujian_more, "field 'll_gigoujian_more'");
    target.ll_gigoujian_more = finder.castView(view, R.id.ll_gigoujian_more, "field 'll_gigoujian_more'");
    view = finder.findRequiredView(source, R.id.et_GJinGjInfoGJNum, "field 'et_GJinGjInfoGJNum'");
    target.et_GJinGjInfoGJNum = finder.castView(view, R.id.et_GJinGjInfoGJNum, "field 'et_GJinGjInfoGJNum'");
    view = finder.findRequiredView(source, R.id.et_GJinGjInfoWTNum, "field 'et_GJinGjInfoWTNum'");
    target.et_GJinGjInfoWTNum = finder.castView(view, R.id.et_GJinGjInfoWTNum, "field 'et_GJinGjInfoWTNum'");
    view = finder.findRequiredView(source, R.id.et_infoMoreProName, "field 'et_infoMoreProName'");
    target.et_infoMoreProName = finder.castView(view, R.id.et_infoMoreProName, "field 'et_infoMoreProName'");
    view = finder.findRequiredView(source, R.id.et_infoMoreGJName, "field 'et_infoMoreGJName'");
    target.et_infoMoreGJName = finder.castView(view, R.id.et_infoMoreGJName, "field 'et_infoMoreGJName'");
    view = finder.findRequiredView(source, R.id.sp_infoMoreGJName, "field 'sp_infoMoreGJName'");
    target.sp_infoMoreGJName = finder.castView(view, R.id.sp_infoMoreGJName, "field 'sp_infoMoreGJName'");
    view = finder.findRequiredView(source, R.id.tv_infoMoreGJNum, "field 'tv_infoMoreGJNum'");
    target.tv_infoMoreGJNum = finder.castView(view, R.id.tv_infoMoreGJNum, "field 'tv_infoMoreGJNum'");
    // This view and iv_infoMoreCheckDate just below get separate listeners that both call onClick.
    // A handler that treats them alike has to match both views.
    view = finder.findRequiredView(source, R.id.tv_infoMoreCheckDate, "field 'tv_infoMoreCheckDate' and method 'onClick'");
    target.tv_infoMoreCheckDate = finder.castView(view, R.id.tv_infoMoreCheckDate, "field 'tv_infoMoreCheckDate'");
    unbinder.tvInfoMoreCheckDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_infoMoreCheckDate, "field 'iv_infoMoreCheckDate' and method 'onClick'");
    target.iv_infoMoreCheckDate = finder.castView(view, R.id.iv_infoMoreCheckDate, "field 'iv_infoMoreCheckDate'");
    unbinder.ivInfoMoreCheckDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_infoMoreAllowZ, "field 'et_infoMoreAllowZ'");
    target.et_infoMoreAllowZ = finder.castView(view, R.id.et_infoMoreAllowZ, "field 'et_infoMoreAllowZ'");
    view = finder.findRequiredView(source, R.id.et_infoMoreLc, "field 'et_infoMoreLc'");
    target.et_infoMoreLc = finder.castView(view, R.id.et_infoMoreLc, "field 'et_infoMoreLc'");
    view = finder.findRequiredView(source, R.id.et_infoMoreAllowF, "field 'et_infoMoreAllowF'");
    target.et_infoMoreAllowF = finder.castView(view, R.id.et_infoMoreAllowF, "field 'et_infoMoreAllowF'");
    view = finder.findRequiredView(source, R.id.et_infoMoreLh, "field 'et_infoMoreLh'");
    target.et_infoMoreLh = finder.castView(view, R.id.et_infoMoreLh, "field 'et_infoMoreLh'");
    view = finder.findRequiredView(source, R.id.ll_infoMoreLocation, "field 'll_infoMoreLocation'");
    target.ll_infoMoreLocation = finder.castView(view, R.id.ll_infoMoreLocation, "field 'll_infoMoreLocation'");
    view = finder.findRequiredView(source, R.id.tv_infoMoreLocation, "field 'tv_infoMoreLocation'");
    target.tv_infoMoreLocation = finder.castView(view, R.id.tv_infoMoreLocation, "field 'tv_infoMoreLocation'");
    view = finder.findRequiredView(source, R.id.tv_infoMoreLocationJ, "field 'tv_infoMoreLocationJ'");
    target.tv_infoMoreLocationJ = finder.castView(view, R.id.tv_infoMoreLocationJ, "field 'tv_infoMoreLocationJ'");
    view = finder.findRequiredView(source, R.id.tv_infoMoreLocationW, "field 'tv_infoMoreLocationW'");
    target.tv_infoMoreLocationW = finder.castView(view, R.id.tv_infoMoreLocationW, "field 'tv_infoMoreLocationW'");
    // Another click binding. Its unbinder reference is ivInfoMoreLocationView, and unbind clears
    // its listener and field together.
    view = finder.findRequiredView(source, R.id.iv_infoMoreLocation, "field 'iv_infoMoreLocation' and method 'onClick'");
    target.iv_infoMoreLocation = finder.castView(view, R.id.iv_infoMoreLocation, "field 'iv_infoMoreLocation'");
    unbinder.ivInfoMoreLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_infoMoreDevNo, "field 'tv_infoMoreDevNo'");
    target.tv_infoMoreDevNo = finder.castView(view, R.id.tv_infoMoreDevNo, "field 'tv_infoMoreDevNo'");
    // Click binding whose reference is stored as tvGJinGjInfoJCCMoreView, the sixth of the ten
    // views the unbinder keeps.
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoJCCMore, "field 'tv_GJinGjInfoJCCMore' and method 'onClick'");
    target.tv_GJinGjInfoJCCMore = finder.castView(view, R.id.tv_GJinGjInfoJCCMore, "field 'tv_GJinGjInfoJCCMore'");
    unbinder.tvGJinGjInfoJCCMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gigoujianper_more, "field 'll_gigoujianper_more'");
    target.ll_gigoujianper_more = finder.castView(view, R.id.ll_gigoujianper_more, "field 'll_gigoujianper_more'");
    view = finder.findRequiredView(source, R.id.ll_infoMorePerFunc, "field 'll_infoMorePerFunc'");
    target.ll_infoMorePerFunc = finder.castView(view, R.id.ll_infoMorePerFunc, "field 'll_infoMorePerFunc'");
    view = finder.findRequiredView(source, R.id.tv_infoMorePerFunc, "field 'tv_infoMorePerFunc'");
    target.tv_infoMorePerFunc = finder.castView(view, R.id.tv_infoMorePerFunc, "field 'tv_infoMorePerFunc'");
    view = finder.findRequiredView(source, R.id.et_GJinGjInfoSJHD, "field 'et_GJinGjInfoSJHD'");
    target.et_GJinGjInfoSJHD = finder.castView(view, R.id.et_GJinGjInfoSJHD, "field 'et_GJinGjInfoSJHD'");
    view = finder.findRequiredView(source, R.id.ll_GJinGjInfoPerZJZJ, "field 'll_GJinGjInfoPerZJZJ'");
    target.ll_GJinGjInfoPerZJZJ = finder.castView(view, R.id.ll_GJinGjInfoPerZJZJ, "field 'll_GJinGjInfoPerZJZJ'");
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoPerZJZJ, "field 'tv_GJinGjInfoPerZJZJ'");
    target.tv_GJinGjInfoPerZJZJ = finder.castView(view, R.id.tv_GJinGjInfoPerZJZJ, "field 'tv_GJinGjInfoPerZJZJ'");
    view = finder.findRequiredView(source, R.id.et_GJinGjInfoZJZJ, "field 'et_GJinGjInfoZJZJ'");
    target.et_GJinGjInfoZJZJ = finder.castView(view, R.id.et_GJinGjInfoZJZJ, "field 'et_GJinGjInfoZJZJ'");
    view = finder.findRequiredView(source, R.id.ll_GJinGjInfoPerSJJJ, "field 'll_GJinGjInfoPerSJJJ'");
    target.ll_GJinGjInfoPerSJJJ = finder.castView(view, R.id.ll_GJinGjInfoPerSJJJ, "field 'll_GJinGjInfoPerSJJJ'");
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoPerSJJJ, "field 'tv_GJinGjInfoPerSJJJ'");
    target.tv_GJinGjInfoPerSJJJ = finder.castView(view, R.id.tv_GJinGjInfoPerSJJJ, "field 'tv_GJinGjInfoPerSJJJ'");
    view = finder.findRequiredView(source, R.id.hdEt_GJinGjInfoPerSJJJ, "field 'hdEt_GJinGjInfoPerSJJJ'");
    target.hdEt_GJinGjInfoPerSJJJ = finder.castView(view, R.id.hdEt_GJinGjInfoPerSJJJ, "field 'hdEt_GJinGjInfoPerSJJJ'");
    view = finder.findRequiredView(source, R.id.ll_GJinGjInfoPerGJZJ, "field 'll_GJinGjInfoPerGJZJ'");
    target.ll_GJinGjInfoPerGJZJ = finder.castView(view, R.id.ll_GJinGjInfoPerGJZJ, "field 'll_GJinGjInfoPerGJZJ'");
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoPerGJZJ, "field 'tv_GJinGjInfoPerGJZJ'");
    target.tv_GJinGjInfoPerGJZJ = finder.castView(view, R.id.tv_GJinGjInfoPerGJZJ, "field 'tv_GJinGjInfoPerGJZJ'");
    view = finder.findRequiredView(source, R.id.hdEt_GJinGjInfoPerGJZJ, "field 'hdEt_GJinGjInfoPerGJZJ'");
    target.hdEt_GJinGjInfoPerGJZJ = finder.castView(view, R.id.hdEt_GJinGjInfoPerGJZJ, "field 'hdEt_GJinGjInfoPerGJZJ'");
    view = finder.findRequiredView(source, R.id.ll_GJinGjInfoPerGJJJ, "field 'll_GJinGjInfoPerGJJJ'");
    target.ll_GJinGjInfoPerGJJJ = finder.castView(view, R.id.ll_GJinGjInfoPerGJJJ, "field 'll_GJinGjInfoPerGJJJ'");
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoPerGJJJ, "field 'tv_GJinGjInfoPerGJJJ'");
    target.tv_GJinGjInfoPerGJJJ = finder.castView(view, R.id.tv_GJinGjInfoPerGJJJ, "field 'tv_GJinGjInfoPerGJJJ'");
    view = finder.findRequiredView(source, R.id.hdEt_GJinGjInfoPerGJJJ, "field 'hdEt_GJinGjInfoPerGJJJ'");
    target.hdEt_GJinGjInfoPerGJJJ = finder.castView(view, R.id.hdEt_GJinGjInfoPerGJJJ, "field 'hdEt_GJinGjInfoPerGJJJ'");
    view = finder.findRequiredView(source, R.id.ll_GJinGjInfoPerCheckS, "field 'll_GJinGjInfoPerCheckS'");
    target.ll_GJinGjInfoPerCheckS = finder.castView(view, R.id.ll_GJinGjInfoPerCheckS, "field 'll_GJinGjInfoPerCheckS'");
    // The radio group and its buttons are bound as separate fields with no listener. Any
    // checked-change handling must be attached by the target after bind returns.
    view = finder.findRequiredView(source, R.id.rg_GJinGjInfoPerCheckS, "field 'rg_GJinGjInfoPerCheckS'");
    target.rg_GJinGjInfoPerCheckS = finder.castView(view, R.id.rg_GJinGjInfoPerCheckS, "field 'rg_GJinGjInfoPerCheckS'");
    view = finder.findRequiredView(source, R.id.rb_GJinGjInfoPerCheckSH, "field 'rb_GJinGjInfoPerCheckSH'");
    target.rb_GJinGjInfoPerCheckSH = finder.castView(view, R.id.rb_GJinGjInfoPerCheckSH, "field 'rb_GJinGjInfoPerCheckSH'");
    view = finder.findRequiredView(source, R.id.rb_GJinGjInfoPerCheckSB, "field 'rb_GJinGjInfoPerCheckSB'");
    target.rb_GJinGjInfoPerCheckSB = finder.castView(view, R.id.rb_GJinGjInfoPerCheckSB, "field 'rb_GJinGjInfoPerCheckSB'");
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoCstyle, "field 'tv_GJinGjInfoCstyle'");
    target.tv_GJinGjInfoCstyle = finder.castView(view, R.id.tv_GJinGjInfoCstyle, "field 'tv_GJinGjInfoCstyle'");
    // Click binding stored as tvGJinGjTestDataView. It is the last view that has both a target
    // field and a click listener.
    view = finder.findRequiredView(source, R.id.tv_GJinGjTestData, "field 'tv_GJinGjTestData' and method 'onClick'");
    target.tv_GJinGjTestData = finder.castView(view, R.id.tv_GJinGjTestData, "field 'tv_GJinGjTestData'");
    unbinder.tvGJinGjTestDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gjingjtestinfo_more, "field 'll_gjingjtestinfo_more'");
    target.ll_gjingjtestinfo_more = finder.castView(view, R.id.ll_gjingjtestinfo_more, "field 'll_gjingjtestinfo_more'");
    view = finder.findRequiredView(source, R.id.ll_GJinGjInfoNotWg, "field 'll_GJinGjInfoNotWg'");
    target.ll_GJinGjInfoNotWg = finder.castView(view, R.id.ll_GJinGjInfoNotWg, "field 'll_GJinGjInfoNotWg'");
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoGJSL, "field 'tv_GJinGjInfoGJSL'");
    target.tv_GJinGjInfoGJSL = finder.castView(view, R.id.tv_GJinGjInfoGJSL, "field 'tv_GJinGjInfoGJSL'");
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoSJHD, "field 'tv_GJinGjInfoSJHD'");
    target.tv_GJinGjInfoSJHD = finder.castView(view, R.id.tv_GJinGjInfoSJHD, "field 'tv_GJinGjInfoSJHD'");
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoZDHD, "field 'tv_GJinGjInfoZDHD'");
    target.tv_GJinGjInfoZDHD = finder.castView(view, R.id.tv_GJinGjInfoZDHD, "field 'tv_GJinGjInfoZDHD'");
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoAVHD, "field 'tv_GJinGjInfoAVHD'");
    target.tv_GJinGjInfoAVHD = finder.castView(view, R.id.tv_GJinGjInfoAVHD, "field 'tv_GJinGjInfoAVHD'");
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoZXHD, "field 'tv_GJinGjInfoZXHD'");
    target.tv_GJinGjInfoZXHD = finder.castView(view, R.id.tv_GJinGjInfoZXHD, "field 'tv_GJinGjInfoZXHD'");
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoHGL, "field 'tv_GJinGjInfoHGL'");
    target.tv_GJinGjInfoHGL = finder.castView(view, R.id.tv_GJinGjInfoHGL, "field 'tv_GJinGjInfoHGL'");
    view = finder.findRequiredView(source, R.id.ll_GJinGjInfoWg, "field 'll_GJinGjInfoWg'");
    target.ll_GJinGjInfoWg = finder.castView(view, R.id.ll_GJinGjInfoWg, "field 'll_GJinGjInfoWg'");
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoJJXY, "field 'tv_GJinGjInfoJJXY'");
    target.tv_GJinGjInfoJJXY = finder.castView(view, R.id.tv_GJinGjInfoJJXY, "field 'tv_GJinGjInfoJJXY'");
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoWGJSL, "field 'tv_GJinGjInfoWGJSL'");
    target.tv_GJinGjInfoWGJSL = finder.castView(view, R.id.tv_GJinGjInfoWGJSL, "field 'tv_GJinGjInfoWGJSL'");
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoHDXY, "field 'tv_GJinGjInfoHDXY'");
    target.tv_GJinGjInfoHDXY = finder.castView(view, R.id.tv_GJinGjInfoHDXY, "field 'tv_GJinGjInfoHDXY'");
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoWHGL, "field 'tv_GJinGjInfoWHGL'");
    target.tv_GJinGjInfoWHGL = finder.castView(view, R.id.tv_GJinGjInfoWHGL, "field 'tv_GJinGjInfoWHGL'");
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoZDHDXY, "field 'tv_GJinGjInfoZDHDXY'");
    target.tv_GJinGjInfoZDHDXY = finder.castView(view, R.id.tv_GJinGjInfoZDHDXY, "field 'tv_GJinGjInfoZDHDXY'");
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoZXHDXY, "field 'tv_GJinGjInfoZXHDXY'");
    target.tv_GJinGjInfoZXHDXY = finder.castView(view, R.id.tv_GJinGjInfoZXHDXY, "field 'tv_GJinGjInfoZXHDXY'");
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoGraTitle, "field 'tv_GJinGjInfoGraTitle'");
    target.tv_GJinGjInfoGraTitle = finder.castView(view, R.id.tv_GJinGjInfoGraTitle, "field 'tv_GJinGjInfoGraTitle'");
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoGraYT, "field 'tv_GJinGjInfoGraYT'");
    target.tv_GJinGjInfoGraYT = finder.castView(view, R.id.tv_GJinGjInfoGraYT, "field 'tv_GJinGjInfoGraYT'");
    view = finder.findRequiredView(source, R.id.rl_GJShiYiTu, "field 'rl_GJShiYiTu'");
    target.rl_GJShiYiTu = finder.castView(view, R.id.rl_GJShiYiTu, "field 'rl_GJShiYiTu'");
    // The field type is inferred from the target's declaration, so a layout element of another
    // type fails the cast here rather than at first use.
    view = finder.findRequiredView(source, R.id.zView_GJinGjInfoShow, "field 'zView_GJinGjInfoShow'");
    target.zView_GJinGjInfoShow = finder.castView(view, R.id.zView_GJinGjInfoShow, "field 'zView_GJinGjInfoShow'");
    view = finder.findRequiredView(source, R.id.ll_gjinfo_title, "field 'll_gjinfo_title'");
    target.ll_gjinfo_title = finder.castView(view, R.id.ll_gjinfo_title, "field 'll_gjinfo_title'");
    // A second radio group with three buttons, bound like the first: fields only, no listeners.
    view = finder.findRequiredView(source, R.id.rg_GJinGjInfoSJLB, "field 'rg_GJinGjInfoSJLB'");
    target.rg_GJinGjInfoSJLB = finder.castView(view, R.id.rg_GJinGjInfoSJLB, "field 'rg_GJinGjInfoSJLB'");
    view = finder.findRequiredView(source, R.id.rb_GJinGjInfoSJLBX, "field 'rb_GJinGjInfoSJLBX'");
    target.rb_GJinGjInfoSJLBX = finder.castView(view, R.id.rb_GJinGjInfoSJLBX, "field 'rb_GJinGjInfoSJLBX'");
    view = finder.findRequiredView(source, R.id.rb_GJinGjInfoSJLBY, "field 'rb_GJinGjInfoSJLBY'");
    target.rb_GJinGjInfoSJLBY = finder.castView(view, R.id.rb_GJinGjInfoSJLBY, "field 'rb_GJinGjInfoSJLBY'");
    view = finder.findRequiredView(source, R.id.rb_GJinGjInfoDataShow, "field 'rb_GJinGjInfoDataShow'");
    target.rb_GJinGjInfoDataShow = finder.castView(view, R.id.rb_GJinGjInfoDataShow, "field 'rb_GJinGjInfoDataShow'");
    // This view and the two that follow are bound only for their click. The description names just
    // the method, and the target gets no field, so the unbinder's reference is the only one kept.
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfodel, "method 'onClick'");
    unbinder.tvGJinGjInfodelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same click-only pattern. The reference is stored as tvGJinGjInfoUpLoadView so unbind can
    // clear its listener.
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoUpLoad, "method 'onClick'");
    unbinder.tvGJinGjInfoUpLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last click-only binding. Taps on it take the same path as every other click: the debouncing
    // listener calls doClick, which calls target.onClick with this view as p0.
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoSave, "method 'onClick'");
    unbinder.tvGJinGjInfoSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder and call unbind once the views are gone. Without that
    // call, the ten listeners keep the target reachable from its views.
    return unbinder;
  }

  /**
   * An overridable factory. A subclass of this binder can return a subclass of InnerUnbinder that
   * clears extra bindings, as long as it keeps the constructor's handling of target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the ten clickable views that bind recorded. Views without listeners are
   * not held here; they are cleared through the target's fields.
   */
  protected static class InnerUnbinder<T extends Act_HuiTan_GJInfo> implements Unbinder {
    /**
     * Non-null from construction until the first unbind completes. Its null value is what marks
     * the bindings as cleared.
     */
    private T target;

    /**
     * The view fields are package-private so the enclosing binder can assign them directly. Each
     * is set exactly once in bind, in the same order unbind clears them.
     */
    View llGJinGjBackView;

    View tvGJinGjInfoGJIMoreView;

    View tvInfoMoreCheckDateView;

    View ivInfoMoreCheckDateView;

    View ivInfoMoreLocationView;

    View tvGJinGjInfoJCCMoreView;

    View tvGJinGjTestDataView;

    View tvGJinGjInfodelView;

    View tvGJinGjInfoUpLoadView;

    View tvGJinGjInfoSaveView;

    /**
     * Protected so that only this binder or a subclass creates unbinders, through createUnbinder.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only guard cannot be bypassed. A second call throws IllegalStateException.
     * target is nulled only after the protected unbind returns, so if that call throws, target
     * stays set.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The current target is passed as a parameter so an override can use it without reading the
      // private field.
      unbind(target);
      target = null;
    }

    /**
     * Runs in the same order as bind. For each clickable view the listener is removed first, then
     * the matching target field is nulled. Removing a listener drops the anonymous class's
     * captured target, which breaks the reference from the view back to the screen. An override
     * would receive the target while it is still set.
     */
    protected void unbind(T target) {
      // A null listener leaves the view with no click handler, so a tap after unbind no longer
      // reaches target.onClick.
      llGJinGjBackView.setOnClickListener(null);
      // Nulling the fields lets the views be collected even while the target object lives on. Code
      // in the target that reads these fields after unbind will see null.
      target.ll_GJinGjBack = null;
      target.iv_GJinGjBack = null;
      target.tv_GJinGjBack = null;
      target.nsv_GJinGjInfo = null;
      tvGJinGjInfoGJIMoreView.setOnClickListener(null);
      target.tv_GJinGjInfoGJIMore = null;
      target.ll_gigoujian_more = null;
      target.et_GJinGjInfoGJNum = null;
      target.et_GJinGjInfoWTNum = null;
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
      ivInfoMoreLocationView.setOnClickListener(null);
      target.iv_infoMoreLocation = null;
      target.tv_infoMoreDevNo = null;
      tvGJinGjInfoJCCMoreView.setOnClickListener(null);
      target.tv_GJinGjInfoJCCMore = null;
      target.ll_gigoujianper_more = null;
      target.ll_infoMorePerFunc = null;
      target.tv_infoMorePerFunc = null;
      target.et_GJinGjInfoSJHD = null;
      target.ll_GJinGjInfoPerZJZJ = null;
      target.tv_GJinGjInfoPerZJZJ = null;
      target.et_GJinGjInfoZJZJ = null;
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
      target.tv_GJinGjInfoCstyle = null;
      tvGJinGjTestDataView.setOnClickListener(null);
      target.tv_GJinGjTestData = null;
      target.ll_gjingjtestinfo_more = null;
      target.ll_GJinGjInfoNotWg = null;
      target.tv_GJinGjInfoGJSL = null;
      target.tv_GJinGjInfoSJHD = null;
      target.tv_GJinGjInfoZDHD = null;
      target.tv_GJinGjInfoAVHD = null;
      target.tv_GJinGjInfoZXHD = null;
      target.tv_GJinGjInfoHGL = null;
      target.ll_GJinGjInfoWg = null;
      target.tv_GJinGjInfoJJXY = null;
      target.tv_GJinGjInfoWGJSL = null;
      target.tv_GJinGjInfoHDXY = null;
      target.tv_GJinGjInfoWHGL = null;
      target.tv_GJinGjInfoZDHDXY = null;
      target.tv_GJinGjInfoZXHDXY = null;
      target.tv_GJinGjInfoGraTitle = null;
      target.tv_GJinGjInfoGraYT = null;
      target.rl_GJShiYiTu = null;
      target.zView_GJinGjInfoShow = null;
      target.ll_gjinfo_title = null;
      target.rg_GJinGjInfoSJLB = null;
      target.rb_GJinGjInfoSJLBX = null;
      target.rb_GJinGjInfoSJLBY = null;
      target.rb_GJinGjInfoDataShow = null;
      // These three views have no target field, so removing their listeners is the only cleanup.
      // Their references on the unbinder stay set until the unbinder itself is discarded.
      tvGJinGjInfodelView.setOnClickListener(null);
      tvGJinGjInfoUpLoadView.setOnClickListener(null);
      tvGJinGjInfoSaveView.setOnClickListener(null);
    }
  }
}
