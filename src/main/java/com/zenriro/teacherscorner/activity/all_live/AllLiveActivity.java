/*
 * Lists the signed-in teacher's live classes, fetched with the approveStream call, under a header
 * showing the teacher's name, picture and class count. onCreate reads the "name" and "image"
 * extras, binds the views and then calls loadLiveClasses. Its callback either fills liveClasses
 * and attaches an AllLiveAdapter or shows the empty-state layout. A single LoadingDialog is shown
 * before the request and hidden in both callbacks.
 */
package com.zenriro.teacherscorner.activity.all_live;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.live.ClassListResponse;
import com.zenriro.teacherscorner.live.ClassInfo;
import com.zenriro.teacherscorner.utility.ApiClients;
import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.AppLog;
import com.zenriro.teacherscorner.utility.DialogHelper;
import com.zenriro.teacherscorner.utility.LoadingDialog;
import com.zenriro.teacherscorner.utility.UserSession;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllLiveActivity extends AppCompatActivity {
    public RecyclerView liveRecycler;
    public AllLiveAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Added to on each successful load; the header count is taken from its size.
     */
    public List<ClassInfo> liveClasses=new ArrayList<>(0);
    public LinearLayout noDataLayout;
    public ImageView userImage;
    public TextView teacherNameView;
    public TextView totalClassesText;
   public String teacherName,teacherImage;
    public ImageView backButton;
    private LoadingDialog loadingDialog;
    private void onBackClicked(View view) {
        finish();
    }

    public void loadLiveClasses() {
        showLoading();
        ApiService apiService = ApiClients.getCachedRetrofit().create(ApiService.class);
        // The teacher id from UserSession is passed straight to the request.
        apiService.approveStream(UserSession.getTeacherId(this)).enqueue(new Callback<ClassListResponse>() {
            @Override
            public void onResponse(Call<ClassListResponse> call, Response<ClassListResponse> response) {
                hideLoading();
                ClassListResponse jsonResponse = response.body();
                // A null body, as from a non-2xx response, only hides the loader and leaves the
                // screen unchanged.
                if (jsonResponse != null) {
                    // Success needs status 1 and a non-null, non-empty data list. Anything else,
                    // including status 1 with an empty list, takes the empty-state branch with a
                    // count of 0.
                    if (jsonResponse.getStatus() != null && jsonResponse.getStatus() == 1 && jsonResponse.getData() != null && !jsonResponse.getData().isEmpty()) {
                        noDataLayout.setVisibility(View.INVISIBLE);
                        liveClasses.addAll(jsonResponse.getData());
                        // For example, three classes returned on the first load give "Total Live
                        // classes: 3".
                        totalClassesText.setText("Total Live classes: " + liveClasses.size());
                        AppLog.logDebug("allLive",String.valueOf(liveClasses.size()));
                        // The adapter gets the application context, not the activity.
                        adapter = new AllLiveAdapter(getApplicationContext(), liveClasses);
                        liveRecycler.setAdapter(adapter);
                    } else {
                        totalClassesText.setText("Total Live classes: 0");
                        noDataLayout.setVisibility(View.VISIBLE);
                        Toast.makeText(AllLiveActivity.this, "No live stream available right now", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ClassListResponse> call, Throwable t) {
                hideLoading();
                // A network or parsing failure hides the loader and reports through DialogHelper
                // instead of a toast.
                DialogHelper.showFinishingMessage(AllLiveActivity.this, "Message", "Seems like you have encountered some issue, try again later", 1, false);
            }
        });
    }

    public void hideLoading() {
        // Depends on showLoading having run first, since the dialog is created only there.
        loadingDialog.dismiss();
        loadingDialog.cancel();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        // Non-cancelable, so back cannot dismiss it while the request is pending.
        loadingDialog.setCancelable(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_live);
        // String.valueOf turns a missing extra into the text "null" instead of a null reference.
        teacherName=String.valueOf(getIntent().getExtras().get("name"));
        teacherImage=String.valueOf(getIntent().getExtras().get("image"));
        userImage=findViewById(R.id.userImage);
        noDataLayout = findViewById(R.id.noDataAlert);
        liveRecycler = findViewById(R.id.allLiveRecycler);
        userImage = findViewById(R.id.userImage);
        teacherNameView = findViewById(R.id.teacherName);
        totalClassesText = findViewById(R.id.packageName);
        backButton=findViewById(R.id.imageBack);
        // The header name comes from UserSession, not from the "name" extra read above.
        teacherNameView.setText(UserSession.getName(this));
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        liveRecycler.setLayoutManager(layoutManager);
        // The logo watermark shows while the picture loads and stays if loading fails.
        Glide.with(getApplicationContext()).load(teacherImage).error(R.drawable.logo_watermark).placeholder(R.drawable.logo_watermark).into(userImage);
        backButton.setOnClickListener(this::onBackClicked);

        // Loading starts only after every view is bound, because the callback writes to
        // noDataLayout, totalClassesText and liveRecycler.
        loadLiveClasses();
    }
}
