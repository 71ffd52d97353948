package com.zenriro.teacherscorner.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * contentMain is the binding of an included layout, not a view. btnMenu and toolbar are plain
 * views.
 */
public abstract class AppBarMainBinding extends ViewDataBinding {
  public final ImageView btnMenu;

  public final ContentMainBinding contentMain;

  public final RelativeLayout toolbar;

  protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnMenu, ContentMainBinding contentMain, RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMenu = btnMenu;
    this.contentMain = contentMain;
    this.toolbar = toolbar;
  }
}
