/*
 * Declares typed handles to one comment row (avatar, name, text and delete image) and offers
 * inflate helpers that build the row from R.layout.comment_layout. The three-argument inflate
 * forwards to the deprecated four-argument one with the library's default component. That method
 * calls inflateInternal to create the binding.
 */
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

public abstract class CommentLayoutBinding extends ViewDataBinding {
  public final CircularImageView circularImageView;

  public final ImageView deleteComment;

  public final TextView textViewComment;

  public final TextView textViewName;

  /**
   * Views are stored in parameter order. Note that textViewComment comes before textViewName.
   */
  protected CommentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView circularImageView, ImageView deleteComment, TextView textViewComment, TextView textViewName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularImageView = circularImageView;
    this.deleteComment = deleteComment;
    this.textViewComment = textViewComment;
    this.textViewName = textViewName;
  }

  /**
   * Inflates R.layout.comment_layout using a caller-supplied binding component. It assumes that
   * layout produces a CommentLayoutBinding.
   */
  @Deprecated
  public static CommentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the row is added to root. When it is false, root only supplies
    // layout parameters, which is the usual choice for list rows.
    return ViewDataBinding.<CommentLayoutBinding>inflateInternal(inflater, R.layout.comment_layout, root, attachToRoot, component);
  }

  public static CommentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set globally, possibly null, and that
    // value is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
