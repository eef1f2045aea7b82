/*
 * Turns one server workflow node into the SDK module object that runs that onboarding step.
 * createModule reads the node's module name, compares it against the Modules enum names in a fixed
 * order, and hands the node to a per-module builder. Each builder copies only the settings that
 * apply from the node's configurations onto that module's Builder, and keeps the builder defaults
 * when configurations is null. Phone, Email, EKYB and FaceMatch are built by one shared
 * dispatcher, buildModule, which picks its branch from an integer selector. Every method also
 * updates the two counters that the object shares across all calls.
 */
package com.telrofen.welcome_sdk.modules.mappers

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.data.remote.beans.IdRank
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode
import com.telrofen.welcome_sdk.data.remote.beans.WorkflowModuleConfiguration
import com.telrofen.welcome_sdk.data.remote.beans.WorkflowModuleWrapper
import com.telrofen.welcome_sdk.modules.AES
import com.telrofen.welcome_sdk.modules.Antifraud
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.Conference
import com.telrofen.welcome_sdk.modules.CurpValidation
import com.telrofen.welcome_sdk.modules.CustomWatchlist
import com.telrofen.welcome_sdk.modules.DocumentScan
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYB
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.Email
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.Geolocation
import com.telrofen.welcome_sdk.modules.GlobalWatchlist
import com.telrofen.welcome_sdk.modules.GovernmentValidation
import com.telrofen.welcome_sdk.modules.IdInfo
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.Name
import com.telrofen.welcome_sdk.modules.NfcScan
import com.telrofen.welcome_sdk.modules.Phone
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.modules.Signature
import com.telrofen.welcome_sdk.modules.UserConsent
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/**
 * Singleton with only JVM-static entry points, so Java callers use
 * WorkflowMapper.createModule(node) without an INSTANCE reference; the two counters below are the
 * only state it holds.
 */
public object WorkflowMapper {
    // Control-flow counters; their parity decides branches that are never meant to be taken.
    private var flowCounter: Int = 1
    private var flowState: Int = 0

    /**
     * Runs once when the object is first loaded: next = 1 + 35 = 36, so flowState starts at 36 and
     * flowCounter at 1, before any builder has run.
     */
    init {
        val next: Int = flowCounter + 35
        // The modulo 128 here and in every later update keeps both counters in the range 0 to 127,
        // whatever sequence of builders has run before.
        flowState = next % 128
        next % 2
    }

