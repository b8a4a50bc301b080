package com.quavano.android.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quavano.android.base.BaseApplication;
import com.sun.net.httpserver.HttpServer;

import com.quavano.android.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class HttpRequestTest extends AppTest {

    @Test
    public void formPostCarriesFixedFieldsAndAnswerReachesCallback() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        Map<String, String> form = new HashMap<>();
        HttpServer listener = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        listener.createContext("/api.php/Echo.html", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
            byte[] answer = "{\"loginCode\":1,\"code\":1,\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        listener.start();
        BaseApplication.token = "token-1";
        String[] got = new String[1];
        try {
            HttpRequest.postUrl("http://127.0.0.1:" + listener.getAddress().getPort() + "/api.php/Echo.html")
                    .addParams("keyword", "张三")
                    .execute(new PostProcess.StringCallBack() {
                        @Override
                        public void onResponse(String response) {
                            got[0] = response;
                        }

                        @Override
                        public void onError(Exception e) {
                            got[0] = "error: " + e;
                        }
                    });
            long end = System.currentTimeMillis() + 10000;
            while (got[0] == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } finally {
            listener.stop(0);
        }
        assertEquals("{\"loginCode\":1,\"code\":1,\"message\":\"ok\"}", got[0]);
        assertEquals("张三", form.get("keyword"));
        assertEquals("token-1", form.get("token"));
        assertEquals("MemberFromAndroid", form.get("member_from"));
        assertEquals("Android", form.get("login_source"));
        assertEquals("0", form.get("version_code"));
    }
}
