/*
 * Acts as a converter factory whose behaviour switch selects, with ref holding what that mode
 * needs. In mode 1, a and b ask a g0_2 in ref for a JsonAdapter and wrap it in m40.a_2 or m40.b_2.
 * In mode 2 they delegate to another factory in ref, and c returns null. Mode 0 only uses c,
 * building a qb.d_2 for ConvertedResponse-marked types. Every other mode and method pair falls
 * back to the superclass.
 */
package app.chat5

import a0.z_2

import androidx.lifecycle.d1_2

import com.squareup.moshi.JsonAdapter

import java.lang.reflect.Type
import java.util.Collections
import java.util.LinkedHashSet

import chat.serialization.g0_2
import chat.serialization.r_2

import l40.l_2
import l40.m_2

class QualifiedAdapterFactory(
    @JvmField val switch: Int,
    @JvmField val ref: Any?
) : l_2() {

    companion object {
        // Collects the annotations that are themselves marked as JSON qualifiers
        @JvmStatic
        fun qualifiersOf(annotations: Array<Annotation>): Set<Annotation> {
            // Stays null until the first match, so input without qualifiers allocates nothing and
            // gets the shared empty set. The LinkedHashSet keeps the order found and drops equal
            // duplicates: [@A qualifier, @B plain, @C qualifier] gives {A, C}.
            var qualifiers: MutableSet<Annotation>? = null
            for (annotation in annotations) {
                if (annotation.annotationClass.java.isAnnotationPresent(r_2::class.java)) {
                    if (qualifiers == null) {
                        qualifiers = LinkedHashSet()
                    }
                    qualifiers.add(annotation)
                }
            }
            if (qualifiers != null) {
                return Collections.unmodifiableSet(qualifiers)
            }
            return Collections.emptySet()
        }
    }

    override fun a(type: Type, annotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: d1_2): m_2<*, *>? {
        return when (switch) {
            1 -> {
                // ref must be a g0_2 here; the qualifier set goes with the type and the third
                // argument is null.
                val adapter: JsonAdapter<*> = (ref as g0_2).b(type, qualifiersOf(annotations), null)
                m40.a_2(adapter)
            }
            2 -> (ref as QualifiedAdapterFactory).a(type, annotations, methodAnnotations, retrofit)
            else -> super.a(type, annotations, methodAnnotations, retrofit)
        }
    }

    override fun b(type: Type, annotations: Array<Annotation>, retrofit: d1_2): m_2<*, *>? {
        return when (switch) {
            1 -> {
                val adapter: JsonAdapter<*> = (ref as g0_2).b(type, qualifiersOf(annotations), null)
                m40.b_2(adapter)
            }
            2 -> {
                val converter = (ref as QualifiedAdapterFactory).b(type, annotations, retrofit)
                // The inner result is cast to m40.b_2 or null, so it works when the delegate is in
                // mode 1 or returns null; a result of any other type fails the cast.
                z_2(20, converter as m40.b_2<*>?)
            }
            else -> super.b(type, annotations, retrofit)
        }
    }

    override fun c(type: Type, annotations: Array<Annotation>, retrofit: d1_2): m_2<*, *>? {
        return when (switch) {
            0 -> {
                val marked = ArrayList<Annotation>()
                for (annotation in annotations) {
                    // Only ConvertedResponse annotations count, and the list is only checked for
                    // emptiness, so one or several give the same converter.
                    if (annotation is ConvertedResponse) {
                        marked.add(annotation)
                    }
                }
                val converter: qb.d_2?
                if (!marked.isEmpty()) {
                    val moshi = ref as g0_2
                    // The converter keeps the g0_2 in X and the requested type in Y; when nothing
                    // is marked, null is returned instead.
                    converter = qb.d_2(0)
                    converter.X = moshi
                    converter.Y = type
                } else {
                    converter = null
                }
                converter
            }
            2 -> null
            else -> super.c(type, annotations, retrofit)
        }
    }
}
