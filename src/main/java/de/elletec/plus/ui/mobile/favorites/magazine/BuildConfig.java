package de.elletec.plus.ui.mobile.favorites.magazine;

public final class BuildConfig {
}
