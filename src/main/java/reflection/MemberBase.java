/*
 * Base class for reflective members. It keeps the Member, its return type and an optional raw
 * class, and builds once the list of types a call takes. When rawClass is given, it leads that
 * list, followed by the parameter types. Otherwise the list is the parameter types alone.
 * checkReceiver guards calls that need an instance.
 */
package reflection;

import app.chat4.na_2;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class MemberBase implements ReflectiveMember {

    public final Member member;

    public final Type returnType;

    public final Class rawClass;

    public final List typeList;

    public MemberBase(Member member, Type returnType, Class rawClass, Type[] parameterTypes) {
        this.member = member;
        this.returnType = returnType;
        this.rawClass = rawClass;
        List list = null;
        // Example: rawClass Foo with parameter types (int, String) gives [Foo, int, String]. A
        // null rawClass gives [int, String].
        if (rawClass != null) {
            d8.d_2 builder = new d8.d_2(2);
            builder.f(rawClass);
            builder.g(parameterTypes);
            ArrayList typeList = builder.a;
            list = dy.q_2.k(typeList.toArray(new Type[typeList.size()]));
        } else {
            list = dy.l_2.b0(parameterTypes);
        }
        this.typeList = list;
    }

    @Override
    public final List getTypes() {
        return this.typeList;
    }

    @Override
    public final Member getMember() {
        return this.member;
    }

    public void validateArgs(Object[] objArr) {
        na_2.a(this, objArr);
    }

    public final void checkReceiver(Object obj) {
        // Rejects null and any object that is not an instance of the member's declaring class.
        // Subclass instances pass.
        if (obj == null || !this.member.getDeclaringClass().isInstance(obj)) {
            throw new IllegalArgumentException("An object member requires the object instance passed as the first argument.");
        }
    }

    @Override
    public final Type getReturnType() {
        return this.returnType;
    }
}
