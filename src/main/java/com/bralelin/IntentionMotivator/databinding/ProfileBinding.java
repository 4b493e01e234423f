/*
 * Gives typed access to the profile screen's views: a header with drawer and logo icons and a
 * title, a profile image, and labelled full-name and email fields. All of them are located in one
 * mapBindings call in the constructor, with sViewsWithIds fixing which array slot each id fills.
 * No variables or observed fields are declared. The binding's only state is a dirty flag that
 * invalidateAll sets, hasPendingBindings reports, and executeBindings clears.
 */
package com.bralelin.IntentionMotivator.databinding;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralelin.IntentionMotivator.R;

public class ProfileBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids are mapped to slots 1 to 9; slot 0 stays for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_header, 1);
        sViewsWithIds.put(R.id.tvProfile, 2);
        sViewsWithIds.put(R.id.ivDrawer, 3);
        sViewsWithIds.put(R.id.iv_logo, 4);
        sViewsWithIds.put(R.id.iv_profile, 5);
        sViewsWithIds.put(R.id.tv_full_name, 6);
        sViewsWithIds.put(R.id.et_full_name, 7);
        sViewsWithIds.put(R.id.tv_email, 8);
        sViewsWithIds.put(R.id.et_email, 9);
    }

    public final AppCompatEditText emailField;
    public final AppCompatEditText fullNameField;
    public final AppCompatImageView drawerIcon;
    public final AppCompatImageView logoImage;
    public final AppCompatImageView profileImage;
    public final android.widget.LinearLayout headerLayout;
    private final android.widget.RelativeLayout rootLayout;
    public final AppCompatTextView emailLabel;
    public final AppCompatTextView fullNameLabel;
    public final AppCompatTextView profileTitle;

    public ProfileBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // The count of 10 covers the root plus nine ids; a slot at or above this count would be
        // out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Indexes follow the table above; for example, et_email at slot 9 becomes emailField and
        // et_full_name at slot 7 becomes fullNameField.
        this.emailField = (AppCompatEditText) bindings[9];
        this.fullNameField = (AppCompatEditText) bindings[7];
        this.drawerIcon = (AppCompatImageView) bindings[3];
        this.logoImage = (AppCompatImageView) bindings[4];
        this.profileImage = (AppCompatImageView) bindings[5];
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, after which setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        this.emailLabel = (AppCompatTextView) bindings[8];
        this.fullNameLabel = (AppCompatTextView) bindings[6];
        this.profileTitle = (AppCompatTextView) bindings[2];
        setRootTag(root);
        // Comes after all fields are set, so a scheduled rebind sees a complete binding; it also
        // replaces the all-ones initial flag with 1.
        invalidateAll();
    }

    /**
     * All bits set at first; the constructor lowers this to 1 through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because the class has no variables.
            mDirtyFlags = 0x1L;
        }
        // Defers binding work to executeBindings via the framework.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // True while the flag is non-zero, from invalidation until executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // No variables are declared, so every id is rejected.
            default:
                variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: no observed field ever reports a change.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and resets the flags in one locked step, so hasPendingBindings returns false
            // once it finishes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
