/*
 * Runs one of 22 numbered bodies picked by switchId, each of which first casts the single captured
 * object to the type that body expects. Any other id treats captured as a no-argument function and
 * returns what it returns. Bodies that only cause side effects return Unit. The others return a
 * computed value, such as a flag, a new helper, an array or a file. A captured object of the wrong
 * type for its id fails with a ClassCastException at the cast.
 */
package app.dispatch

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import java.io.File
import kotlin.jvm.internal.Lambda

// Several small lambdas share this class; switchId selects the body that runs.
public class DispatchLambda(private val switchId: kotlin.Int, private val captured: Any) : Lambda<Any?>(0), () -> Any? {
    public override fun invoke(): Any? {
        return when (switchId) {
            0 -> (captured as a4.e_2).d
            1 -> (captured as a4.j).M0()
            2 -> {
                val transition = captured as c1.v1_2
                // Case 2 yields true only when both H0() and d.value equal PostExit, so a
                // transition whose current state alone is PostExit still yields false.
                val current = transition.a.H0()
                val postExit = b1.q0_2.PostExit
                current == postExit && transition.d.value == postExit
            }
            3 -> {
                val entry = captured as f4.j0_2
                // The o() call happens only while g is false, and a null c is skipped without
                // error.
                if (!entry.g.value) {
                    entry.c?.o()
                }
                Unit
            }
            4 -> {
                val owner = (captured as f4.x1_2).a()
                val layoutNode = owner.X
                val currentCount = ((layoutNode.o() as v2.b_2).Y as v2.e_2).Z
                // The flagging and node request below happen only when the stored count B0 differs
                // from the count just read, so an unchanged count does nothing.
                if (owner.B0 != currentCount) {
                    val set = owner.t0
                    val elements = set.c
                    val metadata = set.a
                    // Metadata holds eight one-byte slot tags per Long. With fewer than two words,
                    // lastIndex is negative and the scan is skipped.
                    val lastIndex = metadata.size - 2
                    // Walks the occupied slots of the hash set and flags every stored entry.
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        while (true) {
                            var group = metadata[groupIndex]
                            // Per byte, the mask keeps the high bit only when that byte's high bit
                            // is set and its lowest bit is clear. The group is scanned unless
                            // every byte matches that pattern.
                            if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // The result is 8, except on the last group where it is 7. For
                                // example, with lastIndex 2, groupIndex 0 gives (0-2).inv() = 1,
                                // shifted to 0, so 8; groupIndex 2 gives 0.inv() = -1, shifted to
                                // 1, so 7.
                                val slotsInGroup = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (slot in 0 until slotsInGroup) {
                                    // A tag below 128 has its high bit clear, which marks an
                                    // occupied slot.
                                    if ((group and 0xffL) < 128L) {
                                        (elements[(groupIndex shl 3) + slot] as f4.j0_2).d = true
                                    }
                                    // Shifts the next slot's tag into the low byte for the
                                    // following test.
                                    group = group shr 8
                                }
                                // Only the last group yields fewer than 8 slots, so this ends the
                                // scan after it.
                                if (slotsInGroup != 8) {
                                    break
                                }
                            }
                            // Also ends the scan when the last group was skipped by the mask test.
                            if (groupIndex == lastIndex) {
                                break
                            }
                            groupIndex++
                        }
                    }
                    // Non-null x0 picks V, which is skipped when W0.e is set. Otherwise X is used,
                    // and skipped when r() is true.
                    if (layoutNode.x0 != null) {
                        if (!layoutNode.W0.e) {
                            h4.h0_2.V(layoutNode, false, 7)
                        }
                    } else if (!layoutNode.r()) {
                        h4.h0_2.X(layoutNode, false, 7)
                    }
                }
                Unit
            }
            5 -> {
                o10.e0_2.j((captured as i4.q0_2).Z, null)
                Unit
            }
            6 -> Unit
            7 -> {
                val store = (captured as i4.d2_2).a.Y as c3.c_2
                // If Y is set, nothing happens. Otherwise a() runs and Z is set; when Z was
                // already true, the message is reported first.
                if (!store.Y) {
                    if (store.Z) {
                        d3.a_2.a("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.a()
                    store.Z = true
                }
                Unit
            }
            8 -> captured as n3.d_2
            9 -> {
                val statement = captured as ia.r_2
                // The SQL text is read before a() and b() run on the database, and then it is
                // passed to i().
                val sql = statement.b()
                val database = statement.b as ia.o_2
                database.a()
                database.b()
                database.g().P().i(sql)
            }
            10 -> {
                val popup = captured as j5.c0_2
                val coordinates = j5.c0_2.j(popup)
                (if (coordinates == null || !coordinates.m()) null else coordinates) != null && popup.popupContentSize != null
            }
            11 -> {
                (captured as m3.g0_2).O0()
                Unit
            }
            // Builds an all-null array with the same length as the captured array; no elements are
            // copied.
            12 -> arrayOfNulls<mb.c_2>((captured as Array<r10.i_2>).size)
            13 -> {
                val config = captured as pa.g_2
                val context: Context = config.X
                val name = config.Y
                val helper: SQLiteOpenHelper
                // Only a non-null name with r0 set is resolved under noBackupFilesDir. Otherwise
                // Y, which may be null, is passed as given.
                if (name != null && config.r0) {
                    val noBackupFilesDir = context.noBackupFilesDir
                    val absolutePath = File(noBackupFilesDir, name).absolutePath
                    helper = pa.f_2(context, absolutePath, pa.c_2(), config.Z, config.s0)
                } else {
                    helper = pa.f_2(context, config.Y, pa.c_2(), config.Z, config.s0)
                }
                // Write-ahead logging is set from u0 after the helper is built, before it is
                // returned.
                helper.setWriteAheadLoggingEnabled(config.u0)
                helper
            }
            14 -> {
                val dispatcher = captured as q4.b_2
                // g is cleared before a() runs, and the trace section is closed in finally even if
                // a() throws.
                dispatcher.g = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    dispatcher.a()
                } finally {
                    Trace.endSection()
                }
                Unit
            }
            15 -> qd.a_2(0, captured as qd.b_2)
            16 -> {
                val lock = s6.b0_2.e
                val file = captured as File
                // The path is removed from d while holding lock e.
                synchronized(lock) {
                    s6.b0_2.d.remove(file.absolutePath)
                }
                Unit
            }
            17 -> {
                (captured as o10.q0_2).a()
                Unit
            }
            18 -> {
                val node = captured as u3.i0_2
                node.w0.value = Unit
                Unit
            }
            19 -> {
                val file = (captured as b4.d_2).invoke() as File
                // Fails with IllegalStateException unless the extension is exactly preferences_pb:
                // "settings.preferences_pb" passes, "settings.pb" fails.
                check(file.extension == "preferences_pb") { "File extension for file: ${file} does not match required extension for Preferences file: preferences_pb" }
                file.absoluteFile
            }
            20 -> {
                val systemService = ((captured as mt.c_2).Y as View).context.getSystemService("input_method")
                // A null service fails this cast.
                systemService as InputMethodManager
            }
            // The false argument makes this a connection that is not a full editor.
            21 -> BaseInputConnection((captured as x4.a0_2).a, false)
            else -> (captured as () -> Any?).invoke()
        }
    }
}
