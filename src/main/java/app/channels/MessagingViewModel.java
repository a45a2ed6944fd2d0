package app.channels;

import analytics.AnalyticsTracker;
import app.session.SignedRequestSigner;
import app.chat8.ChatTokenSync;
import login.LoginFlow;
import o10.x_2;
import owner.ViewModelOwner;
import r10.i1_2;
import r10.t0_2;
import app.chat.ui.RequestBuilder;
import state.MessagingInitial;
import ui.ChannelFactory;
import chat.loading.UserFetcher;
import viewmodel.BaseViewModel;

/**
 * Holds the messaging screen state. It starts as MessagingInitial and reuses the login flow of the
 * given authorizer.
 */
public final class MessagingViewModel extends BaseViewModel {
   public final ChatTokenSync repository;
   public final AnalyticsTracker analytics;
   public final x_2 dispatcher;
   public final UserFetcher events;
   public final ChannelsNavigator navigator;
   public final LoginFlow loginFlow;
   public final i1_2 stateSource;
   public final t0_2 state;
   public final q10.j queryFlow;
   public final r10.d_2 stateFlow;

   public MessagingViewModel(SignedRequestSigner authorizer, ViewModelOwner storeOwner, ChatTokenSync repository, RequestBuilder saveHandle, AnalyticsTracker analytics, x_2 dispatcher, UserFetcher events, ChannelsNavigator navigator) {
      super(saveHandle, authorizer);
      this.repository = repository;
      this.analytics = analytics;
      this.dispatcher = dispatcher;
      this.events = events;
      this.navigator = navigator;
      // Taken from authorizer, so this view model and the authorizer share one loginFlow.
      this.loginFlow = authorizer.loginFlow;
      this.stateSource = r10.n_2.b(MessagingInitial.INSTANCE);
      // Readers get state, a t0_2 built over stateSource, instead of stateSource itself.
      this.state = new t0_2(this.stateSource);
      this.queryFlow = ChannelFactory.create(-2, 6, null);
      // stateFlow is built from queryFlow. Replacing queryFlow means rebuilding stateFlow as well.
      this.stateFlow = r10.n_2.u(this.queryFlow);
      // state holders created without being kept
      t2.h_2.B(null);
      t2.h_2.B(Boolean.TRUE);
      Boolean initial = Boolean.FALSE;
      r10.n_2.b(initial);
      r10.n_2.b(initial);
   }
}
