package chat.connection

/**
 * A two-argument function chosen by caseId. Case 29 is PersistedValue's default transform of
 * (stored value, default): the stored value when there is one, else the default.
 */
public class ConnectionFunction(public val caseId: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseId) {
            29 -> p1 ?: p2
            else -> throw IllegalArgumentException("ConnectionFunction has no case $caseId")
        }
    }
}
