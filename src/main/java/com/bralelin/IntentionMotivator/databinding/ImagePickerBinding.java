/*
 * Holds direct references to the image picker layout's root LinearLayout and its title, camera,
 * gallery and cancel text views. The constructor has ViewDataBinding.mapBindings walk the view
 * tree once, filling a five-slot array whose slot numbers come from the static id table, and then
 * casts each slot into a field. No expressions are bound, so executeBindings only clears the dirty
 * flag.
 */
package com.bralelin.IntentionMotivator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralelin.IntentionMotivator.R;

@SuppressWarnings("all")
public class ImagePickerBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // views
  private final LinearLayout rootLayout;

  public final AppCompatTextView tvCamera;

  public final AppCompatTextView tvCancel;

  public final AppCompatTextView tvGallery;

  public final AppCompatTextView tvTitle;

  private long dirtyFlags = 0xffffffffffffffffL;

  public ImagePickerBinding(final DataBindingComponent bindingComponent, final View root) {
    super(bindingComponent, root, 0);
    // Five slots: slot 0 is the root, and slots 1 to 4 follow the numbers put into sViewsWithIds
    // below.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvCamera = (AppCompatTextView) bindings[2];
    this.tvCancel = (AppCompatTextView) bindings[4];
    this.tvGallery = (AppCompatTextView) bindings[3];
    this.tvTitle = (AppCompatTextView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until executeBindings resets it to 0.
        dirtyFlags = 0x1L;

    }
    requestRebind();
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tv_camera, 2);
    sViewsWithIds.put(R.id.tv_gallery, 3);
    sViewsWithIds.put(R.id.tv_cancel, 4);
  }

}
