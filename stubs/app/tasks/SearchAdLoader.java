/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package app.tasks;

import android.content.Context;
import android.webkit.WebView;

import java.util.concurrent.Future;

/** A search ad shown in a WebView. */
public final class SearchAdLoader {
    public Context context;
    public WebView webView;
    public com.google.android.gms.internal.ads.a8 adData;
    public Future adDataFuture;
    public androidx.appcompat.widget.z_2 queryInfo;

    public String getBaseUrl() {
        return "";
    }
}
