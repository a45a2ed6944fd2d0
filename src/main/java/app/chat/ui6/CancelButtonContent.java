/*
 * Singleton composable body that draws a close icon. The icon takes the localized cancel text as
 * its content description and the theme's contentColor as its tint. When the composer allows
 * skipping, it draws nothing.
 */
package app.chat.ui6;

import be.facq.pro.R;

import app.chat4.sb_2;
import app.chat4.tb_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.coroutines2.e2_2;

import t2.q_2;

import theme.ThemeLocals;
import theme.ThemeValues;

public final class CancelButtonContent implements Function2 {
   public static final CancelButtonContent INSTANCE = new CancelButtonContent();

   @Override
   public final Object invoke(Object composer, Object changed) {
      q_2 composer2 = (q_2) composer;
      // Drawing is skipped only when the low two bits of changed equal 2 and composer2.C() returns
      // true; for example, changed=6 gives 6&3=2, and then only composer2.V() runs.
      if ((((Number) changed).intValue() & 3) != 2 || !composer2.C()) {
         String descText = tb_2.d(R.string.stream_compose_cancel, composer2);
         e2_2.a(sb_2.a(R.drawable.stream_compose_ic_close, 0, composer2), descText, null, ((ThemeValues) composer2.j(ThemeLocals.LocalThemeValues)).contentColor, composer2, 0, 4);
      } else {
         composer2.V();
      }
      return Unit.INSTANCE;
   }
}
