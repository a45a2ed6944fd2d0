package app.chat

import app.chat.u1_2

/** Runs when channel deletion starts: logs the channel and notifies every plugin. */
class DeleteChannelJob(
    val chatClient: u1_2,
    val channelType: String,
    val channelId: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val logger = chatClient.q()
        val tag = logger.a
        // The message is only formatted when DEBUG is enabled for this tag.
        if (logger.c.p(vs.e_2.DEBUG, tag)) {
            logger.b.a(vs.e_2.DEBUG, tag, "[deleteChannel] #doOnStart; cid: $channelType:$channelId", null)
        }
        (chatClient.F as Iterable<*>).forEach { plugin ->
            chatClient.o()
            (plugin as rm.f_2).f0()
        }
    }
}
