/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package app.util;

public class MenuModel {
}
