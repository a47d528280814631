/*
 * Binds the views of an Act_DanDian screen to the activity's fields, hooks click handlers, and
 * later releases them. bind looks up each required view by id in the source through the Finder,
 * casts it into the matching target field, and for the clickable ones attaches a debouncing
 * listener that forwards to target.onClick. It records each clicked view in an InnerUnbinder and
 * returns it. Calling unbind on that object removes those listeners and nulls the target fields.
 * It may run only once, and only after bind has returned.
 */
package rd.huitan.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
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
import rd.huitan.zview.Zview_RD_HuiTanView;

/**
 * The generic bound T extends Act_DanDian, so one binder also serves subclasses of that activity,
 * and every field it writes must be reachable from this package.
 */
public class Act_DanDian$$ViewBinder<T extends Act_DanDian> implements ViewBinder<T> {

    /**
     * Walks the ids in one fixed sequence, reusing the single view local for each lookup. If any
     * required id is missing from the inflated layout, or the found view has a different type than
     * its field, ButterKnife throws during this call and the remaining fields stay unset.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be stored on it as soon as
        // it is found, before the next lookup overwrites the shared view local.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string is only used in the exception message when the id is absent; it
        // names both the field and the onClick method that need this view.
        view = finder.findRequiredView(source, R.id.ll_GJinGjBack, "field 'll_GJinGjBack' and method 'onClick'");
        target.ll_GJinGjBack = finder.castView(view, R.id.ll_GJinGjBack, "field 'll_GJinGjBack'");
        // Kept on the unbinder because unbind must reach this exact view to clear its listener
        // after the target field has already been set to null.
        unbinder.llGJinGjBackView = view;
        // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the
        // first one has finished being dispatched on the main thread, so a double tap does not run
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound click routes to the same target.onClick(View), which then tells the
                // views apart by getId(); p0 is the clicked view itself.
                target.onClick(p0);
            }
        });
        // Views that only need a field and no click handler are just looked up and cast; nothing
        // is kept on the unbinder for them, because unbinding them only means nulling the field.
        view = finder.findRequiredView(source, R.id.iv_GJinGjBack, "field 'iv_GJinGjBack'");
        target.iv_GJinGjBack = finder.castView(view, R.id.iv_GJinGjBack, "field 'iv_GJinGjBack'");
        view = finder.findRequiredView(source, R.id.tv_GJinGjBack, "field 'tv_GJinGjBack'");
        target.tv_GJinGjBack = finder.castView(view, R.id.tv_GJinGjBack, "field 'tv_GJinGjBack'");
        view = finder.findRequiredView(source, R.id.nsv_GJinGjInfo, "field 'nsv_GJinGjInfo'");
        target.nsv_GJinGjInfo = finder.castView(view, R.id.nsv_GJinGjInfo, "field 'nsv_GJinGjInfo'");
        // The field name btFunction differs from the id bt_Function, so the description uses the
        // field name; renaming either one means changing both the lookup and the unbind line.
        view = finder.findRequiredView(source, R.id.bt_Function, "field 'btFunction'");
        target.btFunction = finder.castView(view, R.id.bt_Function, "field 'btFunction'");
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
        // The id starts with iv, but castView casts to the field's declared type, which in the
        // activity is a Button, so the layout view must be a Button or this throws.
        view = finder.findRequiredView(source, R.id.iv_infoMoreCheckDate, "field 'iv_infoMoreCheckDate' and method 'onClick'");
        target.iv_infoMoreCheckDate = finder.castView(view, R.id.iv_infoMoreCheckDate, "field 'iv_infoMoreCheckDate'");
        // Stored so unbind can detach the date-picker click listener later.
        unbinder.ivInfoMoreCheckDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_infoMoreLocation, "field 'tv_infoMoreLocation'");
        target.tv_infoMoreLocation = finder.castView(view, R.id.tv_infoMoreLocation, "field 'tv_infoMoreLocation'");
        // Opens the location screen through target.onClick; the view reference is kept for
        // listener removal.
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
        // Toggling this view expands or collapses a section in the activity, so it needs both a
        // field and a click hook.
        view = finder.findRequiredView(source, R.id.tv_GJinGjInfoGJIMore, "field 'tv_GJinGjInfoGJIMore' and method 'onClick'");
        target.tv_GJinGjInfoGJIMore = finder.castView(view, R.id.tv_GJinGjInfoGJIMore, "field 'tv_GJinGjInfoGJIMore'");
        unbinder.tvGJinGjInfoGJIMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_GJinGjInfoJCCMore, "field 'tv_GJinGjInfoJCCMore' and method 'onClick'");
        target.tv_GJinGjInfoJCCMore = finder.castView(view, R.id.tv_GJinGjInfoJCCMore, "field 'tv_GJinGjInfoJCCMore'");
        unbinder.tvGJinGjInfoJCCMoreView = view;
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
        view = finder.findRequiredView(source, R.id.et_CeQuNum, "field 'et_CeQuNum'");
        target.et_CeQuNum = finder.castView(view, R.id.et_CeQuNum, "field 'et_CeQuNum'");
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
        // Both date buttons (this one and bt_Test_Date) use the same onClick entry; the activity
        // decides which TextView receives the picked date from the view id.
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
        // The RecyclerView and the custom Zview_RD_HuiTanView below are bound just like plain
        // widgets; castView only requires the runtime type to match the field.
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
        view = finder.findRequiredView(source, R.id.HTAnalyzeView, "field 'mHTAnalyzeView'");
        target.mHTAnalyzeView = finder.castView(view, R.id.HTAnalyzeView, "field 'mHTAnalyzeView'");
        // The id tv_pb_num fills the field tvPhNum, and ll_ph_num fills llPhNum; the names do not
        // match, so search by id when tracing these views.
        view = finder.findRequiredView(source, R.id.tv_pb_num, "field 'tvPhNum'");
        target.tvPhNum = finder.castView(view, R.id.tv_pb_num, "field 'tvPhNum'");
        view = finder.findRequiredView(source, R.id.ll_ph_num, "field 'llPhNum'");
        target.llPhNum = finder.castView(view, R.id.ll_ph_num, "field 'llPhNum'");
        // The save view gets a field because the activity changes its label, and a click hook that
        // leads to the save dialog.
        view = finder.findRequiredView(source, R.id.tv_GJinGjInfoSave, "field 'tvGjInfoSave' and method 'onClick'");
        target.tvGjInfoSave = finder.castView(view, R.id.tv_GJinGjInfoSave, "field 'tvGjInfoSave'");
        unbinder.tvGjInfoSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Method-only binding: no field is assigned, so the view lives only on the unbinder, which
        // is the sole way to clear its listener.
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
        view = finder.findRequiredView(source, R.id.tv_DelWei, "method 'onClick'");
        unbinder.tvDelWeiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The caller must keep this unbinder; without it, the listeners set here stay attached for
        // as long as the views live.
        return unbinder;
    }

    /**
     * A protected factory, so a subclass binder can return its own InnerUnbinder subclass that
     * also clears extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and the twelve views that received click listeners, and undoes both when
     * unbind is called.
     */
    protected static class InnerUnbinder<T extends Act_DanDian> implements Unbinder {
        /**
         * Set to null after the first unbind; that null value is how a second call is detected.
         */
        private T target;

