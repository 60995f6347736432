package de.elletec.plus.ui.mobile.favorites;

public final class BuildConfig {}
