/*
 * Creates the conference list binding. mapBindings gathers six slots from the inflated tree, the
 * private constructor casts them into the parent's fields, and the root is tagged with this
 * binding. The layout binds no variables, so invalidateAll, hasPendingBindings and executeBindings
 * only manage a single dirty flag, guarded by this object's lock.
 */
package com.zenriro.teacherscorner.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenriro.teacherscorner.R;

public class ActivityConferenceListBindingImpl extends ActivityConferenceListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view is bound to the field named after its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvHeader, 3);
        sViewsWithIds.put(R.id.rvConferenceList, 4);
        sViewsWithIds.put(R.id.noDataAlert, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityConferenceListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array holds indices 0 to 5: the root at 0 plus the five id slots. Adding a slot to
        // the map needs a larger size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityConferenceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's fields: imageBack from 2, noDataAlert from 5, rvConferenceList
        // from 4, toolbar from 1, tvHeader from 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's binding tag is cleared once the reference is held. setRootTag then attaches
        // this binding, so DataBindingUtil.getBinding on the root returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock lets invalidateAll run on any thread while executeBindings may be
                // clearing the same flag.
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
        // Zero local fields were passed to the parent, so there is nothing to observe. Any id
        // falls through, and false reports that nothing changed.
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
