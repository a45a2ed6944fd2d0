/*
 * Renders the text pieces of a channel name field as composable content, selected by kind through
 * three shared instances. Kind 0 draws the placeholder string in the item spec's primary text
 * style. Kind 1 draws the label string with padding, the theme color and the item spec's text
 * style. Kind 2 matches no case and draws nothing. Theme values are read from composition locals
 * on each call, so they follow the surrounding theme.
 */
package app.chat.ui4;

import be.facq.pro.R;

import components.ComposeResources;

import functions.Function2;

import lang.Unit;

import layout.SizeModifiers;

import material.BasicTextComponents;

import runtime.Composer;

import text.TextStyle;

import theme.ItemSpec;
import theme.ThemeLocals;
import theme.ThemeValues;

import ui.Modifier;
import ui.ModifierCompanion;

public final class ChannelInfoContent implements Function2 {

    public static final ChannelInfoContent NamePlaceholder = new ChannelInfoContent(0);
    public static final ChannelInfoContent NameLabel = new ChannelInfoContent(1);
    public static final ChannelInfoContent Empty = new ChannelInfoContent(2);

    public final int kind;

    public ChannelInfoContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;

        // When the low two bits of the changed flags equal 2 and the composer allows skipping, the
        // group is skipped and earlier output is kept. For example, changed 6 (binary 110) skips,
        // while changed 3 does not.
        if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            switch (kind) {
                case 0:
                    BasicTextComponents.basicText(
                            ComposeResources.stringResource(R.string.stream_ui_channel_info_name_field_placeholder, composer),
                            null, 0L,
                            0L, null, 0L, null, 0L, 0, false,
                            0, 0, ((ItemSpec) composer.consume(ThemeLocals.LocalItemSpec)).primaryTextStyle,
                            composer, 0, 0, 65534);
                    break;
                case 1:
                    {
                        // The value 8 goes in as the third padding amount; the other amounts are
                        // zero.
                        float padding = 8;
                        Modifier modifier = SizeModifiers.alignedPadding(ModifierCompanion.INSTANCE, 0.0F, 0.0F, padding,
                                0.0F, 11);
                        String label = ComposeResources.stringResource(R.string.stream_ui_channel_info_name_field_label,
                                composer);
                        TextStyle textStyle = ((ItemSpec) composer.consume(ThemeLocals.LocalItemSpec)).textStyle;
                        BasicTextComponents.basicText(label,
                                modifier,
                                ((ThemeValues) composer.consume(ThemeLocals.LocalThemeValues)).color, 0L, null, 0L, null,
                                0L, 0, false, 0, 0, textStyle,
                                composer, 48, 0, 65528);
                    }
            }
        }

        return Unit.INSTANCE;
    }
}
