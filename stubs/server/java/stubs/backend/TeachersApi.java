// Stand-in for the backend's business logic behind utility/ApiService: one handler per ApiService
// method name, working on an in-memory store (teachers, OTPs, uploads, posts with likes, reports
// and comments, videos, skills, live streams, conference batches and sessions, issues). The
// reference lists (country codes, countries, states, cities, classes, subjects, issue types) come
// from reference-data.json beside this file. OTPs and SMS texts are printed to stdout, standing in
// for the SMS gateway; the administrator's actions are in admin().
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

public class TeachersApi {

    /**
     * The arguments of one ApiService call: its path, query, header and text-part values in
     * declaration order (s(i), l(i)), its JSON body, its file part and its other text parts.
     */
    public static final class Args {
        final List<String> scalars = new ArrayList<>();
        JsonObject body = new JsonObject();
        Multipart.Part file;
        final Map<String, String> parts = new LinkedHashMap<>();

        String s(int i) {
            return i < scalars.size() ? scalars.get(i) : null;
        }

        Long l(int i) {
            return number(s(i));
        }
    }

    private static final String[] PRIVATE_KEYS = {"password", "token", "lastLoginIp"};
    /** Keys a profile form may not change. */
    private static final Set<String> FIXED_KEYS = Set.of("id", "username", "password", "token", "active",
            "isFormComplete", "phoneNumber", "countryCode", "createDateTime", "picurl", "profilePic");

    private final Map<String, Function<Args, Object>> handlers = new HashMap<>();
    private final JsonObject reference;
    private final Path filesDir;
    private String filesBase = "/files/";
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1;

    private final Map<Long, JsonObject> teachers = new LinkedHashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final List<JsonObject> posts = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> videos = new ArrayList<>();
    private final List<JsonObject> skills = new ArrayList<>();
    private final List<JsonObject> streams = new ArrayList<>();
    private final List<JsonObject> batches = new ArrayList<>();
    private final List<JsonObject> sessions = new ArrayList<>();
    private final List<JsonObject> tickets = new ArrayList<>();

    public TeachersApi() throws IOException {
        reference = JsonParser.parseString(Files.readString(referenceFile(), StandardCharsets.UTF_8)).getAsJsonObject();
        filesDir = BackendStandIn.tempDir("backend-files");
        register();
    }

