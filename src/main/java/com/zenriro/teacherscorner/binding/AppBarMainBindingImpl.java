/*
 * Builds the app-bar binding, which wraps an included content_main layout as well as two views of
 * its own. mapBindings fills a 4-slot array: the root, the included binding, the toolbar and the
 * menu button. The constructor registers the included binding as its child. After that,
 * invalidateAll, hasPendingBindings and executeBindings each act on this binding first and then
 * forward to contentMain, so both stay in step.
 */
package com.zenriro.teacherscorner.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenriro.teacherscorner.R;

public class AppBarMainBindingImpl extends AppBarMainBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized 4 to match the slot array. setIncludes records that the view in slot 0 contains one
    // content_main layout, whose binding goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"content_main"}
        , new int[] {1}
        , new int[] {R.layout.content_main});
    // The own views take slots 2 and 3. R.id.btn_menu fills the field btnMenu.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.btn_menu, 3);
  }

  private final CoordinatorLayout mboundView0;

  public AppBarMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 slots: the root, the include, toolbar and btn_menu.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AppBarMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 local field, not 0. bindings[1] is cast to ContentMainBinding because mapBindings
    // stores a binding, not a view, in the include slot.
    super(bindingComponent, root, 1
        , (ImageView) bindings[3]
        , (ContentMainBinding) bindings[1]
        , (RelativeLayout) bindings[2]
    );
    // Links contentMain to this binding so that its rebind requests go through this one. This must
    // happen before invalidateAll below reaches contentMain.
    setContainedBinding(this.contentMain);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    // Clears the root's tag, then setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets 0x2 rather than the 0x1 the other bindings use, then invalidates the included binding
      // too, so both are dirty for the next pass.
      mDirtyFlags = 0x2L;
    }
    contentMain.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending if this binding's flag or the included binding has any work.
    if (contentMain.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Clears its own flag first, then runs the included binding's pass through executeBindingsOn.
    executeBindingsOn(contentMain);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
