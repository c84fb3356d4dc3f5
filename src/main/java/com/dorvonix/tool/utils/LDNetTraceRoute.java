package com.dorvonix.tool.utils;

import com.dorvonix.tool.entitys.RouteEntity;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Traceroute with the system ping: one probe per TTL, one RouteEntity per hop, until the
 * destination answers or the hop limit is reached.
 */
public class LDNetTraceRoute {
    private static final int MAX_HOPS = 30;
    private static final Pattern FROM = Pattern.compile("[Ff]rom (\\S+?):?\\s");
    private static final Pattern TIME = Pattern.compile("time=([\\d.]+) ?ms");
    private static final LDNetTraceRoute INSTANCE = new LDNetTraceRoute();

    public static LDNetTraceRoute getInstance() {
        return INSTANCE;
    }

    /**
     * Runs on the caller's thread; a host that doesn't resolve ends the emitter with the error.
     */
    public void startTraceRoute(String host, ObservableEmitter<RouteEntity> emitter) {
        String target;
        try {
            target = InetAddress.getByName(host).getHostAddress();
        } catch (UnknownHostException e) {
            emitter.onError(e);
            return;
        }
        for (int ttl = 1; ttl <= MAX_HOPS && !emitter.isDisposed(); ttl++) {
            long start = System.currentTimeMillis();
            String output;
            try {
                // -n: numbers only, so ping asks no name server for the hops' names.
                Process process = new ProcessBuilder("ping", "-n", "-c", "1", "-t", String.valueOf(ttl), "-W", "1", target)
                        .redirectErrorStream(true).start();
                output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                process.waitFor();
            } catch (IOException | InterruptedException e) {
                emitter.onError(e);
                return;
            }
            RouteEntity hop = parseHop(ttl, output, System.currentTimeMillis() - start);
            emitter.onNext(hop);
            if (target.equals(hop.ip)) {
                break;
            }
        }
        emitter.onComplete();
    }

    /**
     * The hop that answered a probe, from ping's output: the address after "from", the reply's
     * time (or the probe's elapsed time when the answer carries none), or "*" for no answer.
     */
    static RouteEntity parseHop(int ttl, String output, long elapsedMs) {
        RouteEntity hop = new RouteEntity();
        hop.setHop(ttl);
        Matcher from = FROM.matcher(output);
        hop.setState(from.find());
        if (hop.state) {
            hop.setIp(from.group(1));
            Matcher time = TIME.matcher(output);
            hop.setTime(time.find() ? time.group(1) + "ms" : elapsedMs + "ms");
        } else {
            hop.setIp("*");
            hop.setTime("*");
        }
        return hop;
    }
}
