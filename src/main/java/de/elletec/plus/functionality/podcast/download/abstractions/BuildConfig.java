package de.elletec.plus.functionality.podcast.download.abstractions;

public final class BuildConfig {
}
