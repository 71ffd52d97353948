/*
 * Loads a remote image into an ImageView with Glide, showing the watermark logo while loading and
 * on error.
 */
package com.zenriro.teacherscorner.activity.injection.modules;

import android.widget.ImageView;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.utility.AppController;

public class ImageLoader {
    AppController appController;
    public ImageLoader(AppController appController) {
        this.appController = appController;
    }
    public void loadImage(String url, ImageView imageView){
        // A null or blank URL skips the request entirely, so the view keeps whatever it showed
        // before rather than showing the watermark.
        if(url != null && !url.trim().isEmpty()) {
            // The application context ties the Glide request to the application's lifecycle rather
            // than to the screen holding the view.
            com.bumptech.glide.Glide.with(appController.getApplicationContext())
                    .load(url)
                    .error(R.drawable.logo_watermark)
                    .placeholder(R.drawable.logo_watermark)
                    .priority(com.bumptech.glide.Priority.HIGH)
                    .into(imageView);
        }
    }
}
