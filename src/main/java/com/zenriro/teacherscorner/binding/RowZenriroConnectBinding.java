/*
 * Abstract holder for a post row's twenty-two views, among them a PlayerView, a CircularImageView
 * and the like and comment sections, with static factories that inflate row_zenriro_connect and
 * return its binding. The protected constructor only copies each view into a final field, and
 * RowZenriroConnectBindingImpl supplies them. The three-argument inflate fills in
 * DataBindingUtil's default component and delegates to the four-argument one.
 */
package com.zenriro.teacherscorner.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zenriro.teacherscorner.utility.CircularImageView;

/**
 * Fields and parameters are in alphabetical order. Several share a type, such as connectUserPost
 * and connectUserPost1, so swapped arguments still compile.
 */
public abstract class RowZenriroConnectBinding extends ViewDataBinding {
  public final TextView commentBtn;

  public final ImageView commentImg;

  public final LinearLayout commentSection;

  public final AppCompatImageView connectImage;

  public final ImageView connectReport;

  public final TextView connectUserName;

  public final TextView connectUserPost;

  public final TextView connectUserPost1;

  public final TextView dateAndTime;

  /**
   * frame is the ExoPlayer PlayerView; playerContainer, not frame, is the FrameLayout.
   */
  public final PlayerView frame;

  public final RelativeLayout headerId;

  public final AppCompatImageView ivVolume;

  public final TextView likeBtn;

  public final ImageView likeImg;

  public final LinearLayout likeSection;

  public final LinearLayout linearBtn;

  public final TextView mediaDescription;

  public final FrameLayout playerContainer;

  public final TextView rowOptionBtn;

  public final TextView textPost;

  public final CircularImageView userThumbImage;

  /**
   * view is a plain View, the only field not narrowed to a widget type.
   */
  public final View view;

  /**
   * Each argument lands in the field of the same name, so the 22 views must match
   * RowZenriroConnectBindingImpl's casts in both order and type.
   */
  protected RowZenriroConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentBtn, ImageView commentImg, LinearLayout commentSection,
      AppCompatImageView connectImage, ImageView connectReport, TextView connectUserName,
      TextView connectUserPost, TextView connectUserPost1, TextView dateAndTime, PlayerView frame,
      RelativeLayout headerId, AppCompatImageView ivVolume, TextView likeBtn, ImageView likeImg,
      LinearLayout likeSection, LinearLayout linearBtn, TextView mediaDescription,
      FrameLayout playerContainer, TextView rowOptionBtn, TextView textPost,
      CircularImageView userThumbImage, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentBtn = commentBtn;
    this.commentImg = commentImg;
    this.commentSection = commentSection;
    this.connectImage = connectImage;
    this.connectReport = connectReport;
    this.connectUserName = connectUserName;
    this.connectUserPost = connectUserPost;
    this.connectUserPost1 = connectUserPost1;
    this.dateAndTime = dateAndTime;
    this.frame = frame;
    this.headerId = headerId;
    this.ivVolume = ivVolume;
    this.likeBtn = likeBtn;
    this.likeImg = likeImg;
    this.likeSection = likeSection;
    this.linearBtn = linearBtn;
    this.mediaDescription = mediaDescription;
    this.playerContainer = playerContainer;
    this.rowOptionBtn = rowOptionBtn;
    this.textPost = textPost;
    this.userThumbImage = userThumbImage;
    this.view = view;
  }

  @Deprecated
  public static RowZenriroConnectBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates row_zenriro_connect through the binding library with the given component. When
    // attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<RowZenriroConnectBinding>inflateInternal(inflater, com.zenriro.teacherscorner.R.layout.row_zenriro_connect, root, attachToRoot, component);
  }

  /**
   * Uses the default component so callers need not pass one. With attachToRoot true the row is
   * added to root; otherwise the caller attaches getRoot() itself.
   */
  public static RowZenriroConnectBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
