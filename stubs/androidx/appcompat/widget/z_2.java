/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package androidx.appcompat.widget;

/** A search ad query: d_3 query, b publisher, f app version, c extras. */
public final class z_2 {
    public Object d_3, b, f;
    public java.util.Map c = new java.util.HashMap();
}
