package com.ralnevio.documentreader.api.results;

public class DocumentReaderNotification {
    public int code;
    public int value;
}
