/*
 * Holds typed references to the profile screen's views as public final fields, so callers reach
 * each view without looking it up by id. A subclass hands the views to the protected constructor,
 * which passes the component, root and local field count to ViewDataBinding and then stores each
 * view once.
 */
package com.zenriro.teacherscorner.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the profile screen: the photo, the details, the skills list and the edit and back
 * buttons.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  public final ImageView editProfile;

  public final ImageView imageBack;

  public final TextView locationName;

  public final TextView noSkillNote;

  public final TextView teacherAge;

  public final TextView teacherBio;

  public final TextView teacherEmail;

  public final TextView teacherGender;

  public final ImageView teacherImage;

  public final TextView teacherJoinDate;

  public final TextView teacherMobile;

  public final TextView teacherName;

  public final TextView teacherQualification;

  /**
   * The only RecyclerView among the fields. Every other field is a TextView or an ImageView.
   */
  public final RecyclerView teacherSkillRecycler;

  public final TextView totalFollowers;

  public final TextView totalLike;

  /**
   * Parameters follow the field declaration order. Most of them are adjacent TextViews, and
   * editProfile, imageBack and teacherImage are all ImageViews, so swapping two arguments of the
   * same type still compiles but stores the wrong view in a field.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView editProfile, ImageView imageBack, TextView locationName, TextView noSkillNote,
      TextView teacherAge, TextView teacherBio, TextView teacherEmail, TextView teacherGender,
      ImageView teacherImage, TextView teacherJoinDate, TextView teacherMobile, TextView
      teacherName, TextView teacherQualification, RecyclerView teacherSkillRecycler, TextView
      totalFollowers, TextView totalLike) {
    // The superclass must be set up before any field is assigned, so this call comes first.
    super(_bindingComponent, _root, _localFieldCount);
    this.editProfile = editProfile;
    this.imageBack = imageBack;
    this.locationName = locationName;
    this.noSkillNote = noSkillNote;
    this.teacherAge = teacherAge;
    this.teacherBio = teacherBio;
    this.teacherEmail = teacherEmail;
    this.teacherGender = teacherGender;
    this.teacherImage = teacherImage;
    this.teacherJoinDate = teacherJoinDate;
    this.teacherMobile = teacherMobile;
    this.teacherName = teacherName;
    this.teacherQualification = teacherQualification;
    this.teacherSkillRecycler = teacherSkillRecycler;
    this.totalFollowers = totalFollowers;
    this.totalLike = totalLike;
  }
}
