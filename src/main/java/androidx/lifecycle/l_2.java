/*
 * Key type for CreationExtras lookups, with no members of its own.
 */
package androidx.lifecycle;

public final class l_2 implements androidx.lifecycle.viewmodel.CreationExtras.Key {

}
