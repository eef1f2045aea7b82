package com.zenrovan.emvqr.exceptions;

public class InvalidValueException extends EmvQrException
{
    public InvalidValueException(String message)
    {
        super(message);
    }
}
