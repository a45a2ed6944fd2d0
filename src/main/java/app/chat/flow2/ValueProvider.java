/*
 * Returns a value from the wrapped ChatClient: index 0 calls load on every invoke, while any other
 * index returns the cached field without calling load.
 */
package app.chat.flow2;

import io.getstream.chat.android.client.ChatClient;

import kotlin.jvm.functions.Function0;

public final class ValueProvider implements Function0 {
    public final int switchIdx;

    public final ChatClient state;

    public ValueProvider(ChatClient chatClient, int switchIdx) {
        this.switchIdx = switchIdx;
        this.state = chatClient;
    }

    @Override
    public final Object invoke() {
        switch (this.switchIdx) {
            case 0:
                return state.load();
            default:
                return state.cached;
        }
    }
}
