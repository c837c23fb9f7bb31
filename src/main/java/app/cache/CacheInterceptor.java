/*
 * Rewrites Cache-Control headers so that OkHttp's disk cache answers calls while offline and keeps
 * responses fresh for one minute while online. ServiceFactory registers the same instance as both
 * an application and a network interceptor, so one call can pass through intercept twice: once
 * around the cache and once around the real network exchange. Connectivity is read from
 * ServiceFactory.instance on every pass.
 */
package app.cache;

import android.content.Context;
import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

final class CacheInterceptor implements Interceptor {

    final Context context;
    /**
     * Cache size in bytes, 10 * 1024 * 1024 = 10,485,760, which ServiceFactory passes to the
     * OkHttp Cache.
     */
    final static int MAX_SIZE = 10 * 1024 * 1024;

    CacheInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!ServiceFactory.instance.checkNetwork(context)) {
            // Offline, the request itself asks for a cached copy, stale up to 28 days.
            request = request.newBuilder().header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 28).build();
        }
        // When this runs as the network interceptor, the headers set below decide how the cache
        // stores the response; offline, 60 * 60 * 24 * 28 = 2,419,200 seconds of staleness is
        // allowed.
        final Response originalResponse = chain.proceed(request);
        Log.d(">>>", " url: " + chain.request().url());
        final Response.Builder responseBuilder;
        int maxAge = 0;
        if (ServiceFactory.instance.checkNetwork(context)) {
            Log.d(">>>", " : " + ServiceFactory.instance.checkNetwork(context));
            // read from cache for 1 minute
            maxAge = 60;
            responseBuilder = originalResponse.newBuilder()
                    .header("Cache-Control", "public, max-age=" + maxAge);
        } else {
            // tries the cache
            maxAge = 60 * 60 * 24 * 28; // 4 weeks
            responseBuilder = originalResponse.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxAge);
        }
        return responseBuilder.build();
    }
}
