/*
 * Builds the update-profile binding. A static table gives each view id a slot, mapBindings walks
 * the inflated tree once into a 28-slot array, and the private constructor casts each slot into
 * its base-class field. No variables are bound and no fields are observed, so the only state is a
 * dirty flag: the constructor sets it through invalidateAll, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package com.zenriro.teacherscorner.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.zenriro.teacherscorner.R;

public class ActivityUpdateProfileBindingImpl extends ActivityUpdateProfileBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =null;

    /**
     * Ids take slots 1 to 27 and slot 0 is the root. One id is written R.id.entry_chip_group, but
     * its view lands in the camel-case field entryChipGroup.
     */
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.toolbar, 1);

        sViewsWithIds.put(R.id.imageBack, 2);

        sViewsWithIds.put(R.id.imgCard, 3);

        sViewsWithIds.put(R.id.userImage, 4);

        sViewsWithIds.put(R.id.selectImage, 5);

        sViewsWithIds.put(R.id.teacherName, 6);

        sViewsWithIds.put(R.id.teacherUsername, 7);

        sViewsWithIds.put(R.id.teacherEmail, 8);

        sViewsWithIds.put(R.id.maleRadio, 9);

        sViewsWithIds.put(R.id.femaleRadio, 10);

        sViewsWithIds.put(R.id.teacherAge, 11);

        sViewsWithIds.put(R.id.teacherQualification, 12);

        sViewsWithIds.put(R.id.teacherOccupation, 13);

        sViewsWithIds.put(R.id.teacherInternetSpeed, 14);

        sViewsWithIds.put(R.id.teacherInternetType, 15);

        sViewsWithIds.put(R.id.teacherExperience, 16);

        sViewsWithIds.put(R.id.teacherSpecialization, 17);

        sViewsWithIds.put(R.id.workFrom, 18);

        sViewsWithIds.put(R.id.workTo, 19);

        sViewsWithIds.put(R.id.country, 20);

        sViewsWithIds.put(R.id.state, 21);

        sViewsWithIds.put(R.id.city, 22);

        sViewsWithIds.put(R.id.teacherBio, 23);

        sViewsWithIds.put(R.id.entry_chip_group, 24);

        sViewsWithIds.put(R.id.skillText, 25);

        sViewsWithIds.put(R.id.addSkill, 26);

        sViewsWithIds.put(R.id.submitForm, 27);

    }

    /**
     * Root RelativeLayout from slot 0, kept so its tag can be cleared.
     */
    private final RelativeLayout mboundView0;

    public ActivityUpdateProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 28 is the array size: 27 id slots plus the root. sIncludes is null because nothing is
        // included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's alphabetical order, so the slots jump
        // around. addSkill comes first and reads slot 26, and city reads slot 22. A cast in the
        // wrong slot would throw a ClassCastException here, when the binding is built. The 0 means
        // no fields are observed.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[26]
            , (Spinner) bindings[22]
            , (Spinner) bindings[20]
            , (ChipGroup) bindings[24]
            , (AppCompatRadioButton) bindings[10]
            , (ImageView) bindings[2]
            , (CardView) bindings[3]
            , (AppCompatRadioButton) bindings[9]
            , (ImageView) bindings[5]
            , (EditText) bindings[25]
            , (Spinner) bindings[21]
            , (AppCompatButton) bindings[27]
            , (TextView) bindings[11]
            , (EditText) bindings[23]
            , (EditText) bindings[8]
            , (EditText) bindings[16]
            , (EditText) bindings[14]
            , (Spinner) bindings[15]
            , (EditText) bindings[6]
            , (EditText) bindings[13]
            , (Spinner) bindings[12]
            , (EditText) bindings[17]
            , (EditText) bindings[7]
            , (Toolbar) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root so it can be
        // found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the whole flag; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock used by the writers, so a flag set on another thread is
            // visible.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no case exists, and a change never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is kept; true is returned for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so a pass only resets the flag. Until the constructor
            // calls invalidateAll, mDirtyFlags holds the all-ones value given below.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
