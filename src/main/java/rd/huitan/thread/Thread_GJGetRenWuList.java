/*
 * Logs in with a name and password, stores the returned token, then downloads a task list with
 * that token and passes it to a registered listener, all on this background thread. Each network
 * call reports back through Observer callbacks, and the thread blocks on its own monitor for up to
 * 20 seconds until a callback signals it. m_bUploadResult is shared between the callbacks and the
 * thread, and a false value is sent to the UploadCallBack. The static stop flag set by
 * closeUploadThread is read by every instance.
 */
package rd.huitan.thread;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import rd.common.bean.ServerInfo;
import rd.common.db.DaoUtils;
import rd.common.uploadhttp.Util_NetWorks;
import rd.common.uploadsocket.ClasNetConfig;
import rd.common.uploadsocket.ClasNetOp;
import rd.huitan.bean.Bean_GJYunRenWu;
import rd.huitan.bean.Bean_GJYunUser;

public class Thread_GJGetRenWuList extends Thread {
    private boolean m_bUploadResult = true;
    private Gson mGson = new Gson();
    private DaoUtils m_DaoUtils;
    private ClasNetConfig mNetcfg;
    private UploadCallBack mUploadCallBackListener;
    /**
     * Static, so closing one instance also stops the waits and failure reports of any other
     * running instance until run resets it.
     */
    private static boolean bUploadThreadFinish = false;
    /**
     * Lets a callback that fires before setWait reaches wait still release it; cleared after each
     * wait so the next call starts fresh.
     */
    private boolean m_bNotified = false;
    private Context m_Context;
    private ServerInfo m_ServerInfo;
    private String name;
    private String passWord;

    public Thread_GJGetRenWuList(Context pcontext,String name,String passWord, ServerInfo pServerInfo) {
        super();
        this.m_Context = pcontext;
        this.m_ServerInfo = pServerInfo;
        this.m_DaoUtils = DaoUtils.getSingleTon();
        this.name = name;
        this.passWord = passWord;
    }

    //回调函数实现接口
    public void setUploadCallBack(UploadCallBack uploadCallBackListener) {
        this.mUploadCallBackListener = uploadCallBackListener;
    }

    //// 关闭上传数据线程.
    public void closeUploadThread() {
        bUploadThreadFinish = true;
        //停止网络
        ClasNetOp.m_bRun = false;
    }


    @Override
    public void run() {
        super.run();

        try {
            // Reset at start so a thread started after an earlier close can run and wait normally.
            bUploadThreadFinish = false;
            mNetcfg = new ClasNetConfig();
            mNetcfg.IP = "203.0.113.10";
            mNetcfg.Port = 2234;
            mNetcfg.nServerType = 0;
            mNetcfg.strDbName = m_ServerInfo.getStrDbName().trim();
            mNetcfg.strUserName = m_ServerInfo.getStrUserName().trim();
            mNetcfg.strPwd = m_ServerInfo.getStrPwd();

            //上传数据
            UpLoadGJ();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void UpLoadGJ() {
        m_bUploadResult = true;
        if (!bUploadThreadFinish) {
            //钢结构新增接口流程

            Login();
            // Failure is reported only while not closed; once closed, no result is sent and the
            // flow falls through without waiting.
            if (!bUploadThreadFinish && false == m_bUploadResult) {
                if (null != mUploadCallBackListener)
                    mUploadCallBackListener.uploadResult(m_bUploadResult);
                return;
            }

            // Runs after Login has stored the token in the ServerInfo singleton, which this call
            // reads.
            getRenWList();

            if (!bUploadThreadFinish && false == m_bUploadResult) {
                if (null != mUploadCallBackListener)
                    mUploadCallBackListener.uploadResult(m_bUploadResult);
            }
        }
    }

    public void Login() {
        // Stays false when no reply comes within the wait.
        m_bUploadResult = false;
        // Each terminal callback ends with notifyWait, so setWait below returns as soon as a reply
        // or error arrives.
        Util_NetWorks.LoginNBZBL(name, passWord, new Observer<Bean_GJYunUser>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_GJYunUser bean_gangJinYunUser) {
                if (bean_gangJinYunUser.success) {
                    m_bUploadResult = true;
                    // Saved globally for getRenWList and any later request.
                    ServerInfo.getInstance().setStrToken(bean_gangJinYunUser.token);
                } else {
                    m_bUploadResult = false;
                    Toast.makeText(m_Context, bean_gangJinYunUser.msg, Toast.LENGTH_SHORT).show();
                }
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                m_bUploadResult = false;
                notifyWait();
            }

            @Override
            public void onComplete() {

            }
        });
        // Blocks this thread until onNext or onError notifies, or 20 seconds pass with the result
        // left false.
        setWait();
    }

    //获取任务列表
    public void getRenWList() {
        m_bUploadResult = false;
        Util_NetWorks.downLoadRenWu(ServerInfo.getInstance().getStrToken(),new Observer<Bean_GJYunRenWu>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_GJYunRenWu value) {
                if (value.success){
                    m_bUploadResult = true;
                    // Receives the bean on the thread that runs onNext; with no listener set, the
                    // list is dropped though the result is true.
                    if (mOnRenWuListData!=null){
                        mOnRenWuListData.getList(value);
                    }
                }else {
                    m_bUploadResult = false;
                    Toast.makeText(m_Context,"获取任务失败",Toast.LENGTH_SHORT).show();
                }
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                m_bUploadResult = false;
                notifyWait();
            }

            @Override
            public void onComplete() {

            }
        });
        setWait();
    }

    private void notifyWait() {
        synchronized (this) {
            m_bNotified = true;
            notify();
        }
    }

    /**
     * Example: if onNext runs first, m_bNotified is already true, so no wait happens and the flag
     * is cleared; with no reply, wait(20000) times out and the caller sees false.
     */
    private void setWait() {

        if (!bUploadThreadFinish) {
            synchronized (this) {
                try {
                    if (!m_bNotified)
                        wait(20000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                m_bNotified = false;
            }
        }
    }

    /**
     * Registered through getRenWuListData, which should be called before start so the success
     * callback can see it.
     */
    private OnRenWuListData mOnRenWuListData;
    public void getRenWuListData(OnRenWuListData onRenWuListData){
        mOnRenWuListData = onRenWuListData;
    }
    public interface OnRenWuListData{
        void getList(Bean_GJYunRenWu bean);
    }
}
