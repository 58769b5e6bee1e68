/*
 * Stand-in for the SDK's own sign-in and billing server, which is not rebuilt: it keeps each request and
 * the accounts; orders stay unpaid unless a test calls markPaid.
 */
package com.belnotra.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Listens on a loopback port picked at start, so callers must take the URL from baseUrl; each
 * request's query and form parameters are merged, logged under their "m/a" pair, and answered with
 * JSON whose code is 0 on success and 1 otherwise.
 */
public class SdkServerStub {
    private final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    private final Map<String, String[]> accounts = new HashMap<>();
    private final Set<String> paidOrders = ConcurrentHashMap.newKeySet();
    public final Map<String, List<Map<String, String>>> received = new ConcurrentHashMap<>();

    public SdkServerStub() throws IOException {
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/index.php";
    }

    public void markPaid(String orderNum) {
        paidOrders.add(orderNum);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
        for (String pair : (exchange.getRequestURI().getRawQuery() + "&" + body).split("&")) {
            String[] kv = pair.split("=", 2);
            p.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        String call = p.get("m") + "/" + p.get("a"), error = null;
        received.computeIfAbsent(call, c -> new Vector<>()).add(p);
        Map<String, Object> reply = new HashMap<>();
        if (call.equals("init/init")) {
            error = p.get("app_id").isEmpty() ? "缺少appId" : null;
        } else if (call.equals("user/login")) {
            String[] account = accounts.computeIfAbsent(p.get("username"),
                    name -> new String[]{p.get("password"), "uid" + (accounts.size() + 1)});
            error = account[0].equals(p.get("password")) ? null : "密码错误";
            reply.put("data", error == null ? Map.of("uid", account[1]) : null);
        } else if (call.equals("pay/url")) {
            reply.put("data", Map.of("H5_MOBILE_PAY1", baseUrl() + "?g=api&m=pay&a=center",
                    "PAY_QUERY", baseUrl() + "?g=api&m=pay&a=query"));
        } else if (call.startsWith("pay/")) {
            error = paidOrders.contains(p.get("extension")) ? null : "订单未支付";
        }
        reply.put("code", error == null ? 0 : 1);
        reply.put("msg", error == null ? "ok" : error);
        byte[] bytes = new Gson().toJson(reply).getBytes("UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
