package com.ralnevio.documentreader.api.parser;

public class DocReaderStatusVerifier {
    /**
     * Joins two check statuses (0 failed, 1 passed, 2 not done): a failure wins, a check not done
     * leaves the other status.
     */
    public static int verifyResultStatus(int current, int status) {
        if (current == 0 || status == 0)
            return 0;
        if (current == 2)
            return status;
        return status == 2 ? current : 1;
    }
}
