/*
 * Gives the StatusEntity interface a companion serializer() returning
 * StatusSerializers.statusSerializer.value.
 */
package io.uad.template.domain.entity.authent

import serializers.StatusSerializers

interface StatusEntity {
    companion object {

        fun serializer() = StatusSerializers.statusSerializer.value
    }
}
