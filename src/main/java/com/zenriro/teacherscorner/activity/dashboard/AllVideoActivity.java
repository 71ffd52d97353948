/*
 * Lists the signed-in user's videos fetched from the server and lets a row be swiped away to
 * delete it. onCreate starts a shimmer placeholder and calls loadVideos, whose callback fills
 * videos, builds the adapter and hides the shimmer. A swipe opens a confirmation dialog:
 * continuing calls deleteVideo, which removes the row only when the server confirms it, while
 * cancelling or a failed request redraws or reinserts the row. showLoading and hideLoading share
 * one lazily created, non-cancelable dialog around each request.
 */
package com.zenriro.teacherscorner.activity.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.binding.ActivityAllVideoBinding;
import com.zenriro.teacherscorner.api.BaseResponse;
import com.zenriro.teacherscorner.model.TopicItem;
import com.zenriro.teacherscorner.model.TopicListResponse;
import com.zenriro.teacherscorner.utility.ApiClients;
import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.DialogHelper;
import com.zenriro.teacherscorner.utility.LoadingDialog;
import com.zenriro.teacherscorner.utility.SwipeCallback;
import com.zenriro.teacherscorner.utility.UserSession;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllVideoActivity extends AppCompatActivity {

    /**
     * Filled from the "name" and "image" intent extras; String.valueOf turns a missing extra into
     * the text "null" rather than a null reference.
     */
    public String teacherName;
    public String teacherImage;
    ActivityAllVideoBinding binding;
    private LoadingDialog loadingDialog;

    /**
     * Starts empty and is appended to by loadVideos; the same list is handed to the adapter and
     * read by the cancel handler to check the swiped position.
     */
    public List<TopicItem> videos = new ArrayList<>(0);
    /**
     * Created only once a non-empty list arrives, so it stays null until loadVideos succeeds with
     * data.
     */
    public TopVideosAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        teacherName = String.valueOf(getIntent().getExtras().get("name"));
        teacherImage=String.valueOf(getIntent().getExtras().get("image"));

        binding = DataBindingUtil.setContentView(this,R.layout.activity_all_video);
        // The shimmer runs while the request is pending and is stopped in the loadVideos callback.
        binding.shimmerLayout.startShimmer();

        loadVideos();
        // The watermark logo stands in while the image loads and also if loading fails.
        Glide.with(getApplicationContext())
                .load(teacherImage)
                .placeholder(R.drawable.logo_watermark).error(R.drawable.logo_watermark).into(binding.userImage);

        binding.backImage.setOnClickListener(this::onBackClicked);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.allVideoRecycler.setLayoutManager(layoutManager);
        binding.allVideoRecycler.setItemAnimator(new DefaultItemAnimator());
        binding.teacherName.setText(teacherName);
        initSwipeToDelete();


    }
    private void initSwipeToDelete() {
        SwipeCallback callback = new SwipeCallback(this) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                // Position and item are captured at swipe time, so the dialog buttons act on the
                // row that was swiped even after the dialog opens.
                final int currentPosition = viewHolder.getAdapterPosition();
                TopicItem video = adapter.getVideos().get(currentPosition);
                AlertDialog.Builder builder = new AlertDialog.Builder(AllVideoActivity.this);

                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.dilogbox_message, null);

                builder.setView(dialogLayout);
                // builder.show() returns the dialog, and its buttons are looked up in the inflated
                // layout so their listeners can dismiss it.
                AlertDialog dialog = builder.show();

                TextView dialogTitle = dialogLayout.findViewById(R.id.dialog_title);
                TextView dialogMessage = dialogLayout.findViewById(R.id.dialog_message);
                dialogMessage.setText("Are you sure you want to delete?");
                dialogTitle.setText("Alert");
                Button dialogContinue = dialogLayout.findViewById(R.id.dialog_continue);
                Button dialogCancel = dialogLayout.findViewById(R.id.dialog_cancel);

                dialogContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Remove the item
                        deleteVideo(video.getId(),currentPosition);
                        dialog.dismiss();
                    }
                });
                dialogCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the item at the swiped position is still this video, the data was
                        // never removed, so a full redraw brings the swiped-away row back;
                        // otherwise the item is inserted at its old position and scrolled into
                        // view.
                        if(videos.get(currentPosition).getId()==video.getId()) {
                            adapter.notifyDataSetChanged();
                        }
                        else {
                            adapter.insertItem(video,currentPosition);
                            binding.allVideoRecycler.scrollToPosition(currentPosition);
                        }
                        dialog.dismiss();
                    }
                });
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.allVideoRecycler);


    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * position is the row removed on success.
     */
    public void deleteVideo(int videoId,int position) {
        // The blocking dialog stays up until the callback calls hideLoading, whichever way the
        // request ends.
        showLoading();
        ApiClients.getClient().create(ApiService.class).deleteVideo(videoId).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideLoading();
                BaseResponse baseResponse = response.body();
                // Only status 1 removes the row; otherwise the swiped row is put back, and a
                // missing body shows the generic error.
                if (baseResponse != null) {
                    if (baseResponse.getStatus() != null && baseResponse.getStatus() == 1) {
                        // Deleted on the server, remove it from the list
                        adapter.removeItem(position);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
                else {
                    adapter.notifyDataSetChanged();
                    DialogHelper.showMessage(AllVideoActivity.this,"Message", "Seems like you have encountered some issue, try again later",1,false);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                hideLoading();
                // The data still holds the swiped item, so redrawing restores the row that was
                // swiped off screen.
                adapter.notifyDataSetChanged();
                DialogHelper.showMessage(AllVideoActivity.this,"Message", "Seems like you have encountered some issue, try again later",1,false);
            }
        });
    }
    /**
     * On status 1 with data it adds the items, shows the count (for example 3 items gives "Total
     * Videos: 3"), sets up the adapter and returns early. Status 1 with null or empty data falls
     * through to the no-data alert, another status also hides the shimmer before showing that
     * alert, and a missing body shows only the generic message.
     */
    public void loadVideos(){
        showLoading();
        ApiClients.getClient().create(ApiService.class).getVideos(UserSession.getUserId(this)).enqueue(new Callback<TopicListResponse>() {
            @Override
            public void onResponse(Call<TopicListResponse> call, Response<TopicListResponse> response) {
                hideLoading();
                TopicListResponse topicListResponse = response.body();
                if (topicListResponse != null) {
                    if (topicListResponse.getStatus() != null && topicListResponse.getStatus() == 1) {
                        if(topicListResponse.getData() != null && !topicListResponse.getData().isEmpty()) {
                            // Videos found, show them
                            videos.addAll(topicListResponse.getData());
                            binding.totalVideosCount.setText(videos == null || videos.isEmpty()?"Total Videos:  0":"Total Videos: "+videos.size());
                            // The adapter receives the videos list that the swipe and cancel
                            // handlers also read.
                            adapter = new TopVideosAdapter(AllVideoActivity.this, videos);
                            binding.allVideoRecycler.setAdapter(adapter);
                            binding.shimmerLayout.stopShimmer();
                            binding.shimmerLayout.setVisibility(View.GONE);

                            return;
                        }

                    } else {
                        binding.shimmerLayout.stopShimmer();
                        binding.shimmerLayout.setVisibility(View.GONE);
                    }
                    binding.noDataAlert.setVisibility(View.VISIBLE);

                } else {
                    DialogHelper.showMessage(AllVideoActivity.this,"Message", "Seems like you have encountered some issue, try again later",1,false);
                }
            }

            @Override
            public void onFailure(Call<TopicListResponse> call, Throwable t) {
                hideLoading();
                DialogHelper.showMessage(AllVideoActivity.this,"Message", "Seems like you have encountered some issue, try again later",1,false);
            }
        });
    }

    public void hideLoading(){
        // Both dismiss and cancel are called on the single shared dialog; showLoading reuses it
        // for the next request.
        loadingDialog.dismiss();
        loadingDialog.cancel();
    }
    public void showLoading(){
        // The dialog is created on first use only and kept for later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(AllVideoActivity.this);
        }
        loadingDialog.show();
        // Being non-cancelable, the dialog cannot be closed with the back button while a request
        // is in flight.
        loadingDialog.setCancelable(false);
    }
}
