package com.telrofen.welcome_sdk.data.local.db.dao;

import com.telrofen.welcome_sdk.data.TemplateModel;

import io.reactivex.Completable;

import java.util.List;

/** Face templates kept on the device. */
public interface TemplateModelDao {
    Completable deleteAll();

    List<TemplateModel> getAll();

    TemplateModel getTemplate();

    Completable insert(TemplateModel templateModel);
}
