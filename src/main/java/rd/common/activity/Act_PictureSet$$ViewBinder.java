/*
 * Looks up seven required views in the source by resource id, casts each one to the type of its
 * matching field on the target activity, and stores it there. It then returns an unbinder that
 * later nulls those same fields. bind and the inner unbind must list the same fields, so a field
 * added to one has to be added to the other.
 */
package rd.common.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.R;
import rd.common.ZView.ZView_Act_Title1;

public class Act_PictureSet$$ViewBinder<T extends Act_PictureSet> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the source, and the quoted text names
        // the field in that error. castView does the same when the view has a different type.
        view = finder.findRequiredView(source, R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
        target.m_zview_Act_Title = finder.castView(view, R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
        view = finder.findRequiredView(source, R.id.ll_ShuiYin, "field 'll_ShuiYin'");
        target.ll_ShuiYin = finder.castView(view, R.id.ll_ShuiYin, "field 'll_ShuiYin'");
        view = finder.findRequiredView(source, R.id.tv_ShuiYin, "field 'tv_ShuiYin'");
        target.tv_ShuiYin = finder.castView(view, R.id.tv_ShuiYin, "field 'tv_ShuiYin'");
        view = finder.findRequiredView(source, R.id.sw_ShuiYin, "field 'm_sw_ShuiYin'");
        target.m_sw_ShuiYin = finder.castView(view, R.id.sw_ShuiYin, "field 'm_sw_ShuiYin'");
        view = finder.findRequiredView(source, R.id.ll_ShuiYin_Set_HT, "field 'm_ll_ShuiYin_Set_HT'");
        target.m_ll_ShuiYin_Set_HT = finder.castView(view, R.id.ll_ShuiYin_Set_HT, "field 'm_ll_ShuiYin_Set_HT'");
        view = finder.findRequiredView(source, R.id.ll_ShuiYin_Set_GJ, "field 'm_ll_ShuiYin_Set_GJ'");
        target.m_ll_ShuiYin_Set_GJ = finder.castView(view, R.id.ll_ShuiYin_Set_GJ, "field 'm_ll_ShuiYin_Set_GJ'");
        view = finder.findRequiredView(source, R.id.ll_ShuiYin_Set_LB, "field 'm_ll_ShuiYin_Set_LB'");
        target.m_ll_ShuiYin_Set_LB = finder.castView(view, R.id.ll_ShuiYin_Set_LB, "field 'm_ll_ShuiYin_Set_LB'");
        return unbinder;
    }

    /**
     * Kept as a protected hook so a subclass binder can return an unbinder that also clears its
     * own extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

     protected static class InnerUnbinder<T extends Act_PictureSet> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second unbind call throws, because the first call cleared target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the seven fields that bind set, so the activity holds no view references
         * after unbinding.
         */
        protected void unbind(T target) {
            target.m_zview_Act_Title = null;
            target.ll_ShuiYin = null;
            target.tv_ShuiYin = null;
            target.m_sw_ShuiYin = null;
            target.m_ll_ShuiYin_Set_HT = null;
            target.m_ll_ShuiYin_Set_GJ = null;
            target.m_ll_ShuiYin_Set_LB = null;
        }
    }
}
