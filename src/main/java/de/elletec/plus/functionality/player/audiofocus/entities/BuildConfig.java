package de.elletec.plus.functionality.player.audiofocus.entities;

public final class BuildConfig {
}
