/*
 * Builds and caches one Retrofit instance for the app's JSON API. getRetrofit stores the latest
 * Context, creates a SessionManager and the OkHttpClient on first use, then builds Retrofit once
 * with an RxJava2 call adapter and a Gson converter; later calls return the same instance. The
 * client has 60-second timeouts, a 10 MB disk cache, logging in debuggable builds only, and an
 * interceptor that asks the SessionManager on every request whether to attach a bearer token.
 * appContext and sessionManager must be set before initHttpClient runs, because both are read
 * while the client is built.
 */
package d.app.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import d.app.session.SessionManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Retrofit retrofit;
    private static final String TAG = "b";
    /**
     * Overwritten on every getRetrofit call, but initHttpClient reads it only once, when the
     * client is first built.
     */
    private static Context appContext;

    private static SessionManager sessionManager;
    private static OkHttpClient httpClient;

    /**
     * Only the first call's Context feeds the SessionManager and the debuggable check. Later
     * contexts are stored, but the cached objects are not rebuilt.
     */
    public static Retrofit getRetrofit(Context context) {

        appContext = context;

        if (sessionManager == null)
            sessionManager = new SessionManager(appContext);

        if (httpClient == null)
            initHttpClient();

        if (retrofit == null) {

            // The base URL comes from the api.base.url system property when it is set, or else
            // from the default. It is fixed once Retrofit has been built.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", "https://backend.example/api/"))
                    .client(httpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }

    private static void initHttpClient() {

        // A new random directory under the temp directory each time the client is built, so the
        // cache starts empty in every process.
        File httpCacheDirectory = new File(System.getProperty("java.io.tmpdir"), UUID.randomUUID().toString());
        // 10 * 1024 * 1024 = 10,485,760 bytes is the cache's size limit.
        okhttp3.Cache cache = new okhttp3.Cache(httpCacheDirectory, 10 * 1024 * 1024);

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient().newBuilder();
        httpClientBuilder.connectTimeout(60, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(60, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(60, TimeUnit.SECONDS);

        // Headers and bodies go to the log, and to the network inspector, in a debuggable build only.
        if ((appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClientBuilder.addInterceptor(logging);
            httpClientBuilder.addNetworkInterceptor(new StethoInterceptor());
        }

        // Adds the JSON content type and, for a logged-in user, the bearer token
        httpClientBuilder.addInterceptor(chain -> {
            Request request = chain.request();

            // Read on every request, so a saveConfig or clearSession takes effect on the next call
            // without rebuilding the client.
            final boolean isLogout = sessionManager.isLoggedOut();

            Request.Builder newRequestBuilder = request.newBuilder();
            // header() replaces any Content-Type the caller set instead of adding a second one.
            newRequestBuilder.header("Content-Type", "application/json");
            // Local to this call, so calls on other dispatcher threads never see it.
            Request lastRequest;

            if (!isLogout) {
                // The token is whatever SessionManager.getRefreshToken returns, which is the
                // firstName field of the stored UserConfig.
                newRequestBuilder.header("Authorization", "Bearer " + sessionManager.getRefreshToken());
                lastRequest = newRequestBuilder.build();
                Log.d(TAG, "intercept: authorization header added");
            } else {
                lastRequest = newRequestBuilder.build();
            }

            Response response = chain.proceed(lastRequest);

            response.cacheResponse();

            return response;
        });

        httpClientBuilder.cache(cache);

        httpClient = httpClientBuilder.build();

    }

}
