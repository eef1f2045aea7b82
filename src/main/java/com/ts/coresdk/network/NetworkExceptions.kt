package com.ts.coresdk.network

import java.io.IOException

/** No validated network: the request was not sent. */
class NoNetworkException : IOException()

class NetworkUnavailableException : IOException()
