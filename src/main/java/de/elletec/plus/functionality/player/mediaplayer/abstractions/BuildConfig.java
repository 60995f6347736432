package de.elletec.plus.functionality.player.mediaplayer.abstractions;

public final class BuildConfig {
}
