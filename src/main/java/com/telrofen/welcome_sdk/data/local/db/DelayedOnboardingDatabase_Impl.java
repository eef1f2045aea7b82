package com.telrofen.welcome_sdk.data.local.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdValidationDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdValidationDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.PhoneDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.PhoneDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.EmailDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.EmailDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SignatureDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SignatureDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.UserConsentDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.UserConsentDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Room's implementation of DelayedOnboardingDatabase, as its annotation processor makes it from the entities. */
public final class DelayedOnboardingDatabase_Impl extends DelayedOnboardingDatabase {
    private static final String[] TABLES = {"face_match_result", "id_scan_result", "process_id_result", "selfie_scan_result",
            "delayed_onboarding", "session_config", "flow_config", "flow_modules", "module_types", "id_scan", "document_scan",
            "selfie_scan", "face_match", "document_scan_result", "process_id", "id_validation", "phone", "email", "signature", "user_consent"};

    private volatile FaceMatchResultDao faceMatchResultDao;
    private volatile IdScanResultDao idScanResultDao;
    private volatile ProcessIdResultDao processIdResultDao;
    private volatile SelfieScanResultDao selfieScanResultDao;
    private volatile DelayedOnboardingDao delayedOnboardingDao;
    private volatile SessionConfigDao sessionConfigDao;
    private volatile FlowConfigDao flowConfigDao;
    private volatile FlowModulesDao flowModulesDao;
    private volatile ModuleTypeDao moduleTypeDao;
    private volatile IdScanDao idScanDao;
    private volatile DocumentScanDao documentScanDao;
    private volatile DocumentScanResultDao documentScanResultDao;
    private volatile SelfieScanDao selfieScanDao;
    private volatile FaceMatchDao faceMatchDao;
    private volatile ProcessIdDao processIdDao;
    private volatile IdValidationDao idValidationDao;
    private volatile PhoneDao phoneDao;
    private volatile EmailDao emailDao;
    private volatile SignatureDao signatureDao;
    private volatile UserConsentDao userConsentDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `face_match_result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT "
                        + "NOT NULL, `face_match_id` INTEGER NOT NULL, `face_match_confidence` REAL NOT NULL, "
                        + "`is_face_matched` INTEGER NOT NULL, `is_existing_user` INTEGER NOT NULL, "
                        + "`existing_interview_id` TEXT NOT NULL, `is_name_matched` INTEGER NOT NULL, "
                        + "`result_code` TEXT NOT NULL, `error` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `id_scan_result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT "
                        + "NULL, `id_scan_id` INTEGER NOT NULL, `scan_step` TEXT, `classification` INTEGER NOT NULL, "
                        + "`readability` INTEGER NOT NULL, `type_of_id` TEXT NOT NULL, `issue_name` TEXT NOT NULL, "
                        + "`issue_year` INTEGER NOT NULL, `country_code` TEXT NOT NULL, `result_code` TEXT NOT NULL, "
                        + "`error` TEXT, `fail_reason` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `process_id_result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT "
                        + "NOT NULL, `process_id` INTEGER NOT NULL, `ocr_data` TEXT, `extended_ocr_data` TEXT, "
                        + "`result_code` TEXT, `error` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `selfie_scan_result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT "
                        + "NOT NULL, `session_id` INTEGER NOT NULL, `is_verified` INTEGER NOT NULL, `result_data` TEXT, "
                        + "`selfie_data` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `delayed_onboarding` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT "
                        + "NULL, `flow_config_id` INTEGER NOT NULL, `session_config_id` INTEGER NOT NULL, `is_completed` "
                        + "INTEGER NOT NULL, `is_synced` INTEGER NOT NULL, `status` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `session_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`interview_id` TEXT, `configuration_id` TEXT, `validation_modules` TEXT, `region` TEXT, "
                        + "`queue_name` TEXT, `external_id` TEXT, `external_customer_id` TEXT, `external_token` TEXT, "
                        + "`config_id` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `flow_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`flow_tag` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `flow_modules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`flow_config_id` INTEGER NOT NULL, `module_type` TEXT NOT NULL, `module_id` INTEGER NOT NULL, "
                        + "`module_index` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `module_types` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `id_scan` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`front_id_image_path` TEXT, `back_id_image_path` TEXT, `id_type` TEXT, `is_second_id` INTEGER "
                        + "NOT NULL, `scan_step` TEXT, `capture_type` INTEGER NOT NULL, `is_completed` INTEGER NOT NULL, "
                        + "`is_synced` INTEGER NOT NULL, `is_process_id_required` INTEGER NOT NULL, `scan_metadata` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `document_scan` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`document_path` TEXT, `document_type` TEXT, `mime_type` TEXT, `is_completed` INTEGER NOT NULL, "
                        + "`is_synced` INTEGER NOT NULL, `page_number` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `document_scan_result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT "
                        + "NOT NULL, `document_scan_id` INTEGER NOT NULL, `is_success` INTEGER NOT NULL, `document_type` "
                        + "TEXT, `ocr_data` TEXT, `raw_ocr_data` TEXT, `error` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `selfie_scan` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`image_path` TEXT, `coordinates` TEXT, `is_completed` INTEGER NOT NULL, `is_synced` INTEGER NOT NULL, "
                        + "`capture_type` INTEGER NOT NULL, `is_face_match_required` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `face_match` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`is_completed` INTEGER NOT NULL, `is_synced` INTEGER NOT NULL, `match_type` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `process_id` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`is_completed` INTEGER NOT NULL, `is_synced` INTEGER NOT NULL)");
                for (String table : new String[]{"id_validation", "phone", "email", "signature", "user_consent"}) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `" + table + "` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                }
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "delayed-onboarding-1", "delayed-onboarding-1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        for (String table : TABLES) {
            db.execSQL("DELETE FROM `" + table + "`");
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(FaceMatchResultDao.class, FaceMatchResultDao_Impl.emptyClasses());
        converters.put(IdScanResultDao.class, IdScanResultDao_Impl.emptyClassList());
        converters.put(ProcessIdResultDao.class, ProcessIdResultDao_Impl.emptyClassList());
        converters.put(SelfieScanResultDao.class, SelfieScanResultDao_Impl.getRequiredConverters());
        converters.put(DelayedOnboardingDao.class, Collections.emptyList());
        converters.put(SessionConfigDao.class, Collections.emptyList());
        converters.put(FlowConfigDao.class, Collections.emptyList());
        converters.put(FlowModulesDao.class, Collections.emptyList());
        converters.put(ModuleTypeDao.class, Collections.emptyList());
        converters.put(IdScanDao.class, Collections.emptyList());
        converters.put(DocumentScanDao.class, Collections.emptyList());
        converters.put(DocumentScanResultDao.class, Collections.emptyList());
        converters.put(SelfieScanDao.class, Collections.emptyList());
        converters.put(FaceMatchDao.class, Collections.emptyList());
        converters.put(ProcessIdDao.class, Collections.emptyList());
        converters.put(IdValidationDao.class, Collections.emptyList());
        converters.put(PhoneDao.class, Collections.emptyList());
        converters.put(EmailDao.class, Collections.emptyList());
        converters.put(SignatureDao.class, Collections.emptyList());
        converters.put(UserConsentDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public synchronized FaceMatchResultDao faceMatchResultDao() {
        if (faceMatchResultDao == null) {
            faceMatchResultDao = new FaceMatchResultDao_Impl(this);
        }
        return faceMatchResultDao;
    }

    @Override
    public synchronized IdScanResultDao idScanResultDao() {
        if (idScanResultDao == null) {
            idScanResultDao = new IdScanResultDao_Impl(this);
        }
        return idScanResultDao;
    }

    @Override
    public synchronized ProcessIdResultDao processIdResultDao() {
        if (processIdResultDao == null) {
            processIdResultDao = new ProcessIdResultDao_Impl(this);
        }
        return processIdResultDao;
    }

    @Override
    public synchronized SelfieScanResultDao selfieScanResultDao() {
        if (selfieScanResultDao == null) {
            selfieScanResultDao = new SelfieScanResultDao_Impl(this);
        }
        return selfieScanResultDao;
    }

    @Override
    public synchronized DelayedOnboardingDao delayedOnboardingDao() {
        if (delayedOnboardingDao == null) {
            delayedOnboardingDao = new DelayedOnboardingDao_Impl(this);
        }
        return delayedOnboardingDao;
    }

    @Override
    public synchronized SessionConfigDao sessionConfigDao() {
        if (sessionConfigDao == null) {
            sessionConfigDao = new SessionConfigDao_Impl(this);
        }
        return sessionConfigDao;
    }

    @Override
    public synchronized FlowConfigDao flowConfigDao() {
        if (flowConfigDao == null) {
            flowConfigDao = new FlowConfigDao_Impl(this);
        }
        return flowConfigDao;
    }

    @Override
    public synchronized FlowModulesDao flowModulesDao() {
        if (flowModulesDao == null) {
            flowModulesDao = new FlowModulesDao_Impl(this);
        }
        return flowModulesDao;
    }

    @Override
    public synchronized ModuleTypeDao moduleTypeDao() {
        if (moduleTypeDao == null) {
            moduleTypeDao = new ModuleTypeDao_Impl(this);
        }
        return moduleTypeDao;
    }

    @Override
    public synchronized IdScanDao idScanDao() {
        if (idScanDao == null) {
            idScanDao = new IdScanDao_Impl(this);
        }
        return idScanDao;
    }

    @Override
    public synchronized DocumentScanResultDao documentScanResultDao() {
        if (documentScanResultDao == null) {
            documentScanResultDao = new DocumentScanResultDao_Impl(this);
        }
        return documentScanResultDao;
    }

    @Override
    public synchronized DocumentScanDao documentScanDao() {
        if (documentScanDao == null) {
            documentScanDao = new DocumentScanDao_Impl(this);
        }
        return documentScanDao;
    }

    @Override
    public synchronized SelfieScanDao selfieScanDao() {
        if (selfieScanDao == null) {
            selfieScanDao = new SelfieScanDao_Impl(this);
        }
        return selfieScanDao;
    }

    @Override
    public synchronized FaceMatchDao faceMatchDao() {
        if (faceMatchDao == null) {
            faceMatchDao = new FaceMatchDao_Impl(this);
        }
        return faceMatchDao;
    }

    @Override
    public synchronized ProcessIdDao processIdDao() {
        if (processIdDao == null) {
            processIdDao = new ProcessIdDao_Impl(this);
        }
        return processIdDao;
    }

    @Override
    public synchronized IdValidationDao idValidationDao() {
        if (idValidationDao == null) {
            idValidationDao = new IdValidationDao_Impl(this);
        }
        return idValidationDao;
    }

    @Override
    public synchronized PhoneDao phoneDao() {
        if (phoneDao == null) {
            phoneDao = new PhoneDao_Impl(this);
        }
        return phoneDao;
    }

    @Override
    public synchronized EmailDao emailDao() {
        if (emailDao == null) {
            emailDao = new EmailDao_Impl(this);
        }
        return emailDao;
    }

    @Override
    public synchronized SignatureDao signatureDao() {
        if (signatureDao == null) {
            signatureDao = new SignatureDao_Impl(this);
        }
        return signatureDao;
    }

    @Override
    public synchronized UserConsentDao userConsentDao() {
        if (userConsentDao == null) {
            userConsentDao = new UserConsentDao_Impl(this);
        }
        return userConsentDao;
    }
}
