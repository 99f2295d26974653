package zws.util;

/**
 * Redeclares the domain and server names from Routed and adds names and routes for the service and
 * the method.
 */
public interface RoutedService extends Routed {

    /**
     * Returns domain name.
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
     * Returns the service name.
     *
     * @return The service name.
     */
    String getServiceName();


    /**
     * Returns the method name.
     *
     * @return The method name.
     */
    String getMethodName();


    /**
     * Returns the method route.
     *
     * @return The method route.
     */
    String getMethodRoute();


    /**
     * Returns the service route.
     *
     * @return The service route.
     */
    String getServiceRoute();


}
