package com.dorvonix.tool.utils;

import static org.junit.Assert.assertEquals;

import com.dorvonix.tool.entitys.RouteEntity;

import org.junit.Test;

import java.net.UnknownHostException;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * The rules the network tools rest on: ping's output as hop rows, masks from prefixes, hosts
 * that don't resolve.
 */
public class NetworkRulesTest {

    private static List<Object> row(RouteEntity hop) {
        return List.of(hop.hop, hop.ip, hop.time, hop.state);
    }

    @Test
    public void pingOutputGivesHopRows() {
        String head = "PING 10.0.0.9 (10.0.0.9) 56(84) bytes of data.\n";
        assertEquals(List.of(3, "10.0.0.9", "12.4ms", true), row(LDNetTraceRoute.parseHop(3,
                head + "64 bytes from 10.0.0.9: icmp_seq=1 ttl=62 time=12.4 ms\n", 40)));
        // A router's "time exceeded" carries no time: the probe's own time is shown.
        assertEquals(List.of(1, "192.168.1.1", "7ms", true), row(LDNetTraceRoute.parseHop(1,
                head + "From 192.168.1.1 icmp_seq=1 Time to live exceeded\n", 7)));
        assertEquals(List.of(2, "::1", "0.05ms", true), row(LDNetTraceRoute.parseHop(2,
                "64 bytes from ::1: icmp_seq=1 ttl=64 time=0.05 ms\n", 1)));
        assertEquals(List.of(4, "*", "*", false), row(LDNetTraceRoute.parseHop(4, head
                + "\n--- 10.0.0.9 ping statistics ---\n1 packets transmitted, 0 received, 100% packet loss\n", 1000)));
    }

    @Test
    public void maskFromPrefix() {
        assertEquals("0.0.0.0", NetworkInfoHelper.prefixToMask(0));
        assertEquals("255.0.0.0", NetworkInfoHelper.prefixToMask(8));
        assertEquals("255.255.240.0", NetworkInfoHelper.prefixToMask(20));
        assertEquals("255.255.255.255", NetworkInfoHelper.prefixToMask(32));
    }

    @Test
    public void unresolvedHostEndsTraceWithError() {
        // A label over 63 characters fails in the local resolver, so no name server is asked.
        String host = "a".repeat(64) + ".test";
        Observable.<RouteEntity>create(e -> LDNetTraceRoute.getInstance().startTraceRoute(host, e))
                .test().assertNoValues().assertError(UnknownHostException.class);
    }
}
