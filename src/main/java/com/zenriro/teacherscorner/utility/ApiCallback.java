/*
 * Adapts a Retrofit callback for GenericResponse into a ResponseListener. setRequest stores the
 * request type, listener and tag, and onResponse or onFailure later reports back through that
 * listener. A body with status 1 counts as success and is forwarded with the stored type and tag.
 * Any other outcome shows a short toast and calls onError with two nulls. One instance holds one
 * type and one listener, so setRequest must run before the call completes, and each request in
 * flight at the same time needs its own instance.
 */
package com.zenriro.teacherscorner.utility;

import android.widget.Toast;

import com.zenriro.teacherscorner.api.GenericResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallback implements Callback<GenericResponse> {

    /**
     * Application context, used only to show the toasts.
     */
    AppController context;

    public ApiCallback(AppController context){
        this.context=context;
    }
    /**
     * Callers receive results through this interface. T is the payload and S is the tag, passed on
     * unchanged from setRequest.
     */
    public interface ResponseListener<T, S> {
        void onSuccess(T result, RequestType requestType, S tag);
        void onError(T result, S tag);
    }

    ApiCallback.ResponseListener listener;

    RequestType requestType;
    Object tag;

    /**
     * Must be called before the call is enqueued, because onResponse switches on requestType and
     * calls listener without null checks.
     */
    public void setRequest(RequestType requestType, ResponseListener listener,Object tag) {

        this.requestType = requestType;
        this.listener = listener;
        this.tag=tag;
    }

    @Override
    public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {

        GenericResponse resp = response.body();
        if (resp != null) {
            // The null check comes first, so a missing status is treated as failure instead of
            // unboxing null.
            if (resp.getStatus() != null && resp.getStatus() == 1) {
                // only the teacher list passes the data; the other requests pass the whole response
                switch (requestType) {

                    case GET_TEACHER_LIST:

                        this.listener.onSuccess(resp.getData(), RequestType.GET_TEACHER_LIST,tag);
                        break;

                    case FOLLOW_TEACHER:

                        this.listener.onSuccess(resp,RequestType.FOLLOW_TEACHER,tag);
                        break;

                    case UPLOAD_FILE_ON_CONNECT:

                        this.listener.onSuccess(resp,RequestType.UPLOAD_FILE_ON_CONNECT,tag);
                        break;

                    case GET_ALL_POST:

                        this.listener.onSuccess(resp,RequestType.GET_ALL_POST,tag);
                        break;


                    case LIKE_POST:


                        this.listener.onSuccess(resp,RequestType.LIKE_POST,tag);
                        break;

                    case COMMENT_POST:

                        this.listener.onSuccess(resp,RequestType.COMMENT_POST,tag);
                        break;

                    case GET_ALL_COMMENT:


                        this.listener.onSuccess(resp,RequestType.GET_ALL_COMMENT,tag);
                        break;

                    case DELETE_POST:
                        this.listener.onSuccess(resp,RequestType.DELETE_POST,tag);
                        break;

                }
            } else {

                // The message is preferred over the error. With neither set, a generic text is
                // shown.
                if (resp.getMsg() != null)
                    Toast.makeText(context, resp.getMsg(), Toast.LENGTH_SHORT).show();
                else if (resp.getError() == null) {
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, resp.getError(), Toast.LENGTH_SHORT).show();
                }
                // The error path passes null for both result and tag, so the tag given to
                // setRequest does not reach onError.
                this.listener.onError(null,null);
            }
        } else {
            // No body, as for an unsuccessful HTTP status.
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
            this.listener.onError(null,null);
        }
    }

    @Override
    public void onFailure(Call<GenericResponse> call, Throwable t) {


        // Network and conversion failures both end here, and the toast shows the throwable's
        // message. AppLog.logDebug has an empty body, so the log call records nothing.
        Toast.makeText(context, "Json Exception : " + t.getMessage(), Toast.LENGTH_SHORT).show();
        AppLog.logDebug("Exception", t.getMessage());
        this.listener.onError(null,null);
    }
}
