package com.zenriro.teacherscorner.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.utility.CircularImageView;

/**
 * Binding for one comment row: avatar, name, comment text and a delete button.
 */
public abstract class CommentLayoutBinding extends ViewDataBinding {
  public final CircularImageView avatar;

  public final ImageView deleteButton;

  public final TextView commentText;

  public final TextView nameText;

  /**
   * Views are stored in parameter order. Note that commentText comes before nameText.
   */
  protected CommentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView avatar, ImageView deleteButton, TextView commentText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.deleteButton = deleteButton;
    this.commentText = commentText;
    this.nameText = nameText;
  }

  /**
   * Inflates R.layout.comment_layout using a caller-supplied binding component. The cast assumes
   * that layout produces an CommentLayoutBinding.
   */
  @Deprecated
  public static CommentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CommentLayoutBinding)inflateInternal(inflater, R.layout.comment_layout, root, attachToRoot, component);
  }

  /**
   * Uses the default component that is registered through DataBindingUtil.
   */
  public static CommentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
