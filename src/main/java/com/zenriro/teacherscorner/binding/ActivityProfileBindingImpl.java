/*
 * Builds the profile binding from an inflated root. The public constructor has mapBindings fill a
 * 17-slot array from sViewsWithIds. The private constructor then casts those slots into the
 * superclass fields, clears the root tag, registers the binding on the root and invalidates it.
 * Because no variables or observable fields exist, invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear mDirtyFlags under this object's lock.
 */
package com.zenriro.teacherscorner.binding;

import android.view.View;

import com.zenriro.teacherscorner.R;

/**
 * Binds the profile layout. It has no variables, so a rebind only clears mDirtyFlags.
 */
public class ActivityProfileBindingImpl extends ActivityProfileBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the LinearLayout root, and the ids here take slots 1 to 16.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageBack, 1);
        sViewsWithIds.put(R.id.editProfile, 2);
        sViewsWithIds.put(R.id.teacherImage, 3);
        sViewsWithIds.put(R.id.teacherName, 4);
        sViewsWithIds.put(R.id.locationName, 5);
        sViewsWithIds.put(R.id.totalLike, 6);
        sViewsWithIds.put(R.id.totalFollowers, 7);
        sViewsWithIds.put(R.id.teacherEmail, 8);
        sViewsWithIds.put(R.id.teacherMobile, 9);
        sViewsWithIds.put(R.id.teacherAge, 10);
        sViewsWithIds.put(R.id.teacherGender, 11);
        sViewsWithIds.put(R.id.teacherQualification, 12);
        sViewsWithIds.put(R.id.teacherJoinDate, 13);
        sViewsWithIds.put(R.id.teacherBio, 14);
        sViewsWithIds.put(R.id.teacherSkillRecycler, 15);
        sViewsWithIds.put(R.id.noSkillNote, 16);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 17 is the highest slot, 16, plus one. A smaller size leaves no room for
        // noSkillNote at slot 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes,
      sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the ActivityProfileBinding parameters, not slot order. For example,
        // editProfile (slot 2) comes first, then imageBack (slot 1), and teacherSkillRecycler
        // (slot 15) is fourteenth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag the root carried for mapBindings, so that setRootTag can store this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1, so a new binding reports pending work
        // until executeBindings runs.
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
            // Any nonzero value counts as pending. The read holds the same lock as the writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every id falls through to return false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored, and true is returned for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This is the only place the flags return to 0.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
