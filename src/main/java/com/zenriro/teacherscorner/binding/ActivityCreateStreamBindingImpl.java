/*
 * Binds the stream creation layout. mapBindings gathers the root and thirteen id-tagged views into
 * a 14-slot array, and the private constructor passes the views on to ActivityCreateStreamBinding.
 * The dirty flag is the only state: invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is set.
 */
package com.zenriro.teacherscorner.binding;

import android.view.View;

import com.zenriro.teacherscorner.R;

/**
 * Holds the stream form's views as fields of ActivityCreateStreamBinding. No variables or
 * observable fields are bound, so a rebind only clears the dirty flag.
 */
public class ActivityCreateStreamBindingImpl extends ActivityCreateStreamBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs each view id with its slot in the bindings array. Slot 0 is the root LinearLayout, so
     * the ids take slots 1 to 13 and mapBindings gets a size of 14.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.scroll, 3);
        sViewsWithIds.put(R.id.etStreamName, 4);
        sViewsWithIds.put(R.id.etChooseDate, 5);
        sViewsWithIds.put(R.id.spinClass, 6);
        sViewsWithIds.put(R.id.etSloat, 7);
        sViewsWithIds.put(R.id.spinSubject, 8);
        sViewsWithIds.put(R.id.spinCountry, 9);
        sViewsWithIds.put(R.id.etTopicName, 10);
        sViewsWithIds.put(R.id.etDescription, 11);
        sViewsWithIds.put(R.id.btnSubmit, 12);
        sViewsWithIds.put(R.id.btnCreated, 13);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityCreateStreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCreateStreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order, so slot 13
        // (btnCreated) goes first and slot 12 (btnSubmit) second. A wrong index hands over the
        // wrong view, or throws ClassCastException where the types differ.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.Spinner) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root view carried from the layout. setRootTag then stores this
        // binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags is replaced
        // by 0x1 before the first rebind is requested.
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
        // No local fields are observed, so every change notice returns false and triggers no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ignores both arguments and reports true for any variable id.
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
