package de.elletec.plus.functionality.audiobooks.favorites;

public final class BuildConfig {
}
