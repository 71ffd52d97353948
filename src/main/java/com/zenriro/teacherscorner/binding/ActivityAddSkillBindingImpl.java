/*
 * Builds the add-skill binding. mapBindings places the root and the seven views with ids into an
 * 8-slot array, and the constructor casts each slot into its base field. The layout has no
 * variables or observed fields, so only a dirty flag is tracked: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.zenriro.teacherscorner.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenriro.teacherscorner.R;

public class ActivityAddSkillBindingImpl extends ActivityAddSkillBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids to slots 1 to 7; slot 0 is kept for the root LinearLayout.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.imageBack, 2);
    sViewsWithIds.put(R.id.spinSubject, 3);
    sViewsWithIds.put(R.id.etExperience, 4);
    sViewsWithIds.put(R.id.etDescription, 5);
    sViewsWithIds.put(R.id.addSkill, 6);
    sViewsWithIds.put(R.id.addedSkill, 7);
  }

  private final LinearLayout mboundView0;

  public ActivityAddSkillBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 8 slots: seven ids plus the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityAddSkillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments keep the base constructor's alphabetical order, not slot order. addSkill is
    // first but reads slot 6.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[6]
        , (AppCompatButton) bindings[7]
        , (EditText) bindings[5]
        , (EditText) bindings[4]
        , (ImageView) bindings[2]
        , (Spinner) bindings[3]
        , (Toolbar) bindings[1]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag, then setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the flag nonzero, so hasPendingBindings reports true until the first pass runs.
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
    // No fields are observed, so no id matches and no rebind is requested.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    // A pass only resets the flag set by invalidateAll; no view is touched.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