        /**
         * Each View field below mirrors one setOnClickListener call in bind and is read only in
         * unbind(T).
         */
        View llGJinGjBackView;

        View ivInfoMoreCheckDateView;

        View ivInfoMoreLocationView;

        View tvGJinGjInfoGJIMoreView;

        View tvGJinGjInfoJCCMoreView;

        View btJiaoZhuDateView;

        View btTestDateView;

        View tvGJinGjTestDataView;

        View tvGjInfoSaveView;

        View tvGJinGjInfodelView;

        View tvGJinGjInfoUpLoadView;

        View tvDelWeiView;

        /**
         * Protected, so only this binder and its subclasses create unbinders, each tied to the one
         * target passed to bind.
         */
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so the once-only guard cannot be bypassed; subclasses override unbind(T) instead.
         */
        @Override
        public final void unbind() {
            // A second call fails fast instead of throwing a NullPointerException inside unbind(T)
            // on the cleared target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The clearing runs before target is nulled, because unbind(T) needs the target to
            // null its fields.
            unbind(target);
            target = null;
        }

        /**
         * Follows the same order as bind. For clickable views, the listener is cleared on the
         * stored view reference before the matching field is nulled.
         */
        protected void unbind(T target) {
            // Clearing the listener drops the anonymous listener's captured reference to target,
            // so the activity is not kept alive through the view.
            llGJinGjBackView.setOnClickListener(null);
            target.ll_GJinGjBack = null;
            target.iv_GJinGjBack = null;
            target.tv_GJinGjBack = null;
            target.nsv_GJinGjInfo = null;
            target.btFunction = null;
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
            tvGJinGjInfoJCCMoreView.setOnClickListener(null);
            target.tv_GJinGjInfoJCCMore = null;
            target.et_gj_number = null;
            target.et_gj_name = null;
            target.et_CeQuNum = null;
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
            target.rc_anaylze_data = null;
            tvGJinGjTestDataView.setOnClickListener(null);
            target.tv_GJinGjTestData = null;
            target.ll_gjingjtestinfo_more = null;
            target.mHTAnalyzeView = null;
            target.tvPhNum = null;
            target.llPhNum = null;
            tvGjInfoSaveView.setOnClickListener(null);
            target.tvGjInfoSave = null;
            // These three views had no field on the target, so only their listeners are cleared
            // here.
            tvGJinGjInfodelView.setOnClickListener(null);
            tvGJinGjInfoUpLoadView.setOnClickListener(null);
            tvDelWeiView.setOnClickListener(null);
        }
    }
}
