/*
 * Holds the string constants shared by the notification code: broadcast action names for received,
 * dismissed and opened pushes, extra keys for notification details, the event names for push
 * messages, and the action names and extra keys used for Braze pushes.
 */
package com.raldemex.davinotification;

/**
 * Class  Constant
 */
public class Constant  {
	// PUSH LISTENER //
	// Event
	public static final String PUSH_LISTENER_NOTIFICATION_RECEIVED = "com.raldemex.davinotification.NOTIFICATION_RECEIVED";
	/**
	 * Each of the three event actions is the package name followed by an upper-case event suffix.
	 */
	public static final String PUSH_LISTENER_NOTIFICATION_DISMISSED = "com.raldemex.davinotification.NOTIFICATION_DISMISSED";
	public static final String PUSH_LISTENER_NOTIFICATION_OPENED = "com.raldemex.davinotification.NOTIFICATION_OPENED";
	// Extra
	public static final String NOTIFICATION_DETAILS_TITLE = "title";
	public static final String NOTIFICATION_DETAILS_MESSAGE = "message";
	public static final String NOTIFICATION_DETAILS_DATA = "data";
	public static final String NOTIFICATION_DETAILS_ACTION = "action";
	public static final String NOTIFICATION_DETAILS_LOG = "log";
	public static final String NOTIFICATION_DETAILS_BY = "by";
	public static final String NOTIFICATION_DETAILS_ID_NOTIFICATION = "idNotification";

	// EventPush
	public static final String EVENTPUSH_ON_MESSAGE_RECEIVED = "onMessageReceived";
	/**
	 * Event names are plain camel-case strings, unlike the dotted action names above.
	 */
	public static final String EVENTPUSH_ON_MESSAGE_OPENED = "onMessageOpened";
	public static final String EVENTPUSH_ON_MESSAGE_DISMISSED = "onMessageDismissed";

	/* BRAZE  */
	// Event
	public static final String BRAZE_NOTIFICATION_RECEIVED = "com.braze.push.intent.NOTIFICATION_RECEIVED";
	/**
	 * These must equal the intent action strings Braze broadcasts for its pushes, character for
	 * character.
	 */
	public static final String BRAZE_NOTIFICATION_OPENED = "com.braze.push.intent.NOTIFICATION_OPENED";
	public static final String BRAZE_NOTIFICATION_DELETED = "com.braze.push.intent.NOTIFICATION_DELETED";
	public static final String BRAZE = "braze";
	// Extra
	public static final String BRAZE_MESSAGE = "a";
	/**
	 * The Braze extra keys are kept as the short names given here, and BRAZE_PUSH_ID names the
	 * received-timestamp extra rather than a separate id field.
	 */
	public static final String BRAZE_TITLE = "t";
	public static final String BRAZE_PUSH_ID = "braze_push_received_timestamp";
	public static final String NOTIFICATION_DATA = "notificationData";
	public static final String NOTIFICATION_FROM_NOTIFICATION = "fromNotification";
}
