package de.elletec.plus.functionality.player.deezerauth;

public final class BuildConfig {
}
