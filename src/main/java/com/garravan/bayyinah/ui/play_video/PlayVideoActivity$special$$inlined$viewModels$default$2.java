/*
 * Zero-argument function returning the given activity's ViewModelStore, fetched on every invoke;
 * that store holds the view models scoped to the activity.
 */
package com.garravan.bayyinah.ui.play_video;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlayVideoActivity$special$$inlined$viewModels$default$2 extends Lambda implements Function0 {
    /**
     * Any ComponentActivity can supply the store.
     */
    final ComponentActivity activity;

    public PlayVideoActivity$special$$inlined$viewModels$default$2(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        // A null store fails here with an exception instead of reaching the caller.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
