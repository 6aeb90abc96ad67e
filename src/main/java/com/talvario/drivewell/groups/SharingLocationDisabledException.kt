package com.talvario.drivewell.groups

/**
 * The server refused a member's location because the group has sharing disabled (HTTP 403).
 */
class SharingLocationDisabledException : RuntimeException("Sharing of location is disabled for this group")
