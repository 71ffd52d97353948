/*
 * Shows the settings screen: it restores any saved state through the base class, then inflates the
 * activity_settings layout as its content.
 */
package com.zenriro.teacherscorner.activity.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenriro.teacherscorner.R;

public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }
}
