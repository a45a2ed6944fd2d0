/*
 * A single stateless serializable instance that carries no values for the catalogs screen.
 */
package io.uad.template.presentation.screens.catalogs

import kotlinx.serialization.Serializable

@Serializable
object CatalogsScreenArgs
