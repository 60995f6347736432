package de.elletec.plus.functionality.player.cast.abstractions;

public final class BuildConfig {
}
