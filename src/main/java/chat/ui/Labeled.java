/*
 * Declares a type that reports a text label through label().
 */
package chat.ui;

public interface Labeled {
    String label();
}
