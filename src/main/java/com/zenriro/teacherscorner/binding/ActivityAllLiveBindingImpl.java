/*
 * Builds the live-list binding. mapBindings fills a 10-slot array from the inflated tree, and the
 * constructor casts each slot into its base field. With no variables or observed fields, the only
 * state is a dirty flag: the constructor sets it through invalidateAll, hasPendingBindings reports
 * it and executeBindings resets it.
 */
package com.zenriro.teacherscorner.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenriro.teacherscorner.R;

public class ActivityAllLiveBindingImpl extends ActivityAllLiveBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids to slots 1 to 9; slot 0 holds the root RelativeLayout.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.imageBack, 2);
    sViewsWithIds.put(R.id.frame, 3);
    sViewsWithIds.put(R.id.userImage, 4);
    sViewsWithIds.put(R.id.teacherName, 5);
    sViewsWithIds.put(R.id.packageName, 6);
    sViewsWithIds.put(R.id.yuyuy, 7);
    sViewsWithIds.put(R.id.allLiveRecycler, 8);
    sViewsWithIds.put(R.id.noDataAlert, 9);
  }

  private final RelativeLayout mboundView0;

  public ActivityAllLiveBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 10 slots: nine ids plus the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityAllLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's alphabetical order. allLiveRecycler comes first
    // but reads slot 8, because that is where sViewsWithIds puts R.id.allLiveRecycler.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[8]
        , (FrameLayout) bindings[3]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (Toolbar) bindings[1]
        , (ImageView) bindings[4]
        , (TextView) bindings[7]
    );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1 and requests a pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases, so every change reports false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Nothing is stored; every id and value reports true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    // A pass has nothing to evaluate and only resets the flag.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
