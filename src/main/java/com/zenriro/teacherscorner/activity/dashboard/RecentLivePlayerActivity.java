/*
 * Plays one video, whose address arrives as the "link" intent extra, in an ExoPlayer view with a
 * progress bar and a fullscreen toggle, while the caption, setting, next and previous controls are
 * hidden. onCreate sets window flags, reads the link, finds views and runs setupControls, then
 * sizes the layout through onConfigurationChanged and finally calls initializePlayer. That order
 * matters: initializePlayer uses trackSelectorParameters and captionSwitch, which setupControls
 * creates. On an orientation change the activity measures the display and, 100 ms later, applies
 * constraint sizing for landscape or resize-mode sizing for portrait. A player listener drives the
 * progress bar and closes the activity on source errors, and the lifecycle methods pause, resume
 * and release the player.
 */
package com.zenriro.teacherscorner.activity.dashboard;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.utility.AppLog;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.Player;

public class RecentLivePlayerActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Created only in initializePlayer and null until then, which is why every lifecycle method
     * checks it first.
     */
    SimpleExoPlayer player;
    PlayerView playerView;
    DataSource.Factory dataSourceFactory;
    /**
     * Filled from the intent extra in onCreate and parsed into the URI that the media source
     * plays.
     */
    public String link;
    private Switch captionSwitch;
    private com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector;
    /**
     * Built with default settings in setupControls and handed to the track selector in
     * initializePlayer, so setupControls must run first.
     */
    private com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters trackSelectorParameters;
    private ImageButton nextButton;
    private ImageButton previousButton;
    private ProgressBar progressBar;
    private RelativeLayout mediaFrame;
    private ImageButton fullscreenButton;
    private MediaSource mediaSource;
    /**
     * Holds the track group array from the last onTracksChanged call; it is reset to null for each
     * new player, so the first callback counts as a change.
     */
    private TrackGroupArray lastTrackGroups;

    /**
     * Looks up the custom controller views by id inside the player view's controller; if a layout
     * lacks one of these ids, findViewById returns null and the next call on it throws.
     */
    private void setupControls() {
        this.trackSelectorParameters = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector.ParametersBuilder().build();
        final SubtitleView subtitleView = this.playerView.getSubtitleView();
        PlayerControlView controlView = playerView.findViewById(R.id.exo_controller);
        fullscreenButton = controlView.findViewById(R.id.exo_fullscreen_icon2);
        nextButton = controlView.findViewById(R.id.exo_next1);
        previousButton = controlView.findViewById(R.id.exo_prev1);
        // Next and previous keep their layout space but are hidden; next only logs when clicked,
        // and previous does nothing.
        previousButton.setVisibility(View.INVISIBLE);
        nextButton.setVisibility(View.INVISIBLE);

        ImageView imgSetting = controlView.findViewById(R.id.img_setting);
        imgSetting.setVisibility(View.GONE);
        imgSetting.setOnClickListener(v -> {
        });

        // Subtitles start hidden, and the switch that would show them starts unchecked and gone,
        // so checking it is the only path in this code that makes subtitles visible.
        subtitleView.setVisibility(View.GONE);
        captionSwitch = controlView.findViewById(R.id.ccSwitch);
        captionSwitch.setChecked(false);
        captionSwitch.setVisibility(View.GONE);
        captionSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            subtitleView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        fullscreenButton.setOnClickListener(v -> {
            toggleOrientation(v);
        });
        previousButton.setOnClickListener(v -> {
        });
        nextButton.setOnClickListener(v -> {
            AppLog.logDebug("player List", "This next");
        });
    }

    /**
     * Checks the current orientation, not the requested one: portrait requests landscape, and
     * landscape or any other value requests portrait.
     */
    private void toggleOrientation(View view) {
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Landscape sizing is done by constraints on the parent layout, using the display height and
     * width captured in onConfigurationChanged.
     */
    private void applyLandscapeLayout(int height, int width) {
        applyPlayerConstraints(height, width);
    }

    /**
     * Portrait sizing only picks a resize mode and sets the fullscreen icon; it does not touch the
     * constraints that the landscape path set.
     */
    private void applyPortraitLayout(int height, int width) {
        applyFullscreenSizing(height, width);
    }

    /**
     * Builds a new track selector, player and progressive media source for the URI, attaches the
     * listener, then seeks and prepares, so a second call replaces the fields without releasing
     * the earlier player.
     */
    private void initializePlayer(Uri mediaUri) {
        DefaultBandwidthMeter bandwidthMeter;
        bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();

        trackSelector = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(videoTrackSelectionFactory);
        trackSelector.setParameters(trackSelectorParameters);
        // Cleared so that the first onTracksChanged of this player always runs the mapped-info
        // branch.
        lastTrackGroups = null;

        player = new SimpleExoPlayer.Builder(/* context= */ this).setTrackSelector(trackSelector).build();
        playerView.setPlayer(player);
        // The bandwidth meter is passed to the data source factory so that transfers feed its
        // estimate, and the user agent string is built from the app together with "Exo2".
        dataSourceFactory = new DefaultDataSourceFactory(/* context= */ this,
                Util.getUserAgent(this, "Exo2"), bandwidthMeter);
        mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaUri);
        playerView.getSubtitleView().setVisibility(View.GONE);
        Format.createTextSampleFormat(null, "application/x-subrip", -1, "en");
        captionSwitch.setVisibility(View.GONE);
        // With playWhenReady set before prepare, playback begins as soon as the player reaches the
        // ready state.
        player.setPlayWhenReady(true);
        player.addListener(new Player.EventListener() {
            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                // Every track change hides the bar; the mapped-info branch runs only when the
                // array object differs from the last one, because the comparison is by reference.
                progressBar.setVisibility(View.GONE);
                AppLog.logDebug("Changed", "pos");
                if (trackGroups != lastTrackGroups) {
                    MappingTrackSelector.MappedTrackInfo currentMappedTrackInfo =
                            trackSelector.getCurrentMappedTrackInfo();
                    if (currentMappedTrackInfo != null) {
                        currentMappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO);
                        currentMappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO);
                    }
                    lastTrackGroups = trackGroups;
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                AppLog.logDebug("speed>>>>>", "" + playbackParameters.speed);
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
                Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                AppLog.logDebug("playbackState>>>>>", "" + playbackState + playWhenReady);
                String stateString = "";
                // Only the four player states are logged. Buffering shows the progress bar and ready
                // hides it. Any other value returns before logging.
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        stateString = "STATE_IDLE";
                        break;
                    case Player.STATE_BUFFERING:
                        stateString = "Playback buffering";
                        progressBar.setVisibility(View.VISIBLE);
                        break;
                    case Player.STATE_READY:
                        stateString = "Playback State Ready!";
                        progressBar.setVisibility(View.INVISIBLE);
                        break;
                    case Player.STATE_ENDED:
                        stateString = "Playback ended!";
                        break;
                    default:
                        return;
                }
                AppLog.logError("EventListenerState", stateString);
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                // Errors in this callback are printed and ignored so playback is not interrupted.
                // The bar shows only while loading and the buffered position does not exceed the
                // playback position.
                try {
                    // Example: while loading, with buffered position 4000 ms and current position
                    // 4000 ms, the bar shows; with buffered 9000 ms against current 4000 ms, it
                    // hides.
                    if (player != null) {
                        if (!isLoading) {
                            progressBar.setVisibility(View.GONE);
                        } else if (player.getBufferedPosition() <= player.getCurrentPosition()) {
                            progressBar.setVisibility(View.VISIBLE);
                        } else {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                // A seek or a jump to another period hides the bar; if playback then buffers,
                // onPlayerStateChanged shows it again.
                progressBar.setVisibility(View.GONE);
                AppLog.logDebug("discontinue", String.valueOf(reason));
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                AppLog.logDebug("repeatMode>>>>>", "" + repeatMode);
            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                // A new or updated timeline, such as the first one after prepare, also hides the
                // bar.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                AppLog.logDebug("error>>>>>", "" + error.type);
                // Only TYPE_SOURCE shows a toast and closes the activity. Any other value is just
                // logged.
                if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                    // finish closes the player screen, and onDestroy then releases the player.
                    Toast.makeText(RecentLivePlayerActivity.this, "Video is not playing", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onSeekProcessed() {

            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                Player.EventListener.super.onTimelineChanged(timeline, reason);
            }
        });
        // Set before prepare is called with the media source.
        player.seekTo(0, 0L);
        // The first flag asks the player to start at the default position of the first window, and
        // the second keeps the existing player state.
        player.prepare(mediaSource, true, false);
    }

    /**
     * The icon changes right away. The resize mode waits for the next layout pass of mediaFrame.
     * Example: width 720 gives fixed height, width 1080 gives fixed width.
     */
    public void applyFullscreenSizing(int height, int width) {
        mediaFrame.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on its first call, so each
                        // applyFullscreenSizing call acts on one layout pass only; before Jelly
                        // Bean only the older removal method exists.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            mediaFrame.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        } else {
                            mediaFrame.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                        }
                        // Here width is the display width captured in onConfigurationChanged, not
                        // the measured width of the frame.
                        if (playerView != null)
                            playerView.setResizeMode(width <= 900 ? AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT : AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                        mediaFrame.getMeasuredWidth();
                        mediaFrame.setBackgroundColor(Color.WHITE);
                    }
                }
        );

        // The icon is set right away, outside the layout listener, so it changes before the resize
        // mode does.
        fullscreenButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_fullscreen_expand));
    }

    @Override
    public void onBackPressed() {
        // Releases the player before the default back handling, so playback stops while the
        // activity is still closing.
        if (player != null)
            player.release();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the full display size in pixels once, so the delayed layout work uses the values
        // from this call rather than later ones.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        AppLog.logDebug("Height : " + height, "ParentWidth : " + width);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AppLog.logDebug("Screen oreientation", "Landscape");
            // The 100 ms delay gives the new configuration time to settle before sizing; an
            // orientation that is neither landscape nor portrait changes nothing.
            new Handler().postDelayed(() -> {
                applyLandscapeLayout(height, width);
            }, 100);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            AppLog.logDebug("Screen oreientation", "Potrait");
            new Handler().postDelayed(() -> {
                applyPortraitLayout(height, width);
            }, 100);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; a failure here is printed and
        // onCreate carries on without it.
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // FLAG_SECURE blocks screenshots and screen recording of this window.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Requires a "link" String extra; if the intent carries no extras bundle, getExtras
        // returns null and this line throws.
        link = (String) getIntent().getExtras().get("link");
        AppLog.logDebug("video link", link);
        setContentView(R.layout.activity_recent_live_player);
        mediaFrame = findViewById(R.id.main_media_frame);
        progressBar = findViewById(R.id.exo_player_progress_bar);
        playerView = findViewById(R.id.video_view);
        setupControls();

        // Runs the same sizing path as a rotation for the starting orientation, so the views it
        // uses must already be found, and its delayed work runs after initializePlayer.
        this.onConfigurationChanged(getResources().getConfiguration());
        initializePlayer(Uri.parse(link));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is not set to null here, so a later call on it would act on a released
        // player.
        if (player != null)
            player.release();
    }

    @Override
    protected void onPause() {
        // Only acts when playWhenReady is true. onResume sets it whenever a player exists.
        if (player != null && player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Sets playWhenReady each time the activity comes back to the foreground, which undoes the
        // pause that onPause applies.
        if (player != null) {
            player.setPlayWhenReady(true);
        }
        super.onResume();
    }

    public void applyPlayerConstraints(int height, int width) {
        // Copies the parent's current constraints, overrides the sizes below, then applies the set
        // back to the same layout.
        ConstraintLayout parentLayout = findViewById(R.id.parent_layout);
        androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
        constraintSet.clone(parentLayout);
        constraintSet.constrainWidth(R.id.parent_layout, width);
        constraintSet.constrainWidth(R.id.parent_layout, height);
        constraintSet.constrainWidth(R.id.main_media_frame, width);
        // Leaves a gap below the frame: a height of 1080 gives a frame of 1005 pixels, and a
        // height of 720 gives 695.
        constraintSet.constrainHeight(R.id.main_media_frame, height > 900 ? height - 75 : height - 25);
        constraintSet.applyTo(parentLayout);
        // Waits for the layout pass that follows applyTo, so the measured width reflects the new
        // constraints; the listener removes itself after one call.
        mediaFrame.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            mediaFrame.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        } else {
                            mediaFrame.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                        }
                        // Uses the frame width measured after the constraints apply: 1280 or more
                        // fits the video, anything narrower fixes its height.
                        if (playerView != null)
                            playerView.setResizeMode(mediaFrame.getMeasuredWidth() >= 1280 ?
                                    AspectRatioFrameLayout.RESIZE_MODE_FIT :
                                    AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                            );
                    }
                }
        );

    }
}
