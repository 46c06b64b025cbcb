/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package adclient;

import android.content.Context;

public final class AppOpenClientBuilder {
    public AppOpenClientBuilder(ClientFactory factory, Context context, AdSizeSpec size, String adUnitId,
            com.google.android.gms.internal.ads.wk adapters) {
    }

    public Object create(Context context, boolean remote) {
        return new AdLoaderClient();
    }
}
