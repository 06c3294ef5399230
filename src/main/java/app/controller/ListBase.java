/*
 * Base list type whose refresh hook does nothing unless overridden.
 */
package app.controller;

public class ListBase {


    public void refresh() {
    }
}
