/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package fontres;

public final class FontFileEntry {
    public int resourceId, weight;
    public String fileName;
    public boolean italic;
}
