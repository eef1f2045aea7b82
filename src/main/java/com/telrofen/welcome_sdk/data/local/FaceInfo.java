package com.telrofen.welcome_sdk.data.local;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A face known on this device: its template and the user it belongs to. */
@Entity
public class FaceInfo {
    @PrimaryKey(autoGenerate = true)
    private final long id;
    private final String templateId;
    private final String visitMode;
    private final String userKey;

    public FaceInfo(long id, String templateId, String visitMode, String userKey) {
        this.id = id;
        this.templateId = templateId;
        this.visitMode = visitMode;
        this.userKey = userKey;
    }

    public long getId() {
        return id;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getVisitMode() {
        return visitMode;
    }

    public String getUserKey() {
        return userKey;
    }
}
