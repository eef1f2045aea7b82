/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.solralix.sdk.idnowsecurity.security.notifications;

public class IDNowPayload { }
