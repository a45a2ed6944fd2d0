/*
 * At class load, reads o0_2.a, then sets defaultLogger to t10.m_2.a and defaultLevel to v10.d_2.Z.
 */
package logging.constants;

import o10.o0_2;

import t10.m_2;

import v10.d_2;
import v10.e_2;

public abstract class LogDefaults {
    public static final p10.d_2 defaultLogger;
    public static final d_2 defaultLevel;

    static {
        e_2 ignored = o0_2.a;
        defaultLogger = m_2.a;
        defaultLevel = d_2.Z;
    }
}