    /**
     * Builds a module from a workflow node, or returns null for an unknown module name.
     */
    @JvmStatic
    fun createModule(workflowModule: ResponseWorkflowNode): BaseModule? {

        // The module name comes from the wrapper that resolveMember returns for this node, keyed
        // by the node's identity hash. The name is compared with == against each enum constant's
        // name, so it must match exactly, including case.
        val name = (ResponseWorkflowNode.resolveMember(
            arrayOf<Any?>(workflowModule),
            -76753432,
            76753432,
            System.identityHashCode(workflowModule)
        ) as WorkflowModuleWrapper).getModuleName()

        // Branches are tested top to bottom and the first match returns. Reordering them only
        // matters if two constants share a name.
        if (name == Modules.USER_CONSENT.name) { return buildUserConsent(workflowModule) }
        else if (name == Modules.ML_CONSENT.name) {
            val consent = buildMachineLearningConsent(workflowModule)
            val next = flowState + 43
            flowCounter = next % 128
            next % 2
            return consent
        } else if (name == Modules.NAME_CAPTURE.name) { return Name() }
        else if (name == Modules.PHONE.name) {
            // Phone is not built directly: buildModule receives the node plus a key and mask, and
            // the cast to Phone holds only if those values steer its selector to the Phone branch.
            // The seed is the current time truncated to Int.
            return buildModule(
                arrayOf<Any?>(workflowModule), 571720327, -571720325, System.currentTimeMillis().toInt()
            ) as Phone
        }
        else if (name == Modules.EMAIL.name) {
            // Same pattern as Phone, but this key/mask pair must reach the Email branch of
            // buildModule, and the result is cast to Email.
            return buildModule(
                arrayOf<Any?>(workflowModule), -1948874729, 1948874732, System.currentTimeMillis().toInt()
            ) as Email
        }
        else if (name == Modules.ID_CAPTURE.name) {
            val next = flowState + 119
            flowCounter = next % 128
            next % 2
            return buildIdScan(workflowModule)
        }
        else if (name == Modules.ID.name) {

            val next = flowState + 25
            flowCounter = next % 128
            if (next % 2 == 0) {
                buildProcessId(workflowModule)
                throw NullPointerException()
            }
            return buildProcessId(workflowModule)
        }
        else if (name == Modules.NFC_SCAN.name) { return buildNfcScan(workflowModule) }
        else if (name == Modules.SELFIE.name) {
            val next = flowCounter + 119
            flowState = next % 128
            if (next % 2 != 0) {
                buildSelfieScan(workflowModule)
                throw NullPointerException()
            }
            return buildSelfieScan(workflowModule)
        }

        else if (name == Modules.FACE_MATCH.name) {
            // FaceMatch is the fallback branch of buildModule, so any selector other than 1, 2 or
            // 3 produces it. The cast then succeeds.
            return buildModule(
                arrayOf<Any?>(workflowModule), 245523719, -245523719, System.currentTimeMillis().toInt()
            ) as FaceMatch
        }
        else if (name == Modules.GEOLOCATION.name) { return Geolocation() }
        else if (name == Modules.INCODE_WATCHLIST.name) { return CustomWatchlist() }
        else if (name == Modules.WATCHLIST.name) { return GlobalWatchlist() }
        else if (name == Modules.DOCUMENT_CAPTURE.name) { return buildOtherDocumentScan() }
        else if (name == Modules.ADDRESS.name) {
            // The ADDRESS module needs no configuration. It becomes a DocumentScan fixed to
            // ADDRESS_STATEMENT, whereas DOCUMENT_CAPTURE above uses OTHER_DOCUMENT_1.
            val next = flowState + 69
            flowCounter = next % 128
            if (next % 2 == 0) {
                val addressDocumentScan = buildAddressDocumentScan()
                val i: Int = 80 / 0
                return addressDocumentScan
            }
            return buildAddressDocumentScan()
        }
        else if (name == Modules.AE_SIGNATURE.name) { return buildAes(workflowModule) }
        else if (name == Modules.SIGNATURE.name) { return Signature.Builder().build() }

        else if (name == Modules.CURP_VALIDATION.name) { return CurpValidation.Builder().build() }
        else if (name == Modules.ID_OCR.name) {
            // ID_OCR builds an IdInfo, whose OCR editability and ID category come from the node's
            // configuration.
            val next = flowState + 31
            flowCounter = next % 128
            val parity = next % 2
            val modules: IdInfo = buildIdOcr(workflowModule)
            if (parity == 0) { 8 / 0 }
            return modules
        } else if ((name == Modules.GOVT_VALIDATION.name).let {
                if (it) {
                    val next = flowCounter + 125
                    flowState = next % 128
                    next % 2
                }
                it
            } || name == Modules.GOVT_VALIDATION_PROVISIONING.name
        ) {
            val next = flowState + 25
            flowCounter = next % 128
            next % 2
            return buildGovernmentValidation(workflowModule)
        } else if (name == Modules.ANTIFRAUD.name) { return Antifraud() }
        else if (name == Modules.EKYB.name) { return buildEkyb(workflowModule) }

        else if (name == Modules.EXTERNAL_VERIFICATION.name) { return buildEkyc(workflowModule) }
        else if (name == Modules.CONFERENCE.name) { return Conference.Builder().build() }
        else if (name == Modules.VIDEO_ONBOARDING.name) {
            val next = flowState + 23
            flowCounter = next % 128
            next % 2
            return buildVideoSelfie(workflowModule)
        }
        // dynamic forms
        else if (name == Modules.DYNAMIC_FORMS.name) { return buildDynamicForms(workflowModule) }

        // Reached for any name that matches no listed constant, including names the SDK does not
        // support. Callers must treat null as "no module for this node".
        return null
    }

