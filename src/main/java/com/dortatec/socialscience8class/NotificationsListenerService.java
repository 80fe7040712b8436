/*
 * Inherits all GcmListenerService behaviour, with no overrides or state.
 */
package com.dortatec.socialscience8class;

import com.google.android.gms.gcm.GcmListenerService;

public class NotificationsListenerService extends GcmListenerService {
}
