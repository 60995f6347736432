package de.elletec.plus.ui.common.banner;

public final class BuildConfig {
}