    /** reference-data.json beside this source file, found from the working folder or a parent. */
    static Path referenceFile() {
        String rel = "stubs/server/java/stubs/backend/reference-data.json";
        String given = System.getProperty("stubs.reference.data");
        if (given != null) {
            return Paths.get(given);
        }
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            if (Files.isRegularFile(dir.resolve(rel))) {
                return dir.resolve(rel);
            }
        }
        throw new UncheckedIOException(new IOException(rel + " not found from " + Paths.get("").toAbsolutePath()));
    }

    void setFilesBase(String base) {
        filesBase = base;
    }

    Path filesDir() {
        return filesDir;
    }

    boolean handles(String method) {
        return handlers.containsKey(method);
    }

    /** Whether two ApiService methods are answered alike (so they may share a route). */
    boolean sameHandler(String a, String b) {
        return handlers.get(a) == handlers.get(b);
    }

    synchronized Object call(String method, Args args) {
        Function<Args, Object> handler = handlers.get(method);
        return handler == null ? fail("The stand-in has no handler for " + method) : handler.apply(args);
    }

    private void on(String method, Function<Args, Object> handler) {
        handlers.put(method, handler);
    }

    // ---- replies ----

    private static JsonObject ok(String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        o.addProperty("type", "success");
        if (data != null) {
            o.add("data", data instanceof JsonElement e ? e : BackendStandIn.tree(data));
        }
        return o;
    }

    private static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        o.addProperty("error", msg);
        o.addProperty("type", "error");
        return o;
    }

    // ---- small helpers ----

    static Long number(String s) {
        if (s == null) {
            return null;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                return null;
            }
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Long num(JsonObject o, String key) {
        return number(str(o, key));
    }

    /** The id inside a nested {"id": n} reference such as "teacher" or "post", or the value itself. */
    private static Long ref(JsonObject o, String key, String idKey) {
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonObject()) {
            return num(e.getAsJsonObject(), idKey);
        }
        return num(o, key);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private long newId() {
        return nextId++;
    }

    private static JsonObject find(List<JsonObject> list, String key, Long id) {
        for (JsonObject o : list) {
            if (id != null && id.equals(num(o, key))) {
                return o;
            }
        }
        return null;
    }

    private static JsonArray select(List<JsonObject> list, Predicate<JsonObject> p) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            if (p.test(o)) {
                out.add(o.deepCopy());
            }
        }
        return out;
    }

    /** Copies every non-null field of from into to, except the keys named. */
    private static void merge(JsonObject to, JsonObject from, Set<String> except) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!except.contains(e.getKey()) && !e.getValue().isJsonNull()) {
                to.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    private static JsonObject idRef(Long id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        return o;
    }

    // ---- teachers ----

    /** A teacher by numeric id or, failing that, by username (ignoring case). */
    public JsonObject teacher(String key) {
        if (key == null) {
            return null;
        }
        Long id = number(key);
        return id != null && teachers.containsKey(id) ? teachers.get(id) : byUsername(key);
    }

    /** A teacher by username first, then by id: for arguments the app fills with the username. */
    JsonObject named(String key) {
        JsonObject t = byUsername(key);
        return t != null ? t : teacher(key);
    }

    JsonObject byUsername(String key) {
        for (JsonObject t : teachers.values()) {
            if (key.trim().equalsIgnoreCase(str(t, "username"))) {
                return t;
            }
        }
        return null;
    }

    private JsonObject teacherByToken(String token) {
        for (JsonObject t : teachers.values()) {
            if (token != null && token.equals(str(t, "token"))) {
                return t;
            }
        }
        return null;
    }

    /** What the app is shown of a teacher: the stored record without password and token. */
    private static JsonObject view(JsonObject t) {
        JsonObject v = t.deepCopy();
        for (String k : PRIVATE_KEYS) {
            v.remove(k);
        }
        return v;
    }

    /** What the teacher's own login or registration returns: the view with the session token. */
    private static JsonObject session(JsonObject t) {
        JsonObject v = view(t);
        v.add("token", t.get("token"));
        return v;
    }

    private String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    private String saveFile(String prefix, Multipart.Part part) {
        String name = part.fileName == null ? "" : Paths.get(part.fileName.replace('\\', '/')).getFileName().toString();
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot).replaceAll("[^A-Za-z0-9.]", "") : "";
        String stored = prefix + "-" + newId() + ext;
        try {
            Files.write(filesDir.resolve(stored), part.data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return filesBase + stored;
    }

    private void register() {
        // Account: OTP, registration, login, password, username.
        on("sendOtp", a -> {
            String phone = a.s(0);
            if (phone == null || phone.isBlank()) {
                return fail("Mobile number is required");
            }
            String otp = String.format("%04d", random.nextInt(10000));
            otps.put(phone.trim(), otp);
            System.out.println("[backend] OTP for " + phone.trim() + ": " + otp);
            return ok("OTP sent", null);
        });
        on("verifyOtp", a -> {
            String phone = a.s(0) == null ? "" : a.s(0).trim();
            String otp = a.s(1) == null ? "" : a.s(1).trim();
            if (!otp.isEmpty() && otp.equals(otps.get(phone))) {
                otps.remove(phone);
                return ok("OTP verified", null);
            }
            return fail("Invalid OTP");
        });
        on("sendMessage", a -> {
            System.out.println("[backend] SMS to " + a.s(1) + ": " + a.s(0));
            return ok("Message sent", null);
        });
        on("verifyUsername", a -> {
            String name = a.s(0) == null ? "" : a.s(0).trim();
            JsonArray data = new JsonArray();
            if (name.isEmpty()) {
                return fail("Username is required");
            }
            if (byUsername(name) != null) {
                data.add(name);
                return ok("Username already exist", data);
            }
            return ok("Username verified", data);
        });
        on("getTeacherByNumber", a -> {
            String phone = a.s(0) == null ? "" : a.s(0).trim();
            JsonArray data = new JsonArray();
            for (JsonObject t : teachers.values()) {
                if (phone.equals(str(t, "phoneNumber"))) {
                    data.add(view(t));
                }
            }
            return ok(data.isEmpty() ? "No teacher with this number" : "Teacher found", data);
        });
        on("registerTeacher", a -> {
            JsonObject b = a.body;
            String username = str(b, "username");
            String password = str(b, "password");
            if (username == null || username.isBlank() || password == null || password.isEmpty()) {
                return fail("Username and password are required");
            }
            if (byUsername(username) != null) {
                return fail("Username already exist");
            }
            JsonObject t = new JsonObject();
            merge(t, b, Set.of("id", "active", "isFormComplete", "token"));
            long id = newId();
            t.addProperty("id", id);
            t.addProperty("username", username.trim());
            t.addProperty("active", 0);
            t.addProperty("isFormComplete", 0);
            t.addProperty("token", newToken());
            t.addProperty("createDateTime", now());
            t.addProperty("updateDateTime", now());
            teachers.put(id, t);
            System.out.println("[backend] registered teacher " + id + " '" + username.trim() + "' (inactive until activated)");
            return ok("Teacher registered", session(t));
        });
        on("mobileLogin", a -> {
            JsonObject t = byUsername(str(a.body, "username"));
            String password = str(a.body, "password");
            if (t == null || password == null || !password.equals(str(t, "password"))) {
                return fail("Invalid username or password");
            }
            if (!t.has("token")) {
                t.addProperty("token", newToken());
            }
            t.addProperty("lastLoginIp", str(a.body, "ipAddress"));
            t.addProperty("deviceType", str(a.body, "deviceType"));
            return ok("Login successful", session(t));
        });
        on("unlinkTeacher", a -> {
            JsonObject t = named(a.s(0));
            String password = str(a.body, "password");
            if (t == null) {
                return fail("No teacher with username " + a.s(0));
            }
            if (password == null || password.isEmpty()) {
                return fail("Password is required");
            }
            t.addProperty("password", password);
            t.addProperty("updateDateTime", now());
            return ok("Password changed", null);
        });

        // Profile.
        on("uploadProfile", a -> {
            JsonObject t = teacher(a.s(0));
            if (t == null || a.file == null) {
                return fail(t == null ? "No such teacher" : "No file received");
            }
            String url = saveFile("profile", a.file);
            t.addProperty("picurl", url);
            t.addProperty("profilePic", url);
            return ok("Profile picture uploaded", url);
        });
        on("submitActivationForm", a -> {
            JsonObject t = teacher(a.s(0));
            if (t == null) {
                return fail("No such teacher");
            }
            merge(t, a.body, FIXED_KEYS);
            t.addProperty("isFormComplete", 1);
            t.addProperty("updateDateTime", now());
            System.out.println("[backend] teacher '" + str(t, "username") + "' submitted the activation form; activate with: activate " + str(t, "username"));
            return ok("Your form has been submitted for the verification process", null);
        });
        on("updateTeacher", a -> {
            JsonObject t = teacher(a.s(0));
            if (t == null) {
                return fail("No such teacher");
            }
            merge(t, a.body, FIXED_KEYS);
            t.addProperty("updateDateTime", now());
            return ok("Profile updated", null);
        });
        on("getUserProfile", a -> {
            JsonObject t = named(a.s(0));
            return t == null ? fail("No such teacher") : ok("Profile", profile(t));
        });
        on("getTeacherHomeDashboard", a -> {
            JsonObject t = named(a.s(0));
            return t == null ? fail("No such teacher") : ok("Dashboard", profile(t));
        });

        // Reference lists.
        on("getCountryCodes", a -> ok("Country codes", countries()));
        on("getCountries", a -> ok("Countries", countries()));
        on("getAllCountries", handlers.get("getCountries"));
        on("getStates", a -> ok("States", states(a.l(0))));
        on("getStatesByCountry", handlers.get("getStates"));
        on("getCities", a -> ok("Cities", cities(a.l(0))));
        on("findCitiesByState", handlers.get("getCities"));
        on("getAppSubjects", a -> ok("Subjects", reference.getAsJsonArray("subjects")));
        on("getSubjectsByClass", a -> ok("Subjects", subjectsOfClass(a.l(0))));
        on("getClasses", a -> ok("Classes", classes()));
        on("getSchoolClasses", handlers.get("getClasses"));
        on("getTeacherClasses", a -> {
            JsonArray names = new JsonArray();
            for (JsonElement c : reference.getAsJsonArray("classes")) {
                names.add(str(c.getAsJsonObject(), "name"));
            }
            return ok("Classes", names);
        });
        on("getIssues", a -> ok("Issue types", reference.getAsJsonArray("issueTypes")));

        // Skills.
        on("saveSkill", a -> {
            Long teacherId = ref(a.body, "teacher", "id");
            if (teacherId == null || !teachers.containsKey(teacherId)) {
                return fail("No such teacher");
            }
            JsonObject s = a.body.deepCopy();
            s.addProperty("skillId", newId());
            skills.add(s);
            return ok("Skill saved", null);
        });
        on("updateSkill", a -> {
            Long id = a.l(0) != null ? a.l(0) : num(a.body, "skillId");
            JsonObject s = find(skills, "skillId", id);
            if (s == null) {
                return fail("No such skill");
            }
            merge(s, a.body, Set.of("skillId", "teacher"));
            return ok("Skill updated", null);
        });
        on("deleteSkill", a -> skills.remove(find(skills, "skillId", a.l(0))) ? ok("Skill deleted", null) : fail("No such skill"));
        on("getTeacherSkills", a -> ok("Skills", select(skills, s -> a.l(0) != null && a.l(0).equals(ref(s, "teacher", "id")))));

        // Live streams: saved as pending ("0"); the administrator approves ("1").
        on("saveStream", a -> {
            Long teacherId = ref(a.body, "teacher", "id");
            if (teacherId == null || !teachers.containsKey(teacherId)) {
                return fail("No such teacher");
            }
            JsonObject s = a.body.deepCopy();
            s.addProperty("id", newId());
            if (str(s, "status") == null) {
                s.addProperty("status", "0");
            }
            s.addProperty("createDateTime", now());
            streams.add(s);
            System.out.println("[backend] live stream " + str(s, "id") + " saved, pending; approve with: approve-stream " + str(s, "id"));
            return ok("Live stream saved", null);
        });
        on("updateStream", a -> {
            JsonObject s = find(streams, "id", num(a.body, "id"));
            if (s == null) {
                return fail("No such live stream");
            }
            merge(s, a.body, Set.of("id", "teacher"));
            s.addProperty("updateDateTime", now());
            return ok("Live stream updated", null);
        });
        on("getLiveStreams", a -> ok("Live streams", select(streams, s -> a.l(0) != null && a.l(0).equals(ref(s, "teacher", "id")))));
        on("approveStream", a -> ok("Approved live streams", select(streams,
                s -> a.l(0) != null && a.l(0).equals(ref(s, "teacher", "id")) && "1".equals(str(s, "status")))));

        // Conferences: sessions of the teacher's batches (batches are added by the administrator).
        on("getBatchesByTeacher", a -> ok("Batches", select(batches, b -> a.l(0) != null && a.l(0).equals(ref(b, "teacher", "id")))));
        on("saveConference", a -> {
            JsonObject batch = find(batches, "id", ref(a.body, "classBatch", "id"));
            if (batch == null) {
                return fail("Please select a batch");
            }
            JsonObject s = a.body.deepCopy();
            s.addProperty("id", newId());
            s.add("classBatch", batch.deepCopy());
            if (str(s, "status") == null) {
                s.addProperty("status", "0");
            }
            sessions.add(s);
            System.out.println("[backend] conference " + str(s, "id") + " saved, pending; approve with: approve-conference " + str(s, "id"));
            return ok("Conference saved", null);
        });
        on("updateConference", a -> {
            JsonObject s = find(sessions, "id", num(a.body, "id"));
            if (s == null) {
                return fail("No such conference");
            }
            JsonObject batch = find(batches, "id", ref(a.body, "classBatch", "id"));
            merge(s, a.body, Set.of("id", "classBatch"));
            if (batch != null) {
                s.add("classBatch", batch.deepCopy());
            }
            return ok("Conference updated", null);
        });
        on("getConference", a -> ok("Conferences", select(sessions, s -> {
            JsonElement b = s.get("classBatch");
            return a.l(0) != null && b != null && b.isJsonObject() && a.l(0).equals(ref(b.getAsJsonObject(), "teacher", "id"));
        })));

        // Videos.
        on("uploadVideo", a -> {
            JsonObject t = teacherByToken(a.s(0));
            if (t == null) {
                return fail("Please login again");
            }
            if (a.file == null) {
                return fail("No video received");
            }
            JsonObject v = new JsonObject();
            v.addProperty("id", newId());
            v.addProperty("teacherId", num(t, "id"));
            for (String k : new String[]{"className", "topicName", "description", "subject"}) {
                v.addProperty(k, a.parts.get(k));
            }
            v.addProperty("isActive", true);
            v.addProperty("url", saveFile("video", a.file));
            v.addProperty("totalLikes", 0);
            v.addProperty("totaldislikes", 0);
            v.addProperty("createDateTime", now());
            videos.add(v);
            return ok("Video uploaded", null);
        });
        on("getVideos", a -> {
            JsonObject t = named(a.s(0));
            Long id = t == null ? null : num(t, "id");
            return ok("Videos", select(videos, v -> id != null && id.equals(num(v, "teacherId"))));
        });
        on("deleteVideo", a -> videos.remove(find(videos, "id", a.l(0))) ? ok("Video deleted", null) : fail("No such video"));

        // Posts, likes, reports, comments.
        on("savePostWithImage", this::savePost);
        on("savePostMultipart", this::savePost);
        on("getMobilePosts", a -> {
            Long viewer = a.l(0);
            int page = a.l(1) == null ? 0 : a.l(1).intValue();
            int size = a.l(2) == null || a.l(2) <= 0 ? 5 : a.l(2).intValue();
            List<JsonObject> live = new ArrayList<>();
            for (int i = posts.size() - 1; i >= 0; i--) {
                if (num(posts.get(i), "active") == 1) {
                    live.add(posts.get(i));
                }
            }
            JsonArray rows = new JsonArray();
            for (int i = page * size; i < Math.min(live.size(), (page + 1) * size); i++) {
                rows.add(postView(live.get(i), viewer));
            }
            JsonObject data = new JsonObject();
            // The feed reads numPage as the page to ask for next and numRows as the page size.
            data.addProperty("numPage", page + 1);
            data.addProperty("numRows", size);
            data.add("data", rows);
            return ok("Posts", data);
        });
        on("saveLike", a -> {
            JsonObject p = find(posts, "postId", ref(a.body, "post", "postId"));
            Long user = num(a.body, "userId");
            if (p == null || user == null) {
                return fail("No such post");
            }
            boolean like = Long.valueOf(1).equals(num(a.body, "status"));
            JsonArray likes = p.getAsJsonArray("like");
            likes.remove(new JsonPrimitive(user));
            if (like) {
                likes.add(user);
            }
            return ok(like ? "Post liked" : "Post unliked", null);
        });
        on("deletePost", a -> {
            JsonObject p = find(posts, "postId", a.l(0));
            if (p == null || num(p, "active") == 0) {
                return fail("No such post");
            }
            p.addProperty("active", 0);
            return ok("Post deleted", null);
        });
        on("saveReport", a -> {
            JsonObject p = find(posts, "postId", num(a.body, "postId"));
            if (p == null) {
                return fail("No such post");
            }
            for (JsonObject r : reports) {
                if (str(r, "postId").equals(str(a.body, "postId")) && String.valueOf(str(r, "teacherId")).equals(str(a.body, "teacherId"))) {
                    return fail("You have already reported this post");
                }
            }
            JsonObject r = a.body.deepCopy();
            r.addProperty("createDateTime", now());
            reports.add(r);
            System.out.println("[backend] post " + str(p, "postId") + " reported by teacher " + str(a.body, "teacherId") + ": " + str(a.body, "message"));
            return ok("Post reported successfully", null);
        });
        on("saveComment", a -> {
            JsonObject p = find(posts, "postId", ref(a.body, "post", "postId"));
            String text = str(a.body, "comment");
            if (p == null || num(p, "active") == 0) {
                return fail("No such post");
            }
            if (text == null || text.isBlank()) {
                return fail("Comment is empty");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", newId());
            c.addProperty("userId", num(a.body, "userId"));
            c.addProperty("username", str(a.body, "username"));
            c.addProperty("comment", text);
            c.addProperty("post", num(p, "postId"));
            c.addProperty("createDateTime", now());
            c.addProperty("updateDateTime", now());
            c.addProperty("isActive", "1");
            comments.add(c);
            return ok("Comment saved", null);
        });
        on("getComments", a -> ok("Comments", commentsOf(a.l(0))));
        on("getCommentList", handlers.get("getComments"));
        on("deleteComment", a -> comments.remove(find(comments, "id", a.l(0))) ? ok("Comment deleted", null) : fail("No such comment"));

        // Issues.
        on("saveIssue", a -> {
            JsonObject t = teacher(a.s(0));
            if (t == null) {
                return fail("No such teacher");
            }
            if (str(a.body, "title") == null || str(a.body, "title").isBlank()) {
                return fail("Title is required");
            }
            JsonObject i = new JsonObject();
            merge(i, a.body, Set.of("id", "active"));
            i.addProperty("id", newId());
            i.addProperty("teacherId", num(t, "id"));
            i.addProperty("status", "Created");
            i.addProperty("active", true);
            i.addProperty("createDateTime", now());
            tickets.add(i);
            return ok("Issue raised", null);
        });
        on("updateIssue", a -> {
            Long id = a.l(0) != null ? a.l(0) : num(a.body, "id");
            JsonObject i = find(tickets, "id", id);
            if (i == null) {
                return fail("No such issue");
            }
            merge(i, a.body, Set.of("id", "status", "teacherId"));
            i.addProperty("updateDateTime", now());
            return ok(Boolean.FALSE.equals(bool(i, "active")) ? "Issue deleted" : "Issue updated", null);
        });
        on("getIssue", a -> {
            return ok("Issues", select(tickets, i -> a.l(0) != null && a.l(0).equals(num(i, "teacherId")) && !Boolean.FALSE.equals(bool(i, "active"))));
        });
    }

    private static Boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return s == null ? null : s.equals("true") || s.equals("1");
    }

    private Object savePost(Args a) {
        JsonObject t = teacher(a.parts.get("id"));
        String text = a.parts.get("post");
        if (t == null) {
            return fail("No such teacher");
        }
        if ((text == null || text.isBlank()) && a.file == null) {
            return fail("Post is empty");
        }
        JsonObject p = new JsonObject();
        p.addProperty("postId", newId());
        p.addProperty("post", text);
        p.addProperty("className", a.parts.get("class"));
        p.addProperty("username", str(t, "username"));
        p.addProperty("teacherId", str(t, "id"));
        p.addProperty("teacherName", str(t, "name"));
        if (a.file != null) {
            p.addProperty("photoUrl", saveFile("post", a.file));
        }
        p.addProperty("createDateTime", now());
        p.addProperty("updateDateTime", now());
        p.addProperty("active", 1);
        p.add("like", new JsonArray());
        posts.add(p);
        return ok("Post saved", null);
    }

    private JsonObject postView(JsonObject p, Long viewer) {
        JsonObject v = p.deepCopy();
        JsonArray likes = p.getAsJsonArray("like");
        v.addProperty("totalLikes", likes.size());
        v.addProperty("ispostLike", viewer != null && likes.contains(new JsonPrimitive(viewer)));
        v.addProperty("totalComments", commentsOf(num(p, "postId")).size());
        JsonObject t = teachers.get(number(str(p, "teacherId")));
        if (t != null && t.has("picurl")) {
            v.add("profilePic", t.get("picurl"));
        }
        return v;
    }

    private JsonArray commentsOf(Long postId) {
        return select(comments, c -> postId != null && postId.equals(num(c, "post")));
    }

    /** The profile and dashboard data: the stored teacher with its videos, streams and skills. */
    private JsonObject profile(JsonObject t) {
        JsonObject v = view(t);
        Long id = num(t, "id");
        v.add("vl", select(videos, x -> id.equals(num(x, "teacherId"))));
        JsonArray streamList = new JsonArray();
        int approved = 0;
        for (JsonObject s : streams) {
            if (id.equals(ref(s, "teacher", "id"))) {
                JsonObject c = s.deepCopy();
                c.addProperty("teacher", id);
                streamList.add(c);
                approved += "1".equals(str(s, "status")) ? 1 : 0;
            }
        }
        v.add("streamlist", streamList);
        v.addProperty("numApprovedStream", String.valueOf(approved));
        JsonArray names = new JsonArray();
        for (JsonObject s : skills) {
            if (id.equals(ref(s, "teacher", "id"))) {
                names.add(str(s, "skillName"));
            }
        }
        v.add("skill", names);
        v.add("post", select(posts, p -> id.equals(number(str(p, "teacherId"))) && num(p, "active") == 1));
        v.add("follow", new JsonArray());
        v.add("tc", new JsonArray());
        return v;
    }

    // ---- reference lists ----

    private JsonArray countries() {
        JsonArray out = new JsonArray();
        for (JsonElement e : reference.getAsJsonArray("countries")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.remove("states");
            out.add(c);
        }
        return out;
    }

    private JsonArray states(Long countryId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : reference.getAsJsonArray("countries")) {
            if (countryId != null && countryId.equals(num(e.getAsJsonObject(), "id"))) {
                for (JsonElement s : e.getAsJsonObject().getAsJsonArray("states")) {
                    JsonObject c = s.getAsJsonObject().deepCopy();
                    c.remove("cities");
                    out.add(c);
                }
            }
        }
        return out;
    }

    private JsonArray cities(Long stateId) {
        for (JsonElement e : reference.getAsJsonArray("countries")) {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("states")) {
                if (stateId != null && stateId.equals(num(s.getAsJsonObject(), "id"))) {
                    return s.getAsJsonObject().getAsJsonArray("cities").deepCopy();
                }
            }
        }
        return new JsonArray();
    }

    private JsonArray classes() {
        JsonArray out = new JsonArray();
        for (JsonElement e : reference.getAsJsonArray("classes")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.remove("subjects");
            out.add(c);
        }
        return out;
    }

    private JsonArray subjectsOfClass(Long classId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : reference.getAsJsonArray("classes")) {
            if (classId != null && classId.equals(num(e.getAsJsonObject(), "id"))) {
                for (JsonElement sid : e.getAsJsonObject().getAsJsonArray("subjects")) {
                    for (JsonElement s : reference.getAsJsonArray("subjects")) {
                        if (sid.getAsLong() == s.getAsJsonObject().get("id").getAsLong()) {
                            out.add(s.deepCopy());
                        }
                    }
                }
            }
        }
        return out;
    }

    // ---- the administrator ----

    /** The administrator's actions, from /admin/<action>?... or the console. */
    public synchronized String admin(String action, Map<String, String> q) {
        switch (action) {
            case "activate":
            case "deactivate": {
                JsonObject t = teacher(q.get("teacher"));
                if (t == null) {
                    return "error: no teacher " + q.get("teacher");
                }
                t.addProperty("active", action.equals("activate") ? 1 : 0);
                return action + "d teacher " + str(t, "id") + " '" + str(t, "username") + "'";
            }
            case "approve-stream":
            case "reject-stream": {
                JsonObject s = find(streams, "id", number(q.get("id")));
                if (s == null) {
                    return "error: no live stream " + q.get("id");
                }
                s.addProperty("status", action.startsWith("approve") ? "1" : "-1");
                return action + " " + q.get("id") + ": status " + str(s, "status");
            }
            case "approve-conference":
            case "reject-conference": {
                JsonObject s = find(sessions, "id", number(q.get("id")));
                if (s == null) {
                    return "error: no conference " + q.get("id");
                }
                s.addProperty("status", action.startsWith("approve") ? "1" : "-1");
                return action + " " + q.get("id") + ": status " + str(s, "status");
            }
            case "batch": {
                JsonObject t = teacher(q.get("teacher"));
                if (t == null || q.get("name") == null) {
                    return "error: batch needs teacher and name";
                }
                JsonObject b = new JsonObject();
                b.addProperty("id", newId());
                b.addProperty("batchName", q.get("name"));
                b.addProperty("schoolClass", q.get("class"));
                b.addProperty("subject", q.get("subject"));
                b.addProperty("countryCode", number(str(t, "countryCode")));
                b.add("teacher", idRef(num(t, "id")));
                batches.add(b);
                return "batch " + str(b, "id") + " '" + q.get("name") + "' added for teacher " + str(t, "username");
            }
            case "otp": {
                String otp = otps.get(q.getOrDefault("phone", "").trim());
                return otp == null ? "error: no OTP pending for " + q.get("phone") : otp;
            }
            case "teachers": {
                StringBuilder sb = new StringBuilder();
                for (JsonObject t : teachers.values()) {
                    sb.append(str(t, "id")).append(' ').append(str(t, "username"))
                            .append(" active=").append(str(t, "active"))
                            .append(" formComplete=").append(str(t, "isFormComplete")).append('\n');
                }
                return sb.toString().trim();
            }
            default:
                return "error: actions are activate|deactivate ?teacher=<username or id>, "
                        + "approve-stream|reject-stream|approve-conference|reject-conference ?id=<id>, "
                        + "batch ?teacher=&name=&class=&subject=, otp ?phone=, teachers";
        }
    }
}
