/*
 * Shows the signed-in user's profile screen. onCreate reads a picture URL and an optional JSON
 * profile from the launching intent. With JSON present, Gson parses it and showProfile renders it
 * directly. Otherwise loadProfile fetches the profile through Retrofit behind a modal loading
 * dialog, stores the serialized result in responseData, then calls showProfile. The edit button
 * forwards the same picture and responseData to UpdateProfileActivity, so an edit screen opened
 * after a network load receives the fetched profile as JSON.
 */
package com.zenriro.teacherscorner.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.api.user.UserResponse;
import com.zenriro.teacherscorner.api.user.UserProfile;
import com.zenriro.teacherscorner.binding.ActivityProfileBinding;
import com.zenriro.teacherscorner.utility.ApiClients;
import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.DialogHelper;
import com.zenriro.teacherscorner.utility.LoadingDialog;
import com.zenriro.teacherscorner.utility.UserSession;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity {

    public SkillsAdapter adapter;
    ActivityProfileBinding binding;
    /**
     * Both start at 0 through the instance initializer and are displayed as the like and follower
     * totals.
     */
    Integer postCount, followerCount;
    /**
     * Backing list for SkillsAdapter; showProfile appends to it instead of replacing its contents.
     */
    public List<String> tags = new ArrayList<>(0);
    private LoadingDialog progressDialog;
    /**
     * picture is the image URL from the intent; responseData is the profile as JSON, taken from
     * the intent key "resposeData" or filled in after a successful fetch.
     */
    String picture, responseData;

    {
        postCount = followerCount = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        // The third argument reverses the layout, so the first skill sits at the right end of the
        // row.
        binding.teacherSkillRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        // String.valueOf turns a missing "picture" extra into the text "null" rather than a null
        // reference.
        picture = String.valueOf((this).getIntent().getExtras().get("picture"));
        responseData = getIntent().getStringExtra("resposeData");
        binding.editProfile.setOnClickListener(view -> {
            openUpdateProfile(view);
        });
        binding.imageBack.setOnClickListener(view -> closeScreen(view));
        Glide.with(this).load(picture).placeholder(R.drawable.logo_watermark).error(R.drawable.logo_watermark).into(binding.teacherImage);
        // A profile passed in by the caller skips the network request entirely.
        if (responseData != null) {
            UserProfile profile = new Gson().fromJson(responseData, UserProfile.class);
            showProfile(profile);
        } else {
            loadProfile();
        }
    }

    private void openUpdateProfile(View view) {
        Intent intent = new Intent(this, UpdateProfileActivity.class);
        intent.putExtra("picture", picture);
        intent.putExtra("resposeData", responseData);
        startActivity(intent);
    }

    private void closeScreen(View view) {
        finish();
    }

    /**
     * Fills every view from the profile and puts placeholder text wherever a field is null or
     * empty. A non-empty skills list gets an adapter; otherwise the no-skill note is shown. The
     * location needs a non-empty city plus non-null state and country, joined by commas without
     * spaces. For example, city "Pune", state "MH", country "India" shows "Pune,MH,India", and an
     * empty state still passes and shows "Pune,,India".
     */
    public void showProfile(UserProfile profile) {
        if (profile.getSkills() != null && profile.getSkills().size() != 0) {
            tags.addAll(profile.getSkills());
            adapter = new SkillsAdapter(this, tags);
            binding.teacherSkillRecycler.setAdapter(adapter);
        } else
            binding.noSkillNote.setVisibility(View.VISIBLE);
        if (profile.getName() != null && !profile.getName().isEmpty())
            binding.teacherName.setText(profile.getName());
        else
            binding.teacherName.setText("Not available");
        if (profile.getCity() != null && !profile.getCity().isEmpty() && profile.getCountry() != null && profile.getState() != null)
            binding.locationName.setText(profile.getCity() + "," + profile.getState() + "," + profile.getCountry());
        else
            binding.locationName.setText("no data, please update profile");
        if (profile.getEmail() != null && !profile.getEmail().isEmpty()) {
            binding.teacherEmail.setText(profile.getEmail());
        } else
            binding.teacherEmail.setText("No email added");
        if (postCount != null) {
            binding.totalLike.setText(String.valueOf(postCount));
        } else
            binding.totalLike.setText("0");
        if (followerCount != null) {
            binding.totalFollowers.setText(String.valueOf(followerCount));
        } else
            binding.totalFollowers.setText("0");
        if (profile.getDob() != null && !profile.getDob().isEmpty()) {
            binding.teacherAge.setText(profile.getDob());
        } else
            binding.teacherAge.setText("Not available");

        if (profile.getHighestQualification() != null && !profile.getHighestQualification().isEmpty()) {
            binding.teacherQualification.setText(profile.getHighestQualification());
        } else
            binding.teacherQualification.setText("Not available");

        if (profile.getCreateDateTime() != null && !profile.getCreateDateTime().isEmpty()) {
            binding.teacherJoinDate.setText(profile.getCreateDateTime());
        } else
            binding.teacherJoinDate.setText("Not available");

        // The mobile number comes from the stored session, not from the profile, prefixed with
        // "+".
        binding.teacherMobile.setText("+"+UserSession.getMobile(this));

        if (profile.getGender() != null && !profile.getGender().isEmpty()) {
            binding.teacherGender.setText(profile.getGender());
        } else
            binding.teacherGender.setText("Not available");
        if (profile.getBio() != null && !profile.getBio().isEmpty()) {
            binding.teacherBio.setText(profile.getBio());
        } else
            binding.teacherBio.setText("Not available");


    }

    /**
     * Shows the loading dialog before enqueueing the request. Retrofit on Android delivers the
     * callback on the main thread, so each branch can touch views directly after hiding the
     * dialog.
     */
    public void loadProfile() {
        showProgress();
        ApiService service = ApiClients.getCachedRetrofit().create(ApiService.class);
        service.getUserProfile(UserSession.getUserId(this)).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                hideProgress();
                UserResponse result = response.body();
                if (result != null) {
                    // Status 1 carries the profile, status 0 means there is none.
                    if (result.getStatus() != null && result.getStatus() == 1) {
                        UserProfile profile = result.getData();
                        // Caching the JSON lets openUpdateProfile pass the fetched profile to the
                        // edit screen.
                        if (result.getData() != null)
                            responseData = new Gson().toJson(profile);
                        showProfile(profile);
                    } else if (result.getStatus() != null && result.getStatus() == 0) {
                        // Status 0 is reported through DialogHelper instead of a toast.
                        DialogHelper.showFinishingMessage(ProfileActivity.this, "Alert", "No data available", 1, false);
                    } else
                        Toast.makeText(ProfileActivity.this, "Try again later.", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(ProfileActivity.this, "Try again later.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                hideProgress();
                // Network failure gives the same toast as a null body or an unrecognised status.
                Toast.makeText(ProfileActivity.this, "Try again later.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Expects showProgress to have created the dialog first, since progressDialog is only assigned
     * there.
     */
    public void hideProgress() {
        progressDialog.dismiss();
        progressDialog.cancel();
    }

    /**
     * Creates the LoadingDialog lazily and reuses it on later calls. Making it non-cancelable
     * keeps the user from dismissing it while the fetch runs.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(ProfileActivity.this);
        }
        progressDialog.show();
        progressDialog.setCancelable(false);
    }
}
