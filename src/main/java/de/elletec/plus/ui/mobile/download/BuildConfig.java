package de.elletec.plus.ui.mobile.download;

public final class BuildConfig {}
