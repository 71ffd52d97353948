/*
 * Declares typed handles to the conference list screen's back image, header text, toolbar, list
 * and no-data container. ActivityConferenceListBindingImpl resolves the views and passes them
 * through the protected constructor, which keeps them for the binding's lifetime.
 */
package com.zenriro.teacherscorner.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the conference list screen. noDataAlert and rvConferenceList are separate, so either
 * one can be shown on its own.
 */
public abstract class ActivityConferenceListBinding extends ViewDataBinding {
  public final ImageView imageBack;

  public final LinearLayout noDataAlert;

  public final RecyclerView rvConferenceList;

  public final Toolbar toolbar;

  public final TextView tvHeader;

  /**
   * Each parameter has an unrelated view type, so if the Impl passes its array slots in the wrong
   * order, the mistake shows up as a ClassCastException in its casts rather than as a silently
   * misbound view.
   */
  protected ActivityConferenceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, LinearLayout noDataAlert, RecyclerView rvConferenceList, Toolbar toolbar,
      TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.noDataAlert = noDataAlert;
    this.rvConferenceList = rvConferenceList;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
  }
}
