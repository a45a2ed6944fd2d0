/*
 * Packs one of several deferred chat or UI actions into a single ActionCallback. The kind field
 * picks the action, and five untyped slots hold its arguments, which invoke casts back by
 * position. Kinds 0 and 2 can only be built through the general constructor, while the typed
 * constructors fix kinds 1, 3 and 4. Nothing runs until invoke is called, and each call repeats
 * the action from the same stored slots.
 */
package app.chat.tasks;

import android.content.Context;
import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import analytics.DefaultAnalyticsTracker;
import app.animation.AnimatableController;
import callbacks.ActionCallback;
import callbacks.ArgumentCallback;
import common.SignInNavigation;
import coroutines.ComposeScope;
import coroutines.CoroutineLauncher;
import app.chat.SuspendTask;
import events.AttachmentEvent;
import lists.EmptyItems;
import app.ui.components.LoginViewModel;
import navigation.AppNavigator;
import query.QueryCallback;
import results.VoidResult;
import app.scaffold.MainScaffoldScope;
import transitions.TransitionSpec;

import io.getstream.chat.android.models.Attachment;
import io.getstream.chat.android.models.FilterObject;
import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.querysort.QuerySortByField;
import io.uad.template.presentation.screens.signin.SignInScreenArgs;

public final class ChatDeferredAction implements ActionCallback {
    /**
     * Selects the branch of invoke. Values other than 0 to 3, including the 4 set by the
     * attachment constructor, fall through to the attachment branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Slot types must match what invoke casts for the given kind, or invoke throws
     * ClassCastException. No checking happens here.
     */
    public ChatDeferredAction(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public ChatDeferredAction(ChatTaskRunner chatTaskRunner, String primary, String secondary, FilterObject filterObject, QuerySortByField querySortByField) {
        this.kind = 1;
        this.first = chatTaskRunner;
        this.second = primary;
        this.third = secondary;
        this.fourth = filterObject;
        this.fifth = querySortByField;
    }

    /**
     * Stores the context in third and the text in second, the reverse of the argument order,
     * because the default branch of invoke reads them from those slots.
     */
    public ChatDeferredAction(ArgumentCallback argumentCallback, Context context, String text, Attachment attachment, Message message) {
        this.kind = 4;
        this.first = argumentCallback;
        this.third = context;
        this.second = text;
        this.fourth = attachment;
        this.fifth = message;
    }

    public ChatDeferredAction(LoginViewModel loginViewModel, AnalyticsTracker analyticsTracker, Context context, MainScaffoldScope mainScaffoldScope, SignInScreenArgs signInScreenArgs, AppNavigator appNavigator) {
        this.kind = 3;
        this.first = loginViewModel;
        this.second = analyticsTracker;
        this.third = context;
        this.fourth = signInScreenArgs;
        this.fifth = appNavigator;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ChatTaskRunner chatTaskRunner = (ChatTaskRunner) this.first;
                String primary = (String) this.second;
                String secondary = (String) this.third;
                // Unlike kind 1, the sort sits in the fourth slot here and a QueryCallback in the
                // fifth, so a caller of the general constructor must order them this way.
                QuerySortByField querySortByField = (QuerySortByField) this.fourth;
                QueryCallback queryCallback = (QueryCallback) this.fifth;
                // Returns whatever the runner's service returns for the message query, so this
                // branch yields that result rather than VoidResult.
                return chatTaskRunner.service.queryMessages(primary, secondary, querySortByField, queryCallback);
            }
            case 1: {
                ChatTaskRunner chatTaskRunner = (ChatTaskRunner) this.first;
                String primary = (String) this.second;
                String secondary = (String) this.third;
                FilterObject filterObject = (FilterObject) this.fourth;
                QuerySortByField querySortByField = (QuerySortByField) this.fifth;
                return chatTaskRunner.service.queryChannels(primary, secondary, filterObject, querySortByField);
            }
            case 2: {
                ComposeScope composeScope = (ComposeScope) this.first;
                AnimatableController animatableController = (AnimatableController) this.second;
                View view = (View) this.third;
                ActionCallback actionCallback = (ActionCallback) this.fourth;
                TransitionSpec transitionSpec = (TransitionSpec) this.fifth;
                // Returns VoidResult, not anything produced by the launched SuspendTask.
                CoroutineLauncher.launch(composeScope, null, null, new SuspendTask(animatableController, view, actionCallback, transitionSpec, null, 16), 3);
                return VoidResult.INSTANCE;
            }
            case 3: {
                LoginViewModel loginViewModel = (LoginViewModel) this.first;
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.second;
                Context context = (Context) this.third;
                SignInScreenArgs signInScreenArgs = (SignInScreenArgs) this.fourth;
                AppNavigator appNavigator = (AppNavigator) this.fifth;
                // The order is the login-flow flag, then the login_skip event, then navigation
                // home. The tracker must be a DefaultAnalyticsTracker, because the next line casts
                // to it and otherwise throws ClassCastException.
                loginViewModel.state.loginFlow.setValue(Boolean.TRUE);
                ((DefaultAnalyticsTracker) analyticsTracker).track(new AnalyticsEvent("login_skip", EmptyItems.INSTANCE));
                SignInNavigation.navigateHome(context, signInScreenArgs, appNavigator);
                return VoidResult.INSTANCE;
            }
            default: {
                ArgumentCallback argumentCallback = (ArgumentCallback) this.first;
                Context context = (Context) this.third;
                String text = (String) this.second;
                Attachment attachment = (Attachment) this.fourth;
                Message message = (Message) this.fifth;
                // Wraps the four stored values in one AttachmentEvent and passes it to the
                // callback. This branch serves kind 4 and any unknown kind.
                argumentCallback.invoke(new AttachmentEvent(context, text, attachment, message));
                return VoidResult.INSTANCE;
            }
        }
    }
}
