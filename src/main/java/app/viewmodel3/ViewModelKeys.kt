/*
 * Exposes one shared c_2 instance built from the c1_2 class reference.
 */
package app.viewmodel3

import androidx.lifecycle.c1_2
import x30.c_2

object ViewModelKeys {
    @JvmField
    val viewModelKey = c_2(c1_2::class)
}
