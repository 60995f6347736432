/*
 * Models a tree of sessions whose lifecycle states flow from a root to its children. A session
 * created with a root registers itself as that root's child. Setting currentState under a
 * ReentrantLock notifies listeners and pushes the new state to children. Children follow a parent
 * into WILL_STOP, STOPPED or EXPIRED, and from INIT into READY. Config, token and root value
 * resolve through the root chain. Reaching STOPPED or EXPIRED disposes the session: its listeners
 * and children are cleared and it detaches from its root.
 */
package com.npaw.shared.core.sessions

import com.npaw.shared.core.nqs.Config
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

abstract class Session(
    config: Config,
    protected val rootSession: Session?
) {
    sealed class State {
        object INIT: State()
        object READY: State()
        object WILL_STOP: State()
        object STOPPED: State()
        object EXPIRED: State()
    }

    /**
     * Used only when there is no root, because getConfig prefers the root's config.
     */
    private var config: Config = config

    protected open var currentState: State = State.INIT
        set(value) {
            // The new state is read and stored under the lock, so listeners and children already
            // see it through `state`.
            val terminal = lock.withLock {
                val oldState = field
                // Returns from the whole setter, so an unchanged state triggers no listeners, no
                // propagation and no dispose.
                if (oldState == value) return
                field = value

                // Notify session listeners
                listeners.forEach { listener -> listener(oldState, value) }

                // Notify child sessions of state change
                propagateStateToChildren(value)

                value == State.EXPIRED || value == State.STOPPED
            }

            if (terminal) {
                // Called after the lock is released; disposed then takes this lock again and calls
                // into the root.
                disposed()
            }
        }

    open val state: State
        get() = currentState

    open fun getConfig(): Config = rootSession?.getConfig() ?: config

    open fun getValue(): String = getConfig().token ?: ""
    /**
     * Walks up to the top-most session and returns its token, or "" if it has none.
     */
    open fun getRoot(): String = rootSession?.getRoot() ?: getValue()

    private val listeners = mutableListOf<(old: State, new: State) -> Unit>()
    private val childSessions = mutableListOf<Session>()
    private val lock = ReentrantLock()

    // Registers with the root once all fields are initialized
    init {
        // The new child immediately receives the root's current state, so a READY root moves an
        // INIT child to READY during construction.
        rootSession?.addChildSession(this)
    }

    open fun init() {
        // Forwards the call up the chain, so the base init only reaches the root.
        rootSession?.init()
    }

    fun addChildSession(child: Session) {
        lock.withLock {
            childSessions += child
            propagateStateToChildren(state)
        }
    }

    fun removeChildSession(child: Session) {
        lock.withLock {
            childSessions -= child
        }
    }

    fun addStateListener(listener: (State, State) -> Unit) {
        lock.withLock {
            listeners += listener
        }
    }

    fun removeStateListener(listener: (State, State) -> Unit) {
        lock.withLock {
            listeners -= listener
        }
    }

    private fun propagateStateToChildren(newState: State) {
        lock.withLock {
            // Iterates a copy because a disposing child removes itself from this list during the
            // loop; the reentrant lock lets the same thread re-enter it.
            childSessions.toList().forEach {
                it.onParentStateChanged(newState)
            }
        }
    }

    protected open fun setConfig(value: Config) {
        config = value
    }

    fun disposed() {
        lock.withLock {
            listeners.clear()
            childSessions.clear()
        }
        rootSession?.removeChildSession(this)
    }

    /**
     * True only while this session and every ancestor are READY or WILL_STOP.
     */
    open fun isActive(): Boolean = (state == State.READY || state == State.WILL_STOP) && (rootSession?.isActive() ?: true)

    open fun isExpired(): Boolean = state == State.EXPIRED || rootSession?.isExpired() == true

    protected open fun onParentStateChanged(newState: State) {
        // Stopped and expired children ignore their parents.
        if (currentState == State.EXPIRED || currentState == State.STOPPED) return

        // If parent stops, expires or will stop, override child state
        when (newState) {
            State.EXPIRED,
            State.STOPPED,
            State.WILL_STOP -> updateState(newState)

            // A READY parent promotes only INIT children, so a WILL_STOP child is never moved
            // back.
            State.READY -> if (currentState == State.INIT) {
                updateState(State.READY)
            }

            else -> {} // No change
        }
    }

    fun updateState(newState: State) {
        if (currentState == newState) return
        currentState = newState
    }

    open fun onRequestSent() {
    }

    fun getChildSessions(): List<Session> = lock.withLock { childSessions.toList() }

    /**
     * True for an empty child list.
     */
    fun areAllChildrenDone(): Boolean = lock.withLock {
        childSessions.all { it.state == State.STOPPED || it.state == State.EXPIRED }
    }
}
