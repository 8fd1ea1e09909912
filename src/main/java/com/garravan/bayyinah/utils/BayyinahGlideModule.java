package com.garravan.bayyinah.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's annotation processor generates GlideApp, GlideOptions,
 * GlideRequest and GlideRequests from it, and Glide finds it through GeneratedAppGlideModuleImpl.
 */
@GlideModule
public final class BayyinahGlideModule extends AppGlideModule {
}
