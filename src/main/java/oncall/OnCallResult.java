/*
 * Value object pairing a call status with a call type, where equals, hashCode and toString all use
 * both fields.
 */
package oncall;

/**
 * The call status and call type read from the device.
 */
public final class OnCallResult {
 public final OnCallStatus onCallStatus;
 public final OnCallType onCallType;

 public OnCallResult(OnCallStatus onCallStatus, OnCallType onCallType) {
  this.onCallStatus = onCallStatus;
  this.onCallType = onCallType;
 }
 
 @Override
 public final boolean equals(Object other) {
  if (this == other) {
   return true;
  }
  else {
   if (!(other instanceof OnCallResult)) {
    return false;
   }
   else {
    OnCallResult that = (OnCallResult)other;
    if (this.onCallStatus != that.onCallStatus) {
     return false;
    }
    return this.onCallType == that.onCallType;
   }
  }
 }
 
 @Override
 public final int hashCode() {
  // Both fields must be non-null here because hashCode is called on each; they are combined with
  // 31 in the same order that equals compares them.
  int result = this.onCallStatus.hashCode();
  result = result * 31 + this.onCallType.hashCode();
  return result;
 }
 
 @Override
 public final String toString() {
  OnCallStatus status = this.onCallStatus;
  OnCallType type = this.onCallType;
  return "OnCallResult(onCallStatus=" + status + ", onCallType=" + type + ")";
 }
}
