/*
 * Shows the signed-in teacher's skills in a RecyclerView and lets each one be edited or deleted.
 * onCreate sets up the binding and starts loadSkills with the teacher id from UserSession. The
 * Retrofit callback fills the shared skills list and creates the SkillAdapter, which calls back
 * into onSkillAction. A delete goes to the server first and removes the row only when the server
 * answers status 1, while an edit passes the skill as JSON to AddSkillsActivity. showLoading and
 * hideLoading wrap every request with one reused, non-cancelable dialog.
 */
package com.zenriro.teacherscorner.activity.add_skills;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.api.BaseResponse;
import com.zenriro.teacherscorner.binding.ActivitySkillListBinding;
import com.zenriro.teacherscorner.skill.Skill;
import com.zenriro.teacherscorner.skill.SkillListResponse;
import com.zenriro.teacherscorner.utility.ApiClients;
import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.LoadingDialog;
import com.zenriro.teacherscorner.utility.UserSession;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SkillListActivity extends AppCompatActivity implements SkillAdapter.OnSkillActionListener {

    /**
     * Backing list, passed by reference to the adapter; loads append to it and confirmed deletes
     * remove from it.
     */
    public List<Skill> skills=new ArrayList<>(0);
    private LoadingDialog loadingDialog;
    ActivitySkillListBinding binding;
    /**
     * Stays null until the first successful load, which is also the only way rows, and so delete
     * actions, can appear.
     */
    SkillAdapter adapter;
    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onSkillAction(Skill skill, int position, String action) {
        // Only "delete", compared ignoring case, deletes; any other action, which the adapter
        // sends only as "edit", opens the edit screen.
        if (action.equalsIgnoreCase("delete")) {
            deleteSkill(skill.getSkillId(), position);
        } else {
            Intent intent = new Intent(this, AddSkillsActivity.class);
            // If an AddSkillsActivity already exists in the task, CLEAR_TOP closes the activities
            // above it and brings it to the top instead of stacking a second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("isActivity", "edit");
            // The whole Skill is serialized with Gson so the edit screen can rebuild it;
            // "isActivity" set to "edit" marks the mode.
            intent.putExtra("skillData", new Gson().toJson(skill));
            startActivity(intent);
        }
    }

    /**
     * position must still point at the same skill when the response arrives, because the list
     * changes only after the server confirms.
     */
    public void deleteSkill(long skillId, int position) {
        showLoading();
        ApiService apiService = ApiClients.getCachedRetrofit().create(ApiService.class);
        apiService.deleteSkill(skillId).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideLoading();
                BaseResponse jsonResponse = response.body();
                if (jsonResponse != null) {
                    // Status 1 means the skill was deleted. The row is dropped from the shared
                    // list and the whole adapter is redrawn, which rebinds the later rows so their
                    // click listeners capture their shifted positions.
                    if (jsonResponse.getStatus() != null && jsonResponse.getStatus() == 1) {
                        skills.remove(position);
                        adapter.notifyDataSetChanged();
                    } else if (jsonResponse.getStatus() != null && jsonResponse.getStatus() == 0) {
                        Toast.makeText(SkillListActivity.this, "No subject found", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SkillListActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A null body covers responses Retrofit could not turn into a BaseResponse,
                    // such as non-2xx codes.
                    Toast.makeText(SkillListActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideLoading();
                Toast.makeText(SkillListActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                // A network or parsing failure closes the screen after the toast.
                finish();
            }
        });
    }

    /**
     * Results are added to skills rather than replacing it, and each successful load sets a fresh
     * adapter on the list.
     */
    public void loadSkills(int teacherId) {
        showLoading();
        ApiService apiService = ApiClients.getCachedRetrofit().create(ApiService.class);
        apiService.getTeacherSkills(teacherId).enqueue(new Callback<SkillListResponse>() {
            @Override
            public void onResponse(Call<SkillListResponse> call, Response<SkillListResponse> response) {
                hideLoading();
                SkillListResponse jsonResponse = response.body();
                if (jsonResponse != null) {
                    if (jsonResponse.getStatus() != null && jsonResponse.getStatus() == 1) {
                        skills.addAll(jsonResponse.getData());
                        adapter = new SkillAdapter(SkillListActivity.this,SkillListActivity.this, skills);
                        binding.rvSkillsList.setAdapter(adapter);
                    } else if (jsonResponse.getStatus() != null && jsonResponse.getStatus() == 0) {
                        Toast.makeText(SkillListActivity.this, "No subject found", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SkillListActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SkillListActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SkillListResponse> call, Throwable t) {
                hideLoading();
                Toast.makeText(SkillListActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    public void hideLoading() {
        // Depends on showLoading having run first, since the dialog is created only there.
        loadingDialog.dismiss();
        loadingDialog.cancel();
    }

    public void showLoading() {
        // The dialog is created on first use and then reused for later requests.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(SkillListActivity.this);
        }
        loadingDialog.show();
        // Non-cancelable, so back cannot dismiss it while a request is pending.
        loadingDialog.setCancelable(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Ends this screen explicitly after the default back handling.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_skill_list);
        // The request runs asynchronously, so its callback fires after onCreate returns and finds
        // the layout manager already set below.
        loadSkills(UserSession.getTeacherId(this).intValue());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvSkillsList.setLayoutManager(linearLayoutManager);
        binding.imageBack.setOnClickListener(this::onBackClicked);
    }
}
