/*
 * Lays out the inside of the channel header: a full-width row 72 units high holding a logo box and
 * a title column. Each node follows the same order: measure policy, composer locals, key from
 * composer.T, materialized modifier, then f0 and either k with the node factory or p0, then the
 * g_2 setters, then its children, and finally q(true) to close it. The logo box draws a 34-unit
 * clipped background in a colour read through n0_2.a, places a 20-unit logo inside it, and adds an
 * indicator built from isOnline. The title column switches on the shared edit flag between a text
 * field bound to channelState and the upper-cased channel name.
 */
package app.chat.ui5

import be.facq.pro.R
import app.chat4.g1_2
import app.chat4.sb_2
import h3.n_2
import h4.g_2
import app.channels.s_2
import k1.d_2
import k1.j
import k1.s1_2
import k1.w_2
import k1.y0_2
import k1.y1_2
import app.coroutines2.e2_2
import app.coroutines2.h9_2
import app.coroutines2.i9_2
import app.coroutines2.m0
import app.coroutines2.n0_2
import m3.z_2
import o3.b0_2
import o3.u_2
import ry.l_2
import ry.p_2
import app.ui3.i_2
import t2.q_2
import t2.w0_2

/**
 * Holds the state holders owned by ChannelHeader; each call reads their current values, so changes
 * written by them elsewhere show up here on the next call.
 */
