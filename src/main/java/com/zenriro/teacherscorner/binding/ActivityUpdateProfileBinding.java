/*
 * Gives screen code typed access to the twenty-seven views of the update-profile form, so none has
 * to be looked up by id at use time. A subclass finds the views once and passes them to the
 * protected constructor, which keeps them and forwards the three leading arguments to
 * ViewDataBinding. Nothing here reads or changes a view after that. entryChipGroup is the only
 * Material component; the rest are platform or appcompat views.
 */
package com.zenriro.teacherscorner.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

/**
 * Views of the update-profile form. Each public field is final and set once in the
 * constructor. Beside the profile fields, this form has a skill entry (skillText, addSkill,
 * entryChipGroup), a bio, a username and an age field.
 */
public abstract class ActivityUpdateProfileBinding extends ViewDataBinding {
  public final AppCompatButton addSkill;

  public final Spinner city;

  public final Spinner country;

  public final ChipGroup entryChipGroup;

  public final AppCompatRadioButton femaleRadio;

  public final ImageView imageBack;

  public final CardView imgCard;

  public final AppCompatRadioButton maleRadio;

  public final ImageView selectImage;

  public final EditText skillText;

  public final Spinner state;

  public final AppCompatButton submitForm;

  public final TextView teacherAge;

  public final EditText teacherBio;

  public final EditText teacherEmail;

  public final EditText teacherExperience;

  public final EditText teacherInternetSpeed;

  public final Spinner teacherInternetType;

  public final EditText teacherName;

  public final EditText teacherOccupation;

  public final Spinner teacherQualification;

  public final EditText teacherSpecialization;

  public final EditText teacherUsername;

  public final Toolbar toolbar;

  public final ImageView userImage;

  public final TextView workFrom;

  public final TextView workTo;

  /**
   * After the three base arguments, the views come in alphabetical order of name. Types repeat:
   * five Spinners, nine EditTexts, three TextViews and two AppCompatButtons (addSkill and
   * submitForm). Two swapped arguments of the same type still compile and silently put the wrong
   * view in a field, so match arguments to parameters by name. teacherAge is a TextView, not an
   * EditText.
   */
  protected ActivityUpdateProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addSkill, Spinner city, Spinner country, ChipGroup entryChipGroup,
      AppCompatRadioButton femaleRadio, ImageView imageBack, CardView imgCard,
      AppCompatRadioButton maleRadio, ImageView selectImage, EditText skillText, Spinner state,
      AppCompatButton submitForm, TextView teacherAge, EditText teacherBio, EditText teacherEmail,
      EditText teacherExperience, EditText teacherInternetSpeed, Spinner teacherInternetType,
      EditText teacherName, EditText teacherOccupation, Spinner teacherQualification,
      EditText teacherSpecialization, EditText teacherUsername, Toolbar toolbar, ImageView userImage,
      TextView workFrom, TextView workTo) {
    // _localFieldCount sizes the base class's table of observed fields; the implementation in this
    // package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is stored as given. A view that could not be found stays null and fails with a
    // NullPointerException at first use.
    this.addSkill = addSkill;
    this.city = city;
    this.country = country;
    this.entryChipGroup = entryChipGroup;
    this.femaleRadio = femaleRadio;
    this.imageBack = imageBack;
    this.imgCard = imgCard;
    this.maleRadio = maleRadio;
    this.selectImage = selectImage;
    this.skillText = skillText;
    this.state = state;
    this.submitForm = submitForm;
    this.teacherAge = teacherAge;
    this.teacherBio = teacherBio;
    this.teacherEmail = teacherEmail;
    this.teacherExperience = teacherExperience;
    this.teacherInternetSpeed = teacherInternetSpeed;
    this.teacherInternetType = teacherInternetType;
    this.teacherName = teacherName;
    this.teacherOccupation = teacherOccupation;
    this.teacherQualification = teacherQualification;
    this.teacherSpecialization = teacherSpecialization;
    this.teacherUsername = teacherUsername;
    this.toolbar = toolbar;
    this.userImage = userImage;
    this.workFrom = workFrom;
    this.workTo = workTo;
  }
}
