/*
 * Resolves a host name to every address it has, each as text.
 */
package com.dorvonix.tool.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Host name lookups.
 */
public class NetWorkUtils {
    /**
     * All addresses of the host, as text.
     */
    public static String[] parseHostGetIPAddress(String host) throws UnknownHostException {
        // An unknown host throws UnknownHostException rather than returning an empty array.
        InetAddress[] addresses = InetAddress.getAllByName(host);
        String[] ips = new String[addresses.length];
        for (int i = 0; i < addresses.length; i++) {
            ips[i] = addresses[i].getHostAddress();
        }
        return ips;
    }
}
