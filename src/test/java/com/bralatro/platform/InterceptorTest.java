/*
 * Checks, against a local HTTP server, that the shared OkHttp client from HYRetrofit puts
 * timeStamp, version and sign headers on a request and adds nothing to its query string. The
 * server's handler copies the three headers and the raw query into a map. The test makes one GET,
 * stops the server, and only then checks the recorded values.
 */
package com.bralatro.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoren.library.http.HYRetrofit;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;

/** The common headers CommonParamsInterceptor adds to every request. */
public class InterceptorTest extends AppTestBase {

    @Test
    public void addsTimeStampVersionAndSign() throws Exception {
        Map<String, String> seen = new HashMap<>();
        // Port 0 lets the system pick a free port, and the URL reads the real port back from
        // getAddress.
        HttpServer local = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        local.createContext("/", ex -> {
            for (String h : new String[]{"timeStamp", "version", "sign"}) {
                seen.put(h, ex.getRequestHeaders().getFirst(h));
            }
            seen.put("query", ex.getRequestURI().getRawQuery());
            ex.sendResponseHeaders(200, 0);
            ex.close();
        });
        local.start();
        try {
            String url = "http://127.0.0.1:" + local.getAddress().getPort() + "/api/x.html";
            try (Response r = HYRetrofit.getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals(200, r.code());
            }
        } finally {
            // Stopping in finally frees the port even when the call or its assertion throws, and
            // the map is read only after this point.
            local.stop(0);
        }
        long stamp = Long.parseLong(seen.get("timeStamp"));
        // The stamp is in seconds, so the clock is divided by 1000 before the two are compared,
        // with 60 seconds of slack for a slow run.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - stamp) < 60);
        assertEquals("0.1", seen.get("version"));
        // The sign must be reproducible from the key and the exact timeStamp header that was sent,
        // which ties the two headers together.
        assertEquals(SignUtils.requestSign("YOUR_SIGN_KEY", seen.get("timeStamp")), seen.get("sign"));
        assertEquals(32, seen.get("sign").length());
        // A null raw query shows the common parameters travel only as headers and nothing is
        // appended to the URL.
        assertEquals(null, seen.get("query"));
    }
}
