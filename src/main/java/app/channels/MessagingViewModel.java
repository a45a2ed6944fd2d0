/*
 * View model for messaging that keeps its collaborators and exposes two streams. The first is
 * state, a read-only view of stateSource that starts at MessagingInitial. The second is stateFlow,
 * drawn from the queryFlow channel. loginFlow comes from the SignedRequestSigner, which is also
 * passed to BaseViewModel along with saveHandle. ClickHandler reads analytics from this object and
 * launches its tasks in this view model's scope.
 */
package app.channels;

import app.analytics.AnalyticsTracker;
import app.session.SignedRequestSigner;
import app.chat8.ChatTokenSync;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.chat.ui.RequestBuilder;
import state.MessagingInitial;
import chat.loading.UserFetcher;
import viewmodels.BaseViewModel;

public final class MessagingViewModel extends BaseViewModel {
   public final ChatTokenSync repository;
   public final AnalyticsTracker analytics;
   public final CoroutineDispatcher dispatcher;
   public final UserFetcher events;
   public final ChannelsNavigator navigator;
   public final StateFlow loginFlow;
   public final MutableStateFlow stateSource;
   public final StateFlow state;
   public final Channel queryFlow;
   public final Flow stateFlow;

   public MessagingViewModel(SignedRequestSigner authorizer, ViewModelStoreOwner storeOwner, ChatTokenSync repository, RequestBuilder saveHandle, AnalyticsTracker analytics, CoroutineDispatcher dispatcher, UserFetcher events, ChannelsNavigator navigator) {
      super(saveHandle, authorizer);
      this.repository = repository;
      this.analytics = analytics;
      this.dispatcher = dispatcher;
      this.events = events;
      this.navigator = navigator;
      this.loginFlow = authorizer.loginFlow;
      // Only code holding stateSource can change the state; readers get state through asStateFlow
      // and cannot write to it.
      this.stateSource = StateFlowKt.MutableStateFlow(MessagingInitial.INSTANCE);
      this.state = FlowKt.asStateFlow(this.stateSource);
      // Capacity -2 is the Channel.BUFFERED constant, and SUSPEND makes senders wait when the
      // buffer is full instead of dropping values.
      this.queryFlow = ChannelKt.Channel(-2, BufferOverflow.SUSPEND, null);
      // receiveAsFlow hands each sent element to only one collector, so with several collectors
      // the values are split among them rather than copied to each.
      this.stateFlow = FlowKt.receiveAsFlow(this.queryFlow);
      // state holders created without being kept
      SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
      SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
      Boolean initial = Boolean.FALSE;
      StateFlowKt.MutableStateFlow(initial);
      StateFlowKt.MutableStateFlow(initial);
   }
}
