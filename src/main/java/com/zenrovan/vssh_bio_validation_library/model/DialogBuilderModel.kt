/*
 * Mutable holder for a dialog's title, subtitle and description text.
 */
package com.zenrovan.vssh_bio_validation_library.model

data class DialogBuilderModel(
    var title: String,
    var subTitle: String,
    var description: String
)
