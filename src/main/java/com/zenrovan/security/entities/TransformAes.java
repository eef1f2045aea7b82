package com.zenrovan.security.entities;

public enum TransformAes {
    CBC,
    GCM
}
