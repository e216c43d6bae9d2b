package com.seldevo.android;

/**
 * This class declares no members, so all of its behaviour is inherited unchanged.
 */
public final class GlideAppModule extends com.bumptech.glide.module.AppGlideModule {
}
