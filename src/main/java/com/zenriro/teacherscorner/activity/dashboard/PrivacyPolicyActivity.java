/*
 * Shows the privacy policy from a bundled HTML asset in a WebView, with a back arrow that closes
 * the screen. The stored country code chooses the page: "91" loads the India version, and anything
 * else loads the USA version.
 */
package com.zenriro.teacherscorner.activity.dashboard;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.utility.UserSession;

public class PrivacyPolicyActivity extends AppCompatActivity {
    public ImageView backImage;
    private String countryCode;
    public WebView privacyWebView;

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        backImage = findViewById(R.id.imageBack);
        backImage.setOnClickListener(this::onBackClicked);
        privacyWebView = findViewById(R.id.privacyWebView);
        WebSettings webSettings = privacyWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // If the session holds no code, countryCode stays null. The null-safe
        // "91".equalsIgnoreCase(countryCode) is then false, so the USA page loads.
        if (UserSession.getCountryCode(this)!=null)
            countryCode=UserSession.getCountryCode(this);
        if ("91".equalsIgnoreCase(countryCode)) {
            privacyWebView.loadUrl("file:///android_asset/privacy-india.html");
        } else {
            privacyWebView.loadUrl("file:///android_asset/privacy-usa.html");
        }
    }
}
