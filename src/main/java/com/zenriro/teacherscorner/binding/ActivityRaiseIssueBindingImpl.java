/*
 * Builds the raise-issue binding from an inflated root. mapBindings fills a 7-slot array from
 * sViewsWithIds, and the private constructor casts each slot into the matching superclass field,
 * clears the root tag, registers the binding and invalidates it. With no variables or observable
 * fields, the remaining methods only set, test or clear mDirtyFlags under this object's lock.
 */
package com.zenriro.teacherscorner.binding;

import android.view.View;

import com.zenriro.teacherscorner.R;

/**
 * Binds the raise-issue layout. It has no variables, so a rebind only clears mDirtyFlags.
 */
public class ActivityRaiseIssueBindingImpl extends ActivityRaiseIssueBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, and the six ids take slots 1 to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageBack, 1);
        sViewsWithIds.put(R.id.listIssues, 2);
        sViewsWithIds.put(R.id.issueSpinner, 3);
        sViewsWithIds.put(R.id.etIssueBox, 4);
        sViewsWithIds.put(R.id.etIssueDescription, 5);
        sViewsWithIds.put(R.id.submitIssue, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityRaiseIssueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 7 is one above the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes,
      sViewsWithIds));
    }
    private ActivityRaiseIssueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, etIssueBox
        // (slot 4) is first and imageBack (slot 1) is third.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used on the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings is true until executeBindings runs.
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
            // Any nonzero flag value means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so a field change never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every call returns true, and the variable is not kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags, so hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
