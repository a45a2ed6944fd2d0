/*
 * Mutable holder for a current state value, an insertion-ordered listener map and a replaceable
 * change callback.
 */
package app.state3;

import app.chat5.SwitchLambda;

import kotlin.jvm.functions.Function2;

import java.util.LinkedHashMap;

public final class StateHolder {
  public final LinkedHashMap listeners = new LinkedHashMap();
  public Function2 onChange = new SwitchLambda(1, (byte) 0);
  public Object state;
}
