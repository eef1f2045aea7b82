/*
 * Pure integer angle helpers in degrees: one shifts an angle by an offset in either direction and
 * wraps it to 0–359, the other snaps an angle to the nearest quarter turn with hysteresis against
 * the last reported angle.
 */
package com.telrofen.welcome_sdk.commons.utils;

public class OrientationUtils {
    private static int stepSeed = 1;
    private static int stepCounter;

    // Adds the offset to the angle, or subtracts it when direction is 1, modulo 360.
    public static int offsetAngle(int angle, int direction, int offset) {
        int seed = stepSeed;
        int step = seed + 9;
        stepCounter = step % 128;
        int parity = step % 2;
        int result;
        // Direction 1 subtracts; every other value adds.
        if ((direction == 1 ? 7 : 16) != 7) {
            // Example: 350 + 20 wraps to 10.
            result = (angle + offset) % 360;
            int branchStep = seed + 101;
            stepCounter = branchStep % 128;
            int branchParity = branchStep % 2;
        } else {
            int branchStep = seed + 29;
            stepCounter = branchStep % 128;
            int branchParity = branchStep % 2;
            // Adding 360 keeps the result non-negative when offset is at most angle + 360; for
            // example, 10 - 20 gives 350.
            result = (angle - offset + 360) % 360;
        }
        return result;
    }

    // Snaps the angle to a multiple of 90 unless it stays within 50 degrees of the previous angle.
    public static int snapAngle(int angle, int previous) {
        int keep = 0;
        int snap;
        // A previous value of -1 means there is no previous angle, so the angle is always snapped.
        if ((previous == -1 ? 89 : 93) == 93) {
            int abs = Math.abs(angle - previous);
            // Circular distance: angle 350 and previous 10 give abs 340, min 20, so previous 10 is
            // kept.
            if ((Math.min(abs, 360 - abs) >= 50 ? 65 : 0) == 0) {
                snap = 0;
            } else {
                int step = stepSeed + 121;
                stepCounter = step % 128;
                int parity = step % 2;
                snap = 1;
            }
        } else {
            snap = 1;
        }
        if ((snap == 0 ? 1 : keep) != 1) {
            // Rounds to the nearest multiple of 90; for example, 320 gives 365 / 90 = 4, then 360
            // % 360 = 0.
            int snapped = (angle + 45) / 90 * 90 % 360;
            int step = stepCounter + 13;
            stepSeed = step % 128;
            int parity = step % 2;
            return snapped;
        }
        return previous;
    }
}
