/*
 * Draws the messaging section for a MessagingState, or with kind 1 forwards every field to
 * ChannelsScreenKt.ChannelsContent. Kind 0 lays out a column: a section title with the description
 * text, a weighted box whose content follows the state, state-dependent buttons, and a trailing 24
 * spacer. MessagingReady shows the channel list plus the new-conversation and all-conversations
 * buttons. MessagingLoggedOut shows a logged-out text and the log-out button. MessagingEmpty shows
 * an empty-state text with no buttons. Any other state leaves the box and the button area empty.
 */
package app.channels;

import be.facq.pro.R;
import app.ui.button.Buttons;
import callback.ActionLambda;
import cy.c0_2;
import f4.z0_2;
import k1.x_2;
import k1.y0_2;
import k1.y1_2;
import state.MessagingEmpty;
import state.MessagingLoggedOut;
import state.MessagingReady;
import state.MessagingState;
import t2.k1_2;
import theme.Dimens;
import ui.InfoText;
import ui.SectionTitle;
import ui.StringResources;

public final class ConversationsContent implements ry.p_2 {
   public final int kind;
   public final MessagingState state;
   public final ry.a_2 onNewConversation;
   public final ry.a_2 onAllConversations;
   public final ry.a_2 onLogOut;
   public final ChannelsNavigator scope;
   public final ry.l_2 onBack;

   public ConversationsContent(MessagingState state, ry.a_2 onNewConversation, ry.a_2 onAllConversations, ry.a_2 onLogOut, ChannelsNavigator scope, ry.l_2 onBack) {
      this.kind = 0;
      this.state = state;
      this.onNewConversation = onNewConversation;
      this.onAllConversations = onAllConversations;
      this.onLogOut = onLogOut;
      this.scope = scope;
      this.onBack = onBack;
   }

