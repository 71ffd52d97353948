/*
 * Holds typed handles to the seven views of the add-skill screen. A subclass fills them once
 * through the protected constructor.
 */
package com.zenriro.teacherscorner.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddSkillBinding extends ViewDataBinding {
  public final AppCompatButton addSkill;

  public final AppCompatButton addedSkill;

  public final EditText etDescription;

  public final EditText etExperience;

  public final ImageView imageBack;

  public final Spinner spinSubject;

  public final Toolbar toolbar;

  /**
   * After the three base arguments, the views come in alphabetical order of name. addSkill and
   * addedSkill are both AppCompatButtons, and the two EditTexts share a type, so swapped arguments
   * still compile and put the wrong view in a field.
   */
  protected ActivityAddSkillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addSkill, AppCompatButton addedSkill, EditText etDescription,
      EditText etExperience, ImageView imageBack, Spinner spinSubject, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSkill = addSkill;
    this.addedSkill = addedSkill;
    this.etDescription = etDescription;
    this.etExperience = etExperience;
    this.imageBack = imageBack;
    this.spinSubject = spinSubject;
    this.toolbar = toolbar;
  }
}
