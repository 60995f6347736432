package de.elletec.plus.functionality.podcast.data;

public final class BuildConfig {
}
