/*
 * Holds its view through a weak reference, set by attachView and cleared by detachView, so a
 * finished screen is not kept alive. The lifecycle hooks are empty and are meant for subclasses to
 * override.
 */
package rd.common.base;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class Base_Presenter<V> {

    protected Reference<V> mViewRef;

    public void attachView(V view){
        mViewRef = new WeakReference<V>(view);
        V v = mViewRef.get();
    }

    public V getView() {
        // Returns null before attach, after detach, or once the view has been collected.
        return mViewRef == null ? null : mViewRef.get();
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }


    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public void onResume(){

    }

    public  void onStop(){}
    public  void onDestory(){}
}