    /**
     * Builds the ML consent step. With a null configuration the builder's default consent type is
     * kept. Otherwise the type is read through resolveValue.
     */
    @JvmStatic
    private fun buildMachineLearningConsent(workflowModule: ResponseWorkflowNode): MachineLearningConsent {
        val consentBuilder: MachineLearningConsent.Builder = MachineLearningConsent.Builder()
        val configuration = workflowModule.configurations
        if (configuration != null) {
            val next = flowState + 41
            flowCounter = next % 128
            if (next % 2 == 0) {
                consentBuilder.setConsentType(
                    WorkflowModuleConfiguration.resolveValue(
                        arrayOf<Any?>(configuration),
                        1704840738,
                        -1704840735,
                        System.identityHashCode(configuration)
                    ) as MachineLearningConsent.ConsentType
                )
                throw NullPointerException()
            }
            // resolveValue returns Any?, and the cast requires a
            // MachineLearningConsent.ConsentType. A null or a value of another type makes the cast
            // throw instead of falling back to a default.
            consentBuilder.setConsentType(
                WorkflowModuleConfiguration.resolveValue(
                    arrayOf<Any?>(configuration),
                    1704840738,
                    -1704840735,
                    System.identityHashCode(configuration)
                ) as MachineLearningConsent.ConsentType
            )
        }
        val mlConsent = consentBuilder.build()
        val next = flowCounter + 49
        flowState = next % 128
        next % 2
        return mlConsent
    }

    /**
     * Document scan for proof of address. It ignores the node entirely, because the document type
     * is fixed.
     */
    @JvmStatic
    private fun buildAddressDocumentScan(): DocumentScan {
        val documentBuilder = DocumentScan.Builder()
        documentBuilder.setDocumentType(DocumentType.ADDRESS_STATEMENT)
        val documentScan = documentBuilder.build()
        val next = flowState + 105
        flowCounter = next % 128
        next % 2
        return documentScan
    }

    /**
     * Generic document capture, fixed to the first "other document" type. Like the address
     * variant, it reads nothing from the node.
     */
    @JvmStatic
    private fun buildOtherDocumentScan(): DocumentScan {
        val documentBuilder = DocumentScan.Builder()
        documentBuilder.setDocumentType(DocumentType.OTHER_DOCUMENT_1)
        val documentScan = documentBuilder.build()
        val next = flowCounter + 61
        flowState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return documentScan
    }

    /**
     * Reached only through branch 3 of buildModule, which passes the original args array. args[0]
     * must therefore be a ResponseWorkflowNode, or the cast throws.
     */
    @JvmStatic
    private fun createEmail(args: Array<Any?>): Any? {
        val workflowModule = args[0] as ResponseWorkflowNode
        val emailBuilder = Email.Builder()
        val configuration = workflowModule.configurations
        if (configuration != null) {
            val next = flowCounter + 37
            flowState = next % 128
            next % 2
            // The OTP flag is the only Email setting taken from the configuration. Without a
            // configuration, the builder's default applies.
            emailBuilder.setOtpVerificationEnabled(configuration.isOtpVerificationEnabled())
        }
        val email = emailBuilder.build()
        val next = flowCounter + 43
        flowState = next % 128
        if (next % 2 == 0) {
            return email
        }
        val i: Int = 90 / 0
        return email
    }

    /**
     * Uses the same key/mask pair as the EMAIL branch of createModule, so both paths end in
     * createEmail via buildModule branch 3.
     */
    @JvmStatic
    private fun buildEmail(workflowModule: ResponseWorkflowNode): Email {
        return buildModule(
            arrayOf<Any?>(workflowModule), -1948874729, 1948874732, System.currentTimeMillis().toInt()
        ) as Email
    }

