/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package model;

public final class PassThroughLoader extends Loader {
    public PassThroughLoader(Object factory) {
    }
}
