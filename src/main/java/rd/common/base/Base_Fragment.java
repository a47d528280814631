/*
 * Subclasses supply the presenter. Views are bound against getView once the activity exists, so
 * onCreateView must return a non-null view. Teardown is split: onDestroy drops the registry entry,
 * and onDetach runs the presenter hooks and unbinds.
 */
package rd.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base that registers itself in Base_FragManager until it is destroyed and creates its
 * presenter once the activity exists.
 */
public abstract class Base_Fragment<V, T extends Base_Presenter<V>> extends Fragment {

    public T mPresenter;
    private Unbinder mBind;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Base_FragManager compares entries by identity, so a second registration of the same
        // instance is ignored.
        Base_FragManager.getInstance().addFragment(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter = createPresenter();
        mPresenter.attachView((V) this);
        // Throws if getView is null, that is, if no view was created.
        mBind = ButterKnife.bind(this, getView());
    }

    protected abstract T createPresenter();

    protected View findViewById(int resID) {
        // Only works between view creation and view destruction; otherwise getView is null and
        // this throws.
        return getView().findViewById(resID);
    }

    protected String getStr(int id) {
        return getResources().getString(id);
    }

    public void showToast(String str) {
        // getActivity is null once the fragment is detached, so call this only while it is
        // attached.
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Base_FragManager.getInstance().removeFragment(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // These are set in onActivityCreated. Before that, mPresenter and mBind are still
        // null.
        if (mPresenter != null) {
            // The hook runs before detachView, so the presenter can still see the view.
            mPresenter.onDestory();
            mPresenter.detachView();
        }
        if (mBind != null) {
            mBind.unbind();
        }
    }

}
