package de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions;

public final class BuildConfig {
}
