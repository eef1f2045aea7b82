/*
 * Process-wide registry that pairs a CountDownLatch with a RequestResponseData under each request
 * id. registerRequest stores both, with the response data's command preset to 1. Callers fetch the
 * latch and data by id and remove each separately, and clear drops every entry, which RfidFragment
 * does when a read finishes or on action 2.
 */
package com.ralnevio.documentreader.api;

import com.ralnevio.common.http.RequestResponseData;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

class SyncManager {

    private static SyncManager instance;
    private Map<String, CountDownLatch> responseCountDownLatchList = new HashMap<>();
    private Map<String, RequestResponseData> responseDataMap = new HashMap<>();

    private SyncManager() {

    }

    /**
     * Created lazily on the first call.
     */
    static SyncManager getInstance() {
        if (instance == null) {
            instance = new SyncManager();
        }
        return instance;
    }

    /**
     * Registering an existing id replaces both its latch and its response data.
     */
    void registerRequest(CountDownLatch countDownLatch, String requestId) {
        responseCountDownLatchList.put(requestId, countDownLatch);
        RequestResponseData requestResponseData = new RequestResponseData();
        requestResponseData.command = 1;
        responseDataMap.put(requestId, requestResponseData);
    }

    void clear() {
        responseCountDownLatchList.clear();
        responseDataMap.clear();
    }

    /**
     * Returns null for an unknown id or one already removed or cleared.
     */
    CountDownLatch getCountDownLatch(String requestId) {
        return responseCountDownLatchList.get(requestId);
    }

    RequestResponseData getResponseData(String requestId) {
        return responseDataMap.get(requestId);
    }

    /**
     * Removes only the latch; removeResponseData must be called separately for the data.
     */
    void removeCountDownLatch(String requestId) {
        responseCountDownLatchList.remove(requestId);
    }

    void removeResponseData(String requestId) {
        responseDataMap.remove(requestId);
    }
}
