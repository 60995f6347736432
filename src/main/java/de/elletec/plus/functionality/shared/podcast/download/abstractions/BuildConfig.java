package de.elletec.plus.functionality.shared.podcast.download.abstractions;

public final class BuildConfig {
}
