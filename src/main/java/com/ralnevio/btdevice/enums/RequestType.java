package com.ralnevio.btdevice.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Plain int codes. They start at 2 and skip 13.
 */
public class RequestType{

    /**
     * Source retention only, so nothing checks these values at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RequestTypeValues {}

    /**
     * data writing
     */
    public final static int WRITE = 2;
    /**
     * data reading
     */
    public final static int READ = 3;
    /**
     * writing the descriptor value
     */
    public final static int WRITE_DESCRIPTOR = 4;
    /**
     * reading the descriptor value
     */
    public final static int READ_DESCRIPTOR = 5;
    /**
     * enabling the service notification
     */
    public final static int ENABLE_NOTIFICATIONS = 6;
    /**
     * enabling the service indications
     */
    public final static int ENABLE_INDICATIONS = 7;
    /**
     * disabling the service notification
     */
    public final static int DISABLE_NOTIFICATIONS = 8;
    /**
     * disabling the service indications
     */
    public final static int DISABLE_INDICATIONS = 9;
    /**
     * battery level reading
     */
    public final static int READ_BATTERY_LEVEL = 10;
    /**
     * enabling battery level subscriptions
     */
    public final static int ENABLE_BATTERY_LEVEL_NOTIFICATIONS = 11;
    /**
     * disabling battery level subscriptions
     */
    public final static int DISABLE_BATTERY_LEVEL_NOTIFICATIONS = 12;
    /**
     * applying the MTU
     */
    public final static int REQUEST_MTU = 14;
    /**
     * connection priority request
     */
    public final static int REQUEST_CONNECTION_PRIORITY = 15;
}
