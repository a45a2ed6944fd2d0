/*
 * Continuation used to re-enter the static ChatClient.processMessages. Its public fields hold an
 * Iterator, the current Message and ChannelHandle, a channel type, a flag and two untyped objects.
 */
package app.chat;

import channels.ChannelHandle;

import coroutines.ContinuationImpl;

import io.getstream.chat.android.models.Message;

import java.util.Iterator;

public final class MessageIteratorContinuation extends ContinuationImpl {

  public int resumePoint;
  public Object messages;
  public Object payload;
  public String channelType;
  public ChannelHandle channel;
  public Message message;
  public Iterator iterator;
  public boolean flag;
  public Object result;
  public final ChatClient owner;

  public MessageIteratorContinuation(ChatClient client, ContinuationImpl completion) {
    super(completion);
    this.owner = client;
  }

  @Override
  public final Object invokeSuspend(Object resumeToken) {
    // result and the sign bit of resumePoint are set before the call, so both are already in place
    // when processMessages receives this object.
    this.result = resumeToken;
    this.resumePoint |= Integer.MIN_VALUE;
    return ChatClient.processMessages(this.owner, null, null, null, false, null, this);
  }
}
