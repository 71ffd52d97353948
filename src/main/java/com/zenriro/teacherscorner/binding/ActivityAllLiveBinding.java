/*
 * Holds typed handles to the nine views of the live-list screen: a toolbar with a back image, a
 * header with an image and texts, a RecyclerView and a no-data container. A subclass supplies all
 * of them once through the constructor.
 */
package com.zenriro.teacherscorner.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAllLiveBinding extends ViewDataBinding {
  public final RecyclerView allLiveRecycler;

  public final FrameLayout frame;

  public final ImageView imageBack;

  public final LinearLayout noDataAlert;

  public final TextView packageName;

  public final TextView teacherName;

  public final Toolbar toolbar;

  public final ImageView userImage;

  public final TextView yuyuy;

  /**
   * After the three base arguments, the views come in alphabetical order of name. packageName,
   * teacherName and yuyuy are all TextViews, and imageBack and userImage are both ImageViews, so
   * swapped arguments compile without error.
   */
  protected ActivityAllLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView allLiveRecycler, FrameLayout frame, ImageView imageBack,
      LinearLayout noDataAlert, TextView packageName, TextView teacherName, Toolbar toolbar,
      ImageView userImage, TextView yuyuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allLiveRecycler = allLiveRecycler;
    this.frame = frame;
    this.imageBack = imageBack;
    this.noDataAlert = noDataAlert;
    this.packageName = packageName;
    this.teacherName = teacherName;
    this.toolbar = toolbar;
    this.userImage = userImage;
    this.yuyuy = yuyuy;
  }
}
