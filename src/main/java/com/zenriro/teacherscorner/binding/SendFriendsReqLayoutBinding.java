package com.zenriro.teacherscorner.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Fields for a card with two buttons and an image, assigned once in the constructor.
 */
public abstract class SendFriendsReqLayoutBinding extends ViewDataBinding {
  public final MaterialButton btnOne;

  public final CardView cardView;

  public final ImageView imageView;

  public final MaterialButton btnThree;

  /**
   * btnOne and btnThree share a type, so only the argument order separates them.
   */
  protected SendFriendsReqLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnOne, CardView cardView, ImageView imageView, MaterialButton btnThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOne = btnOne;
    this.cardView = cardView;
    this.imageView = imageView;
    this.btnThree = btnThree;
  }
}
