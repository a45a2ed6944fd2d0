/*
 * Firebase component factory that returns a new ComponentRegistrar only when the container holds
 * no ModelRegistration. If any registration is present, create throws the error built by
 * Failures.unexpectedElement.
 */
package app.vision;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import errors.Failures;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ComponentRegistrar implements ComponentFactory {
  public static final ComponentRegistrar INSTANCE = new ComponentRegistrar();

  @Override
  public Object create(ComponentContainer container) {
    Set set = container.setOf(Qualified.unqualified(ModelRegistration.class));
    // A new instance is returned, not INSTANCE.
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
