package com.talvario.mobilesdk.util;

/**
 * Resource IDs of the util module.
 */
public final class ResourceIds {

  private ResourceIds() {
    // Prevent instantiation
  }
}
