/*
 * Holds a nullable scope, a nullable client and two callbacks, and either builds a new ChatNode
 * from them in g or pushes them into an existing ChatNode in h. equals compares client and scope
 * by value but the callbacks by reference, so an element built with fresh lambda instances never
 * equals an earlier one. h reacts only to onFailure switching between null and non-null: it
 * detaches the node and calls F on h4.l_2.t(node), then rebinds the node with isRetry false and
 * isReconnect true.
 */
package app.core.handlers

import a0.HashUtils

internal class ChatNodeElement(
    val scope: NodeConfig?,
    val client: i1.j?,
    val onSuccess: () -> Unit,
    val onFailure: (() -> Unit)?,
) : h4.x0_2() {
    override fun hashCode(): Int =
        true.hashCode() +
            (
                HashUtils.mixObject(
                    onSuccess,
                    HashUtils.mix(
                        HashUtils.mix(
                            ((client?.hashCode() ?: 0) * 31 + (scope?.hashCode() ?: 0)) * 31,
                            31,
                            false,
                        ),
                        29791,
                        true,
                    ),
                    961,
                ) + (onFailure?.hashCode() ?: 0)
            ) * 961

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ChatNodeElement
        if (client != other.client) return false
        if (scope != other.scope) return false
        // Callbacks are compared by reference, so two lambdas with identical bodies still make the
        // elements unequal.
        if (onSuccess !== other.onSuccess) return false
        if (onFailure !== other.onFailure) return false
        return true
    }

    override fun g(): h3.p_2 {
        val client = client
        val scope = scope
        val onSuccess = onSuccess
        val onFailure = onFailure
        return ChatNode(scope, client, onSuccess, onFailure)
    }

    override fun h(node: h3.p_2) {
        val node2 = node as ChatNode
        // The node is flagged for update on every call to h, whether or not any field changed.
        node2.needsUpdate = true
        val wasMissing = node2.onFailure == null
        val onFailure = onFailure
        var shouldFlush = false
        // Only a change in whether onFailure is present triggers the detach; swapping one non-null
        // callback for another does not.
        if (wasMissing != (onFailure == null)) {
            node2.detach()
            h4.l_2.t(node2).F()
            shouldFlush = true
        }
        node2.onFailure = onFailure
        // A disabled node always gets its pointer input reset.
        val resetPointerInput = if (node2.wasReady) shouldFlush else true
        node2.bind(
            client = client,
            scope = scope,
            isRetry = false,
            isReconnect = true,
            channelId = null,
            type = null,
            onSuccess = onSuccess,
        )
        // taskHandle may be null, and then no reset call is made.
        if (resetPointerInput) {
            node2.taskHandle?.O0()
        }
    }
}
