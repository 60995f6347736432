package de.elletec.plus.functionality.podcast.abstractions;

public final class BuildConfig {
}
