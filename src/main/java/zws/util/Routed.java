package zws.util;

/**
 * Routed is an interface.
 */
public interface Routed extends Named {


    /**
     * Returns the domain name.
     *
     * @return The domain name.
     */
    String getDomainName();


    /**
     * Returns the server name.
     *
     * @return The server name.
     */
    String getServerName();


    /**
     * Returns the name.
     *
     * @return The name.
     */
    String getName();


    /**
     * Returns the route.
     *
     * @return The route.
     */
    String getRoute();


}
