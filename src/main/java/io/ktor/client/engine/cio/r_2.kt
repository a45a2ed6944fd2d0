/*
 * Bundles five values and, when invoked as a suspend function, passes them to two helper calls in
 * order.
 */
package io.ktor.client.engine.cio

import app.chat.support.r8_2

import io.ktor.utils.io.m0

import o10.b0_2

class r_2(
    val t0: uh.c_2,
    val u0: m0,
    val v0: Boolean,
    val w0: Boolean,
    val x0: gy.h_2
) {
    suspend operator fun invoke(scope: b0_2) {
        r8_2.i(t0, u0, v0, w0)
        r8_2.h(t0, u0, x0)
    }
}
