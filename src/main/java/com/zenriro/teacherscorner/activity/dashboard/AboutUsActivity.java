/*
 * Shows a static about screen: it inflates the about layout, sets the shared heading text to
 * "About Us", tints the anchor link with the bar colour and closes when the back image is tapped.
 */
package com.zenriro.teacherscorner.activity.dashboard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenriro.teacherscorner.R;

public class AboutUsActivity extends AppCompatActivity {
    public ImageView backImageView;
    TextView anchorLinkView;
    TextView headingView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        anchorLinkView = findViewById(R.id.anchorLink);
        headingView = findViewById(R.id.headingTextView);
        backImageView = findViewById(R.id.backImage);

        anchorLinkView.setTextColor(getResources().getColor(R.color.bar));
        headingView.setText("About Us");
        backImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // finish() closes this screen and returns to whichever activity started it, with
                // no result set.
                finish();
            }
        });



    }
}
