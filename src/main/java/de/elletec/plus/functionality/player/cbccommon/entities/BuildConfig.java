package de.elletec.plus.functionality.player.cbccommon.entities;

public final class BuildConfig {
}
