// Stand-in for the esafirm image picker (com.esafirm.imagepicker), served only by JitPack.
package com.esafirm.imagepicker.model;

/** A picked image, by its file path. */
public class Image {
    private final String path;

    public Image(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
