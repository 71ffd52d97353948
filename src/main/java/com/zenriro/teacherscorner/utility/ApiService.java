/*
 * Declares the app's HTTP calls as a Retrofit interface: each method maps to one verb and relative
 * path, with @Path values put into the path, @Query values appended to the URL, @Body objects
 * serialized, and multipart methods sending a file part plus named text parts. A Call does nothing
 * until the caller executes or enqueues it. Several pairs of methods send the identical request
 * under different names or reply types, so a screen can read the same reply as whichever class it
 * already uses.
 */
package com.zenriro.teacherscorner.utility;

import com.zenriro.teacherscorner.api.BaseResponse;
import com.zenriro.teacherscorner.api.GenericResponse;
import com.zenriro.teacherscorner.api.ticket.Announcement;
import com.zenriro.teacherscorner.api.ticket.TicketListResponse;
import com.zenriro.teacherscorner.api.user.UserResponse;
import com.zenriro.teacherscorner.api2.CityListResponse;
import com.zenriro.teacherscorner.api2.CountryListResponse;
import com.zenriro.teacherscorner.api2.DataResponse;
import com.zenriro.teacherscorner.api2.LoginRequest;
import com.zenriro.teacherscorner.api2.NamedItemListResponse;
import com.zenriro.teacherscorner.api2.PasswordRequest;
import com.zenriro.teacherscorner.api2.RegisterRequest;
import com.zenriro.teacherscorner.api2.StateListResponse;
import com.zenriro.teacherscorner.comment.Comment;
import com.zenriro.teacherscorner.comment.CommentRecord;
import com.zenriro.teacherscorner.comment.CommentRequest;
import com.zenriro.teacherscorner.live.ClassInfo;
import com.zenriro.teacherscorner.model.PostComment;
import com.zenriro.teacherscorner.model.ProfileResponse;
import com.zenriro.teacherscorner.model.TopicListResponse;
import com.zenriro.teacherscorner.model2.ApiResponse;
import com.zenriro.teacherscorner.model2.AppInfoResponse;
import com.zenriro.teacherscorner.model2.ListResponse;
import com.zenriro.teacherscorner.model2.TeacherProfile;
import com.zenriro.teacherscorner.posts.PostsResponse;
import com.zenriro.teacherscorner.schedule.BatchResponse;
import com.zenriro.teacherscorner.schedule.ClassSession;
import com.zenriro.teacherscorner.schedule.SessionResponse;
import com.zenriro.teacherscorner.skill.Skill;
import com.zenriro.teacherscorner.skill.SkillListResponse;
import com.zenriro.teacherscorner.subject.SubjectListResponse;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The backend REST API. Paths are relative to the base URL of the Retrofit that creates the
 * service: ApiClients.getCachedRetrofit() (and getClient()), getEduRetrofit() (and
 * getSecondaryClient()), getIpRetrofit(), or the injected NetworkModule one. Bodies and replies are
 * Gson JSON of the model classes named here; every reply envelope carries "status" (1 = success).
 */
public interface ApiService {

    // ---- IP lookup base: answers {"ip": "..."} ----

    @GET("./")
    Call<AppInfoResponse> getFormattedInfo(@Query("format") String format);

    // ---- EDU base: locations, subjects and classes ----

    @GET("country/codes")
    Call<CityListResponse> getCountryCodes();

    /**
     * Sends exactly the same request as getAllCountries below; the two differ only in name.
     */
    @GET("country/list")
    Call<CountryListResponse> getCountries();

    @GET("country/list")
    Call<CountryListResponse> getAllCountries();

    /**
     * getStates and getStatesByCountry build the identical URL, e.g. id 5 gives state/list/5;
     * since the parameter is a boxed Integer, a null id reaches Retrofit, which rejects a null
     * path value.
     */
    @GET("state/list/{countryId}")
    Call<StateListResponse> getStates(@Path("countryId") Integer countryId);

    @GET("state/list/{countryId}")
    Call<StateListResponse> getStatesByCountry(@Path("countryId") Integer countryId);

    /**
     * getCities and findCitiesByState share this path; the state id fills {stateId}, so 12 gives
     * city/list/12.
     */
    @GET("city/list/{stateId}")
    Call<NamedItemListResponse> getCities(@Path("stateId") Integer stateId);

    @GET("city/list/{stateId}")
    Call<NamedItemListResponse> findCitiesByState(@Path("stateId") Integer stateId);

    /**
     * Subjects for the given app id; getSubjectsByClass below selects them by class id instead.
     */
    @GET("subject/app/{appId}")
    Call<SubjectListResponse> getAppSubjects(@Path("appId") Integer appId);

    @GET("subject/class/{classId}")
    Call<SubjectListResponse> getSubjectsByClass(@Path("classId") Integer classId);

