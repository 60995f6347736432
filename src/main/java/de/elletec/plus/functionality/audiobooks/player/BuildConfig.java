package de.elletec.plus.functionality.audiobooks.player;

public final class BuildConfig {
}
