package de.elletec.plus.ui.mobile.cast;

public final class BuildConfig {
}