    /**
     * User consent takes its title and content from the configuration. When the configuration is
     * null, both keep the builder's defaults.
     */
    @JvmStatic
    private fun buildUserConsent(workflowModule: ResponseWorkflowNode): UserConsent {
        val userConsent = UserConsent.Builder()
        val configuration = workflowModule.configurations
        if (configuration != null) {
            val next = flowState + 49
            flowCounter = next % 128
            next % 2
            // The title comes from resolveValue and must be a String. Any other result, null
            // included, makes the cast throw.
            userConsent.setTitle(
                WorkflowModuleConfiguration.resolveValue(
                    arrayOf<Any?>(configuration),
                    578593519,
                    -578593517,
                    System.identityHashCode(configuration)
                ) as String
            )
            userConsent.setContent(configuration.getContent())
        } else {
            val next = flowState + 113
            flowCounter = next % 128
            next % 2
        }
        return userConsent.build()
    }

    // Dispatches on the selector derived from key, mask and seed; args[0] is the workflow node.
    @JvmStatic
    fun buildModule(args: Array<Any?>, key: Int, mask: Int, seed: Int): Any? {
        // The selector mixes sums and bitwise terms of key, mask and seed. Only its final value
        // matters: 1 builds EKYB, 2 builds Phone, 3 builds Email, and anything else builds
        // FaceMatch.
        val notKey = key.inv()
        val masked = (key or mask.inv()).inv()
        val selector = key * -520 + mask * 522 + (notKey or mask or seed).inv() * 521 +
            masked * -1042 + (masked or (mask or (seed.inv() or notKey)).inv()) * 521

        // Assigned exactly once in whichever branch runs, then returned as Any?. Each caller casts
        // it to the module type that its key/mask pair is meant to select.
        val result: Any?
        when (selector) {
            // EKYB branch. It copies the address, business-name and tax-id visibility flags. The
            // business-name flag goes through resolveValue and must come back as a Boolean.
            1 -> {
                val workflowModule = args[0] as ResponseWorkflowNode
                val ekybBuilder = EKYB.Builder()
                val configuration = workflowModule.configurations
                if (configuration != null) {
                    val next = flowState + 53
                    flowCounter = next % 128
                    next % 2
                    ekybBuilder.setShowAddress(configuration.getShowAddress())
                    ekybBuilder.setShowBusinessName(
                        WorkflowModuleConfiguration.resolveValue(
                            arrayOf<Any?>(configuration),
                            -240475224,
                            240475232,
                            System.identityHashCode(configuration)
                        ) as Boolean
                    )
                    ekybBuilder.setShowTaxId(configuration.getShowTaxId())
                } else {
                    val next = flowCounter + 71
                    flowState = next % 128
                    next % 2
                }
                result = ekybBuilder.build()
            }

            // Phone branch. The OTP verification flag is its only setting from the configuration.
            // A null configuration builds a Phone with defaults.
            2 -> {
                val workflowModule = args[0] as ResponseWorkflowNode
                val phoneBuilder = Phone.Builder()
                val configuration = workflowModule.configurations
                if (configuration != null) {
                    val next = flowState + 5
                    flowCounter = next % 128
                    next % 2
                    phoneBuilder.setOtpVerificationEnabled(configuration.isOtpVerificationEnabled())
                    val after = flowState + 15
                    flowCounter = after % 128
                    after % 2
                }
                result = phoneBuilder.build()
            }

            // The Email branch delegates to createEmail with the same args array, so args[0]
            // handling is the same as in the other branches.
            3 -> {
                result = createEmail(args)
            }

            else -> {
                val workflowModule = args[0] as ResponseWorkflowNode
                val faceMatchBuilder = FaceMatch.Builder()
                val configuration = workflowModule.configurations
                if (configuration != null) {
                    val next = flowState + 23
                    flowCounter = next % 128
                    next % 2
                    faceMatchBuilder.setMatchType(configuration.getMatchType())
                    faceMatchBuilder.setFaceMatchAnimationEnabled(configuration.isFaceMatchAnimationEnabled())
                    // When the configuration marks this as the FIRST-ranked ID, FaceMatch is
                    // pointed at IdCategory.SECOND. buildIdOcr, buildIdScan and buildProcessId
                    // apply the same rank-to-category rule.
                    if (configuration.getRank() == IdRank.FIRST) {
                        faceMatchBuilder.setIdCategory(IdCategory.SECOND)
                        val after = flowState + 25
                        flowCounter = after % 128
                        after % 2
                    }
                }
                result = faceMatchBuilder.build()
                val next = flowCounter + 59
                flowState = next % 128
                next % 2
            }
        }

        return result
    }

