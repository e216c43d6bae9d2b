package com.seldevo.android;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's options class (Glide's generated API, written by hand). GlideRequest and GlideRequests
 * keep their options as this type; every option itself is RequestOptions'.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
}
