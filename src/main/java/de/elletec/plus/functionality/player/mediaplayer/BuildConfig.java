package de.elletec.plus.functionality.player.mediaplayer;

public final class BuildConfig {
}
