/*
 * Interface with no methods; BreadCrumbs implements it as a marker.
 */
package com.garlemex.sdk.internal.breadcrumb;

public interface BreadCrumbSource {
}
