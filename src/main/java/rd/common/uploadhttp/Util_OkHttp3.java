/*
 * Builds a new OkHttp client on each call, with connect, read and write timeouts of 20 seconds
 * each. A request that stalls longer than that in any phase fails with a timeout.
 */
package rd.common.uploadhttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class Util_OkHttp3 {
    private static final long TIMEOUT_SECONDS = 20;

    public static OkHttpClient getOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }
}
