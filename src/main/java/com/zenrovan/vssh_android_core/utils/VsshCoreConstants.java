package com.zenrovan.vssh_android_core.utils;

public class VsshCoreConstants {
    /** internalErrorCode when a request model lacks what its service needs */
    public static final Integer INVALID_PRINCIPAL_DATA_CODE = 1;
    /** internalErrorCode when the communication library answers what the core cannot read */
    public static final Integer INVALID_COMMUNICATION_LIBRARY_RESPONSE_CODE = 2;
}
