/*
 * Supplies ViewPager pages straight from a list of prebuilt views, adding a view to the container
 * when its page is shown and removing it when the page is dropped.
 */
package rd.common.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages over the caller's list of views. The caller refills that same list, and POSITION_NONE
 * makes notifyDataSetChanged rebuild every page.
 */
public class Adt_Act_GJ_PicturePager extends PagerAdapter {
    private ArrayList<View> mViews;

    public Adt_Act_GJ_PicturePager(Context context, ArrayList<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // Android refuses to add a view that still has a parent, so the view is detached first;
        // otherwise a rebuilt page would throw.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only removes the view from the container; it stays in the list for reuse when the page
        // comes back.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
