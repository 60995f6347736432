package de.elletec.plus.functionality.player.deezer.data;

public final class BuildConfig {
}
