/*
 * Tests DLNACastManager's steps one at a time without a network search. parseLocation is fed raw
 * SSDP texts, parseDescription is fed device XML built by parse and service, and cast is run
 * against a local HttpServer that answers every request with a SOAP fault. setUp binds the cast
 * service on the singleton before each test, and tearDown unbinds it and clears the SSDP system
 * property. This keeps state from leaking into later tests.
 */
package com.syvorix.cast.dmc;

import static com.dorvonix.tool.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.sun.net.httpserver.HttpServer;
import com.syvorix.cast.dmc.control.ICastInterface;

import org.fourthline.cling.model.meta.Device;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class DLNACastManagerTest {
    /**
     * getInstance gives the shared singleton, which is why every test is wrapped in a bind and an
     * unbind.
     */
    private final DLNACastManager manager = DLNACastManager.getInstance();

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        manager.bindCastService(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        manager.unbindCastService(RuntimeEnvironment.getApplication());
        // System properties last for the whole JVM, so clearing this one keeps a value from
        // reaching the next test.
        System.clearProperty(DLNACastManager.SSDP_PROPERTY);
    }

    @Test
    public void ssdpAnswersGiveTheirLocation() {
        // The header name is matched regardless of case ("location:"), and the spaces around the
        // value are trimmed.
        assertEquals("http://127.0.0.1:5000/d.xml",
                DLNACastManager.parseLocation("HTTP/1.1 200 OK\r\nST: upnp:rootdevice\r\nlocation:  http://127.0.0.1:5000/d.xml \r\n\r\n"));
        // An announcement, an error answer and an answer without LOCATION give nothing.
        assertNull(DLNACastManager.parseLocation("NOTIFY * HTTP/1.1\r\nLOCATION: http://127.0.0.1/d.xml\r\n\r\n"));
        assertNull(DLNACastManager.parseLocation("HTTP/1.1 404 Not Found\r\nLOCATION: http://127.0.0.1/d.xml\r\n\r\n"));
        assertNull(DLNACastManager.parseLocation("HTTP/1.1 200 OK\r\nST: upnp:rootdevice\r\n\r\n"));
    }

    private static Device<?, ?, ?> parse(String base, String services) throws Exception {
        String xml = "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\">" + base
                + "<device><friendlyName>书房电视</friendlyName><serviceList>" + services + "</serviceList></device></root>";
        return DLNACastManager.parseDescription(new URL("http://127.0.0.1:8000/dev/d.xml"),
                new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * type is appended to the UPnP service urn, so "AVTransport:1" gives
     * urn:schemas-upnp-org:service:AVTransport:1.
     */
    private static String service(String type, String control) {
        return "<service><serviceType>urn:schemas-upnp-org:service:" + type + "</serviceType><controlURL>" + control + "</controlURL></service>";
    }

    @Test
    public void descriptionsGiveNameAndAvTransportControl() throws Exception {
        // AVTransport is listed second here, so the parser has to search the list rather than take
        // the first service.
        Device<?, ?, ?> device = parse("", service("RenderingControl:1", "/rc") + service("AVTransport:1", "av/ctl"));
        assertEquals("书房电视", device.getFriendlyName());
        // "av/ctl" resolves against the description's directory: /dev/d.xml gives /dev/av/ctl.
        assertEquals(new URL("http://127.0.0.1:8000/dev/av/ctl"), device.getControlURL());
        // With URLBase given, "av" resolves against it instead, and version 2 of AVTransport is
        // accepted too.
        assertEquals(new URL("http://127.0.0.1:9000/av"),
                parse("<URLBase>http://127.0.0.1:9000/</URLBase>", service("AVTransport:2", "av")).getControlURL());
        // No AVTransport: not a renderer to cast to.
        assertNull(parse("", service("RenderingControl:1", "/rc")));
    }

    @Test
    public void aSoapFaultReachesOnFailed() throws Exception {
        String fault = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><s:Fault><faultcode>s:Client</faultcode>"
                + "<faultstring>UPnPError</faultstring><detail><UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>714</errorCode>"
                + "<errorDescription>Illegal MIME-type</errorDescription></UPnPError></detail></s:Fault></s:Body></s:Envelope>";
        // Port 0 gives a free port; a backlog of 0 uses the system default.
        HttpServer renderer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        renderer.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] out = fault.getBytes(StandardCharsets.UTF_8);
            // Status 500 with the body length set, which is how a UPnP renderer returns a SOAP
            // fault.
            exchange.sendResponseHeaders(500, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        renderer.start();
        try {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "a.mp3");
            // An empty file is enough, because the cast fails on the first action and nothing ever
            // reads the file.
            new FileOutputStream(file).close();
            URL control = new URL("http://127.0.0.1:" + renderer.getAddress().getPort() + "/ctl");
            // Slot 0 takes the success URI and slot 1 the error; an array lets the anonymous
            // listener write to the test's local variable.
            String[] result = new String[2];
            manager.registerActionCallbacks(new ICastInterface.CastEventListener() {
                @Override
                public void onSuccess(String uri) {
                    result[0] = uri;
                }

                @Override
                public void onFailed(String errorMsg) {
                    result[1] = errorMsg;
                }
            });
            // The location and the control URL are both the fault server, so any request the cast
            // makes gets the fault.
            manager.cast(new Device<>("坏电视", control, control), file.getPath());
            waitFor(() -> result[0] != null || result[1] != null);
            assertNull(result[0]);
            // The message joins the failed action, the HTTP status, and the UPnP errorCode and
            // errorDescription taken from the fault. SetAVTransportURI failing means Play is never
            // sent.
            assertEquals("SetAVTransportURI 失败: HTTP 500 714 Illegal MIME-type", result[1]);
        } finally {
            renderer.stop(0);
        }
    }
}
