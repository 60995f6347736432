package de.elletec.plus.functionality.podcast.entities;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
