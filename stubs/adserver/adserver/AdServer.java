package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad server of the in-stream ad SDK (a service that is not rebuilt), on 127.0.0.1.
 * <ul>
 * <li>{@code GET /api/config/VERSION/SITE}: the SDK's remote configuration, whose ad call base URL and
 * log settings point back at this server;</li>
 * <li>{@code /ac?siteid=..&pgid=..&fmtid=..&pb=N}: a VAST 4 document of N inline ads (N from "pb", 1 by
 * default) built from the request: ids from the placement, impression, error, quartile, viewable
 * impression and verification URLs on this server, the media file {@code /media/AD.wav} (five seconds of
 * silence, past the two seconds in view that a viewable impression needs); a site id of 0 gets an empty
 * VAST (no ad); a target ("tgt") of "wrapper" gets wrapper ads
 * whose ad tag is the ad call of the same placement, "wrapper-noad" wrappers of an empty VAST;</li>
 * <li>{@code /ac?..&out=json}: a display banner ad in JSON built from the request (an empty body, no ad, for
 * site 0);</li>
 * <li>any other request (pixels, noad, wrapper tracking, log intake, media) is answered 200.</li>
 * </ul>
 * Every request is recorded ({@link #requests()}) so that tests can see what arrived.
 */
public class AdServer {

    /** One request received. */
    public static class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        /** The decoded query and form parameters. */
        public Map<String, String> params() {
            Map<String, String> params = parse(query);
            params.putAll(parse(body));
            return params;
        }

        @Override
        public String toString() {
            return method + " " + path + (query != null ? "?" + query : "");
        }
    }

    private final HttpServer server;
    private final List<Request> requests = new ArrayList<>();

    private AdServer(HttpServer server) {
        this.server = server;
    }

    public static AdServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AdServer adServer = new AdServer(http);
        http.createContext("/", adServer::handle);
        http.start();
        return adServer;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** Waits up to timeoutMs for a request whose path starts with the prefix; null if none came. */
    public Request await(String pathPrefix, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (this) {
            while (true) {
                for (Request request : requests) {
                    if (request.path.startsWith(pathPrefix)) {
                        return request;
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                wait(left);
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = read(exchange.getRequestBody());
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                exchange.getRequestURI().getRawQuery(), body);
        synchronized (this) {
            requests.add(request);
            notifyAll();
        }
        String answer = "";
        String type = "text/plain";
        if (request.path.startsWith("/api/config/")) {
            answer = config();
            type = "application/json";
        } else if (request.path.equals("/ac") && "json".equals(request.params().get("out"))) {
            answer = display(request.params());
            type = "application/json";
        } else if (request.path.equals("/ac")) {
            answer = vast(request.params());
            type = "application/xml";
        }
        byte[] bytes = request.path.startsWith("/media/") ? silence(MEDIA_SECONDS) : answer.getBytes(StandardCharsets.UTF_8);
        if (request.path.startsWith("/media/")) {
            type = "audio/wav";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String config() {
        String base = url().substring(0, url().length() - 1);
        return "{\"smart\":{\"adCallBaseURL\":\"" + base + "\",\"networkId\":1,"
                + "\"baseParams\":{\"srv\":\"standin\"},\"defaultParams\":{\"vpt\":\"1\"}},"
                + "\"logger\":{\"minLogLevel\":0}}";
    }

    /** A display (banner) ad built from the request, or an empty body (no ad) for site 0. */
    private String display(Map<String, String> params) {
        String site = params.getOrDefault("siteid", "0");
        if (site.equals("0")) {
            return "";
        }
        String format = params.getOrDefault("fmtid", "0");
        String id = site + "-" + params.getOrDefault("pgid", "0") + "-" + format;
        return "{\"adType\":\"banner\",\"formatId\":\"" + format + "\",\"html\":\"<div>Ad " + id + "</div>\","
                + "\"impressionUrl\":\"" + url() + "track/impression?ad=" + id + "\"}";
    }

    private String vast(Map<String, String> params) {
        String site = params.getOrDefault("siteid", "0");
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<VAST version=\"4.0\">\n");
        if (!site.equals("0")) {
            int count = 1;
            try {
                count = Math.max(1, Integer.parseInt(params.getOrDefault("pb", "1")));
            } catch (NumberFormatException ignored) {
            }
            String placement = site + "-" + params.getOrDefault("pgid", "0") + "-" + params.getOrDefault("fmtid", "0");
            String target = params.getOrDefault("tgt", "");
            for (int i = 1; i <= count; i++) {
                xml.append(target.startsWith("wrapper") ? wrapperAd(placement + "-" + i, i, target.equals("wrapper-noad")
                        ? "0" : site, params.getOrDefault("pgid", "0"), params.getOrDefault("fmtid", "0"))
                        : inlineAd(placement + "-" + i, i));
            }
        }
        return xml.append("</VAST>\n").toString();
    }

    /** A wrapper ad whose VAST ad tag is the ad call of the same placement (of site 0, giving no ad, for "wrapper-noad"). */
    private String wrapperAd(String id, int sequence, String site, String page, String format) {
        String track = url() + "track/";
        return "<Ad id=\"w" + id + "\" sequence=\"" + sequence + "\"><Wrapper><AdSystem>standin-wrapper</AdSystem>"
                + "<VASTAdTagURI><![CDATA[" + url() + "ac?siteid=" + site + "&pgid=" + page + "&fmtid=" + format + "]]></VASTAdTagURI>"
                + "<Error><![CDATA[" + track + "error?ad=w" + id + "&code=[ERRORCODE]]]></Error>"
                + "<Impression><![CDATA[" + track + "impression?ad=w" + id + "]]></Impression>"
                + "</Wrapper></Ad>\n";
    }

    private String inlineAd(String id, int sequence) {
        String base = url();
        String track = base + "track/";
        StringBuilder trackings = new StringBuilder();
        for (String event : new String[]{"start", "firstQuartile", "midpoint", "thirdQuartile", "complete", "pause", "resume", "skip"}) {
            trackings.append("<Tracking event=\"").append(event).append("\"><![CDATA[").append(track).append(event)
                    .append("?ad=").append(id).append("]]></Tracking>");
        }
        return "<Ad id=\"" + id + "\" sequence=\"" + sequence + "\"><InLine>"
                + "<AdSystem>standin</AdSystem><AdTitle>Ad " + id + "</AdTitle>"
                + "<Error><![CDATA[" + track + "error?ad=" + id + "&code=[ERRORCODE]]]></Error>"
                + "<Impression><![CDATA[" + track + "impression?ad=" + id + "&pos=[ABPOS]]]></Impression>"
                + "<ViewableImpression><Viewable><![CDATA[" + track + "viewable?ad=" + id + "]]></Viewable></ViewableImpression>"
                + "<AdVerifications><Verification vendor=\"standin.com-omid\">"
                + "<JavaScriptResource apiFramework=\"omid\"><![CDATA[" + base + "omid/verification.js]]></JavaScriptResource>"
                + "<VerificationParameters><![CDATA[ad=" + id + "]]></VerificationParameters></Verification></AdVerifications>"
                + "<Creatives><Creative id=\"" + sequence + "\"><UniversalAdId idRegistry=\"standin\">" + id + "</UniversalAdId>"
                + "<Linear skipoffset=\"00:00:01\"><Duration>00:00:05</Duration><TrackingEvents>" + trackings + "</TrackingEvents>"
                + "<VideoClicks><ClickThrough><![CDATA[" + base + "click?ad=" + id + "]]></ClickThrough>"
                + "<ClickTracking><![CDATA[" + track + "click?ad=" + id + "]]></ClickTracking></VideoClicks>"
                + "<MediaFiles><MediaFile delivery=\"progressive\" type=\"audio/wav\" width=\"640\" height=\"360\"><![CDATA[" + base + "media/" + id
                + ".wav]]></MediaFile></MediaFiles></Linear></Creative></Creatives>"
                + "<Extensions><Extension type=\"insertion\" networkId=\"1\" insertionId=\"" + sequence + "\" templateId=\"1\" advertiserId=\"1\"/></Extensions>"
                + "</InLine></Ad>\n";
    }

    private static final int MEDIA_SECONDS = 5;

    /** A WAV file of silence (8 kHz, mono, 16 bit), the media of every ad. */
    private static byte[] silence(int seconds) {
        int rate = 8000;
        int dataSize = rate * 2 * seconds;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + dataSize).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataSize).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize);
        return wav.array();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> params = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException ignored) {
            }
        }
        return params;
    }

    public static void main(String[] args) throws Exception {
        AdServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("ad server stand-in at " + server.url());
        Thread.currentThread().join();
    }
}
