package com.zenriro.teacherscorner.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for one video row: thumbnail, container and title.
 */
public abstract class NavHeaderMainBinding extends ViewDataBinding {
  public final ImageView thumbnailImage;

  public final LinearLayout container;

  public final TextView titleText;

  /**
   * Views are stored in parameter order, with thumbnailImage first and titleText last.
   */
  protected NavHeaderMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnailImage, LinearLayout container, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailImage = thumbnailImage;
    this.container = container;
    this.titleText = titleText;
  }
}
