/*
 * Stores the raise-issue form's views as public final fields. A subclass calls the protected
 * constructor once with views from the inflated layout.
 */
package com.zenriro.teacherscorner.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the raise-issue form: the issue type, title and description, the submit button and the
 * link to the list.
 */
public abstract class ActivityRaiseIssueBinding extends ViewDataBinding {
  public final EditText etIssueBox;

  public final EditText etIssueDescription;

  public final ImageView imageBack;

  public final Spinner issueSpinner;

  public final TextView listIssues;

  public final AppCompatButton submitIssue;

  /**
   * Parameters follow the field order. etIssueBox and etIssueDescription are adjacent EditTexts,
   * so swapping them compiles but crosses the two fields.
   */
  protected ActivityRaiseIssueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etIssueBox, EditText etIssueDescription, ImageView imageBack, Spinner issueSpinner,
      TextView listIssues, AppCompatButton submitIssue) {
    // The superclass is initialised before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.etIssueBox = etIssueBox;
    this.etIssueDescription = etIssueDescription;
    this.imageBack = imageBack;
    this.issueSpinner = issueSpinner;
    this.listIssues = listIssues;
    this.submitIssue = submitIssue;
  }
}
