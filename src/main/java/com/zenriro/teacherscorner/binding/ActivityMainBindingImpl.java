/*
 * Binds the main layout, whose root DrawerLayout includes app_bar_main. sIncludes makes
 * mapBindings put the included layout's binding in slot 1, and sViewsWithIds puts the navigation
 * view in slot 2. invalidateAll, hasPendingBindings and executeBindings each handle this binding's
 * own dirty flag and then act on appBarMain as well.
 */
package com.zenriro.teacherscorner.binding;

import android.view.View;

import com.zenriro.teacherscorner.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 3 is the slot count. setIncludes says the view in slot 0 holds one include,
        // app_bar_main, whose binding goes to slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main"},
            new int[] {1},
            new int[] {com.zenriro.teacherscorner.R.layout.app_bar_main});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 2);
    }

    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 here, as in AppBarMainBindingImpl, unlike the 0 passed by the
        // bindings without an included layout.
        super(bindingComponent, root, 1
            , (AppBarMainBinding) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[2]
            );
        // Makes this binding the container of appBarMain, so the child is driven along with it.
        setContainedBinding(this.appBarMain);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits one bit above the 0x1 used by the bindings with no local fields,
                // matching the count of 1 passed above.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means a full rebind also refreshes the included app bar.
        appBarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts even when this binding's flag is clear.
        if (appBarMain.hasPendingBindings()) {
            return true;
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
            mDirtyFlags = 0;
        }
        // Runs appBarMain's pending bindings right after this binding's flag is cleared.
        executeBindingsOn(appBarMain);
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
