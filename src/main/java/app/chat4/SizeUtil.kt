package app.chat4

/**
 * chatApi and toSp pass the same unit value, so their results differ only in the float bits.
 */
fun Double.toEm() = toFloat().packFloatType32(8589934592L)
fun Double.chatApi() = toFloat().packFloatType32(4294967296L)
fun Int.toSp() = toFloat().packFloatType32(4294967296L)

/** Combines the unit type bits with the raw bits of the float in the low 32 bits. */
fun Float.packFloatType32(unitType: Long): Long = unitType or (toRawBits().toLong() and 0xFFFFFFFFL)

fun gz.n1_2.resolveFontFamily(): gz.r_2 =
        pz.o_2.d[this] ?: gz.q_2.g(this)
