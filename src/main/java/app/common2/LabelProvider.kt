/*
 * Contract for any object that can supply a text label.
 */
package app.common2

public interface LabelProvider {
    fun getLabel(): String
}
