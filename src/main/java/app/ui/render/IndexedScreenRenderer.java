/*
 * Packages a screen's arguments into a callable that takes a Composer and an Integer and forwards
 * everything to ScreenLayout.renderIndexed. The constructor captures twenty-one argument values
 * and three int flag words. Each invoke reads the fields back, normalizes the three flag words
 * with RecomposeScopeImplKt.updateChangedFlags and makes exactly one renderIndexed call. Because
 * nothing is changed between calls, the same instance can be invoked repeatedly and always passes
 * the same captured references.
 */
package app.ui.render;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.channels.MessageComposerState;

import theming.Theme;

public final class IndexedScreenRenderer implements Function2 {
    /**
     * Each reference field is only read back in invoke and passed on unchanged to renderIndexed.
     */
    public final Function1 onDismiss;
    public final Function0 header;
    public final MessageComposerState scope;
    public final Function1 onClick;
    public final Function1 onSelect;
    public final Function4 height;
    public final Function1 onLongClick;
    public final Function1 onRefresh;
    public final Function0 footer;
    public final Function0 onSwipe;
    public final Theme theme;
    public final Function4 paddingStart;
    public final Function3 onIdle;
    public final Function3 onBack;
    /**
     * flags, count and index are all passed through updateChangedFlags in invoke and become
     * renderIndexed's three trailing int arguments, so here they act as change-flag words; nothing
     * else in this class reads them.
     */
    public final int flags;
    public final Function2 parent;
    public final Function4 width;
    public final Function3 onHover;
    public final Function4 offset;
    public final Modifier state;
    public final Function3 onScroll;
    public final Function4 paddingEnd;
    public final int count;
    public final int index;

    /**
     * Parameter order differs from field declaration order, and invoke passes values to
     * renderIndexed in this constructor order, so callers must follow it exactly. All references
     * are stored as given, with no null checks.
     */
    public IndexedScreenRenderer(MessageComposerState scope,Function2 parent,Modifier state,Function0 header,Function0 footer,Function1 onClick,Function1 onLongClick,Function0 onSwipe,Function1 onDismiss,Function1 onSelect,Function1 onRefresh,Theme theme,Function4 paddingStart,Function4 paddingEnd,Function3 onIdle,Function3 onBack,Function4 width,Function3 onHover,Function4 height,Function4 offset,Function3 onScroll,int flags,int count,int index) {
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
        // A first argument that is not a Composer fails here with ClassCastException. The second
        // argument is cast to Integer and checked only for null by the following getClass call,
        // which throws NullPointerException if it is missing; its value is otherwise ignored.
        Composer composer=(Composer)obj;
        ((Integer)obj2).getClass();
        MessageComposerState scope=this.scope;
        Function2 parent=this.parent;
        Modifier state=this.state;
        Function0 header=this.header;
        Function0 footer=this.footer;
        Function1 onClick=this.onClick;
        Function1 onLongClick=this.onLongClick;
        Function0 onSwipe=this.onSwipe;
        Function1 onDismiss=this.onDismiss;
        Function1 onSelect=this.onSelect;
        Function1 onRefresh=this.onRefresh;
        Theme theme=this.theme;
        Function4 paddingStart=this.paddingStart;
        Function4 paddingEnd=this.paddingEnd;
        Function3 onIdle=this.onIdle;
        Function3 onBack=this.onBack;
        Function4 width=this.width;
        Function3 onHover=this.onHover;
        Function4 height=this.height;
        Function4 offset=this.offset;
        Function3 onScroll=this.onScroll;
        // Only the first flag word gets bit 0 forced on before normalizing, so flags 4 goes in as
        // 5, while count and index are normalized without that bit added.
        int updateChangedFlags=RecomposeScopeImplKt.updateChangedFlags(this.flags|1);
        int updateChangedFlags2=RecomposeScopeImplKt.updateChangedFlags(this.count);
        int updateChangedFlags3=RecomposeScopeImplKt.updateChangedFlags(this.index);
        // Arguments follow constructor order, with the Composer inserted after onScroll and the
        // three normalized flag words last.
        ScreenLayout.renderIndexed(scope,parent,state,header,footer,onClick,onLongClick,onSwipe,onDismiss,onSelect,onRefresh,theme,paddingStart,paddingEnd,onIdle,onBack,width,onHover,height,offset,onScroll,composer,updateChangedFlags,updateChangedFlags2,updateChangedFlags3);
        // The result is always Unit.INSTANCE, whatever renderIndexed does.
        return Unit.INSTANCE;
    }
}
