/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package app.util;

/** The app open ad request's builder. */
public final class RequestBuilder {
    public RequestBuilder(Object extras) {
    }
}
