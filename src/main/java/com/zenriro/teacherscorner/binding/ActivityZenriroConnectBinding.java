/*
 * Abstract holder for a layout with two RecyclerViews, a title TextView, a toolbar and a back
 * image. A subclass passes the views to the protected constructor, which keeps each one in a final
 * field.
 */
package com.zenriro.teacherscorner.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityZenriroConnectBinding extends ViewDataBinding {
  public final RecyclerView rvFirst;

  public final RecyclerView rvSecond;

  public final TextView tvTitle;

  public final Toolbar toolbar;

  public final ImageView imageBack;

  /**
   * Parameters come in this fixed order, not alphabetical order, so a subclass must pass its views
   * in the same sequence.
   */
  protected ActivityZenriroConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFirst, RecyclerView rvSecond, TextView tvTitle, Toolbar toolbar,
      ImageView imageBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFirst = rvFirst;
    this.rvSecond = rvSecond;
    this.tvTitle = tvTitle;
    this.toolbar = toolbar;
    this.imageBack = imageBack;
  }
}
