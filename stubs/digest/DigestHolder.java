/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package digest;

public final class DigestHolder {
    public final java.security.MessageDigest digest;

    public DigestHolder(java.security.MessageDigest digest) {
        this.digest = digest;
    }
}
