/*
 * Choices the file picker dialog reports through its onOptionSelected callback.
 */
package app.taltazo.ui

enum class DefaultOpenOption {
    OPEN_DEFAULT_CAMERA, OPEN_DEFAULT_GALLERY, OPEN_DEFAULT_FILE
}
