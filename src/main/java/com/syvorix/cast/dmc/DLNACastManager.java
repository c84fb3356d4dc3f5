/*
 * bindCastService must run first: it creates the main-thread Handler and the worker pool, and
 * search and cast silently do nothing while the pool is null. A search runs on a worker and
 * fetches each new description inline. It posts each result to the main thread, where the device
 * map and listener list change and listeners are told. A cast runs on a worker too: serve points
 * the single shared file server at the file, two SOAP calls follow, and report posts the outcome
 * back to the main thread.
 */
package com.syvorix.cast.dmc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.syvorix.cast.dmc.control.ICastInterface;

import org.fourthline.cling.model.meta.Device;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import fi.iki.elonen.NanoHTTPD;

/**
 * The DLNA control point. search sends an SSDP M-SEARCH for media renderers and adds each one that
 * answers (after reading its description); cast serves a local file over HTTP from this phone and
 * tells the renderer SetAVTransportURI and Play. The SSDP address is the system property
 * {@value #SSDP_PROPERTY} ("host:port"), by default the UPnP multicast group 239.255.255.250:1900.
 */
public class DLNACastManager {
    public static final String SSDP_PROPERTY = "dlna.ssdp";
    private static final String TAG = "DLNACastManager";
    private static final String RENDERER = "urn:schemas-upnp-org:device:MediaRenderer:1";
    private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final DLNACastManager INSTANCE = new DLNACastManager();

    // Devices by description location, and the listeners: touched on the main thread only.
    private final Map<String, Device<?, ?, ?>> devices = new LinkedHashMap<>();
    /**
     * Iterated as a copy when a device is added, so a listener may unregister from inside its
     * callback.
     */
    private final List<OnDeviceRegistryListener> listeners = new ArrayList<>();
    /**
     * Read when the posted result task runs, so whoever is registered at that moment gets the
     * result.
     */
    private volatile ICastInterface.CastEventListener castListener;
    private Handler main;
    private ExecutorService executor;
    /**
     * Socket of the latest search; closing it makes that search's blocked receive throw and end.
     */
    private DatagramSocket searchSocket;
    /**
     * At most one server, kept across casts while the local address toward the renderer stays the
     * same.
     */
    private FileServer fileServer;

    public static DLNACastManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the control point; searches and casts run on its threads.
     */
    public void bindCastService(Context context) {
        // Repeat binds keep the pool; after an unbind, the next bind builds a new pool and
        // Handler.
        if (executor == null) {
            main = new Handler(Looper.getMainLooper());
            executor = Executors.newCachedThreadPool();
        }
    }

    /**
     * Stops the control point: ends the search, stops serving the cast file, forgets the devices.
     */
    public synchronized void unbindCastService(Context context) {
        if (executor == null) return;
        // Interrupting workers does not wake a blocked UDP receive, so the search socket is closed
        // below as well.
        executor.shutdownNow();
        executor = null;
        if (searchSocket != null) searchSocket.close();
        if (fileServer != null) fileServer.stop();
        fileServer = null;
        devices.clear();
    }

    public void registerDeviceListener(OnDeviceRegistryListener listener) {
        if (listeners.contains(listener)) return;
        listeners.add(listener);
        // Replays the devices known so far, so a listener registered late still hears of each one.
        for (Device<?, ?, ?> device : devices.values()) listener.onDeviceAdded(device);
    }

    public void unregisterListener(OnDeviceRegistryListener listener) {
        listeners.remove(listener);
    }

    public void registerActionCallbacks(ICastInterface.CastEventListener listener) {
        castListener = listener;
    }

    /**
     * Searches devices of the given type (null: media renderers) for the given seconds; a new
     * search ends the one before. Devices found stay until unbindCastService.
     */
    public void search(String type, int seconds) {
        if (executor == null) return;
        try {
            if (searchSocket != null) searchSocket.close();
            DatagramSocket socket = new DatagramSocket();
            searchSocket = socket;
            // The task keeps this socket even after a later search replaces the field.
            executor.execute(() -> search(socket, type == null ? RENDERER : type, seconds));
        } catch (IOException e) {
            Log.e(TAG, "search", e);
        }
    }

