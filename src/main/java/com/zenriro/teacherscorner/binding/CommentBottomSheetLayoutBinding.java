package com.zenriro.teacherscorner.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a final reference to each view on the comments screen. The constructor sets them once and
 * they never change afterwards.
 */
public abstract class CommentBottomSheetLayoutBinding extends ViewDataBinding {
  public final ImageView backImage;

  public final ImageView commentButton;

  public final RelativeLayout commentLayout;

  public final RecyclerView commentRecycler;

  public final EditText commentInput;

  public final View divider;

  public final LinearLayout noDataLayout;

  public final Toolbar topBar;

  /**
   * The view arguments after _localFieldCount are stored in the order the fields are declared. A
   * subclass must pass its views in exactly this order.
   */
  protected CommentBottomSheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView commentButton, RelativeLayout commentLayout,
      RecyclerView commentRecycler, EditText commentInput, View divider, LinearLayout noDataLayout,
      Toolbar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.commentButton = commentButton;
    this.commentLayout = commentLayout;
    this.commentRecycler = commentRecycler;
    this.commentInput = commentInput;
    this.divider = divider;
    this.noDataLayout = noDataLayout;
    this.topBar = topBar;
  }
}
