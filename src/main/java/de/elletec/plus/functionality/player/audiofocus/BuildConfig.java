package de.elletec.plus.functionality.player.audiofocus;

public final class BuildConfig {
}
