// Stand-in for AutoFitEditText (com.autofit.et.lib), served only by JitPack.
package com.autofit.et.lib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** An edit text; the app uses only EditText members. */
public class AutoFitEditText extends AppCompatEditText {
    /**
     * Text size never adapts here, unlike the library.
     */
    public AutoFitEditText(Context context) {
        super(context);
    }

    public AutoFitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
