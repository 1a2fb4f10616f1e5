/*
 * Rewrites OkHttp responses according to a cache-type header on the request: the call proceeds
 * down the chain, then the response is returned untouched, rebuilt with two headers removed and
 * one set, or rebuilt unchanged.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.web.webviewcache.GZCacheType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheTypeInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A missing header yields null, which matches neither branch below, so the response ends
        // up as the plain copy at the end.
        String cacheType = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Response originalResponse = chain.proceed(request);
        // Matching uses the enum ordinal as text, so reordering the GZCacheType constants changes
        // which header value picks each branch.
        if (!TextUtils.isEmpty(cacheType)
                && String.valueOf(GZCacheType.NORMAL.ordinal()).equals(cacheType)) {
            //do nothing
            return originalResponse;
        }

        if (!TextUtils.isEmpty(cacheType)
                && String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal()).equals(cacheType)) {
            return originalResponse.newBuilder()
                    .removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .header(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).
                            build();
        }

        return originalResponse.newBuilder().build();

    }
}
