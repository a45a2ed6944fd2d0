package app.payment;

import names.QualifiedName;

/**
 * Holds the qualified name of {@code java.lang.Class}.
 */
public abstract class ClassTypes {

    /**
     * Built once when the class loads and shared by every reader.
     */
    public static final QualifiedName javaLangClass = new QualifiedName("java.lang.Class");
}
