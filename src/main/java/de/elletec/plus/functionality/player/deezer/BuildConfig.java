package de.elletec.plus.functionality.player.deezer;

public final class BuildConfig {
}
