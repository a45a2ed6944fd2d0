package app.serialization.converter

import app.chat4.ie
import analytics.k0_2
import content.SerializationConverter
import nt.j
import p20.d_2

private val defaultJson = ie.a { }

/**
 * Registers a converter for the JSON content type on this configuration.
 */
fun nt.b_2.registerConverter(format: d_2) {
    val contentType = wt.b_2.a
    val converter = SerializationConverter(format)
    // If u holds for the content type, the shared matcher j.X is used; otherwise a k0_2 matcher is
    // built from the type.
    val matcher: wt.f_2 = if (contentType.u(contentType)) j.X else k0_2(contentType)
    // Appends, so converters registered earlier stay in the list.
    b.add(nt.a_2(converter, contentType, matcher))
}
