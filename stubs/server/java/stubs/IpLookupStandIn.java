// Stand-in for the public IP lookup service (api.ipify.org) that SplashActivity asks first
// (ApiService.getFormattedInfo("json")). It answers with the caller's own address: {"ip":"..."}
// for format=json, the bare address otherwise.
package stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

public final class IpLookupStandIn {

    private IpLookupStandIn() {
    }

    public static HttpServer start() throws IOException {
        return Http.start(exchange -> {
            String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
            String format = Http.query(exchange.getRequestURI().getRawQuery()).get("format");
            if ("json".equalsIgnoreCase(format)) {
                JsonObject json = new JsonObject();
                json.addProperty("ip", ip);
                Http.sendJson(exchange, 200, json.toString());
            } else {
                Http.sendText(exchange, 200, ip);
            }
        });
    }
}
