package de.elletec.plus.functionality.podcast.playback;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
