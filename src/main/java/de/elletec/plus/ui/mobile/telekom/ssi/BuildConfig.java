package de.elletec.plus.ui.mobile.telekom.ssi;

public final class BuildConfig {
}
