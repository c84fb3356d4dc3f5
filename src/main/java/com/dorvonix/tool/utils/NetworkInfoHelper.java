package com.dorvonix.tool.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.RouteInfo;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the device's network state: addresses and prefix from its interfaces, gateway and DNS
 * servers from the active network's link properties. A value that can't be had is "".
 */
public class NetworkInfoHelper {
    private static Context context;

    public NetworkInfoHelper(Context context) {
        NetworkInfoHelper.context = context.getApplicationContext();
    }

    public static String getIPv4Address() {
        return text(find(Inet4Address.class));
    }

    public static String getIPv6Address() {
        return text(find(Inet6Address.class));
    }

    public static String getSubnetMask() {
        InterfaceAddress address = find(Inet4Address.class);
        return address == null ? "" : prefixToMask(address.getNetworkPrefixLength());
    }

    /**
     * The gateway of the active network's default route.
     */
    public static String getGateway() {
        LinkProperties properties = linkProperties();
        if (properties != null) {
            for (RouteInfo route : properties.getRoutes()) {
                if (route.isDefaultRoute() && route.hasGateway()) {
                    return route.getGateway().getHostAddress();
                }
            }
        }
        return "";
    }

    /**
     * The active network's DNS servers, separated by ", ".
     */
    public static String getDnsServers() {
        LinkProperties properties = linkProperties();
        List<String> servers = new ArrayList<>();
        if (properties != null) {
            for (InetAddress server : properties.getDnsServers()) {
                servers.add(server.getHostAddress());
            }
        }
        return String.join(", ", servers);
    }

    /**
     * An IPv4 prefix length (0 to 32) as a dotted mask, e.g. 24 as 255.255.255.0.
     */
    public static String prefixToMask(int prefix) {
        long mask = (0xFFFFFFFFL << (32 - prefix)) & 0xFFFFFFFFL;
        return (mask >> 24) + "." + (mask >> 16 & 255) + "." + (mask >> 8 & 255) + "." + (mask & 255);
    }

    private static LinkProperties linkProperties() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getLinkProperties(manager.getActiveNetwork());
    }

    /**
     * The first address of the type on an interface that is up, preferring one that is neither
     * loopback nor link-local.
     */
    private static InterfaceAddress find(Class<? extends InetAddress> type) {
        InterfaceAddress found = null;
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!face.isUp()) {
                    continue;
                }
                for (InterfaceAddress address : face.getInterfaceAddresses()) {
                    InetAddress inet = address.getAddress();
                    if (!type.isInstance(inet)) {
                        continue;
                    }
                    if (!inet.isLoopbackAddress() && !inet.isLinkLocalAddress()) {
                        return address;
                    }
                    if (found == null) {
                        found = address;
                    }
                }
            }
        } catch (SocketException ignored) {
        }
        return found;
    }

    private static String text(InterfaceAddress address) {
        // Interface addresses carry their scope ("%eth0"), which is left out.
        return address == null ? "" : address.getAddress().getHostAddress().split("%")[0];
    }
}
