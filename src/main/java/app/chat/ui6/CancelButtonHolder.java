/*
 * Holds a shared b3.f_2 around CancelButtonContent.INSTANCE with a fixed key.
 */
package app.chat.ui6;

public abstract class CancelButtonHolder {
    public static final b3.f_2 cancelLambda = new b3.f_2(CancelButtonContent.INSTANCE, false, -688014524);
}
