// Stand-in for com.mlsdev.rximagepicker's Sources (not served here): where an image is picked from.
package com.mlsdev.rximagepicker;

public enum Sources {
    CAMERA, GALLERY
}
