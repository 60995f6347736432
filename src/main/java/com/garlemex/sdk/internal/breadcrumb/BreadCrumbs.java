/*
 * BreadCrumbSource whose only member is a private constant crumb built at class load.
 */
package com.garlemex.sdk.internal.breadcrumb;

public class BreadCrumbs implements BreadCrumbSource {

  private static final BreadCrumb EMPTY = BreadCrumb.newBuilder().setKey("").build();
}
