/*
 * Gets the DnsPodResolver from DnsResolverFactory and clears its cache before each test, so the
 * first lookup of a name always asks the service. DnsHandler's query list records how often the
 * service was asked and for which name.
 */
package httpdns.resolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.callera.tvthumb.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.DnsHandler;
import standin.StandInServer;

/**
 * Names resolve through the HTTP DNS service ("thumb.httpdns.url"); answers are kept for
 * their ttl; an unknown name or an unreachable service gives no address.
 */
@RunWith(RobolectricTestRunner.class)
public class DnsPodResolverTest {

    private DnsResolver resolver;

    @Before
    public void setUp() {
        StandIn.start();
        resolver = DnsResolverFactory.getInstance(DnsPodResolver.class);
        resolver.cache.clear();
    }

    @Test
    public void nameResolvesThroughTheHttpDnsServiceOnceForItsTtl() {
        // The query count is taken before the lookups. Two lookups adding only one query show that
        // the second answer came from the cache, and the service sees the name with a trailing
        // dot.
        int asked = DnsHandler.queries().size();
        assertEquals("127.0.0.1", resolver.lookupIp("portal.example"));
        assertEquals("127.0.0.1", resolver.lookupIp("portal.example"));
        assertEquals(asked + 1, DnsHandler.queries().size());
        assertEquals("portal.example.", DnsHandler.queries().get(asked));
        assertEquals(DnsHandler.TTL, resolver.getRecord("portal.example").ttl);
    }

    @Test
    public void unknownNameOrUnreachableServiceGivesNoAddress() {
        assertNull(resolver.lookupIp("nowhere.invalid"));
        // portal.example was never cached in this test, so the null comes from the stopped
        // service. The finally block restarts the service for later tests.
        StandInServer.stop();
        try {
            assertNull(resolver.lookupIp("portal.example"));
        } finally {
            StandIn.start();
        }
    }
}
