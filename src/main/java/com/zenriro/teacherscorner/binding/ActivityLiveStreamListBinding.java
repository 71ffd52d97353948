/*
 * Abstract holder for the live stream list layout's back image, its noDataAlert LinearLayout, its
 * RecyclerView and its toolbar. ActivityLiveStreamListBindingImpl supplies the views through the
 * protected constructor, which stores each one in a final field.
 */
package com.zenriro.teacherscorner.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityLiveStreamListBinding extends ViewDataBinding {
  public final ImageView imageBack;

  public final LinearLayout noDataAlert;

  public final RecyclerView rvStreamList;

  public final Toolbar toolbar;

  /**
   * Passes _localFieldCount through to ViewDataBinding; ActivityLiveStreamListBindingImpl gives 0.
   */
  protected ActivityLiveStreamListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, LinearLayout noDataAlert, RecyclerView rvStreamList, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.noDataAlert = noDataAlert;
    this.rvStreamList = rvStreamList;
    this.toolbar = toolbar;
  }
}
