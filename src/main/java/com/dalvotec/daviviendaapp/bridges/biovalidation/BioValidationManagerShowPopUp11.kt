/*
 * Maps any success value to result code 1, ignoring the value itself.
 */
package com.dalvotec.daviviendaapp.bridges.biovalidation

class BioValidationManagerShowPopUp11(private val onResult: (Int) -> Unit) : (Any) -> Unit {
    override fun invoke(any: Any): Unit = onResult(1)
}
