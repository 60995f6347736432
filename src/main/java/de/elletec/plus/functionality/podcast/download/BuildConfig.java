package de.elletec.plus.functionality.podcast.download;

public final class BuildConfig {
}
