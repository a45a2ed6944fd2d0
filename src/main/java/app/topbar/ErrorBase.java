/*
 * Abstract TitleSource subtype that OtherError extends. It declares nothing itself.
 */
package app.topbar;

public abstract class ErrorBase extends TitleSource {
}
