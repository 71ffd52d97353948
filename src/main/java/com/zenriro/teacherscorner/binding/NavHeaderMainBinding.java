package com.zenriro.teacherscorner.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the navigation header: image, container and teacher name.
 */
public abstract class NavHeaderMainBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final LinearLayout container;

  public final TextView teacherNameNav;

  /**
   * Views are stored in parameter order, with imageView first and teacherNameNav last.
   */
  protected NavHeaderMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout container, TextView teacherNameNav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = container;
    this.teacherNameNav = teacherNameNav;
  }
}
