/*
 * Builds the Retrofit PostsService and answers connectivity checks. CacheInterceptor uses those
 * checks to choose its cache headers. The single static instance is the only way in, because the
 * constructor is private. createService wires a disk cache, the interceptor and a Gson converter
 * into one OkHttp client for each service it creates.
 */
package app.cache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.nornerio.marathizataka.PostsService;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.File;

public final class ServiceFactory {

    /**
     * Eager singleton that CacheInterceptor and PostsServiceProvider both reach directly.
     */
    public static final ServiceFactory instance = new ServiceFactory();

    private ServiceFactory() {
    }

    /**
     * Returns false when the connectivity service is missing or is not a ConnectivityManager.
     */
    private boolean isNetworkAvailable(Context context) {
        Object object = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager connectivityManager = object instanceof ConnectivityManager ? (ConnectivityManager) object : null;
        boolean connected = false;
        // On API 23 and above, any active network counts as connected. Older versions also count a
        // network that is still connecting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = (connectivityManager != null ? connectivityManager.getActiveNetwork() : null);
            connected = network != null;
        } else {
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) connected = networkInfo.isConnectedOrConnecting();
            }
        }
        return connected;
    }

    /**
     * Public wrapper over the private check, called by CacheInterceptor on every intercepted
     * request.
     */
    public final boolean checkNetwork(Context context) {
        return isNetworkAvailable(context);
    }

    public final PostsService createService(Context app) {
        final CacheInterceptor networkInterceptor = new CacheInterceptor(app);
        // Responses are cached under "responses" in the app cache directory, capped at
        // CacheInterceptor.MAX_SIZE.
        final File httpCacheDirectory = new File(app.getCacheDir(), "responses");
        final Cache cache = new Cache(httpCacheDirectory, CacheInterceptor.MAX_SIZE);
        // Adding the interceptor at both levels is what lets it rewrite the offline request before
        // the cache and the response headers after the network.
        final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(networkInterceptor)
                .addNetworkInterceptor(networkInterceptor);
        final OkHttpClient client = okHttpClientBuilder.build();
        // The feed base URL can be overridden with the "mz.feed.url" system property. Otherwise
        // the built-in default is used.
        final Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(System.getProperty("mz.feed.url", "https://www.blogger.com/feeds/5554576137820948987/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create());
        final Retrofit retrofit = retrofitBuilder.build();
        final PostsService postsService = retrofit.create(PostsService.class);
        return postsService;
    }
}
