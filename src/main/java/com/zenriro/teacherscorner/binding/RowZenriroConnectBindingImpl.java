/*
 * Binds one post row. mapBindings collects the root CardView and twenty-two id-tagged views into a
 * 23-slot array, and the private constructor casts each slot to its widget type for
 * RowZenriroConnectBinding. No variables or observable fields are bound, so the only state is a
 * dirty flag: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.zenriro.teacherscorner.binding;

import android.view.View;

import com.zenriro.teacherscorner.R;

public class RowZenriroConnectBindingImpl extends RowZenriroConnectBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 22 follow the ids in this list and slot 0 is the root CardView, so mapBindings is
     * sized 23. A new id needs a new slot, a larger size and a cast in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.headerId, 1);
        sViewsWithIds.put(R.id.userThumbImage, 2);
        sViewsWithIds.put(R.id.connectUserName, 3);
        sViewsWithIds.put(R.id.dateAndTime, 4);
        sViewsWithIds.put(R.id.rowOptionBtn, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.connectUserPost, 7);
        sViewsWithIds.put(R.id.mediaDescription, 8);
        sViewsWithIds.put(R.id.textPost, 9);
        sViewsWithIds.put(R.id.playerContainer, 10);
        sViewsWithIds.put(R.id.frame, 11);
        sViewsWithIds.put(R.id.connectImage, 12);
        sViewsWithIds.put(R.id.connectUserPost1, 13);
        sViewsWithIds.put(R.id.ivVolume, 14);
        sViewsWithIds.put(R.id.linearBtn, 15);
        sViewsWithIds.put(R.id.likeSection, 16);
        sViewsWithIds.put(R.id.likeBtn, 17);
        sViewsWithIds.put(R.id.likeImg, 18);
        sViewsWithIds.put(R.id.commentSection, 19);
        sViewsWithIds.put(R.id.commentBtn, 20);
        sViewsWithIds.put(R.id.commentImg, 21);
        sViewsWithIds.put(R.id.connectReport, 22);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * The only public entry point; it maps the views first, and the private constructor then casts
     * the resulting array.
     */
    public RowZenriroConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private RowZenriroConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow RowZenriroConnectBinding's parameter order, which is alphabetical
        // rather than slot order. For example, commentBtn (slot 20) comes first and view (slot 6)
        // comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (com.zenriro.teacherscorner.utility.CircularImageView) bindings[2]
            , (android.view.View) bindings[6]
            );
        // Slot 0 is cast to CardView, so construction throws ClassCastException if the layout's
        // root is another type.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags becomes 0x1 and the first rebind is
        // requested.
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
            // Only this binding's flag is checked, because no included bindings exist here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so no field change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id is reported as set, while nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
