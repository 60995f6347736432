package de.elletec.plus.functionality.player.cbcvideo;

public final class BuildConfig {
}
