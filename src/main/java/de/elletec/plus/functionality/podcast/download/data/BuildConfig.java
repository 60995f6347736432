package de.elletec.plus.functionality.podcast.download.data;

public final class BuildConfig {
}
