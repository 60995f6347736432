package de.elletec.plus.functionality.player.mediaplayer.data;

public final class BuildConfig {
}
