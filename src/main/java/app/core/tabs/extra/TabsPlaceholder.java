/*
 * Declares an empty class with no members or behaviour of its own.
 */
package app.core.tabs.extra;

public class TabsPlaceholder
{

}
