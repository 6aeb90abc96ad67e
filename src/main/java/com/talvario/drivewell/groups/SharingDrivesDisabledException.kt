package com.talvario.drivewell.groups

/**
 * The server refused the drives of a group member because the group has sharing disabled (HTTP 403).
 */
class SharingDrivesDisabledException : RuntimeException("Sharing of drives is disabled for this group")
