/*
 * Assembles the full set of chat composer styles and returns them as one ChatInputState: a header,
 * an input field, action icons, voice-recording controls and an audio preview. The single static
 * method first settles three caller values against a defaults bitmask. It then reads colors and
 * text styles from the theme and typography, and loads each icon through PainterResources. Nested
 * style objects are built bottom-up and passed into their parents. Each stage sits in a composer
 * group that is opened and closed inside the method, so the composer's group nesting is balanced
 * again by the return.
 */
package app.chat4;

import be.facq.pro.R;
import app.core.handlers.BackgroundModifiers;
import colors.BaseColors;
import preview.AudioPreviewStyle;
import preview.PreviewTheme;
import recording.ActionControls;
import recording.FloatingIcon;
import recording.HoldControls;
import recording.InfoCardStyle;
import recording.PlaybackControls;
import recording.RecordingTheme;
import recording.SlideHint;
import recording.TooltipStyle;
import runtime.Composer;
import shape.CornerShapes;
import text.TextStyle;
import ui.ActionIcons;
import ui.ChatInputState;
import ui.ColoredText;
import ui.ElementSize;
import ui.HeaderStyle;
import ui.IconBox;
import ui.IconPalette;
import ui.InputFieldStyle;
import ui.LabelBox;
import ui.Offset;
import ui.Shapes;
import ui.Spacing;
import ui.ThemeValues;
import ui.TintedIcon;
import ui.Typography;
import ui.TypographyDefaults;
import ui.WaveformBox;

/**
 * Builds the default styling for the input composer.
 */
