/*
 * Static helpers for the Robolectric tests. waitFor polls a condition while draining the main
 * looper, so work handed back from other threads can finish. chooseMenu fires the click listener
 * of the last shown PopupMenu directly. joinReceiverNetwork hands a loopback DNS server to every
 * network callback registered at that moment.
 */
package com.dorvonix.tool;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.PopupMenu;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowPopupMenu;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.function.BooleanSupplier;

/**
 * Waits for work on other threads, running the main looper meanwhile; picks from the open menu;
 * brings up the requested Wi-Fi.
 */
public class TestUtil {
    /**
     * Checks every 20 ms for up to 10 seconds; each round idles the main looper, so callbacks
     * posted from other threads run.
     */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            // Fails the test once the 10 seconds have passed without the condition becoming true.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Every item whose title equals the given one is clicked; if no title matches, nothing
     * happens.
     */
    public static void chooseMenu(String title) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            MenuItem item = menu.getMenu().getItem(i);
            if (item.getTitle().equals(title)) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
            }
        }
        // Runs the work the click posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The requested Wi-Fi comes up, with the receiver on this machine as its DNS server. */
    public static void joinReceiverNetwork() throws UnknownHostException {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network network = ShadowNetwork.newInstance(7);
        LinkProperties properties = new LinkProperties();
        // The loopback address means that the DNS server is this machine.
        properties.addDnsServer(InetAddress.getByName("127.0.0.1"));
        shadowOf(cm).setLinkProperties(network, properties);
        // Only callbacks registered before this call are told; they are called directly instead of
        // through the looper.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
    }
}
