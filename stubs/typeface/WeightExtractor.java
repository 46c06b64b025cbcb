/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package typeface;

public interface WeightExtractor {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
