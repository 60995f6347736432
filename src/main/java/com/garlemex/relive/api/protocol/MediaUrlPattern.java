/*
 * Shares one Kotlin Regex matching digits, underscore, digits, underscore, then any remaining
 * text, e.g. 12_34_clip.
 */
package com.garlemex.relive.api.protocol;

import kotlin.text.Regex;

public final class MediaUrlPattern {

    private static final Regex pattern = new Regex("([0-9]+)_([0-9]+)_(.+)");

    public MediaUrlPattern() {
    }

    public static final Regex getPattern() {
        return pattern;
    }
}
