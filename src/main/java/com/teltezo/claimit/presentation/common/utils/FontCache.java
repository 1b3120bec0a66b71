/*
 * A static HashMap keyed by asset path lives for the whole process, so a font that has been loaded
 * is never released.
 */
package com.teltezo.claimit.presentation.common.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads each asset font once and hands out the same Typeface afterwards.
 */
public final class FontCache {
    private static final HashMap<String, Typeface> fontCache = new HashMap<>();

    private FontCache() {
    }

    /**
     * synchronized stops two threads from loading the same font twice. The context is used only on
     * a cache miss, and if createFromAsset throws, nothing is stored and the next call tries
     * again.
     */
    public static synchronized Typeface get(String assetPath, Context context) {
        Typeface typeface = fontCache.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            fontCache.put(assetPath, typeface);
        }
        return typeface;
    }
}
