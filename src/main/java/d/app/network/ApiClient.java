package d.app.network;

import android.content.Context;
import android.util.Log;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import d.app.session.SessionManager;

import i.a0;
import i.c0;
import i.i0.a_2;
import i.x;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one Retrofit and one client for the whole process. Both are static and built lazily on
 * first use.
 */
public class ApiClient {

    private static Retrofit retrofit;
    private static final String TAG = "b";
    private static Context appContext;

    private static SessionManager sessionManager;
    private static x httpClient;
    private static a0 lastRequest;

    public static Retrofit getRetrofit(Context context) {

        // Every call overwrites appContext, but sessionManager, httpClient and retrofit keep
        // whatever the first call built.
        appContext = context;

        if (sessionManager == null)
            sessionManager = new SessionManager(appContext);

        if (httpClient == null)
            initHttpClient();

        if (retrofit == null) {

            retrofit = new Retrofit.Builder()
                    .baseUrl("https://backend.example/api/")
                    .client(httpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }

    private static void initHttpClient() {

        // Each initialization picks a fresh random directory under java.io.tmpdir, so no earlier
        // directory is reused.
        File httpCacheDirectory = new File(System.getProperty("java.io.tmpdir"), UUID.randomUUID().toString());
        // 10 * 1024 * 1024 evaluates to 10,485,760.
        i.c_2 cache = new i.c_2(httpCacheDirectory, 10 * 1024 * 1024);

        x.b_2 httpClientBuilder = new x().q();
        httpClientBuilder.a(60, TimeUnit.SECONDS);
        httpClientBuilder.b(60, TimeUnit.SECONDS);
        httpClientBuilder.c(60, TimeUnit.SECONDS);

        a_2 logging = new a_2();
        logging.a(a_2.a_3.BODY);
        httpClientBuilder.a(logging);
        httpClientBuilder.b(new StethoInterceptor());

        // Adds the JSON content type and, for a logged-in user, the bearer token
        httpClientBuilder.a(chain -> {
            a0 request = chain.request();

            // Login state is read on every request, so logging in or out takes effect without
            // rebuilding the client.
            final boolean isLogout = sessionManager.isLoggedOut();

            a0.a_2 newRequestBuilder = request.f();
            newRequestBuilder.b("Content-Type", "application/json");

            if (!isLogout) {
                newRequestBuilder.b("Authorization", "Bearer " + sessionManager.getRefreshToken());
                // lastRequest is one static field shared by all calls. It holds whichever request
                // passed through most recently.
                lastRequest = newRequestBuilder.a();
                Log.d(TAG, "intercept: authorization header added");
            } else {
                lastRequest = newRequestBuilder.a();
            }

            c0 response = chain.a(lastRequest);

            response.c();

            return response;
        });

        httpClientBuilder.a(cache);

        httpClient = httpClientBuilder.a();

    }

}
