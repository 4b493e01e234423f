/*
 * Runs a place autocomplete fetch on every edit of the birth place field. Each fetch is a new
 * AutocompleteFetchTask of BirthInfoActivity, stored in its fetchTask field.
 */
package com.bralelin.IntentionMotivator;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Starts a place search for the text typed into the birth place field.
 */
class BirthPlaceTextWatcher implements TextWatcher {
    final BirthInfoActivity activity;

    BirthPlaceTextWatcher(BirthInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A new task is made for every change, and the field is overwritten with the latest one.
        activity.fetchTask = activity.new AutocompleteFetchTask();
        // s is the whole current text, so typing "Par" fetches for "Par", not just the added
        // character.
        activity.fetchTask.execute(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
