/*
 * Gives typed access to the views of the course screen. The constructor resolves all of them in
 * one pass of mapBindings over the inflated hierarchy, using sViewsWithIds to place each id at a
 * fixed array slot. The binding declares no variables and observes no fields, so its only state is
 * the dirty flag. invalidateAll sets that flag, hasPendingBindings reports it, and executeBindings
 * clears it.
 */
package com.bralelin.IntentionMotivator.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralelin.IntentionMotivator.R;

public class CourseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is reserved for
     * the root, so ids use slots 1 to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_header, 1);
        sViewsWithIds.put(R.id.tv_online_course, 2);
        sViewsWithIds.put(R.id.ivDrawer, 3);
        sViewsWithIds.put(R.id.iv_logo, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.tv_learn_more, 6);
    }

    public final AppCompatImageView drawerIcon;
    public final AppCompatImageView logoImage;
    public final android.widget.LinearLayout headerLayout;
    private final android.widget.RelativeLayout rootLayout;
    public final AppCompatTextView descText;
    public final AppCompatTextView learnMoreText;
    public final AppCompatTextView onlineCourseText;

    public CourseBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // The count of 7 is the root plus six mapped ids; adding an id with a higher slot needs
        // this count raised to match.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.drawerIcon = (AppCompatImageView) bindings[3];
        this.logoImage = (AppCompatImageView) bindings[4];
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.descText = (AppCompatTextView) bindings[5];
        this.learnMoreText = (AppCompatTextView) bindings[6];
        this.onlineCourseText = (AppCompatTextView) bindings[2];
        setRootTag(root);
        // Runs after the field initializers, so the flag starts as 1 rather than all ones, and a
        // rebind is requested at once.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used because there are no variables to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or any invalidateAll until executeBindings clears the flag.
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
            // With no declared variables, every id lands here and the call reports false.
            default:
                variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock that invalidateAll takes, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
