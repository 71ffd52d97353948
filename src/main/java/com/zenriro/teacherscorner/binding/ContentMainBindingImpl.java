/*
 * Connects the main content layout's 32 named views to the fields of ContentMainBinding, with no
 * data variables. The static table gives each view id a slot number. The public constructor has
 * mapBindings fill a 33-entry array from the root, and the private constructor casts each slot,
 * passes the views to the superclass, keeps slot 0 as the root and tags the root. All binding
 * state is one dirty flag guarded by synchronized(this): invalidateAll sets it and requests a
 * rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.zenriro.teacherscorner.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContentMainBindingImpl extends ContentMainBinding {

    /**
     * With null here, mapBindings gets no included-layout information, so views are found only
     * through the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view resource ids and values are their slots in the bindings array; the static
     * block fills it once, when the class loads.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The fully qualified R is used here because this file imports no R. Slots 1 to 32 map to
        // ids, and slot 0 is the ConstraintLayout root.
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.frame, 1);
        // Slot numbers do not follow the superclass argument order: medal sits at slot 2 but is
        // the fourteenth view passed to super.
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.medal, 2);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.teacherName, 3);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.packLay, 4);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.packageName, 5);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.classSpinner, 6);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.locationLay, 7);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.locationName, 8);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.line, 9);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.totalLike, 10);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.totalDislike, 11);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.avgRating, 12);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.teacherImage, 13);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.postDataLay, 14);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.textPost, 15);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.createLay, 16);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.createVideoLay, 17);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.createVideo, 18);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.anaLay, 19);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.totalVideoLay, 20);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.totalVideo, 21);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.totalLiveLay, 22);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.totalLiveVideo, 23);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.levelLay, 24);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.userLevel, 25);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.topVideoLay, 26);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.topText, 27);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.topVideosRecycler, 28);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.noDataAlert1, 29);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.alertVideo, 30);
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.allPostRecycler, 31);
        // A view added after this one would take slot 33, so the count given to mapBindings would
        // have to become 34 and a matching superclass argument would be needed.
        sViewsWithIds.put(com.zenriro.teacherscorner.R.id.noPostImage, 32);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 33 slots means indices 0 to 32. noPostImage, at 32, is the highest mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at that id in the layout, or construction fails with
     * ClassCastException.
     */
    private ContentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. For example, alertVideo comes
        // first from slot 30, and userLevel comes last from slot 25.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Spinner) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.TextView) bindings[25]
            );
        // The root in slot 0 is not among the superclass arguments, so this class keeps it in its
        // own field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag tags the root with this binding.
        this.mboundView0.setTag(null);
        // Must come after the setTag(null) above, or clearing the tag would erase the link this
        // call stores on the root.
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the whole binding dirty. There are no finer-grained flags.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released and after the flag is already set, so the requested
        // rebind sees the dirty state.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so both the 0x1 from invalidateAll and the all-ones start
            // value report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every localFieldId falls through to false and no field
        // change ever marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variableId is reported as accepted, but nothing is stored, so the call leaves the
        // views unchanged.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Clears the flag under the same lock that invalidateAll uses, so hasPendingBindings returns
     * false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values are set from data, so only the pending state is cleared.
            this.mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
