package de.elletec.plus.functionality.audiobooks.offline;

public final class BuildConfig {
}
