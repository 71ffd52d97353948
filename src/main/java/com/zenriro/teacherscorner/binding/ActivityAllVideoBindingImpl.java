/*
 * Builds the all-videos binding from an inflated view tree. The public constructor has mapBindings
 * collect views into a nine-slot array. The private constructor casts the slots to the parent's
 * field types and then marks the binding dirty. No variables or observables are bound, so
 * invalidateAll, hasPendingBindings and executeBindings only set and clear one flag and never
 * touch a view.
 */
package com.zenriro.teacherscorner.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenriro.teacherscorner.R;

public class ActivityAllVideoBindingImpl extends ActivityAllVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the bindings array. Slots 0 and 1, the root and
     * mboundView1, have no entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backImage, 2);
        sViewsWithIds.put(R.id.userImage, 3);
        sViewsWithIds.put(R.id.teacherName, 4);
        sViewsWithIds.put(R.id.totalVideosCount, 5);
        sViewsWithIds.put(R.id.shimmerLayout, 6);
        sViewsWithIds.put(R.id.allVideoRecycler, 7);
        sViewsWithIds.put(R.id.noDataAlert, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView1;

    public ActivityAllVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 9 must be one more than the highest slot, 8 for noDataAlert, or that view could
        // not be stored.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAllVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // mboundView1 has no id entry, so mapBindings found it by its binding tag. The tag is
        // cleared on it and on the root, which the parent holds as contentLayout.
        this.mboundView1.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Field initializers run right after super() returns, so at this point mDirtyFlags holds
        // all ones. invalidateAll lowers it to 0x1 and asks for executeBindings through
        // requestRebind.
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
            this.mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
