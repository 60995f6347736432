package de.elletec.plus.ui.common.music;

public final class BuildConfig {
}
