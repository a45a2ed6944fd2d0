/*
 * Re-enters one of nine composables chosen by the selector field, unpacking loosely typed captured
 * objects into the types each callee expects. Each branch casts the first argument to Composer and
 * ignores the second, derives changed flags from a captured int with its low bit set, and in most
 * branches passes the other captured int as the final argument. The first constructor takes the
 * selector from the caller; the second fixes it at 7 for the navigation host branch. A
 * ClassCastException follows if the captured objects do not match the types the selected branch
 * casts them to.
 */
package app.chat.compose;

import core.Unit;

import app.chat4.ComposeScreensKt;
import screens.MessageComponents;
import screens.StatusComponents;

import widgets.SurfaceComponents;

import io.getstream.chat.android.models.ConnectionState;
import io.getstream.chat.android.models.Message;

import java.util.List;

import effects.CoroutineEffects;
import effects.Coroutines;

import slots.NavDestination;
import slots.NavHostKt;

import app.compose.lambda.ScreenContent;

import filters.ChannelFilter;

import modifiers.Modifier2;
import modifiers.ModifierPadding;

import foundation.SizeModifiers;

import colors.ColorState;

import app.chat.ui5.ChannelListScreenKt;

import functions.Callback3;
import functions.Function1;
import functions.Function2;

import runtime.Composables;
import runtime.Composer;

import functions.ActionCallback;

/**
 * A composable lambda that delegates rendering to one of many captured content functions
 * based on the selector type, handling recomposition with updated changed flags.
 */
public final class MultiCaptureLambda implements Function2 {

  /**
   * Values 0 to 7 select a specific branch; any other value falls to the surface branch in the
   * default case.
   */
  public final int selector;
  public final Object captured1;
  public final int captured2;
  public final Object captured3;
  public final Object captured4;
  public final int captured5;

  /**
   * Creates a switched composable lambda instance.
   */
  public MultiCaptureLambda(Object captured1, Object captured2, Object captured3, int captured4, int captured5, int selector) {
    // Fields are not filled in parameter order: the int field captured2 takes the fourth argument,
    // while captured3 and captured4 take the second and third arguments, so callers pass the
    // objects before the flag int.
    this.selector = selector;
    this.captured1 = captured1;
    this.captured2 = captured4;
    this.captured3 = captured2;
    this.captured4 = captured3;
    this.captured5 = captured5;
  }

  /**
   * Creates a switched composable lambda instance.
   */
  public MultiCaptureLambda(Object captured1, int captured2, NavDestination captured3, ScreenContent captured4, int captured5) {
    // Here the fields keep their parameter order, and captured2 is an ordinary int handed straight
    // to the navigation host rather than used for flags.
    this.selector = 7;
    this.captured1 = captured1;
    this.captured2 = captured2;
    this.captured3 = captured3;
    this.captured4 = captured4;
    this.captured5 = captured5;
  }

  @Override
  public final Object invoke(Object composer, Object flags) {
    switch (selector) {
      case 0:
        List commandList = (List) captured1;
        Function1 commandCallback = (Function1) captured3;
        Callback3 commandAction = (Callback3) captured4;
        Composer commandComposer = (Composer) composer;
        // Example: captured2 of 4 becomes 5 before updateChangedFlags; captured5 goes through
        // untouched as the last argument.
        int commandFlags = Composables.updateChangedFlags(captured2 | 1);
        ComposeScreensKt.CommandList(commandList, commandCallback, commandAction, commandComposer, commandFlags, captured5);
        break;
      case 1:
        Message message = (Message) captured1;
        ConnectionState connectionState = (ConnectionState) captured3;
        Modifier2 modifier = (Modifier2) captured4;
        Composer statusComposer = (Composer) composer;
        int statusFlags = Composables.updateChangedFlags(captured2 | 1);
        StatusComponents.statusIcon(message, connectionState, modifier, statusComposer, statusFlags, captured5);
        break;
      case 2:
        Message footerMessage = (Message) captured1;
        ActionCallback footerCallback = (ActionCallback) captured3;
        Modifier2 footerModifier = (Modifier2) captured4;
        Composer footerComposer = (Composer) composer;
        int footerFlags = Composables.updateChangedFlags(captured2 | 1);
        StatusComponents.messageFooter(footerMessage, footerCallback, footerModifier, footerComposer, footerFlags, captured5);
        break;
      case 3:
        List messageList = (List) captured1;
        Modifier2 listModifier = (Modifier2) captured3;
        Callback3 listAction = (Callback3) captured4;
        Composer messageListComposer = (Composer) composer;
        int messageFlags = Composables.updateChangedFlags(captured2 | 1);
        MessageComponents.MessageList(messageList, listModifier, listAction, messageListComposer, messageFlags, captured5);
        break;
      case 4:
        ChannelFilter channelFilter = (ChannelFilter) captured1;
        Function1 clickCallback = (Function1) captured3;
        Function1 actionCallback = (Function1) captured4;
        Composer channelComposer = (Composer) composer;
        int channelFlags = Composables.updateChangedFlags(captured2 | 1);
        // Both callbacks here are one-argument functions, unlike the three-argument actions used
        // in cases 0, 3 and 6.
        ChannelListScreenKt.ChannelList(channelFilter, clickCallback, actionCallback, channelComposer, channelFlags, captured5);
        break;
      case 5:
        Modifier2 sizeModifier = (Modifier2) captured1;
        ModifierPadding padding = (ModifierPadding) captured3;
        ScreenContent sizedContent = (ScreenContent) captured4;
        Composer sizedComposer = (Composer) composer;
        int sizedFlags = Composables.updateChangedFlags(captured2 | 1);
        SizeModifiers.sizedContent(sizeModifier, padding, sizedContent, sizedComposer, sizedFlags, captured5);
        break;
      case 6:
        CoroutineEffects effects = (CoroutineEffects) captured1;
        Modifier2 coroutineModifier = (Modifier2) captured3;
        Callback3 coroutineCallback = (Callback3) captured4;
        Composer coroutineComposer = (Composer) composer;
        int coroutineFlags = Composables.updateChangedFlags(captured2 | 1);
        Coroutines.launchEffect(effects, coroutineModifier, coroutineCallback, coroutineComposer, coroutineFlags, captured5);
        break;
      case 7:
        // captured1 is passed uncast, so the navigation host accepts any object for it.
        NavDestination navDestination = (NavDestination) captured3;
        ScreenContent navContent = (ScreenContent) captured4;
        Composer navComposer = (Composer) composer;
        // Only this branch builds its flags from captured5 instead of captured2, and it passes no
        // trailing int.
        int navFlags = Composables.updateChangedFlags(captured5 | 1);
        NavHostKt.navHost(captured1, captured2, navDestination, navContent, navComposer, navFlags);
        break;
      default:
        // The default branch also passes captured1 uncast, with captured3 as the modifier and
        // captured4 as the colour state.
        Modifier2 surfaceModifier = (Modifier2) captured3;
        ColorState colorState = (ColorState) captured4;
        Composer surfaceComposer = (Composer) composer;
        int surfaceFlags = Composables.updateChangedFlags(captured2 | 1);
        SurfaceComponents.SurfaceContent(captured1, surfaceModifier, colorState, surfaceComposer, surfaceFlags, captured5);
        break;
    }
    return Unit.INSTANCE;
  }
}
