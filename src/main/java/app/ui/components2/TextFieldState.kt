/*
 * Holds a text field's value provider, a shared mutable selection reference and its colors.
 */
package app.ui.components2

import app.ui.components.LazyValueProvider
import kotlin.jvm.internal.Ref

class TextFieldState(
    val value: LazyValueProvider,
    val selection: Ref.ObjectRef<Any?>,
    val colors: o40.g_2,
)
