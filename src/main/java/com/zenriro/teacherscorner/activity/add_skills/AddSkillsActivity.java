/*
 * Form screen for adding a teaching skill or editing an existing one, chosen by the isActivity
 * intent extra. onCreate loads subjects from the server into the spinner and, in edit mode, fills
 * the fields from a Skill passed as JSON; once the subjects arrive, the spinner moves to that
 * skill's subject. Submitting validates subject, experience and description, then sends the skill
 * to the save or update endpoint. On success it returns to SkillListActivity, clearing the screens
 * above it. One LoadingDialog is shown around each network call.
 */
package com.zenriro.teacherscorner.activity.add_skills;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.activity.create_video.SubjectSpinnerAdapter;
import com.zenriro.teacherscorner.binding.ActivityAddSkillBinding;
import com.zenriro.teacherscorner.api.GenericResponse;
import com.zenriro.teacherscorner.skill.Skill;
import com.zenriro.teacherscorner.skill.Teacher;
import com.zenriro.teacherscorner.subject.SubjectInfo;
import com.zenriro.teacherscorner.subject.SubjectListResponse;
import com.zenriro.teacherscorner.utility.ApiClients;
import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.LoadingDialog;
import com.zenriro.teacherscorner.utility.UserSession;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSkillsActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * After a successful load, index 0 holds the Select Subject placeholder, so spinner positions
     * map straight into this list.
     */
    public List<SubjectInfo> subjects = new ArrayList<>(0);
    public SubjectSpinnerAdapter subjectAdapter;
    ActivityAddSkillBinding binding;
    /**
     * Raw skill JSON from the intent; set only in edit mode when the skillData extra is present.
     */
    String skillJson;
    Long skillId;
    /**
     * Value of the isActivity extra: "add" creates a skill, and any other value is handled as an
     * edit.
     */
    String action;
    /**
     * Name of the subject at the spinner's current position, kept up to date by onItemSelected.
     */
    private String selectedSubject = "";
    private String skillName = "";

    private LoadingDialog progressDialog;

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Checks run in order and stop at the first problem, which is reported in one toast; an empty
     * field also gets an inline error. Whitespace-only input counts as empty. When every check
     * passes, a Skill is built with the session's teacher id and sent. Add mode calls addSkill;
     * otherwise updateSkill is called with skillId.
     */
    public void submitSkill() {
        String msg = "";
        // The placeholder's name marks "no choice", so renaming it in loadSubjects means changing
        // this literal too.
        if (selectedSubject.equalsIgnoreCase("Select Subject")) {
            msg = "Please select subject";
        } else if (binding.etExperience.getText().toString().trim().equalsIgnoreCase("")) {
            binding.etExperience.setError("Enter your experience");
            msg = "Please enter your experience";

        } else if (binding.etDescription.getText().toString().trim().equalsIgnoreCase("")) {
            binding.etDescription.setError("Enter description");
            msg = "Please enter description";

        } else {
            if (action.equalsIgnoreCase("add")) {
                Skill skill = new Skill();
                Teacher teacher = new Teacher();
                teacher.setId(UserSession.getTeacherId(this));
                skill.setTeacher(teacher);
                skill.setSkillName(selectedSubject);
                skill.setSkillExperience(binding.etExperience.getText().toString());
                skill.setDescription(binding.etDescription.getText().toString());
                addSkill(skill);
            }else{
                Skill skill = new Skill();
                Teacher teacher = new Teacher();
                teacher.setId(UserSession.getTeacherId(this));
                skill.setTeacher(teacher);
                // skillId comes from the JSON read in onCreate. It goes into the body and is also
                // passed as the second argument of updateSkill.
                skill.setSkillId(skillId);
                skill.setSkillName(this.selectedSubject);
                skill.setSkillExperience(binding.etExperience.getText().toString());
                skill.setDescription(binding.etDescription.getText().toString());
                updateSkill(skill,this.skillId);
            }
        }
        if (!msg.equalsIgnoreCase(""))
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Status 1 shows the server message and returns to the skill list. Status 0 shows the server's
     * message and keeps the form open for correction. Any other status gets "Please try again",
     * and an empty body gets the generic issue toast. A transport failure closes this screen.
     */
    public void updateSkill(Skill skill, Long skillId) {
        showProgress();
        ApiService apiService = ApiClients.getCachedRetrofit().create(ApiService.class);
        Call<GenericResponse> call = apiService.updateSkill(skill, skillId);

        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                hideProgress();
                GenericResponse genericResponse = response.body();
                Toast toast = null;
                if (genericResponse != null) {
                    if (genericResponse.getStatus() != null && genericResponse.getStatus() == 1) {
                        Toast.makeText(AddSkillsActivity.this, genericResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(AddSkillsActivity.this, SkillListActivity.class);
                        // CLEAR_TOP removes any activities above an existing SkillListActivity, so
                        // the list screen is not stacked twice.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        return;
                    } else if (genericResponse.getStatus() != null && genericResponse.getStatus() == 0) {
                        toast = Toast.makeText(AddSkillsActivity.this, genericResponse.getMsg(), Toast.LENGTH_SHORT);
                    } else {
                        toast = Toast.makeText(AddSkillsActivity.this, "Please try again", Toast.LENGTH_SHORT);
                    }
                } else {
                    toast = Toast.makeText(AddSkillsActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT);
                }
                toast.show();
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                hideProgress();
                Toast.makeText(AddSkillsActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * eduId goes straight to the subjects endpoint. On success the list is rebuilt from scratch,
     * with the placeholder first and then the server's subjects.
     */
    public void loadSubjects(Integer eduId) {
        showProgress();
        ApiService apiService = ApiClients.getEduRetrofit().create(ApiService.class);
        Call<SubjectListResponse> call = apiService.getAppSubjects(eduId);

        call.enqueue(new Callback<SubjectListResponse>() {
            @Override
            public void onResponse(Call<SubjectListResponse> call, Response<SubjectListResponse> response) {
                hideProgress();
                SubjectListResponse subjectResponse = response.body();
                Toast toast = null;
                if (subjectResponse != null) {
                    if (subjectResponse.getStatus() != null && subjectResponse.getStatus() == 1) {
                        subjects.clear();
                        // placeholder entry shown first in the spinner
                        SubjectInfo item = new SubjectInfo();
                        item.setId(-1);
                        item.setName("Select Subject");
                        subjects.add(item);
                        subjects.addAll(subjectResponse.getData());

                        subjectAdapter = new SubjectSpinnerAdapter(getApplicationContext(), subjects);
                        binding.spinSubject.setAdapter(subjectAdapter);
                        // action is read when the reply arrives, after onCreate has already stored
                        // it from the intent.
                        if (action.equalsIgnoreCase("edit") && skillJson != null) {
                            String subjectName = new Gson().fromJson(skillJson, Skill.class).getSkillName().trim();
                            SubjectInfo matchingSubject = new SubjectInfo();
                            // The loop keeps the last case-insensitive name match, and indexOf
                            // then finds its position for the spinner.
                            for (SubjectInfo subject : subjects) {
                                if (subject.getName().equalsIgnoreCase(subjectName)) {
                                    matchingSubject = subject;
                                }
                            }
                            int index = subjects.indexOf(matchingSubject);
                            binding.spinSubject.setSelection(index);
                        }
                        return;
                    } else if (subjectResponse.getStatus() != null && subjectResponse.getStatus() == 0) {
                        toast = Toast.makeText(AddSkillsActivity.this, "No subject found", Toast.LENGTH_SHORT);
                    } else {
                        toast = Toast.makeText(AddSkillsActivity.this, "Please try again", Toast.LENGTH_SHORT);
                    }
                } else {
                    toast = Toast.makeText(AddSkillsActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT);
                }
                toast.show();
            }

            @Override
            public void onFailure(Call<SubjectListResponse> call, Throwable t) {
                hideProgress();
                Toast.makeText(AddSkillsActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Expects showProgress to have run first, since progressDialog is created there.
     */
    public void hideProgress() {
        progressDialog.dismiss();
        progressDialog.cancel();
    }

    /**
     * Reply handling matches updateSkill, but the skill goes to the save endpoint and carries no
     * skill id.
     */
    public void addSkill(Skill skill) {
        showProgress();
        ApiService apiService = ApiClients.getCachedRetrofit().create(ApiService.class);
        Call<GenericResponse> call = apiService.saveSkill(skill);

        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                hideProgress();
                GenericResponse genericResponse = response.body();
                Toast toast = null;
                if (genericResponse != null) {
                    if (genericResponse.getStatus() != null && genericResponse.getStatus() == 1) {
                        Toast.makeText(AddSkillsActivity.this, genericResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(AddSkillsActivity.this, SkillListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        return;
                    } else if (genericResponse.getStatus() != null && genericResponse.getStatus() == 0) {
                        toast = Toast.makeText(AddSkillsActivity.this, genericResponse.getMsg(), Toast.LENGTH_SHORT);
                    } else {
                        toast = Toast.makeText(AddSkillsActivity.this, "Please try again", Toast.LENGTH_SHORT);
                    }
                } else {
                    toast = Toast.makeText(AddSkillsActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT);
                }
                toast.show();
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                hideProgress();
                Toast.makeText(AddSkillsActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_skill);
        binding.spinSubject.setOnItemSelectedListener(this);

        // The subject request starts before the intent is read; its callback uses action only
        // later, once it is set.
        loadSubjects(5);

        Intent intent = getIntent();
        if (intent != null) {
            // Edit mode also needs the skillData extra for pre-filling; without it the fields stay
            // empty and skillId stays null.
            this.action = intent.getStringExtra("isActivity");
            if (action.equalsIgnoreCase("add")) {
                binding.addSkill.setText("Add Skill");
                binding.addedSkill.setVisibility(View.VISIBLE);
            } else {
                binding.addSkill.setText("Edit Skill");
                binding.addedSkill.setVisibility(View.GONE);
                skillJson = intent.getStringExtra("skillData");
                if(skillJson!=null) {
                    Skill skill = new Gson().fromJson(skillJson, Skill.class);
                    binding.etExperience.setText(skill.getSkillExperience());
                    binding.etDescription.setText(skill.getDescription());
                    this.skillName = skill.getSkillName();
                    this.skillId = skill.getSkillId();
                }
            }
        }

        binding.addSkill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSkill();
            }
        });

        // This button is visible only in add mode; it opens the list without finishing this form,
        // so back returns here.
        binding.addedSkill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddSkillsActivity.this, SkillListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        binding.imageBack.setOnClickListener(view -> onBackClick(view));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes subjects directly, the placeholder at 0 included.
        this.selectedSubject = subjects.get(position).getName();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * The dialog is created once and reused. Each call shows it and makes it non-cancelable, so
     * the user cannot dismiss it while a request runs.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(AddSkillsActivity.this);
        }
        progressDialog.show();
        progressDialog.setCancelable(false);
    }
}
