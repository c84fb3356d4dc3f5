/*
 * Robolectric tests of the IP-info, national-DNS and whois screens, each reached by clicking its
 * entry on a new MainActivity and then built from the intent that the click started. submit types
 * into the shared et_url field, taps a button and drains the main looper; for queries, it also
 * waits until the loading dialog shown by the tap has closed. The DNS test sends the screen's HTTP
 * requests through proxy system properties to a local resolver server, and in finally it stops
 * that server and clears the properties. The IP test sets the link properties that Robolectric
 * reports and compares the address fields with the JVM's own network interfaces.
 */
package com.dorvonix.tool.ui.mime.network;

import static com.dorvonix.tool.TestUtil.waitFor;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.RouteInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.dorvonix.tool.ui.mime.main.MainActivity;
import com.dorvonix.tool.utils.NetworkInfoHelper;
import com.sjklsc.dkydk.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import standin.DnsResolverServer;

/**
 * The three network tools, each opened from MainActivity's entry.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkToolsTest {

    @Before
    public void setUp() {
        // The utility library needs the application before its toasts are used; blankjToast reads
        // those toasts below.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Each call builds its own MainActivity and checks that the click started the expected screen;
     * passing the same intent to buildActivity gives the screen the extras that MainActivity put
     * there.
     */
    private static <T extends Activity> T open(int entry, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(entry).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The text is read from the message view inside the latest toast's view, because the utility
     * library's toasts are checked through their view here rather than through the plain toast
     * text.
     */
    private static String blankjToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Types the input and taps the button; for a query, waits until its loading dialog closes. */
    private static void submit(Activity activity, String input, int button, boolean query) throws InterruptedException {
        ((TextView) activity.findViewById(R.id.et_url)).setText(input);
        activity.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
        if (query) {
            // The latest dialog is captured straight after the tap, while it is still the query's
            // loading dialog; the query runs off the main thread, so the test polls until that
            // dialog stops showing.
            Dialog loading = ShadowDialog.getLatestDialog();
            waitFor(() -> !loading.isShowing());
        }
    }

    @Test
    public void ipInfoShowsTheDeviceNetwork() throws Exception {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        LinkProperties properties = new LinkProperties();
        // The route gives the gateway and the two DNS servers, which the screen is expected to
        // join with ", " in the order they were added.
        properties.addRoute(new RouteInfo(InetAddress.getByName("192.168.1.1")));
        properties.addDnsServer(InetAddress.getByName("192.168.1.2"));
        properties.addDnsServer(InetAddress.getByName("127.0.0.53"));
        shadowOf(manager).setLinkProperties(manager.getActiveNetwork(), properties);
        IpInfoActivity activity = open(R.id.tv_ip, IpInfoActivity.class);
        activity.findViewById(R.id.tv_ip_info).performClick();

        assertEquals("192.168.1.1", text(activity, R.id.ip_gateway_info));
        assertEquals("192.168.1.2, 127.0.0.53", text(activity, R.id.ip_server_ip));
        // Addresses are taken from the JVM's real interfaces, with any IPv6 scope suffix after %
        // removed, and mapped to their prefix lengths, so the expected values match whatever host
        // runs the test.
        Map<String, Short> host = new HashMap<>();
        for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InterfaceAddress address : face.getInterfaceAddresses()) {
                host.put(address.getAddress().getHostAddress().split("%")[0], address.getNetworkPrefixLength());
            }
        }
        String v4 = text(activity, R.id.ip_ipv4_info);
        String v6 = text(activity, R.id.ip_ipv6_info);
        // The IPv6 field may be empty only when the host has no IPv6 address; otherwise it must be
        // one of the host's own IPv6 addresses.
        assertTrue(v4.contains(".") && (v6.isEmpty() ? host.keySet().stream().noneMatch(a -> a.contains(":")) : v6.contains(":") && host.containsKey(v6)));
        assertEquals(v4, text(activity, R.id.ip_intranet_info));
        // The mask comes from the prefix of the reported IPv4 address; for example, a prefix of 20
        // gives 255.255.240.0.
        assertEquals(NetworkInfoHelper.prefixToMask(host.get(v4)), text(activity, R.id.ip_subnet_mask));
    }

    @Test
    public void nationalDnsListsTheResolverAnswers() throws Exception {
        // The server is started with 0 and its actual port is read back for the proxy setting
        // below.
        HttpServer resolver = DnsResolverServer.start(0);
        // With these standard properties, plain-HTTP URL connections go to the local resolver
        // instead of the real network.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(resolver.getAddress().getPort()));
        try {
            NationalDNSActivity activity = open(R.id.tv_national_dns, NationalDNSActivity.class);
            View info = activity.findViewById(R.id.tv_info);
            View nothing = activity.findViewById(R.id.cl_nothing);
            // Empty input only shows the 地址不能为空 ("address cannot be empty") toast and starts no
            // query, so submit does not wait for a loading dialog.
            submit(activity, "", R.id.iv_start_dns, false);
            assertEquals("地址不能为空", blankjToast());

            submit(activity, "localhost", R.id.iv_start_dns, true);
            // Each answer adds one line in the form "name IN A address", and later answers append
            // to the earlier ones; localhost may resolve to several addresses, so its expected
            // lines come from the JVM's own lookup.
            StringBuilder expected = new StringBuilder();
            for (InetAddress address : InetAddress.getAllByName("localhost")) {
                expected.append("localhost IN A ").append(address.getHostAddress()).append('\n');
            }
            submit(activity, "127.0.0.1", R.id.iv_start_dns, true);
            expected.append("127.0.0.1 IN A 127.0.0.1\n");
            // An unknown host gets an empty answer, and a failed request a toast: the text stays.
            submit(activity, "a".repeat(64) + ".test", R.id.iv_start_dns, true);
            // Once the resolver is stopped, the next request fails; the toast names the proxy
            // port, and the answer text built so far is left unchanged.
            resolver.stop(0);
            submit(activity, "localhost", R.id.iv_start_dns, true);
            assertTrue(ShadowToast.getTextOfLatestToast().contains(System.getProperty("http.proxyPort")));
            assertEquals(expected.toString(), text(activity, R.id.tv_info));
            assertEquals(View.GONE, nothing.getVisibility());

            // Clearing empties the text, hides the answer view and shows the empty-state layout
            // instead.
            activity.findViewById(R.id.iv_clear_dns).performClick();
            assertEquals("", text(activity, R.id.tv_info));
            assertEquals(View.GONE, info.getVisibility());
            assertEquals(View.VISIBLE, nothing.getVisibility());

            // Each server button opens a choice sheet; picking an entry closes the sheet and puts
            // the chosen name on the button, here 移动 and AliDns.
            activity.findViewById(R.id.rb_public).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_yd).performClick();
            activity.findViewById(R.id.rb_114dns).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(R.id.tv_ali).performClick();
            assertFalse(sheet.isShowing());
            assertEquals("移动", text(activity, R.id.rb_public));
            assertEquals("AliDns", text(activity, R.id.rb_114dns));
        } finally {
            resolver.stop(0);
            // The proxy properties are JVM-wide, so they are cleared here so that later tests
            // connect directly.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void whoisListsTheHops() throws Exception {
        WhoisActivity activity = open(R.id.tv_whois, WhoisActivity.class);
        submit(activity, "", R.id.iv_start_whois, false);
        assertEquals("网址不能为空", blankjToast());

        // No loading dialog is awaited here; the test instead polls the list until the first hop
        // row appears.
        submit(activity, "localhost", R.id.iv_start_whois, false);
        RecyclerView rows = activity.findViewById(R.id.rv_whois);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // The rows exist only after layout, so the list is measured and laid out before its
        // children are read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 800, 800);
        assertEquals(1, rows.getChildCount());
        assertEquals("127.0.0.1", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_whois_address)).getText().toString());
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.tv_whois_time)).getText().toString().matches("[\\d.]+ms"));
    }
}