    /**
     * Primitive int, so boardId can never be null here; getSchoolClasses sends the same request
     * under another name.
     */
    @GET("class/list/{boardId}")
    Call<com.zenriro.teacherscorner.subject.ClassListResponse> getClasses(@Path("boardId") int boardId);

    @GET("class/list/{boardId}")
    Call<com.zenriro.teacherscorner.subject.ClassListResponse> getSchoolClasses(@Path("boardId") int boardId);

    // ---- account ----

    @POST("teacher/login")
    Call<ApiResponse> mobileLogin(@Body LoginRequest request);

    /**
     * A POST with no body: both values travel as query parameters, e.g.
     * otp/send?mobile=...&userId=..., and Retrofit leaves out any query parameter whose value is
     * null.
     */
    @POST("otp/send")
    Call<BaseResponse> sendOtp(@Query("mobile") String mobile, @Query("userId") String userId);

    /**
     * Same shape as sendOtp, with the code the user typed as the otp query parameter.
     */
    @POST("otp/verify")
    Call<BaseResponse> verifyOtp(@Query("mobile") String mobile, @Query("otp") String otp);

    /** Changes the password of the user. */
    @PUT("teacher/user/{userId}/password")
    Call<BaseResponse> unlinkTeacher(@Path("userId") String userId, @Body PasswordRequest request);

    /**
     * The mobile number is placed in the path, so Retrofit URL-encodes any characters that a path
     * segment cannot hold.
     */
    @GET("teacher/mobile/{mobile}")
    Call<ListResponse> getTeacherByNumber(@Path("mobile") String mobile);

    /**
     * The RegisterRequest body is serialized to JSON; the reply is a DataResponse rather than the
     * BaseResponse most account calls use.
     */
    @POST("teacher/register")
    Call<DataResponse> registerTeacher(@Body RegisterRequest request);

    /**
     * The message text goes in the query string, so Retrofit percent-encodes its spaces and
     * symbols.
     */
    @POST("sms/send")
    Call<GenericResponse> sendMessage(@Query("message") String message, @Query("mobile") String mobile);

    /**
     * The reply is the api2 StringListResponse, not the live or ticket class of the same simple
     * name.
     */
    @GET("teacher/username/{username}")
    Call<com.zenriro.teacherscorner.api2.StringListResponse> verifyUsername(@Path("username") String username);

    /**
     * The MultipartBody.Part carries its own form name and file name; only the teacher id goes in
     * the path.
     */
    @Multipart
    @POST("teacher/{teacherId}/photo")
    Call<BaseResponse> uploadProfile(@Path("teacherId") Long teacherId, @Part MultipartBody.Part file);

    /**
     * submitActivationForm and updateTeacher send the same TeacherProfile body to two different
     * endpoints, activation and profile.
     */
    @PUT("teacher/{teacherId}/activation")
    Call<BaseResponse> submitActivationForm(@Path("teacherId") Long teacherId, @Body TeacherProfile profile);

    @PUT("teacher/{teacherId}/profile")
    Call<BaseResponse> updateTeacher(@Path("teacherId") Long teacherId, @Body TeacherProfile profile);

    /**
     * Keyed by the user id string, unlike the teacher endpoints above, which take a numeric
     * teacher id.
     */
    @GET("teacher/user/{userId}/profile")
    Call<UserResponse> getUserProfile(@Path("userId") String userId);

    @GET("teacher/user/{userId}/dashboard")
    Call<ProfileResponse> getTeacherHomeDashboard(@Path("userId") String userId);

    // ---- skills ----

    @POST("skill")
    Call<GenericResponse> saveSkill(@Body Skill skill);

    /**
     * The body comes first in the parameter list, but Retrofit binds each argument by its
     * annotation, so the order has no effect on the request.
     */
    @PUT("skill/{skillId}")
    Call<GenericResponse> updateSkill(@Body Skill skill, @Path("skillId") Long skillId);

    /**
     * Primitive long, so a skill id is always present.
     */
    @DELETE("skill/{skillId}")
    Call<BaseResponse> deleteSkill(@Path("skillId") long skillId);

    /**
     * Takes an int teacher id, while most other teacher endpoints take a Long.
     */
    @GET("skill/teacher/{teacherId}")
    Call<SkillListResponse> getTeacherSkills(@Path("teacherId") int teacherId);

    // ---- live streams ----

    /** The teacher's approved live classes. */
    @GET("stream/teacher/{teacherId}/approved")
    Call<com.zenriro.teacherscorner.live.ClassListResponse> approveStream(@Path("teacherId") Long teacherId);

    /**
     * Takes an int teacher id, while approveStream takes a Long for the same path prefix.
     */
    @GET("stream/teacher/{teacherId}")
    Call<com.zenriro.teacherscorner.live.ClassListResponse> getLiveStreams(@Path("teacherId") int teacherId);

    /**
     * Has no parameters, so the reply does not depend on which teacher asks.
     */
    @GET("stream/classes")
    Call<com.zenriro.teacherscorner.live.StringListResponse> getTeacherClasses();

