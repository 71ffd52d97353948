// Stand-in for the app's backend REST API (the servers behind utility/ApiService: the
// learning-portal and backend "/api_old/" bases and the edu-portal base). Its routes are the
// paths and verbs ApiService declares (read from its Retrofit annotations); each ApiService
// method is answered by the handler of the same name in TeachersApi, which does the work on an
// in-memory store. Uploaded files are kept and served at /files/<name>. Whoever runs it acts as
// the administrator through /admin/... (see TeachersApi.admin) or the console (StandIns.main).
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import stubs.Http;

public final class BackendStandIn {

    public static final String API_INTERFACE = "com.zenriro.teacherscorner.utility.ApiService";
    /** The path of the "/api_old/" bases; the edu base is the host root. */
    public static final String API_PREFIX = "/api_old";

    private static final Gson GSON = new GsonBuilder().create();

    private final List<Route> routes = new ArrayList<>();
    private final TeachersApi api;
    private HttpServer server;

    public BackendStandIn(TeachersApi api) {
        this.api = api;
        try {
            loadRoutes(Class.forName(API_INTERFACE));
        } catch (ClassNotFoundException e) {
            System.out.println("[backend] " + API_INTERFACE + " is not on the class path: only /admin and /files are served");
        }
    }

    public HttpServer start() throws IOException {
        server = Http.start(this::handle);
        api.setFilesBase(Http.base(server) + "/files/");
        return server;
    }

    // ---- routes from the Retrofit annotations ----

    private static final class Route {
        final String verb;
        final String[] segments;
        final Method method;
        final int literals;

        Route(String verb, String path, Method method) {
            this.verb = verb;
            // Retrofit lets an annotation's path carry a fixed query string after '?'. That part
            // is cut off here, so a route matches on the path alone and the fixed query values are
            // never compared.
            int q = path.indexOf('?');
            String p = q < 0 ? path : path.substring(0, q);
            this.segments = split(p);
            this.method = method;
            int n = 0;
            for (String s : segments) {
                n += s.startsWith("{") ? 0 : 1;
            }
            this.literals = n;
        }