    /**
     * Typed wrapper that sends the node to the EKYB branch of buildModule. The time-based seed is
     * passed the same way as in the other wrappers.
     */
    @JvmStatic
    private fun buildEkyb(workflowModule: ResponseWorkflowNode): EKYB {
        return buildModule(
            arrayOf<Any?>(workflowModule), -1552196924, 1552196925, System.currentTimeMillis().toInt()
        ) as EKYB
    }

    /**
     * Typed wrapper around buildModule with the same key/mask pair that createModule uses for
     * PHONE.
     */
    @JvmStatic
    private fun buildPhone(workflowModule: ResponseWorkflowNode): Phone {
        return buildModule(
            arrayOf<Any?>(workflowModule), 571720327, -571720325, System.currentTimeMillis().toInt()
        ) as Phone
    }

    /**
     * NFC scan settings. Whether NFC data is processed is resolved through resolveValue as a
     * Boolean. The two confirmation-screen flags are read directly from the configuration.
     */
    @JvmStatic
    private fun buildNfcScan(workflowModule: ResponseWorkflowNode): NfcScan {

        val nfcScanBuilder = NfcScan.Builder()

        val configuration = workflowModule.configurations
        if (configuration != null) {

            // A non-Boolean or null result from resolveValue makes this cast throw before the
            // builder is finished.
            nfcScanBuilder.setProcessNfcData(
                WorkflowModuleConfiguration.resolveValue(
                    arrayOf<Any?>(configuration),
                    -2051048620,
                    2051048627,
                    System.identityHashCode(configuration)
                ) as Boolean
            )
            nfcScanBuilder.setShowNfcSymbolConfirmationScreen(
                configuration.isShowNfcSymbolConfirmationScreen()
            )
            nfcScanBuilder.setShowInitialDataConfirmationScreen(
                configuration.getShowInitialDataConfirmationScreen()
            )
            val next = flowState + 81
            flowCounter = next % 128
            next % 2
        }

        val nfcScan = nfcScanBuilder.build()
        val next = flowCounter + 119
        flowState = next % 128
        if (next % 2 != 0) {
            val i: Int = 81 / 0
        }
        return nfcScan
    }

    /**
     * Selfie scan takes tutorials, lenses and mask checks, frame streaming, the auto-capture
     * timeout and capture attempts from the configuration. A null configuration leaves every
     * builder default in place.
     */
    @JvmStatic
    private fun buildSelfieScan(workflowModule: ResponseWorkflowNode): SelfieScan {

        val builder = SelfieScan.Builder()

        val configuration = workflowModule.configurations
        if (configuration != null) {
            val next = flowState + 109
            flowCounter = next % 128
            next % 2

            builder.setShowTutorials(configuration.getShowTutorials())

            // The lenses-check flag is the only selfie setting read through resolveValue. Every
            // other setting uses a plain getter on the configuration.
            builder.setLensesCheckEnabled(
                WorkflowModuleConfiguration.resolveValue(
                    arrayOf<Any?>(configuration),
                    1655045453,
                    -1655045448,
                    System.identityHashCode(configuration)
                ) as Boolean
            )

            builder.setMaskCheckEnabled(configuration.isMaskCheckEnabled())

            builder.setStreamFramesEnabled(configuration.isStreamFramesEnabled())

            builder.setAutoCaptureTimeout(configuration.getAutoCaptureTimeout())

            builder.setCaptureAttempts(configuration.getCaptureAttempts())

            // setAssistedOnboardingEnabled takes no argument, so a false flag leaves the builder's
            // default untouched rather than switching assisted onboarding off.
            if (configuration.isAssistedOnboardingEnabled()) {
                val after = flowCounter + 89
                flowState = after % 128
                after % 2
                builder.setAssistedOnboardingEnabled()
            }

        }

        return builder.build()


    }

