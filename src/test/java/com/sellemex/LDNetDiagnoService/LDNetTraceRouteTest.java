/*
 * Runs LDNetTraceRoute with a listener that adds each hop line to lines and counts onTraceComplete
 * calls. Each test builds its own trace through trace() and reads both fields right after
 * traceRoute returns, so the results must already have been reported by then.
 */
package com.sellemex.LDNetDiagnoService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privilin.hmcp.utils.TraceRouterInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The trace against a loopback address reports its one hop; a host ping cannot take
 * reports the error line. Both end with onTraceComplete.
 */
@RunWith(RobolectricTestRunner.class)
public class LDNetTraceRouteTest {

    private final List<String> lines = new ArrayList<>();
    /**
     * This is a count rather than a flag, so a second completion call would show up as 2.
     */
    private int completed;

    private LDNetTraceRoute trace() {
        LDNetTraceRoute trace = new LDNetTraceRoute();
        trace.setListener(new LDNetTraceRoute.TraceListener() {
            @Override
            public void onTraceComplete() {
                completed++;
            }

            @Override
            public void onHopResult(String hopInfo, TraceRouterInfo spanInfo) {
                lines.add(hopInfo);
            }
        });
        return trace;
    }

    @Test
    public void traceToLoopbackReportsOneHop() {
        trace().traceRoute("127.0.0.1");
        assertEquals(1, lines.size());
        assertTrue(lines.get(0), lines.get(0).matches("1\\|127\\.0\\.0\\.1\\|[0-9.]+ ms"));
        assertEquals(1, completed);
    }

    @Test
    public void invalidHostReportsTheErrorLine() {
        trace().traceRoute("-f 127.0.0.1");
        assertEquals(1, lines.size());
        assertEquals("unknown host or network error\t", lines.get(0));
        assertEquals(1, completed);
    }
}
