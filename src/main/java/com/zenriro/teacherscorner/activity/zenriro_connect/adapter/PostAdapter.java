/*
 * Feeds a RecyclerView of posts, in which each non-null entry becomes a post row and each null
 * entry becomes a loading row. A scroll listener pauses playback on every drag and asks for more
 * posts when a drag reaches the end. Once the list has been idle for 500 ms, the listener measures
 * which rows are more than 70% on screen. That check stores its result in each post's liked flag
 * and rebinds the chosen row. Binding a video post that carries the flag starts the one
 * SimpleExoPlayer the adapter holds, after releasing any earlier one. Like, comment, report and
 * delete taps go back through postActionListener as an action string with the row position.
 */
package com.zenriro.teacherscorner.activity.zenriro_connect.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.activity.injection.modules.ImageLoader;
import com.zenriro.teacherscorner.posts.Post;
import com.zenriro.teacherscorner.binding.RowZenriroConnectBinding;
import com.zenriro.teacherscorner.comment.CommentRecord;
import com.zenriro.teacherscorner.comment.PostReference;
import com.zenriro.teacherscorner.utility.AppLog;
import com.zenriro.teacherscorner.utility.LinkifyHelper;
import com.zenriro.teacherscorner.utility.Refreshable;
import com.zenriro.teacherscorner.utility.ResultCallback;
import com.zenriro.teacherscorner.utility.UserSession;

import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

