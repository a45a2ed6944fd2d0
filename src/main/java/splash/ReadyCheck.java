/*
 * Reports whether a splash owner is still busy; while it is, drawing is held back.
 */
package splash;

public interface ReadyCheck {
    boolean isBusy();
}
