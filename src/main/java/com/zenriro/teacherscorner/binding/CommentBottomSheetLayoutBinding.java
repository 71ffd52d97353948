/*
 * Declares typed handles to the comment bottom sheet: a top bar with a back image, a comment list
 * with its no-data container, and a row holding a text input and a comment image.
 * CommentBottomSheetLayoutBindingImpl passes the views in through the protected constructor.
 */
package com.zenriro.teacherscorner.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CommentBottomSheetLayoutBinding extends ViewDataBinding {
  public final ImageView backImage;

  public final ImageView commentBtn;

  public final RelativeLayout commentLay;

  public final RecyclerView commentRecylerView;

  public final EditText editTextTextPersonName2;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  public final View line;

  public final LinearLayout noDataReport;

  public final Toolbar topBar;

  /**
   * backImage and commentBtn are both ImageViews, so their order here must match the subclass's
   * slots 2 and 8 exactly.
   */
  protected CommentBottomSheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView commentBtn, RelativeLayout commentLay,
      RecyclerView commentRecylerView, EditText editTextTextPersonName2, View line, LinearLayout noDataReport,
      Toolbar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.commentBtn = commentBtn;
    this.commentLay = commentLay;
    this.commentRecylerView = commentRecylerView;
    this.editTextTextPersonName2 = editTextTextPersonName2;
    this.line = line;
    this.noDataReport = noDataReport;
    this.topBar = topBar;
  }
}
