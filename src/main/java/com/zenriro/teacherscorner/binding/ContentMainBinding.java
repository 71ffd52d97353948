/*
 * Declares typed handles to the main content screen: teacher details, counters for videos, live
 * videos, likes and dislikes, rating and level texts, a class spinner, post and top-video lists
 * with their empty-state images, and several card and layout containers. The protected constructor
 * is the only place the 32 fields are assigned, so a subclass must resolve every view and pass it
 * in the declared order.
 */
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

public abstract class ContentMainBinding extends ViewDataBinding {
  public final TextView alertVideo;

  public final RecyclerView allPostRecycler;

  public final LinearLayout anaLay;

  public final TextView avgRating;

  public final Spinner classSpinner;

  public final CardView createLay;

  public final TextView createVideo;

  public final RelativeLayout createVideoLay;

  public final FrameLayout frame;

  public final CardView levelLay;

  /**
   * Declared as a TextView even though it is named line. A subclass must pass a TextView in
   * this position.
   */
  public final TextView line;

  public final LinearLayout locationLay;

  public final TextView locationName;

  public final ImageView medal;

  public final ImageView noDataAlert1;

  public final ImageView noPostImage;

  public final RelativeLayout packLay;

  public final TextView packageName;

  public final RelativeLayout postDataLay;

  public final ImageView teacherImage;

  public final TextView teacherName;

  public final TextView textPost;

  public final TextView topText;

  public final CardView topVideoLay;

  /**
   * allPostRecycler (the 2nd view parameter) and topVideosRecycler (the 25th) are both
   * RecyclerViews. Their type alone does not catch a swap, so a subclass must keep them in those
   * places.
   */
  public final RecyclerView topVideosRecycler;

  /**
   * The dislike and like counters come right after topVideosRecycler in the parameter order, with
   * totalDislike before totalLike.
   */
  public final TextView totalDislike;

  public final TextView totalLike;

  public final CardView totalLiveLay;

  public final TextView totalLiveVideo;

  public final TextView totalVideo;

  public final CardView totalVideoLay;

  public final TextView userLevel;

  /**
   * Fourteen parameters are TextViews, so most positional mistakes here compile and pass any cast.
   * For example, swapping totalLike and totalDislike would show each count in the other's view.
   */
  protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alertVideo, RecyclerView allPostRecycler, LinearLayout anaLay,
      TextView avgRating, Spinner classSpinner, CardView createLay,
      TextView createVideo, RelativeLayout createVideoLay, FrameLayout frame,
      CardView levelLay, TextView line, LinearLayout locationLay, TextView locationName,
      ImageView medal, ImageView noDataAlert1, ImageView noPostImage,
      RelativeLayout packLay, TextView packageName, RelativeLayout postDataLay,
      ImageView teacherImage, TextView teacherName, TextView textPost, TextView topText,
      CardView topVideoLay, RecyclerView topVideosRecycler, TextView totalDislike,
      TextView totalLike, CardView totalLiveLay, TextView totalLiveVideo,
      TextView totalVideo, CardView totalVideoLay, TextView userLevel) {
    // Fields are assigned in name order, with uppercase letters sorting before lowercase, so
    // packLay comes before packageName. Placing a new view's parameter by the same rule keeps the
    // argument list easy to check against a subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.alertVideo = alertVideo;
    this.allPostRecycler = allPostRecycler;
    this.anaLay = anaLay;
    this.avgRating = avgRating;
    this.classSpinner = classSpinner;
    this.createLay = createLay;
    this.createVideo = createVideo;
    this.createVideoLay = createVideoLay;
    this.frame = frame;
    this.levelLay = levelLay;
    this.line = line;
    this.locationLay = locationLay;
    this.locationName = locationName;
    this.medal = medal;
    this.noDataAlert1 = noDataAlert1;
    this.noPostImage = noPostImage;
    this.packLay = packLay;
    this.packageName = packageName;
    this.postDataLay = postDataLay;
    this.teacherImage = teacherImage;
    this.teacherName = teacherName;
    this.textPost = textPost;
    this.topText = topText;
    this.topVideoLay = topVideoLay;
    this.topVideosRecycler = topVideosRecycler;
    this.totalDislike = totalDislike;
    this.totalLike = totalLike;
    this.totalLiveLay = totalLiveLay;
    this.totalLiveVideo = totalLiveVideo;
    this.totalVideo = totalVideo;
    this.totalVideoLay = totalVideoLay;
    this.userLevel = userLevel;
  }
}
