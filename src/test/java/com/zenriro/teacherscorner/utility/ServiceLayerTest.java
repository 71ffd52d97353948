/*
 * Exercises the app's Retrofit clients, the ApiService taken from AppController's component, and
 * ApiCallback against loopback HTTP servers that StandIns.startAll() launches before any test.
 * Tests register teachers and read them back, send a multipart upload, and drive an ApiCallback
 * listener through its success and error paths. The last test clears Robolectric's active network
 * to check that replies fetched online come back offline. The two registrations use different
 * usernames and phone numbers.
 */
package com.zenriro.teacherscorner.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.zenriro.teacherscorner.api.BaseResponse;
import com.zenriro.teacherscorner.api.GenericResponse;
import com.zenriro.teacherscorner.api2.CityListResponse;
import com.zenriro.teacherscorner.api2.DataResponse;
import com.zenriro.teacherscorner.api2.RegisterRequest;
import com.zenriro.teacherscorner.comment.Comment;
import com.zenriro.teacherscorner.model2.ListResponse;
import com.zenriro.teacherscorner.subject.ClassListResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import stubs.StandIns;

/** The service layer against the stand-in servers on loopback. */
@RunWith(RobolectricTestRunner.class)
public class ServiceLayerTest {

    /**
     * Runs once before all tests. startAll is guarded, so only its first call in a JVM starts
     * servers and sets the address system properties; this happens before any test builds a
     * client.
     */
    @BeforeClass
    public static void startStandIns() {
        StandIns.startAll();
    }

    /**
     * Only username and phone vary; password, name and country code "91" are fixed. execute() is
     * synchronous, and body() is null for a non-2xx reply, so callers then fail with a
     * NullPointerException.
     */
    private static DataResponse register(ApiService service, String username, String phone) throws Exception {
        RegisterRequest request = new RegisterRequest();
        request.setUsername(username);
        request.setPassword("secret12");
        request.setName("Asha");
        request.setCountryCode("91");
        request.setPhoneNumber(phone);
        return service.registerTeacher(request).execute().body();
    }

    @Test
    public void appControllerStartsFromManifestAndClientsReachTheServers() throws Exception {
        // Robolectric creates the application class named in the manifest, so this cast holds only
        // if AppController is declared there. getInstance must hand back that same object.
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        assertSame(app, AppController.getInstance());
        assertNotNull(app.getAppComponent());

        // cached client: register, then find the teacher by number
        ApiService service = ApiClients.getCachedRetrofit().create(ApiService.class);
        DataResponse registered = register(service, "asha", "9198");
        assertEquals(1, (int) registered.getStatus());
        assertEquals("asha", registered.getData().getUsername());
        // Looks up the number just registered; get(0) requires the returned list to be non-empty.
        ListResponse found = service.getTeacherByNumber("9198").execute().body();
        assertEquals("asha", found.getData().get(0).getUsername());

        // edu client and getSecondaryClient (joined to it): country codes and classes
        CityListResponse codes = ApiClients.getEduRetrofit().create(ApiService.class).getCountryCodes().execute().body();
        assertEquals(1, (int) codes.getStatus());
        assertNotNull(codes.getData().get(0).getPhoneCode());
        ClassListResponse classes = ApiClients.getSecondaryClient().create(ApiService.class).getSchoolClasses(1).execute().body();
        assertFalse(classes.getData().isEmpty());

        // IP lookup: {"ip": ...} is read into getIp()
        assertEquals("127.0.0.1", ApiClients.getIpRetrofit().create(ApiService.class).getFormattedInfo("json").execute().body().getIp());
    }

    @Test
    public void multipartUploadReachesTheServerAsMultipart() throws Exception {
        ApiService service = ApiClients.getClient().create(ApiService.class);
        // Uses getClient instead of the cached client and passes the new teacher's id to
        // uploadProfile.
        Long id = register(service, "ravi", "9277").getData().getId();
        // OkHttp 3 argument order (media type, then bytes); the three bytes are arbitrary content.
        RequestBody image = RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3});
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "me.png", image);
        // the header interceptor's JSON Content-Type must not replace the multipart one
        BaseResponse reply = service.uploadProfile(id, part).execute().body();
        // The reply's msg becomes the assertion message, so a status other than 1 shows what the
        // server said.
        assertEquals(reply.getMsg().toString(), 1, (int) reply.getStatus());
    }

    /** A listener that puts the value (or "error") in result[0] and the request type in result[1]. */
    private static ApiCallback.ResponseListener<Object, Object> recordedIn(Object[] result) {
        // One listener with Object type arguments serves any request. onError does not touch
        // result[1], so after an error it still holds the type from an earlier success.
        return new ApiCallback.ResponseListener<Object, Object>() {
            @Override
            public void onSuccess(Object value, RequestType requestType, Object tag) {
                result[0] = value;
                result[1] = requestType;
            }

            @Override
            public void onError(Object value, Object tag) {
                result[0] = "error";
            }
        };
    }

    @Test
    public void injectedServiceAndApiCallbackDispatchByStatus() throws Exception {
        AppController app = AppController.getInstance();
        ApiService service = app.getAppComponent().getUtilityService();
        ApiCallback callback = new ApiCallback(app);
        Object[] result = new Object[2];
        // The request type and listener are bound to the callback before it is enqueued. The same
        // callback is reused for the second call.
        callback.setRequest(RequestType.GET_ALL_COMMENT, recordedIn(result), null);

        // Integer.valueOf makes the argument an Integer, so overload resolution picks a
        // getComments taking Integer, whereas the int call near the end can match an int
        // parameter.
        service.getComments(Integer.valueOf(1)).enqueue(callback);
        waitFor(result);
        assertEquals(RequestType.GET_ALL_COMMENT, result[1]);
        assertEquals(1, (int) ((GenericResponse) result[0]).getStatus());

        // status 0 (no such post) takes the error path
        result[0] = null;
        // result[0] was cleared just before, so waitFor waits for this reply rather than returning
        // on the previous one.
        service.deletePost(987654).enqueue(callback);
        waitFor(result);
        assertEquals("error", result[0]);

        // the typed form of getComments reads the list
        GenericResponse<List<Comment>> typed = service.getComments(1).execute().body();
        // The server holds no comments for post 1, so the list is present but empty.
        assertTrue(typed.getData().isEmpty());
    }

    @Test
    public void offlineTheInjectedServiceAnswersFromItsCacheAndApiCallbackReportsMisses() throws Exception {
        AppController app = AppController.getInstance();
        ApiService service = app.getAppComponent().getUtilityService();
        // This online call fetches the reply that the offline call below must get back.
        assertEquals(1, (int) service.getComments(1).execute().body().getStatus());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the shadowed ConnectivityManager report no connection from
        // here on.
        shadowOf(cm).setActiveNetworkInfo(null);

        // the reply fetched online is served again offline
        assertEquals(1, (int) service.getComments(1).execute().body().getStatus());

        // one never fetched gets an error status with no body, and the listener still hears of it
        ApiCallback callback = new ApiCallback(app);
        Object[] result = new Object[2];
        callback.setRequest(RequestType.GET_ALL_COMMENT, recordedIn(result), null);
        // Post 2 was never fetched while online, so nothing for it is held.
        service.getComments(Integer.valueOf(2)).enqueue(callback);
        waitFor(result);
        assertEquals("error", result[0]);
    }

    /**
     * Polls up to 200 times at 25 ms, about 5 seconds. Each pass idles the main looper so
     * callbacks posted there run. On timeout it returns quietly and leaves the following
     * assertions to fail.
     */
    private static void waitFor(Object[] result) throws InterruptedException {
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
