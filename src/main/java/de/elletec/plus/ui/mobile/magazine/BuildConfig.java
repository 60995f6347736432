package de.elletec.plus.ui.mobile.magazine;

public final class BuildConfig {
}
