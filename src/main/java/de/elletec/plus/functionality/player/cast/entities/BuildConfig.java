package de.elletec.plus.functionality.player.cast.entities;

public final class BuildConfig {
}
