package de.elletec.plus.ui.mobile.favorites.watch;

public final class BuildConfig {}
