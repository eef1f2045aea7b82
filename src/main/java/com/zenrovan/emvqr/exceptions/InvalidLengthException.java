package com.zenrovan.emvqr.exceptions;

public class InvalidLengthException extends EmvQrException
{
    public InvalidLengthException(String message)
    {
        super(message);
    }
}
