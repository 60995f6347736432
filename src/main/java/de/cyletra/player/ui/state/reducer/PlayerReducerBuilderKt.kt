/*
 * Builds composite reducers around an existing one: optional, caseLet and sealedCases hand the
 * receiver reducer, together with a lens or prisms and a scoped reducer, to a wrapper class,
 * combine fills a builder through a block, and fromFunction lifts a lambda.
 */
@file:JvmName("PlayerReducerBuilderKt")

package de.cyletra.player.ui.state.reducer

fun <State : Any, Action : Any, ScopedState : Any, ScopedAction : Any>
        PlayerReducer<State, Action>.caseLet(
    statePrism: PlayerPrism<State, ScopedState>,
    actionPrism: PlayerPrism<Action, ScopedAction>,
    reducer: PlayerReducer<ScopedState, ScopedAction>,
): PlayerReducer<State, Action> {
    return PlayerCaseLetReducer(statePrism, actionPrism, this, reducer)
}

fun <State : Any, Action : Any> combine(
    build: PlayerCombineReducerBuilder<State, Action>.() -> Unit,
): PlayerReducer<State, Action> {
    // A new builder is created on each call and only handed to the block and then built, so each
    // combine call starts from its own builder.
    val builder: PlayerCombineReducerBuilder<State, Action> = PlayerCombineReducerBuilder()
    build.invoke(builder)
    return builder.build()
}

/**
 * The receiver becomes the base reducer, which runs on every action; scope runs only when the
 * prism yields a scoped action and the lens yields non-null state.
 */
fun <State : Any, Action : Any, ScopedState : Any?, ScopedAction : Any?>
        PlayerReducer<State, Action>.optional(
    state: PlayerLens<State, ScopedState?>,
    action: PlayerPrism<Action, ScopedAction>,
    scope: PlayerReducer<ScopedState, ScopedAction>,
): PlayerReducer<State, Action> {
    return PlayerOptionalReducer(
        stateLens = state,
        actionPrism = action,
        baseReducer = this,
        scopeReducer = scope
    )
}

/**
 * Wraps the lambda without changing it, so the state and effect it returns are exactly what reduce
 * returns.
 */
fun <State, Action> fromFunction(
    reducer: (state: State, action: Action) -> Pair<State, PlayerEffect<Action>>,
): PlayerReducer<State, Action> = PlayerReduce<State, Action>(reducer)

fun <State : Any, Action : Any, ScopedState : Any, ScopedAction : Any>
        PlayerReducer<State, Action>.sealedCases(
    state: PlayerLens<State, ScopedState>,
    action: PlayerPrism<Action, ScopedAction>,
    reducer: PlayerSealedReducerBuilder<ScopedState, ScopedAction>.() -> Unit,
): PlayerReducer<State, Action> {
    // Runs the block on a fresh builder, then takes its cases.
    val cases = PlayerSealedReducerBuilder<ScopedState, ScopedAction>().apply(reducer).getCases()
    return PlayerSealedReducer<State, Action, ScopedState, ScopedAction>(
        stateLens = state,
        actionPrism = action,
        parentReducer = this,
        reducers = cases
    )
}
