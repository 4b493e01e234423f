/*
 * Maps a layout resource id to the ViewDataBinding class made for it, so data binding can build a
 * binding for an inflated view. getDataBinder is a single switch over ten layouts, and every other
 * id yields null.
 */
package com.bralelin.IntentionMotivator;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralelin.IntentionMotivator.databinding.CourseBinding;
import com.bralelin.IntentionMotivator.databinding.ForgotPasswordBinding;
import com.bralelin.IntentionMotivator.databinding.HelpBinding;
import com.bralelin.IntentionMotivator.databinding.ImagePickerBinding;
import com.bralelin.IntentionMotivator.databinding.LoginBinding;
import com.bralelin.IntentionMotivator.databinding.MailBinding;
import com.bralelin.IntentionMotivator.databinding.NavigationBinding;
import com.bralelin.IntentionMotivator.databinding.ProfileBinding;
import com.bralelin.IntentionMotivator.databinding.ShareBinding;
import com.bralelin.IntentionMotivator.databinding.SignUpBinding;

/**
 * Maps each data-bound layout to its binding class; DataBindingUtil looks this class up by the
 * app's package name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Layout names and binding class names don't always match: activity_loading_new builds a
        // MailBinding, and dialog_alert_picker builds an ImagePickerBinding. A new data-bound
        // layout therefore needs its own case here, and each case builds a new binding over the
        // given view and component.
        switch (layoutId) {
            case R.layout.activity_loading_new:
                return new MailBinding(component, view);
            case R.layout.activity_login:
                return new LoginBinding(component, view);
            case R.layout.activity_sign_up:
                return new SignUpBinding(component, view);
            case R.layout.activity_forgot_password:
                return new ForgotPasswordBinding(component, view);
            case R.layout.activity_my_profile:
                return new ProfileBinding(component, view);
            case R.layout.dialog_alert_picker:
                return new ImagePickerBinding(component, view);
            case R.layout.activity_navigation:
                return new NavigationBinding(component, view);
            case R.layout.activity_share_the_love:
                return new ShareBinding(component, view);
            case R.layout.activity_online_course:
                return new CourseBinding(component, view);
            case R.layout.activity_get_help:
                return new HelpBinding(component, view);
            // Null means this mapper has no binding for the layout, so a layout left out of the
            // switch can't be bound through it.
            default:
                return null;
        }
    }
}
