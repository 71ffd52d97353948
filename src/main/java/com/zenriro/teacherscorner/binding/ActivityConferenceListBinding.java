package com.zenriro.teacherscorner.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the conference list screen. noDataAlert and conferenceList are separate, so either
 * one can be shown on its own.
 */
public abstract class ActivityConferenceListBinding extends ViewDataBinding {
  public final ImageView backImage;

  public final LinearLayout noDataAlert;

  public final RecyclerView conferenceList;

  public final Toolbar toolbar;

  public final TextView headerText;

  /**
   * Views are stored in declaration order, and subclasses pass them in that order.
   */
  protected ActivityConferenceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, LinearLayout noDataAlert, RecyclerView conferenceList, Toolbar toolbar,
      TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.noDataAlert = noDataAlert;
    this.conferenceList = conferenceList;
    this.toolbar = toolbar;
    this.headerText = headerText;
  }
}
