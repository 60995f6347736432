package de.elletec.plus.ui.mobile.braze;

public final class BuildConfig {
}
