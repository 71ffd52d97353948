/*
 * Looks up five view ids in the inflated root, with the root itself in slot 0, and hands those
 * views to the parent constructor in field order. Then it tags the root and marks the binding
 * dirty. A pass of executeBindings only clears that dirty flag, so hasPendingBindings is true from
 * invalidateAll until the next pass.
 */
package com.zenriro.teacherscorner.binding;

import android.view.View;

import com.zenriro.teacherscorner.R;

/**
 * Binds the connections layout to the two lists, the title, the toolbar and the back image of
 * ActivityZenriroConnectBinding.
 */
public class ActivityZenriroConnectBindingImpl extends ActivityZenriroConnectBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot for each id in the array from mapBindings. Five ids plus the root give the size 6
     * passed below.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.rvFirst, 4);
        sViewsWithIds.put(R.id.rvSecond, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityZenriroConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes,
      sViewsWithIds));
    }
    private ActivityZenriroConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rvFirst takes slot 4 and rvSecond takes slot 5, and both are RecyclerView. Swapping
        // these indices compiles but swaps the two lists.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // The root must be a LinearLayout for this cast. Its tag is cleared before setRootTag tags
        // it with this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer ran after super(...), so this replaces the all-ones start value
        // with 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
