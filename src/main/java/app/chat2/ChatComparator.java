/*
 * One Comparator whose kind, fixed at construction, picks the comparison rule. Kinds 0–25 each
 * have a case, and any other kind uses the default rule on m1_2.c. Most rules cast both arguments
 * to a model type such as Message, Member, User, ChannelUserRead or Location, and pass one field
 * from each to g_2.a. The rest compare ints, longs, views or entries directly. Two shared
 * instances exist: LONG_ORDER with kind 18 and CHANNEL_ORDER with kind 20. An argument of the
 * wrong type fails with ClassCastException.
 */
package app.chat2;

import android.view.View;

import app.chat.support.g_2;

import analytics.n_2;

import i6.d0_2;
import i6.l0_2;

import io.getstream.chat.android.models.ChannelUserRead;
import io.getstream.chat.android.models.Location;
import io.getstream.chat.android.models.Member;
import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.User;

import j40.j;

import java.util.Comparator;
import java.util.Date;
import java.util.WeakHashMap;

import k30.i_2;

import l5.e_2;

import le.d_2;

import vl.m1_2;
import vl.m_2;

public final class ChatComparator implements Comparator {
   public static final ChatComparator CHANNEL_ORDER;
   public static final ChatComparator LONG_ORDER = new ChatComparator(18);
   public final int kind;

   static {
      CHANNEL_ORDER = new ChatComparator(20);
   }

   public ChatComparator(int i) {
      this.kind = i;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch (this.kind) {
         case 0:
            return g_2.a(((Message)first).getCreatedAt(), ((Message)second).getCreatedAt());
         // Kinds 1, 3, 5, 6, 8, 22 and 23 all compare j.d of two Messages, so they order
         // identically.
         case 1:
            return g_2.a(j.d((Message)first), j.d((Message)second));
         case 2:
            return g_2.a(((Member)first).getCreatedAt(), ((Member)second).getCreatedAt());
         case 3:
            return g_2.a(j.d((Message)first), j.d((Message)second));
         case 4:
            return g_2.a(((ChannelUserRead)first).getLastRead(), ((ChannelUserRead)second).getLastRead());
         case 5:
            return g_2.a(j.d((Message)first), j.d((Message)second));
         case 6:
            return g_2.a(j.d((Message)first), j.d((Message)second));
         case 7:
            return g_2.a(((User)first).getCreatedAt(), ((User)second).getCreatedAt());
         case 8:
            return g_2.a(j.d((Message)first), j.d((Message)second));
         case 9:
            return g_2.a(((Location)first).getMessageId(), ((Location)second).getMessageId());
         case 10:
            n_2 firstTask = (n_2)first;
            n_2 secondTask = (n_2)second;
            // Tasks without a view sort last
            if (firstTask.d == null ^ secondTask.d == null) {
               if (firstTask.d != null) {
                  return -1;
               }

               return 1;
            }

            // With equal a, larger b sorts first: b 3 against 5 gives 5 - 3 = 2, so first goes
            // after second. Ties on b then put the smaller c first.
            if (firstTask.a == secondTask.a) {
               int firstValue = firstTask.b;
               int secondValue = secondTask.b;
               if (firstValue != secondValue) {
                  return secondValue - firstValue;
               }

               firstValue = firstTask.c;
               secondValue = secondTask.c;
               if (firstValue != secondValue) {
                  return firstValue - secondValue;
               }

               return 0;
            }

            // When a differs, the task whose a is true comes first.
            if (!firstTask.a) {
               return 1;
            }

            return -1;
         case 11:
            return ((View)first).getTop() - ((View)second).getTop();
         case 12:
            return ((Comparable)first).compareTo(second);
         case 13:
            return g_2.a(((i_2)first).a, ((i_2)second).a);
         case 14:
            return g_2.a(((m_2)first).j(), ((m_2)second).j());
         case 15:
            return ((e_2)first).Y - ((e_2)second).Y;
         case 16:
            // The arguments are swapped, so this kind orders by b() descending.
            return g_2.a(((id.c_2)second).b(), ((id.c_2)first).b());
         case 17:
            ((id.b_2)second).getClass();
            Integer zero = 0;
            ((id.b_2)first).getClass();
            // getClass() throws on null, and any two non-null values compare as equal because 0 is
            // compared with 0.
            return g_2.a(zero, zero);
         case 18:
            // Unboxing throws NullPointerException if either value is null.
            return Long.compare((Long)first, (Long)second);
         case 19:
            first = (View)first;
            second = (View)second;
            WeakHashMap viewMap = l0_2.a;
            float firstZ = d0_2.f((View)first);
            float secondZ = d0_2.f((View)second);
            // Larger d0_2.f values come first; equal values, or a NaN on either side, give 0
            // because neither test holds.
            if (firstZ > secondZ) {
               return -1;
            } else {
               return firstZ < secondZ ? 1 : 0;
            }
         case 20:
            d_2 secondEntry = (d_2)second;
            d_2 firstEntry = (d_2)first;
            // Orders by X, then by b() ascending to break ties.
            if (!firstEntry.X.equals(secondEntry.X)) {
               return firstEntry.X.compareTo(secondEntry.X);
            }

            return Long.compare(firstEntry.b(), secondEntry.b());
         case 21:
            return g_2.a(((User)first).getName(), ((User)second).getName());
         case 22:
            return g_2.a(j.d((Message)first), j.d((Message)second));
         case 23:
            return g_2.a(j.d((Message)first), j.d((Message)second));
         case 24:
            // Kinds 24 and 25 are identical: both pass the same xl.a_2.a to j.c for each message.
            Date fallbackDate = xl.a_2.a;
            return g_2.a(j.c((Message)first, fallbackDate), j.c((Message)second, fallbackDate));
         case 25:
            fallbackDate = xl.a_2.a;
            return g_2.a(j.c((Message)first, fallbackDate), j.c((Message)second, fallbackDate));
         default:
            return g_2.a(((m1_2)first).c, ((m1_2)second).c);
      }
   }
}
