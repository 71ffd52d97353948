/*
 * Runs the teacher dashboard. On creation it injects dependencies, marks the window secure, binds
 * the layout, asks for the teacher's profile and the first page of posts, and wires clicks to
 * other screens. Profile replies fill the header text, counters, recent-video list and pictures.
 * Post replies append to postList, which the single PostAdapter wraps. Adapter actions come back
 * through onResult, which sends like, comment, delete or report requests. Like and delete replies
 * return through onSuccess, which acts on the selectedPost and selectedLike that onResult set just
 * before. loadPosts advances the paging values, onRestart resets them, and refresh reuses them
 * when the adapter asks for more.
 */
package com.zenriro.teacherscorner.activity.dashboard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.zenriro.education.socketio.androidchat.SocketIoMainActivity;
import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.activity.TermsActivity;
import com.zenriro.teacherscorner.activity.add_skills.AddSkillsActivity;
import com.zenriro.teacherscorner.activity.all_live.AllLiveActivity;
import com.zenriro.teacherscorner.activity.all_live.CreateLiveStreamActivity;
import com.zenriro.teacherscorner.activity.conference.CreateConferenceActivity;
import com.zenriro.teacherscorner.activity.create_video.CreateVideoActivity;
import com.zenriro.teacherscorner.activity.injection.ApplicationComponent;
import com.zenriro.teacherscorner.activity.injection.DaggerMainActivityComponent;
import com.zenriro.teacherscorner.activity.injection.modules.ImageLoader;
import com.zenriro.teacherscorner.activity.zenriro_connect.adapter.PostAdapter;
import com.zenriro.teacherscorner.activity.profile.ProfileActivity;
import com.zenriro.teacherscorner.activity.raise_issue.RaiseIssueActivity;
import com.zenriro.teacherscorner.api.BaseResponse;
import com.zenriro.teacherscorner.api.GenericResponse;
import com.zenriro.teacherscorner.binding.ActivityMainBinding;
import com.zenriro.teacherscorner.binding.ContentMainBinding;
import com.zenriro.teacherscorner.binding.AppBarMainBinding;
import com.zenriro.teacherscorner.comment.CommentRecord;
import com.zenriro.teacherscorner.model.PostComment;
import com.zenriro.teacherscorner.model.ProfileResponse;
import com.zenriro.teacherscorner.model.TeacherProfile;
import com.zenriro.teacherscorner.model.Topic;
import com.zenriro.teacherscorner.posts.Post;
import com.zenriro.teacherscorner.posts.PostsResponse;
import com.zenriro.teacherscorner.utility.ApiCallback;
import com.zenriro.teacherscorner.utility.ApiClients;
import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.AppController;
import com.zenriro.teacherscorner.utility.DeviceIdUtils;
import com.zenriro.teacherscorner.utility.LoadingDialog;
import com.zenriro.teacherscorner.utility.LogoutTask;
import com.zenriro.teacherscorner.utility.Refreshable;
import com.zenriro.teacherscorner.utility.RequestType;
import com.zenriro.teacherscorner.utility.ResultCallback;
import com.zenriro.teacherscorner.utility.UserSession;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own result callback for post actions, the response listener passed to
 * requestHandler, and the Refreshable load-more target given to PostAdapter.
 */
