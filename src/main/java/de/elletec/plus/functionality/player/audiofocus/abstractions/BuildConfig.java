package de.elletec.plus.functionality.player.audiofocus.abstractions;

public final class BuildConfig {
}
