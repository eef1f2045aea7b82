/*
 * Turns a list of key-value headers into a mutable map; when a key repeats, the later entry's
 * value wins.
 */
package com.solralix.sdk.idnowonboarding.services

import com.solralix.sdk.idnowsecurity.http.nodes.KeyValue

class ProcessHeaders {
	companion object {
		fun processHeaders(headers: ArrayList<KeyValue>): MutableMap<String, String> {
			val headerToSend = mutableMapOf<String, String>()
			for (header in headers) {
				headerToSend[header.key] = header.value
			}
			return headerToSend
		}
	}
}
