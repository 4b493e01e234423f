/*
 * Autocomplete field whose suggestion items are string maps; picking one fills the field with the
 * item's "description" value instead of the map's toString text.
 */
package com.bralelin.IntentionMotivator.utility;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.HashMap;

public class CustomAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        /** Each item in the autocompetetextview suggestion list is a hashmap object */
        HashMap<String, String> hm = (HashMap<String, String>) selectedItem;
        // A map with no "description" key puts null into the field here.
        return hm.get("description");
    }
}
