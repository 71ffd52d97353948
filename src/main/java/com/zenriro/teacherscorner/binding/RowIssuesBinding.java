/*
 * Abstract holder for one issue row's views: delete and edit images plus four text views for
 * description, name, type and status. RowIssuesBindingImpl passes them to the protected
 * constructor, which stores each one in a final field.
 */
package com.zenriro.teacherscorner.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RowIssuesBinding extends ViewDataBinding {
  public final ImageView imgIssueDelete;

  public final ImageView imgIssueEdit;

  public final TextView tvDescription;

  public final TextView tvIssueName;

  public final TextView tvIssueType;

  public final TextView tvStatus;

  /**
   * Both ImageViews share a type, so only argument position tells delete from edit.
   */
  protected RowIssuesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIssueDelete, ImageView imgIssueEdit, TextView tvDescription, TextView tvIssueName,
      TextView tvIssueType, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIssueDelete = imgIssueDelete;
    this.imgIssueEdit = imgIssueEdit;
    this.tvDescription = tvDescription;
    this.tvIssueName = tvIssueName;
    this.tvIssueType = tvIssueType;
    this.tvStatus = tvStatus;
  }
}
