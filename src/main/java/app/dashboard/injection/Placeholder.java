/*
 * Empty class with no fields, methods or behaviour of its own.
 */
package app.dashboard.injection;

public class Placeholder {
}
