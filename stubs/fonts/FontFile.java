/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package fonts;

public final class FontFile {
    public android.net.Uri uri;
    public int weight;
    public boolean italic;
}
