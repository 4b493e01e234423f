/*
 * Holds references to the sign-up screen's views. These are the header with its back icon, the
 * full-name, email, password and confirm-password labels and fields, and the sign-up, login and
 * forgot-password texts. The constructor has ViewDataBinding.mapBindings fill a fourteen-slot
 * array once from the static id table and casts each slot into its field, with slot 0 as the root
 * RelativeLayout. No expressions are bound, so the only state is the dirty flag, which
 * invalidateAll sets and executeBindings clears.
 */
package com.bralelin.IntentionMotivator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralelin.IntentionMotivator.R;

@SuppressWarnings("all")
public class SignUpBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // views
  private final RelativeLayout rootLayout;

  public final AppCompatEditText etConfirmPassword;

  public final AppCompatEditText etEmail;

  public final AppCompatEditText etFullName;

  public final AppCompatEditText etPassword;

  public final AppCompatImageView ivBack;

  public final RelativeLayout rlHeader;

  public final AppCompatTextView tvConfirmPassword;

  public final AppCompatTextView tvEmail;

  public final AppCompatTextView tvForgotPassword;

  public final AppCompatTextView tvFullName;

  public final AppCompatTextView tvLogin;

  public final AppCompatTextView tvPassword;

  public final AppCompatTextView tvSignUp;

  /**
   * Starts with every bit set so a fresh binding reports pending work; the constructor's
   * invalidateAll then narrows it to 1.
   */
  private long dirtyFlags = 0xffffffffffffffffL;

  public SignUpBinding(final DataBindingComponent bindingComponent, final View root) {
    super(bindingComponent, root, 0);
    // The count 14 is the root plus the thirteen ids in sViewsWithIds. Each cast below must use
    // the slot that id was given there: R.id.et_email maps to 7, so etEmail reads bindings[7].
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    this.etConfirmPassword = (AppCompatEditText) bindings[11];
    this.etEmail = (AppCompatEditText) bindings[7];
    this.etFullName = (AppCompatEditText) bindings[5];
    this.etPassword = (AppCompatEditText) bindings[9];
    this.ivBack = (AppCompatImageView) bindings[2];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rlHeader = (RelativeLayout) bindings[1];
    this.tvConfirmPassword = (AppCompatTextView) bindings[10];
    this.tvEmail = (AppCompatTextView) bindings[6];
    this.tvForgotPassword = (AppCompatTextView) bindings[3];
    this.tvFullName = (AppCompatTextView) bindings[4];
    this.tvLogin = (AppCompatTextView) bindings[13];
    this.tvPassword = (AppCompatTextView) bindings[8];
    this.tvSignUp = (AppCompatTextView) bindings[12];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to push to views, so running the bindings only marks them done.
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
        dirtyFlags = 0x1L;

    }
    requestRebind();
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlHeader, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.tvForgotPassword, 3);
    sViewsWithIds.put(R.id.tv_full_name, 4);
    sViewsWithIds.put(R.id.et_full_name, 5);
    sViewsWithIds.put(R.id.tv_email, 6);
    sViewsWithIds.put(R.id.et_email, 7);
    sViewsWithIds.put(R.id.tv_password, 8);
    sViewsWithIds.put(R.id.et_password, 9);
    sViewsWithIds.put(R.id.tv_confirm_password, 10);
    sViewsWithIds.put(R.id.et_confirm_password, 11);
    sViewsWithIds.put(R.id.tv_sign_up, 12);
    sViewsWithIds.put(R.id.tvLogin, 13);
  }

}
