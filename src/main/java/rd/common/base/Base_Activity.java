/*
 * Base activity that runs fullscreen with the screen kept on, shows the subclass's layout, binds
 * its views with ButterKnife and connects a presenter to itself. Subclasses supply the layout id
 * and the presenter. onCreate sets up the window, then content, then bindings, then the presenter.
 * onDestroy undoes this: presenter hooks, detach, then unbind. The fragment helpers commit with
 * state loss allowed, and they log and swallow failures instead of throwing.
 */
package rd.common.base;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The activity passes itself to the presenter as V through an unchecked cast, so a subclass is
 * expected to implement V.
 */
public abstract class Base_Activity<V, T extends Base_Presenter<V>> extends FragmentActivity {
	/**
	 * Null until onCreate has run createPresenter.
	 */
	public T mPresenter;
	private Unbinder mBind;
	/**
	 * Filled in onCreate from the static instance kept by Base_Application.
	 */
	public Base_Application AppDatPara;
	private static final String TAG = "Base_Activity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Stays in effect while this window is visible, and the soft keyboard starts hidden.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		//全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//去除标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The no-title feature must be requested before content is set, or Android throws, so all
		// window setup comes before this line.
		setContentView(getLayoutId());
		// Must follow setContentView so that the annotated views exist when ButterKnife binds
		// them.
		mBind = ButterKnife.bind(this);

		AppDatPara = Base_Application.getInstance();
		// Presenter
		mPresenter = createPresenter();
		// createPresenter must not return null, or this call throws.
		mPresenter.attachView((V) this);
		super.onCreate(savedInstanceState);

	}

	protected abstract T createPresenter();

	protected abstract int getLayoutId();

	@Override
	protected void onDestroy() {
		// The hook runs before detachView, so the presenter can still reach the view through
		// getView.
		mPresenter.onDestory();
		mPresenter.detachView();
		mBind.unbind();
		super.onDestroy();
	}

	protected String getStr(int id) {
		return getResources().getString(id);
	}

	/**
	 * getDimension returns the value already converted to pixels, as a float.
	 */
	protected float getDimens(int id) {
		return getResources().getDimension(id);
	}

	/**
	 * ContextCompat resolves the colour the same way on older API levels.
	 */
	protected int getRColor(int res) {
		return ContextCompat.getColor(this, res);
	}

	public void showToast(String str) {
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	protected void addFragment(@IdRes int containerViewId, Fragment fragment) {
		addFragment(containerViewId, fragment, null);
	}

	/**
	 * A null fragment is logged and ignored. commitAllowingStateLoss lets the add go through even
	 * after state was saved, but the change can be lost if the activity is later restored.
	 */
	protected void addFragment(@IdRes int containerViewId, Fragment fragment, String tag) {
		if (fragment == null) {
			Log.e(TAG, "addFragment error fragment null !");
			return;
		}
		try {
			getSupportFragmentManager()
					.beginTransaction()
					.add(containerViewId, fragment, tag)
					.commitAllowingStateLoss();
		} catch (Exception e) {
			Log.e(TAG, "addFragment error " + e);
		}
	}

	protected void showFragment(Fragment fragment) {
		showFragment(fragment, 0);
	}

	protected void showFragment(Fragment fragment, int animIn) {
		if (fragment == null) {
			Log.e(TAG, "showFragment error fragment null !");
			return;
		}
		// The fragment is shown if it is hidden or its user-visible hint is false. For example, a
		// fragment that is not hidden but has the hint false still gets a show transaction. An
		// animIn of 0 means no enter animation.
		if (fragment.isHidden() || !fragment.getUserVisibleHint()) {
			try {
				getSupportFragmentManager()
						.beginTransaction()
						.setCustomAnimations(animIn, 0)
						.show(fragment)
						.commitAllowingStateLoss();
			} catch (Exception e) {
				Log.e(TAG, "showFragment error " + e);
				e.printStackTrace();
			}
		} else {
			Log.e(TAG, "showFragment " + fragment.getTag() + " is already show !");
		}
	}

	protected void hideFragment(Fragment fragment) {
		hideFragment(fragment, 0);
	}
	protected void hideFragment(Fragment fragment, int animOut) {
		if (fragment == null) {
			Log.e(TAG, "hideFragment:  error fragment null !");
			return;
		}
		// The fragment is only hidden when it is not already hidden. animOut is the exit
		// animation, and 0 means none.
		if (!fragment.isHidden()) {
			try {
				getSupportFragmentManager()
						.beginTransaction()
						.setCustomAnimations(0, animOut)
						.hide(fragment)
						.commitAllowingStateLoss();
			} catch (Exception e) {
				Log.e(TAG, "hideFragment error " + e);
				e.printStackTrace();
			}
		} else {
			Log.e(TAG, "hideFragment: " + fragment.getTag() + " is already hide !");
		}
	}
}
