package app.ui.render;

import core.Unit;

import functions.ActionCallback;
import functions.Callback3;
import functions.ComposableDestination;
import functions.Function1;
import functions.Function2;

import modifiers.Modifier2;

import runtime.Composables;
import runtime.Composer;

import scopes.RenderScope;

import theming.Theme;

/**
 * Same replay pattern as ScreenRenderer, but it also holds a parent Function2 and two more int
 * words, count and index, and calls renderIndexed.
 */
public final class IndexedScreenRenderer implements Function2 {
    public final Function1 onDismiss;
    public final ActionCallback header;
    public final RenderScope scope;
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
    public final int flags;
    public final Function2 parent;
    public final ComposableDestination width;
    public final Callback3 onHover;
    public final ComposableDestination offset;
    public final Modifier2 state;
    public final Callback3 onScroll;
    public final ComposableDestination paddingEnd;
    public final int count;
    public final int index;

    public IndexedScreenRenderer(RenderScope scope,Function2 parent,Modifier2 state,ActionCallback header,ActionCallback footer,Function1 onClick,Function1 onLongClick,ActionCallback onSwipe,Function1 onDismiss,Function1 onSelect,Function1 onRefresh,Theme theme,ComposableDestination paddingStart,ComposableDestination paddingEnd,Callback3 onIdle,Callback3 onBack,ComposableDestination width,Callback3 onHover,ComposableDestination height,ComposableDestination offset,Callback3 onScroll,int flags,int count,int index) {
        this.scope=scope;
        this.parent=parent;
        this.state=state;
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
        this.count=count;
        this.index=index;
    }

    @Override // functions.Function2
    public Object invoke(Object obj,Object obj2) {
        Composer composer=(Composer)obj;
        ((Integer)obj2).getClass();
        RenderScope scope=this.scope;
        Function2 parent=this.parent;
        Modifier2 state=this.state;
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
        // Only the first word gets bit 0 forced on. For example, flags 2 is converted as 3.
        int updateChangedFlags=Composables.updateChangedFlags(this.flags|1);
        // count and index are converted as given, without setting bit 0.
        int updateChangedFlags2=Composables.updateChangedFlags(this.count);
        int updateChangedFlags3=Composables.updateChangedFlags(this.index);
        // Argument order must match renderIndexed exactly. Adjacent parameters of the same type
        // would compile even if swapped.
        ScreenLayout.renderIndexed(scope,parent,state,header,footer,onClick,onLongClick,onSwipe,onDismiss,onSelect,onRefresh,theme,paddingStart,paddingEnd,onIdle,onBack,width,onHover,height,offset,onScroll,composer,updateChangedFlags,updateChangedFlags2,updateChangedFlags3);
        return Unit.INSTANCE;
    }
}