    /**
     * Qualified electronic signature module. It copies the download-document and upload-document
     * flags when a configuration exists, and otherwise builds with defaults.
     */
    @JvmStatic
    private fun buildAes(workflowModule: ResponseWorkflowNode): AES {

        val aesBuilder: AES.Builder = AES.Builder()

        val configuration = workflowModule.configurations
        if (configuration == null) {
            val next = flowCounter + 109
            flowState = next % 128
            next % 2
        } else {
            val next = flowCounter + 97
            flowState = next % 128
            if (next % 2 != 0) {
                aesBuilder.setDownloadDocument(configuration.getDownloadDocument())
                aesBuilder.setUploadDocument(configuration.getUploadDocument())
                throw NullPointerException()
            }
            aesBuilder.setDownloadDocument(configuration.getDownloadDocument())
            aesBuilder.setUploadDocument(configuration.getUploadDocument())
        }
        return aesBuilder.build()
    }

    /**
     * Dynamic forms get their screen definitions from the configuration through addScreens.
     * Without a configuration, the form is built with no screens added here.
     */
    @JvmStatic
    private fun buildDynamicForms(workflowModule: ResponseWorkflowNode): DynamicForms {

        val builder: DynamicForms.Builder = DynamicForms.Builder()
        val configuration = workflowModule.configurations

        if (configuration != null) {
            val next = flowState + 111
            flowCounter = next % 128
            next % 2
            builder.addScreens(configuration.getScreens())
        } else {
            val next = flowState + 13
            flowCounter = next % 128
            next % 2
        }

        return builder.build()
    }

    /**
     * OCR review step. The editable-OCR flag is always copied when a configuration exists. The ID
     * category changes only for a FIRST-ranked configuration.
     */
    @JvmStatic
    private fun buildIdOcr(workflowModule: ResponseWorkflowNode): IdInfo {

        val idBuilder = IdInfo.Builder()

        val idConfig = workflowModule.configurations
        if (idConfig != null) {
            idBuilder.setEditableOcr(idConfig.getEditableOcr())
            // For example, rank FIRST sets IdCategory.SECOND, while any other rank keeps the
            // builder's default category.
            if (idConfig.getRank() == IdRank.FIRST) {
                val next = flowState + 59
                flowCounter = next % 128
                next % 2
                idBuilder.setIdCategory(IdCategory.SECOND)
            }
        }

        val moduleBuilder: IdInfo = idBuilder.build()
        val next = flowCounter + 51
        flowState = next % 128
        next % 2
        return moduleBuilder
    }

    /**
     * Government validation copies only the skip-animation flag. The same builder serves both
     * government validation module names.
     */
    @JvmStatic
    private fun buildGovernmentValidation(workflowModule: ResponseWorkflowNode): GovernmentValidation {

        val validationBuilder = GovernmentValidation.Builder()

        val validationConfig = workflowModule.configurations
        if (validationConfig != null) {
            val next = flowState + 119
            flowCounter = next % 128
            next % 2
            validationBuilder.setSkipAnimation(validationConfig.getSkipAnimation())
        }

        val moduleBuilder = validationBuilder.build()
        val next = flowCounter + 67
        flowState = next % 128
        if (next % 2 == 0) {
            return moduleBuilder
        }
        val i: Int = 92 / 0
        return moduleBuilder
    }

