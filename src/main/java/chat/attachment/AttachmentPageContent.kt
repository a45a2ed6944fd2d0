/*
 * Shows one attachment as a zoomable image page. Each call that is not skipped reuses or rebuilds
 * remembered slot values: an image request keyed on the attachment's URL, painter state, and zoom
 * state made of image size, scale and offset. These feed one modifier chain in which
 * ZoomGraphicsLayer gets the animated scale and offset, SizeStateSetter gets the image size, and
 * ZoomTransformHandler and ZoomPointerHandler share scale and offset; the chain and the request
 * then go to o9_2.a. When the pager's current page differs from page, scale goes back to 1 and
 * offset back to zero.
 */
package chat.attachment

import android.content.Context
import android.util.Log
import app.tasks2.n0_2
import app.chat4.kb_2
import app.chat4.ob_2
import gestures.ZoomPointerHandler
import app.chat.support.o9_2
import app.chat.support.r_2
import i4.n1_2
import i4.o0_2
import io.getstream.chat.android.models.Attachment
import k1.v_2
import k1.y1_2
import layout.SizeStateSetter
import o3.b0_2
import app.pager.layout.z_2
import pp.e0_2
import t2.b1_2
import t2.c1_2
import t2.w0_2

/**
 * Content for each page in the pager.
 */
