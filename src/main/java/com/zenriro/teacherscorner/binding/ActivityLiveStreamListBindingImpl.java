/*
 * Binds the live stream list layout. mapBindings fills a 5-slot array with the root LinearLayout
 * and the four views in sViewsWithIds, and the private constructor casts slots 2, 4, 3 and 1 into
 * ActivityLiveStreamListBinding's fields. No variables or observable fields exist, so the other
 * methods only keep one dirty flag, set by invalidateAll and cleared by executeBindings.
 */
package com.zenriro.teacherscorner.binding;

import android.view.View;

import com.zenriro.teacherscorner.R;

public class ActivityLiveStreamListBindingImpl extends ActivityLiveStreamListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * toolbar is slot 1, imageBack 2, rvStreamList 3 and noDataAlert 4. Renumbering one here means
     * changing its cast in the constructor too.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.rvStreamList, 3);
        sViewsWithIds.put(R.id.noDataAlert, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityLiveStreamListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLiveStreamListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The back image in slot 2 is passed as imageBack, the first parameter of
        // ActivityLiveStreamListBinding.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag from the layout's root and stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and requests the first rebind.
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
        // No field is observed, so this always returns false.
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
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