    private void search(DatagramSocket socket, String type, int seconds) {
        String address = System.getProperty(SSDP_PROPERTY, "239.255.255.250:1900");
        int colon = address.lastIndexOf(':');
        // MX is clamped to 1..5: seconds 10 gives MX 5 and 0 gives MX 1, while the listening
        // window below still uses the raw seconds.
        byte[] out = ("M-SEARCH * HTTP/1.1\r\nHOST: " + address + "\r\nMAN: \"ssdp:discover\"\r\nMX: "
                + Math.max(1, Math.min(5, seconds)) + "\r\nST: " + type + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
        // Drops repeat answers of one renderer within this search; repeats across searches are
        // caught on the main thread in addDevice.
        Set<String> seen = new HashSet<>();
        try {
            socket.send(new DatagramPacket(out, out.length, InetAddress.getByName(address.substring(0, colon)),
                    Integer.parseInt(address.substring(colon + 1))));
            long end = System.currentTimeMillis() + seconds * 1000L;
            byte[] buf = new byte[4096];
            for (long left; (left = end - System.currentTimeMillis()) > 0; ) {
                // Shrinks the timeout to the time left, so receive never outlasts the deadline;
                // the loop test keeps it from reaching 0, which would mean no timeout.
                socket.setSoTimeout((int) left);
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                socket.receive(in);
                String location = parseLocation(new String(buf, 0, in.getLength(), StandardCharsets.UTF_8));
                // The description is fetched on this same thread, so a slow renderer (up to 5 s
                // connect plus 5 s read) delays reading later answers.
                if (location != null && seen.add(location)) addDevice(location);
            }
        } catch (IOException e) {
            // The time is up, or a new search or unbind closed the socket.
        } finally {
            socket.close();
        }
    }

    private void addDevice(String location) {
        try {
            URL url = new URL(location);
            URLConnection connection = url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            Device<?, ?, ?> device;
            try (InputStream in = connection.getInputStream()) {
                device = parseDescription(url, in);
            }
            if (device != null) main.post(() -> {
                // Checked on the main thread, where the map lives, so two searches that both
                // fetched one location still add it once.
                if (devices.containsKey(location)) return;
                devices.put(location, device);
                for (OnDeviceRegistryListener listener : new ArrayList<>(listeners)) listener.onDeviceAdded(device);
            });
        } catch (Exception e) {
            Log.w(TAG, "description " + location, e);
        }
    }

    /**
     * The LOCATION of an SSDP answer ("HTTP/1.1 200 OK" with headers), or null for anything else.
     */
    static String parseLocation(String answer) {
        String[] lines = answer.split("\r?\n");
        // Only a 200 status line counts: "HTTP/1.1 200 OK" passes, while a NOTIFY or M-SEARCH from
        // another host returns null.
        if (!lines[0].matches("HTTP/1\\.[01] 200( .*)?")) return null;
        for (String line : lines) {
            int colon = line.indexOf(':');
            // Header names match in any case; the value starts after the first colon, so colons
            // inside the URL stay.
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("LOCATION")) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    /**
     * The renderer a device description tells of: its friendlyName and the controlURL of its
     * AVTransport service (relative URLs resolve against URLBase, else the location). Null when
     * it has no AVTransport service to cast to.
     */
    static Device<?, ?, ?> parseDescription(URL location, InputStream xml) throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml).getDocumentElement();
        String urlBase = text(root, "URLBase");
        URL base = urlBase == null || urlBase.isEmpty() ? location : new URL(urlBase);
        NodeList services = root.getElementsByTagName("service");
        for (int i = 0; i < services.getLength(); i++) {
            Element service = (Element) services.item(i);
            String type = text(service, "serviceType");
            // Any AVTransport version matches through the prefix, and the first such service in
            // document order wins.
            if (type != null && type.startsWith("urn:schemas-upnp-org:service:AVTransport:")) {
                // new URL(base, controlURL) keeps a full URL, lets a path starting with / replace
                // the base's path and a relative one its last segment.
                return new Device<>(text(root, "friendlyName"), location, new URL(base, text(service, "controlURL")));
            }
        }
        return null;
    }

    private static String text(Element parent, String tag) {
        NodeList nodes = parent.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }

