package de.elletec.plus.functionality.tracking.mediaplayer;

public final class BuildConfig {
}
