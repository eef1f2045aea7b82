package com.telrofen.welcome_sdk.commons.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** One instance for the SDK's whole life. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {
}
