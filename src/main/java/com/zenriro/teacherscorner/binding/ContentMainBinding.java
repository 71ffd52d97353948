package com.zenriro.teacherscorner.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the home screen. It holds 32 view references covering the profile header, the
 * package and location rows, the like and rating counters, the analytics cards, top videos and
 * posts.
 */
public abstract class ContentMainBinding extends ViewDataBinding {
  public final TextView alertVideo;

  public final RecyclerView allPostRecycler;

  public final LinearLayout analyticsLayout;

  public final TextView avgRatingText;

  public final Spinner classSpinner;

  public final CardView createLayout;

  public final TextView createVideoButton;

  public final RelativeLayout createVideoLayout;

  public final FrameLayout frameLayout;

  public final CardView levelLayout;

  /**
   * Declared as a TextView even though it is named divider. A subclass must pass a TextView in
   * this position.
   */
  public final TextView divider;

  public final LinearLayout locationLayout;

  public final TextView locationName;

  public final ImageView medalImage;

  /**
   * This is an ImageView, unlike the LinearLayout no-data alerts on the other screens.
   */
  public final ImageView noDataAlert;

  public final ImageView noPostImage;

  public final RelativeLayout packLayout;

  public final TextView packageName;

  public final RelativeLayout postDataLayout;

  public final ImageView teacherImage;

  public final TextView teacherName;

  public final TextView postText;

  public final TextView topText;

  public final CardView topVideoLayout;

  public final RecyclerView topVideosRecycler;

  /**
   * The dislike and like counters come right after topVideosRecycler in the parameter order, with
   * dislikeCount before likeCount.
   */
  public final TextView dislikeCount;

  public final TextView likeCount;

  public final CardView totalLiveLayout;

  public final TextView totalLiveVideo;

  public final TextView totalVideoCount;

  public final CardView totalVideoLayout;

  public final TextView userLevel;

  /**
   * This constructor takes 32 views, and each one is stored in the field at the same position. If
   * two parameters of the same type are swapped, the code still compiles but the views are bound
   * to the wrong fields.
   */
  protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alertVideo, RecyclerView allPostRecycler, LinearLayout analyticsLayout,
      TextView avgRatingText, Spinner classSpinner, CardView createLayout,
      TextView createVideoButton, RelativeLayout createVideoLayout, FrameLayout frameLayout,
      CardView levelLayout, TextView divider, LinearLayout locationLayout, TextView locationName,
      ImageView medalImage, ImageView noDataAlert, ImageView noPostImage,
      RelativeLayout packLayout, TextView packageName, RelativeLayout postDataLayout,
      ImageView teacherImage, TextView teacherName, TextView postText, TextView topText,
      CardView topVideoLayout, RecyclerView topVideosRecycler, TextView dislikeCount,
      TextView likeCount, CardView totalLiveLayout, TextView totalLiveVideo,
      TextView totalVideoCount, CardView totalVideoLayout, TextView userLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertVideo = alertVideo;
    this.allPostRecycler = allPostRecycler;
    this.analyticsLayout = analyticsLayout;
    this.avgRatingText = avgRatingText;
    this.classSpinner = classSpinner;
    this.createLayout = createLayout;
    this.createVideoButton = createVideoButton;
    this.createVideoLayout = createVideoLayout;
    this.frameLayout = frameLayout;
    this.levelLayout = levelLayout;
    this.divider = divider;
    this.locationLayout = locationLayout;
    this.locationName = locationName;
    this.medalImage = medalImage;
    this.noDataAlert = noDataAlert;
    this.noPostImage = noPostImage;
    this.packLayout = packLayout;
    this.packageName = packageName;
    this.postDataLayout = postDataLayout;
    this.teacherImage = teacherImage;
    this.teacherName = teacherName;
    this.postText = postText;
    this.topText = topText;
    this.topVideoLayout = topVideoLayout;
    this.topVideosRecycler = topVideosRecycler;
    this.dislikeCount = dislikeCount;
    this.likeCount = likeCount;
    this.totalLiveLayout = totalLiveLayout;
    this.totalLiveVideo = totalLiveVideo;
    this.totalVideoCount = totalVideoCount;
    this.totalVideoLayout = totalVideoLayout;
    this.userLevel = userLevel;
  }
}
