/*
 * Form for raising a new issue or editing an existing one. The "isActivity" extra picks the mode:
 * "edit" prefills title and description from the "issueData" JSON, keeps the ticket id and type,
 * hides the list button and labels the submit button Update. Issue types are fetched from the
 * server into a spinner. On submit, title and description are validated, packed into an
 * Announcement and sent as a save when the mode is "add", or otherwise as an update by ticket id.
 * Type-load errors and network failures go to DialogHelper.showFinishingMessage.
 */
package com.zenriro.teacherscorner.activity.raise_issue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.api.BaseResponse;
import com.zenriro.teacherscorner.api.ticket.Announcement;
import com.zenriro.teacherscorner.api.ticket.StringListResponse;
import com.zenriro.teacherscorner.api.ticket.Ticket;
import com.zenriro.teacherscorner.binding.ActivityRaiseIssueBinding;
import com.zenriro.teacherscorner.utility.ApiClients;
import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.DialogHelper;
import com.zenriro.teacherscorner.utility.UserSession;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RaiseIssueActivity extends AppCompatActivity {
    /**
     * Set only in edit mode from the parsed ticket; the update path in submitIssue reads it.
     */
    Integer issueId;
    /**
     * Same list instance as the spinner adapter's items, filled once the types arrive.
     */
    public List<String> issueTypes = new ArrayList<>();
    public StringSpinnerAdapter issueTypeAdapter;

    ActivityRaiseIssueBinding binding;
    /**
     * action holds the "isActivity" extra; issueType is the edited ticket's type, used to
     * preselect the spinner once the types load.
     */
    String action, issueJson,issueType;

    private void setupView() {
        if (getIntent() != null) {
            action = getIntent().getStringExtra("isActivity");
            // action must be non-null here, and it is read again in loadIssueTypes and
            // submitIssue.
            if (action.equalsIgnoreCase("edit")) {
                binding.submitIssue.setText("Update");
                binding.listIssues.setVisibility(View.GONE);
                issueJson = getIntent().getStringExtra("issueData");
                if (issueJson != null) {
                    Gson gson = new Gson();
                    Ticket ticket = gson.fromJson(issueJson, Ticket.class);
                    issueType = ticket.getType();
                    binding.etIssueBox.setText(ticket.getTitle());
                    binding.etIssueDescription.setText(ticket.getDescription());
                    issueId = ticket.getTicketId();
                }
            } else {
                binding.submitIssue.setText("Submit");
                binding.listIssues.setVisibility(View.VISIBLE);
            }
        }
        // Types load after the edit fields are set, so issueType and issueJson are ready when the
        // response arrives and the spinner is preselected.
        loadIssueTypes();
        binding.listIssues.setOnClickListener((v) -> openIssuesList(v));
        binding.submitIssue.setOnClickListener((v) -> onSubmitClicked(v));

        binding.imageBack.setOnClickListener((v) -> onBackClicked(v));
    }

    private void openIssuesList(View v) {
        startActivity(new Intent(RaiseIssueActivity.this, IssuesListActivity.class));
    }

    private void onSubmitClicked(View v) {
        validateAndSubmit();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    public void validateAndSubmit() {
        String error = "";
        String title = binding.etIssueBox.getText().toString().trim();
        String description = binding.etIssueDescription.getText().toString().trim();
        EditText focusView = null;

        // Checks run in order and stop at the first empty field, so with both fields empty only
        // the title gets the error. Values are trimmed here, so "   " counts as empty.
        if (title.equalsIgnoreCase("")) {
            focusView = binding.etIssueBox;
            error = "Enter your issue";
        } else if (description.equalsIgnoreCase("")) {
            focusView = binding.etIssueDescription;
            error = "Enter your description";
        } else {
            collectAndSubmit();
            return;
        }

        // focusView is non-null here because both error branches set it, and the valid case
        // returns earlier.
        focusView.setError(error);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    public void loadIssueTypes() {
        ApiClients.getCachedRetrofit().create(ApiService.class).getIssues().enqueue(new Callback<StringListResponse>() {
            @Override
            public void onResponse(Call<StringListResponse> call, Response<StringListResponse> response) {
                StringListResponse issueTypesResponse = response.body();
                if (issueTypesResponse != null) {
                    // Only status 1 with a non-empty item list fills the spinner; an empty list
                    // shows a toast, and anything else shows the finishing message.
                    if (issueTypesResponse.getStatus() != null && issueTypesResponse.getStatus() == 1) {
                        if (issueTypesResponse.getItems() != null && !issueTypesResponse.getItems().isEmpty()) {
                            issueTypes.addAll(issueTypesResponse.getItems());
                            issueTypeAdapter = new StringSpinnerAdapter(RaiseIssueActivity.this, issueTypes);
                            binding.issueSpinner.setAdapter(issueTypeAdapter);
                            // When editing, preselect the issue's current type.
                            if (action.equalsIgnoreCase("edit")) {
                                if (issueJson != null) {
                                    // issueType is the ticket's stored type string; indexOf needs
                                    // an exact, case-sensitive match with one of the loaded types.
                                    int spinnerPosition = issueTypes.indexOf(issueType);
                                    binding.issueSpinner.setSelection(spinnerPosition);
                                }
                            }
                        } else {
                            Toast.makeText(RaiseIssueActivity.this, "Please try again later.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        DialogHelper.showFinishingMessage(RaiseIssueActivity.this, "Alert", "No data available right now, please try again later", 1, false);
                    }
                } else {
                    DialogHelper.showFinishingMessage(RaiseIssueActivity.this, "Alert", "No data available right now, please try again later", 1, false);
                }
            }

            @Override
            public void onFailure(Call<StringListResponse> call, Throwable t) {
                DialogHelper.showFinishingMessage(RaiseIssueActivity.this, "Alert", "Seems like you have encountered internet problem, fix it and try again", 1, false);
            }
        });
    }

    public void submitIssue(Announcement announcement) {
        Call<BaseResponse> call;
        ApiService apiService = ApiClients.getCachedRetrofit().create(ApiService.class);
        // Only "add" saves a new issue under the session's teacher id; "edit" or any other mode
        // updates by ticket, so issueId must have been set by setupView.
        if (action.equalsIgnoreCase("add")) {
            call = apiService.saveIssue(UserSession.getTeacherId(RaiseIssueActivity.this), announcement);
        } else {
            announcement.setId(issueId);
            call = apiService.updateIssue(announcement, issueId.longValue());
        }
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                if (baseResponse != null) {
                    // Any status other than 1, null included, counts as a failure and is shown as
                    // a toast so the user can submit again.
                    if (baseResponse.getStatus() == null || baseResponse.getStatus() != 1) {
                        Toast.makeText(RaiseIssueActivity.this, "Failed to submit issue, try again", Toast.LENGTH_SHORT).show();
                    } else {
                        DialogHelper.showFinishingMessage(RaiseIssueActivity.this, "Message", "Your issue has been received successfully. We will try to resolve it as soon as possible", 1, false);
                    }
                } else {
                    Toast.makeText(RaiseIssueActivity.this, "Failed to submit issue, try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                DialogHelper.showFinishingMessage(RaiseIssueActivity.this, "Alert", "Seems like you have encountered internet problem, fix it and try again", 1, false);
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
        // The binding must exist before setupView, which reads and writes its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_raise_issue);
        setupView();
    }

    public void collectAndSubmit() {
        Announcement announcement = new Announcement();
        // Reads the raw field text, not the trimmed values that validateAndSubmit checked.
        announcement.setDescription(binding.etIssueDescription.getText().toString());
        announcement.setTitle(binding.etIssueBox.getText().toString());
        // Null while no type is selected, so the type is left out of the request.
        announcement.setType((String) binding.issueSpinner.getSelectedItem());
        // New and edited issues are always sent active; deleteIssue in IssuesListActivity sends
        // active false.
        announcement.setActive(true);
        submitIssue(announcement);
    }
}
