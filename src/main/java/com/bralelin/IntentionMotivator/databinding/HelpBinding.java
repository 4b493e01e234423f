/*
 * Exposes the help screen's views as fields: a header with drawer and logo icons, a get-help
 * title, a description and an email-us button. They are found once by mapBindings in the
 * constructor, which places each view at the array slot given by sViewsWithIds. The class has no
 * variables or observed fields. Its behaviour is limited to raising a single dirty bit, reporting
 * it, and clearing it when bindings run.
 */
package com.bralelin.IntentionMotivator.databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralelin.IntentionMotivator.R;

public class HelpBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are array slots; slot 0 is left for the root layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_header, 1);
        sViewsWithIds.put(R.id.tv_get_help, 2);
        sViewsWithIds.put(R.id.ivDrawer, 3);
        sViewsWithIds.put(R.id.iv_logo, 4);
        sViewsWithIds.put(R.id.tv_more_desc, 5);
        sViewsWithIds.put(R.id.btn_email_us, 6);
    }

    public final AppCompatButton emailUsButton;
    public final AppCompatImageView drawerIcon;
    public final AppCompatImageView logoImage;
    public final android.widget.LinearLayout headerLayout;
    private final android.widget.RelativeLayout rootLayout;
    public final AppCompatTextView getHelpText;
    public final AppCompatTextView moreDescText;

    public HelpBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Seven means slot 0 for the root plus slots 1 to 6 from the table; each cast below must
        // match the real view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.emailUsButton = (AppCompatButton) bindings[6];
        this.drawerIcon = (AppCompatImageView) bindings[3];
        this.logoImage = (AppCompatImageView) bindings[4];
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's tag before this binding is attached to it by setRootTag.
        this.rootLayout.setTag(null);
        this.getHelpText = (AppCompatTextView) bindings[2];
        this.moreDescText = (AppCompatTextView) bindings[5];
        setRootTag(root);
        // Marks everything dirty and requests a rebind, replacing the all-ones initial value with
        // 1.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 alone stands for the whole layout since no variables exist.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until executeBindings resets the flag to 0.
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
            // Any id is unknown here, so false is returned.
            default:
                variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken under the lock so a concurrent invalidateAll either happens before the reset
            // or after it, never partly.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
