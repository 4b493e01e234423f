/*
 * Exposes the share screen's views: a header with drawer and logo icons and a title, two
 * description texts, and Facebook and Twitter icons. mapBindings finds them once in the
 * constructor, using sViewsWithIds to give each id its array slot. The binding has no variables or
 * observed fields. Its remaining methods only set, report and clear a one-bit dirty flag.
 */
package com.bralelin.IntentionMotivator.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralelin.IntentionMotivator.R;

public class ShareBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids occupy slots 1 to 8, leaving slot 0 for the root view.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_header, 1);
        sViewsWithIds.put(R.id.tv_share_the_love, 2);
        sViewsWithIds.put(R.id.ivDrawer, 3);
        sViewsWithIds.put(R.id.iv_logo, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.tv_more_desc, 6);
        sViewsWithIds.put(R.id.iv_fb, 7);
        sViewsWithIds.put(R.id.iv_twitter, 8);
    }

    public final AppCompatImageView drawerIcon;
    public final AppCompatImageView facebookIcon;
    public final AppCompatImageView logoImage;
    public final AppCompatImageView twitterIcon;
    public final android.widget.LinearLayout headerLayout;
    private final android.widget.RelativeLayout rootLayout;
    public final AppCompatTextView descText;
    public final AppCompatTextView moreDescText;
    public final AppCompatTextView shareTitle;

    public ShareBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root plus the eight ids; extending the table past slot 8 requires
        // raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.drawerIcon = (AppCompatImageView) bindings[3];
        // iv_fb maps to slot 7 and iv_twitter to slot 8, so these casts depend on the table
        // entries staying in step.
        this.facebookIcon = (AppCompatImageView) bindings[7];
        this.logoImage = (AppCompatImageView) bindings[4];
        this.twitterIcon = (AppCompatImageView) bindings[8];
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag ties this binding to the root.
        this.rootLayout.setTag(null);
        this.descText = (AppCompatTextView) bindings[5];
        this.moreDescText = (AppCompatTextView) bindings[6];
        this.shareTitle = (AppCompatTextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty with flag 1, replacing the all-ones start value, and requests a
        // rebind.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 stands for the whole layout because no variables are tracked.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings is still due.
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
            // All ids fall to default, so false is returned for every variable.
            default:
                variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared under the lock shared with invalidateAll and hasPendingBindings,
            // keeping the three consistent.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
