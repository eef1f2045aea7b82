package com.telrofen.welcome_sdk.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A face template kept on the device for local face login. */
@Entity
public class TemplateModel {
    @PrimaryKey
    @NonNull
    private final String templateId;
    private final String template;

    public TemplateModel(@NonNull String templateId, String template) {
        this.templateId = templateId;
        this.template = template;
    }

    @NonNull
    public String getTemplateId() {
        return templateId;
    }

    public String getTemplate() {
        return template;
    }
}
