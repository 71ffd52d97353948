/*
 * Builds the comment bottom sheet binding. mapBindings collects nine slots, and the private
 * constructor casts them into the parent's fields, keeps the root RelativeLayout privately and
 * marks the binding dirty. No variables or observables are bound, so the remaining overrides only
 * track one dirty flag under this object's lock.
 */
package com.zenriro.teacherscorner.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenriro.teacherscorner.R;

public class CommentBottomSheetLayoutBindingImpl extends CommentBottomSheetLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is reserved for the root. Each id maps to the index its view takes in the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.backImage, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.commentRecylerView, 4);
        sViewsWithIds.put(R.id.noDataReport, 5);
        sViewsWithIds.put(R.id.commentLay, 6);
        sViewsWithIds.put(R.id.editTextTextPersonName2, 7);
        sViewsWithIds.put(R.id.commentBtn, 8);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public CommentBottomSheetLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine covers indices 0 through 8, the last being commentBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CommentBottomSheetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 0x1 is the only bit this binding uses.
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
        // Returns true for every variableId without storing anything, since this class keeps no
        // variable fields.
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
