package de.elletec.plus.functionality.player.cbcaudio;

public final class BuildConfig {

}
