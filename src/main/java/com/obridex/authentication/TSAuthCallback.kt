/*
 * Callback delivering either a success value of type T or an error of type Y.
 */
package com.obridex.authentication

import app.security.Marker4

@Marker4
interface TSAuthCallback<T, Y> {

    fun success(result: T)

    fun error(error: Y)

}
