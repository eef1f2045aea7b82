package com.ralnevio.btdevice.interfaces;

public interface IUpdateTorchCompletion {
    void complete(boolean success, String message);
}
