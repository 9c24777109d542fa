/*
 * Emulates traceroute by running the system ping command with a rising TTL, one hop per loop pass,
 * and reports each hop through a TraceListener. traceRoute starts runTrace at TTL 1. runTrace
 * parses the joined ping output. When an intermediate router answers, it pings that router again
 * through pingHost to get a round-trip time. The loop ends when the destination itself replies,
 * when ping gives no usable output, or when the TTL passes maxTtl, and onTraceComplete is then
 * called. The listener must be set before tracing, since it is called without a null check.
 */
package com.sellemex.LDNetDiagnoService;

import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.utils.TraceRouterInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * calculate trace route.
 */
public class LDNetTraceRoute {
    public final String tag = "LDNetTraceRoute";
    public static LDNetTraceRoute instance = null;
    public TraceListener listener;
    //最大跳数
    public int maxTtl = 30;
    /**
     * Bounds for setMaxTtl; maxTtl itself defaults to 30 hops.
     */
    public final int ttlLimit = 99;
    public final int minTtl = 1;
    public boolean useJavaTrace = true;

    /**
     * 设置最大监测跳数
     */
    public void setMaxTtl(int maxTtl) {
        // Values outside 1..99 are ignored without notice, e.g. setMaxTtl(120) keeps the previous
        // value.
        if (maxTtl <= ttlLimit && maxTtl >= minTtl) {
            this.maxTtl = maxTtl;
        }
    }

    public LDNetTraceRoute() {
    }

    public void setListener(TraceListener listener) {
        this.listener = listener;
    }

    public void traceRoute(String host) {
        if (this.useJavaTrace) {
            LogUtils.i(tag, "调用java模拟traceRoute");
            // Both branches start the same ping-based trace at TTL 1; useJavaTrace only changes
            // the log line.
            runTrace(new TraceRequest(host, 1));
        } else {
            runTrace(new TraceRequest(host, 1));
        }
    }

    public void clearInstance() {
        if (instance != null)
            instance = null;
    }

