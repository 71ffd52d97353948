/*
 * Builds the concrete activation-form binding. A static table maps each view id to a slot;
 * mapBindings walks the inflated tree once to fill an array of 27 slots, and the private
 * constructor casts each slot into its base-class field. The layout binds no variables and
 * observes no fields, so the binding's life reduces to a dirty flag: the constructor sets it
 * through invalidateAll, hasPendingBindings reads it and executeBindings clears it.
 */
package com.zenriro.teacherscorner.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenriro.teacherscorner.R;

public class ActivityActivationFormBindingImpl extends ActivityActivationFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =null;

    /**
     * This is the id-to-slot table that mapBindings reads. Ids take slots 1 to 26, and slot 0 is
     * left for the root view.
     */
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.toolbar, 1);

        sViewsWithIds.put(R.id.scroll, 2);

        sViewsWithIds.put(R.id.notice, 3);

        sViewsWithIds.put(R.id.imgCard, 4);

        sViewsWithIds.put(R.id.userImage, 5);

        sViewsWithIds.put(R.id.selectImage, 6);

        sViewsWithIds.put(R.id.teacherName, 7);

        sViewsWithIds.put(R.id.teacherMobile, 8);

        sViewsWithIds.put(R.id.teacherEmail, 9);

        sViewsWithIds.put(R.id.maleRadio, 10);

        sViewsWithIds.put(R.id.femaleRadio, 11);

        sViewsWithIds.put(R.id.teacherQualification, 12);

        sViewsWithIds.put(R.id.howKnowUs, 13);

        sViewsWithIds.put(R.id.teacherOccupation, 14);

        sViewsWithIds.put(R.id.teacherDob, 15);

        sViewsWithIds.put(R.id.teacherInternetSpeed, 16);

        sViewsWithIds.put(R.id.teacherInternetType, 17);

        sViewsWithIds.put(R.id.teacherExperience, 18);

        sViewsWithIds.put(R.id.teacherSpecialization, 19);

        sViewsWithIds.put(R.id.workFrom, 20);

        sViewsWithIds.put(R.id.workTo, 21);

        sViewsWithIds.put(R.id.country, 22);

        sViewsWithIds.put(R.id.state, 23);

        sViewsWithIds.put(R.id.city, 24);

        sViewsWithIds.put(R.id.submitVerification, 25);

        sViewsWithIds.put(R.id.loginRedirect, 26);

    }

    /**
     * Root view taken from slot 0. It is kept so the constructor can clear its tag.
     */
    private final ConstraintLayout mboundView0;

    public ActivityActivationFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 27 is the array size: 26 id slots plus slot 0 for the root. sIncludes is null because no
        // layout is included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityActivationFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's alphabetical order, so the slot numbers jump
        // around. For example, city comes first but reads slot 24, because sViewsWithIds maps
        // R.id.city to 24. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (Spinner) bindings[24]
            , (Spinner) bindings[22]
            , (AppCompatRadioButton) bindings[11]
            , (EditText) bindings[13]
            , (CardView) bindings[4]
            , (TextView) bindings[26]
            , (AppCompatRadioButton) bindings[10]
            , (TextView) bindings[3]
            , (ScrollView) bindings[2]
            , (ImageView) bindings[6]
            , (Spinner) bindings[23]
            , (AppCompatButton) bindings[25]
            , (TextView) bindings[15]
            , (EditText) bindings[9]
            , (EditText) bindings[18]
            , (EditText) bindings[16]
            , (Spinner) bindings[17]
            , (EditText) bindings[8]
            , (EditText) bindings[7]
            , (EditText) bindings[14]
            , (Spinner) bindings[12]
            , (EditText) bindings[19]
            , (Toolbar) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root, so the binding
        // can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a pass. Until that pass runs, hasPendingBindings
        // reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is overwritten, not OR-ed. Any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read holds the same lock as the writers, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no fields are observed, so no id can match. It returns
        // false, which means no rebind is requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored; it reports true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only resets the flag. mDirtyFlags,
            // declared below, starts with all bits set until the constructor's invalidateAll
            // replaces it with 0x1.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
