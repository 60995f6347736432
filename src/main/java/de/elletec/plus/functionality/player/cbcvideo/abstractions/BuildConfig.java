package de.elletec.plus.functionality.player.cbcvideo.abstractions;

public final class BuildConfig {
}