    /**
     * Serves the file at path from this phone and has the device play it; the result goes to the
     * CastEventListener.
     */
    public void cast(Device<?, ?, ?> device, String path) {
        // When unbound, nothing runs and no result is reported.
        if (executor == null) return;
        executor.execute(() -> {
            try {
                File file = new File(path);
                // Guessed from the file name's extension; an unknown extension gives the
                // octet-stream type, which the next choice treats as video.
                String mime = URLConnection.guessContentTypeFromName(file.getName());
                if (mime == null) mime = "application/octet-stream";
                // Serving starts before the SOAP calls, so the URL is live when the renderer
                // fetches it.
                String uri = serve(file, mime, device.getControlURL());
                String kind = mime.startsWith("image") ? "imageItem" : mime.startsWith("audio") ? "audioItem" : "videoItem";
                // Title and URI are escaped inside the DIDL, and the whole DIDL is escaped again
                // below as text inside a SOAP element: an & in a name becomes &amp; here and
                // &amp;amp; in the request, which the renderer unescapes once.
                String meta = "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\""
                        + " xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\"><item id=\"0\" parentID=\"-1\" restricted=\"1\"><dc:title>"
                        + escape(file.getName()) + "</dc:title><upnp:class>object.item." + kind + "</upnp:class><res protocolInfo=\"http-get:*:"
                        + mime + ":*\">" + escape(uri) + "</res></item></DIDL-Lite>";
                soap(device.getControlURL(), "SetAVTransportURI",
                        "<CurrentURI>" + escape(uri) + "</CurrentURI><CurrentURIMetaData>" + escape(meta) + "</CurrentURIMetaData>");
                soap(device.getControlURL(), "Play", "<Speed>1</Speed>");
                report(true, uri);
            } catch (Exception e) {
                Log.e(TAG, "cast", e);
                report(false, e.getMessage());
            }
        });
    }

    private void report(boolean ok, String message) {
        main.post(() -> {
            ICastInterface.CastEventListener listener = castListener;
            if (listener == null) return;
            if (ok) listener.onSuccess(message);
            else listener.onFailed(message);
        });
    }

    /**
     * Starts (or reuses) the file server on the address this phone reaches the device from, and
     * returns the URL of the file there.
     */
    private synchronized String serve(File file, String mime, URL control) throws IOException {
        String host;
        try (DatagramSocket route = new DatagramSocket()) {
            // Connecting a UDP socket sends nothing; it only picks the local address of the route.
            route.connect(InetAddress.getByName(control.getHost()), 9);
            // The local address the system picks for the route to the renderer; on a phone with
            // several networks this is the one the renderer can reach.
            host = route.getLocalAddress().getHostAddress();
        }
        if (fileServer == null || !host.equals(fileServer.getHostname())) {
            if (fileServer != null) fileServer.stop();
            fileServer = new FileServer(host);
            fileServer.start();
        }
        // Swapping the file under the running server means a renderer still asking for a different
        // earlier name now gets 404.
        fileServer.file = file;
        fileServer.mime = mime;
        // URLEncoder encodes spaces as +, which a URL path does not decode, so they become %20:
        // "my song.mp3" gives "my%20song.mp3", which NanoHTTPD decodes back to match the raw name.
        return "http://" + host + ":" + fileServer.getListeningPort() + "/"
                + URLEncoder.encode(file.getName(), "UTF-8").replace("+", "%20");
    }

    private static void soap(URL control, String action, String arguments) throws IOException {
        String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:" + action + " xmlns:u=\"" + AV_TRANSPORT
                + "\"><InstanceID>0</InstanceID>" + arguments + "</u:" + action + "></s:Body></s:Envelope>";
        HttpURLConnection connection = (HttpURLConnection) control.openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
        connection.setRequestProperty("SOAPACTION", "\"" + AV_TRANSPORT + "#" + action + "\"");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            String fault = "";
            InputStream error = connection.getErrorStream();
            if (error != null) try (Scanner scanner = new Scanner(error, "UTF-8").useDelimiter("\\A")) {
                fault = scanner.hasNext() ? scanner.next() : "";
            }
            // Only the first errorCode and errorDescription are kept; a body without them leaves
            // just the action and HTTP code in the message.
            Matcher errorCode = Pattern.compile("<errorCode>(.*?)</errorCode>").matcher(fault);
            Matcher description = Pattern.compile("<errorDescription>(.*?)</errorDescription>").matcher(fault);
            throw new IOException(action + " 失败: HTTP " + code + (errorCode.find() ? " " + errorCode.group(1) : "")
                    + (description.find() ? " " + description.group(1) : ""));
        }
        connection.getInputStream().close();
    }

    private static String escape(String text) {
        // & is replaced first so the entities added after it are not escaped again: a<b&c becomes
        // a&lt;b&amp;c.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Serves the file being cast, and nothing else, over HTTP.
     */
    private static class FileServer extends NanoHTTPD {
        /**
         * Written by serve on a cast worker and read by the server's request threads, hence
         * volatile.
         */
        volatile File file;
        volatile String mime;

        FileServer(String host) {
            super(host, 0);
        }

        @Override
        public Response serve(IHTTPSession session) {
            // Read once so the name check and the stream use the same file even if a new cast
            // swaps it mid-request.
            File served = file;
            if (!session.getUri().equals("/" + served.getName())) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
            }
            try {
                return newFixedLengthResponse(Response.Status.OK, mime, new FileInputStream(served), served.length());
            } catch (IOException e) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, e.getMessage());
            }
        }
    }
}
