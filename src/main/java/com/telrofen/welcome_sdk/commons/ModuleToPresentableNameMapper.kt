/*
 * Declares an empty internal singleton object with no members.
 */
package com.telrofen.welcome_sdk.commons

@Suppress("RemoveRedundantQualifierName")
internal object ModuleToPresentableNameMapper
