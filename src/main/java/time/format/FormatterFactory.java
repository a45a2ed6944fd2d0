/*
 * Function0 that builds one of three DateTimeFormatters in owner's locale and the system default
 * zone. Kind 0 gives a 12-hour clock with AM/PM, kind 1 a 24-hour clock, and any other kind the
 * full weekday name.
 */
package time.format;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import kotlin.jvm.functions.Function0;

public final class FormatterFactory implements Function0 {

    public final int kind;

    public final SplashController owner;

    public FormatterFactory(SplashController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The locale and zone are read on each invoke. In an English locale, 14:05 formats
                // as "2:05 PM" here and as "14:05" under kind 1.
                return DateTimeFormatter.ofPattern("h:mm a").withLocale(owner.locale).withZone(ZoneId.systemDefault());
            case 1:
                return DateTimeFormatter.ofPattern("HH:mm").withLocale(owner.locale).withZone(ZoneId.systemDefault());
            default:
                return DateTimeFormatter.ofPattern("EEEE").withLocale(owner.locale).withZone(ZoneId.systemDefault());
        }
    }
}
