package de.elletec.plus.functionality.player.combined;

public final class BuildConfig {
}
