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
 * Binding for the create-conference form: text inputs, a batch spinner, the date and slot text
 * views, and two buttons.
 */
public abstract class ActivityCreateConferenceBinding extends ViewDataBinding {
  public final AppCompatButton btnCreated;

  public final AppCompatButton btnSubmit;

  /**
   * This is a TextView, not an EditText, so the date is shown here rather than typed in.
   */
  public final TextView etChooseDate;

  public final EditText etClass;

  public final EditText etCountry;

  public final EditText etDescription;

  /**
   * This is also a TextView. Its value is shown here, not typed.
   */
  public final TextView etSloat;

  public final EditText etSubject;

  public final EditText etTopicName;

  public final ImageView imageBack;

  public final ScrollView scroll;

  public final Spinner spinBatch;

  public final Toolbar toolbar;

  /**
   * Views are stored in parameter order. btnCreated comes before btnSubmit, even though its
   * slot in the Impl is higher.
   */
  protected ActivityCreateConferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCreated, AppCompatButton btnSubmit, TextView etChooseDate,
      EditText etClass, EditText etCountry, EditText etDescription, TextView etSloat,
      EditText etSubject, EditText etTopicName, ImageView imageBack, ScrollView scroll,
      Spinner spinBatch, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreated = btnCreated;
    this.btnSubmit = btnSubmit;
    this.etChooseDate = etChooseDate;
    this.etClass = etClass;
    this.etCountry = etCountry;
    this.etDescription = etDescription;
    this.etSloat = etSloat;
    this.etSubject = etSubject;
    this.etTopicName = etTopicName;
    this.imageBack = imageBack;
    this.scroll = scroll;
    this.spinBatch = spinBatch;
    this.toolbar = toolbar;
  }
}