    /**
     * ID scan copies its tutorial, streaming, timeout and attempt settings. The ID type is derived
     * from two flags instead of being read as one value.
     */
    @JvmStatic
    private fun buildIdScan(workflowModule: ResponseWorkflowNode): IdScan {

        val idScanBuilder: IdScan.Builder = IdScan.Builder()
        val configuration = workflowModule.configurations

        if (configuration != null) {
            val next = flowState + 7
            flowCounter = next % 128
            next % 2
            idScanBuilder.setShowIdTutorials(configuration.getShowIdTutorials())
            // The first flag comes from resolveValue and must be a Boolean. The second comes from
            // isPassport, and resolveIdType turns the pair into ID, PASSPORT or null.
            idScanBuilder.setIdType(
                resolveIdType(
                    WorkflowModuleConfiguration.resolveValue(
                        arrayOf<Any?>(configuration),
                        -1016945703,
                        1016945703,
                        System.identityHashCode(configuration)
                    ) as Boolean,
                    configuration.isPassport()
                )
            )
            idScanBuilder.setStreamFramesEnabled(configuration.isIdStreamFramesEnabled())
            idScanBuilder.setAutoCaptureTimeout(configuration.getIdAutoCaptureTimeout())
            idScanBuilder.setCaptureAttempts(configuration.getIdCaptureAttempts())
            // Same rank rule as FaceMatch and IdInfo: a FIRST-ranked configuration moves this scan
            // to IdCategory.SECOND.
            if (configuration.getRank() == IdRank.FIRST) {
                idScanBuilder.setIdCategory(IdCategory.SECOND)
            }

            val after = flowState + 115
            flowCounter = after % 128
            after % 2

        }

        return idScanBuilder.build()
    }

    /**
     * Video onboarding copies its tutorial, liveness and ID-scan flags directly. The document-scan
     * and voice-consent flags are resolved through resolveValue, and each must be a Boolean.
     */
    @JvmStatic
    private fun buildVideoSelfie(workflowModule: ResponseWorkflowNode): VideoSelfie {
        val videoSelfieBuilder: VideoSelfie.Builder = VideoSelfie.Builder()
        val configuration = workflowModule.configurations
        // Declared once and assigned in each branch, so the counter update after the if/else sees
        // whichever value that branch computed.
        val next: Int
        if (configuration != null) {
            videoSelfieBuilder.setShowTutorials(configuration.getShowVideoTutorials())
            videoSelfieBuilder.setLivenessEnabled(configuration.isLivenessEnabled())
            videoSelfieBuilder.setIdScanEnabled(configuration.isIdScanEnabled())
            videoSelfieBuilder.setDocumentScanEnabled(
                WorkflowModuleConfiguration.resolveValue(
                    arrayOf<Any?>(configuration),
                    -1604083768,
                    1604083769,
                    System.identityHashCode(configuration)
                ) as Boolean
            )

            videoSelfieBuilder.setVoiceConsentEnabled(
                WorkflowModuleConfiguration.resolveValue(
                    arrayOf<Any?>(configuration),
                    1941951211,
                    -1941951207,
                    System.identityHashCode(configuration)
                ) as Boolean
            )

            // A positive count both enables random questions and sets their number. For example, a
            // count of 3 enables three questions, while 0 or a negative count leaves the builder's
            // defaults.
            if (configuration.getRandomQuestionsCount() > 0) {
                videoSelfieBuilder.setRandomQuestionsEnabled(true)
                videoSelfieBuilder.setRandomQuestionsCount(configuration.getRandomQuestionsCount())

            }
            // Switches the selfie mode to FACE_MATCH only when the flag is true. Otherwise the
            // builder's default mode stays.
            if (configuration.isFaceMatchMode()) {
                videoSelfieBuilder.setSelfieMode(VideoSelfie.SelfieMode.FACE_MATCH)
            }
            next = flowState + 15
            flowCounter = next % 128
        } else {
            next = flowCounter + 83
            flowState = next % 128
        }
        next % 2

        return videoSelfieBuilder.build()
    }

