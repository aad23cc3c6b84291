/*
 * Declares a single check that reports whether something is currently available.
 */
package sdk.core;

public interface StateCheck {
    boolean isAvailable();
}
