/*
 * Keeps one API object whose hub combines OkHttp, a Gson converter, two call wrapper factories and
 * a main-thread callback executor; getInstance rebuilds it whenever the stored base URL changes.
 */
package network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.tornevo.core.R;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;

import java.util.Arrays;
import java.util.Collections;

import app.support.ViewBinderHub;
import http.WebAddress;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import rest.DefaultCallWrapperFactory;
import rest.FutureCallWrapperFactory;
import rest.GsonConverterFactory;

/**
 * The app's server API, built once per base URL (the preference BASE_URL, else R.string.base_url):
 * OkHttp with the signed-in user's token, Gson bodies, answers on the main thread.
 */
public final class ApiClient {
    private static ApiClient instance;
    private final String baseUrl;
    /** The kind-3 service hub the API is created with. */
    public final ViewBinderHub hub;
    private final ApiInterface api;

    private ApiClient(Context context, String baseUrl) {
        if (!baseUrl.endsWith("/")) {
            throw new IllegalArgumentException("The base URL must end with '/': " + baseUrl);
        }
        LoginManager loginManager = new LoginManager(context);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            String token = loginManager.getToken();
            // The token is read per request, so a new login applies without a rebuild; an explicit
            // Authorization header, as getPurchases sends, is left as is, and with no token none
            // is added.
            if (request.header("Authorization") == null && token != null) {
                request = request.newBuilder().header("Authorization", token).build();
            }
            return chain.proceed(request);
        }).build();
        Handler mainThread = new Handler(Looper.getMainLooper());
        this.baseUrl = baseUrl;
        // Callbacks are posted to the main looper's handler, so they run on the UI thread.
        hub = new ViewBinderHub(client::newCall, new WebAddress(HttpUrl.get(baseUrl)),
                Collections.singletonList(new GsonConverterFactory(new Gson())),
                Arrays.asList(new FutureCallWrapperFactory(), new DefaultCallWrapperFactory()), mainThread::post);
        api = (ApiInterface) hub.createService(ApiInterface.class);
    }

    public static synchronized ApiClient getInstance(Context context) {
        String baseUrl = AppUtils.getPreferences(context).getString("BASE_URL", context.getString(R.string.base_url));
        // Any change to the BASE_URL preference swaps the instance; holders of the old ApiClient
        // keep using the old URL.
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new ApiClient(context, baseUrl);
        }
        return instance;
    }

    public ApiInterface getApi() {
        return api;
    }
}