        Map<String, String> match(String verb, String[] path) {
            if (!this.verb.equals(verb) || path.length != segments.length) {
                return null;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                // Only a segment that is wholly {name} binds a variable. Retrofit also fills a
                // {name} placed inside a segment, with other text around it; this matcher takes
                // such a segment as literal text, so it never matches a real request.
                if (s.startsWith("{") && s.endsWith("}")) {
                    vars.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    private void loadRoutes(Class<?> service) {
        for (Method m : service.getMethods()) {
            for (Annotation a : m.getAnnotations()) {
                String verb = null;
                String path = null;
                if (a instanceof GET g) { verb = "GET"; path = g.value(); }
                else if (a instanceof POST p) { verb = "POST"; path = p.value(); }
                else if (a instanceof PUT p) { verb = "PUT"; path = p.value(); }
                else if (a instanceof DELETE d) { verb = "DELETE"; path = d.value(); }
                else if (a instanceof PATCH p) { verb = "PATCH"; path = p.value(); }
                else if (a instanceof HEAD h) { verb = "HEAD"; path = h.value(); }
                else if (a instanceof HTTP h) { verb = h.method().toUpperCase(Locale.ROOT); path = h.path(); }
                if (verb != null) {
                    if (!api.handles(m.getName()) && !m.getName().equals("getFormattedInfo")) { // that one: IpLookupStandIn
                        System.out.println("[backend] no handler for ApiService." + m.getName());
                    }
                    Route route = new Route(verb, path, m);
                    for (Route other : routes) {
                        if (other.verb.equals(verb) && String.join("/", other.segments).equals(String.join("/", route.segments))
                                && !api.sameHandler(other.method.getName(), m.getName())) {
                            System.out.println("[backend] " + verb + " " + path + " is declared by both " + other.method.getName()
                                    + " and " + m.getName() + ": only one of them is answered");
                        }
                    }
                    routes.add(route);
                }
            }
        }
        // Literal segments win over {path} variables.
        routes.sort(Comparator.comparingInt((Route r) -> -r.literals));
    }

    private static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out.toArray(new String[0]);
    }

    // ---- requests ----

    private void handle(HttpExchange exchange) throws IOException {
        String verb = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        String rawPath = exchange.getRequestURI().getRawPath();
        Map<String, String> query = Http.query(exchange.getRequestURI().getRawQuery());
        String[] raw = split(rawPath);
        String[] path = new String[raw.length];
        for (int i = 0; i < raw.length; i++) {
            path[i] = Http.decode(raw[i].replace("+", "%2B"));
        }
        if (path.length == 2 && path[0].equals("files")) {
            Http.sendFile(exchange, api.filesDir(), path[1]);
            return;
        }
        if (path.length >= 1 && path[0].equals("admin")) {
            String reply = api.admin(path.length > 1 ? path[1] : "", query);
            Http.sendText(exchange, reply.startsWith("error") ? 400 : 200, reply + "\n");
            return;
        }
        // The "/api_old/" bases and the edu base (host root) share this server.
        String[] stripped = path.length > 0 && ("/" + path[0]).equals(API_PREFIX)
                ? java.util.Arrays.copyOfRange(path, 1, path.length) : path;
        for (String[] candidate : new String[][]{stripped, path}) {
            for (Route route : routes) {
                Map<String, String> vars = route.match(verb, candidate);
                if (vars != null) {
                    Object reply = call(route, vars, query, exchange);
                    Http.sendJson(exchange, 200, GSON.toJson(reply));
                    return;
                }
            }
        }
        Http.sendText(exchange, 404, "no ApiService route for " + verb + " " + rawPath);
    }

    private Object call(Route route, Map<String, String> vars, Map<String, String> query,
                        HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = Multipart.boundary(type);
        List<Multipart.Part> parts = boundary != null ? Multipart.parse(body, boundary) : List.of();
        Map<String, String> form = type != null && type.startsWith("application/x-www-form-urlencoded")
                ? Http.query(new String(body, StandardCharsets.UTF_8)) : Map.of();

        TeachersApi.Args args = new TeachersApi.Args();
        // Parameters that carry other Retrofit annotations, such as @QueryMap, @FieldMap,
        // @HeaderMap or @Url, add nothing to args, so they take no scalar position in s(i).
        for (Annotation[] annotations : route.method.getParameterAnnotations()) {
            for (Annotation a : annotations) {
                if (a instanceof retrofit2.http.Path p) {
                    args.scalars.add(vars.get(p.value()));
                } else if (a instanceof Query q) {
                    args.scalars.add(query.get(q.value()));
                } else if (a instanceof Header h) {
                    args.scalars.add(exchange.getRequestHeaders().getFirst(h.value()));
                } else if (a instanceof Field f) {
                    args.scalars.add(form.get(f.value()));
                } else if (a instanceof Body) {
                    String text = new String(body, StandardCharsets.UTF_8).trim();
                    JsonElement json = text.isEmpty() ? null : JsonParser.parseString(text);
                    if (json != null && json.isJsonObject()) {
                        args.body = json.getAsJsonObject();
                    }
                } else if (a instanceof Part p) {
                    if (p.value().isEmpty()) {
                        args.file = filePart(parts);
                    } else {
                        args.scalars.add(textPart(parts, p.value()));
                    }
                } else if (a instanceof PartMap) {
                    for (Multipart.Part part : parts) {
                        if (part.fileName == null && part.name != null) {
                            args.parts.put(part.name, part.text());
                        }
                    }
                }
            }
        }
        String name = route.method.getName();
        Object reply = api.call(name, args);
        System.out.println("[backend] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + name);
        return reply;
    }

    private static Multipart.Part filePart(List<Multipart.Part> parts) {
        for (Multipart.Part part : parts) {
            if (part.fileName != null) {
                return part;
            }
        }
        return null;
    }

    private static String textPart(List<Multipart.Part> parts, String name) {
        for (Multipart.Part part : parts) {
            if (name.equals(part.name)) {
                return part.text();
            }
        }
        return null;
    }

    static JsonElement tree(Object o) {
        return GSON.toJsonTree(o);
    }

    static java.nio.file.Path tempDir(String prefix) throws IOException {
        return Files.createTempDirectory(prefix).toAbsolutePath();
    }
}
