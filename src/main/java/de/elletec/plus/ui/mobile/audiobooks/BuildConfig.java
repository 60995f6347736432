package de.elletec.plus.ui.mobile.audiobooks;

public final class BuildConfig {
}
