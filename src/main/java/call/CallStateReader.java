/*
 * Turns Android audio mode and telecom state into an OnCallResult holding a status and a type.
 * getCallState is the entry point and hands over to getCallStateFromAudioMode when the permission
 * is missing. Both methods look up system services from the stored context on every call, so no
 * result is kept between calls.
 */
package call;

import android.content.Context;
import android.media.AudioManager;
import android.telecom.TelecomManager;

import androidx.core.content.ContextCompat;

import oncall.OnCallResult;
import oncall.OnCallStatus;
import oncall.OnCallType;
import util.PermissionUtils;

/**
 * Reads whether the device is currently in a call and of which type.
 *
 * With READ_PHONE_STATE granted both the audio mode and the {@link TelecomManager} are checked,
 * otherwise only the audio mode is used.
 */
public final class CallStateReader implements Token {
 public final Context context;
 
 public OnCallResult getCallState() {
  OnCallResult result;
  if (!PermissionUtils.hasPermission(this.context, "android.permission.READ_PHONE_STATE")) {
   result = this.getCallStateFromAudioMode();
  } else {
   var unknown = OnCallStatus.UNKNOWN;
   var audioManager = ContextCompat.getSystemService(this.context, AudioManager.class);
   // In this branch only MODE_IN_COMMUNICATION counts as a call; any other mode, or no
   // AudioManager, leaves the audio status UNKNOWN rather than NOT_ON_CALL.
   OnCallStatus audioCall = audioManager != null && audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION ? OnCallStatus.ON_CALL : unknown;
   var telecomManager = ContextCompat.getSystemService(this.context, TelecomManager.class);
   // A present TelecomManager always gives a definite answer, so telecomCall is UNKNOWN only when
   // the service is unavailable.
   OnCallStatus telecomCall = telecomManager != null ? (telecomManager.isInCall() ? OnCallStatus.ON_CALL : OnCallStatus.NOT_ON_CALL) : unknown;
   if (audioCall == unknown && telecomCall == unknown) {
    result = new OnCallResult(unknown, OnCallType.UNKNOWN);
   } else {
    // Telecom takes precedence: isInCall true gives TELEPHONY even if the audio mode also signals
    // communication, while audio MODE_IN_COMMUNICATION with isInCall false gives ON_CALL and VOIP.
    result = telecomCall == OnCallStatus.ON_CALL ? new OnCallResult(OnCallStatus.ON_CALL, OnCallType.TELEPHONY) :
     audioCall == OnCallStatus.ON_CALL ? new OnCallResult(OnCallStatus.ON_CALL, OnCallType.VOIP) :
     new OnCallResult(OnCallStatus.NOT_ON_CALL, OnCallType.UNKNOWN);
   }
  }
  return result;
 }
 
 public OnCallResult getCallStateFromAudioMode() {
  AudioManager audioManager;
  if ((audioManager = ContextCompat.getSystemService(this.context, AudioManager.class)) == null) {
   return new OnCallResult(OnCallStatus.UNKNOWN, OnCallType.UNKNOWN);
  } else {
   int audioMode = audioManager.getMode();
   if (audioMode == AudioManager.MODE_IN_COMMUNICATION) {
    return new OnCallResult(OnCallStatus.ON_CALL, OnCallType.VOIP);
   } else {
    // Without the permission, MODE_IN_CALL is read as telephony, and every other mode yields
    // UNKNOWN, never NOT_ON_CALL.
    return audioMode == AudioManager.MODE_IN_CALL ? new OnCallResult(OnCallStatus.ON_CALL, OnCallType.TELEPHONY) : new OnCallResult(OnCallStatus.UNKNOWN, OnCallType.UNKNOWN);
   }
  }
 }

 public CallStateReader(final Context context) {
  this.context = context;
 }
}
