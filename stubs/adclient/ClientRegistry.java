/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package adclient;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();
    public final ClientFactory factory = new ClientFactory();
}
