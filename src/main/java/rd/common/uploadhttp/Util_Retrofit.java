/*
 * Supplies the Retrofit instances for Util_NetWorks. One OkHttpClient is created lazily and
 * shared, while a new Retrofit with Gson conversion and an RxJava2 call adapter is built on every
 * call for the given base URL.
 */
package rd.common.uploadhttp;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class Util_Retrofit {
  private static OkHttpClient mOkHttpClient;
  private static Retrofit mZBLRetrofit;




  protected static Retrofit getZBLRetrofit(String strURL) {
    if (mOkHttpClient == null) mOkHttpClient = Util_OkHttp3.getOkHttpClient();
    mZBLRetrofit = new Retrofit.Builder().baseUrl(strURL)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(mOkHttpClient)
        .build();
    return mZBLRetrofit;
  }


}
