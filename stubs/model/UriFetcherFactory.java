/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package model;

import com.bumptech.glide.load.data.DataFetcher;

public interface UriFetcherFactory {
    DataFetcher createFetcher(android.net.Uri uri);
}
