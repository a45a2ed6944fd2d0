package serializers

import io.uad.template.domain.entity.authent.StatusEntity
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

/** The serializer StatusEntity.serializer() hands out, made once on first use. */
object StatusSerializers {
    val statusSerializer: Lazy<KSerializer<StatusEntity>> =
        lazy(LazyThreadSafetyMode.PUBLICATION) { PolymorphicSerializer(StatusEntity::class) }
}