public abstract class ChatInputBar {
    /**
     * Bits of defaults choose computed values over arguments. Bit 1 replaces enabled with
     * BackgroundModifiers.isDarkTheme, bit 2 replaces styles with TypographyDefaults.create(), and
     * bit 4 replaces shapes with ShapeDefaults.create(). For example, defaults = 6 keeps the
     * caller's enabled flag but uses default typography and shapes. The changed bitmask only feeds
     * the flag value handed to the two WaveformStyles.create calls.
     */
    public static ChatInputState ChatInputBar(boolean enabled, Typography styles, Shapes shapes, ThemeValues theme, Composer composer, int changed, int defaults) {
        Typography typography;
        Shapes factoryDefault;
        // This outermost group is closed by the endGroup just before the return. Every inner
        // startGroup below has a matching endGroup, so any new early return would need to close
        // the open groups itself.
        composer.startGroup(774981785);
        // The resulting flag is read only when choosing the tooltip and info-card background
        // colors further down.
        boolean isEnabled = (defaults & 1) != 0 ? BackgroundModifiers.isDarkTheme(composer) : enabled;
        if ((defaults & 2) != 0) {
            typography = TypographyDefaults.create();
        } else {
            typography = styles;
        }
        if ((defaults & 4) != 0) {
            factoryDefault = ShapeDefaults.create();
        } else {
            factoryDefault = shapes;
        }
        // This palette goes straight into the returned state. The header gets its own palette from
        // a second IconPalettes.fromColors call rather than reusing pal.
        IconPalette pal = IconPalettes.fromColors(theme, composer);
        long recordColor = theme.recordAccent;
        long shBlue = theme.accent;
        long palCustom = theme.mutedText;
        // Only bits 7–9 of this shifted value survive, through the & 896 mask below. That mask
        // carries bits 10–12 of changed into bits 7–9 of binSalt.
        int realIsEnabled = changed >> 3;
        // Header group, closed by the endGroup right after HeaderStyle is built.
        composer.startGroup(-732579631);
        // These numbers are reused throughout the method: 48 for large boxes, 4 for small gaps, 8
        // for medium padding, 32 and 24 for icon boxes and glyphs.
        float dps = 48;
        ElementSize iconSize = new ElementSize(dps, dps);
        float dps2 = 4;
        ElementSize dividerSize = new ElementSize(2, dps);
        float dp8 = 8;

        // The header receives the 48x48 icon size, the 2x48 divider and three gaps of 4. It also
        // gets two ColoredText entries in primaryText, one using bodyBold and one using footnote.
        HeaderStyle header = new HeaderStyle(iconSize, dps2, dividerSize, dps2, dp8, new ColoredText(theme.primaryText, typography.bodyBold), dps2, new ColoredText(theme.primaryText, typography.footnote), IconPalettes.fromColors(theme, composer));
        composer.endGroup(false);
        // The input field style is created directly in the outer group, not inside a nested one.
        InputFieldStyle inputField = InputFieldStyles.create(typography, factoryDefault, theme, composer, 8);
        // Action icon group. Add, command and send share the 2-by-0 spacing and a 24x24 glyph
        // tinted with mutedText; only send sits in a 48x48 box instead of 32x32.
        composer.startGroup(-1411921672);
        float dp32 = 32;
        float dps3 = 24; 
		IconBox addIcon = new IconBox(
			new ElementSize(dp32, dp32),
			new Spacing(2, 0),
			new TintedIcon(PainterResources.load(R.drawable.stream_compose_ic_add, 0, composer), palCustom, new ElementSize(dps3, dps3))
		);

        final IconBox commandIcon = new IconBox(
                new ElementSize(dp32, dp32),
                new Spacing(2, 0),
                new TintedIcon(PainterResources.load(R.drawable.stream_compose_ic_command, 0, composer), palCustom, new ElementSize(dps3, dps3))
        );

        final IconBox sendIcon = new IconBox(
                new ElementSize(dps, dps),
                new Spacing(2, 0),
                new TintedIcon(PainterResources.load(R.drawable.stream_compose_ic_send, 0, composer), palCustom, new ElementSize(dps3, dps3))
        );

        final ActionIcons actionIcons = new ActionIcons(
                addIcon,
                commandIcon,
                sendIcon
        );
        composer.endGroup(false);
        // Worked example: with changed = 0, binSalt is 3072, and binSalt >> 6 & 14 | 48 gives 48 &
        // 14 | 48 = 48. With changed = 1024, realIsEnabled is 128 and binSalt is 3200; 3200 >> 6
        // is 50, & 14 gives 2, | 48 gives 50. The waveform flag is therefore 48 plus twice bits
        // 10–12 of changed.
        final int binSalt = changed & 14 | 3072 | (changed & 112) | (realIsEnabled & 896);
        // Recording group. Everything up to RecordingTheme is built inside it, and the group
        // closes right after that.
        composer.startGroup(488600577);
        final IconBox micActiveIcon = new IconBox(
                new ElementSize(dps, dps),
                Spacing.ZERO,
                new TintedIcon(
                        PainterResources.load(R.drawable.stream_compose_ic_mic_active, 0, composer),
                        palCustom,
                        new ElementSize(dps3, dps3)
                )
        );

        // The hint pairs body text built with mutedText and the left-arrow glyph. The two 96
        // values are passed to SlideHint as given.
        final SlideHint slideHint = new SlideHint(
                TextStyle.copy(typography.body, theme.mutedText, 0L, null, null, 0L, 0, 0L, null, null, 16777214),
                new TintedIcon(
                        PainterResources.load(R.drawable.stream_compose_ic_arrow_left_black, 0, composer),
                        palCustom,
                        new ElementSize(dps3, dps3)
                ),
                96,
                96
        );

        // The 64x64 mic box has its glyph tinted with accent, unlike the mutedText active-mic icon
        // above.
        final IconBox micIcon = new IconBox(
                new ElementSize(64, 64),
                Spacing.ZERO,
                new TintedIcon(
                        PainterResources.load(R.drawable.stream_compose_ic_mic, 0, composer),
                        shBlue,
                        new ElementSize(dps3, dps3)
                )
        );

        // The mic button's background is the gainsboro theme color read through ValueCodec, drawn
        // in a circle shape.
        final FloatingIcon micButton = new FloatingIcon(
                micIcon,
                ValueCodec.getThemeColor(R.color.stream_compose_grey_gainsboro, composer),
                CornerShapes.circle
        );

        // The lock button uses a 48x88 box and glyph, with BaseColors.background as both tint and
        // container color and rounded(24) corners. The locked button below is a 48x48 circle.
        final FloatingIcon lockButton = new FloatingIcon(
                new IconBox(
                        new ElementSize(dps, 88),
                        Spacing.ZERO,
                        new TintedIcon(
                                PainterResources.load(R.drawable.stream_compose_ic_mic_lock, 0, composer),
                                BaseColors.background,
                                new ElementSize(dps, 88)
                        )
                ),
                BaseColors.background,
                CornerShapes.rounded(dps3)
        );

        final FloatingIcon lockedButton = new FloatingIcon(
                new IconBox(
                        new ElementSize(dps, dps),
                        Spacing.ZERO,
                        new TintedIcon(
                                PainterResources.load(R.drawable.stream_compose_ic_mic_locked, 0, composer),
                                BaseColors.background,
                                new ElementSize(dps, dps)
                        )
                ),
                BaseColors.background,
                CornerShapes.circle
        );

        // The Offset is built from 4 and 16, and the 96 is passed to HoldControls as given.
        final HoldControls holdControls = new HoldControls(
                micButton,
                lockButton,
                lockedButton,
                96,
                new Offset(dps2, (float) 16)
        );

        // The playback icons share a 32x32 box, padding of 4 on all sides and a 24x24 glyph. The
        // mic is tinted with recordAccent, while play and pause use accent.
        final IconBox playbackMicIcon = new IconBox(
                new ElementSize(dp32, dp32),
                new Spacing(dps2, dps2, dps2, dps2),
                new TintedIcon(
                        PainterResources.load(R.drawable.stream_compose_ic_mic, 0, composer),
                        recordColor,
                        new ElementSize(dps3, dps3)
                )
        );

        final IconBox playIcon = new IconBox(
                new ElementSize(dp32, dp32),
                new Spacing(dps2, dps2, dps2, dps2),
                new TintedIcon(
                        PainterResources.load(R.drawable.stream_compose_ic_play, 0, composer),
                        shBlue,
                        new ElementSize(dps3, dps3)
                )
        );

        final IconBox pauseIcon = new IconBox(
                new ElementSize(dp32, dp32),
                new Spacing(dps2, dps2, dps2, dps2),
                new TintedIcon(
                        PainterResources.load(R.drawable.stream_compose_ic_pause, 0, composer),
                        shBlue,
                        new ElementSize(dps3, dps3)
                )
        );

        // The WaveformStyles flag comes from binSalt; see the worked example at binSalt.
        final PlaybackControls playback = new PlaybackControls(
                dps,
                playbackMicIcon,
                playIcon,
                pauseIcon,
                TextStyle.copy(typography.body, theme.mutedText, 0L, null, null, 0L, 0, 0L, null, null, 16777214),
                WaveformStyles.create(theme, composer, binSalt >> 6 & 14 | 48, 0),
                new Spacing(16, dp8, 0, dp8)
        );

        // Delete and complete are tinted with accent and stop with recordAccent. ActionControls
        // then receives the 48 size ahead of the three icons.
        final IconBox deleteIcon = new IconBox(
                new ElementSize(dp32, dp32),
                new Spacing(dps2, dps2, dps2, dps2),
                new TintedIcon(
                        PainterResources.load(R.drawable.stream_compose_ic_delete, 0, composer),
                        shBlue,
                        new ElementSize(dps3, dps3)
                )
        );

        final IconBox stopIcon = new IconBox(
                new ElementSize(dp32, dp32),
                new Spacing(dps2, dps2, dps2, dps2),
                new TintedIcon(
                        PainterResources.load(R.drawable.stream_compose_ic_stop_circle, 0, composer),
                        recordColor,
                        new ElementSize(dps3, dps3)
                )
        );

        final IconBox completeIcon = new IconBox(
                new ElementSize(dp32, dp32),
                new Spacing(dps2, dps2, dps2, dps2),
                new TintedIcon(
                        PainterResources.load(R.drawable.stream_compose_ic_check_circle, 0, composer),
                        shBlue,
                        new ElementSize(dps3, dps3)
                )
        );

        final ActionControls actionControls = new ActionControls(dps, deleteIcon, stopIcon, completeIcon);

        final Spacing tooltipPadding = new Spacing(dp8, (float) 16, dp8, (float) 16);
        // A true flag picks white_85 and a false flag picks black_85. The info card below makes
        // the same choice through its own lookup.
        final long tooltipColor = ValueCodec.getThemeColor(isEnabled ? R.color.stream_compose_white_85 : R.color.stream_compose_black_85, composer);
        // Tooltip text is bodyBold built with secondaryText. The tooltip uses 8/16/8/16 padding
        // and rounded(16) corners.
        final TooltipStyle tooltip = new TooltipStyle(
                2,
                tooltipColor,
                CornerShapes.rounded(16),
                tooltipPadding,
                dps,
                new Spacing(2, (float) 16),
                TextStyle.copy(typography.bodyBold, theme.secondaryText, 0L, null, null, 0L, 0, 0L, null, null, 16777214));
        final Spacing cardPadding = new Spacing(2, dp8);
        final long cardColor = ValueCodec.getThemeColor(isEnabled ? R.color.stream_compose_white_85 : R.color.stream_compose_black_85, composer);
        // The info card pairs body text in secondaryText with bodyBold in accent. Its corners use
        // rounded(4), smaller than the tooltip's rounded(16).
        final InfoCardStyle infoCard = new InfoCardStyle(
                2,
                cardColor,
                CornerShapes.rounded(dps2),
                cardPadding,
                16,
                64,
                dp8,
                new Spacing(16, 0, dp8, 0),
                TextStyle.copy(typography.body, theme.secondaryText, 0L, null, null, 0L, 0, 0L, null, null, 16777214),
                TextStyle.copy(typography.bodyBold, theme.accent, 0L, null, null, 0L, 0, 0L, null, null, 16777214));
        final RecordingTheme recordingTheme = new RecordingTheme(
                micActiveIcon,
                holdControls,
                slideHint,
                playback,
                actionControls,
                tooltip,
                infoCard);
        composer.endGroup(false);
        // Two preview groups follow: the inner one closes after AudioPreviewStyle is built, and
        // the outer one closes after PreviewTheme.
        composer.startGroup(-10560454);
        composer.startGroup(408203002);
        // This re-masks binSalt, keeping its bits 1–9 and forcing 3072. Bits 7–9 stay unchanged,
        // so previewFlags >> 6 & 14 | 48 equals the flag given to the playback waveform; with
        // changed = 0 both are 48.
        final int previewFlags = binSalt & 14 | 3072 | (binSalt & 112) | (binSalt & 896);
        // The preview play icon and the pause icon below are 36x36 boxes with no spacing, and
        // their glyphs are tinted BaseColors.foreground.
        IconBox previewPlayIcon = new IconBox(
                new ElementSize(36, 36),
                Spacing.ZERO,
                new TintedIcon(
                        PainterResources.load(R.drawable.stream_compose_ic_play, 0, composer),
                        BaseColors.foreground,
                        new ElementSize(dps3, dps3)
                )
        );

        // The preview is 200x50 with padding built from 8, 2, 0 and 2. Its label box is 48 wide
        // with a NaN height, and its waveform box is 36.
        final AudioPreviewStyle audioPreview = new AudioPreviewStyle(
                new ElementSize(200, 50),
                new Spacing(dp8, 2, 0, 2),
                previewPlayIcon,
                new IconBox(
                        new ElementSize(36, 36),
                        Spacing.ZERO,
                        new TintedIcon(
                                PainterResources.load(R.drawable.stream_compose_ic_pause, 0, composer),
                                BaseColors.foreground,
                                new ElementSize(dps3, dps3)
                        )
                ),
                new LabelBox(
                        new ElementSize(dps, Float.NaN),
                        Spacing.ZERO,
                        BaseColors.background,
                        TextStyle.copy(typography.body, theme.mutedText, 0L, null, null, 0L, 0, 0L, null, null, 16777214)),
                new WaveformBox(
                        36,
                        WaveformStyles.create(theme, composer, previewFlags >> 6 & 14 | 48, 0)));
        composer.endGroup(false);

        final PreviewTheme previewTheme = new PreviewTheme(audioPreview);
        composer.endGroup(false);
        // The state holds the palette made at the start of the method, not the header's separate
        // one.
        ChatInputState state = new ChatInputState(pal, header, inputField, actionIcons, recordingTheme, previewTheme);
        // This closes the outermost group opened on entry and must stay the last composer call
        // before returning.
        composer.endGroup(false);
        return state;
    }
}
