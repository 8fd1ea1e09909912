/*
 * Zero-argument function that returns the given activity's default ViewModelProvider.Factory, read
 * afresh each time invoke runs.
 */
package com.garravan.bayyinah.ui.play_video;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlayVideoActivity$special$$inlined$viewModels$default$1 extends Lambda implements Function0 {
    /**
     * Any ComponentActivity will do, and the factory is looked up on every call rather than cached
     * here.
     */
    final ComponentActivity activity;

    public PlayVideoActivity$special$$inlined$viewModels$default$1(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory viewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        // A null factory throws here, so callers only ever receive a non-null one.
        Intrinsics.checkNotNullExpressionValue(viewModelProviderFactory, "defaultViewModelProviderFactory");
        return viewModelProviderFactory;
    }
}
