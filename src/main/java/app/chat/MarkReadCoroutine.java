/*
 * One suspend-lambda class serving three bodies. Labels 0 and 1 both pass a List and a Date to
 * ChatClient.markRead and return its result. Any other label logs a DEBUG line joining two Strings
 * after a cid prefix, then returns unit c0_2.a. invoke builds a fresh copy for the given
 * completion through e and runs h on it at once, passing c0_2.a as the result.
 */
package app.chat;

import config.ChatConfig;
import cy.c0_2;
import app.chat4.jc_2;
import gy.c_2;
import hy.a_2;
import iy.i_2;
import java.util.Date;
import java.util.List;
import logging.LogFilter;
import logging.LogLevel;
import logging.TaggedLogger;
import ry.l_2;
import text.Strings;

// Holds three suspend lambdas; label selects which body runs.
public final class MarkReadCoroutine extends i_2 implements l_2 {
    /**
     * Picks the body, and is kept per instance so that e and invoke carry it over unchanged.
     */
    public final int label;
    public final ChatClient repository;
    /**
     * Holds a List for labels 0 and 1 and the first String otherwise, while dateArg likewise holds
     * a Date or the second String.
     */
    public final Object listArg;
    public final Object dateArg;

    public MarkReadCoroutine(ChatClient repository, Object listArg, Object dateArg, c_2 completion, int label) {
        super(1, completion);
        this.label = label;
        this.repository = repository;
        this.listArg = listArg;
        this.dateArg = dateArg;
    }

    @Override
    public final c_2 e(c_2 completion) {
        switch (label) {
            case 0: {
                List list = (List) listArg;
                Date date = (Date) dateArg;
                return new MarkReadCoroutine(repository, list, date, completion, 0);
            }
            case 1: {
                List list = (List) listArg;
                Date date = (Date) dateArg;
                return new MarkReadCoroutine(repository, list, date, completion, 1);
            }
        }
        // Reached for any label other than 0 or 1, so those instances must hold Strings or the
        // casts throw ClassCastException.
        String first = (String) listArg;
        String second = (String) dateArg;
        return new MarkReadCoroutine(repository, first, second, completion, 2);
    }

    @Override
    public final Object h(Object result) {
        int label = this.label;
        Object dateValue = this.dateArg;
        Object listValue = this.listArg;
        ChatClient repository = this.repository;

        switch (label) {
            case 0: {
                a_2 suspended = a_2.COROUTINE_SUSPENDED;
                jc_2.d(result);
                // Returns whatever markRead returns, so invoke hands that value back to its
                // caller.
                return ChatClient.markRead(repository, (List) listValue, (Date) dateValue);
            }
            case 1: {
                a_2 suspended = a_2.COROUTINE_SUSPENDED;
                jc_2.d(result);
                return ChatClient.markRead(repository, (List) listValue, (Date) dateValue);
            }
            default: {
                a_2 suspended = a_2.COROUTINE_SUSPENDED;
                jc_2.d(result);
                ChatConfig config = ChatClient.config;
                TaggedLogger logger = repository.logger();
                String first = (String) listValue;
                String second = (String) dateValue;
                LogFilter filter = logger.filter;
                LogLevel level = LogLevel.DEBUG;
                String tag = logger.tag;
                // The message is built only when the filter accepts DEBUG for this tag, e.g. first
                // "messaging" and second "123" give "[markRead] #doOnStart; cid: messaging:123".
                if (filter.accepts(level, tag)) {
                    logger.backend.log(level, tag, Strings.concat("[markRead] #doOnStart; cid: ", first, ":", second), null);
                }
                return c0_2.a;
            }
        }
    }

    @Override
    public final Object invoke(Object o) {
        int label = this.label;
        c_2 completion = (c_2) o;

        switch (label) {
            case 0: {
                return ((MarkReadCoroutine) e(completion)).h(c0_2.a);
            }
            case 1: {
                return ((MarkReadCoroutine) e(completion)).h(c0_2.a);
            }
            default: {
                MarkReadCoroutine coroutine = (MarkReadCoroutine) e(completion);
                c0_2 unit = c0_2.a;
                // The result of h is dropped here, and unit is returned whatever h gives back.
                coroutine.h(unit);
                return unit;
            }
        }
    }
}
