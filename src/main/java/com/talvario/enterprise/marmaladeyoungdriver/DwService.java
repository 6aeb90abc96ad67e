/*
 * Background service that inherits all behaviour from the base service unchanged.
 */
package com.talvario.enterprise.marmaladeyoungdriver;

public class DwService extends com.talvario.drivewell.app.DwService {
}
