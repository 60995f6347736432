package de.elletec.plus.functionality.player.cbccommon;

public final class BuildConfig {

}
