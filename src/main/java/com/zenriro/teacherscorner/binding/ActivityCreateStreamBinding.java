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
 * Binding for the create-video form: title, description and URL inputs, three spinners, and submit
 * and cancel buttons.
 */
public abstract class ActivityCreateStreamBinding extends ViewDataBinding {
  public final AppCompatButton submitButton;

  public final AppCompatButton cancelButton;

  public final TextView titleText;

  public final EditText titleInput;

  public final TextView descriptionLabel;

  public final EditText descriptionInput;

  public final EditText urlInput;

  public final ImageView backImage;

  public final ScrollView scrollView;

  /**
   * The three spinners are told apart only by their position: first, second and third.
   */
  public final Spinner firstSpinner;

  public final Spinner secondSpinner;

  public final Spinner thirdSpinner;

  public final Toolbar toolbar;

  /**
   * Views are stored in declaration order. Because the three Spinner parameters are next to each
   * other, swapping them still compiles but binds the wrong spinner to each field.
   */
  protected ActivityCreateStreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, AppCompatButton cancelButton, TextView titleText,
      EditText titleInput, TextView descriptionLabel, EditText descriptionInput, EditText urlInput,
      ImageView backImage, ScrollView scrollView, Spinner firstSpinner, Spinner secondSpinner,
      Spinner thirdSpinner, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.titleInput = titleInput;
    this.descriptionLabel = descriptionLabel;
    this.descriptionInput = descriptionInput;
    this.urlInput = urlInput;
    this.backImage = backImage;
    this.scrollView = scrollView;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.thirdSpinner = thirdSpinner;
    this.toolbar = toolbar;
  }
}
