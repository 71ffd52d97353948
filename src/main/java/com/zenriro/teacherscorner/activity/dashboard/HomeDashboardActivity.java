package com.zenriro.teacherscorner.activity.dashboard;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenriro.teacherscorner.R;

/**
 * Inflates the dashboard layout only; no views are bound here.
 */
public class HomeDashboardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_dashboard);
    }
}
