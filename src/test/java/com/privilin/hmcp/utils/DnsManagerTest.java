/*
 * Exercises DnsManager's static settings. config sets the timeout, check interval, IPv6 reset time
 * and gray-enable percent, and reset applies them for a cloud name. tearDown restores the defaults
 * and resets again, so later tests see the default behaviour.
 */
package com.privilin.hmcp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;

/**
 * DnsManager hands out addresses only once a reset has enabled it; a name that does not
 * resolve in time comes back unchanged.
 */
@RunWith(RobolectricTestRunner.class)
public class DnsManagerTest {

    @After
    public void tearDown() {
        DnsManager.config(DnsManager.DEFAULT_DNS_GET_TIME_OUT, DnsManager.DEFAULT_DNS_CHECK_INTERVAL,
                DnsManager.DEFAULT_DNS_RESET_IPV6_FLAG_TIME, DnsManager.DEFAULT_DNS_GRAY_ENABLE_PERCENT);
        DnsManager.reset("cloud-1");
    }

    @Test
    public void resolvesOnlyWhenEnabledAndFallsBackToTheName() throws Exception {
        DnsManager.reset("cloud-1");
        // With the default settings, a reset still leaves lookups off, so the name comes back as
        // given.
        assertEquals("localhost", DnsManager.getHostAddress("localhost"));

        // A 2000 ms timeout with a gray percent of 100 lets the next reset enable lookups, and
        // localhost then resolves to a loopback address.
        DnsManager.config(2000, 50, DnsManager.DEFAULT_DNS_RESET_IPV6_FLAG_TIME, 100);
        DnsManager.reset("cloud-1");
        assertTrue(InetAddress.getByName(DnsManager.getHostAddress("localhost")).isLoopbackAddress());
        assertEquals("nowhere.invalid", DnsManager.getHostAddress("nowhere.invalid"));
    }
}
