/*
 * One suspend-lambda class covers nine short coroutine bodies, told apart by caseIndex (0 to 8).
 * invoke casts its first argument to the type that case expects, then uses f to build a fresh
 * instance with the same caseIndex bound to the given continuation. It then runs that instance's
 * invokeSuspend with Unit. Every body passes the resume result to jc_2.d first. Most then return
 * Unit, but case 3 yields a Choreographer, case 5 replaces ChatClient.config, and case 2 throws.
 */
package activity;

import io.getstream.chat.android.client.ChatClient;

import android.view.Choreographer;

import cy.Unit;

import app.chat4.jc_2;
import app.chat4.oa_2;

import gy.Continuation;

import hy.CoroutineSingletons;

import iy.SuspendLambda;

import o10.CoroutineScope;

import ry.Function2;

public final class ChoreographerJob extends SuspendLambda implements Function2 {

    public final int caseIndex;

    /**
     * The no-argument form is fixed to case 5, the body that replaces ChatClient.config.
     */
    public ChoreographerJob() {
        super(2, null);
        this.caseIndex = 5;
    }

    /**
     * i is the arity handed to SuspendLambda. Every instance created by f passes 2, matching
     * Function2.
     */
    public ChoreographerJob(int i, Continuation continuation, int caseIndex) {
        super(i, continuation);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Continuation f(Continuation continuation, Object value) {
        switch (this.caseIndex) {
            case 0:
                return new ChoreographerJob(2, continuation, 0);
            case 1:
                return new ChoreographerJob(2, continuation, 1);
            case 2:
                return new ChoreographerJob(2, continuation, 2);
            case 3:
                return new ChoreographerJob(2, continuation, 3);
            case 4:
                return new ChoreographerJob(2, continuation, 4);
            case 5:
                return new ChoreographerJob(2, continuation, 5);
            case 6:
                return new ChoreographerJob(2, continuation, 6);
            case 7:
                return new ChoreographerJob(2, continuation, 7);
            default:
                return new ChoreographerJob(2, continuation, 8);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        // The cast of obj checks the argument type for each case. A mismatch throws
        // ClassCastException before any body runs. Cases 3, 5 and 8 take a CoroutineScope.
        switch (this.caseIndex) {
            case 0:
                return ((ChoreographerJob) f((Continuation) obj2, (r10.i_2) obj)).invokeSuspend(Unit.INSTANCE);

            case 1:
                return ((ChoreographerJob) f((Continuation) obj2, (g1.s2_2) obj)).invokeSuspend(Unit.INSTANCE);
            case 2:
                ((ChoreographerJob) f((Continuation) obj2, (et.e_2) obj)).invokeSuspend(Unit.INSTANCE);
                // This line is not reached, because invokeSuspend for case 2 always throws first.
                throw null;

            case 3:
                return ((ChoreographerJob) f((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);

            case 4:
                return ((ChoreographerJob) f((Continuation) obj2, (g1.s2_2) obj)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((ChoreographerJob) f((Continuation) obj2, (r10.j) obj)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ChoreographerJob) f((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((ChoreographerJob) f((Continuation) obj2, (tt.b_2) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ChoreographerJob) f((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.caseIndex) {
            case 0:
                // Every case hands the incoming result to jc_2.d before doing its own work.
                jc_2.d(result);
                return Unit.INSTANCE;
            case 1:
                jc_2.d(result);
                return Unit.INSTANCE;
            case 2:
                jc_2.d(result);
                throw new cy.k("request not implemented");
            case 3:
                jc_2.d(result);
                // Choreographer.getInstance returns the calling thread's Choreographer and throws
                // on a thread without a Looper, so this case must run on such a thread.
                return Choreographer.getInstance();
            case 4:
                jc_2.d(result);
                return Unit.INSTANCE;
            case 7:
                jc_2.d(result);
                return Unit.INSTANCE;
            case 5:
                jc_2.d(result);
                oa_2 previousConfig = ChatClient.config;
                // This replaces the static ChatClient.config, a process-wide change that every
                // later reader sees.
                ChatClient.config = yl.a_2.a;
                return Unit.INSTANCE;
            case 6:
                jc_2.d(result);
                return Unit.INSTANCE;
            default:
                jc_2.d(result);
                return Unit.INSTANCE;
        }
    }
}
