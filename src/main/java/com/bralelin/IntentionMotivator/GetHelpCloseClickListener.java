/*
 * Click handler that closes the help screen by finishing its activity, returning to whatever
 * screen lies beneath it.
 */
package com.bralelin.IntentionMotivator;

import android.view.View;

class GetHelpCloseClickListener implements View.OnClickListener {
    final GetHelpActivity instance;

    GetHelpCloseClickListener(GetHelpActivity activity) {
        this.instance = activity;
    }

    public void onClick(View v) {
        this.instance.finish();
    }
}
