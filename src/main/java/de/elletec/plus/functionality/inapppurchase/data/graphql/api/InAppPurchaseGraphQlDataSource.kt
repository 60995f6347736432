/*
 * Declares the marker type for the in-app purchase GraphQL data source.
 */
package de.elletec.plus.functionality.inapppurchase.data.graphql.api

interface InAppPurchaseGraphQlDataSource
