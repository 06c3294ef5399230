/*
 * A single-method contract for a screen's analytics name.
 */
package ui.base;

/**
 * Implemented by screens that report a name for analytics; null means the screen is not tracked.
 */
public interface ScreenNameProvider {
    String getScreenName();
}