public class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    AppCompatActivity activity;
    DisplayMetrics displayMetrics;
    private final ImageLoader imageLoader;
    ProgressBar loadingProgressBar;
    /**
     * The caller's list is stored as is, not copied. A null entry stands for a loading row, and
     * the load-more test compares against the list's last index.
     */
    List<Post> posts;
    /**
     * getItemViewType returns this value and onCreateViewHolder tests for it; any other value
     * inflates the loading layout.
     */
    private final int viewTypePost = 0;
    private final int viewTypeLoading = 1;
    /**
     * isScrolling is set on drag and cleared on idle, so a delayed visibility check that fires
     * mid-drag does nothing. scrollCheckPending keeps at most one such check queued.
     */
    boolean isScrolling, scrollCheckPending;
    /**
     * mostVisiblePosition holds the last row found over 70% visible and is not reset when none
     * qualify. lastAutoPlayedPosition starts at -1, so the first check rebinds a row even when
     * nothing passed, using the initial 0.
     */
    int mostVisiblePosition = 0;
    int lastAutoPlayedPosition = -1;
    /**
     * Backgrounds for text-only posts, picked at random on every bind. post_four sits at two of
     * the eleven indices, so it comes up with odds 2/11 while each other drawable has 1/11.
     */
    private int[] postDrawables = new int[]{
            R.drawable.post_one,
            R.drawable.post_two,
            R.drawable.post_three,
            R.drawable.post_four,
            R.drawable.post_four,
            R.drawable.post_five,
            R.drawable.post_six,
            R.drawable.post_seven,
            R.drawable.post_eight,
            R.drawable.post_nine,
            R.drawable.post_ten};


    /**
     * Receives the position, a record or null, and one of the actions "like", "openReportPopup" or
     * "deletePost".
     */
    ResultCallback postActionListener;
    /**
     * Built in playVideo and cleared together with the player in releasePlayer.
     */
    DataSource.Factory dataSourceFactory;
    private boolean isLoading;
    private Refreshable loadMoreListener;
    String profileImageUrl;
    /**
     * The single player shared by all rows. playVideo releases the old one before building a new
     * one, so only one instance exists at a time.
     */
    SimpleExoPlayer player;

    public PostAdapter(final List<Post> posts, ImageLoader imageLoader, ResultCallback postActionListener, AppCompatActivity activity, String profileImageUrl) {
        this.posts = posts;
        this.imageLoader = imageLoader;
        this.profileImageUrl = profileImageUrl;
        this.postActionListener = postActionListener;
        this.activity = activity;
        // Filled once here; onCreateViewHolder reads heightPixels from it to size each post row.
        displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    @Override
    public int getItemCount() {
        return posts == null ? 0 : posts.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when rows are inserted above it.
        return position;

    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView only asks for positions below getItemCount, so a null list is never read
        // here.
        return posts.get(position) != null ? viewTypePost : viewTypeLoading;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        final LinearLayoutManager layoutManager = (LinearLayoutManager)
                recyclerView.getLayoutManager();
        // The listener is attached only when a linear layout manager is present and the list
        // already holds items at attach time. A list attached while empty gets no load-more and no
        // autoplay from this adapter. The instanceof test also rejects a null manager.
        if (layoutManager instanceof LinearLayoutManager) {
            if (getItemCount() > 0) {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        switch (newState) {
                            case RecyclerView.SCROLL_STATE_IDLE:
                                System.out.println("The RecyclerView is not scrolling");
                                isScrolling = false;

                                // Several idle events in a row queue only one check. It runs 500
                                // ms later and is skipped if a drag started in the meantime.
                                if (!scrollCheckPending) {
                                    scrollCheckPending = true;

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            scrollCheckPending = false;
                                            if (!isScrolling) {
                                                checkVisibleItems(recyclerView);
                                            }
                                        }
                                    }, 500L);
                                }

                                break;
                            case RecyclerView.SCROLL_STATE_DRAGGING:
                                System.out.println("Scrolling now");
                                // Setting this flag makes any check still waiting on its delay do
                                // nothing, and pausing the player stops video while the user
                                // drags.
                                isScrolling = true;
                                pausePlayer();
                                // Load-more fires only while dragging and only when the last
                                // fully shown row is the last entry, posts.size() - 1. A fling that
                                // settles on the end without a drag does not call it.
                                if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == (posts.size() - 1)) {
                                    if (loadMoreListener != null) {
                                        loadMoreListener.refresh();
                                        Log.e("onLoadMoreListener-", "------------");

                                    }
                                }

                                break;
                            case RecyclerView.SCROLL_STATE_SETTLING:
                                System.out.println("Scroll Settling");

                                break;

                        }


                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Recyclerview on scrolled
                        String scrollDirection;


                        if (dx > 0) {
                            scrollDirection="Scrolled Right";
                        } else if (dx < 0) {
                            scrollDirection="Scrolled Left";
                        } else {
                            scrollDirection="No Horizontal Scrolled";
                        }
                        System.out.println(scrollDirection);
                        if (dy > 0) {
                            scrollDirection="Scrolled Downwards";
                        } else if (dy < 0) {
                            scrollDirection="Scrolled Upwards";
                        } else {
                            scrollDirection="No Vertical Scrolled";
                        }
                        System.out.println(scrollDirection);

                    }
                });
            }
        }
    }

    // Marks posts more than 70% on screen for playback and rebinds the most visible one.
    private void checkVisibleItems(RecyclerView recyclerView) {

        final LinearLayoutManager layoutManager = (LinearLayoutManager)
                recyclerView.getLayoutManager();
        // The range can include a partly shown row at each end, which the percentage test below
        // sorts out.
        final int firstVisible = layoutManager.findFirstVisibleItemPosition();
        final int lastVisible = layoutManager.findLastVisibleItemPosition();
        final Rect bounds = new Rect();
        // bounds is the list's visible area in screen coordinates, the reference for each row's
        // share below.
        recyclerView.getGlobalVisibleRect(bounds);

        activity.runOnUiThread(new Runnable(){
            public void run(){
                int visibilityPercentage = 0;
                for (int i = firstVisible; i <= lastVisible; i++) {
                    // A row the list is removing has no view to measure.
                    if (layoutManager.findViewByPosition(i) == null) continue;
                    Rect itemBounds = new Rect();
                    layoutManager.findViewByPosition(i).getGlobalVisibleRect(itemBounds);

                    // A row cut off at the bottom is measured from its top to the list's bottom;
                    // otherwise it is measured from the list's top to its bottom. With 1176 px
                    // rows and a list spanning 0 to 2000, a top at 1177 gives (2000 - 1177) * 100
                    // / 1176 = 69 after integer division and fails. A row from 100 to 1276 gives
                    // 108 and passes.
                    if (itemBounds.bottom >= bounds.bottom) {
                        visibilityPercentage = ((bounds.bottom - itemBounds.top) * 100) / layoutManager.findViewByPosition(i).getHeight();
                    } else {
                        visibilityPercentage = ((itemBounds.bottom - bounds.top) * 100) / layoutManager.findViewByPosition(i).getHeight();
                    }
                    // Positions past the end of posts are skipped, and a null post (loading row)
                    // gets no flag.
                    if(posts!=null){
                        if(i>=posts.size()){
                            continue;
                        }
                        if (posts.get(i) != null) {
                            if (visibilityPercentage > 70) {
                                AppLog.logDebug("Visible Item ", " " + i);
                                // Later qualifying rows overwrite earlier ones, so the last one in
                                // the loop wins.
                                mostVisiblePosition = i;
                                // This flag is the play mark that bind reads through isLiked,
                                // while the like icon follows getPostLike. Rows at or under 70%
                                // are cleared so a rebind will not play them.
                                posts.get(i).setLiked(true);
                            }else {
                                posts.get(i).setLiked(false);
                            }

                        }
                    }

                }
                // The rebind runs only when the chosen position changes. An unchanged winner keeps
                // its player, which resumes here if a drag paused it.
                if(lastAutoPlayedPosition!=mostVisiblePosition){
                    activity.runOnUiThread(()-> {
                            lastAutoPlayedPosition = mostVisiblePosition;
                            // Rebinding runs bind for that row, which starts playback if the post
                            // is a video carrying the mark.
                            notifyItemChanged(lastAutoPlayedPosition);
                    });
                } else if (player != null && recyclerView.findViewHolderForAdapterPosition(mostVisiblePosition) instanceof PostViewHolder
                        && ((PostViewHolder) recyclerView.findViewHolderForAdapterPosition(mostVisiblePosition)).binding.frame.getPlayer() == player) {
                    player.setPlayWhenReady(true);
                }

            }
        });


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's type picks the path, and the position is passed through unchanged.
        if (holder instanceof PostViewHolder) {
            bindPost((PostViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            bindLoadingViewHolder((LoadingViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == viewTypePost) {
            RowZenriroConnectBinding binding = RowZenriroConnectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Every post row is a fixed 1/1.7 of the screen height. For example, 1920 px gives
            // (int) 1129.41 = 1129 px, set before the holder is returned.
            binding.getRoot().getLayoutParams().height = (int) (displayMetrics.heightPixels / 1.7);

            return new PostViewHolder(binding);
        }
        // Any view type other than viewTypePost gets the loading layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
        return new LoadingViewHolder(view);


    }

    private void bindPost(PostViewHolder holder, int position) {
        Post post = posts.get(position);
        // A null entry is skipped here as well, although getItemViewType already routes such
        // positions to the loading holder.
        if (post != null) {
            holder.bind(post, position);
        }
    }


    /**
     * The loading row needs no per-position data; its layout stays as inflated.
     */
    private void bindLoadingViewHolder(LoadingViewHolder holder, int position) {

    }


    public void pausePlayer() {
        // Does nothing when there is no player or it is already paused. The player keeps its media
        // and position, so checkVisibleItems can resume it.
        if (player != null && player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();

        }


    }

    public void releasePlayer() {
        // Stops, rewinds and frees the player, then nulls both fields so the next playVideo builds
        // fresh ones. With no player it does nothing, so it can be called repeatedly.
        if (player != null) {
            player.stop();
            player.seekTo(0L);
            player.release();
            player = null;
            dataSourceFactory = null;
        }
    }


    public void setLoading(boolean loading) {
        Log.e("isLoading===", "" + loading);
        isLoading = loading;
    }


    public void setLoadMoreListener(Refreshable loadMoreListener) {
        // refresh is called from the drag handler when the last post is fully in view; a null
        // listener turns load-more off.
        this.loadMoreListener = loadMoreListener;
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View itemView) {
            super(itemView);
            // Each new loading holder replaces the adapter's reference, so it points at the most
            // recently created loading row.
            loadingProgressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    public class PostViewHolder extends RecyclerView.ViewHolder {

        public final RowZenriroConnectBinding binding;
        /**
         * Set by bind and read by every click handler, so actions report the position the row had
         * when last bound.
         */
        public int position = 0;

        public PostViewHolder(RowZenriroConnectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        private void playVideo(String videoUrl) {
            // Frees the player another row may hold, since only one is kept.
            if (player != null) {
                releasePlayer();
            }

            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(activity).build();
            AdaptiveTrackSelection.Factory selectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(activity, selectionFactory);

            player = new SimpleExoPlayer.Builder(activity).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build();

            PlayerView playerView = binding.frame;
            // Attaching the shared player to this row's view is what lets checkVisibleItems
            // recognise the row later and resume playback there.
            playerView.setPlayer(player);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
            // The user agent sent with media requests is built from the app name string.
            dataSourceFactory = new DefaultDataSourceFactory(activity, Util.getUserAgent(activity, activity.getString(R.string.app_name)));

            DefaultExtractorsFactory extractorsFactory =    new DefaultExtractorsFactory();
            Uri videoUri = Uri.parse(videoUrl);
            // Represents a media file as a resource uri.
            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(videoUri);

            // prepare starts loading the source, and play-when-ready makes playback begin as soon
            // as enough is buffered.
            player.prepare(videoSource);
            player.setPlayWhenReady(true);

        }

        private void onLikeClicked(Post post, View v) {
            CommentRecord record = new CommentRecord();
            record.setUserId(UserSession.getTeacherId(v.getContext()));
            record.setUsername(UserSession.getUserId(v.getContext()));
            PostReference postReference = new PostReference();
            postReference.setPostId(post.getPostId());
            record.setPost(postReference);
            // The request status is the reverse of the current like state, 0 to unlike and 1 to
            // like. The icon is tinted to the new state before the listener answers, and the
            // post's own like state is not changed here.
            if (post.getPostLike()) {
                //dislike
                record.setStatus(0);
                binding.likeImg.setColorFilter(ContextCompat.getColor(activity, R.color.grey500), PorterDuff.Mode.SRC_IN);
            } else {
                //like
                record.setStatus(1);
                binding.likeImg.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
            }
            // The holder's stored position tells the listener which row to update.
            postActionListener.onResult(position, record, "like");
        }

        private void onCommentClicked(Post post, View v) {
            // CommentBottomSheetDialog is started as an activity and gets the post id under
            // "allPost" and the viewer's profile image URL under "userImg".
            Intent commentNav = new Intent(activity, CommentBottomSheetDialog.class);
            commentNav.putExtra("allPost", post.getPostId());
            commentNav.putExtra("userImg", profileImageUrl);
            AppLog.logDebug("postId", post.getPostId().toString());
            activity.startActivity(commentNav);
        }

        private void onReportClicked(View v) {
            // Sends the same action as the popup menu's report item.
            postActionListener.onResult(position, null, "openReportPopup");
        }

        public void bind(Post post, Integer position) {
            // The click listeners are set anew on each bind and read this field, so they report
            // this row's current position.
            this.position = position;
            // A fresh Random per bind means a text post may get a different background each time
            // it is rebound.
            Random rand = new Random();
            // Missing fields fall back to "NA" for the name, empty text for date and body, and "0"
            // for the counts.
            binding.connectUserName.setText(post.getUsername() != null ? post.getUsername() : "NA");
            binding.dateAndTime.setText(post.getCreateDateTime() != null ? post.getCreateDateTime() : "");
            binding.connectUserPost.setText(post.getPost() != null ? post.getPost() : "");
            binding.likeBtn.setText((post.getTotalLikes() != null ? post.getTotalLikes() : "0 ") + " ");
            binding.commentBtn.setText((post.getTotalComments() != null ? post.getTotalComments() : "0") + " ");

            // The like icon follows getPostLike: primary color when liked, black otherwise.
            if (post.getPostLike()) {
                binding.likeImg.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
            } else {
                binding.likeImg.setColorFilter(ContextCompat.getColor(activity, R.color.black), PorterDuff.Mode.SRC_IN);
            }

            // Words starting with # are colored blue in both text views, and their click handlers
            // do nothing.
            new LinkifyHelper().addColoredLink(Pattern.compile("\\#(\\w+)"), Color.BLUE, new LinkifyHelper.OnLinkClickListener() {
                @Override
                public void onLinkClick(String link) {
                }
            }).applyTo(binding.connectUserPost);
            new LinkifyHelper().addColoredLink(Pattern.compile("\\#(\\w+)"), Color.BLUE, new LinkifyHelper.OnLinkClickListener() {
                @Override
                public void onLinkClick(String link) {
                }
            }).applyTo(binding.connectUserPost1);


            // The lambdas capture this bind's post, so a recycled row acts on the post it now
            // shows.
            binding.likeImg.setOnClickListener((v) -> onLikeClicked(post, v));
            binding.commentImg.setOnClickListener((v) -> onCommentClicked(post, v));
            binding.connectReport.setOnClickListener((v) -> onReportClicked(v));

            // The signed-in teacher's photo belongs on their own posts only; others keep the logo.
            binding.userThumbImage.setImageResource(R.drawable.logo_watermark);
            if (post.getUsername() != null && post.getUsername().equalsIgnoreCase(UserSession.getUserId(activity)))
                imageLoader.loadImage(profileImageUrl, binding.userThumbImage);
            // The text-only view starts hidden and is shown only in the branch for posts without a
            // valid URL.
            binding.connectUserPost1.setVisibility(View.INVISIBLE);
            if (post.getPhotoUrl() != null && URLUtil.isValidUrl(post.getPhotoUrl())) {
                // Endings are matched on the lower-cased URL, so .JPG counts as an image. A valid
                // URL that matches neither the image list nor the video list changes none of the
                // media views, which keep what the recycled row last showed.
                if (post.getPhotoUrl().toLowerCase().endsWith(".jpeg")
                        || post.getPhotoUrl().toLowerCase().endsWith(".jpg")
                        || post.getPhotoUrl().toLowerCase().endsWith(".png")
                        || post.getPhotoUrl().toLowerCase().endsWith(".gif")) {
                    // Image rows clear the play mark and release the shared player. Binding any
                    // image row therefore stops a video playing in another row.
                    post.setLiked(false);
                    releasePlayer();
                    imageLoader.loadImage(post.getPhotoUrl(), binding.connectImage);
                    binding.connectImage.setVisibility(View.VISIBLE);
                    binding.frame.setVisibility(View.INVISIBLE);
                    binding.ivVolume.setVisibility(View.INVISIBLE);
                    binding.connectUserPost.setVisibility(View.VISIBLE);


                } else  if (post.getPhotoUrl() != null&&(post.getPhotoUrl().toLowerCase().endsWith("mp4")
                        || post.getPhotoUrl().toLowerCase().endsWith("flv")
                        || post.getPhotoUrl().toLowerCase().endsWith("3gp")
                        || post.getPhotoUrl().toLowerCase().endsWith("mpg")
                        || post.getPhotoUrl().toLowerCase().endsWith("mpeg"))){
                    // A video is played only for a post marked by checkVisibleItems. An unmarked
                    // video post shows its frame and text without starting playback.
                    binding.connectImage.setVisibility(View.INVISIBLE);
                    binding.frame.setVisibility(View.VISIBLE);
                    binding.connectUserPost.setVisibility(View.VISIBLE);
                    if (post.isLiked()) {
                        playVideo(post.getPhotoUrl());
                        // The fullscreen, rewind and fast-forward buttons are hidden only in a row
                        // that has just started playback.
                        FrameLayout controllerView = binding.frame.findViewById(R.id.exo_controller);
                        ImageButton fullScreenButton = controllerView.findViewById(R.id.exo_fullscreen_icon2);
                        ImageButton rewindButton = controllerView.findViewById(R.id.exo_rew);
                        ImageButton ffwdButton = controllerView.findViewById(R.id.exo_ffwd);

                                fullScreenButton.setVisibility(View.GONE);
                                rewindButton.setVisibility(View.GONE);
                                ffwdButton.setVisibility(View.GONE);


                    }

                }
            } else {
                // For a text-only post, the text moves into connectUserPost1 over a random
                // background, and the main text, image and player views are hidden.
                binding.connectUserPost1.setBackground(activity.getResources().getDrawable(postDrawables[rand.nextInt(postDrawables.length)]));
                binding.connectUserPost1.setText(post.getPost() != null ? post.getPost() : "");
                binding.connectUserPost1.setVisibility(View.VISIBLE);
                binding.connectUserPost.setVisibility(View.GONE);
                binding.connectImage.setVisibility(View.INVISIBLE);
                binding.frame.setVisibility(View.INVISIBLE);
                binding.ivVolume.setVisibility(View.INVISIBLE);
            }
            // The menu listener is set anew on each bind, replacing the previous row's listener.
            binding.rowOptionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    PopupMenu popup = new PopupMenu(getOuter().activity, binding.rowOptionBtn);
                    popup.inflate(R.menu.options_menu);
                    // The owner test reads the list entry at the stored position when the button
                    // is tapped, not the post captured by this bind.
                    String postUsername = getOuter().posts.get(PostViewHolder.this.position).getUsername();
                    // The delete item is shown only when that post's username matches the
                    // signed-in user, ignoring case.
                    if (postUsername != null && postUsername.equalsIgnoreCase(UserSession.getUserId(activity))) {
                        MenuItem deleteItem = popup.getMenu().findItem(R.id.deletePost);
                        deleteItem.setVisible(true);
                    } else {
                        MenuItem deleteItem = popup.getMenu().findItem(R.id.deletePost);
                        deleteItem.setVisible(false);
                    }
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.reportPost:

                                    getOuter().postActionListener.onResult(PostViewHolder.this.position, null, "openReportPopup");
                                    return true;
                                case R.id.deletePost:
                                    // Delete asks for confirmation first, and only the positive
                                    // button sends "deletePost".
                                    new AlertDialog.Builder(activity)
                                            .setTitle("Alert")
                                            .setMessage("Are you sure you want to delete this post?")

                                            // Specifying a listener allows you to take an action before dismissing the dialog.
                                            // The dialog is automatically dismissed when a dialog button is clicked.
                                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    getOuter().postActionListener.onResult(PostViewHolder.this.position, null, "deletePost");
                                                }
                                            })

                                            // A null listener allows the button to dismiss the dialog and take no further action.
                                            .setNegativeButton(android.R.string.no, null)
                                            .setIcon(R.drawable.ic_outline_warning)
                                            .show();

                                    return true;
                                default:
                                    // Other menu items are left unhandled, and returning false
                                    // tells the menu so.
                                    return false;
                            }
                        }
                    });
                    //displaying the popup
                    popup.show();

                }

            });
        }

        /**
         * Gives the anonymous listeners inside the holder a plain way to reach the adapter's
         * fields.
         */
        final PostAdapter getOuter() {
            return PostAdapter.this;
        }
    }
}
