package com.zenrovan.emvqr.exceptions;

public class MissingTagException extends EmvQrException
{
    public MissingTagException(String message)
    {
        super(message);
    }
}
