package com.telrofen.welcome_sdk.data.remote.beans

/** What the server read from a scanned document (an address statement's OCR data or a medical document). */
interface IResponseDocumentScan
