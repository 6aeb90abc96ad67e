/*
 * Declares an empty final class that has no fields or methods.
 */
package com.talvario.drivewell.app;

public final class DwApplication_ComponentTreeDeps {
}
