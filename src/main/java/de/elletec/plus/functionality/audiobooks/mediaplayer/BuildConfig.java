package de.elletec.plus.functionality.audiobooks.mediaplayer;

public final class BuildConfig {
}
