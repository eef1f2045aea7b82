/*
 * Mutable pair holding a current count and its total.
 */
package com.telrofen.welcome_sdk.data.remote;

public class ProgressState {
    public int current;
    public int total;

    public ProgressState(int current, int total) {
        this.current = current;
        this.total = total;
    }
}
