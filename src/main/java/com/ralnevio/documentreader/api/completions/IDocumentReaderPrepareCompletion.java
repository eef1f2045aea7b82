package com.ralnevio.documentreader.api.completions;

import com.ralnevio.documentreader.api.errors.DocumentReaderException;

public interface IDocumentReaderPrepareCompletion {
    void onPrepareCompleted(boolean success, DocumentReaderException error);
}
