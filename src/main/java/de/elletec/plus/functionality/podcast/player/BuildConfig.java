package de.elletec.plus.functionality.podcast.player;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
