package de.elletec.plus.functionality.player.radioslots.entities;

public final class BuildConfig {
}
