package com.zenriro.teacherscorner.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the create-topic form: text inputs, a batch spinner, the date and slot text views,
 * and two buttons.
 */
public abstract class ActivityCreateConferenceBinding extends ViewDataBinding {
  public final AppCompatButton createButton;

  public final AppCompatButton submitButton;

  /**
   * This is a TextView, not an EditText, so the date is shown here rather than typed in.
   */
  public final TextView chooseDateText;

  public final EditText classInput;

  public final EditText countryInput;

  public final EditText descriptionInput;

  /**
   * This is also a TextView. Its value is shown here, not typed.
   */
  public final TextView slotText;

  public final EditText subjectInput;

  public final EditText topicInput;

  public final ImageView backImage;

  public final ScrollView scrollView;

  public final Spinner batchSpinner;

  public final Toolbar toolbar;

  /**
   * Views are stored in parameter order. createButton comes before submitButton, even though its
   * slot in the Impl is higher.
   */
  protected ActivityCreateConferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton createButton, AppCompatButton submitButton, TextView chooseDateText,
      EditText classInput, EditText countryInput, EditText descriptionInput, TextView slotText,
      EditText subjectInput, EditText topicInput, ImageView backImage, ScrollView scrollView,
      Spinner batchSpinner, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createButton = createButton;
    this.submitButton = submitButton;
    this.chooseDateText = chooseDateText;
    this.classInput = classInput;
    this.countryInput = countryInput;
    this.descriptionInput = descriptionInput;
    this.slotText = slotText;
    this.subjectInput = subjectInput;
    this.topicInput = topicInput;
    this.backImage = backImage;
    this.scrollView = scrollView;
    this.batchSpinner = batchSpinner;
    this.toolbar = toolbar;
  }
}
