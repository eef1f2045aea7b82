package com.telrofen.welcome_sdk.modules.exceptions;

public class ModuleConfigurationException extends RuntimeException {
    public ModuleConfigurationException(String message) {
        super(message);
    }
}
