/*
 * Stateless one-argument function over a View that only rejects a null argument and returns Unit,
 * shared through a single INSTANCE.
 */
package com.garravan.bayyinah.ui.play_video;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PlayVideoActivity$onClickExoControls$3$1 extends Lambda implements Function1 {
    public static final PlayVideoActivity$onClickExoControls$3$1 INSTANCE = new PlayVideoActivity$onClickExoControls$3$1();

    PlayVideoActivity$onClickExoControls$3$1() {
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
