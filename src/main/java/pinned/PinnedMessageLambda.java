/*
 * Composable body taking three arguments: the first is unboxed and dropped, the second is the
 * Composer and the third the changed flags. Unless the call can be skipped, it renders through the
 * ThemeRenderer read from LocalThemeRenderer. The two shared instances differ only in kind, and
 * every kind runs the same body.
 */
package pinned;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import runtime.Composer;

import theme.ThemeLocals;
import theme.ThemeRenderer;

public final class PinnedMessageLambda implements Function3 {
    public static final PinnedMessageLambda topInstance = new PinnedMessageLambda(0);
    public static final PinnedMessageLambda bottomInstance = new PinnedMessageLambda(1);

    public final int kind;

    public PinnedMessageLambda(int kind){
        this.kind = kind;
    }


    @Override
    public Object invoke(Object o, Object o1, Object o2){
        Composer composer;
        int changed;
        // Every branch, including default for kinds other than 0 and 1, runs identical code.
        switch(kind){
            default:
                ((Number)o).intValue();
                composer = (Composer)o1;
                changed = ((Number)o2).intValue();
                // Skips only when bit 0 is clear and bit 4 is set: changed 16 gives 16 & 17 = 16
                // and skips if the composer allows it, while 17 gives 17 and renders.
                if((changed & 0x11) == 16 && composer.isSkipping()){
                    composer.skipToGroupEnd();
                }
                else{
                    ThemeRenderer renderer = (ThemeRenderer)composer.consume(ThemeLocals.LocalThemeRenderer);
                    renderer.render(composer);
                }

                return Unit.INSTANCE;
            case 0:
                ((Number)o).intValue();
                composer = (Composer)o1;
                changed = ((Number)o2).intValue();
                if((changed & 0x11) == 16 && composer.isSkipping()){
                    composer.skipToGroupEnd();
                }
                else{
                    ThemeRenderer renderer = (ThemeRenderer)composer.consume(ThemeLocals.LocalThemeRenderer);
                    renderer.render(composer);
                }

                return Unit.INSTANCE;
            case 1:
                ((Number)o).intValue();
                composer = (Composer)o1;
                changed = ((Number)o2).intValue();
                if((changed & 0x11) == 16 && composer.isSkipping()){
                    composer.skipToGroupEnd();
                }
                else{
                    ThemeRenderer renderer = (ThemeRenderer)composer.consume(ThemeLocals.LocalThemeRenderer);
                    renderer.render(composer);
                }

                return Unit.INSTANCE;
        }
    }
}
