// Stand-in for the app's servers (the API hosts in net/Factory and the page and image hosts), which
// can't be had here. The JVM's http.proxyHost/http.proxyPort point the app at it, so no URL in the
// code changes. It answers each request from files in a data folder, chosen by host, path and the
// request's own parameters, records every request with its body, and answers 404 where no file fits.
//
// Data folder layout: <data>/<host>/<path> is the answer to any request for that host and path;
// <data>/<host>/<path>@name=value&name2=value2 answers only requests whose query or form parameters
// hold those values (the file naming the most matching parameters wins). A path that ends in "/" is
// served from its "index" file. The content type follows the file's ending (json when it has none).
package com.belvaren.cloud.linfen.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiStandIn implements AutoCloseable {

    /** One request as the app sent it. */
    public record Request(String method, String host, String path, Map<String, String> params, String body) {
    }

    private final File data;
    private final HttpServer server;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    /** Serves from {@code data} on 127.0.0.1 and points this JVM's HTTP proxy settings at it. */
    public ApiStandIn(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        String port = String.valueOf(server.getAddress().getPort());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests made so far to a path that ends with {@code pathEnd}. */
    public List<Request> requestsTo(String pathEnd) {
        List<Request> found = new ArrayList<>();
        for (Request r : requests()) {
            if (r.path().endsWith(pathEnd)) found.add(r);
        }
        return found;
    }

    private void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
        if (host != null && host.contains(":")) host = host.substring(0, host.indexOf(':'));
        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        byte[] in = ex.getRequestBody().readAllBytes();
        String body = new String(in, StandardCharsets.UTF_8);
        Map<String, String> params = new LinkedHashMap<>();
        parse(uri.getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(body, params);
        requests.add(new Request(ex.getRequestMethod(), host, path, params, body));

        File file = host == null ? null : pick(new File(data, host), path.replaceAll("/+", "/"), params);
        if (file == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] out = Files.readAllBytes(file.toPath());
        ex.getResponseHeaders().set("Content-Type", contentType(file.getName()));
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static File pick(File hostDir, String path, Map<String, String> params) {
        String rel = path.startsWith("/") ? path.substring(1) : path;
        if (rel.isEmpty() || rel.endsWith("/")) rel += "index";
        File target = new File(hostDir, rel);
        File dir = target.getParentFile();
        String name = target.getName();
        File[] candidates = dir == null ? null : dir.listFiles();
        if (candidates == null) return null;
        File best = null;
        int bestCount = -1;
        for (File f : candidates) {
            if (!f.isFile()) continue;
            String n = f.getName();
            int count;
            if (n.equals(name)) {
                count = 0;
            } else if (n.startsWith(name + "@")) {
                Map<String, String> wanted = new LinkedHashMap<>();
                parse(n.substring(name.length() + 1).replaceFirst("\\.[a-z]+$", ""), wanted);
                boolean all = true;
                for (Map.Entry<String, String> e : wanted.entrySet()) {
                    all &= e.getValue().equals(params.get(e.getKey()));
                }
                if (!all) continue;
                count = wanted.size();
            } else {
                continue;
            }
            if (count > bestCount) {
                best = f;
                bestCount = count;
            }
        }
        return best;
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String contentType(String name) {
        String n = name.replaceFirst("@.*", "").toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".html") || n.endsWith(".htm")) return "text/html; charset=utf-8";
        return "application/json; charset=utf-8";
    }

    @Override
    public void close() {
        server.stop(0);
        System.setProperty("http.proxyPort", "9");
        System.setProperty("https.proxyPort", "9");
    }
}
