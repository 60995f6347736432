package de.elletec.plus.ui.mobile.podcastscommon.adapter.item
