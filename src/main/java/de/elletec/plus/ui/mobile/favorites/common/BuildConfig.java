package de.elletec.plus.ui.mobile.favorites.common;

public final class BuildConfig {}
