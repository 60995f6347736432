package de.elletec.plus.ui.mobile.magazine.common.tracking

/**
 * Marker interface for Magazine tracking.
 */
interface MagazineTrackingViewModel
