/*
 * Declares typed handles to the create-video form: class and subject spinners, topic and
 * description inputs, an image button and a submit button, a progress bar with a text view, a
 * video name text, the back image and the toolbar. A subclass supplies every view through the
 * protected constructor.
 */
package com.zenriro.teacherscorner.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCreateVideoBinding extends ViewDataBinding {
  public final Spinner classSpinner;

  public final ImageView imageBack;

  public final ProgressBar pbCompress;

  public final Spinner subjectSpinner;

  public final AppCompatButton submitUpload;

  public final Toolbar toolbar;

  public final EditText topicEditText;

  public final TextView tvProgress;

  public final ImageButton uploadVideo;

  public final EditText videoDescription;

  public final TextView videoName;

  /**
   * Storage is positional. classSpinner and subjectSpinner share the Spinner type, as do
   * topicEditText and videoDescription, so swapping either pair compiles but binds the wrong view.
   */
  protected ActivityCreateVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner classSpinner, ImageView imageBack, ProgressBar pbCompress, Spinner subjectSpinner,
      AppCompatButton submitUpload, Toolbar toolbar, EditText topicEditText, TextView tvProgress,
      ImageButton uploadVideo, EditText videoDescription, TextView videoName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classSpinner = classSpinner;
    this.imageBack = imageBack;
    this.pbCompress = pbCompress;
    this.subjectSpinner = subjectSpinner;
    this.submitUpload = submitUpload;
    this.toolbar = toolbar;
    this.topicEditText = topicEditText;
    this.tvProgress = tvProgress;
    this.uploadVideo = uploadVideo;
    this.videoDescription = videoDescription;
    this.videoName = videoName;
  }
}
