/*
 * Exposes the navigation screen's back icon, title text and list view for use by code that drives
 * the screen. mapBindings resolves the three views in the constructor, using sViewsWithIds for
 * slots 1 to 3, with the root at slot 0. The binding has no variables or observed fields. Its
 * methods only manage a one-bit dirty flag, which invalidateAll sets and executeBindings clears.
 */
package com.bralelin.IntentionMotivator.databinding;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralelin.IntentionMotivator.R;

public class NavigationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots; the casts in the constructor rely on these exact
     * slot numbers.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvNavigation, 2);
        sViewsWithIds.put(R.id.lvNavigation, 3);
    }

    public final ImageView backIcon;
    public final ListView navigationList;
    private final android.widget.RelativeLayout rootLayout;
    public final TextView titleText;

    public NavigationBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Four slots: root plus the three ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.backIcon = (ImageView) bindings[1];
        this.navigationList = (ListView) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag so setRootTag can associate this binding with the root view.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        // Runs after field initialization, so the all-ones start value becomes 1 and a rebind is
        // scheduled.
        invalidateAll();
    }

    /**
     * Initial all-ones value, overwritten by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is meaningful for a binding with no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any flag bit remains.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Every id reaches default, so the call never claims a variable.
            default:
                variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock; hasPendingBindings reads false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