    /**
     * Pings the parser's address once with a two-second deadline and returns all output lines
     * joined without separators, or an empty string if the command fails or prints nothing;
     * runTrace treats empty as an error.
     */
    public final String pingHost(HostParser parser) {
        Process p = null;
        String str = "";
        BufferedReader reader = null;
        try {
            p = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", "-w", "2", parser.getIp()});
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                str += line;
            }
            reader.close();
            p.waitFor();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                p.destroy();
            } catch (Exception e1) {
            }
        }
        return str;
    }

    /**
     * 运行流程 调用ping命令是否返回 2. 判断返回的数据 再进行内容的解析 ，解析器有ping 和 traceRoute
     * 3. 判断traceRoute --ttl当前跳数是否达到最大值
     */
    public final void runTrace(TraceRequest traceRequest) {
        //  0:继续探测    1:结束探测
        int received = 0;
        // received is the loop's stop flag: it becomes 1 when the destination answers or when ping
        // produces no usable output.
        String line = "";
        BufferedReader reader = null;
        //匹配 From  1.1.1.1(或者From 类型www.baidu.com) 取出ip地址
        Pattern from_pattern = Pattern.compile("(?<=From ).*(?:[0-9]{1,3}\\.){3}[0-9]{1,3}");
        //匹配 from www.baidu.com 取出域名   类型：from www.baidu.com:（）
        Pattern fromHost_pattern = Pattern.compile("(?<=from ).*(?=: icmp_seq=1 ttl=)");
        //匹配拿出 time=加上数字 再加上ms
        Pattern time_pattern = Pattern.compile("(?<=time=).*?ms");
        //匹配ip
        Pattern ip_pattern = Pattern.compile("(?:[0-9]{1,3}\\.){3}[0-9]{1,3}");
        // from_pattern matches an intermediate router's "From <addr>" reply, fromHost_pattern the
        // destination's "from <host>: icmp_seq=1 ttl=" echo reply, and time_pattern the shortest
        // text from "time=" up to "ms", e.g. "12.3 ms".
        Matcher matcher;
        Process p = null;
        try {
            //根据当前ttl跳数的循环次数
            while (received == 0 && traceRequest.getTtl() <= maxTtl) {
                //数据封装
                TraceRouterInfo data = new TraceRouterInfo();
                String pingIp = "";
                String timeStr = "";
                String str = "";
                // isValidHost rejects empty names, names with whitespace and names starting with
                // '-', so ping cannot read the host as an option; for such a host str stays empty
                // and the trace stops with an error.
                String host = traceRequest.getHost() == null ? "" : traceRequest.getHost().trim();
                // Only logged; the command actually run is the argument array below, with the host
                // as its own argument.
                String pingCmd = "ping -c 1 -w 2 -t "+traceRequest.getTtl()+" "+host;
                LogUtils.i(tag, "command :"+pingCmd);
                if (isValidHost(host)) {
                    // -c 1 sends one probe, -w 2 caps the wait at two seconds, and -t sets the TTL
                    // so the router at that hop count answers with a "From" line.
                    p = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", "-w", "2", "-t",
                            String.valueOf(traceRequest.getTtl()), host});
                    reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
                    // Lines are appended with no separator, so the patterns below run over one
                    // continuous string.
                    while ((line = reader.readLine()) != null) {
                        str += line;
                    }
                    reader.close();
                    p.waitFor();
                    p.destroy();
                }
                LogUtils.i(tag, "str :"+str);
                matcher = from_pattern.matcher(str);
                // Takes the text after "From " up to the last dotted address it reaches, then the
                // first address inside it; when "From" is absent, the next find on the same failed
                // matcher also fails, which sends control to the destination branch.
                if (matcher.find()) {
                    matcher = ip_pattern.matcher(matcher.group());
                }
                StringBuilder pingResult = new StringBuilder(256);
                if (matcher.find()) {
                    pingIp = matcher.group();
                    LogUtils.i(tag, "pingIp :"+pingIp);
                    // The hop's own reply carries no time, so the router is pinged directly to
                    // measure it.
                    String resultAll = pingHost(new HostParser(pingIp));
                    LogUtils.i(tag, "status :"+resultAll);
                    // Empty output from the second ping ends the trace with index -1, and no hop
                    // result is sent in this case.
                    if (resultAll.length() == 0) {
                        pingResult.append("unknown host or network error\n");
                        data.setIndex(-1);
                        data.setError("unknown host or network error");
                        received = 1;
                    } else {
                        matcher = time_pattern.matcher(resultAll);
                        if (matcher.find()) {
                            timeStr = matcher.group();
                            pingResult.append(traceRequest.getTtl());
                            data.setIndex(traceRequest.getTtl());
                            pingResult.append("|");
                            pingResult.append(pingIp);
                            data.setIp(pingIp);
                            pingResult.append("|");
                            pingResult.append(timeStr);
                            data.setTime(timeStr);
                        } else {
                            //time out
                            pingResult.append(traceRequest.getTtl());
                            data.setIndex(traceRequest.getTtl());
                            pingResult.append("|");
                            pingResult.append(pingIp);
                            data.setIp(pingIp);
                            pingResult.append("|");
                            pingResult.append(" timeout;\n");
                            data.setTime("timeout");
                        }
                        listener.onHopResult(pingResult.toString(), data);
                        // Moves to the next hop only after a router has answered.
                        traceRequest.setTtl(traceRequest.getTtl()+1);
                    }
                } else {
                    matcher = fromHost_pattern.matcher(str);
                    // A lower-case "from" echo reply means the destination itself answered at this
                    // TTL, so the trace ends here whether or not a time was found; the hop is
                    // reported only when it has a time.
                    if (matcher.find()) {
                        //解析成功
                        String tempStr = matcher.group();
                        matcher = time_pattern.matcher(str);
                        if (matcher.find()) {
                            //获取到时间
                            timeStr = matcher.group();
                            pingResult.append(traceRequest.getTtl());
                            data.setIndex(traceRequest.getTtl());
                            pingResult.append("|").append(tempStr);
                            data.setIp(tempStr);
                            pingResult.append("|").append(timeStr);
                            data.setTime(timeStr);
                            listener.onHopResult(pingResult.toString(), data);
                        }
                        received = 1;
                    } else {
                        // Empty output (bad host or ping failure) stops the trace, and the
                        // listener still gets the error text with an unfilled data object;
                        // non-empty output with no reply is a silent hop, reported as "ttl|***",
                        // and the loop moves to the next TTL.
                        if (str.length() == 0) {
                            pingResult.append("unknown host or network error\t");
                            received = 1;
                        } else {
                            pingResult.append(traceRequest.getTtl());
                            data.setIndex(traceRequest.getTtl());
                            pingResult.append("|").append("***");
                            data.setIp("***");
                            traceRequest.setTtl(traceRequest.getTtl()+1);
                        }
                        listener.onHopResult(pingResult.toString(), data);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                p.destroy();
            } catch (Exception e1) {
            }
        }
        // Reached when the loop ends or after a caught IOException or InterruptedException, so
        // onTraceComplete follows each of these endings.
        listener.onTraceComplete();
    }

    private static boolean isValidHost(String host) {
        if (host.isEmpty() || host.startsWith("-")) {
            return false;
        }
        for (int i = 0; i < host.length(); i++) {
            if (Character.isWhitespace(host.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private class HostParser {

        public String ip;

        public HostParser(String hostInfo) {
            ip = hostInfo;
            //取出括号内的ip
            Pattern ip_pattern = Pattern.compile("(?<=\\().*?(?=\\))");
            Matcher matcher = ip_pattern.matcher(hostInfo);
            if (matcher.find()) {
                ip = matcher.group();
            }
        }

        public String getIp() {
            return ip;
        }
    }

    /**
     * Holds the target host and the current TTL, which runTrace raises after each answered or
     * silent hop.
     */
    private class TraceRequest{
        public int ttl;
        public final String host;
        public TraceRequest(String host,int ttl){
            this.host = host;
            this.ttl = ttl;
        }

        public int getTtl() {
            return ttl;
        }

        public String getHost() {
            return host;
        }

        public void setTtl(int ttl) {
            this.ttl = ttl;
        }
    }
    /**
     * onHopResult gets the formatted hop line plus the same values in a TraceRouterInfo;
     * onTraceComplete is called at the end of runTrace.
     */
    public interface TraceListener {
        void onTraceComplete();

        void onHopResult(String hopInfo, TraceRouterInfo spanInfo);
    }
}
