/*
 * Gives screen code typed access to the twenty-six views of the activation form, so it can reach
 * them without looking each one up by id. A subclass finds the views once and hands all of them to
 * the protected constructor, which stores them and passes the three leading arguments to
 * ViewDataBinding. Nothing here reads, checks or changes a view afterwards. Each field name
 * matches the id of the view it holds, which keeps the slot mapping in the subclass easy to
 * follow.
 */
package com.zenriro.teacherscorner.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the activation form, one public final field per view with an id. Each field is set
 * once in the constructor and never changes, so a subclass must hand over every view at
 * construction time.
 */
public abstract class ActivityActivationFormBinding extends ViewDataBinding {
  public final Spinner city;

  public final Spinner country;

  public final AppCompatRadioButton femaleRadio;

  public final EditText howKnowUs;

  public final CardView imgCard;

  public final TextView loginRedirect;

  public final AppCompatRadioButton maleRadio;

  public final TextView notice;

  public final ScrollView scroll;

  public final ImageView selectImage;

  public final Spinner state;

  public final AppCompatButton submitVerification;

  public final TextView teacherDob;

  public final EditText teacherEmail;

  public final EditText teacherExperience;

  public final EditText teacherInternetSpeed;

  public final Spinner teacherInternetType;

  public final EditText teacherMobile;

  public final EditText teacherName;

  public final EditText teacherOccupation;

  public final Spinner teacherQualification;

  public final EditText teacherSpecialization;

  public final Toolbar toolbar;

  public final ImageView userImage;

  public final TextView workFrom;

  public final TextView workTo;

  /**
   * After the three base arguments, the views come in alphabetical order of name, not screen
   * order. Many of them share a type: five Spinners, eight EditTexts and five TextViews. Two of
   * them passed in swapped positions still compile and quietly wire the wrong view to a field, so
   * a caller must match each argument to its parameter by name.
   */
  protected ActivityActivationFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner city, Spinner country, AppCompatRadioButton femaleRadio, EditText howKnowUs,
      CardView imgCard, TextView loginRedirect, AppCompatRadioButton maleRadio, TextView notice,
      ScrollView scroll, ImageView selectImage, Spinner state, AppCompatButton submitVerification,
      TextView teacherDob, EditText teacherEmail, EditText teacherExperience,
      EditText teacherInternetSpeed, Spinner teacherInternetType, EditText teacherMobile,
      EditText teacherName, EditText teacherOccupation, Spinner teacherQualification,
      EditText teacherSpecialization, Toolbar toolbar, ImageView userImage, TextView workFrom,
      TextView workTo) {
    // _localFieldCount tells the base class how many observable fields it tracks; the
    // implementation in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain assignments with no null check. A view that was not found is stored as null,
    // and the first call on that field throws a NullPointerException.
    this.city = city;
    this.country = country;
    this.femaleRadio = femaleRadio;
    this.howKnowUs = howKnowUs;
    this.imgCard = imgCard;
    this.loginRedirect = loginRedirect;
    this.maleRadio = maleRadio;
    this.notice = notice;
    this.scroll = scroll;
    this.selectImage = selectImage;
    this.state = state;
    this.submitVerification = submitVerification;
    this.teacherDob = teacherDob;
    this.teacherEmail = teacherEmail;
    this.teacherExperience = teacherExperience;
    this.teacherInternetSpeed = teacherInternetSpeed;
    this.teacherInternetType = teacherInternetType;
    this.teacherMobile = teacherMobile;
    this.teacherName = teacherName;
    this.teacherOccupation = teacherOccupation;
    this.teacherQualification = teacherQualification;
    this.teacherSpecialization = teacherSpecialization;
    this.toolbar = toolbar;
    this.userImage = userImage;
    this.workFrom = workFrom;
    this.workTo = workTo;
  }
}
