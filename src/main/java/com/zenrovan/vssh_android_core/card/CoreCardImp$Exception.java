package com.zenrovan.vssh_android_core.card;

public class CoreCardImp$Exception extends RuntimeException {
}
