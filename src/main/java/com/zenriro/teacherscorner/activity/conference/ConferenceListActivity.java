/*
 * Shows the logged-in teacher's conferences in a RecyclerView and turns row actions reported by
 * ConferenceAdapter into server calls or a jump to the edit screen. onCreate fetches the list with
 * loadConferences, which refills the shared conferences list and installs a new adapter whenever
 * results arrive. A delete or end action goes through updateConferenceStatus, which sets the
 * session's status, posts it and, on success, fetches the whole list again instead of editing it
 * locally. Each server call shows the blocking loading dialog first and hides it in its callback,
 * and a network failure closes the screen.
 */
package com.zenriro.teacherscorner.activity.conference;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.api.GenericResponse;
import com.zenriro.teacherscorner.schedule.ClassSession;
import com.zenriro.teacherscorner.schedule.SessionResponse;
import com.zenriro.teacherscorner.binding.ActivityConferenceListBinding;
import com.zenriro.teacherscorner.utility.ApiClients;
import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.LoadingDialog;
import com.zenriro.teacherscorner.utility.UserSession;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConferenceListActivity extends AppCompatActivity implements ConferenceAdapter.OnConferenceActionListener {
    ActivityConferenceListBinding binding;
    ConferenceAdapter adapter;
    /**
     * Created lazily by showLoading and reused afterwards; hideLoading assumes showLoading has
     * already run.
     */
    private LoadingDialog loadingDialog;

    /**
     * Only loadConferences writes to this list, clearing and refilling it in place, so any adapter
     * built on it sees the new content after a notify.
     */
    public List<ClassSession> conferences = new ArrayList<>(0);

    //button on click listener
    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onConferenceAction(ClassSession classSession, int position, String action) {
        // The match ignores case; any action other than delete or end, for example "edit", opens
        // the form screen.
        if (action.equalsIgnoreCase("delete") || action.equalsIgnoreCase("end")) {
            updateConferenceStatus(classSession, position, action);
        } else {
            Intent intent = new Intent(this, CreateConferenceActivity.class);
            // With CLEAR_TOP, if a form screen is already in the task, the activities above it are
            // removed rather than stacking another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("isActivity", "edit");
            // The form reads "isActivity" to choose edit mode and turns "conferenceData" back into
            // a ClassSession with Gson.
            intent.putExtra("conferenceData", new Gson().toJson(classSession));
            startActivity(intent);
        }
    }

    public void updateConferenceStatus(ClassSession classSession, int position, String action) {

        showLoading();

        ApiService service = ApiClients.getCachedRetrofit().create(ApiService.class);
        // "-1" marks a deleted conference, "2" an ended one
        if (action.equalsIgnoreCase("delete")) {
            // The status is written onto the passed object itself before the request is sent.
            classSession.setStatus("-1");
        } else if (action.equalsIgnoreCase("end")) {
            classSession.setStatus("2");
        }
        Call<GenericResponse> call = service.updateConference(classSession);
        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                hideLoading();
                GenericResponse schedulerResponse = response.body();
                if (schedulerResponse != null) {
                    // Status 1 means success and triggers a fresh fetch; 0 shows the server's
                    // message; a null or any other status shows a generic retry text.
                    if (schedulerResponse.getStatus() != null && schedulerResponse.getStatus() == 1) {
                        loadConferences(UserSession.getTeacherId(ConferenceListActivity.this));
                    } else if (schedulerResponse.getStatus() != null && schedulerResponse.getStatus() == 0) {
                        Toast.makeText(ConferenceListActivity.this, schedulerResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ConferenceListActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Retrofit gives a null body for a non-success HTTP code, so those replies
                    // also end here.
                    Toast.makeText(ConferenceListActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                hideLoading();
                Toast.makeText(ConferenceListActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                // A network failure closes the list screen after the toast.
                finish();

            }
        });
    }

    public void loadConferences(Long teacherId) {

        showLoading();
        ApiService service = ApiClients.getCachedRetrofit().create(ApiService.class);
        Call<SessionResponse> call = service.getConference(teacherId);
        call.enqueue(new Callback<SessionResponse>() {
            @Override
            public void onResponse(Call<SessionResponse> call, Response<SessionResponse> response) {
                hideLoading();
                SessionResponse schedulerResponse = response.body();
                if (schedulerResponse != null) {
                    if (schedulerResponse.getStatus() != null && schedulerResponse.getStatus() == 1) {
                        conferences.clear();
                        // Clearing first makes a repeated fetch replace the rows instead of
                        // appending them.
                        conferences.addAll(schedulerResponse.getSessions());

                        // An empty result shows the no-data alert, and the previous adapter, which
                        // holds this same, now cleared, list, is told of the change.
                        if (conferences.size() > 0) {
                            // The activity is passed three times; because it implements
                            // OnConferenceActionListener, the adapter can report row actions back
                            // to onConferenceAction.
                            adapter = new ConferenceAdapter(ConferenceListActivity.this, ConferenceListActivity.this, conferences, ConferenceListActivity.this);
                            binding.rvConferenceList.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            binding.noDataAlert.setVisibility(View.VISIBLE);
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                        }

                    } else if (schedulerResponse.getStatus() != null && schedulerResponse.getStatus() == 0) {
                        // Status 0 is treated as "no conferences", so the alert is shown together
                        // with the server's message.
                        binding.noDataAlert.setVisibility(View.VISIBLE);
                        Toast.makeText(ConferenceListActivity.this, schedulerResponse.getMessage().toString(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ConferenceListActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ConferenceListActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SessionResponse> call, Throwable t) {
                hideLoading();
                Toast.makeText(ConferenceListActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                finish();
            }
        });

    }

    public void hideLoading() {
        // Both dismiss and cancel are called on the same dialog; this needs a non-null dialog, so
        // showLoading must have been called first.
        loadingDialog.dismiss();
        loadingDialog.cancel();
    }

    public void showLoading() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(ConferenceListActivity.this);
        loadingDialog.show();
        // Being non-cancelable, the dialog cannot be closed with back while a request runs; it
        // stays up until a callback calls hideLoading.
        loadingDialog.setCancelable(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish follows the default back handling so this screen does not stay in the task.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_conference_list);
        // The fetch starts before the layout manager is set; this works because Retrofit delivers
        // the enqueued callback later, after onCreate has returned.
        loadConferences(UserSession.getTeacherId(ConferenceListActivity.this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(ConferenceListActivity.this);
        binding.rvConferenceList.setLayoutManager(layoutManager);
        binding.imageBack.setOnClickListener(this::onBackClicked);
    }
}
