/*
 * Gives the all-videos screen direct typed handles to its list, header images and texts, shimmer
 * placeholder, and its no-data and content containers. ActivityAllVideoBindingImpl finds the views
 * in the inflated layout and passes them to the protected constructor, which stores each argument
 * in the field at the same position.
 */
package com.zenriro.teacherscorner.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds final references to the views of the all-videos screen, including the shimmer placeholder
 * and the no-data alert. Each field is set only once, in the constructor.
 */
public abstract class ActivityAllVideoBinding extends ViewDataBinding {
  public final RecyclerView allVideoRecycler;

  public final ImageView backImage;

  public final LinearLayout noDataAlert;

  public final LinearLayout contentLayout;

  public final ShimmerFrameLayout shimmerLayout;

  public final TextView teacherName;

  public final TextView totalVideosCount;

  public final ImageView userImage;

  /**
   * Arguments are stored by position, so the caller must pass them in exactly this order.
   * teacherName and totalVideosCount share a type, so swapping them compiles and runs but shows
   * each text in the other's view.
   */
  protected ActivityAllVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView allVideoRecycler, ImageView backImage,
      LinearLayout noDataAlert, LinearLayout contentLayout, ShimmerFrameLayout shimmerLayout,
      TextView teacherName, TextView totalVideosCount, ImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allVideoRecycler = allVideoRecycler;
    this.backImage = backImage;
    this.noDataAlert = noDataAlert;
    this.contentLayout = contentLayout;
    this.shimmerLayout = shimmerLayout;
    this.teacherName = teacherName;
    this.totalVideosCount = totalVideosCount;
    this.userImage = userImage;
  }
}
