/*
 * Suspend lambda taking a FilterConfig, a DataSource and a timeout, and returning them together as
 * a cy.r_2 triple. Each invoke builds a fresh instance, copies the three arguments into its fields
 * and runs h at once with c0_2.a. Because of this, values from separate calls never share one
 * object.
 */
package app.chat.filters;

import cy.c0_2;

import app.chat4.jc_2;

import filter.FilterConfig;

import source.DataSource;

public final class TimedCall extends iy.i_2 implements ry.r_2 {
    public FilterConfig config;
    public DataSource source;
    public long timeout;

    // Bundles the three received values into a triple
    @Override
    public final Object h(Object result) {
        hy.a_2 state = hy.a_2.COROUTINE_SUSPENDED;
        jc_2.d(result);

        // Order is config, source, then timeout, boxed as Long so that all three slots hold
        // objects.
        cy.r_2 triple = new cy.r_2(
            this.config,
            this.source,
            new Long(this.timeout)
        );
        return triple;
    }

    @Override
    public final Object invoke(Object config, Object source, Object timeoutObj, Object continuation) {
        FilterConfig filterConfig = (FilterConfig) config;
        DataSource dataSource = (DataSource) source;
        // Any Number is accepted and narrowed with longValue, so an Integer timeout works as well
        // as a Long.
        long longval = ((Number) timeoutObj).longValue();
        gy.c_2 cont = (gy.c_2) continuation;

        // Arity 4 matches invoke's four parameters: the three values plus the continuation.
        TimedCall call = new TimedCall(4, cont);
        call.config = filterConfig;
        call.source = dataSource;
        call.timeout = longval;

        return call.h(c0_2.a);
    }

    public TimedCall(int arity, gy.c_2 ctx) {
        super(arity, ctx);
    }
}
