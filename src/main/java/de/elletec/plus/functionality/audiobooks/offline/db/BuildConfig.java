package de.elletec.plus.functionality.audiobooks.offline.db;

public final class BuildConfig {
}
