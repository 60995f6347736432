package de.elletec.plus.ui.mobile.common;

public final class BuildConfig {
}
