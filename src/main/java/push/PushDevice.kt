/*
 * Identifies a push device by its token and provider name. Equality compares both fields, and
 * hashCode adds a fixed provider term, so devices that are equal still hash equally.
 */
package push

public class PushDevice(
    public val token: String,
    public val providerName: String,
) {
    // The push provider is always Firebase.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushDevice) return false
        return token == other.token && providerName == other.providerName
    }

    override fun hashCode(): Int =
        (token.hashCode() * 31 + PushProvider.FIREBASE.hashCode()) * 31 + providerName.hashCode()

    override fun toString(): String =
        "PushDevice(token=$token, pushProvider=${PushProvider.FIREBASE}, providerName=$providerName)"
}
