/*
 * Shows a grid of app tiles from AppInfoAdapter and starts Act_Main when the first tile is tapped.
 */
package rd.huitan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import rd.common.base.Base_Fragment;
import rd.common.base.Base_Presenter;
import rd.huitan.R;
import rd.huitan.activity.Act_Main;
import rd.huitan.adapter.AppInfoAdapter;

/**
 * Home tab: the instrument tiles. The rebound-hammer tile (position 0) opens the record list; the
 * other tiles have no screen in this app.
 */
public class Frag_Home extends Base_Fragment<Frag_Home, Base_Presenter<Frag_Home>> implements AdapterView.OnItemClickListener {

    /**
     * Returns the generic Base_Presenter; this fragment adds no presenter of its own.
     */
    @Override
    protected Base_Presenter<Frag_Home> createPresenter() {
        return new Base_Presenter<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.frag_home, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The grid is looked up here rather than in onCreateView, after the fragment's view has
        // been created and returned.
        GridView gv_apps = (GridView) findViewById(R.id.gv_apps);
        gv_apps.setAdapter(new AppInfoAdapter(getActivity()));
        gv_apps.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position counts from 0 in AppInfoAdapter's item order; taps on any other position do
        // nothing.
        if (position == 0) {
            startActivity(new Intent(getActivity(), Act_Main.class));
        }
    }
}
