/*
 * Builds the create-conference form binding. mapBindings fills a fourteen-slot array from the
 * inflated tree, and the private constructor casts thirteen id slots into the parent's fields
 * while keeping the root LinearLayout from slot 0. The form binds no variables, so the dirty-flag
 * methods only record that a rebind was requested and clear it when executeBindings runs. Nothing
 * here reads or writes the inputs exposed through the public fields.
 */
package com.zenriro.teacherscorner.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenriro.teacherscorner.R;

public class ActivityCreateConferenceBindingImpl extends ActivityCreateConferenceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers run from toolbar at 1 to btnCreated at 13. They are array indices only and need
     * not match the parent's parameter order.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.scroll, 3);
        sViewsWithIds.put(R.id.etTopicName, 4);
        sViewsWithIds.put(R.id.etChooseDate, 5);
        sViewsWithIds.put(R.id.spinBatch, 6);
        // R.id.etSloat is the start time.
        sViewsWithIds.put(R.id.etSloat, 7);
        sViewsWithIds.put(R.id.etSubject, 8);
        sViewsWithIds.put(R.id.etClass, 9);
        sViewsWithIds.put(R.id.etCountry, 10);
        sViewsWithIds.put(R.id.etDescription, 11);
        sViewsWithIds.put(R.id.btnSubmit, 12);
        sViewsWithIds.put(R.id.btnCreated, 13);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityCreateConferenceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 leaves room for the root at 0 and the highest id slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Five EditText arguments, from slots 9, 10, 11, 8 and 4, share a type. A wrong index among
     * them would compile and run, for example feeding the etClass field from the subject input.
     */
    private ActivityCreateConferenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's fields: btnCreated from slot 13, then btnSubmit from slot 12,
        // then etChooseDate from slot 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.Spinner) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag on the root once its reference is held.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Only the flag is reset. Since nothing is bound, calling this never writes to any
            // view.
            this.mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
