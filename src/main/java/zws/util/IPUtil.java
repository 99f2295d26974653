/*
 * Static lookups over InetAddress: host name to address and address to canonical name, plus a
 * domain split that works on the string alone, with no lookup.
 */
package zws.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class IPUtil {


    public static String getIPAddress() throws UnknownHostException {
        // Resolves the local host's name and then looks that name up again.
        String localHostName = InetAddress.getLocalHost().getHostName();
        return getIPAddress(localHostName);
    }


    public static String getIPAddress(String hostName) throws UnknownHostException {
        InetAddress addr = InetAddress.getByName(hostName);
        return addr.getHostAddress();
    }


    public static String getHostName(String ip) throws UnknownHostException {
        InetAddress addr = InetAddress.getByName(ip);
        return addr.getCanonicalHostName();
    }


    public static String getDomain(String hostName) throws UnknownHostException {
        // Returns the text after the first dot: "db.example.org" gives "example.org", "db." gives
        // "", and a name with no dot gives null.
        int idx = hostName.indexOf(".");
        if(idx == -1) { return null; }
        return hostName.substring(idx + 1);
    }





}
