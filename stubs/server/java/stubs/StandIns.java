// Starts the stand-in servers of stubs/ in this JVM on free loopback ports and points the app at
// them through the JVM system properties the app reads where its server addresses stand:
// the backend REST API (BackendStandIn), the IP lookup (IpLookupStandIn), the chat upload host
// (ChatFileHost) and the socket.io chat server. Tests call startAll(); main() is the start command.
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.backend.BackendStandIn;
import stubs.backend.TeachersApi;

public final class StandIns {

    /** learning-portal ".../api_old/" base (ApiClients.getCachedRetrofit). */
    public static final String API_URL = "teacherscorner.api.url";
    /** edu-portal base, the host root (ApiClients.getEduRetrofit). */
    public static final String EDU_URL = "teacherscorner.edu.url";
    /** IP lookup base (ApiClients.getIpRetrofit, NetworkModule's ipify instance). */
    public static final String IP_URL = "teacherscorner.ip.url";
    /** backend ".../api_old/" base (NetworkModule.provideRetrofit). */
    public static final String BACKEND_URL = "teacherscorner.backend.url";
    /** Chat upload host, the part before "/demo_chat/uploads/<name>" (MessageAdapter). */
    public static final String CHAT_FILES_URL = "teacherscorner.chat.files.url";
    /** socket.io chat server, the host root before "/one_to_one" and "/group" (ChatClient, AppConfig). */
    public static final String CHAT_URL = "teacherscorner.chat.url";

    private static TeachersApi api;
    private static boolean started;
    private static final Map<String, String> addresses = new LinkedHashMap<>();

    private StandIns() {
    }

    /** Starts every stand-in once per JVM and sets the system properties; later calls do nothing. */
    public static synchronized void startAll() {
        if (started) {
            return;
        }
        try {
            api = new TeachersApi();
            HttpServer backend = new BackendStandIn(api).start();
            String base = Http.base(backend);
            set(API_URL, base + BackendStandIn.API_PREFIX + "/");
            set(EDU_URL, base + "/");
            set(BACKEND_URL, base + BackendStandIn.API_PREFIX + "/");

            set(IP_URL, Http.base(IpLookupStandIn.start()) + "/");

            set(CHAT_FILES_URL, Http.base(ChatFileHost.start()));

            // ---- chat: the socket.io chat stand-in starts here and sets its properties ----
            set(CHAT_URL, "http://127.0.0.1:" + stubs.chat.ChatServer.start().port);

            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("stand-ins failed to start", e);
        }
    }

    private static void set(String property, String value) {
        System.setProperty(property, value);
        addresses.put(property, value);
    }

    /** The backend's store, for the administrator's actions (see TeachersApi.admin). */
    public static TeachersApi backend() {
        startAll();
        return api;
    }

    /** The administrator activates a registered teacher (by username or id). */
    public static String activateTeacher(String usernameOrId) {
        return backend().admin("activate", Map.of("teacher", usernameOrId));
    }

    /** The OTP last sent to a phone number (country code + number), or an "error: ..." line. */
    public static String otp(String phone) {
        return backend().admin("otp", Map.of("phone", phone));
    }

    /** Starts every stand-in, prints the addresses and reads administrator commands from stdin. */
    public static void main(String[] args) throws Exception {
        startAll();
        System.out.println("Stand-ins running. Point the app at them with these JVM system properties:");
        addresses.forEach((k, v) -> System.out.println("  -D" + k + "=" + v));
        System.out.println("Backend administrator: type a command below or call " + System.getProperty(EDU_URL) + "admin/<command>?...");
        System.out.println("  activate <username>   approve-stream <id>   approve-conference <id>");
        System.out.println("  batch <username> <name> <class> <subject>   otp <phone>   teachers   help");
        System.out.println("Chat: quiz <room id>   (or http://127.0.0.1:" + stubs.chat.ChatServer.start().httpPort + "/admin/quiz?room=<room id>)");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            if (words[0].equals("quiz") && words.length > 1) {
                System.out.println("question " + stubs.chat.ChatServer.start().startQuiz(words[1], "What is 2 + 2?",
                        new String[]{"3", "4", "5", "6"}, 1, 30) + " started in room " + words[1]);
                continue;
            }
            Map<String, String> params = new LinkedHashMap<>();
            String arg = words.length > 1 ? words[1] : "";
            params.put("teacher", arg);
            params.put("id", arg);
            params.put("phone", arg);
            if (words.length > 2) {
                params.put("name", words[2]);
            }
            if (words.length > 3) {
                params.put("class", words[3]);
            }
            if (words.length > 4) {
                params.put("subject", words[4]);
            }
            System.out.println(api.admin(words[0], params));
        }
        Thread.currentThread().join(); // stdin closed: keep serving until the process is stopped
    }
}
