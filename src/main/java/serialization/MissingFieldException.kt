package serialization

/**
 * Type of the exception thrown when a class property is missing during deserialization.
 */
public class MissingFieldException : SerializationException {
    /** The collection of missing property names. */
    public val missingFields: List<String>

    /**
     * Single-field form: the message names the field and the type's serial name, and no cause is
     * attached.
     */
    public constructor(missingField: String, serialName: String)
            : this(
        listOf(missingField),
        "Field '$missingField' is required for type with serial name '$serialName', but it was missing",
        null
    )

    public constructor(missingFields: List<String>, message: String?, cause: MissingFieldException?) : super(
        message, cause
    ) {
        this.missingFields = missingFields
    }
}
