package de.elletec.plus.ui.mobile.discover;

public final class BuildConfig {}
