// Stand-in for the esafirm image picker (com.esafirm.imagepicker), served only by JitPack.
package com.esafirm.imagepicker.features;

/** Which picks return straight to the caller. */
public enum ReturnMode {
    NONE, ALL, CAMERA_ONLY, GALLERY_ONLY
}
