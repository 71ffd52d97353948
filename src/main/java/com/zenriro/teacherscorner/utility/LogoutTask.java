package com.zenriro.teacherscorner.utility;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.zenriro.teacherscorner.activity.login_register.LoginActivity;

/**
 * Ends the session: clears the stored session off the main thread, then opens the login screen.
 * With finishActivity the calling screen and everything under it are closed, so back cannot return
 * to them.
 */
public class LogoutTask extends AsyncTask<Void, Void, Void> {

    private final Activity activity;
    private final boolean finishActivity;

    public LogoutTask(Activity activity, boolean finishActivity) {
        this.activity = activity;
        this.finishActivity = finishActivity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        PrefsHelper prefs = PrefsHelper.getInstance();
        prefs.init(activity.getApplicationContext());
        prefs.clear();
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        Intent intent = new Intent(activity, LoginActivity.class);
        if (finishActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        activity.startActivity(intent);
        if (finishActivity) {
            activity.finish();
        }
    }
}
