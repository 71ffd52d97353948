/*
 * Shows the terms and conditions from a bundled HTML asset in a WebView, picking the page by the
 * stored country code, with a back arrow that closes the screen.
 */
package com.zenriro.teacherscorner.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.utility.UserSession;

public class TermsActivity extends AppCompatActivity {


    public ImageView backImage;
    private TextView headingView;
    private WebView webView;
    private String countryCode;




    private void loadTerms() {
        headingView = findViewById(R.id.headingTextView);
        headingView.setText("Terms and Conditions");
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        final WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");

        // countryCode stays null when none is stored.
        if (UserSession.getCountryCode(this) != null) {
            countryCode = UserSession.getCountryCode(this);
        }

        // Only code 91, compared on the literal so a null countryCode is fine, selects the first
        // asset; every other value, null included, loads the second.
        if ("91".equalsIgnoreCase(countryCode)) {
            webView.loadUrl("file:///android_asset/terms_conditionother.html");

        } else {
            webView.loadUrl("file:///android_asset/terms_conditionusa.html");
        }

    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);

        backImage = findViewById(R.id.imageBack);
        backImage.setOnClickListener(view -> onBackClicked(view));

        loadTerms();
    }
}
