/*
 * Holds references to the login screen's views: email and password labels and fields, a login
 * action, links for forgot password, already purchased and sign up, and a header with a back icon.
 * The constructor finds all of them in one mapBindings pass, with sViewsWithIds giving each id its
 * array slot. There are no binding variables or observed fields, so a single dirty flag is the
 * only state. It is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings.
 */
package com.bralelin.IntentionMotivator.databinding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralelin.IntentionMotivator.R;

public class LoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven ids take slots 1 to 11; slot 0 is the root, which is why the array below has 12
     * entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rlHeader, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvLoginHeader, 3);
        sViewsWithIds.put(R.id.tv_email, 4);
        sViewsWithIds.put(R.id.et_email, 5);
        sViewsWithIds.put(R.id.tv_password, 6);
        sViewsWithIds.put(R.id.et_password, 7);
        sViewsWithIds.put(R.id.tv_login, 8);
        sViewsWithIds.put(R.id.tv_forgot_password, 9);
        sViewsWithIds.put(R.id.tv_already_purchased, 10);
        sViewsWithIds.put(R.id.tv_sign_up, 11);
    }

    public final AppCompatEditText emailField;
    public final AppCompatEditText passwordField;
    public final AppCompatImageView backIcon;
    private final android.widget.RelativeLayout rootLayout;
    public final AppCompatTextView alreadyPurchasedText;
    public final AppCompatTextView emailLabel;
    public final AppCompatTextView forgotPasswordText;
    public final AppCompatTextView loginText;
    public final AppCompatTextView loginHeaderText;
    public final RelativeLayout headerLayout;
    public final AppCompatTextView passwordLabel;
    public final AppCompatTextView signUpText;

    public LoginBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // A new view added to the table at slot 12 would need this count raised to 13, or that
        // slot would be out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.emailField = (AppCompatEditText) bindings[5];
        this.passwordField = (AppCompatEditText) bindings[7];
        this.backIcon = (AppCompatImageView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root.
        this.rootLayout.setTag(null);
        // The header is a RelativeLayout here, unlike the LinearLayout header in the sibling
        // bindings; the cast must match the layout's actual type.
        this.headerLayout = (RelativeLayout) bindings[1];
        this.alreadyPurchasedText = (AppCompatTextView) bindings[10];
        this.emailLabel = (AppCompatTextView) bindings[4];
        this.forgotPasswordText = (AppCompatTextView) bindings[9];
        this.loginText = (AppCompatTextView) bindings[8];
        this.loginHeaderText = (AppCompatTextView) bindings[3];
        this.passwordLabel = (AppCompatTextView) bindings[6];
        this.signUpText = (AppCompatTextView) bindings[11];
        setRootTag(root);
        // Called last, once every view field is assigned, so a rebind request finds a fully built
        // binding.
        invalidateAll();
    }

    /**
     * Starts with all bits set; Java runs this initializer before the constructor body, so
     * invalidateAll then lowers it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used, since the binding has no variables.
            mDirtyFlags = 0x1L;
        }
        // Queues a later call to executeBindings through the framework.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means executeBindings has not yet run since the last invalidation.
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
            // The switch has only a default case, so every variable id is rejected with false.
            default:
                variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered for observation, so the switch never matches and false
        // results.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen atomically under the lock; afterwards hasPendingBindings
            // returns false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
