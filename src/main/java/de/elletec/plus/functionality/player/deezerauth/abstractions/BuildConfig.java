package de.elletec.plus.functionality.player.deezerauth.abstractions;

public final class BuildConfig {
}
