/*
 * Declares two callbacks, one taking a fullscreen flag and one an orientation int.
 */
package ads.overlay;

public interface OverlayCallbacks {
    void setFullscreen(boolean fullscreen);
    void setOrientation(int orientation);
}
