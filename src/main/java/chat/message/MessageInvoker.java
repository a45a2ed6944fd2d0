/*
 * A Function2 that captures a Message, one untyped value, a Set, callbacks, a modifier, options, a
 * long, a Map and ints, and forwards them to one of two calls chosen by $r8$classId. Id 0 treats
 * the untyped value as a List and calls pa_2.a; any other id treats it as a User and calls qa_2.c.
 * Both calls receive the first invoke argument as a t2.q_2 and two ints derived from stored ones,
 * and the result is Unit.
 */
package chat.message;

import cy.Unit;

import app.chat4.pa_2;
import app.chat4.qa_2;

import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.User;

import java.util.List;
import java.util.Map;
import java.util.Set;

import o3.q0_2;

import ry.Function0;
import ry.Function1;
import ry.Function2;

import t2.h_2;

public final class MessageInvoker implements Function2 {
    public final int $r8$classId;
    public final Message $message;
    /**
     * This slot holds either a List or a User, and its runtime type must match $r8$classId, or
     * invoke throws ClassCastException.
     */
    public final Object $action;
    public final Set $style;
    public final Function1 $messageInput;
    public final Function0 $onMessageChanged;
    public final h3.q_2 $modifier;
    public final q0_2 $options;
    public final long $actions;
    public final Map $state;
    public final int $label;
    public final Function0 $action1;
    public final ry.q_2 $action2;
    public final ry.q_2 $action3;
    public final int $value;
    public final int $defaultValue;

    /**
     * The id is i4 itself and is not fixed per constructor, so every value except 0 selects the
     * qa_2.c branch, and obj must then be a User.
     */
    public MessageInvoker(Message message, Object obj, Set set, Function1 function1, Function0 actionCallback, h3.q_2 modifier, q0_2 options, long j, Map map, int i, Function0 actionCallback2, ry.q_2 callback3, ry.q_2 callback32, int i2, int i3, int i4) {
        this.$r8$classId = i4;
        this.$message = message;
        this.$action = obj;
        this.$style = set;
        this.$messageInput = function1;
        this.$onMessageChanged = actionCallback;
        this.$modifier = modifier;
        this.$options = options;
        this.$actions = j;
        this.$state = map;
        this.$label = i;
        this.$action1 = actionCallback2;
        this.$action2 = callback3;
        this.$action3 = callback32;
        this.$value = i2;
        this.$defaultValue = i3;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        int i = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                ((Number) obj).intValue();
                Message message = this.$message;
                Object items = this.$action;
                // $value is ORed with 1 before h_2.L (8 becomes 9), while $defaultValue goes
                // through h_2.L unchanged; the same pair is computed in the other branch.
                pa_2.a(message, (List) items, this.$style, this.$messageInput, this.$onMessageChanged, this.$modifier, this.$options, this.$actions, this.$state, this.$label, this.$action1, this.$action2, this.$action3, (t2.q_2) composer, h_2.L(this.$value | 1), h_2.L(this.$defaultValue));
                return unit;
            }
            default: {
                ((Number) obj).intValue();
                Message message = this.$message;
                Object user = this.$action;
                qa_2.c(message, (User) user, this.$style, this.$messageInput, this.$onMessageChanged, this.$modifier, this.$options, this.$actions, this.$state, this.$label, this.$action1, this.$action2, this.$action3, (t2.q_2) composer, h_2.L(this.$value | 1), h_2.L(this.$defaultValue));
                return unit;
            }
        }
    }
}
