/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package model;

public final class ResourceUriLoader extends Loader {
    public ResourceUriLoader(android.content.res.Resources resources, Loader uriLoader) {
    }
}
