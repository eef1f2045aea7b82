package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;

/** The modules of the recorded flows. */
public interface FlowModulesDao {
    Completable setFlowModules(FlowModulesEntity entity);

    Maybe<List<FlowModulesEntity>> getFlowModulesByConfigId(long flowConfigId);

    /** The row id, in its module table, of the flow's module of the given type. */
    Maybe<Long> getModuleIdByConfigId(long flowConfigId, String moduleType);

    Completable deleteAll();
}
