/*
 * Builds the header bar of a chat channel from an online flag, the channel name and two callbacks.
 * Three values are kept through the composer and reused on later calls: a text state seeded from
 * the name, an edit flag that starts false, and a z_2 scroll object. These are passed to
 * ChannelHeaderContent, which becomes the header content, and an effect keyed on the edit flag
 * gets the same values. The finished content, the back callback and an action list go to ex.a_2.f,
 * where the list holds an edit icon only while the flag is false.
 */
package app.chat.ui5

import app.chat.flow.i_2
import app.chat.p0_2
import be.facq.pro.R
import app.chat4.sb_2
import io.getstream.chat.android.models.ConnectionState
import m3.z_2
import ry.a_2
import ry.l_2
import ry.p_2
import t2.h_2
import t2.m_2
import t2.q_2
import t2.w0_2
import x4.x_2

object ChannelHeader {
    @JvmStatic
    fun renderChannelHeader(
        isOnline: Boolean,
        connectionState: ConnectionState,
        channelName: String,
        onEditChannel: l_2<String, Unit>,
        onBackPressed: a_2<Unit>,
        composer: q_2,
        changed: Int,
    ): Unit {
        composer.d0(-1224126347)
        // For each argument whose bits in changed are clear, a composer query sets one of two
        // bits; with changed = 0, isOnline adds 4 or 2, channelName 256 or 128, onEditChannel 2048
        // or 1024 and onBackPressed 16384 or 8192.
        var dirty: Int = if ((changed and 6) == 0) {
            (if (composer.g(isOnline)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(channelName)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(onEditChannel)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(onBackPressed)) 16384 else 8192)
        }
        // 0x2483 is 9347 and 9346 is 2 + 128 + 1024 + 8192, so the second argument is false only
        // when every argument took its lower bit and bit 1 is clear.
        if (composer.S(dirty and 1, (dirty and 0x2483) != 9346)) {
            // The text field value is recreated when the channel name changes
            val nameChanged = (dirty and 0x380) == 256
            var rememberedText = composer.N()
            val empty = m_2.a
            if (nameChanged || rememberedText === empty) {
                rememberedText = h_2.B(x_2(6, 0L, channelName))
                composer.m0(rememberedText)
            }
            @Suppress("UNCHECKED_CAST")
            val channelState = rememberedText as w0_2<x_2>
            var rememberedEditing = composer.N()
            // The edit flag is created once with false; a changed name rebuilds the text but
            // leaves this flag as it was.
            if (rememberedEditing === empty) {
                rememberedEditing = h_2.B(false)
                composer.m0(rememberedEditing)
            }
            @Suppress("UNCHECKED_CAST")
            val isEditEnabled = rememberedEditing as w0_2<Boolean>
            var rememberedScroll = composer.N()
            if (rememberedScroll === empty) {
                rememberedScroll = z_2()
                composer.m0(rememberedScroll)
            }
            val scrollState = rememberedScroll as z_2
            val editEnabled: Boolean = isEditEnabled.value
            val stateChanged = composer.f(channelState)
            var effect = composer.N()
            // The p0_2 effect is rebuilt when composer.f reports on channelState, and h_2.h runs
            // it keyed on the edit flag read just before.
            if (stateChanged || effect === empty) {
                effect = p0_2(scrollState, isEditEnabled, channelState, null, 5)
                composer.m0(effect)
            }
            @Suppress("UNCHECKED_CAST")
            h_2.h(editEnabled, effect as p_2<Any?, Any?, Any?>, composer)
            // The content gets the same state holders, so an edit flag cleared inside it is read
            // back through isEditEnabled here.
            val content = b3.l_2.d(
                119100914,
                ChannelHeaderContent(isOnline, channelState, scrollState, channelName, isEditEnabled, onEditChannel),
                composer
            )
            val isEditing: Boolean = isEditEnabled.value
            val noActions = m10.h_2.Y
            var actions: m10.b_2 = noActions
            // The edit action is only offered while not editing
            if (!isEditing) {
                composer.b0(625367733)
                val editIcon = sb_2.a(R.drawable.edit, 0, composer)
                var startEditing = composer.N()
                if (startEditing === empty) {
                    // The click handler wraps the shared edit flag and is stored once, then reused
                    // on every later call.
                    startEditing = i_2(isEditEnabled, 8)
                    composer.m0(startEditing)
                }
                @Suppress("UNCHECKED_CAST")
                val onEditClick = startEditing as a_2<Unit>
                val editActions = arrayOf(ex.l_2(editIcon, onEditClick))
                actions = noActions.d(dy.l_2.i(editActions))
                composer.q(false)
            } else {
                // This branch opens and closes a group with its own key, so each branch keeps b0
                // and q paired.
                composer.b0(435825031)
                composer.q(false)
            }
            // Shifting dirty right by 3 moves onBackPressed's 8192 or 16384 to 1024 or 2048, which
            // the 0x1c00 mask keeps before 0x8006 is added.
            ex.a_2.f(content, null, false, onBackPressed, actions, composer, ((dirty shr 3) and 0x1c00) or 0x8006, 6)
        } else {
            composer.V()
        }
        val endRestartGroup = composer.t()
        if (endRestartGroup != null) {
            // The restart callback gets the caller's changed value, not dirty, together with every
            // original argument.
            endRestartGroup.d = ep.c_2(
                isOnline, connectionState, channelName, onEditChannel, onBackPressed, changed
            )
        }
    }
}
