/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package ads;

import java.util.concurrent.atomic.AtomicReference;

/** Requests banner ads; the response is a blank one. */
public final class BannerLoader {
    public Object adSource;

    public Response requestAd(Object source, Object request, String format, Object size, Object extras) {
        return new Response();
    }

    public static final class Response {
        public final AtomicReference<Object> result =
                new AtomicReference<>(new com.google.android.gms.internal.ads.zz0());
    }
}
