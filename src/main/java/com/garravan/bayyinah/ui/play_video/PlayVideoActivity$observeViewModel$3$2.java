/*
 * Stateless one-argument function over a VideoDataResponse that only rejects a null argument and
 * returns Unit; holding no state, it is shared through its single INSTANCE.
 */
package com.garravan.bayyinah.ui.play_video;

import com.garravan.bayyinah.model.videos.VideoDataResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PlayVideoActivity$observeViewModel$3$2 extends Lambda implements Function1 {
    public static final PlayVideoActivity$observeViewModel$3$2 INSTANCE = new PlayVideoActivity$observeViewModel$3$2();

    PlayVideoActivity$observeViewModel$3$2() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((VideoDataResponse) o);
        return Unit.INSTANCE;
    }

    public final void invoke(VideoDataResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