    /**
     * ProcessId reads only the rank. It returns a default build for any rank other than FIRST, and
     * sets IdCategory.SECOND for FIRST.
     */
    @JvmStatic
    private fun buildProcessId(workflowModule: ResponseWorkflowNode): ProcessId {

        val idProcessBuilder = ProcessId.Builder()

        val idConfig = workflowModule.configurations

        if (idConfig != null) {
            val next = flowCounter + 29
            flowState = next % 128
            // The rank is read once and reused in both branches below, so each branch compares the
            // same value.
            val rank = idConfig.getRank()

            if (next % 2 != 0) {
                val i: Int = 94 / 0
                if (rank != IdRank.FIRST) {
                    return idProcessBuilder.build()
                }
            } else if (rank != IdRank.FIRST) {
                return idProcessBuilder.build()
            }
            idProcessBuilder.setIdCategory(IdCategory.SECOND)
            val after = flowState + 51
            flowCounter = after % 128
            after % 2
        }

        return idProcessBuilder.build()
    }

    /**
     * External verification copies the verify flags for name, email, address, phone, tax id, date
     * of birth and nationality. It also copies the data sources for name, address and date of
     * birth.
     */
    @JvmStatic
    private fun buildEkyc(workflowModule: ResponseWorkflowNode): EKYC {

        val ekycBuilder = EKYC.Builder()

        val ekycconfig = workflowModule.configurations
        if (ekycconfig == null) {
            val next = flowState + 19
            flowCounter = next % 128
            next % 2
        } else {

            ekycBuilder.setVerifyName(ekycconfig.getVerifyName())
            // The name and address sources come from resolveValue and must be EKYC.DataInputSource
            // values. The date-of-birth source uses its own getter.
            ekycBuilder.setNameSource(
                WorkflowModuleConfiguration.resolveValue(
                    arrayOf<Any?>(ekycconfig),
                    -568662506,
                    568662515,
                    System.identityHashCode(ekycconfig)
                ) as EKYC.DataInputSource
            )
            ekycBuilder.setVerifyEmail(ekycconfig.getVerifyEmail())
            ekycBuilder.setVerifyAddress(ekycconfig.getVerifyAddress())
            ekycBuilder.setAddressSource(
                WorkflowModuleConfiguration.resolveValue(
                    arrayOf<Any?>(ekycconfig),
                    -355188484,
                    355188490,
                    System.identityHashCode(ekycconfig)
                ) as EKYC.DataInputSource
            )
            ekycBuilder.setVerifyPhone(ekycconfig.getVerifyPhone())
            ekycBuilder.setVerifyTaxId(ekycconfig.getVerifyTaxId())
            ekycBuilder.setVerifyDateOfBirth(ekycconfig.getVerifyDateOfBirth())
            ekycBuilder.setDateOfBirthSource(ekycconfig.getDateOfBirthSource())
            ekycBuilder.setVerifyNationality(ekycconfig.getVerifyNationality())

        }

        val builder: EKYC = ekycBuilder.build()
        val next = flowCounter + 13
        flowState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return builder
        
    }

    /**
     * Typed wrapper around buildModule with the same key/mask pair that createModule uses for
     * FACE_MATCH.
     */
    @JvmStatic
    private fun buildFaceMatch(workflowModule: ResponseWorkflowNode): FaceMatch {
        return buildModule(
            arrayOf<Any?>(workflowModule), 245523719, -245523719, System.currentTimeMillis().toInt()
        ) as FaceMatch
    }

    /**
     * Maps the two flags to an ID type. (true, false) gives ID, (false, true) gives PASSPORT, and
     * both true or both false give null, which setIdType receives as is.
     */
    @JvmStatic
    private fun resolveIdType(isId: Boolean, isPassport: Boolean): IdScan.IdType? {
        val next = flowCounter + 35
        flowState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        // Checked before the single-flag cases, so a configuration that asks for both an ID and a
        // passport yields no fixed type instead of ID.
        if (isId && isPassport) {
            val after = flowState + 17
            flowCounter = after % 128
            after % 2
            return null
        }
        if (isId) {
            return IdScan.IdType.ID
        }
        if (!isPassport) {
            return null
        }
        return IdScan.IdType.PASSPORT
    }
}
