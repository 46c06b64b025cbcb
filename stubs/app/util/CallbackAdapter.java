/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package app.util;

import fonts.FontFile;

/** Adapts a font file for weight matching, or holds a toolbar's item listener. */
public final class CallbackAdapter implements androidx.appcompat.widget.s_2, typeface.WeightExtractor {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public int getWeight(Object font) {
        return ((FontFile) font).weight;
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontFile) font).italic;
    }
}
