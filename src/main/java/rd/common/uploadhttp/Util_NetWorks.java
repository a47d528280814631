/*
 * Sends the app's HTTP requests through Retrofit and RxJava. Each public static method builds a
 * fresh Retrofit client for its base address and creates the NetService proxy. It then wraps its
 * payload as form fields or a JSON body and hands the Observable to setSubscribe, which subscribes
 * the caller's Observer. Base addresses come from url(): when a server is selected in the
 * database, its IP and port replace the built-in host for every endpoint, and each endpoint keeps
 * its own path. The static service fields hold only the most recently built proxy.
 */
package rd.common.uploadhttp;

import android.text.TextUtils;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rd.common.bean.ServerInfo;
import rd.common.db.DaoUtils;

import rd.huitan.bean.Bean_GJYunRenWu;
import rd.huitan.bean.Bean_GJYunUser;
import rd.huitan.bean.Bean_UpLoad_NBGJResult;
import rd.huitan.bean.Bean_ZJJGGJ_UploadResult;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class Util_NetWorks extends Util_Retrofit {

  /**
   * Retrofit turns each method into a POST to a path relative to the base URL. Login sends form
   * fields, the others send a prebuilt RequestBody, and Gson parses each reply into the declared
   * bean.
   */
  private interface NetService {
    // 获取登陆用户信息
    @FormUrlEncoded
    @POST("sunlandapi/admin/yh/login")
    Observable<Bean_GJYunUser> getUserLoginPost(@Field("loginname") String username,
        @Field("password") String password);
    @POST("nbjtzj/api/testtask/getTaskList")
    Observable<Bean_GJYunRenWu> downloadRenWu(@Header("x-authorization")String token,@Body RequestBody body);

    @POST("postRebarTestStart.action")
    Observable<Bean_UpLoad_NBGJResult> uploadYunGJStart(@Body RequestBody body);
    @POST("postRebarData.action")
    Observable<Bean_UpLoad_NBGJResult> uploadYunGJData(@Body RequestBody body);
    @POST("postRebarFinish.action")
    Observable<Bean_UpLoad_NBGJResult> uploadYunGJEnd(@Body RequestBody body);
    //上传钢筋点
    @POST("TestOfReinforcementCover")
    Observable<Bean_ZJJGGJ_UploadResult> ZJJGUploadGangJin(@Body RequestBody body);
  }

  /**
   * Cache-Control header values: the first serves only from cache and accepts entries up to 86400
   * seconds (one day) stale, the second forces the response to be revalidated.
   */
  protected static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=86400";
  protected static final String CACHE_CONTROL_NETWORK = "max-age=0";
  protected static final long CACHE_STALE_SEC = 86400L;
  private static final String ZBL_SERVER = "http://203.0.113.1/";
  private static final String ZBL_SERVER_UPLOAD = "http://203.0.113.2:8082/api/test/";
  private static final String ZJJG_IP ="http://203.0.113.3:701/api/JDCJ/";
  /**
   * Each proxy is rebuilt on every call that uses it, so it reflects the server selection current
   * at that call.
   */
  private static NetService mZBLLoginService;
  private static NetService mZBLUploadService;
  private static NetService mZJJGService;
  /**
   * The address, on the IP and port of the server selected in the Server table where it holds them.
   */
  private static String url(String strDefault) {
    // The lookup runs on every request, so changing the selected server affects the next call
    // without rebuilding anything else.
    ServerInfo server = DaoUtils.getSingleTon().querySelServerInfo();
    if (server == null || TextUtils.isEmpty(server.getStrIp())) {
      return strDefault;
    }
    return onHost(strDefault, server.getStrIp(), server.getNPort());
  }

  /**
   * The address with its host and port replaced by the given ones; path and query stay.
   */
  public static String onHost(String strUrl, String strIp, Object port) {
    return strUrl.replaceFirst("//[^/]+/", "//" + strIp + ":" + port + "/");
  }

  /**
   * The subscription, and so the network call, starts on Schedulers.io(), while results and errors
   * reach the observer on the Android main thread, where it can update views directly.
   */
  public static <T> void setSubscribe(Observable<T> ob, Observer<T> subscriber, Scheduler scheduler) {
    ob.subscribeOn(Schedulers.io()).subscribeOn(scheduler)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(subscriber);
  }
  /**
   * Posts the name and password as form fields to the address derived from ZBL_SERVER.
   */
  public static void LoginNBZBL(String strName,String strPwd,Observer<Bean_GJYunUser> observer){
    mZBLLoginService = Util_Retrofit.getZBLRetrofit(url(ZBL_SERVER)).create(NetService.class);
    setSubscribe(mZBLLoginService.getUserLoginPost(strName,strPwd),
        observer,AndroidSchedulers.mainThread());
  }
  public static void downLoadRenWu(String strToken,Observer<Bean_GJYunRenWu> observer){
    mZBLLoginService = Util_Retrofit.getZBLRetrofit(url(ZBL_SERVER)).create(NetService.class);
    // The task query is fixed: a JSON object with the two keys below, while the caller's token
    // goes in the x-authorization header.
    Gson gson = new Gson();
    HashMap<String, String> paramsMap= new HashMap<>();
    paramsMap.put("jy_jcxmmc","保护层厚度");
    paramsMap.put("jy_jcxmdm","301");
    String strEntity = gson.toJson(paramsMap);
    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
        strEntity);
    setSubscribe(mZBLLoginService.downloadRenWu(strToken,body),
        observer,AndroidSchedulers.mainThread());
  }
  /**
   * Nothing here orders the start, data and end uploads; each one posts the caller's JSON string
   * as is to the address derived from ZBL_SERVER_UPLOAD.
   */
  public static void uploadYunGJStart(String strEntity,Observer<Bean_UpLoad_NBGJResult> observer){
    mZBLUploadService = Util_Retrofit.getZBLRetrofit(url(ZBL_SERVER_UPLOAD)).create(NetService.class);
    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
        strEntity);
    setSubscribe(mZBLUploadService.uploadYunGJStart(body),
        observer,AndroidSchedulers.mainThread());
  }
  public static void uploadYunGJData(String strEntity,Observer<Bean_UpLoad_NBGJResult> observer){
    mZBLUploadService = Util_Retrofit.getZBLRetrofit(url(ZBL_SERVER_UPLOAD)).create(NetService.class);
    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
        strEntity);
    setSubscribe(mZBLUploadService.uploadYunGJData(body),
        observer,AndroidSchedulers.mainThread());
  }
  public static void uploadYunGJEnd(String strEntity,Observer<Bean_UpLoad_NBGJResult> observer){
    mZBLUploadService = Util_Retrofit.getZBLRetrofit(url(ZBL_SERVER_UPLOAD)).create(NetService.class);
    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
        strEntity);
    setSubscribe(mZBLUploadService.uploadYunGJEnd(body),
        observer,AndroidSchedulers.mainThread());
  }
  /**
   * Uses the same Retrofit builder as the other endpoints, only with its own default base address.
   */
  public static void uploadZJJGHTAndGJ(String strEntity,Observer<Bean_ZJJGGJ_UploadResult> observer){
    mZJJGService = Util_Retrofit.getZBLRetrofit(url(ZJJG_IP)).create(NetService.class);
    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
        strEntity);
    setSubscribe(mZJJGService.ZJJGUploadGangJin(body),
        observer,AndroidSchedulers.mainThread());
  }
  //---------------------------------------------------------------------------------------兰渝线
  private static NetService mLanYuService;
  static String m_strLanYuIp = "http://203.0.113.4:808/";
}
