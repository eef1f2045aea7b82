/*
 * Turns a face-template response from the server into a local FaceInfo record and saves it through
 * the activity's repository. The record holds 0L, the response's templateId, a string from
 * ResponseFaceTemplate.dispatch, and the userId captured at construction. Companion counters are
 * advanced modulo 128 before and after the save.
 */
package com.telrofen.welcome_sdk.ui.approve

import com.telrofen.welcome_sdk.data.local.FaceInfo
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * This is a one-argument callback. userId is fixed when the object is built, and ac supplies the
 * repo that addFace writes to.
 */
internal class SaveFaceTemplateFunction(
    private val userId: String,
    private val ac: ApproveActivity
) : Lambda<Unit>(1), Function1<ResponseFaceTemplate, Unit> {

    override fun invoke(t: ResponseFaceTemplate) {
        val idx = callNext + 3
        // Taking % 128 keeps callIndex in 0..127. For example, callNext 0 gives idx 3 and
        // callIndex 3.
        callIndex = idx % 128
        idx % 2
        val templateId = t.templateId
        // dispatch receives the response in a one-element array, two fixed ints and the response's
        // identity hash. The cast means any return value that is not a String throws
        // ClassCastException before the record is built.
        val visitMode = (ResponseFaceTemplate.dispatch(
                    arrayOf<Any>(t),
                    -192781882,
                    192781882,
                    System.identityHashCode(t)
        ) as String)
        val userKey = userId


        val faceInfo = FaceInfo(0L, templateId, visitMode, userKey)
        ac.repo.addFace(faceInfo)
        val nextIdx = callIndex + 19
        callNext = nextIdx % 128
        if (nextIdx % 2 != 0) {
            88 / 0
        }
        val afterNextIdx = callIndex + 109
        callNext = afterNextIdx % 128
        afterNextIdx % 2
    }

    companion object {
        private var callNext: Int = 0
        private var callIndex: Int = 1
    }
}
