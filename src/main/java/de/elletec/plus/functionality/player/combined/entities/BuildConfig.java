package de.elletec.plus.functionality.player.combined.entities;

public final class BuildConfig {
}
