/*
 * Shared page size for requests made by the category podcasts screen.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment

const val PAGE_SIZE = 18
