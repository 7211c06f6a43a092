/*
 * Registers the app's Glide module so Glide's annotation processor generates GlideApp.
 */
package com.norsazo.algo.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class GlideAppModule extends AppGlideModule {


}
