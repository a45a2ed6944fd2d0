package app.vision;

import components.ComponentFactory;
import components.ComponentKey;

import errors.Failures;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import support.ConfigState;

public final class ComponentRegistrar implements ComponentFactory {
  public static final ComponentRegistrar INSTANCE = new ComponentRegistrar();

  /**
   * This returns a new registrar rather than INSTANCE. It does so only when no ModelRegistration
   * is registered.
   */
  @Override
  public Object create(ConfigState container) {
    Set set = container.setOf(ComponentKey.of(ModelRegistration.class));
    ComponentRegistrar componentRegistrar = new ComponentRegistrar();

    new HashMap();
    new HashMap();
    Iterator it = set.iterator();
    // Any registered element is rejected.
    if (it.hasNext()) {
      throw Failures.unexpectedElement(it);
    }
    return componentRegistrar;
  }
}
