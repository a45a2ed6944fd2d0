/*
 * Supplies chat screen objects on demand. Each invoke reads the current fields of the shared
 * ProviderHolder and, depending on switchIdx, builds a support component, a mention view model
 * wrapper, a chat view model wrapper or a channel-state view model. The builds that need the
 * layout state read it through getValue at call time, so they see the latest value, not one fixed
 * at construction.
 */
package app.chat.flow2;

import app.animation.ConfigLambda;

import app.chat.mentions.MentionConfig;
import chat.mentions.MentionViewModel;

import app.chat.support.SupportFactory;

import app.chat.viewmodel2.ChatViewModel;

import layout.LayoutState;

import images.ImageLoader;

import functions.ActionCallback;

public final class ProviderFactory implements ActionCallback {

    public final ProviderHolder holder;
    public final int switchIdx;

    public ProviderFactory(ProviderHolder providerHolder, int switchIdx) {
        this.switchIdx = switchIdx;
        this.holder = providerHolder;
    }

    @Override
    public final Object invoke() {
        switch (switchIdx) {
            case 0:
                ProviderHolder providerHolder = holder;
                // Index 0 goes through SupportFactory and passes a client configuration produced
                // from the same chat client.
                return SupportFactory.create(providerHolder.chatClient, providerHolder.cid, providerHolder.pageSize, providerHolder.chatClient.configure(new ConfigLambda(10)));
            case 1:
                ProviderHolder holder = this.holder;
                return new MentionContent(new MentionViewModel(holder.cid, holder.chatClient, (LayoutState) holder.layoutState.getValue(), holder.recordingConfig, holder.searchState, holder.mentionCallback, new MentionConfig(holder.mentionLimit)));
            case 2:
                ProviderHolder holder2 = this.holder;
                return new ControllerHolder(new ChatViewModel(holder2.cid, holder2.animationHost, holder2.pageSize, holder2.chatClient, holder2.animationSource, (LayoutState) holder2.layoutState.getValue(), holder2.chatFilter, holder2.showReplies, holder2.chatPaging, holder2.showReactions, holder2.messageConfig, holder2.threadConfig, holder2.pollConfig));
            default:
                ProviderHolder holder3 = this.holder;
                // Any index outside 0 to 2 lands here.
                return new ChannelStateViewModel(new ImageLoader(holder3.context), (LayoutState) holder3.layoutState.getValue());
        }
    }
}
