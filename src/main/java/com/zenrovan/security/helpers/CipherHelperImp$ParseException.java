package com.zenrovan.security.helpers;

public class CipherHelperImp$ParseException extends RuntimeException {
}
