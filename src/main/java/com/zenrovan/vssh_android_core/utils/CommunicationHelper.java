package com.zenrovan.vssh_android_core.utils;

import com.zenrovan.communication.managers.communicationmanager.CommunicationManager;

/** Keeps the communication manager of the secure channel once set-up has exchanged its keys. */
public class CommunicationHelper {
    private static CommunicationHelper instance;
    private CommunicationManager communicationManager;

    public static synchronized CommunicationHelper getInstance() {
        if (instance == null) {
            instance = new CommunicationHelper();
        }
        return instance;
    }

    public CommunicationManager getCommunicationManager() { return communicationManager; }
    public void setCommunicationManager(CommunicationManager communicationManager) { this.communicationManager = communicationManager; }
}