    /**
     * saveStream and updateStream use the same path with no id in it, so the server can only tell
     * which stream to change from the ClassInfo body.
     */
    @POST("stream")
    Call<GenericResponse> saveStream(@Body ClassInfo stream);

    @PUT("stream")
    Call<GenericResponse> updateStream(@Body ClassInfo stream);

    // ---- conferences ----

    @GET("conference/teacher/{teacherId}")
    Call<SessionResponse> getConference(@Path("teacherId") Long teacherId);

    /**
     * Batches of one teacher, keyed by a Long teacher id like getConference above.
     */
    @GET("batch/teacher/{teacherId}")
    Call<BatchResponse> getBatchesByTeacher(@Path("teacherId") Long teacherId);

    /**
     * As with streams, create (POST) and update (PUT) share the path and differ only in verb.
     */
    @POST("conference")
    Call<GenericResponse> saveConference(@Body ClassSession session);

    @PUT("conference")
    Call<GenericResponse> updateConference(@Body ClassSession session);

    // ---- videos ----

    /** Parts: "file" and the text parts className, topicName, description, subject. */
    @Multipart
    @POST("video/upload")
    Call<BaseResponse> uploadVideo(@Header("Authorization") String token, @Part MultipartBody.Part file,
                                   @PartMap HashMap<String, RequestBody> params);

    /**
     * Deletes one video by its int id; the reply is a BaseResponse.
     */
    @DELETE("video/{videoId}")
    Call<BaseResponse> deleteVideo(@Path("videoId") int videoId);

    /**
     * The user's uploaded videos, keyed by the user id string rather than a teacher id.
     */
    @GET("video/user/{userId}")
    Call<TopicListResponse> getVideos(@Path("userId") String userId);

    // ---- posts, likes, comments ----

    /** Parts: "file" and the text parts post, class, id. */
    @Multipart
    @POST("post/image")
    Call<BaseResponse> savePostWithImage(@Part MultipartBody.Part file, @PartMap HashMap<String, RequestBody> params);

    /** Text parts post, class, id. */
    @Multipart
    @POST("post")
    Call<BaseResponse> savePostMultipart(@PartMap HashMap<String, RequestBody> params);

    /**
     * The report goes as a JSON PostComment body, not as multipart.
     */
    @POST("post/report")
    Call<BaseResponse> saveReport(@Body PostComment report);

    /**
     * page and size are primitive ints, so both are always sent, e.g.
     * post/teacher/5?page=0&size=10.
     */
    @GET("post/teacher/{teacherId}")
    Call<PostsResponse> getMobilePosts(@Path("teacherId") Long teacherId, @Query("page") int page,
                                       @Query("size") int size);

    /**
     * Deletes one post by its Integer id.
     */
    @DELETE("post/{postId}")
    Call<GenericResponse> deletePost(@Path("postId") Integer postId);

    /**
     * A like is sent as a CommentRecord body.
     */
    @POST("post/like")
    Call<GenericResponse> saveLike(@Body CommentRecord like);

    /** The same reply as getCommentList, for callers that read it as a plain GenericResponse. */
    @GET("comment/post/{postId}")
    Call<GenericResponse> getComments(@Path("postId") Integer postId);

    /**
     * Overloads the Integer getComments above: calling with an int value picks this one, with a
     * boxed Integer the other; both send the same URL.
     */
    @GET("comment/post/{postId}")
    Call<GenericResponse<List<Comment>>> getComments(@Path("postId") int postId);

    /**
     * Same request and reply type as the int getComments, under another name.
     */
    @GET("comment/post/{postId}")
    Call<GenericResponse<List<Comment>>> getCommentList(@Path("postId") int postId);

    /**
     * The new comment travels as a CommentRequest JSON body.
     */
    @POST("comment")
    Call<GenericResponse> saveComment(@Body CommentRequest comment);

    /**
     * Deletes one comment by its int id.
     */
    @DELETE("comment/{commentId}")
    Call<GenericResponse> deleteComment(@Path("commentId") int commentId);

    // ---- issues ----

    /** The issue types a teacher can raise. */
    @GET("issue/types")
    Call<com.zenriro.teacherscorner.api.ticket.StringListResponse> getIssues();

    /**
     * Issues raised by one teacher; saveIssue below posts to the same path.
     */
    @GET("issue/teacher/{teacherId}")
    Call<TicketListResponse> getIssue(@Path("teacherId") Long teacherId);

    /**
     * The teacher id goes in the path and the issue itself in the Announcement body.
     */
    @POST("issue/teacher/{teacherId}")
    Call<BaseResponse> saveIssue(@Path("teacherId") Long teacherId, @Body Announcement issue);

    /**
     * The body comes before the path id, which Retrofit ignores since it binds by annotation.
     */
    @PUT("issue/{issueId}")
    Call<BaseResponse> updateIssue(@Body Announcement issue, @Path("issueId") long issueId);
}
