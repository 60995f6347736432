package de.elletec.plus.functionality.player.cbccommon.data;

public final class BuildConfig {

}
