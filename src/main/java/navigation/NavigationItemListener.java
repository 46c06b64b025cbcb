/*
 * Gives implementers a ready drawer handler. Each selected item goes to a new CompatHelper built
 * with kind 0 and this listener as its target, and that helper's boolean result is returned as the
 * answer.
 */
package navigation;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationView;

import app.util.CompatHelper;

/**
 * Hands each drawer item to CompatHelper's menu handling, with this listener as its target.
 */
public interface NavigationItemListener extends NavigationView.OnNavigationItemSelectedListener {

    @Override
    default boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return new CompatHelper(0, this).handleMenuItem(null, item);
    }
}
