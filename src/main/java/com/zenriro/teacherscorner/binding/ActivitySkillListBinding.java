/*
 * Holds typed handles to the skill list screen's toolbar, back image and RecyclerView, set once by
 * a subclass.
 */
package com.zenriro.teacherscorner.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySkillListBinding extends ViewDataBinding {
  public final ImageView imageBack;

  public final RecyclerView rvSkillsList;

  public final Toolbar toolbar;

  /**
   * After the three base arguments, the views come in alphabetical order of name.
   */
  protected ActivitySkillListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, RecyclerView rvSkillsList, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.rvSkillsList = rvSkillsList;
    this.toolbar = toolbar;
  }
}