public class MainActivity extends AppCompatActivity implements ResultCallback<Object,Object>, ApiCallback.ResponseListener, Refreshable {
    ApplicationComponent appComponent;
    ActivityMainBinding rootBinding;
    AppBarMainBinding contentBinding;
    ContentMainBinding mainBinding;
    private AppBarConfiguration appBarConfiguration;
    private LoadingDialog progressDialog;
    String userName;
    TextView teacherNameNav;
    public ImageView profileImage;
    LinearLayoutManager layoutManager;
    PostAdapter postAdapter;
    ImageLoader imageLoader;
    /**
     * Shared by the like, comment and delete actions: each call to setRequest tags it with a
     * request type and listener just before enqueue, so onSuccess can tell which action answered.
     */
    ApiCallback requestHandler;
    ApiService apiService;
    /**
     * Set by onResult before a like, delete or report. onSuccess and the report dialog read it
     * later, so a second action started before the first reply arrives changes the post they act
     * on.
     */
    Post selectedPost;
    /**
     * Gson form of the last profile with status 1, handed to ProfileActivity; it stays null until
     * such a reply arrives.
     */
    String profileJson;
    public RecentVideosAdapter recentVideosAdapter;
    String profileImageUrl;
    /**
     * Each report field holds the text of its checkbox after that box is clicked. The submit
     * handler uses a field only while its box is still checked, so unchecking leaves stale text
     * that is then ignored.
     */
    String reportReasonOne;
    String reportReasonTwo;
    String reportReasonThree;
    String reportReasonFour;
    protected Handler handler;
    /**
     * The record sent with the last like; in onSuccess its status decides whether the like is
     * counted up or down.
     */
    CommentRecord selectedLike;
    /**
     * Only read, in loadProfile, which shows them in the like and dislike counters; no code here
     * changes them from 0.
     */
    Integer likes =0;
    Integer followingCount =0;
    /**
     * Backing list of recentVideosAdapter; loadProfile refills it in place so the adapter keeps
     * the same list.
     */
    public List<Topic> recentVideos = new ArrayList<>(0);
    /**
     * Backing list of PostAdapter. It grows page by page, and refresh briefly appends a null entry
     * as a loading row.
     */
    public List<Post> postList = new ArrayList<>(0);
    /**
     * Page index and row count for the next loadPosts call. Each accepted reply replaces them with
     * its numPage and numRows, and onRestart resets them to 0 and 5.
     */
    int nextPage = 0;
    int pageSize = 5;

    private void showCertifiedMessage(@NonNull View view) {
        Toast.makeText(this,"You are a certified teacher",Toast.LENGTH_LONG).show();
    }

    /**
     * Passes the name and picture URL taken from the last profile reply; both are null if tapped
     * before that reply arrives.
     */
    private void openAllVideos(@NonNull View view) {
        Intent intent = new Intent(this,AllVideoActivity.class);
        intent.putExtra("name",userName);
        intent.putExtra("image",profileImageUrl);
        startActivity(intent);
    }

    private void openAllLive(@NonNull View view) {
        Intent intent = new Intent(this,AllLiveActivity.class);
        intent.putExtra("name",userName);
        intent.putExtra("image",profileImageUrl);
        startActivity(intent);
    }

    /**
     * Bound to the textPost view; opens a preview of the profile picture URL.
     */
    private void openImagePreview(@NonNull View view) {
        Intent intent = new Intent(this,ImagePreviewActivty.class);
        intent.putExtra("image",profileImageUrl);
        startActivity(intent);
    }

