/*
 * Captures a screen's arguments in a callable that takes a Composer and an Integer and forwards
 * them to ScreenLayout.render. The constructor stores twenty-one argument values plus one int flag
 * word. Each invoke reads the fields back, normalizes the flag word with
 * Composables.updateChangedFlags and makes a single render call. Fields are never reassigned, so
 * one instance can be run repeatedly with the same captured references.
 */
package app.ui.render;

import core.Unit;

import functions.ActionCallback;
import functions.Callback3;
import functions.ComposableDestination;
import functions.Function1;

import models.ScreenModel;

import modifiers.Modifier2;

import runtime.Composables;
import runtime.Composer;

import theming.Theme;

public final class ScreenRenderer implements functions.Function2 {
    public final Function1 content;
    public final Function1 onDismiss;
    public final ActionCallback header;
    public final ScreenModel scope;
    public final Function1 onClick;
    public final Function1 onSelect;
    public final ComposableDestination height;
    public final Function1 onLongClick;
    public final Function1 onRefresh;
    public final ActionCallback footer;
    public final ActionCallback onSwipe;
    public final Theme theme;
    public final ComposableDestination paddingStart;
    public final Callback3 onIdle;
    public final Callback3 onBack;
    /**
     * flags is the only int field. invoke sets bit 0 on it before normalizing, and nothing else in
     * this class reads it.
     */
    public final int flags;
    public final ComposableDestination width;
    public final Callback3 onHover;
    public final ComposableDestination offset;
    public final Modifier2 state;
    public final Callback3 onScroll;
    public final ComposableDestination paddingEnd;

    /**
     * invoke reproduces this parameter order, not the field order, when calling render. References
     * are stored as given, without null checks.
     */
    public ScreenRenderer(ScreenModel scope,Modifier2 state,Function1 content,ActionCallback header,ActionCallback footer,Function1 onClick,Function1 onLongClick,ActionCallback onSwipe,Function1 onDismiss,Function1 onSelect,Function1 onRefresh,Theme theme,ComposableDestination paddingStart,ComposableDestination paddingEnd,Callback3 onIdle,Callback3 onBack,ComposableDestination width,Callback3 onHover,ComposableDestination height,ComposableDestination offset,Callback3 onScroll,int flags) {
        this.scope=scope;
        this.state=state;
        this.content=content;
        this.header=header;
        this.footer=footer;
        this.onClick=onClick;
        this.onLongClick=onLongClick;
        this.onSwipe=onSwipe;
        this.onDismiss=onDismiss;
        this.onSelect=onSelect;
        this.onRefresh=onRefresh;
        this.theme=theme;
        this.paddingStart=paddingStart;
        this.paddingEnd=paddingEnd;
        this.onIdle=onIdle;
        this.onBack=onBack;
        this.width=width;
        this.onHover=onHover;
        this.height=height;
        this.offset=offset;
        this.onScroll=onScroll;
        this.flags=flags;
    }

    @Override // functions.Function2
    public Object invoke(Object obj,Object obj2) {
        // A non-Composer first argument throws ClassCastException here. The second argument is
        // only cast and null-checked by the getClass call that follows, then discarded.
        Composer composer=(Composer)obj;
        ((Integer)obj2).getClass();
        ScreenModel scope=this.scope;
        Modifier2 state=this.state;
        Function1 content=this.content;
        ActionCallback header=this.header;
        ActionCallback footer=this.footer;
        Function1 onClick=this.onClick;
        Function1 onLongClick=this.onLongClick;
        ActionCallback onSwipe=this.onSwipe;
        Function1 onDismiss=this.onDismiss;
        Function1 onSelect=this.onSelect;
        Function1 onRefresh=this.onRefresh;
        Theme theme=this.theme;
        ComposableDestination paddingStart=this.paddingStart;
        ComposableDestination paddingEnd=this.paddingEnd;
        Callback3 onIdle=this.onIdle;
        Callback3 onBack=this.onBack;
        ComposableDestination width=this.width;
        Callback3 onHover=this.onHover;
        ComposableDestination height=this.height;
        ComposableDestination offset=this.offset;
        Callback3 onScroll=this.onScroll;
        // Bit 0 is forced on before normalizing: flags 6 goes in as 7, and flags 7 stays 7.
        int updateChangedFlags=Composables.updateChangedFlags(this.flags|1);
        // The Composer and the normalized flag word are render's last two arguments; everything
        // before them keeps constructor order.
        ScreenLayout.render(scope,state,content,header,footer,onClick,onLongClick,onSwipe,onDismiss,onSelect,onRefresh,theme,paddingStart,paddingEnd,onIdle,onBack,width,onHover,height,offset,onScroll,composer,updateChangedFlags);
        // Returns core.Unit.INSTANCE regardless of what render does.
        return Unit.INSTANCE;
    }
}
