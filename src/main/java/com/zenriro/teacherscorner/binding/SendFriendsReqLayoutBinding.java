/*
 * Abstract holder for the friend request layout's card, image and two MaterialButtons.
 * SendFriendsReqLayoutBindingImpl passes the views to the protected constructor, which stores each
 * one in a final field.
 */
package com.zenriro.teacherscorner.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * textView13 is typed MaterialButton, so the view with that id must be a MaterialButton for the
 * subclass's cast to succeed.
 */
public abstract class SendFriendsReqLayoutBinding extends ViewDataBinding {
  public final MaterialButton button3;

  public final CardView cardView4;

  public final ImageView imageView5;

  public final MaterialButton textView13;

  /**
   * button3 and textView13 share a type, so only the argument order separates them.
   */
  protected SendFriendsReqLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button3, CardView cardView4, ImageView imageView5, MaterialButton textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button3 = button3;
    this.cardView4 = cardView4;
    this.imageView5 = imageView5;
    this.textView13 = textView13;
  }
}
