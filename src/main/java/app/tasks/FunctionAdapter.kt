/*
 * Bundles unrelated callbacks in one class, with the constructor's type number choosing the
 * behaviour. In apply, types 0, 9, 10, 12, 14, 15 and 16 each cast the argument and return
 * something from it, and every other type treats the argument as an SQLiteDatabase and lists
 * upload records. createExtractors and create branch on 17 and 19, and the other methods ignore
 * type.
 */
package app.tasks

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.view.WindowManager
import android.view.textclassifier.TextClassifier
import app.animation.FloatTransform
import app.collections.FrozenList
import app.collections.ListViews
import app.common.Mapper
import app.container.RouteResolver
import app.di.InstanceFactory
import app.di.Key
import app.events.ValueConsumer
import app.extractor.ExtractorSource
import app.extractor.TrackExtractor
import app.format.FormatEntry
import app.formats.ContainerExtractor
import app.frames.FrameFilter
import app.functions.Transformer
import app.listeners.PairListener
import app.metadata.MetadataEntry
import app.metadata.MetadataOptions
import app.mpeg.MpegExtractor
import app.mpeg.MpegResult
import app.player.PlayerEvent
import app.player.PlayerState
import app.priority.PriorityValues
import app.proto.StoredMessage
import app.sync.builders.UploadBuilder
import app.sync.jobs.UploadHolder
import app.transport.QueryFunction
import app.version.VersionHolder
import app.version.VersionSet
import app.version.LibraryVersion
import com.google.firebase.abt.component.AbtRegistrar
import com.google.protobuf.f_2
import com.google.protobuf.p_2
import java.io.IOException
import java.util.Objects

/** Groups several small callbacks; [type] selects which behaviour runs. */
class FunctionAdapter(val type: Int) : QueryFunction, Mapper, FloatTransform, Transformer, ValueConsumer, FrameFilter, ExtractorSource, PairListener, InstanceFactory {

    override fun onNotificationReceived(sessionId: String, str: String) {
        // Nothing to do.
    }

    /**
     * Only checks the event's payload. A null payload throws NullPointerException, and nothing
     * else happens.
     */
    public override fun accept(param: Any?) {
        Objects.requireNonNull((param as PlayerEvent).payload)
    }

    public override fun apply(param: Any?): Any? {
        val state = this.type

        when (state) {
            0 -> {
                val it: p_2 = param as StoredMessage
                try {
                    // The buffer is sized from h(null) before writing. The check after i(output)
                    // throws when size minus output.f is not zero, and an IOException is rethrown
                    // unchecked.
                    val size: Int = it.h(null)
                    val bytes: ByteArray = ByteArray(size)
                    val output: f_2 = f_2(size, bytes)
                    it.i(output)
                    if (size - output.f != 0) {
                        throw IllegalStateException("Did not write as much data as expected.")
                    }
                    return bytes
                } catch (exc: IOException) {
                    throw RuntimeException("Serializing " + StoredMessage::class.java.name + " to a byte array threw an IOException (should never happen).", exc)
                }
            }
            9 -> {
                val extractor: TrackExtractor = param as TrackExtractor
                // Uses the runtime class, so each subclass reports its own simple name.
                return extractor.javaClass.simpleName
            }
            10 -> {
                // Maps each snapshot item through a type-12 adapter, which takes
                // FormatEntry.value, then stores a frozen copy of the result.
                return FrozenList.copyOf(ListViews.transform((param as PlayerState).snapshot().items, FunctionAdapter(12)))
            }
            12 -> {
                return (param as FormatEntry).value
            }
            14 -> {
                return (param as MetadataEntry).key
            }
            15 -> {
                return (param as MetadataEntry).value
            }
            16 -> {
                return param as MpegResult?
            }
        }

        // Every type not matched above lands here. The join with DISTINCT yields each transport
        // context once, and only if some event refers to it. Column 0 is selected but not read.
        val cursor: Cursor = (param as SQLiteDatabase).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>())
        val list: ArrayList<Any?> = ArrayList<Any?>()
        try {
            while (cursor.moveToNext()) {
                val builder: UploadBuilder = UploadHolder.builder()
                builder.setBackendName(cursor.getString(1))
                builder.third = PriorityValues.fromInt(cursor.getInt(2))
                val encodedString: String? = cursor.getString(3)
                // A null extras column leaves the field null. Otherwise the column is
                // Base64-decoded with flag 0, the default.
                builder.second = if (encodedString == null) null else Base64.decode(encodedString, 0)
                list.add(builder.build())
            }
        } finally {
            // The finally block closes the cursor even when decoding or building a record throws.
            cursor.close()
        }
        return list
    }

    public override fun createExtractors(): Array<TrackExtractor> {
        return when (this.type) {
            // Type 17 gets one MpegExtractor and every other type gets one ContainerExtractor, in
            // a new array on each call.
            17 -> {
                arrayOf<TrackExtractor>(MpegExtractor(MetadataOptions.DEFAULT, 16))
            }
            else -> {
                arrayOf<TrackExtractor>(ContainerExtractor())
            }
        }

    }

    public override fun transform(f: Float): Float {
        return f
    }


    /**
     * Returns true only when id0 to id2 match one of two fixed triples and, for that triple, id3
     * equals its fixed value or version is 2.
     */
    public override fun evaluate(version: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        if (id0 == 67 && id1 == 79 && id2 == 77) {
            if (id3 != 77) {
                if (version == 2) {
                } else return false
            }
            return true
        } else {
            if (id0 == 77 && id1 == 76 && id2 == 76) {
                if (id3 != 84) {
                    if (version == 2) {
                    } else return false
                }
                return true
            } else return false
        }
    }

    override fun create(container: RouteResolver): Any? {
        when (this.type) {
            19 -> return AbtRegistrar.a(container)
            else -> {
                val versions = container.allOf(Key.of(LibraryVersion::class.java))
                var reference: VersionHolder? = VersionHolder.instance
                // Creates the shared VersionHolder lazily. The second read inside the lock lets a
                // waiting caller reuse an instance that another caller already stored.
                if (reference == null) {
                    synchronized(VersionHolder::class.java) {
                        reference = VersionHolder.instance
                        if (reference == null) {
                            reference = VersionHolder(0)
                            VersionHolder.instance = reference
                        }
                    }
                }
                // Pairs every LibraryVersion in the container with the shared holder.
                return VersionSet(versions, reference!!)
            }
        }
    }

    companion object {
        @JvmStatic
        fun toTextClassifier(o: Any?): TextClassifier? {
            return o as TextClassifier?
        }

        @JvmStatic
        fun setLayoutInDisplayCutoutMode(params: WindowManager.LayoutParams, layoutInDisplayCutoutMode: Int) {
            // This field exists only from Android API 28, so callers must check the SDK level
            // first.
            params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
        }
    }

}