class AttachmentPageContent(
    val attachment: Attachment,
    val page: Int,
    val pagerState: z_2
) : Function3<v_2, t2.q_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: v_2,
        composer: t2.q_2,
        changed: Int
    ) {
        // 0x13 keeps bits 0x10, 0x02 and 0x01; the value 18 (0x12) means 0x10 and 0x02 are set and
        // 0x01 is clear, and only then can composer.C() lead to the early return.
        val dirty = (if ((changed and 6) == 0) changed or (if (composer.f(scope)) 4 else 2) else changed) and 0x13
        if (dirty == 18 && composer.C()) {
            composer.V()
            return
        }
        val url = r_2.d(attachment)
        val current = composer.j(o0_2.b) as Context
        composer.b0(332487696)
        val urlChanged = composer.f(url)
        var rememberedRequest = composer.N()
        val empty = t2.m_2.a
        // The request is rebuilt only when composer.f(url) is true or the slot still holds
        // t2.m_2.a, so an unchanged URL reuses the stored request.
        if (urlChanged || rememberedRequest === empty) {
            val builder = dd.d_2(current)
            builder.c = url
            rememberedRequest = builder.a()
            composer.m0(rememberedRequest)
        }
        val imageRequest = rememberedRequest as dd.g_2

        var rememberedPainterState = gz.c_2.f(332492426, composer, false)
        if (rememberedPainterState === empty) {
            rememberedPainterState = t2.h_2.B(mc.c_2.a)
            composer.m0(rememberedPainterState)
        }
        val painterState = rememberedPainterState as w0_2
        composer.q(false)

        val density = composer.j(n1_2.h) as f5.c_2
        val width = density.V(scope.c())
        val scopeDensity: f5.c_2 = scope.a
        val constraints: Long = scope.b
        // The second dimension uses the constraint value only when f5.a_2.c(constraints) is true;
        // otherwise Float.POSITIVE_INFINITY goes through density.V instead.
        val containerSize = ob_2.a(
            width,
            density.V(if (f5.a_2.c(constraints)) scopeDensity.K(f5.a_2.g(constraints)) else Float.POSITIVE_INFINITY)
        )

        // Zoom state: measured image size, scale and pan offset
        composer.b0(332500384)
        var rememberedSize = composer.N()
        // Size, scale and offset are created once per slot, starting at zero size, scale 1 and
        // zero offset, and then keep their values across calls.
        if (rememberedSize === empty) {
            val zeroSize = ob_2.a(0.0f, 0.0f)
            rememberedSize = t2.h_2.B(n3.f_2(zeroSize))
            composer.m0(rememberedSize)
        }
        val imageSize = rememberedSize as w0_2
        var rememberedScale = gz.c_2.f(332502665, composer, false)
        if (rememberedScale === empty) {
            rememberedScale = b1_2(1.0f)
            composer.m0(rememberedScale)
        }
        val scale = rememberedScale as b1_2
        var rememberedOffset = gz.c_2.f(332505154, composer, false)
        if (rememberedOffset === empty) {
            val zeroOffset = kb_2.a(0.0f, 0.0f)
            rememberedOffset = t2.h_2.B(n3.c_2(zeroOffset))
            composer.m0(rememberedOffset)
        }
        val offset = rememberedOffset as w0_2
        composer.q(false)
        val animatedScale = c1.f_2.b(scale.j(), null, composer, 3072, 22)

        // Once the image has loaded, size the modifier to its aspect ratio
        composer.b0(332510678)
        // Only an mc.f_2 painter value counts as loaded; any other value leaves imageModifier as
        // the bare modifier.
        val loaded = (painterState.value as mc.g_2) is mc.f_2
        val modifier = h3.n_2.X
        val imageModifier: h3.q_2
        if (loaded) {
            val success = painterState.value as mc.f_2
            val image = success.b.a
            val intrinsicSize = ob_2.a(image.d().toFloat(), image.b().toFloat())
            // The ratio passed to k1.d_2.g is n3.f_2.d over n3.f_2.b of the size built from
            // image.d() and image.b(); values 1200 and 800 give 1.5.
            imageModifier = e1.p_2.g(
                k1.d_2.g(modifier, n3.f_2.d(intrinsicSize) / n3.f_2.b(intrinsicSize), true),
                (composer.j(pp.i_2.a) as e0_2).j,
                b0_2.b
            )
        } else {
            imageModifier = modifier
        }
        composer.q(false)

        val boxModifier = y1_2.c(modifier, 1.0f)
        val measurePolicy = k1.p_2.d(h3.d_2.s0, false)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = h3.a_2.c(boxModifier, composer)
        val constructor = h4.g_2.b
        composer.f0()
        // composer.S chooses between composer.k(constructor) and composer.p0() before the measure
        // policy, locals and modifier are set.
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        t2.h_2.I(measurePolicy, h4.g_2.f, composer)
        t2.h_2.I(localMap, h4.g_2.e, composer)
        val setCompositeKeyHash = h4.g_2.g
        // The hash is written when composer.S is true or when the stored value differs from
        // compositeKeyHash.
        if (composer.S || composer.N() != compositeKeyHash) {
            d2.m_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        t2.h_2.I(materialized, h4.g_2.d, composer)

        composer.b0(1943706373)
        val scaleChanged = composer.f(animatedScale)
        var rememberedLayer = composer.N()
        // The layer block is recreated whenever animatedScale changes, so it always holds the
        // current animated value together with the shared offset.
        if (scaleChanged || rememberedLayer === empty) {
            rememberedLayer = ZoomGraphicsLayer(animatedScale, offset)
            composer.m0(rememberedLayer)
        }
        val layerBlock = rememberedLayer as Function1<Any?, Unit>
        composer.q(false)
        val layeredModifier = b0_2.o(imageModifier, layerBlock)

        composer.b0(1943714281)
        var rememberedSizeSetter = composer.N()
        // The size setter, like the pointer handler below, is created only while its slot holds
        // t2.m_2.a and is then kept.
        if (rememberedSizeSetter === empty) {
            rememberedSizeSetter = SizeStateSetter(imageSize, 2)
            composer.m0(rememberedSizeSetter)
        }
        val sizeSetter = rememberedSizeSetter as Function1<Any?, Unit>
        composer.q(false)
        val sizedModifier = f4.e0_2.n(layeredModifier, sizeSetter)

        composer.b0(1943721328)
        val containerChanged = composer.e(containerSize)
        var rememberedTransform = composer.N()
        // The transform handler captures containerSize, so a new one replaces it whenever
        // composer.e(containerSize) is true, while scale, imageSize and offset stay shared with
        // the other blocks.
        if (containerChanged || rememberedTransform === empty) {
            val handler = ZoomTransformHandler(containerSize, scale, imageSize, offset, null)
            composer.m0(handler)
            rememberedTransform = handler
        }
        val transformHandler = rememberedTransform as Function2<Any?, Any?, Any?>
        composer.q(false)
        val transformModifier = n0_2.b(sizedModifier, Unit, transformHandler)

        composer.b0(1943790800)
        var rememberedPointer = composer.N()
        if (rememberedPointer === empty) {
            rememberedPointer = ZoomPointerHandler(scale, offset, null, 16)
            composer.m0(rememberedPointer)
        }
        val pointerHandler = rememberedPointer as Function2<Any?, Any?, Any?>
        composer.q(false)
        o9_2.a(
            imageRequest,
            n0_2.b(transformModifier, Unit, pointerHandler),
            null,
            b3.l_2.d(1168185322, ZoomImageContent(painterState, 0), composer),
            composer,
            3072,
            4
        )

        // The logged value is true when this page is not the current page.
        val currentPage = (pagerState.d.c as c1_2).j()
        Log.d("isCurrentPage", (page != currentPage).toString())
        // Reset zoom and pan when this page is not the pager's current page
        if ((pagerState.d.c as c1_2).j() != page) {
            scale.k(1.0f)
            val zeroOffset = kb_2.a(0.0f, 0.0f)
            offset.value = n3.c_2(zeroOffset)
        }
        composer.q(true)
    }
}
