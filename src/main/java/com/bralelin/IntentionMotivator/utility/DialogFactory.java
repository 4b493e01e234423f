/*
 * Builds modal dialogs from layout resources and returns them unshown, so showing them is up to
 * the caller. Each builder takes the same steps: drop the title bar, set the layout, make the
 * dialog non-cancelable, make the window background transparent, set how dark the screen behind
 * becomes, then find the layout's views by id and attach text and click listeners. The two alert
 * builders differ only in the layout they inflate.
 */
package com.bralelin.IntentionMotivator.utility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bralelin.IntentionMotivator.R;

public class DialogFactory
{
    public static Dialog createPhotoChooserDialog(Context context, View.OnClickListener choosePhotoOnClickListener, View.OnClickListener takePhotoOnClickLister, View.OnClickListener cancelOnClickListener)
    {
        Dialog m_dialog = new Dialog(context);
        // The window only accepts the no-title feature before setContentView; requesting it
        // afterwards throws.
        m_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        m_dialog.setContentView(R.layout.dialog_select_photo);
        // Being non-cancelable, the dialog stays open on back presses and outside touches; only
        // code, such as the passed listeners, can close it.
        m_dialog.setCancelable(false);

        // The transparent window background leaves only the layout's own drawing visible; 0.7 dims
        // the screen behind more than the 0.5 used by the alerts.
        m_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        m_dialog.getWindow().setDimAmount(0.7f);

        // The layout must contain all three ids; a missing one gives null and the
        // setOnClickListener call throws.
        TextView tvChoosePhoto = (TextView) m_dialog.findViewById(R.id.tvChoosePhoto);
        tvChoosePhoto.setOnClickListener(choosePhotoOnClickListener);

        TextView tvTakePhoto = (TextView) m_dialog.findViewById(R.id.tvTakePhoto);
        tvTakePhoto.setOnClickListener(takePhotoOnClickLister);

        TextView tvCancel = (TextView) m_dialog.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(cancelOnClickListener);

        return m_dialog;
    }

    public static Dialog createAlertDialog(Context context, String title, String message, String btnText, View.OnClickListener onClickListener)
    {
        Dialog m_dialog = new Dialog(context);
        m_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        m_dialog.setContentView(R.layout.dialog_alert);
        m_dialog.setCancelable(false);
        m_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        m_dialog.getWindow().setDimAmount(0.5f);

        TextView tvAlertTitle = (TextView) m_dialog.findViewById(R.id.tvTitle);
        tvAlertTitle.setVisibility(View.GONE);
        // The title row starts hidden and is shown only for a non-empty title, so "" gives a
        // message-only alert; a null title throws at length().
        if (title.length() > 0) {
            tvAlertTitle.setText(title);
            tvAlertTitle.setVisibility(View.VISIBLE);
        }
        TextView tvAlertMessage = (TextView) m_dialog.findViewById(R.id.tvMessage);
        tvAlertMessage.setText(message);

        TextView tvSubmit = (TextView) m_dialog.findViewById(R.id.tvSubmit);
        tvSubmit.setText(btnText);
        tvSubmit.setOnClickListener(onClickListener);

        return m_dialog;
    }

    /**
     * Same steps and view ids as createAlertDialog, but with the white layout.
     */
    public static Dialog createWhiteAlertDialog(Context context, String title, String message, String btnText, View.OnClickListener onClickListener)
    {
        Dialog m_dialog = new Dialog(context);
        m_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        m_dialog.setContentView(R.layout.dialog_alert_white);
        m_dialog.setCancelable(false);
        m_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        m_dialog.getWindow().setDimAmount(0.5f);

        TextView tvAlertTitle = (TextView) m_dialog.findViewById(R.id.tvTitle);
        tvAlertTitle.setVisibility(View.GONE);
        if (title.length() > 0) {
            tvAlertTitle.setText(title);
            tvAlertTitle.setVisibility(View.VISIBLE);
        }
        TextView tvAlertMessage = (TextView) m_dialog.findViewById(R.id.tvMessage);
        tvAlertMessage.setText(message);

        TextView tvSubmit = (TextView) m_dialog.findViewById(R.id.tvSubmit);
        tvSubmit.setText(btnText);
        tvSubmit.setOnClickListener(onClickListener);

        return m_dialog;
    }

}
