/*
 * Builds JVM-style method signature strings, looks up descriptors for members of certain
 * containers, reads an offset from a layout's item list and formats templates leniently.
 * toJvmSignature appends a name, a parenthesised list of mapped types and a return part.
 * getJvmDescriptorOrNull feeds its full output to JvmSignatures.signature. formatTemplate turns
 * every argument into text before filling %s placeholders, so an argument whose toString throws
 * cannot break the message.
 */
package app.chat4

import java.util.logging.Level
import java.util.logging.Logger

fun gz.w_2.toJvmSignature(includeReturn: Boolean = true, includeName: Boolean = true): String {
    val sb = StringBuilder()
    if (includeName) {
        val name = when (this) {
            is gz.k -> "<init>"
            else -> {
                (this as jz.n_2).getName().b()
            }
        }
        sb.append(name)
    }
    sb.append("(")
    val receiverType = b0()?.getType()
    receiverType?.let {
        sb.append(JvmTypeMapper.mapType(it, yz.r_2.k, e10.d_2.X) as yz.k)
    }
    R().forEach { valueParameter ->
        sb.append(JvmTypeMapper.mapType(valueParameter.getType(), yz.r_2.k, e10.d_2.X) as yz.k)
    }
    sb.append(")")
    if (includeReturn) {
        when (this) {
            is gz.k -> {
                sb.append("V")
            }
            else -> {
                // getReturnType() must not be null here or !! throws. V is written only when the
                // dz.i_2.D check holds and neither v00.u0_2.e holds nor this is a gz.q0_2; every
                // other case writes the mapped return type.
                val returnType = getReturnType()!!
                if (dz.i_2.D(returnType, dz.o_2.d)) {
                    val retType = getReturnType()!!
                    if (v00.u0_2.e(retType) || this is gz.q0_2) {
                        sb.append(JvmTypeMapper.mapType(getReturnType()!!, yz.r_2.k, e10.d_2.X) as yz.k)
                    } else {
                        sb.append("V")
                    }
                } else {
                    sb.append(JvmTypeMapper.mapType(getReturnType()!!, yz.r_2.k, e10.d_2.X) as yz.k)
                }
            }
        }
    }
    return sb.toString()
}

/**
 * Returns a descriptor only when i00.d_2.o is false, h_4() is a gz.f_2 whose name has Y false, and
 * a() is a jz.n0_2; every other case gives null. The signature passed on includes both the name
 * and the return type.
 */
fun gz.b_2.getJvmDescriptorOrNull(): String? {
    if (!i00.d_2.o(this)) {
        val container = h_4() as? gz.f_2
        if (container != null && !container.getName().Y) {
            val original = a() as? jz.n0_2
            if (original != null) {
                return JvmSignatures.signature(container, original.toJvmSignature())
            }
        }
    }
    return null
}

/**
 * Reads field u of the index-th item when primary is true, otherwise field v; the list cast is
 * unchecked, and an index outside the list throws IndexOutOfBoundsException.
 */
fun pickOffset(primary: Boolean, layout: n1.n_2, index: Int): Int {
    val listItems = layout.m
    return if (primary) {
        (listItems as List<n1.o_2>)[index].u
    } else {
        (listItems as List<n1.o_2>)[index].v
    }
}

/**
 * Each %s takes the next argument in order. Example: ("a=%s b=%s", 1) gives a=1 b=%s, and ("x=%s",
 * 1, 2) gives x=1 [2].
 */
fun formatTemplate(template: String, vararg objArr: Any?): String {
    val length = objArr.size
    var i = 0
    // Every argument is turned into text in place in objArr before any placeholder is filled.
    while (i < length) {
        val o = objArr[i]
        val text = if (o == null) {
            "null"
        } else {
            try {
                o.toString()
            } catch (exception: Exception) {
                // A failing toString is replaced by the class name and identity hash, as in
                // <Foo@1a2b threw java.lang.RuntimeException>, and a warning with the exception is
                // logged.
                val name = o.javaClass.name
                val hexString = Integer.toHexString(System.identityHashCode(o))
                val sb2 = StringBuilder(name.length + 1 + hexString.length)
                sb2.append(name)
                sb2.append("@")
                sb2.append(hexString)
                val sb2String = sb2.toString()
                Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".plus(sb2String), exception)
                val name2 = exception.javaClass.name
                // The extra 8 + 1 covers the two angle brackets and the seven characters of "
                // threw ".
                val stringBuilder = StringBuilder(
                    name2.length + sb2String.length + 8 + 1
                )
                stringBuilder.append("<")
                stringBuilder.append(sb2String)
                stringBuilder.append(" threw ")
                stringBuilder.append(name2)
                stringBuilder.append(">")
                stringBuilder.toString()
            }
        }
        (objArr as Array<Any?>)[i] = text
        i++
    }
    // The capacity guesses 16 characters per argument; the builder grows if that is too small.
    val sb = StringBuilder(template.length + (length * 16))
    var templateStart = 0
    var i2 = 0
    while (i2 < objArr.size) {
        val indexOf = template.indexOf("%s", templateStart)
        // A template with fewer %s than arguments stops here, leaving the remaining arguments for
        // the bracket list.
        if (indexOf == -1) break
        sb.append(template, templateStart, indexOf)
        sb.append(objArr[i2])
        i2++
        templateStart = indexOf + 2
    }
    // Text after the last filled placeholder, any surplus %s included, is copied unchanged.
    sb.append(template, templateStart, template.length)
    // Arguments without a placeholder are appended in brackets
    if (i2 < objArr.size) {
        sb.append(" [")
        sb.append(objArr[i2])
        for (j in i2 + 1 until objArr.size) {
            sb.append(", ")
            sb.append(objArr[j])
        }
        sb.append(']')
    }
    return sb.toString()
}
