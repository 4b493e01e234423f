/*
 * Wraps the mail screen's layout, exposing its one mapped view, a mail icon, along with the root.
 * The constructor finds both through mapBindings, which places the icon at slot 1 from
 * sViewsWithIds and the root at slot 0. With no variables or observed fields, the remaining
 * methods only set, test and clear one dirty flag.
 */
package com.bralelin.IntentionMotivator.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralelin.IntentionMotivator.R;

public class MailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * One entry maps ivMail to slot 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivMail, 1);
    }

    public final AppCompatImageView mailIcon;
    private final android.widget.RelativeLayout rootLayout;

    public MailBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and ivMail at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mailIcon = (AppCompatImageView) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Tag on the root is cleared before setRootTag attaches the binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, overriding the all-ones initializer, and requests a rebind.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings runs after construction or invalidateAll.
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
            // No variables exist, so every id returns false.
            default:
                variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is observed.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reset happens under the same lock as invalidateAll so the two cannot interleave
            // mid-update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
