/*
 * Holds typed references to the forgot-password screen's views: an email label and field, a submit
 * text, a back icon and a title text inside a user-info layout. mapBindings fills one array in the
 * constructor, and sViewsWithIds decides which slot each view lands in. With no variables or
 * observed fields, binding state is a single dirty flag. The constructor sets that flag,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.bralelin.IntentionMotivator.databinding;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralelin.IntentionMotivator.R;

public class ForgotPasswordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the indexes read in the constructor; for example, etEmail maps
     * to slot 3, which becomes emailField.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llUserInfo, 1);
        sViewsWithIds.put(R.id.tvEmail, 2);
        sViewsWithIds.put(R.id.etEmail, 3);
        sViewsWithIds.put(R.id.tvSubmit, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.tvForgotPassword, 6);
    }

    public final AppCompatEditText emailField;
    public final AppCompatImageView backIcon;
    public final android.widget.LinearLayout userInfoLayout;
    private final android.widget.RelativeLayout rootLayout;
    public final AppCompatTextView emailLabel;
    public final AppCompatTextView forgotPasswordText;
    public final AppCompatTextView submitText;

    public ForgotPasswordBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Seven slots hold the root at 0 plus the six ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.emailField = (AppCompatEditText) bindings[3];
        this.backIcon = (AppCompatImageView) bindings[5];
        this.userInfoLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is reset before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        this.emailLabel = (AppCompatTextView) bindings[2];
        this.forgotPasswordText = (AppCompatTextView) bindings[6];
        this.submitText = (AppCompatTextView) bindings[4];
        setRootTag(root);
        // invalidateAll overwrites the initializer's all-ones value with 1 and schedules a rebind.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the binding framework to run executeBindings later rather than binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still pending.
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
            // Every id falls through to default and returns false, since the binding has no
            // variables.
            default:
                variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An empty switch means no observed field can trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset share one lock with invalidateAll and hasPendingBindings, so
            // each sees either the old flag or the cleared one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
