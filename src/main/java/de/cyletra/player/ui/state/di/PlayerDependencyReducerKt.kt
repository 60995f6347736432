/*
 * Extension that wraps a reducer in PlayerDependencyReducer, so it reduces with the given
 * dependency overrides applied.
 */
@file:JvmName("PlayerDependencyReducerKt")

package de.cyletra.player.ui.state.di

import de.cyletra.player.ui.state.reducer.PlayerReducer

fun <State : Any, Action : Any> PlayerReducer<State, Action>.dependency(dependencies: (PlayerDependenciesCollection) -> Unit): PlayerReducer<State, Action> =
    PlayerDependencyReducer(this, dependencies)
