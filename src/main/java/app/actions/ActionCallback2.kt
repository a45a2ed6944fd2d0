package app.actions

/** An action that gives a Float (a float state's value, through FloatStateAdapter). */
fun interface ActionCallback2 {
    fun invoke(): Float
}
