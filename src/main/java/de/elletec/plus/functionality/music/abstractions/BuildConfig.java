package de.elletec.plus.functionality.music.abstractions;

public final class BuildConfig {
}
