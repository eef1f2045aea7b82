/*
 * Holds a user approval result as three flags and checks where the USER_APPROVAL module may sit in
 * a module list. The rules depend on whether ID and QR_SCAN are both present and on the cancel
 * flag. Only the three-argument constructor sets the flags, and the no-argument constructor leaves
 * all of them false.
 */
package com.telrofen.welcome_sdk.modules;

import java.util.List;

public class Approval extends BaseModule {
    private static int counter;
    private static int lastIndex;
    private boolean approved;
    private boolean cancel;
    private boolean confirmed;

    public Approval() {
        super(Modules.USER_APPROVAL);
    }

    /**
     * The cancel value passed here also changes which ordering rules verifyConfiguration applies.
     */
    public Approval(boolean approved, boolean cancel, boolean confirmed) {
        super(Modules.USER_APPROVAL);
        this.approved = approved;
        this.cancel = cancel;
        this.confirmed = confirmed;
    }

    public final boolean isApproved() {
        int m = counter + 63;
        lastIndex = m % 128;
        if ((m % 2 != 0 ? 92 : 17) != 17) {
            throw null;
        }
        return this.approved;
    }

    public final boolean cancel() {
        int index = lastIndex;
        int m = index + 7;
        counter = m % 128;
        if ((m % 2 == 0 ? 90 : 65) == 90) {
            throw null;
        }
        boolean z = this.confirmed;
        int m2 = index + 105;
        counter = m2 % 128;
        if ((m2 % 2 == 0 ? 77 : 61) != 61) {
            int i4 = 53 / 0;
        }
        return z;
    }

    public final boolean isCancelled() {
        int index = lastIndex;
        int m = index + 57;
        counter = m % 128;
        if ((m % 2 == 0 ? 0 : 1) != 1) {
            throw null;
        }
        boolean z = this.cancel;
        int m3 = index + 47;
        counter = m3 % 128;
        int i = m3 % 2;
        return z;
    }

    @Override
    public void verifyConfiguration(List<Modules> list) {
        boolean hasQrScan = list.contains(Modules.QR_SCAN);
        boolean hasId = list.contains(Modules.ID);
        int hasIdAndQrScan = hasQrScan && hasId ? 1 : 0;
        // SELFIE is checked for every list, before any branch runs.
        verifyIfAfter(list, Modules.SELFIE);
        // This branch runs unless both ID and QR_SCAN are in the list. For example, a list holding
        // ID, SELFIE and FACE_MATCH with cancel false reaches the FACE_MATCH check below.
        if ((hasIdAndQrScan != 0 ? 67 : 35) != 67) {
            // A list with ID but not QR_SCAN is checked against FACE_MATCH only when cancel is
            // false, and otherwise gets no check in this branch.
            if (!hasId) {
                if (hasQrScan) {
                    // QR scan without ID
                    verifyIfAfter(list, Modules.INE_VALIDATION);
                    int m4 = lastIndex + 77;
                    counter = m4 % 128;
                    int i6 = m4 % 2;
                } else {
                    // With neither ID nor QR_SCAN in the list, the check is made against the pair
                    // of them.
                    verifyIfAfterEither(list, Modules.ID, Modules.QR_SCAN);
                }
            } else if (!this.cancel) {
                // ID without QR scan
                verifyIfAfter(list, Modules.FACE_MATCH);
            }
        } else if (!this.cancel) {
            // both ID and QR scan
            int m3 = lastIndex + 121;
            counter = m3 % 128;
            int i7 = m3 % 2;
            verifyIfAfterEither(list, Modules.FACE_MATCH, Modules.INE_VALIDATION);
        } else {
            // With both present and cancel set, only INE_VALIDATION is checked here.
            verifyIfAfter(list, Modules.INE_VALIDATION);
        }
        // This runs after every branch whenever cancel is set and adds a FACE_MATCH rule.
        if (this.cancel) {
            verifyNotTogether(list, Modules.FACE_MATCH);
        }
    }

    static {
        counter = 1;
        lastIndex = 0;
    }
}
