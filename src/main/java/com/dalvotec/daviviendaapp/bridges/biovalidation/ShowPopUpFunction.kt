/*
 * Reports a pop-up result by always passing 1 to onResult, whatever value arrives.
 */
package com.dalvotec.daviviendaapp.bridges.biovalidation

class ShowPopUpFunction(private val onResult: (result: Int?) -> Unit) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // A null p1 fails this cast, so onResult is not called.
        handlePopUpResult(p1 as Any)
    }
    fun handlePopUpResult(result: Any){
        onResult.invoke(1)
    }
}
