/*
 * A function that accepts any argument, ignores it and does nothing.
 */
package app.result

object NoOpLambda : (Any?) -> Unit {
    override fun invoke(it: Any?) {

    }
}