    /**
     * The dialog is not cancelable and its cancel button is hidden, so only the continue button
     * closes it. The level text is fixed.
     */
    private void showLevelDialog(@NonNull View view){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dilogbox_message);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText("LEVEL");
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText("Your current level is 0. In order to increase your level increase your activity and rating.");
        dialog.findViewById(R.id.dialog_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialog_cancel).setVisibility(View.GONE);
        dialog.show();
    }

    private void toggleDrawer(@NonNull View view) {
        if (rootBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            rootBinding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            rootBinding.drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Hands ProfileActivity the profile JSON and picture URL from the last profile reply; both are
     * null before it arrives.
     */
    private void openProfile(@NonNull View view) {
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("resposeData", profileJson);
        intent.putExtra("picture",profileImageUrl);
        startActivity(intent);
    }

    private void openCreateVideo(@NonNull View view) {
        startActivity(new Intent(this, CreateVideoActivity.class));
    }

    /**
     * Failure path of requestHandler. It only hides progress, so the post and like state already
     * set in onResult stays as it was.
     */
    @Override
    public void onError(Object original, Object error) {
      hideProgress();
    }
    /**
     * Sends the report through its own Retrofit call, not through requestHandler, so the reply
     * never reaches onSuccess. Status 1 and status 0 both show the server's message. A null status
     * or any other value shows a retry toast, and a missing body shows the generic issue message.
     */
    public void submitReport(PostComment postComment) {
        showProgress();
        // A fresh service is created from the cached Retrofit instance on every call.
        ApiService service = ApiClients.getCachedRetrofit().create(ApiService.class);
        Call<com.zenriro.teacherscorner.api.BaseResponse> reportCall = service.saveReport(postComment);
        reportCall.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgress();
                Toast toast;
               if(response!=null && response.body()!=null) {
                   if (response.body().getStatus() != null && ((response.body().getStatus() == 1)||(response.body().getStatus() == 0))) {
                         toast = Toast.makeText(getApplicationContext(), response.body().getMsg().toString(), Toast.LENGTH_SHORT);
                   } else {
                        toast = Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_SHORT);
                   }
               }else {
                   toast = Toast.makeText(getApplicationContext(), "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT);
               }
                toast.show();
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideProgress();
                Toast.makeText(getApplicationContext(), "Seems like you have encountered some issue, try again later.",Toast.LENGTH_SHORT ).show();
            }
        });
    }

    /**
     * Creates the single dialog on first use and reuses it after that. It is made non-cancelable
     * so the back key cannot dismiss it while a request runs.
     */
    public void showProgress()
    {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }

        progressDialog.show();
        progressDialog.setCancelable(false);
    }


    /**
     * The request type from requestHandler picks the branch. Every branch hides progress first,
     * including types with no case of their own.
     */
    @Override
    public void onSuccess(Object original, RequestType requestId, Object requestBundle) {
        hideProgress();
        switch (requestId)
        {
            // Like counts are adjusted locally, not taken from the reply. A record with status 0
            // is an unlike, so 5 likes becomes 4; any other status turns 5 into 6.
            case LIKE_POST:GenericResponse responseLike = (GenericResponse)original;
                if (selectedLike != null) {
                    if( selectedLike.getStatus() == 0 ){
                        selectedPost.setPostLike(false);
                        selectedPost.setTotalLikes(selectedPost.getTotalLikes() - 1);
                    }else {
                        selectedPost.setPostLike(true);
                        selectedPost.setTotalLikes(selectedPost.getTotalLikes() + 1);
                    }

                }
                mainBinding.allPostRecycler.getAdapter().notifyDataSetChanged();

                break;
            // The reply is cast but not used any further.
            case COMMENT_POST:
                GenericResponse commentResponse = (GenericResponse) original;
                break;
            // Only status 1 removes the post. A null status or any other value leaves the list and
            // the screen unchanged, with no message.
            case DELETE_POST:GenericResponse deleteCallResponse = (GenericResponse)original;
                      if (deleteCallResponse.getStatus()!=null && deleteCallResponse.getStatus()==1 ) {
                          Toast.makeText(this, "Post deleted successfully", Toast.LENGTH_LONG).show();
                            // remove(Object) drops the first element equal to selectedPost, which
                            // is the instance onResult took from postList.
                            postList.remove(selectedPost);
                                  mainBinding.allPostRecycler.getAdapter().notifyDataSetChanged();
                      }
                break;
            default:
                break;
        }
    }

    /**
     * Runs asynchronously, and its reply is handled on the main thread. Suppose refresh asks for
     * page 2 twice and the first reply sets nextPage to 3: the second reply's page 2 no longer
     * matches nextPage, so its posts are not appended again.
     */
    public void loadPosts(int page, int size){
        ApiService service = ApiClients.getCachedRetrofit().create(ApiService.class);
        // Posts are requested for the teacher id stored in the session.
        Call<PostsResponse> postCall = service.getMobilePosts(UserSession.getTeacherId(getApplicationContext()), page, size );
        postCall.enqueue(new Callback<PostsResponse>() {
            @Override
            public void onResponse(Call<PostsResponse> call, Response<PostsResponse> response) {
                if (response !=null &&  response.body()!=null){
                    if (response.body().getStatus()!=null && response.body().getStatus() == 1)   {
                        // A status-1 reply with an empty post list, or for a page other than the
                        // one to load next, changes nothing: paging values, adapter and the
                        // no-post image all keep their current state.
                        if(response.body().getData()!=null && response.body().getData()!=null && !response.body().getData().getPosts().isEmpty() && page == nextPage) {
                            // Appends to the list, so earlier pages stay. The reply's numPage and
                            // numRows become the arguments for the next request.
                            postList.addAll(response.body().getData().getPosts());
                            nextPage = response.body().getData().getNumPage();
                            pageSize = response.body().getData().getNumRows();
                                // One adapter, and so one scroll listener, serves every page. It
                                // wraps postList, so later pages only need a notify.
                                if (postAdapter == null) {
                                postAdapter = new PostAdapter(postList,imageLoader, MainActivity.this,MainActivity.this, profileImageUrl);
                                mainBinding.allPostRecycler.setAdapter(postAdapter);
                                postAdapter.setLoadMoreListener(MainActivity.this);
                                }
                                       postAdapter.notifyDataSetChanged();
                                // Clearing the loading flag lets the adapter call refresh again
                                // for the next page.
                                postAdapter.setLoading(false);
                            mainBinding.noPostImage.setVisibility(View.GONE);
                        }
                    } else if (response.body().getStatus()!=null && response.body().getStatus() ==0 ){
                        // status 0: nothing to load
                    } else {
                        // Any status other than 0 or 1, including null, counts as a load failure.
                        mainBinding.noPostImage.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(),"Your post has not been loaded, please try to reload dashboard screen.",Toast.LENGTH_SHORT).show();
                    }

                } else {
                    mainBinding.noPostImage.setVisibility(View.VISIBLE);
                }
            }

            // The toast appears only when posts are already shown. A failed first load is silent
            // and leaves the no-post image as it was.
            @Override
            public void onFailure(Call<PostsResponse> call, Throwable t) {
                if(postList !=null && postList.size() > 0) {
                    Toast.makeText(getApplicationContext(),"Your post has not been loaded, please try to reload dashboard screen.",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Uses the user id stored in the session. On status 1 with a profile present, it fills the
     * header views, the counters, the recent-video list and both pictures.
     */
    public void loadProfile() {
        showProgress();
        ApiService service = ApiClients.getCachedRetrofit().create(ApiService.class);
        Call<ProfileResponse> profileCall = service.getTeacherHomeDashboard(UserSession.getUserId(this));
        profileCall.enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                hideProgress();
                if(response!=null && response.body()!=null ){
                    if(response.body().getStatus()!=null && response.body().getStatus()== 1) {
                        if(response.body().getProfile()!=null ) {
                            TeacherProfile teacherProfile = response.body().getProfile();
                            if(teacherProfile!=null) {
                                // Kept as JSON for ProfileActivity.
                                profileJson = new Gson().toJson(teacherProfile);
                            }
                            // Also read by openAllVideos and openAllLive.
                            userName = teacherProfile.getName();
                            if (teacherProfile.getName()!=null && !teacherProfile.getName().isEmpty()) {
                                contentBinding.contentMain.teacherName.setText(teacherProfile.getName());
                            } else {
                                contentBinding.contentMain.teacherName.setText("No data");
                            }

                            // Needs a non-empty city and a non-null state and country. The three
                            // parts are joined with bare commas, as in city,state,country.
                            if (teacherProfile.getCity()!=null && !teacherProfile.getCity().isEmpty() &&
                                    teacherProfile.getCountry()!=null  && teacherProfile.getState()!=null ) {
                                contentBinding.contentMain.locationName.setText(teacherProfile.getCity()+","+ teacherProfile.getState()+","+
                                        teacherProfile.getCountry());
                            } else {
                                contentBinding.contentMain.locationName.setText("No data, please update profile");
                            }
                            if (likes!=null) {
                                contentBinding.contentMain.totalLike.setText(String.valueOf(likes));
                            } else {
                                contentBinding.contentMain.totalLike.setText("0");
                            }
                            if (followingCount!=null) {
                                contentBinding.contentMain.totalDislike.setText(String.valueOf(followingCount));
                            } else {
                                contentBinding.contentMain.totalDislike.setText("0");
                            }

                            // recentVideos is replaced only when the reply has videos. An empty or
                            // null list keeps the earlier entries and the earlier total.
                            if ((teacherProfile.getVideos() != null) && !teacherProfile.getVideos().isEmpty() && teacherProfile.getVideos().size() > 0 ) {
                                            recentVideos.clear();
                                            recentVideos.addAll(teacherProfile.getVideos());
                                            contentBinding.contentMain.totalVideo.setText(String.valueOf(teacherProfile.getVideos().size()));
                                            recentVideosAdapter.notifyDataSetChanged();
                            }
                            // Both alerts are hidden whenever a profile arrives, whether or not it
                            // has videos.
                            contentBinding.contentMain.noDataAlert1.setVisibility(View.GONE);
                            contentBinding.contentMain.alertVideo.setVisibility(View.GONE);
                            // The approved-stream count arrives as text and is shown as it is;
                            // null or empty shows 0.
                            if (teacherProfile.getNumApprovedStream() !=null && !teacherProfile.getNumApprovedStream().isEmpty()) {
                                contentBinding.contentMain.totalLiveVideo.setText(teacherProfile.getNumApprovedStream()+"");
                            } else {
                                contentBinding.contentMain.totalLiveVideo.setText( "0" );
                            }

                            // The URL is stored only when non-empty. Otherwise profileImageUrl
                            // keeps its earlier value, and only the dashboard picture falls back
                            // to the watermark while the drawer header picture is left alone.
                            if (teacherProfile.getPicUrl()!=null && !teacherProfile.getPicUrl().isEmpty()) {
                                profileImageUrl = teacherProfile.getPicUrl();
                                Glide.with(getApplicationContext())
                                        .load(teacherProfile.getPicUrl())
                                        .placeholder(R.drawable.logo_watermark)
                                        .error(R.drawable.logo_watermark)
                                        .into(rootBinding.appBarMain.contentMain.teacherImage);

                                // The same picture also goes into the drawer header.
                                Glide.with(getApplicationContext())
                                        .load(teacherProfile.getPicUrl())
                                        .placeholder(R.drawable.logo_watermark)
                                        .error(R.drawable.logo_watermark)
                                        .into(profileImage);
                            } else {
                                Glide.with(getApplicationContext())
                                        .load(R.drawable.logo_watermark)
                                        .placeholder(R.drawable.logo_watermark)
                                        .error(R.drawable.logo_watermark)
                                        .into(rootBinding.appBarMain.contentMain.teacherImage);
                            }
                        }else {
                            Toast.makeText( getApplicationContext(),"Seems like your have encountered an issue, please fix and try again", Toast.LENGTH_SHORT ).show();
                        }
                    } else {
                        Toast.makeText( getApplicationContext(),"Something went wrong please come back later", Toast.LENGTH_SHORT ).show();
                    }

                }else {
                    Toast.makeText( getApplicationContext(),"Seems like you have encountered some problem, try gain later", Toast.LENGTH_SHORT ).show();
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                Toast.makeText( getApplicationContext(),"Seems like your have an internet issue, please fix and try again", Toast.LENGTH_SHORT ).show();
                hideProgress();
            }
        });
    }

    /**
     * Expects showProgress to have run at least once, since progressDialog is created only there.
     */
    public void hideProgress()
    {
        progressDialog.dismiss();
        progressDialog.cancel();
    }

    /**
     * The value string, compared ignoring case, chooses the action, and position indexes postList.
     * A null or unknown value does nothing.
     */
    @Override
    public void onResult(int position,Object data, @Nullable Object value) {
        Call<GenericResponse> actionCall ;
        Post post;
        if(value!=null && value.toString().equalsIgnoreCase("like")) {
            selectedPost = postList.get(position);
            selectedLike = (CommentRecord)data;
            // data is the like record built by the adapter. Storing it in selectedLike lets
            // onSuccess tell a like from an unlike.
            actionCall = apiService.saveLike((CommentRecord)data);
            requestHandler.setRequest(RequestType.LIKE_POST, this, null);
            actionCall.enqueue(requestHandler);
        } else
           if(value!=null && value.toString().equalsIgnoreCase("openBottomSheetLayout")) {
               post = postList.get(position);
               // The post is sent along as the request bundle for the comment list.
               actionCall = apiService.getComments(post.getPostId());
               requestHandler.setRequest(RequestType.GET_ALL_COMMENT, this,post);
               actionCall.enqueue(requestHandler);
           } else
               if(value!=null && value.toString().equalsIgnoreCase("deletePost")) {
               selectedPost = postList.get(position);
               // Returns early if the entry at this position is null, as with the loading row that
               // refresh adds.
               if(selectedPost ==null) {
                   return;
               }
               actionCall = apiService.deletePost(selectedPost.getPostId());
               requestHandler.setRequest(RequestType.DELETE_POST, this,selectedPost);
               actionCall.enqueue(requestHandler);
           }else
               if(value!=null && value.toString().equalsIgnoreCase("openReportPopup")) {
                   selectedPost = postList.get(position);
                   // Compares the session user id with the post's username, ignoring case, and
                   // blocks reporting one's own post.
                   if(UserSession.getUserId(this).equalsIgnoreCase(selectedPost.getUsername())) {
                       Toast.makeText( this,"You can't report own post.", Toast.LENGTH_SHORT ).show();
                       return;
                   }
                   AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                   View layout = getLayoutInflater().inflate(R.layout.report_alert,null);
                   final CheckBox reportOneCheck = layout.findViewById(R.id.reportOne);
                   final CheckBox reportTwoCheck = layout.findViewById(R.id.reportTwo);
                   final CheckBox reportThreeCheck = layout.findViewById(R.id.reportThree);
                   final CheckBox reportFourCheck = layout.findViewById(R.id.reportFour);
                   // Each listener copies its checkbox label into the matching field when tapped.
                   reportOneCheck.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           reportReasonOne = reportOneCheck.getText().toString();
                       }
                   });

                   reportTwoCheck.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           reportReasonTwo = reportTwoCheck.getText().toString();
                       }
                   });
                   reportThreeCheck.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           reportReasonThree = reportThreeCheck.getText().toString();
                       }
                   });
                   reportFourCheck.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           reportReasonFour = reportFourCheck.getText().toString();
                       }
                   });

                   alertBuilder.setView(layout);
                   alertBuilder.setNegativeButton("Cancel", null);
                   // A placeholder listener makes the dialog create the Submit button; after show,
                   // it is replaced with one that can keep the dialog open.
                   alertBuilder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {

                       }
                   });
                   final AlertDialog dialog = alertBuilder.create();
                   dialog.show();

                   // Replace the positive button's handler so the dialog stays open until a reason is selected
                   Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                   // getButton only returns a button once the dialog has been shown, which is why
                   // this comes after dialog.show().
                   positiveButton.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           Boolean wantToCloseDialog =false;
                           // With no box checked, a toast appears and the dialog stays open.
                           if (!reportOneCheck.isChecked() && !reportTwoCheck.isChecked() && !reportThreeCheck.isChecked() && !reportFourCheck.isChecked()) {
                               Toast.makeText(MainActivity.this, "Please select report message", Toast.LENGTH_LONG).show();
                           } else {
                               // Builds each checked reason followed by a comma, then strips the
                               // last comma. With the first and third boxes checked as A and C,
                               // A,C, becomes A,C.
                               StringBuilder reportText = new StringBuilder();
                               if (reportOneCheck.isChecked()) {
                                   reportText.append(reportReasonOne + ",");

                               }
                               if (reportTwoCheck.isChecked()) {
                                   reportText.append(reportReasonTwo + ",");

                               }
                               if (reportThreeCheck.isChecked()) {
                                   reportText.append(reportReasonThree + ",");

                               }
                               if (reportFourCheck.isChecked()) {
                                   reportText.append(reportReasonFour + ",");

                               }
                               PostComment postComment = new PostComment();
                               // The session teacher id is narrowed to int for the report record.
                               postComment.setTeacherId(UserSession.getTeacherId(MainActivity.this).intValue());
                               postComment.setPostId(selectedPost.getPostId());
                               String reportTextStr =   reportText.toString();
                               // At least one box is checked here, so a comma exists and
                               // lastIndexOf is never -1.
                               postComment.setMessage(reportTextStr.substring(0, reportTextStr.lastIndexOf(",")));
                               submitReport(postComment);
                               wantToCloseDialog = true;
                           }
                           if(wantToCloseDialog)
                               dialog.dismiss();
                       }

                   });

                   // The Cancel button is also replaced, with a listener that simply dismisses the
                   // dialog.
                   Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                   negativeButton.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           dialog.dismiss();
                       }
                   });
               }
    }

    /**
     * Releases the post adapter's player before leaving. The instanceof test also covers the case
     * where no adapter is attached yet.
     */
    @Override
    public void onBackPressed() {
       if(mainBinding.allPostRecycler.getAdapter() instanceof PostAdapter) {
           ((PostAdapter)mainBinding.allPostRecycler.getAdapter()).releasePlayer();
       }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appComponent = ((AppController)getApplication()).getAppComponent();
        // Injection runs before the layout is bound, so injected fields exist before any listener
        // uses them.
        DaggerMainActivityComponent.builder().appComponent(appComponent).build().inject(this);
        // FLAG_SECURE blocks screenshots and keeps the window off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        rootBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        contentBinding = rootBinding.appBarMain;
        mainBinding = contentBinding.contentMain;
        mainBinding.medal.setOnClickListener(view -> showCertifiedMessage(view));
        // Recent videos scroll horizontally.
        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        contentBinding.contentMain.topVideosRecycler.setLayoutManager(layoutManager);
        handler = new Handler();
        // The drawer views come from header 0 of the navigation view. The name comes from the
        // session, so it shows before the profile reply arrives.
        teacherNameNav = rootBinding.navView.getHeaderView(0).findViewById(R.id.teacherNameNav);
        profileImage = rootBinding.navView.getHeaderView(0).findViewById(R.id.imageView);
        teacherNameNav.setText(UserSession.getName(this));
        // The reply is delivered on the main thread after onCreate returns. That is why
        // recentVideosAdapter, created further down, already exists when loadProfile uses it.
        loadProfile();
        mainBinding.totalVideoLay.setOnClickListener(view -> openAllVideos(view));
        mainBinding.totalLiveLay.setOnClickListener(view -> openAllLive(view));
        mainBinding.textPost.setOnClickListener(view -> openImagePreview(view));
        mainBinding.levelLay.setOnClickListener(view -> showLevelDialog(view));
        contentBinding.btnMenu.setOnClickListener(view -> toggleDrawer(view));
        contentBinding.contentMain.teacherImage.setOnClickListener(view -> openProfile(view));
        contentBinding.contentMain.createVideoLay.setOnClickListener(view -> openCreateVideo(view));
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_gallery, R.id.nav_slideshow,R.id.nav_logout, R.id.nav_privacy, R.id.nav_about)
                .setOpenableLayout(drawer)
                .build();
        // Handles every drawer item. Home finishes this activity and starts it again with the same
        // intent.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                int itemId = menuItem.getItemId();
                if (itemId == R.id.nav_logout) {
                    // Logout runs only after the user confirms in the dialog.
                    new AlertDialog.Builder(MainActivity.this)
                            .setTitle("Logout")
                            .setMessage("Are you sure you want to logout?")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    LogoutTask logout = new LogoutTask(MainActivity.this, true);
                                    logout.execute();
                                }})
                            .setNegativeButton(android.R.string.no, null).setIcon(R.drawable.ic_outline_warning).show();
                } else if(itemId == R.id.nav_issue) {
                    Intent intent = new Intent(MainActivity.this, RaiseIssueActivity.class);
                    intent.putExtra("isActivity", "add");
                    startActivity(intent);
                } else if(itemId == R.id.nav_about) {
                    Intent intent = new Intent(MainActivity.this, AboutUsActivity.class);
                    startActivity(intent);
                }else if(itemId == R.id.nav_privacy) {
                    startActivity(new Intent(MainActivity.this, PrivacyPolicyActivity.class));
                } else if(itemId == R.id.nav_home) {
                    finish();
                    startActivity(getIntent());
                }else if(itemId == R.id.nav_terms) {
                    startActivity(new Intent(MainActivity.this, TermsActivity.class));
                }else if(itemId == R.id.nav_add_skill) {
                    Intent intent = new Intent(MainActivity.this, AddSkillsActivity.class);
                    intent.putExtra("isActivity", "add");
                    startActivity(intent);
                } else if(itemId == R.id.nav_add_stream) {
                    Intent intent = new Intent(MainActivity.this, CreateLiveStreamActivity.class);
                    intent.putExtra("isActivity", "add");
                    startActivity(intent);
                }else if(itemId == R.id.nav_add_conference) {
                    Intent intent = new Intent(MainActivity.this, CreateConferenceActivity.class);
                    intent.putExtra("isActivity", "add");
                    startActivity(intent);
                }  else if(itemId == R.id.nav_chat) {
                    // Chat receives the session user id as userName, together with the device id.
                    Intent intent = new Intent(MainActivity.this, SocketIoMainActivity.class);
                     intent.putExtra("userName", UserSession.getUserId(MainActivity.this));
                    intent.putExtra("deviceId", DeviceIdUtils.getDeviceId(MainActivity.this));
                    startActivity(intent);
                }
                // The drawer is closed after any item is chosen.
                if (rootBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    rootBinding.drawerLayout.closeDrawer(GravityCompat.START);
                }
                // Returning false leaves the tapped item unselected in the drawer.
                return false;
            }
        });

        // The adapter wraps recentVideos. Profile replies refill that list in place and then
        // notify this adapter.
        recentVideosAdapter = new RecentVideosAdapter(this, recentVideos);
        contentBinding.contentMain.topVideosRecycler.setAdapter(recentVideosAdapter);
        recentVideosAdapter.notifyDataSetChanged();
        // Asks for page 0 with 5 rows. The post adapter is created only once a non-empty page
        // arrives, so the layout manager set below is in place well before that.
        loadPosts(nextPage,pageSize);
        //all posts recycler view
        mainBinding.allPostRecycler.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManagerPost = new LinearLayoutManager(this);
        mainBinding.allPostRecycler.setLayoutManager(layoutManagerPost);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Pauses the post player whenever the screen loses focus.
     */
    @Override
    public void onPause() {
        if(mainBinding.allPostRecycler.getAdapter() instanceof PostAdapter) {
            ((PostAdapter)mainBinding.allPostRecycler.getAdapter()).pausePlayer();
        }
        super.onPause();
    }



    /**
     * Runs on return to the dashboard: it reloads the profile and restarts the post list from page
     * 0.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart=====>","=====");
        loadProfile();
        // Clearing the list and resetting nextPage to 0 lets the reply for page 0 pass the page
        // check in loadPosts, so no old posts stay mixed in.
        postList.clear();
        if (postAdapter != null) {
            postAdapter.notifyDataSetChanged();
        }
        nextPage = 0;
        pageSize = 5;
        loadPosts(nextPage,pageSize);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Called by PostAdapter to load more posts. It is only reachable once postAdapter exists,
     * since the listener is set right after the adapter is created. A null entry appended at the
     * end shows as the loading row: with 10 posts it goes in at index 10.
     */
    @Override
    public void refresh() {
        postList.add(null);
        postAdapter.notifyItemInserted(postList.size() - 1);

        // The removal and the next page request run on a later main-thread turn, after the
        // inserted row is handled. Removing index 10 again leaves the list at 10 posts before the
        // next page is appended.
        mainBinding.allPostRecycler.post(new Runnable() {
            @Override
            public void run() {
                postList.remove(postList.size() - 1);
                postAdapter.notifyItemRemoved(postList.size());
                loadPosts( nextPage, pageSize );
            }
        });
    }
}