class ChannelHeaderContent(
    private val isOnline: Boolean,
    private val channelState: w0_2<x4.x_2>,
    private val scrollState: z_2,
    private val channelName: String,
    private val isEditEnabled: w0_2<Boolean>,
    private val onEditChannel: l_2<String, Unit>,
) : p_2<q_2, Int, Unit> {
    override fun invoke(composer: q_2, changed: Int) {
        // The second argument is false only when the low two bits of changed equal 2; otherwise
        // the layout is built.
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            val modifier = n_2.X
            // Height 72 is applied first and width fraction 1.0 after, then d_2.w adds 24 and 16.
            val rowSize = y1_2.c(y1_2.d(modifier, 72f), 1.0f)
            val spacing = 16f
            val rowModifier = d_2.w(rowSize, 24f, spacing)
            val verticalAlignment = h3.d_2.y0
            val arrangement = j.a
            val rowPolicy = s1_2.a(arrangement, verticalAlignment, composer, 48)
            val rowKey = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowMaterialized = h3.a_2.c(rowModifier, composer)
            val nodeFactory = g_2.b
            // Every node below repeats this start sequence; composer.S picks k to create the node
            // or p0 for the existing one.
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            // The setters run in this order: measure policy, locals, key hash, reuse, modifier;
            // later nodes do key hash and reuse in one d2.m_2.x call.
            val setMeasurePolicy = g_2.f
            t2.h_2.I(rowPolicy, setMeasurePolicy, composer)
            val setLocalMap = g_2.e
            t2.h_2.I(rowLocals, setLocalMap, composer)
            val setCompositeKeyHash = g_2.g
            t2.h_2.z(composer, rowKey, setCompositeKeyHash)
            val setReuse = g_2.h
            t2.h_2.E(composer, setReuse)
            val setModifier = g_2.d
            t2.h_2.I(rowMaterialized, setModifier, composer)

            // Logo box
            val boxPolicy = k1.p_2.d(h3.d_2.X, false)
            val boxKey = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxModifier = h3.a_2.c(modifier, composer)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            t2.h_2.I(boxPolicy, setMeasurePolicy, composer)
            t2.h_2.I(boxLocals, setLocalMap, composer)
            d2.m_2.x(boxKey, composer, setCompositeKeyHash, composer, setReuse)
            t2.h_2.I(boxModifier, setModifier, composer)
            // The logo background is a 34-unit square clipped with s1.e_2.a and filled with field
            // a of the colours object.
            val logoClip = l3.h_2.b(y1_2.j(modifier, 34f), s1.e_2.a)
            val localColors = n0_2.a
            val logoBackground = e1.p_2.g(logoClip, (composer.j(localColors) as m0).a, b0_2.b)
            val logoPolicy = k1.p_2.d(h3.d_2.s0, false)
            val logoKey = composer.T.hashCode()
            val logoLocals = composer.l()
            val logoModifier = h3.a_2.c(logoBackground, composer)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            t2.h_2.I(logoPolicy, setMeasurePolicy, composer)
            t2.h_2.I(logoLocals, setLocalMap, composer)
            d2.m_2.x(logoKey, composer, setCompositeKeyHash, composer, setReuse)
            t2.h_2.I(logoModifier, setModifier, composer)
            // The logo image is sized to 20 units, smaller than its 34-unit background.
            e2_2.a(sb_2.a(R.drawable.logo_topbar, 0, composer), null, y1_2.j(modifier, 20f), u_2.j_2, composer, 3512, 0)
            composer.q(true)
            // After the inner box closes, the isOnline indicator is added to the outer logo box
            // before it closes.
            yw.g_2.b(17, null, b3.l_2.d(-2004494573, s_2(1, isOnline), composer), composer, 390)
            composer.q(true)

            // Title column
            val columnModifier = d_2.z(modifier, spacing, 0.0f, 0.0f, 0.0f, 14)
            val columnPolicy = w_2.a(j.c, h3.d_2.A0, composer, 0)
            val columnKey = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnMaterialized = h3.a_2.c(columnModifier, composer)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            t2.h_2.I(columnPolicy, setMeasurePolicy, composer)
            t2.h_2.I(columnLocals, setLocalMap, composer)
            d2.m_2.x(columnKey, composer, setCompositeKeyHash, composer, setReuse)
            t2.h_2.I(columnMaterialized, setModifier, composer)
            val titleRowSize = y1_2.c(modifier, 1.0f)
            val titleRowPolicy = s1_2.a(arrangement, h3.d_2.x0, composer, 0)
            val titleRowKey = composer.T.hashCode()
            val titleRowLocals = composer.l()
            val titleRowModifier = h3.a_2.c(titleRowSize, composer)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            t2.h_2.I(titleRowPolicy, setMeasurePolicy, composer)
            t2.h_2.I(titleRowLocals, setLocalMap, composer)
            d2.m_2.x(titleRowKey, composer, setCompositeKeyHash, composer, setReuse)
            t2.h_2.I(titleRowModifier, setModifier, composer)
            // Editable name field while editing, otherwise the upper-cased channel name
            if (isEditEnabled.value) {
                composer.b0(-1679303468)
                val remembered = composer.N()
                val empty = t2.m_2.a
                // When composer.N returns the empty marker, d2.m_2.h supplies the interaction
                // source; this same object goes to both the field and its decoration.
                val interactionSource = (if (remembered === empty) d2.m_2.h(composer) else remembered) as i1.j
                val textState = channelState
                val currentValue = textState.value
                val stateChanged = composer.f(textState)
                var onValueChange = composer.N()
                // The value listener wraps channelState and is rebuilt when composer.f reports on
                // it.
                if (stateChanged || onValueChange === empty) {
                    onValueChange = a2.h_2(textState, 7)
                    composer.m0(onValueChange)
                }
                @Suppress("UNCHECKED_CAST")
                val valueListener = onValueChange as l_2<x4.x_2, Unit>
                if (!(1.0f > 0.0)) {
                    l1.a_2.a("invalid weight; must be greater than zero")
                }
                // The field's modifier combines y0_2 with weight 1.0 and scrollState. The
                // decoration lambda gets the interaction source, text state, onEditChannel and the
                // edit flag, so it has the values needed to report the name and leave edit mode.
                i_2.b(
                    currentValue, valueListener, m3.d_2.k(y0_2(1.0f, true), scrollState), false,
                    s4.n0_2.a(
                        zx.d_2.a(composer.j(i9_2.a) as h9_2), (composer.j(localColors) as m0).o, 0L, null, null, 0L, 0, 0L,
                        null, null, 16777214
                    ), null, null, true, 0, 0, null, null, interactionSource, null,
                    b3.l_2.d(-361188772, f1.d_2(interactionSource, textState, onEditChannel, isEditEnabled, 1), composer),
                    composer, 100663296, 199680, 24280
                )
                composer.q(false)
            } else {
                composer.b0(-1676461915)
                // The read-only title uses the same style as the field, so switching modes keeps
                // the font and colour.
                val titleStyle = s4.n0_2.a(
                    zx.d_2.a(composer.j(i9_2.a) as h9_2), (composer.j(localColors) as m0).o, 0L, null, null, 0L, 0, 0L,
                    null, null, 16777214
                )
                // String.uppercase is locale-invariant, so a name such as "general" shows as
                // "GENERAL".
                val title = channelName.uppercase()
                g1_2.a(1, 2, 27648, 2, null, title, titleStyle, composer)
                composer.q(false)
            }
            // These three calls close the title row, the column and the outer row, in the reverse
            // of the order they were opened.
            composer.q(true)
            composer.q(true)
            composer.q(true)
        } else {
            composer.V()
        }
    }
}
