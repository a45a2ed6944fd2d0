/*
 * Two-argument suspend lambda that attaches or detaches the ChatLifecycleObserver subscriber on
 * subscriber.lifecycle, then logs the change at VERBOSE. f copies the instance for a new
 * completion, and invoke runs the copy's h at once and returns unit.
 */
package app.chat;

import cy.c0_2;
import app.chat4.jc_2;
import gy.c_2;
import hy.a_2;
import iy.i_2;
import logging.LogFilter;
import logging.LogLevel;
import logging.TaggedLogger;
import o10.b0_2;
import ry.p_2;

// Label 0 unsubscribes from the lifecycle, any other label subscribes.
public final class ObserveCoroutine extends i_2 implements p_2 {
	public final int label;
	public final ChatLifecycleObserver subscriber;

	public ObserveCoroutine(ChatLifecycleObserver chatlifecycleobserver,
			c_2 continuation, int i) {
		super(2, continuation);
		label = i;
		subscriber = chatlifecycleobserver;
	}

	@Override
	public final c_2 f(c_2 continuation, Object obj) {
		// Labels other than 0 become 1 in the copy, and since both of those subscribe, the
		// behaviour is kept.
		switch (label) {
		case 0:
			return new ObserveCoroutine(subscriber, continuation, 0);

		default:
			return new ObserveCoroutine(subscriber, continuation, 1);
		}
	}

	@Override
	public final Object h(Object obj) {
		a_2 coroutinesingletons = a_2.COROUTINE_SUSPENDED;
		jc_2.d(obj);
		switch (label) {
		case 0:
			// The lifecycle change comes before logging, so the line is written only after d
			// returns normally.
			subscriber.lifecycle.d(subscriber);
			TaggedLogger logger = (TaggedLogger) subscriber.logger.getValue();
			LogFilter filter = logger.filter;
			LogLevel loglevel = LogLevel.VERBOSE;
			String tag = logger.tag;
			if (filter.accepts(loglevel, tag)) {
				logger.backend.log(loglevel, tag, "[dispose] unsubscribed",
						null);
			}
			return c0_2.a;

		default:

			subscriber.lifecycle.a(subscriber);
			TaggedLogger taggedlogger = (TaggedLogger) subscriber.logger
					.getValue();
			LogFilter logfilter = taggedlogger.filter;
			LogLevel loglevel1 = LogLevel.VERBOSE;
			String s = taggedlogger.tag;
			if (logfilter.accepts(loglevel1, s)) {
				taggedlogger.backend.log(loglevel1, s, "[observe] subscribed",
						null);
			}
			return c0_2.a;
		}
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		int label = this.label;
		b0_2 scope = (b0_2) p1;
		c_2 completion = (c_2) p2;
		// Both branches are the same: the result of h is dropped and unit is returned.
		switch (label) {
			case 0: {
				ObserveCoroutine coroutine = (ObserveCoroutine) f(completion, scope);
				c0_2 unit = c0_2.a;
				coroutine.h(unit);
				return unit;
			}
			default: {
				ObserveCoroutine coroutine = (ObserveCoroutine) f(completion, scope);
				c0_2 unit = c0_2.a;
				coroutine.h(unit);
				return unit;
			}
		}
	}
}
