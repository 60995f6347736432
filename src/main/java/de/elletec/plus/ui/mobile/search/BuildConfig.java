package de.elletec.plus.ui.mobile.search;

public final class BuildConfig {
}
