// Stand-in for the esafirm image picker (com.esafirm.imagepicker), served only by JitPack.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the system's image chooser for a fragment and reads the picked image from the result; a
 * picked document (content URI) is copied to the cache so the caller gets a file path.
 */
public class ImagePicker {
    static final int RC_IMAGE_PICKER = 553;

    private static Context appContext;

    private final Fragment fragment;
    private boolean single;
    /**
     * The mode is stored but never read in this stub, unlike the library, where it decides whether
     * a pick returns straight to the caller.
     */
    private ReturnMode returnMode = ReturnMode.NONE;

    private ImagePicker(Fragment fragment) {
        this.fragment = fragment;
    }

    public static ImagePicker create(Fragment fragment) {
        return new ImagePicker(fragment);
    }

    public ImagePicker single() {
        single = true;
        return this;
    }

    public ImagePicker returnMode(ReturnMode returnMode) {
        this.returnMode = returnMode;
        return this;
    }

    public void start() {
        appContext = fragment.requireContext().getApplicationContext();
        // Opens the system's content chooser instead of the library's own gallery screen, so the
        // stub offers no camera capture.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single);
        fragment.startActivityForResult(intent, RC_IMAGE_PICKER);
    }

    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null;
    }

    /** The first picked image, or null when the result names none. */
    public static Image getFirstImageOrNull(Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null && data != null && data.getClipData() != null && data.getClipData().getItemCount() > 0) {
            uri = data.getClipData().getItemAt(0).getUri();
        }
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && appContext != null) {
            File copy = new File(appContext.getCacheDir(), "picked_image");
            try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return new Image(copy.getAbsolutePath());
            } catch (IOException e) {
                return null;
            }
        }
        return uri.getPath() == null ? null : new Image(uri.getPath());
    }
}
