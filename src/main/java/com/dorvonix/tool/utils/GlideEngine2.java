/*
 * Provides one shared ImageEngine that loads each URL into its ImageView with Glide, tied to the
 * given context.
 */
package com.dorvonix.tool.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * The picker's image loader, loading with Glide.
 */
public class GlideEngine2 implements ImageEngine {
    /**
     * The engine holds no state, so a single instance serves every caller.
     */
    private static final GlideEngine2 INSTANCE = new GlideEngine2();

    public static GlideEngine2 createGlideEngine() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
