/*
 * Lists the signed-in teacher's live streams and lets them edit or reject one. onCreate starts
 * loadStreams with the session's teacher id. On success, the shared streams list is refilled and a
 * new LiveStreamAdapter is attached, with this activity as its action listener. onItemAction sends
 * "delete" to deleteStream, which returns the stream to the server with status "-1"; every other
 * action opens CreateLiveStreamActivity in edit mode. Both network calls show a loading dialog
 * that cannot be cancelled and hide it on every outcome.
 */
package com.zenriro.teacherscorner.activity.all_live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.api.GenericResponse;
import com.zenriro.teacherscorner.live.ClassInfo;
import com.zenriro.teacherscorner.live.ClassListResponse;
import com.zenriro.teacherscorner.binding.ActivityLiveStreamListBinding;
import com.zenriro.teacherscorner.utility.ApiClients;
import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.LoadingDialog;
import com.zenriro.teacherscorner.utility.UserSession;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveSteamListActivity extends AppCompatActivity implements LiveStreamAdapter.OnItemActionListener {
  /**
   * Cleared and refilled in place on each load and handed to the adapter by reference. Changes
   * made to its elements therefore appear after notifyDataSetChanged.
   */
  public List<ClassInfo> streams = new ArrayList(0);
  LiveStreamAdapter adapter;
  ActivityLiveStreamListBinding binding;
  private LoadingDialog loadingDialog;

  private void onBackClicked(View v) {
    this.onBackPressed();
  }

  /**
   * Changes the status on the same ClassInfo object the adapter displays. On a status-1 reply,
   * notifyDataSetChanged redraws that row as "Reject" with its edit and delete icons hidden. The
   * position argument is not used. A status-0 reply toasts the server message, any other status
   * toasts "Please try again", and an empty body toasts a generic error.
   */
  public void deleteStream(final ClassInfo stream, final int position) {
    this.showLoading();
    ApiService apiService = ApiClients.getCachedRetrofit().create(ApiService.class);
    // "-1" marks the stream as rejected
    stream.setStatus("-1");
    apiService.updateStream(stream).enqueue(new Callback<GenericResponse>() {
      @Override
      public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
        Toast toast;
        LiveSteamListActivity.this.hideLoading();
        GenericResponse body = response.body();
        if (body != null) {
          if (!(body.getStatus() == null || body.getStatus().intValue() != 1)) {
            LiveSteamListActivity.this.adapter.notifyDataSetChanged();
            return;
          } else if (body.getStatus() != null && body.getStatus().intValue() == 0) {
            toast = Toast.makeText(LiveSteamListActivity.this, body.getMsg(), Toast.LENGTH_SHORT);
          } else {
            toast = Toast.makeText(LiveSteamListActivity.this, "Please try again", Toast.LENGTH_SHORT);
          }
        } else {
          toast = Toast.makeText(LiveSteamListActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT);
        }
        toast.show();
      }

      @Override
      public void onFailure(Call<GenericResponse> call, Throwable t) {
        LiveSteamListActivity.this.hideLoading();
        Toast.makeText(LiveSteamListActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
        // A network failure closes the whole screen, not just the loading dialog.
        LiveSteamListActivity.this.finish();
      }
    });
  }

  /**
   * Status 1 with a non-empty list builds and attaches a fresh adapter over streams. Status 1 with
   * an empty list, or status 0, shows the no-data alert instead. Status 0 also toasts the
   * response's error object through toString.
   */
  public void loadStreams(int teacherId) {
    this.showLoading();
    ApiClients.getCachedRetrofit().create(ApiService.class).getLiveStreams(teacherId).enqueue(new Callback<ClassListResponse>() {
      @Override
      public void onResponse(Call<ClassListResponse> call, Response<ClassListResponse> response) {
        Toast toast;
        LiveSteamListActivity.this.hideLoading();
        ClassListResponse body = response.body();
        if (body != null) {
          if (!(body.getStatus() == null || body.getStatus().intValue() != 1)) {
            LiveSteamListActivity.this.streams.clear();
            LiveSteamListActivity.this.streams.addAll(body.getData());
            if (LiveSteamListActivity.this.streams.size() > 0) {
              LiveSteamListActivity.this.adapter = new LiveStreamAdapter(LiveSteamListActivity.this, LiveSteamListActivity.this, LiveSteamListActivity.this.streams, LiveSteamListActivity.this);
              LiveSteamListActivity.this.binding.rvStreamList.setAdapter(LiveSteamListActivity.this.adapter);
              LiveSteamListActivity.this.adapter.notifyDataSetChanged();
            } else {
              LiveSteamListActivity.this.binding.noDataAlert.setVisibility(View.VISIBLE);
            }
            return;
          } else if (body.getStatus() != null && body.getStatus().intValue() == 0) {
            LiveSteamListActivity.this.binding.noDataAlert.setVisibility(View.VISIBLE);
            toast = Toast.makeText(LiveSteamListActivity.this, body.getError().toString(), Toast.LENGTH_SHORT);
          } else {
            toast = Toast.makeText(LiveSteamListActivity.this, "Please try again", Toast.LENGTH_SHORT);
          }
        } else {
          toast = Toast.makeText(LiveSteamListActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT);
        }
        toast.show();
      }

      @Override
      public void onFailure(Call<ClassListResponse> call, Throwable t) {
        LiveSteamListActivity.this.hideLoading();
        Toast.makeText(LiveSteamListActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
        LiveSteamListActivity.this.finish();
      }
    });
  }

  /**
   * Relies on showLoading having created the dialog. It is called only from network callbacks, and
   * each of those follows a showLoading call.
   */
  public void hideLoading() {
    this.loadingDialog.dismiss();
    this.loadingDialog.cancel();
  }

  /**
   * The dialog is created on first use and then reused. setCancelable(false) stops the back key
   * from closing it while a request runs.
   */
  public void showLoading() {
    if (this.loadingDialog == null) {
      this.loadingDialog = new LoadingDialog(this);
    }
    this.loadingDialog.show();
    this.loadingDialog.setCancelable(false);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.binding = DataBindingUtil.setContentView(this, R.layout.activity_live_stream_list);
    // The request is only enqueued here. Its callback runs later on the main thread, so the layout
    // manager set next is already in place when an adapter is attached.
    loadStreams(UserSession.getTeacherId(this).intValue());
    this.binding.rvStreamList.setLayoutManager(new LinearLayoutManager(this));
    this.binding.imageBack.setOnClickListener(view -> onBackClicked(view));
  }

  @Override
  public void onItemAction(ClassInfo classInfo, int pos, String action) {
    if (action.equalsIgnoreCase("delete")) {
      deleteStream(classInfo, pos);
      return;
    }
    Intent intent = new Intent(this, CreateLiveStreamActivity.class);
    // If the editor is already in the task, the activities above it are cleared instead of
    // stacking another copy.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("isActivity", "edit");
    // Gson serialises the whole ClassInfo. The editor receives it under "streamData", together
    // with "isActivity" set to "edit".
    intent.putExtra("streamData", new Gson().toJson(classInfo));
    startActivity(intent);
  }
}
