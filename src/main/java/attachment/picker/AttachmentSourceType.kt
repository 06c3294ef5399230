/*
 * Lists the attachment source choices: camera, gallery, their combinations, and camera-with-file.
 */
package attachment.picker

enum class AttachmentSourceType {
    CAMERAONLY,
    GALERYONLY,
    CAMERAGALLERY,
    CAMERAFILE
}
