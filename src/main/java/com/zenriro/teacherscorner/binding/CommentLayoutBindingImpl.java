/*
 * Builds one comment row binding. mapBindings fills a five-slot array, and the private constructor
 * casts the four id slots into the parent's fields, keeps the root RelativeLayout privately and
 * marks the binding dirty. The row binds no data, so the dirty flag is its only state and
 * executeBindings merely clears it. This class never writes the name or comment text.
 */
package com.zenriro.teacherscorner.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenriro.teacherscorner.R;

public class CommentLayoutBindingImpl extends CommentLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * textViewName is slot 2 and textViewComment is slot 3, the reverse of their parameter order
     * in the parent.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circularImageView, 1);
        sViewsWithIds.put(R.id.textViewName, 2);
        sViewsWithIds.put(R.id.textViewComment, 3);
        sViewsWithIds.put(R.id.deleteComment, 4);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public CommentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's fields: circularImageView from slot 1, deleteComment
        // from slot 4, textViewComment from slot 3, textViewName from slot 2.
        super(bindingComponent, root, 0
            , (com.zenriro.teacherscorner.utility.CircularImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Runs once per construction and again whenever a full rebind is asked for. The
                // lock orders this write with the clear in executeBindings.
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
        // There are no observed fields, so every call reports no change.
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
