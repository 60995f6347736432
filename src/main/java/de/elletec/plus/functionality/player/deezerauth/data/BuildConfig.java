package de.elletec.plus.functionality.player.deezerauth.data;

public final class BuildConfig {
}
