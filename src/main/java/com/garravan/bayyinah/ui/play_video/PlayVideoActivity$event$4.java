/*
 * Stateless one-argument function over a View that does nothing beyond rejecting a null argument
 * and returning Unit, so a single shared INSTANCE is reused.
 */
package com.garravan.bayyinah.ui.play_video;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PlayVideoActivity$event$4 extends Lambda implements Function1 {
    public static final PlayVideoActivity$event$4 INSTANCE = new PlayVideoActivity$event$4();

    PlayVideoActivity$event$4() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((View) o);
        return Unit.INSTANCE;
    }

    public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
