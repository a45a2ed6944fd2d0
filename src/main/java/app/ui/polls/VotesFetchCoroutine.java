/*
 * A two-variant coroutine body chosen by the constructor that built it. Variant 0 holds a
 * CookieSync and WebviewScreenArgs and, when run, loads the args' url into the CookieSync. Variant
 * 1 holds a yr.b_2 object. Each invoke with a g_2 result makes a fresh copy through f that carries
 * that result as input, then h appends the fetched poll votes to that object's state or logs and
 * reports the error. State writes repeat while i returns false, re-reading the value each time.
 */
package app.ui.polls;

import app.webview2.CookieSync;

import app.chat4.jc_2;

import io.getstream.chat.android.models.QueryPollVotesResult;
import io.uad.template.presentation.screens.webview.WebviewScreenArgs;

import iy.i_2;

import java.util.List;

import o10.b0_2;

import r10.i1_2;

import ry.p_2;

import logging.d_2;
import logging.e_2;
import logging.h_2;

import ws.f_2;
import ws.g_2;

public final class VotesFetchCoroutine extends i_2 implements p_2 {
    /**
     * 0 from the first constructor, 1 from the second; it picks the branch in f, h and invoke.
     */
    public final int variant;

    /**
     * Variant 0 keeps the CookieSync here; variant 1 gets the g_2 result here from f.
     */
    public Object input;
    public final Object arguments;

    public VotesFetchCoroutine(CookieSync cookieSync, WebviewScreenArgs webviewScreenArgs, gy.c_2 continuation) {
        super(2, continuation);

        this.variant = 0;
        this.input = cookieSync;
        this.arguments = webviewScreenArgs;
    }

    @Override
    public final gy.c_2 f(gy.c_2 continuation, Object obj) {
        switch (this.variant) {

            case 0:
                return new VotesFetchCoroutine((CookieSync) input, (WebviewScreenArgs) arguments, continuation);


        }
        VotesFetchCoroutine votesFetchCoroutine = new VotesFetchCoroutine((yr.b_2) arguments, continuation);
        votesFetchCoroutine.input = obj;
        return votesFetchCoroutine;
    }

    @Override
    public final Object h(Object obj) {
        hy.a_2 coroutineSingletons = hy.a_2.COROUTINE_SUSPENDED;

        switch (this.variant) {

            case 0:
                jc_2.d(obj);
                // The url comes from the stored screen args.
                CookieSync.loadUrl((CookieSync) this.input, ((WebviewScreenArgs) this.arguments).url);
                return cy.c0_2.a;

            case 1:

                jc_2.d(obj);

                g_2 result = (g_2) this.input;

                yr.b_2 viewModel = (yr.b_2) this.arguments;

                i1_2 mutableState = viewModel.g;

                // The next-page cursor is saved before logging, so the log line and hasNext both
                // read the new value.
                if (result instanceof f_2) {
                    QueryPollVotesResult queryPollVotesResult = (QueryPollVotesResult) ((f_2) result).a;

                    viewModel.f = queryPollVotesResult.getNext();

                    List votes = queryPollVotesResult.getVotes();

                    h_2 logger = viewModel.a();

                    d_2 logFilter = logger.c;
                    e_2 logLevel = e_2.DEBUG;

                    String tag = logger.a;

                    if (logFilter.p(logLevel, tag)) {

                        // The message is built only when the filter allows DEBUG for this tag,
                        // e.g. 3 votes with no next page log "Fetched 3 votes, next: null".
                        logger.b.a(logLevel, tag, "[onSuccessResult] Fetched " + votes.size() + " votes, next: " + viewModel.f, null);
                    }
                    os.a_2 currentState;
                    os.a_2 newState;
                    do {
                        currentState = (os.a_2) mutableState.getValue();
                        // A reset state starts the list over instead of appending
                        List votes2 = dy.p_2.X(!currentState.d ? currentState.e : dy.u_2.X, votes);
                        String nextPage = viewModel.f;

                        // A null cursor sets hasNext false, so with no next page further loading
                        // is off.
                        newState = os.a_2.a(currentState, votes2, nextPage != null, false, 7);

                    } while (!mutableState.i(currentState, newState));

                } else if (!(result instanceof ws.e_2)) {
                    // Any result that is neither success nor failure throws here.
                    throw new a20.a_2(0);
                }
                // After success this second check is skipped because the result is an f_2; it only
                // acts on failures.
                yr.b_2 votesViewModel = (yr.b_2) this.arguments;
                i1_2 mutableState2 = votesViewModel.g;
                if (!(result instanceof f_2)) {
                    if (!(result instanceof ws.e_2)) {
                        throw new a20.a_2(0);
                    }

                    ws.d_2 error = ((ws.e_2) result).a;

                    h_2 errorLogger = votesViewModel.a();

                    d_2 logFilter2 = errorLogger.c;

                    e_2 logLevel2 = e_2.ERROR;

                    String tag2 = errorLogger.a;

                    if (logFilter2.p(logLevel2, tag2)) {

                        errorLogger.b.a(logLevel2, tag2, md.b_2.i("[onFailureResult] error: ", error.a()), null);
                    }
                    // The wrapped error is passed to q on the object's field i before the state is
                    // updated.
                    votesViewModel.i.q(new yr.c_2(error));

                    os.a_2 failedState;
                    do {
                        // Re-read on each retry, so a write from elsewhere is not overwritten.
                        failedState = (os.a_2) mutableState2.getValue();

                    } while (!mutableState2.i(failedState, os.a_2.a(failedState, null, false, false, 55)));
                }
        } return cy.c0_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                b0_2 inputValue = (b0_2) obj;
                // For variant 0 the b0_2 argument is passed to f but discarded there.
                VotesFetchCoroutine coroutine = (VotesFetchCoroutine) f((gy.c_2) obj2, inputValue);
                cy.c0_2 unit = cy.c0_2.a;
                coroutine.h(unit);
                return unit;
        } g_2 obj3 = (g_2) obj;


        VotesFetchCoroutine coroutine = (VotesFetchCoroutine) f((gy.c_2) obj2, obj3);
        cy.c0_2 unit = cy.c0_2.a;
        coroutine.h(unit);
        return unit;
    }

    public VotesFetchCoroutine(yr.b_2 viewModel, gy.c_2 continuation) {
        super(2, continuation);

        this.variant = 1;
        this.arguments = viewModel;
    }
}
