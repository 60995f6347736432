package de.elletec.plus.ui.mobile.banner;

public final class BuildConfig {
}
