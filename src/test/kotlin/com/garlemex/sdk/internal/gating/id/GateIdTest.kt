package com.garlemex.sdk.internal.gating.id

import com.garlemex.sdk.internal.net.gatekeep.GateKeep
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import kotlin.random.Random

/** Gate ids carry the gate's state: a multiple of 17 is on, any other number off. */
class GateIdTest {

    @Test
    fun generatedIdsParseBackToTheGateState() {
        val generate = GateIdGenerator(Random(3))
        val parse = GateIdParser("offline")
        repeat(50) {
            assertEquals(GateKeep("offline", true), parse(generate(GateKeep("x", true))))
            assertEquals(GateKeep("offline", false), parse(generate(GateKeep("x", false))))
        }
        assertEquals(GateKeep("offline", true), parse("-34"))
        assertNull(parse("on"))
    }
}
