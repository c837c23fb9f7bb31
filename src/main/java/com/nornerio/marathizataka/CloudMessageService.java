/*
 * Subclasses FirebaseMessagingService without overriding anything, so all message handling is
 * inherited.
 */
package com.nornerio.marathizataka;

import com.google.firebase.messaging.FirebaseMessagingService;

public final class CloudMessageService extends FirebaseMessagingService {
    
}
