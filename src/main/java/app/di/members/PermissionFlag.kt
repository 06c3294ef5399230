package app.di.members

// Permission bit flags
enum class PermissionFlag(val code: Long) {
    /**
     * Codes are single-bit masks tested with hasPermission.
     */
    READ_PERMISSION(0x200),
    SHARE_PERMISSION(0x100),
    DETAILS_PERMISSION(0x80),
    VEHICLE_STATE_PERMISSION(0x40),
    VEHICLE_GROUP_PERMISSION(0x20),
    IMMOBILIZE_PERMISSION(0x10),
    TRACKING_PERMISSION(0x8),
    ELOCK_PERMISSION(0x4),
    DOOR_PERMISSION(0x2),
    UPDATE_PERMISSION(0x1)
}
