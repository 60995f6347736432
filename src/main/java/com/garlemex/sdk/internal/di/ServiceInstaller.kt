package com.garlemex.sdk.internal.di

/**
 * Installer for a service container
 *
 * The installer is capable of installing multiple services at a time
 * to the current container.
 */
internal interface ServiceInstaller : (ServiceRegistry) -> Unit