   /**
    * The flags argument is not stored. This constructor sets kind 1 and the other sets kind 0, so
    * the choice of constructor decides the branch taken in invoke.
    */
   public ConversationsContent(ChannelsNavigator scope, ry.a_2 onNewConversation, ry.l_2 onBack, ry.a_2 onAllConversations, ry.a_2 onLogOut, MessagingState state, int flags) {
      this.kind = 1;
      this.scope = scope;
      this.onNewConversation = onNewConversation;
      this.onBack = onBack;
      this.onAllConversations = onAllConversations;
      this.onLogOut = onLogOut;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            t2.q_2 composer = (t2.q_2) composerArg;
            int changed = (Integer) changedArg;
            Integer icon = R.drawable.ic_button_go_to;
            // Nothing is laid out unless this check on the changed bits passes; changed = 3 passes
            // and changed = 2 does not. In the failing case only composer.V() runs.
            if (composer.S(changed & 1, (changed & 3) != 2)) {
               // outer column
               x_2 columnPolicy = k1.w_2.a(k1.j.c, h3.d_2.A0, composer, 0);
               int keyHash = Long.hashCode(composer.T);
               k1_2 localMap = composer.l();
               h3.n_2 modifier = h3.n_2.X;
               h3.q_2 materialized = h3.a_2.c(modifier, composer);
               h4.h_2.V.getClass();
               h4.f_2 constructor = h4.g_2.b;
               // The column node is started with f0, then k(constructor) or p0 depending on
               // composer.S, then the measure policy, local map, key hash, init and modifier
               // setters, in that order. The box below repeats this sequence with its own values.
               composer.f0();
               if (composer.S) {
                  composer.k(constructor);
               } else {
                  composer.p0();
               }
               h4.e_2 setMeasurePolicy = h4.g_2.f;
               t2.h_2.I(columnPolicy, setMeasurePolicy, composer);
               h4.e_2 setLocalMap = h4.g_2.e;
               t2.h_2.I(localMap, setLocalMap, composer);
               Integer boxedKeyHash = keyHash;
               h4.e_2 setKeyHash = h4.g_2.g;
               t2.h_2.z(composer, boxedKeyHash, setKeyHash);
               h4.d_2 setInit = h4.g_2.h;
               t2.h_2.E(composer, setInit);
               h4.e_2 setModifier = h4.g_2.d;
               t2.h_2.I(materialized, setModifier, composer);
               String description = StringResources.stringResource(R.string.FacqPRO_NEW_MESSAGING_DESCRIPTION, composer);
               float spacing = Dimens.SPACING;
               SectionTitle.show(0, 4, k1.d_2.z(modifier, spacing, 40, spacing, 0.0F, 8), description, null, composer);
               if (!(1.0F > 0.0)) {
                  l1.a_2.a("invalid weight; must be greater than zero");
               }

               // weighted box holding the list or the placeholder text
               y0_2 weight = new y0_2(1.0F, true);
               z0_2 boxPolicy = k1.p_2.d(h3.d_2.X, false);
               int boxKeyHash = Long.hashCode(composer.T);
               k1_2 boxLocalMap = composer.l();
               h3.q_2 boxModifier = h3.a_2.c(weight, composer);
               composer.f0();
               if (composer.S) {
                  composer.k(constructor);
               } else {
                  composer.p0();
               }
               t2.h_2.I(boxPolicy, setMeasurePolicy, composer);
               t2.h_2.I(boxLocalMap, setLocalMap, composer);
               // Unlike the column, the box applies its key hash and init step in one d2.m_2.x
               // call, passing the composer twice.
               d2.m_2.x(boxKeyHash, composer, setKeyHash, composer, setInit);
               t2.h_2.I(boxModifier, setModifier, composer);
               MessagingState state = this.state;
               // ready is computed once and reused below to pick the buttons, while the logged-out
               // case is tested again with instanceof; both tests read the same state field.
               boolean ready = state instanceof MessagingReady;
               if (ready) {
                  // Every branch, including the empty fallback, pairs its own b0 key with
                  // composer.q(false); keep that pairing when adding a state.
                  composer.b0(-206326325);
                  ChannelsScreenKt.ChannelList(this.scope, this.onBack, null, composer, 0);
                  composer.q(false);
               } else if (state instanceof MessagingLoggedOut) {
                  composer.b0(-206011923);
                  InfoText.show(48, 4, k1.d_2.x(k1.d_2.x(modifier, 0.0F, 15, 1), spacing, 0.0F, 2),
                        StringResources.stringResource(R.string.FacqPRO_NEW_MESSAGING_LOGGED_OUT, composer), null, composer);
                  composer.q(false);
               } else if (state instanceof MessagingEmpty) {
                  composer.b0(-205568468);
                  InfoText.show(48, 4, k1.d_2.x(k1.d_2.x(modifier, 0.0F, 15, 1), spacing, 0.0F, 2),
                        StringResources.stringResource(R.string.FacqPRO_NEW_MESSAGING_EMPTY_STATE, composer), null, composer);
                  composer.q(false);
               } else {
                  composer.b0(-205174210);
                  composer.q(false);
               }

               // This q(true) ends the box begun above, so the buttons and spacer that follow are
               // emitted after the box within the column.
               composer.q(true);
               if (ready) {
                  composer.b0(-258525155);
                  String newConversation = StringResources.stringResource(R.string.FacqPRO_NEW_MESSAGING_NEW_CONVERSATION, composer);
                  ry.a_2 onNewConversation = this.onNewConversation;
                  // The click wrapper is remembered in the composer. A new ActionLambda is built
                  // and stored with m0 only when f reports that onNewConversation changed, or when
                  // N returns the empty marker t2.m_2.a; an unchanged handler reuses the stored
                  // wrapper.
                  boolean newChanged = composer.f(onNewConversation);
                  Object newCallback = composer.N();
                  t2.e_2 empty = t2.m_2.a;
                  if (newChanged || newCallback == empty) {
                     newCallback = new ActionLambda(12, onNewConversation);
                     composer.m0(newCallback);
                  }

                  // Both ready-state buttons pass true and the ic_button_go_to icon, and a 16
                  // spacer separates them.
                  Buttons.actionButton(newConversation, (ry.a_2) newCallback, null, true, icon, composer, 0, 4);
                  k1.d_2.e(y1_2.j(modifier, 16), composer);
                  String allConversations = StringResources.stringResource(R.string.FacqPRO_NEW_MESSAGING_ALL_MY_CONVERSATIONS, composer);
                  ry.a_2 onAllConversations = this.onAllConversations;
                  boolean allChanged = composer.f(onAllConversations);
                  Object allCallback = composer.N();
                  if (allChanged || allCallback == empty) {
                     // Same caching as above, but with ActionLambda kind 11 wrapping
                     // onAllConversations instead of kind 12.
                     allCallback = new ActionLambda(11, onAllConversations);
                     composer.m0(allCallback);
                  }

                  Buttons.secondaryButton(allConversations, (ry.a_2) allCallback, null, true, icon, composer, 0, 4);
                  composer.q(false);
               } else if (state instanceof MessagingLoggedOut) {
                  composer.b0(-257631921);
                  String logOut = StringResources.stringResource(R.string.FacqPRO_NEW_SETTINGS_LOG_OUT, composer);
                  h3.q_2 padding = k1.d_2.z(modifier, 0.0F, 16, 0.0F, 0.0F, 13);
                  // The log-out button takes onLogOut directly, with no cached wrapper, and passes
                  // false, no icon and a modifier built with 16.
                  Buttons.secondaryButton(logOut, this.onLogOut, padding, false, null, composer, 384, 24);
                  composer.q(false);
               } else {
                  composer.b0(-257369568);
                  composer.q(false);
               }

               k1.d_2.e(y1_2.j(modifier, 24), composer);
               composer.q(true);
            } else {
               composer.V();
            }

            return c0_2.a;
         }
         default: {
            t2.q_2 composer = (t2.q_2) composerArg;
            ((Integer) changedArg).getClass();
            int flags = t2.h_2.L(1);
            // Kind 1 forwards the same six values, with t2.h_2.L(1) as flags.
            ChannelsScreenKt.ChannelsContent(this.scope, this.onNewConversation, this.onBack, this.onAllConversations, this.onLogOut, this.state, composer, flags);
            return c0_2.a;
         }
      }
   }
}
