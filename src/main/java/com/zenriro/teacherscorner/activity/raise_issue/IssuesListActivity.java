/*
 * Lists the teacher's active issue tickets and handles edits and deletes from that list. onCreate
 * requests the tickets for the teacher id from UserSession, and the response fills the shared
 * issues list and installs an IssuesAdapter. Row actions come back through onIssueAction: edits
 * open RaiseIssueActivity with the ticket as JSON, and deletes send an inactive update to the
 * server and remove the row on success. One LoadingDialog is shown around each request.
 */
package com.zenriro.teacherscorner.activity.raise_issue;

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
import com.zenriro.teacherscorner.api.ticket.Announcement;
import com.zenriro.teacherscorner.api.ticket.Ticket;
import com.zenriro.teacherscorner.api.ticket.TicketListResponse;
import com.zenriro.teacherscorner.binding.ActivityConferenceListBinding;
import com.zenriro.teacherscorner.utility.ApiClients;
import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.LoadingDialog;
import com.zenriro.teacherscorner.utility.UserSession;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IssuesListActivity extends AppCompatActivity implements IssuesAdapter.IssueActionListener {
    /**
     * Shared with the adapter: loadIssues appends to it and deleteIssue removes from it, after
     * which the adapter is notified.
     */
    public List<Ticket> issues = new ArrayList<>(0);
    IssuesAdapter issuesAdapter;
    ActivityConferenceListBinding binding;
    private LoadingDialog loadingDialog;

    private void onBackClicked(View view) {
        onBackPressed();
    }


    @Override
    public void onIssueAction(Ticket ticket, int position, String action) {
        // Only "delete" is handled specially; "edit" and any other string fall through to the edit
        // screen.
        if (action.equalsIgnoreCase("delete")) {
            deleteIssue(ticket, position);
        } else {
            Intent intent = new Intent(IssuesListActivity.this, RaiseIssueActivity.class);
            // If a RaiseIssueActivity is already in the task, such as the one that opened this
            // list, the activities above it, this list included, are finished before it is shown
            // with this intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("isActivity", "edit");
            Gson gson = new Gson();
            // RaiseIssueActivity.setupView parses this JSON back into a Ticket to prefill the form
            // and take the ticket id.
            String json = gson.toJson(ticket);
            intent.putExtra("issueData", json);
            startActivity(intent);
        }
    }

    // Deleting an issue marks it inactive on the server.
    public void deleteIssue(Ticket ticket, int position) {
        showLoading();
        // Only the id and active=false are set; the ticket id is also passed as updateIssue's
        // second argument.
        Announcement announcement = new Announcement();
        announcement.setId(ticket.getTicketId());
        announcement.setActive(false);
        ApiClients.getCachedRetrofit().create(ApiService.class)
                .updateIssue(announcement, ticket.getTicketId().longValue())
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        hideLoading();
                        BaseResponse baseResponse = response.body();
                        if (baseResponse != null) {
                            // Status 1 means success; 0 shows the server's message; null or any
                            // other value, such as 2, shows a generic retry toast.
                            if (baseResponse.getStatus() == null || baseResponse.getStatus() != 1) {
                                if (baseResponse.getStatus() != null && baseResponse.getStatus() == 0) {
                                    Toast.makeText(IssuesListActivity.this, baseResponse.getMsg().toString(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(IssuesListActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Removes by the position captured when the row was bound, then
                                // redraws the whole list.
                                issues.remove(position);
                                issuesAdapter.notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(IssuesListActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        hideLoading();
                        Toast.makeText(IssuesListActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                        // A network failure also closes this screen.
                        finish();
                    }
                });
    }

    public void loadIssues(Long teacherId) {
        showLoading();
        ApiClients.getCachedRetrofit().create(ApiService.class)
                .getIssue(teacherId)
                .enqueue(new Callback<TicketListResponse>() {
                    @Override
                    public void onResponse(Call<TicketListResponse> call, Response<TicketListResponse> response) {
                        hideLoading();
                        TicketListResponse ticketListResponse = response.body();
                        if (ticketListResponse != null) {
                            // Same status rule as deleteIssue, except that status 0 shows
                            // getError().
                            if (ticketListResponse.getStatus() == null || ticketListResponse.getStatus() != 1) {
                                if (ticketListResponse.getStatus() != null && ticketListResponse.getStatus() == 0) {
                                    Toast.makeText(IssuesListActivity.this, ticketListResponse.getError(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(IssuesListActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Only active issues are listed.
                                for (Ticket issue : ticketListResponse.getTickets()) {
                                    if (issue.getActive()) {
                                        issues.add(issue);
                                    }
                                }
                                // An adapter is created only when at least one active ticket came
                                // back; with none, noDataAlert is shown and the RecyclerView gets
                                // no adapter.
                                if (issues.size() > 0) {
                                    issuesAdapter = new IssuesAdapter(IssuesListActivity.this, IssuesListActivity.this, issues, IssuesListActivity.this);
                                    binding.rvConferenceList.setAdapter(issuesAdapter);
                                    issuesAdapter.notifyDataSetChanged();
                                    binding.noDataAlert.setVisibility(View.GONE);
                                } else {
                                    binding.noDataAlert.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            Toast.makeText(IssuesListActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<TicketListResponse> call, Throwable t) {
                        hideLoading();
                        Toast.makeText(IssuesListActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    public void hideLoading() {
        // Requires an earlier showLoading call, which creates the dialog; both request methods
        // call it before enqueueing.
        loadingDialog.dismiss();
        loadingDialog.cancel();
    }

    public void showLoading() {
        // Created once and reused for later requests.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(IssuesListActivity.this);
        }
        loadingDialog.show();
        // Not cancellable, so the user cannot dismiss it while a request runs; hideLoading closes
        // it from the callbacks.
        loadingDialog.setCancelable(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_conference_list);
        // The request is asynchronous, so its callback runs after onCreate returns, and the layout
        // manager below is already set when the adapter is attached.
        loadIssues(UserSession.getTeacherId(IssuesListActivity.this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvConferenceList.setLayoutManager(layoutManager);
        binding.tvHeader.setText("Your Issues");
        binding.imageBack.setOnClickListener((v) -> onBackClicked(v));
    }
}
