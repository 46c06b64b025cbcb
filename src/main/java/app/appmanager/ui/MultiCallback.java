/*
 * One object serves three interfaces, and each method casts target or its argument to what that
 * use needs. The FAB menu toggle writes MainActivity.menuExpanded, and onAdReady starts
 * MainActivity from the StartScreen held by a SplashAdTimer target. The font methods read weight
 * and italic from the FontFileEntry passed to them. The no-argument constructor leaves target
 * null, which suits only the font methods, since they never touch target.
 */
package app.appmanager.ui;

import android.content.Intent;

import com.brivifen.appmanager.MainActivity;
import com.brivifen.appmanager.StartScreen;
import com.github.clans.fab.FloatingActionMenu;

import fontres.FontFileEntry;
import typeface.WeightExtractor;

/**
 * Callbacks picked by kind: 24 keeps MainActivity's FAB menu state, 25 opens MainActivity from
 * the splash, 2 reads a font entry's weight and style.
 */
public final class MultiCallback implements FloatingActionMenu.OnMenuToggleListener, AdShowListener, WeightExtractor {

    public final int kind;
    public final Object target;

    public MultiCallback() {
        this(0, null);
    }

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onMenuToggle(boolean opened) {
        ((MainActivity) target).menuExpanded = opened;
    }

    @Override
    public final void onAdReady() {
        StartScreen screen = ((SplashAdTimer) target).screen;
        screen.startActivity(new Intent(screen, MainActivity.class));
    }

    @Override
    public final int getWeight(Object font) {
        return ((FontFileEntry) font).weight;
    }

    @Override
    public final boolean isItalic(Object font) {
        return ((FontFileEntry) font).italic;
    }
}
