package de.elletec.plus.functionality.player.cast;

public final class BuildConfig {
}
