package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity;

import io.reactivex.Maybe;

/** The module types a recorded flow can hold. */
public interface ModuleTypeDao {
    Maybe<String> getModuleTypeName(String name);

    void insertAll(ModuleTypeEntity... types);
}
