package app.events;

import o10.o0_2;

import t10.m_2;

import v10.d_2;

import v10.e_2;

/**
 * Holds shared defaults, each assigned once in the static initializer below.
 */
public abstract class Constants {
    public static final p10.d_2 defaultDispatcher;
    public static final d_2 defaultSchedule;

    static {
        // the default scheduler is read before the other fields are set
        e_2 defaultScheduler = o0_2.a;
        defaultDispatcher = m_2.a;
        defaultSchedule = d_2.Z;
    }
}
