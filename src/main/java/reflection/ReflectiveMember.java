/*
 * Contract for a callable reflective member. It exposes the argument types, the underlying Member
 * and the return type, and offers call, which may raise the listed reflection exceptions.
 */
package reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface ReflectiveMember {

    List getTypes();

    Member getMember();

    Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    Type getReturnType();
}
