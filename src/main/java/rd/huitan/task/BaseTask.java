/*
 * Base class for background tasks. Each instance owns a HandlerThread and a Handler, and runs
 * posted Runnables in order on that thread. The class also collects RxJava subscriptions in one
 * CompositeDisposable. The constructor starts the worker, and onDestroy quits the thread and
 * disposes the subscriptions.
 */
package rd.huitan.task;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseTask implements Handler.Callback {
    private HandlerThread mWorkerThread;
    private Handler mWorkerHandler;
    //任务容器
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseTask() {
        // getTAG is called here, during superclass construction, before subclass fields are set;
        // so subclasses must return a value that does not depend on their own instance fields.
        startWorker();
    }

    protected abstract String getTAG();

    protected void v(String msg) {
        Log.d(getTAG(), msg);
    }

    protected void i(String msg) {
        Log.i(getTAG(), msg);
    }

    protected void d(String msg) {
        Log.d(getTAG(), msg);
    }

    protected void e(String msg) {
        Log.e(getTAG(), msg);
    }

    /**
     * After this the looper has quit, so messages and Runnables posted later are not run.
     */
    public void onDestroy() {
        Log.d(getTAG(), "onDestroy");
        stopWorker();
        clearDisposable();
    }

    private void startWorker() {
        Log.d(getTAG(), "startWorker");
        mWorkerThread = new HandlerThread(getTAG());
        mWorkerThread.start();
        mWorkerHandler = new Handler(mWorkerThread.getLooper(), this);
    }

    private void stopWorker() {
        Log.d(getTAG(), "stopWorker");
        if (mWorkerHandler != null) {
            mWorkerHandler.removeCallbacks(null);
        }

        if (mWorkerThread != null && mWorkerThread.isAlive()) {
            mWorkerThread.quit();
        }
    }

    /**
     * 添加任务
     */
    public void addDisposable(Disposable disposable) {
        // Subscriptions added here are disposed together by clearDisposable or onDestroy.
        disposables.add(disposable);
    }


    /**
     * 清空任务
     */
    protected void clearDisposable() {
        // CompositeDisposable.clear disposes every held subscription but leaves the container
        // usable for later additions.
        disposables.clear();
    }

    /**
     * 移除任务
     */
    protected void removeDisposable(Disposable disposable) {
        unDisposable(disposable);
        if (disposable != null) {
            disposables.remove(disposable);
        }
    }

    /**
     * 取消任务
     */
    protected void unDisposable(Disposable disposable) {
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    public void disposable(){

    }

    /**
     * 执行消息中携带的Runnable
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Only messages built by the id-taking post and postDelay carry a Runnable in obj;
        // Runnables given to the plain post go through the Handler's callback path and never reach
        // this method.
        if (msg.obj instanceof Runnable) {
            ((Runnable) msg.obj).run();
            return true;
        }
        return false;
    }

    protected void post(Runnable runnable) {
        mWorkerHandler.post(runnable);
    }

    protected void postDelay(Runnable runnable, long delayMillis) {
        mWorkerHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Tagging the Runnable with an id lets removeRunnableFromId cancel it; for example, post(r, 5)
     * followed by removeRunnableFromId(5) drops r if it has not yet run.
     */
    protected void post(Runnable runnable, int runnableId) {
        Message msg = Message.obtain();
        msg.what = runnableId;
        msg.obj = runnable;
        mWorkerHandler.sendMessage(msg);
    }

    protected void postDelay(Runnable runnable, long delayMillis, int runnableId) {
        Message msg = Message.obtain();
        msg.what = runnableId;
        msg.obj = runnable;
        mWorkerHandler.sendMessageDelayed(msg, delayMillis);
    }

    protected void removeRunnableFromId(int runnableId) {
        Message msg = mWorkerHandler.obtainMessage(runnableId);
        if (msg != null) {
            // Removes every pending message whose what equals the id, not just one.
            mWorkerHandler.removeMessages(runnableId);
        }
    }

    protected void removeCallbacksAndMessages() {
        mWorkerHandler.removeCallbacksAndMessages(null);
    }

    protected void sendMessage(Message msg) {
        mWorkerHandler.sendMessage(msg);
    }

    protected void sendMessageDelay(Message msg, long delayMillis) {
        mWorkerHandler.sendMessageDelayed(msg, delayMillis);
    }
}
