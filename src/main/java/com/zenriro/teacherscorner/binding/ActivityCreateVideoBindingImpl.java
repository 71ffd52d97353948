/*
 * Binds the video upload layout by gathering its root RelativeLayout and eleven id-tagged views
 * into a 12-slot array and passing the views to ActivityCreateVideoBinding. No variables or
 * observable fields are bound, so all state is one dirty flag. The constructor's invalidateAll
 * sets it and requests a rebind, executeBindings clears it without touching any view, and
 * hasPendingBindings reports it.
 */
package com.zenriro.teacherscorner.binding;

import android.view.View;

import com.zenriro.teacherscorner.R;

public class ActivityCreateVideoBindingImpl extends ActivityCreateVideoBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 11 pair with the ids here and the root takes slot 0, so the 12 given to
     * mapBindings must stay one above the highest slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.classSpinner, 3);
        sViewsWithIds.put(R.id.subjectSpinner, 4);
        sViewsWithIds.put(R.id.topicEditText, 5);
        sViewsWithIds.put(R.id.videoDescription, 6);
        sViewsWithIds.put(R.id.tv_progress, 7);
        sViewsWithIds.put(R.id.pb_compress, 8);
        sViewsWithIds.put(R.id.uploadVideo, 9);
        sViewsWithIds.put(R.id.videoName, 10);
        sViewsWithIds.put(R.id.submitUpload, 11);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCreateVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCreateVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the ActivityCreateVideoBinding constructor. For example, slot 3 (classSpinner)
        // is passed before slot 2 (imageBack).
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.Spinner) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after the field initializer, so mDirtyFlags holds 0x1, not all ones, once the
        // constructor ends.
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
        // Nothing is observed, so field changes never schedule a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Both arguments are ignored, and any id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
