// Stands in for a DLNA TV (a UPnP media renderer), which can't be had here: it answers M-SEARCH on a
// loopback UDP port, serves its device description, takes SetAVTransportURI and Play, then fetches
// the URI it was given and prints how many bytes came. A JVM program (com.sun.net.httpserver).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A media renderer on 127.0.0.1. Usage: {@code java -cp target/classes standin.DlnaTv SSDP_PORT [NAME]}.
 */
public class DlnaTv {
    private static final String TYPE = "urn:schemas-upnp-org:device:MediaRenderer:1";
    private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";

    public final DatagramSocket ssdp;
    public final HttpServer http;
    public final String name;
    /** The actions taken, in order. */
    public final List<String> actions = new CopyOnWriteArrayList<>();
    /** The URI set by SetAVTransportURI, and the bytes fetched from it on Play (-1 before). */
    public volatile String uri;
    public volatile long fetched = -1;
    private final String udn = "uuid:" + UUID.randomUUID();

    public static void main(String[] args) throws IOException {
        DlnaTv tv = new DlnaTv(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "DLNA TV");
        System.out.println(tv.name + ": SSDP 127.0.0.1:" + tv.ssdp.getLocalPort() + ", description " + tv.location());
    }

    public DlnaTv(int ssdpPort, String name) throws IOException {
        this.name = name;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        ssdp = new DatagramSocket(ssdpPort, loopback);
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/description.xml", exchange -> reply(exchange, 200, description()));
        http.createContext("/AVTransport/control", this::control);
        http.start();
        new Thread(this::answer, "ssdp").start();
    }

    public String location() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/description.xml";
    }

    public void close() {
        ssdp.close();
        http.stop(0);
    }

    private void answer() {
        byte[] buf = new byte[4096];
        while (!ssdp.isClosed()) {
            try {
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                ssdp.receive(in);
                String request = new String(buf, 0, in.getLength(), StandardCharsets.UTF_8);
                Matcher st = Pattern.compile("(?im)^ST:\\s*(\\S+)").matcher(request);
                if (!request.startsWith("M-SEARCH") || !st.find()) continue;
                String target = st.group(1);
                // A real renderer also answers searches for its UDN and service types, and sends
                // one reply per device and service for ssdp:all. This one answers only these three
                // targets, with a single reply.
                if (!target.equals(TYPE) && !target.equals("ssdp:all") && !target.equals("upnp:rootdevice")) continue;
                byte[] out = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\nLOCATION: " + location()
                        + "\r\nSERVER: Java UPnP/1.0 DlnaTv/1.0\r\nST: " + target + "\r\nUSN: " + udn + "::" + target + "\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8);
                ssdp.send(new DatagramPacket(out, out.length, in.getSocketAddress()));
            } catch (IOException e) {
                // Closed: the TV is off.
            }
        }
    }

    /**
     * The SCPD and event URLs listed here are not served, unlike on a real renderer, so only the
     * description and control requests get answers.
     */
    private String description() {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\">"
                + "<specVersion><major>1</major><minor>0</minor></specVersion><device><deviceType>" + TYPE + "</deviceType>"
                + "<friendlyName>" + name + "</friendlyName><manufacturer>stand-in</manufacturer><modelName>DlnaTv</modelName>"
                + "<UDN>" + udn + "</UDN><serviceList><service><serviceType>" + AV_TRANSPORT + "</serviceType>"
                + "<serviceId>urn:upnp-org:serviceId:AVTransport</serviceId><SCPDURL>/AVTransport/scpd.xml</SCPDURL>"
                + "<controlURL>/AVTransport/control</controlURL><eventSubURL>/AVTransport/event</eventSubURL>"
                + "</service></serviceList></device></root>";
    }

    private void control(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String soapAction = String.valueOf(exchange.getRequestHeaders().getFirst("SOAPACTION"));
        String action = soapAction.replace("\"", "").replaceFirst(".*#", "");
        actions.add(action);
        if (action.equals("SetAVTransportURI")) {
            Matcher current = Pattern.compile("<CurrentURI>(.*?)</CurrentURI>", Pattern.DOTALL).matcher(body);
            String given = current.find() ? current.group(1).replace("&lt;", "<").replace("&gt;", ">")
                    .replace("&quot;", "\"").replace("&amp;", "&") : "";
            // Only loopback URIs are taken, so a run never reaches another machine.
            if (given.isEmpty() || !InetAddress.getByName(new URL(given).getHost()).isLoopbackAddress()) {
                fault(exchange, 716, "Resource not found");
                return;
            }
            uri = given;
        } else if (action.equals("Play")) {
            if (uri == null) {
                fault(exchange, 701, "Transition not available");
                return;
            }
            String playing = uri;
            // A real renderer would play the media; this one only reads the URI to its end on a
            // new thread and records the byte count.
            new Thread(() -> fetch(playing), "play").start();
        } else {
            fault(exchange, 401, "Invalid Action");
            return;
        }
        reply(exchange, 200, envelope("<u:" + action + "Response xmlns:u=\"" + AV_TRANSPORT + "\"/>"));
    }

    private void fetch(String playing) {
        try (InputStream in = new URL(playing).openStream()) {
            long count = 0;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) count += n;
            fetched = count;
            System.out.println(name + " received " + count + " bytes from " + playing);
        } catch (IOException e) {
            System.out.println(name + " could not fetch " + playing + ": " + e);
        }
    }

    private void fault(HttpExchange exchange, int code, String description) throws IOException {
        reply(exchange, 500, envelope("<s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail>"
                + "<UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>" + code + "</errorCode><errorDescription>"
                + description + "</errorDescription></UPnPError></detail></s:Fault>"));
    }

    private static String envelope(String content) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>" + content + "</s:Body></s:Envelope>";
    }

    private static void reply(HttpExchange exchange, int status, String xml) throws IOException {
        byte[] out = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=\"utf-8\"");
        exchange.sendResponseHeaders(status, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }
}
