package com.zenriro.teacherscorner.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zenriro.teacherscorner.api.BaseResponse;
import com.zenriro.teacherscorner.api.GenericResponse;
import com.zenriro.teacherscorner.api2.CityListResponse;
import com.zenriro.teacherscorner.comment.CommentRecord;
import com.zenriro.teacherscorner.model2.AppInfoResponse;
import com.zenriro.teacherscorner.model2.ListResponse;
import com.zenriro.teacherscorner.subject.ClassListResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

/** The service layer against a small JSON server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class ServiceLayerTest {

    /** Request path to reply; the last request seen on each path is kept. */
    private static final Map<String, String> replies = new ConcurrentHashMap<>();
    private static final Map<String, String> seen = new ConcurrentHashMap<>();
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            seen.put(path, exchange.getRequestMethod() + " " + query + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " " + body.toString("UTF-8"));
            String reply = replies.get(path);
            byte[] out = (reply == null ? "{\"status\":0,\"error\":\"not found\"}" : reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(reply == null ? 404 : 200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("teacherscorner.api.url", base + "/api_old/");
        System.setProperty("teacherscorner.edu.url", base + "/edu/");
        System.setProperty("teacherscorner.ip.url", base + "/ip/");
        System.setProperty("teacherscorner.backend.url", base + "/backend/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void appControllerStartsFromManifestAndClientsReachTheServer() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        assertSame(app, AppController.getInstance());
        assertNotNull(app.getAppComponent());

        // cached client: a teacher looked up by number
        replies.put("/api_old/teacher/mobile/9198", "{\"status\":1,\"data\":[{\"id\":7,\"username\":\"asha\"}]}");
        ListResponse list = ApiClients.getCachedRetrofit().create(ApiService.class).getTeacherByNumber("9198").execute().body();
        assertEquals(1, (int) list.getStatus());
        assertEquals("asha", list.getData().get(0).getUsername());

        // edu client (and getSecondaryClient, joined to it): country codes and classes
        replies.put("/edu/country/codes", "{\"status\":1,\"data\":[{\"name\":\"India\",\"phoneCode\":91,\"flag\":\"f.png\"}]}");
        CityListResponse codes = ApiClients.getEduRetrofit().create(ApiService.class).getCountryCodes().execute().body();
        assertEquals(91, (int) codes.getData().get(0).getPhoneCode());
        replies.put("/edu/class/list/1", "{\"status\":1,\"data\":[{\"id\":3,\"name\":\"Class 3\"}]}");
        ClassListResponse classes = ApiClients.getSecondaryClient().create(ApiService.class).getSchoolClasses(1).execute().body();
        assertEquals(1, classes.getData().size());

        // IP lookup: {"ip": ...} is read into getData()
        replies.put("/ip/", "{\"ip\":\"192.0.2.1\"}");
        Response<AppInfoResponse> ip = ApiClients.getIpRetrofit().create(ApiService.class).getFormattedInfo("json").execute();
        assertEquals("192.0.2.1", ip.body().getData());
        assertTrue(seen.get("/ip/").contains("format=json"));
    }

    @Test
    public void multipartUploadKeepsItsOwnContentType() throws Exception {
        replies.put("/api_old/teacher/42/photo", "{\"status\":1,\"msg\":\"uploaded\"}");
        RequestBody image = RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3});
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "me.png", image);
        BaseResponse reply = ApiClients.getClient().create(ApiService.class).uploadProfile(42L, part).execute().body();
        assertEquals(1, (int) reply.getStatus());
        String request = seen.get("/api_old/teacher/42/photo");
        assertTrue(request, request.startsWith("POST null multipart/form-data"));
        assertTrue(request.contains("name=\"file\"; filename=\"me.png\""));
    }

    @Test
    public void injectedServiceAndApiCallbackDispatchByStatus() throws Exception {
        AppController app = AppController.getInstance();
        ApiService service = app.getAppComponent().getUtilityService();
        ApiCallback callback = new ApiCallback(app);
        Object[] result = new Object[2];
        callback.setRequest(RequestType.LIKE_POST, new ApiCallback.ResponseListener<Object, Object>() {
            @Override
            public void onSuccess(Object value, RequestType requestType, Object tag) {
                result[0] = value;
                result[1] = requestType;
            }

            @Override
            public void onError(Object value, Object tag) {
                result[0] = "error";
            }
        }, null);

        replies.put("/backend/post/like", "{\"status\":1,\"msg\":\"liked\"}");
        service.saveLike(new CommentRecord()).enqueue(callback);
        waitFor(result);
        assertEquals(RequestType.LIKE_POST, result[1]);
        assertEquals("liked", ((GenericResponse) result[0]).getMsg());
        assertTrue(seen.get("/backend/post/like").startsWith("POST"));

        // status 0 takes the error path
        result[0] = null;
        replies.put("/backend/post/5", "{\"status\":0,\"msg\":\"not yours\"}");
        service.deletePost(5).enqueue(callback);
        waitFor(result);
        assertEquals("error", result[0]);

        // both forms of getComments read the same reply
        replies.put("/backend/comment/post/9", "{\"status\":1,\"data\":[{\"id\":1,\"comment\":\"hi\"}]}");
        Object raw = service.getComments(Integer.valueOf(9)).execute().body().getData();
        assertTrue(raw instanceof List);
        GenericResponse<List<com.zenriro.teacherscorner.comment.Comment>> typed = service.getComments(9).execute().body();
        assertNull(typed.getError());
        assertEquals(1, typed.getData().size());
    }

    private static void waitFor(Object[] result) throws InterruptedException {
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
