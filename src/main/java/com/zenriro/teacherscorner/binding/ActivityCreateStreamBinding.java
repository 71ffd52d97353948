/*
 * Holds the views of the create-stream form as final fields. The protected constructor sets them
 * once, from views that a subclass passes in, so screens use these references instead of looking
 * views up by id.
 */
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
 * Binding for the create-stream form: name, date, time slot, topic and description fields, three
 * spinners and two buttons.
 */
public abstract class ActivityCreateStreamBinding extends ViewDataBinding {
  public final AppCompatButton btnCreated;

  public final AppCompatButton btnSubmit;

  /**
   * Declared as a TextView, unlike the EditText fields around it, so only TextView members can be
   * called on it without a cast.
   */
  public final TextView etChooseDate;

  public final EditText etDescription;

  /**
   * Declared as a TextView like etChooseDate, not as an EditText.
   */
  public final TextView etSloat;

  public final EditText etStreamName;

  public final EditText etTopicName;

  public final ImageView imageBack;

  public final ScrollView scroll;

  /**
   * The class, country and subject spinners.
   */
  public final Spinner spinClass;

  public final Spinner spinCountry;

  public final Spinner spinSubject;

  public final Toolbar toolbar;

  /**
   * The superclass keeps the binding component, the root view and the count of observed local
   * fields. Each view argument is then stored unchanged in the field of the same name, so a null
   * argument leaves that field null.
   */
  protected ActivityCreateStreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCreated, AppCompatButton btnSubmit, TextView etChooseDate,
      EditText etDescription, TextView etSloat, EditText etStreamName, EditText etTopicName,
      ImageView imageBack, ScrollView scroll, Spinner spinClass, Spinner spinCountry,
      Spinner spinSubject, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreated = btnCreated;
    this.btnSubmit = btnSubmit;
    this.etChooseDate = etChooseDate;
    this.etDescription = etDescription;
    this.etSloat = etSloat;
    this.etStreamName = etStreamName;
    this.etTopicName = etTopicName;
    this.imageBack = imageBack;
    this.scroll = scroll;
    this.spinClass = spinClass;
    this.spinCountry = spinCountry;
    this.spinSubject = spinSubject;
    this.toolbar = toolbar;
  }
}
