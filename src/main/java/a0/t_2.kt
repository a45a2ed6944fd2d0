package a0

/** The build's shared hash step (the generated hashCode of the tree's config classes folds each Boolean field with it). */
object t_2 {
    /** (hash + flag's hash) times factor: one field of a data class's hashCode. */
    @JvmStatic
    fun i(hash: Int, factor: Int, flag: Boolean): Int = (hash + flag.hashCode()) * factor
}
