package com.telrofen.welcome_sdk.data.local.db;

import androidx.room.RoomDatabase;

import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdValidationDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.PhoneDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.EmailDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SignatureDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.UserConsentDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao;

/** Captures kept for a delayed (offline) onboarding until they are sent. */
public abstract class DelayedOnboardingDatabase extends RoomDatabase {
    public abstract FaceMatchResultDao faceMatchResultDao();

    public abstract IdScanResultDao idScanResultDao();

    public abstract ProcessIdResultDao processIdResultDao();

    public abstract SelfieScanResultDao selfieScanResultDao();

    public abstract DelayedOnboardingDao delayedOnboardingDao();

    public abstract SessionConfigDao sessionConfigDao();

    public abstract FlowConfigDao flowConfigDao();

    public abstract FlowModulesDao flowModulesDao();

    public abstract ModuleTypeDao moduleTypeDao();

    public abstract IdScanDao idScanDao();

    public abstract DocumentScanDao documentScanDao();

    public abstract DocumentScanResultDao documentScanResultDao();

    public abstract SelfieScanDao selfieScanDao();

    public abstract FaceMatchDao faceMatchDao();

    public abstract ProcessIdDao processIdDao();

    public abstract IdValidationDao idValidationDao();

    public abstract PhoneDao phoneDao();

    public abstract EmailDao emailDao();

    public abstract SignatureDao signatureDao();

    public abstract UserConsentDao userConsentDao();
}
