/*
 * A stand-in for the music site that the web client logs in to and searches: the site cannot be
 * reached from these machines. It accepts one account and serves the audio search of a small
 * catalogue (site/catalogue.txt) in the page lines that webclient.WebClient.find reads.
 */
package site;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class SiteServer {
    private static final String COOKIE = "session";

    /**
     * Usage: SiteServer port login password
     */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("Site stand-in on http://localhost:" + server.getAddress().getPort());
    }

    /**
     * Serves the login (a form of email and pass, at any address but the search) and the
     * search (gsearch.php?section=audio&c[q]=QUERY) on the port, 0 for any free one.
     */
    public static HttpServer start(int port, final String login, final String password)
            throws IOException {
        final List<String[]> catalogue = readCatalogue();
        final Set<String> sessions = ConcurrentHashMap.newKeySet();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> form = parse(new String(
                        exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (!login.equals(form.get("email")) || !password.equals(form.get("pass"))) {
                    answer(exchange, 401, "");
                    return;
                }
                String session = UUID.randomUUID().toString();
                sessions.add(session);
                exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + session + "; Path=/");
                answer(exchange, 200, "");
            }
        });
        server.createContext("/gsearch.php", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                if (!sessions.contains(session(exchange))) {
                    answer(exchange, 401, "");
                    return;
                }
                String query = parse(exchange.getRequestURI().getRawQuery()).get("c[q]");
                query = (null == query) ? "" : query.toLowerCase();
                StringBuilder page = new StringBuilder("<html><body>\n");
                int row = 0;
                for (String[] track : catalogue) {
                    if (!track[3].toLowerCase().contains(query)
                            && !track[4].toLowerCase().contains(query))
                        continue;
                    page.append("<div class=\"audioRow\">\n");
                    page.append("<a onclick=\"return operate(" + ++row + "," + track[0] + ","
                            + track[1] + ",'" + track[2] + "',240);\">play</a>\n");
                    page.append("<div class=\"performer\">" + track[3]
                            + "</div> - <span class=\"title\">" + track[4] + "</span>\n");
                    page.append("</div>\n");
                }
                answer(exchange, 200, page.append("</body></html>\n").toString());
            }
        });
        server.start();
        return server;
    }

    private static List<String[]> readCatalogue() throws IOException {
        List<String[]> catalogue = new ArrayList<String[]>();
        InputStream in = SiteServer.class.getResourceAsStream("catalogue.txt");
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        try {
            String line;
            while (null != (line = reader.readLine()))
                if (!line.startsWith("#") && !line.isEmpty())
                    catalogue.add(line.split("\t"));
        } finally {
            reader.close();
        }
        return catalogue;
    }

    /** The decoded pairs of a form or a query. */
    private static Map<String, String> parse(String text) {
        Map<String, String> pairs = new HashMap<String, String>();
        if (null == text)
            return pairs;
        for (String pair : text.split("&")) {
            int equals = pair.indexOf('=');
            if (-1 != equals)
                pairs.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
        }
        return pairs;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static String session(HttpExchange exchange) {
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (null != cookies)
            for (String header : cookies)
                for (String cookie : header.split(";"))
                    if (cookie.trim().startsWith(COOKIE + "="))
                        return cookie.trim().substring(COOKIE.length() + 1);
        return "";
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
