/*
 * Defines integer codes for the text fields a document reader can report, and turns a code into a
 * localized label. getTranslation returns an empty string when the Context is null. Otherwise it
 * gets a Resources object by reflection: it rebuilds a class name from an encoded string, looks up
 * a no-argument method whose name comes from ByteUtils2.decode, and invokes that method on the
 * context. It then asks getCorrespondingResourceId for the string resource id of the code. That
 * private switch throws Resources.NotFoundException for any code it has no case for, and
 * getTranslation turns that into the code's decimal text. The class holds no mutable state; its
 * constants are compile-time ints shared by the switch and by callers.
 */
package com.ralnevio.documentreader.api.enums;

import android.content.Context;
import android.content.res.Resources;

import com.ralnevio.documentreader.api.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.security.ByteUtils2;
import app.security.CharCursor;
import security.KeySource;
import app.security.TwisterRandom;
import app.security.UnitCodec;

/**
 * Holds the field-type codes as public static final ints rather than a Java enum. Any int can
 * therefore be passed where a field type is expected, and codes travel as plain numbers. Unknown
 * numbers are not rejected at compile time; they reach the switch in getCorrespondingResourceId
 * and fall through to its default branch.
 */
public class eVisualFieldType {

    /**
     * Marker annotation for int parameters that carry one of the FT_ codes below. It declares no
     * elements and lists no allowed values, so it does not restrict which ints a caller passes.
     * With SOURCE retention it is dropped by the compiler and cannot be seen through reflection at
     * run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VisualFieldTypes {
    }

    /**
     * The constants are sorted by name, not by value, so neighbouring lines can hold unrelated
     * numbers; for example, FT_ACADEMIC_TITLE 255 is followed by FT_ACCOMPANIED_BY 444. Before
     * adding a code, search the numbers rather than the position. Also check the switch, because
     * case labels must be distinct: a new constant that reuses a value cannot get its own case
     * there.
     */
    public static final int FT_ACADEMIC_TITLE = 255;
    public static final int FT_ACCOMPANIED_BY = 444;
    /**
     * Address parts do not share one range. FT_ADDRESS is 17. Area, state, building, house and
     * flat are 64 to 68, and street, city, jurisdiction code and postal code are 76 to 79.
     * Municipality and location are 188 and 189, and country and zipcode are 256 and 257. The
     * mailing-address parts sit apart again at 116 to 119.
     */
    public static final int FT_ADDRESS = 17;
    public static final int FT_ADDRESS_AREA = 64;
    public static final int FT_ADDRESS_BUILDING = 66;
    public static final int FT_ADDRESS_CITY = 77;
    public static final int FT_ADDRESS_COUNTRY = 256;
    public static final int FT_ADDRESS_FLAT = 68;
    public static final int FT_ADDRESS_HOUSE = 67;
    public static final int FT_ADDRESS_JURISDICTION_CODE = 78;
    public static final int FT_ADDRESS_LOCATION = 189;
    public static final int FT_ADDRESS_MUNICIPALITY = 188;
    public static final int FT_ADDRESS_POSTAL_CODE = 79;
    public static final int FT_ADDRESS_STATE = 65;
    public static final int FT_ADDRESS_STREET = 76;
    public static final int FT_ADDRESS_ZIPCODE = 257;
    public static final int FT_ADMINISTRATIVE_NUMBER = 333;
    public static final int FT_AGE = 185;
    public static final int FT_AGE_AT_ISSUE = 522;
    public static final int FT_AGY = 351;
    /**
     * The boarding-pass and airline codes mostly occupy 351 to 374, from FT_AGY 351 up to
     * FT_PDF_417_CODEC 374. FT_AIRPORT_FROM 455 and FT_AIRPORT_TO 456 are a separate pair from
     * FT_FROM_AIRPORT_CODE 353 and FT_TO_AIRPORT_CODE 354. Each of the four has its own case and
     * resource string.
     */
    public static final int FT_AIRLINE_DESIGNATOR_OF_BOARDING_PASS_ISSUER = 368;
    public static final int FT_AIRLINE_NAME = 457;
    public static final int FT_AIRLINE_NAME_FREQUENT_FLYER = 458;
    public static final int FT_AIRLINE_NUMERIC_CODE = 369;
    public static final int FT_AIRPORT_FROM = 455;
    public static final int FT_AIRPORT_TO = 456;
    /**
     * The AKA codes run 110 to 115 in the order date of birth, social security number, surname,
     * given names, suffix, prefix. FT_AKA_SURNAME_AND_GIVEN_NAMES stands apart at 170. Suffix 114
     * sits below prefix 115, the same ordering as FT_NAME_SUFFIX 52 and FT_NAME_PREFIX 53.
     */
    public static final int FT_AKA_DATE_OF_BIRTH = 110;
    public static final int FT_AKA_GIVEN_NAMES = 113;
    public static final int FT_AKA_NAME_PREFIX = 115;
    public static final int FT_AKA_NAME_SUFFIX = 114;
    public static final int FT_AKA_SOCIAL_SECURITY_NUMBER = 111;
    public static final int FT_AKA_SURNAME = 112;
    public static final int FT_AKA_SURNAME_AND_GIVEN_NAMES = 170;
    public static final int FT_ALLERGIES = 343;
    public static final int FT_ALT_CODE = 295;
    public static final int FT_APPLICATION_NUMBER = 514;
    public static final int FT_ARTISTIC_NAME = 254;
    public static final int FT_AUDIT_INFORMATION = 120;
    /**
     * Written in hex, 0x18 is decimal 24. It fills the gap between FT_DL_UNDER_21_DATE 23 and
     * FT_SURNAME_AND_GIVEN_NAMES 25, and the switch matches it exactly like a decimal literal.
     */
    public static final int FT_AUTHORITY = 0x18;
    public static final int FT_AUTHORITY_CODE = 73;
    /**
     * The _RUS codes cluster from 127 to 133: given names 127, visa id 128, fathers name 130,
     * surname and given names 131, place of birth 132, authority 133. FT_FATHERS_NAME 129 is the
     * one non-RUS code inside that run.
     */
    public static final int FT_AUTHORITY_RUS = 133;
    public static final int FT_AUTHORIZATION_NUMBER = 516;
    /**
     * The bank-card pair is 493 and 494. FT_CVV is far away at 595 and FT_CSC_CODE at 253, so the
     * card-related codes cannot be found by scanning one range.
     */
    public static final int FT_BANKCARDNUMBER = 493;
    public static final int FT_BANKCARDVALIDTHRU = 494;
    public static final int FT_BANKNOTE_NUMBER = 252;
    /**
     * The biometric header codes are contiguous: FT_BDB_TYPE 305, then biometric type, subtype,
     * product id, format owner and format type at 306 to 310.
     */
    public static final int FT_BDB_TYPE = 305;
    public static final int FT_BENEFITS_NUMBER = 280;
    public static final int FT_BINARY_CODE = 296;
    public static final int FT_BIOMETRIC_FORMAT_OWNER = 309;
    public static final int FT_BIOMETRIC_FORMAT_TYPE = 310;
    public static final int FT_BIOMETRIC_PRODUCTID = 308;
    public static final int FT_BIOMETRIC_SUBTYPE = 307;
    public static final int FT_BIOMETRIC_TYPE = 306;
    public static final int FT_BLOOD_GROUP = 180;
    public static final int FT_BOOKLET_NUMBER = 165;
    /**
     * Codes 584 to 600 run consecutively: URL 584, caliber 585, model 586, make 587, cylinders
     * 588, the marriage-registration and citizenship codes 589 to 594, CVV 595, insurance expiry
     * 596, mortgage 597, and the three FT_OLD_ codes 598 to 600.
     */
    public static final int FT_CALIBER = 585;
    public static final int FT_CARD_ACCESS_NUMBER = 159;
    public static final int FT_CATEGORY = 286;
    public static final int FT_CCW_UNTIL = 359;
    public static final int FT_CDL_CLASS = 265;
    public static final int FT_CENTURY_DATE_OF_BIRTH = 468;
    public static final int FT_CHASSIS_NUMBER = 138;
    public static final int FT_CHECK_IN_SEQUENCE_NUMBER = 367;
    public static final int FT_CHILDREN = 166;
    public static final int FT_CITIZENSHIP_OF_FIRST_PERSON = 593;
    public static final int FT_CITIZENSHIP_OF_SECOND_PERSON = 594;
    public static final int FT_CITIZENSHIP_STATUS = 625;
    public static final int FT_CIVIL_STATUS = 433;
    public static final int FT_COMMERCIAL_VEHICLE_CODES = 109;
    public static final int FT_COMPANY_NAME = 161;
    public static final int FT_COMPARTMENT_CODE = 366;
    public static final int FT_COMPLEXION = 454;
    public static final int FT_COMPLIANCE_TYPE = 271;
    public static final int FT_CONDITIONS = 287;
    public static final int FT_CONFIGURATION = 289;
    public static final int FT_CONTROL_NO = 143;
    public static final int FT_COPY = 167;
    public static final int FT_COURT_CODE = 345;
    public static final int FT_CSC_CODE = 253;
    public static final int FT_CTY = 346;
    public static final int FT_CURRENT_DATE = 221;
    public static final int FT_CUSTODY_INFO = 316;
    public static final int FT_CVV = 595;
    public static final int FT_DATA_DISCRIMINATOR = 335;
    public static final int FT_DATE_FIRST_RENEWAL = 511;
    /**
     * Codes 0 to 16 form one unbroken run of core fields: 0 document class code, 1 issuing state
     * code, 2 document number, 3 expiry, 4 issue, 5 birth date, 6 place of birth, 7 personal
     * number, 8 surname, 9 given names, 10 mothers name, 11 nationality, 12 sex, 13 height, 14
     * weight, 15 eyes colour, 16 hair colour.
     */
    public static final int FT_DATE_OF_BIRTH = 5;
    /**
     * The CHECKSUM and CHECK_DIGIT codes of ten fields differ by exactly 40. The checksums sit in
     * 40 to 49 and the check digits in 80 to 89, in the same base order: document number, birth
     * date, expiry, personal number, final, passport number, invitation number, visa id, surname
     * and given names, visa valid until. For example, birth date is 41 and 81.
     */
    public static final int FT_DATE_OF_BIRTH_CHECKSUM = 41;
    public static final int FT_DATE_OF_BIRTH_CHECK_DIGIT = 81;
    public static final int FT_DATE_OF_BIRTH_OF_HUSBAND = 592;
    public static final int FT_DATE_OF_BIRTH_OF_WIFE = 591;
    public static final int FT_DATE_OF_CREATION = 302;
    public static final int FT_DATE_OF_EXPIRY = 3;
    public static final int FT_DATE_OF_EXPIRY_CHECKSUM = 42;
    public static final int FT_DATE_OF_EXPIRY_CHECK_DIGIT = 82;
    public static final int FT_DATE_OF_FLIGHT = 356;
    public static final int FT_DATE_OF_INSURANCE_EXPIRY = 596;
    public static final int FT_DATE_OF_ISSUE = 4;
    public static final int FT_DATE_OF_ISSUE_BOARDING_PASS = 358;
    /**
     * Date of issue breaks the plus-40 pattern. Its checksum is 54 and its check digit is the
     * adjacent 55, so neither 94 nor 95 belongs to it; those are permit codes.
     */
    public static final int FT_DATE_OF_ISSUE_CHECKSUM = 54;
    public static final int FT_DATE_OF_ISSUE_CHECK_DIGIT = 55;
    public static final int FT_DATE_OF_PERSONALIZATION = 320;
    public static final int FT_DATE_OF_REGISTRATION = 70;
    public static final int FT_DATE_SECOND_RENEWAL = 512;
    public static final int FT_DAY = 105;
    public static final int FT_DEPARTMENT = 277;
    public static final int FT_DEPT_NUMBER = 341;
    public static final int FT_DESTINATION = 179;
    public static final int FT_DISCRETIONARY_DATA = 290;
    /**
     * The FT_DLCLASSCODE_ triples from 524 to 583 number their members in the order FROM, NOTES,
     * TO. For example, BTP is FROM 524, NOTES 525, TO 526, and W is FROM 581, NOTES 582, TO 583.
     * Code that expects the TO value to be FROM plus one is wrong for this range.
     */
    public static final int FT_DLCLASSCODE_BTP_FROM = 524;
    public static final int FT_DLCLASSCODE_BTP_NOTES = 525;
    public static final int FT_DLCLASSCODE_BTP_TO = 526;
    public static final int FT_DLCLASSCODE_C3_FROM = 527;
    public static final int FT_DLCLASSCODE_C3_NOTES = 528;
    public static final int FT_DLCLASSCODE_C3_TO = 529;
    /**
     * The FT_DLCLASSCODE_ triples from 601 to 636 number their members FROM, TO, NOTES instead. CA
     * is FROM 622, TO 623, NOTES 624, and D3 is FROM 634, TO 635, NOTES 636. FT_CITIZENSHIP_STATUS
     * 625 and the military-service pair 626 and 627 sit between the CA and NT triples.
     */
    public static final int FT_DLCLASSCODE_CA_FROM = 622;
    public static final int FT_DLCLASSCODE_CA_NOTES = 624;
    public static final int FT_DLCLASSCODE_CA_TO = 623;
    public static final int FT_DLCLASSCODE_D3_FROM = 634;
    public static final int FT_DLCLASSCODE_D3_NOTES = 636;
    public static final int FT_DLCLASSCODE_D3_TO = 635;
    public static final int FT_DLCLASSCODE_E_FROM = 530;
    public static final int FT_DLCLASSCODE_E_NOTES = 531;
    public static final int FT_DLCLASSCODE_E_TO = 532;
    public static final int FT_DLCLASSCODE_FA1_FROM = 539;
    public static final int FT_DLCLASSCODE_FA1_NOTES = 540;
    public static final int FT_DLCLASSCODE_FA1_TO = 541;
    public static final int FT_DLCLASSCODE_FA_FROM = 536;
    public static final int FT_DLCLASSCODE_FA_NOTES = 537;
    public static final int FT_DLCLASSCODE_FA_TO = 538;
    public static final int FT_DLCLASSCODE_FB_FROM = 542;
    public static final int FT_DLCLASSCODE_FB_NOTES = 543;
    public static final int FT_DLCLASSCODE_FB_TO = 544;
    public static final int FT_DLCLASSCODE_F_FROM = 533;
    public static final int FT_DLCLASSCODE_F_NOTES = 534;
    public static final int FT_DLCLASSCODE_F_TO = 535;
    public static final int FT_DLCLASSCODE_G1_FROM = 545;
    public static final int FT_DLCLASSCODE_G1_NOTES = 546;
    public static final int FT_DLCLASSCODE_G1_TO = 547;
    public static final int FT_DLCLASSCODE_HC_FROM = 610;
    public static final int FT_DLCLASSCODE_HC_NOTES = 612;
    public static final int FT_DLCLASSCODE_HC_TO = 611;
    public static final int FT_DLCLASSCODE_HR_FROM = 607;
    public static final int FT_DLCLASSCODE_HR_NOTES = 609;
    public static final int FT_DLCLASSCODE_HR_TO = 608;
    public static final int FT_DLCLASSCODE_H_FROM = 548;
    public static final int FT_DLCLASSCODE_H_NOTES = 549;
    public static final int FT_DLCLASSCODE_H_TO = 550;
    public static final int FT_DLCLASSCODE_I_FROM = 551;
    public static final int FT_DLCLASSCODE_I_NOTES = 552;
    public static final int FT_DLCLASSCODE_I_TO = 553;
    public static final int FT_DLCLASSCODE_K_FROM = 554;
    public static final int FT_DLCLASSCODE_K_NOTES = 555;
    public static final int FT_DLCLASSCODE_K_TO = 556;
    public static final int FT_DLCLASSCODE_LK_FROM = 557;
    public static final int FT_DLCLASSCODE_LK_NOTES = 558;
    public static final int FT_DLCLASSCODE_LK_TO = 559;
    public static final int FT_DLCLASSCODE_LR_FROM = 601;
    public static final int FT_DLCLASSCODE_LR_NOTES = 603;
    public static final int FT_DLCLASSCODE_LR_TO = 602;
    public static final int FT_DLCLASSCODE_MC_FROM = 613;
    public static final int FT_DLCLASSCODE_MC_NOTES = 615;
    public static final int FT_DLCLASSCODE_MC_TO = 614;
    public static final int FT_DLCLASSCODE_MR_FROM = 604;
    public static final int FT_DLCLASSCODE_MR_NOTES = 606;
    public static final int FT_DLCLASSCODE_MR_TO = 605;
    public static final int FT_DLCLASSCODE_NT_FROM = 628;
    public static final int FT_DLCLASSCODE_NT_NOTES = 630;
    public static final int FT_DLCLASSCODE_NT_TO = 629;
    public static final int FT_DLCLASSCODE_N_FROM = 560;
    public static final int FT_DLCLASSCODE_N_NOTES = 561;
    public static final int FT_DLCLASSCODE_N_TO = 562;
    public static final int FT_DLCLASSCODE_RE_FROM = 616;
    public static final int FT_DLCLASSCODE_RE_NOTES = 618;
    public static final int FT_DLCLASSCODE_RE_TO = 617;
    public static final int FT_DLCLASSCODE_R_FROM = 619;
    public static final int FT_DLCLASSCODE_R_NOTES = 621;
    public static final int FT_DLCLASSCODE_R_TO = 620;
    public static final int FT_DLCLASSCODE_S_FROM = 563;
    public static final int FT_DLCLASSCODE_S_NOTES = 564;
    public static final int FT_DLCLASSCODE_S_TO = 565;
    public static final int FT_DLCLASSCODE_TB_FROM = 566;
    public static final int FT_DLCLASSCODE_TB_NOTES = 567;
    public static final int FT_DLCLASSCODE_TB_TO = 568;
    public static final int FT_DLCLASSCODE_TM_FROM = 569;
    public static final int FT_DLCLASSCODE_TM_NOTES = 570;
    public static final int FT_DLCLASSCODE_TM_TO = 571;
    public static final int FT_DLCLASSCODE_TN_FROM = 631;
    public static final int FT_DLCLASSCODE_TN_NOTES = 633;
    public static final int FT_DLCLASSCODE_TN_TO = 632;
    public static final int FT_DLCLASSCODE_TR_FROM = 572;
    public static final int FT_DLCLASSCODE_TR_NOTES = 573;
    public static final int FT_DLCLASSCODE_TR_TO = 574;
    public static final int FT_DLCLASSCODE_TV_FROM = 575;
    public static final int FT_DLCLASSCODE_TV_NOTES = 576;
    public static final int FT_DLCLASSCODE_TV_TO = 577;
    public static final int FT_DLCLASSCODE_V_FROM = 578;
    public static final int FT_DLCLASSCODE_V_NOTES = 579;
    public static final int FT_DLCLASSCODE_V_TO = 580;
    public static final int FT_DLCLASSCODE_W_FROM = 581;
    public static final int FT_DLCLASSCODE_W_NOTES = 582;
    public static final int FT_DLCLASSCODE_W_TO = 583;
    /**
     * This code is the NOTES member of the triple whose FROM and TO are FT_DL_CLASSCODE_LC_FROM
     * 490 and FT_DL_CLASSCODE_LC_TO 491. Its name begins with a different prefix, so alphabetical
     * order places it away from them. The switch maps it to strDLClassCodeLCNotes.
     */
    public static final int FT_DLC_LASSCODE_LC_NOTES = 492;
    public static final int FT_DL_CDL_RESTRICTION_CODE = 173;
    /**
     * Written in hex, 0x14 is decimal 20. It opens the run 20 to 23: class, endorsed, restriction
     * code, under-21 date. The later DL dates sit at 174 to 177 and FT_DL_UNDER_19_DATE at 266.
     */
    public static final int FT_DL_CLASS = 0x14;
    /**
     * The FT_DL_CLASSCODE_ triples from 469 to 492 use the order FROM, TO, NOTES. A3 is 469, 470
     * and 471. After it come C2 472, B2 475, D2 478, B2E 481, G 484, J 487 and LC 490, each
     * starting three above the previous one.
     */
    public static final int FT_DL_CLASSCODE_A3_FROM = 469;
    public static final int FT_DL_CLASSCODE_A3_NOTES = 471;
    public static final int FT_DL_CLASSCODE_A3_TO = 470;
    public static final int FT_DL_CLASSCODE_B2E_FROM = 481;
    public static final int FT_DL_CLASSCODE_B2E_NOTES = 483;
    public static final int FT_DL_CLASSCODE_B2E_TO = 482;
    public static final int FT_DL_CLASSCODE_B2_FROM = 475;
    public static final int FT_DL_CLASSCODE_B2_NOTES = 477;
    public static final int FT_DL_CLASSCODE_B2_TO = 476;
    public static final int FT_DL_CLASSCODE_C2_FROM = 472;
    public static final int FT_DL_CLASSCODE_C2_NOTES = 474;
    public static final int FT_DL_CLASSCODE_C2_TO = 473;
    public static final int FT_DL_CLASSCODE_D2_FROM = 478;
    public static final int FT_DL_CLASSCODE_D2_NOTES = 480;
    public static final int FT_DL_CLASSCODE_D2_TO = 479;
    public static final int FT_DL_CLASSCODE_G_FROM = 484;
    public static final int FT_DL_CLASSCODE_G_NOTES = 486;
    public static final int FT_DL_CLASSCODE_G_TO = 485;
    public static final int FT_DL_CLASSCODE_J_FROM = 487;
    public static final int FT_DL_CLASSCODE_J_NOTES = 489;
    public static final int FT_DL_CLASSCODE_J_TO = 488;
    public static final int FT_DL_CLASSCODE_LC_FROM = 490;
    public static final int FT_DL_CLASSCODE_LC_TO = 491;
    /**
     * The FT_DL_CLASS_CODE_ triples fill 378 to 431 in steps of three, ordered FROM, TO, NOTES.
     * A_1 is 378, 379 and 380. A begins at 381, B at 384, C_1 at 387 and C at 390, continuing to
     * B_1 at 429, 430 and 431. FT_VETERAN 377 sits just below the run.
     */
    public static final int FT_DL_CLASS_CODE_AM_FROM = 423;
    public static final int FT_DL_CLASS_CODE_AM_NOTES = 425;
    public static final int FT_DL_CLASS_CODE_AM_TO = 424;
    public static final int FT_DL_CLASS_CODE_A_1_FROM = 378;
    public static final int FT_DL_CLASS_CODE_A_1_NOTES = 380;
    public static final int FT_DL_CLASS_CODE_A_1_TO = 379;
    public static final int FT_DL_CLASS_CODE_A_2_FROM = 426;
    public static final int FT_DL_CLASS_CODE_A_2_NOTES = 428;
    public static final int FT_DL_CLASS_CODE_A_2_TO = 427;
    public static final int FT_DL_CLASS_CODE_A_FROM = 381;
    public static final int FT_DL_CLASS_CODE_A_NOTES = 383;
    public static final int FT_DL_CLASS_CODE_A_TO = 382;
    public static final int FT_DL_CLASS_CODE_BE_FROM = 399;
    public static final int FT_DL_CLASS_CODE_BE_NOTES = 401;
    public static final int FT_DL_CLASS_CODE_BE_TO = 400;
    public static final int FT_DL_CLASS_CODE_B_1_FROM = 429;
    public static final int FT_DL_CLASS_CODE_B_1_NOTES = 431;
    public static final int FT_DL_CLASS_CODE_B_1_TO = 430;
    public static final int FT_DL_CLASS_CODE_B_FROM = 384;
    public static final int FT_DL_CLASS_CODE_B_NOTES = 386;
    public static final int FT_DL_CLASS_CODE_B_TO = 385;
    public static final int FT_DL_CLASS_CODE_CE_FROM = 405;
    public static final int FT_DL_CLASS_CODE_CE_NOTES = 407;
    public static final int FT_DL_CLASS_CODE_CE_TO = 406;
    public static final int FT_DL_CLASS_CODE_C_1_E_FROM = 402;
    public static final int FT_DL_CLASS_CODE_C_1_E_NOTES = 404;
    public static final int FT_DL_CLASS_CODE_C_1_E_TO = 403;
    public static final int FT_DL_CLASS_CODE_C_1_FROM = 387;
    public static final int FT_DL_CLASS_CODE_C_1_NOTES = 389;
    public static final int FT_DL_CLASS_CODE_C_1_TO = 388;
    public static final int FT_DL_CLASS_CODE_C_FROM = 390;
    public static final int FT_DL_CLASS_CODE_C_NOTES = 392;
    public static final int FT_DL_CLASS_CODE_C_TO = 391;
    public static final int FT_DL_CLASS_CODE_DE_FROM = 411;
    public static final int FT_DL_CLASS_CODE_DE_NOTES = 413;
    public static final int FT_DL_CLASS_CODE_DE_TO = 412;
    public static final int FT_DL_CLASS_CODE_D_1_E_FROM = 408;
    public static final int FT_DL_CLASS_CODE_D_1_E_NOTES = 410;
    public static final int FT_DL_CLASS_CODE_D_1_E_TO = 409;
    public static final int FT_DL_CLASS_CODE_D_1_FROM = 393;
    public static final int FT_DL_CLASS_CODE_D_1_NOTES = 395;
    public static final int FT_DL_CLASS_CODE_D_1_TO = 394;
    public static final int FT_DL_CLASS_CODE_D_FROM = 396;
    public static final int FT_DL_CLASS_CODE_D_NOTES = 398;
    public static final int FT_DL_CLASS_CODE_D_TO = 397;
    public static final int FT_DL_CLASS_CODE_L_FROM = 417;
    public static final int FT_DL_CLASS_CODE_L_NOTES = 419;
    public static final int FT_DL_CLASS_CODE_L_TO = 418;
    public static final int FT_DL_CLASS_CODE_M_FROM = 414;
    public static final int FT_DL_CLASS_CODE_M_NOTES = 416;
    public static final int FT_DL_CLASS_CODE_M_TO = 415;
    public static final int FT_DL_CLASS_CODE_T_FROM = 420;
    public static final int FT_DL_CLASS_CODE_T_NOTES = 422;
    public static final int FT_DL_CLASS_CODE_T_TO = 421;
    /**
     * FT_DL_UNDER_18_DATE 174, FT_DL_RECORD_CREATED 175, FT_DL_DUPLICATE_DATE 176 and
     * FT_DL_ISS_TYPE 177 form one block. FT_DL_CDL_RESTRICTION_CODE at 173 sits immediately before
     * it.
     */
    public static final int FT_DL_DUPLICATE_DATE = 176;
    public static final int FT_DL_ENDORSED = 21;
    public static final int FT_DL_ISS_TYPE = 177;
    public static final int FT_DL_RECORD_CREATED = 175;
    public static final int FT_DL_RESTRICTION_CODE = 22;
    public static final int FT_DL_UNDER_18_DATE = 174;
    public static final int FT_DL_UNDER_19_DATE = 266;
    public static final int FT_DL_UNDER_21_DATE = 23;
    public static final int FT_DNI_NUMBER = 519;
    /**
     * Zero is a real code here and maps to strDocumentClassCode. A caller cannot use 0 as a "no
     * field" marker without colliding with it.
     */
    public static final int FT_DOCUMENT_CLASS_CODE = 0;
    public static final int FT_DOCUMENT_CLASS_NAME = 37;
    public static final int FT_DOCUMENT_DISCRIMINATOR = 334;
    public static final int FT_DOCUMENT_NUMBER = 2;
    /**
     * Document number sits at 2, its checksum at 40 and its check digit at 80. This is the first
     * member of the plus-40 pairing that runs through 49 and 89.
     */
    public static final int FT_DOCUMENT_NUMBER_CHECKSUM = 40;
    public static final int FT_DOCUMENT_NUMBER_CHECK_DIGIT = 80;
    public static final int FT_DOCUMENT_SERIES = 56;
    public static final int FT_DONOR = 18;
    public static final int FT_DOSSIER_NUMBER = 169;
    public static final int FT_DO_D_NUMBER = 348;
    /**
     * The four document-signer certificate codes are contiguous: issuer 327, subject 328,
     * valid-from 329, valid-to 330.
     */
    public static final int FT_DS_CERTIFICATE_ISSUER = 327;
    public static final int FT_DS_CERTIFICATE_SUBJECT = 328;
    public static final int FT_DS_CERTIFICATE_VALIDFROM = 329;
    public static final int FT_DS_CERTIFICATE_VALIDTO = 330;
    public static final int FT_DUF_NUMBER = 350;
    public static final int FT_DURATION_OF_STAY = 103;
    public static final int FT_EC_ENVIRONMENTAL_TYPE = 438;
    public static final int FT_ELECTRONIC_TICKET_INDICATOR = 365;
    public static final int FT_ENDORSEMENT_EXPIRATION_DATE = 269;
    public static final int FT_ENGINE_MODEL = 140;
    public static final int FT_ENGINE_NUMBER = 139;
    public static final int FT_ENGINE_POWER = 136;
    public static final int FT_ENGINE_VOLUME = 137;
    public static final int FT_EQV_CODE = 294;
    public static final int FT_EXAM_DATE = 275;
    public static final int FT_EXEPT_IN_TANKS = 461;
    public static final int FT_EYES_COLOR = 15;
    /**
     * The E_ID place-of-birth codes run 260 to 264 in the order street, city, state, country,
     * zipcode. Their alphabetical order differs, so the lines here do not follow the values. The
     * two residence-permit codes sit at 258 and 259.
     */
    public static final int FT_E_ID_PLACE_OF_BIRTH_CITY = 261;
    public static final int FT_E_ID_PLACE_OF_BIRTH_COUNTRY = 263;
    public static final int FT_E_ID_PLACE_OF_BIRTH_STATE = 262;
    public static final int FT_E_ID_PLACE_OF_BIRTH_STREET = 260;
    public static final int FT_E_ID_PLACE_OF_BIRTH_ZIPCODE = 264;
    public static final int FT_E_ID_RESIDENCE_PERMIT_1 = 258;
    public static final int FT_E_ID_RESIDENCE_PERMIT_2 = 259;
    public static final int FT_FACULTY = 517;
    public static final int FT_FAMILY_NAME = 126;
    public static final int FT_FAMILY_NAME_TRUNCATION = 272;
    public static final int FT_FAST_TRACK = 462;
    public static final int FT_FATHERS_NAME = 129;
    public static final int FT_FATHERS_NAME_RUS = 130;
    /**
     * The parent codes 499 to 510 alternate between mother and father. The surnames are 499 and
     * 501 and the given names 500 and 502. From 503 on, each mother code is directly followed by
     * its father code: birth date 503 and 504, personal number 505 and 506, place of birth 507 and
     * 508, country of birth 509 and 510.
     */
    public static final int FT_FATHER_COUNTRYOFBIRTH = 510;
    public static final int FT_FATHER_DATEOFBIRTH = 504;
    public static final int FT_FATHER_GIVENNAME = 502;
    public static final int FT_FATHER_PERSONALNUMBER = 506;
    public static final int FT_FATHER_PLACEOFBIRTH = 508;
    public static final int FT_FATHER_SURNAME = 501;
    public static final int FT_FEDERAL_ELECTIONS = 192;
    public static final int FT_FEE = 298;
    public static final int FT_FIELD_FROM_MRZ = 220;
    public static final int FT_FINAL_CHECKSUM = 44;
    public static final int FT_FINAL_CHECK_DIGIT = 84;
    public static final int FT_FIRST_ISSUE_DATE = 446;
    public static final int FT_FIRST_NAME_TRUNCATION = 273;
    public static final int FT_FLIGHT_NUMBER = 355;
    public static final int FT_FOLIO_NUMBER = 186;
    public static final int FT_FORM_OF_EDUCATION = 518;
    public static final int FT_FREE_BAGGAGE_ALLOWANCE = 373;
    public static final int FT_FREQUENT_FLYER_AIRLINE_DESIGNATOR = 371;
    public static final int FT_FREQUENT_FLYER_NUMBER = 372;
    public static final int FT_FROM_AIRPORT_CODE = 353;
    public static final int FT_FUEL_TYPE = 437;
    public static final int FT_GIVEN_NAMES = 9;
    public static final int FT_GIVEN_NAMES_RUS = 127;
    public static final int FT_GNIB_NUMBER = 340;
    public static final int FT_GRANDFATHERNAME = 497;
    public static final int FT_HAIR_COLOR = 16;
    public static final int FT_HEALTH_NUMBER = 496;
    public static final int FT_HEIGHT = 13;
    public static final int FT_IDENTIFIER = 288;
    public static final int FT_IDENTITY_CARD_NUMBER = 142;
    /**
     * Identity card number is 142, while its checksum is 375 and its check digit 376. It does not
     * follow the plus-40 pattern, and here the checksum is the lower of the two.
     */
    public static final int FT_IDENTITY_CARD_NUMBER_CHECKSUM = 375;
    public static final int FT_IDENTITY_CARD_NUMBER_CHECK_DIGIT = 376;
    public static final int FT_INVENTORY_NUMBER = 121;
    public static final int FT_INVITATION_NUMBER = 28;
    public static final int FT_INVITATION_NUMBER_CHECKSUM = 46;
    public static final int FT_INVITATION_NUMBER_CHECK_DIGIT = 86;
    public static final int FT_INVITED_BY = 451;
    public static final int FT_IN_TANKS = 460;
    public static final int FT_ISO_ISSUER_ID_NUMBER = 336;
    /**
     * FT_ISSUE_TIMESTAMP 96 and FT_NUMBER_OF_DUPLICATES 97 follow the permit block.
     * FT_MEDICAL_INDICATOR_CODES 98 and FT_NON_RESIDENT_INDICATOR 99 come next, leading into the
     * visa codes 100 to 104.
     */
    public static final int FT_ISSUE_TIMESTAMP = 96;
    public static final int FT_ISSUING_STATE_CODE = 1;
    public static final int FT_ISSUING_STATE_CODE_NUMERIC = 134;
    public static final int FT_ISSUING_STATE_NAME = 38;
    public static final int FT_JURISDICTION_ENDORSEMENT_CODE = 124;
    public static final int FT_JURISDICTION_RESTRICTION_CODE = 125;
    public static final int FT_JURISDICTION_VEHICLE_CLASS = 123;
    public static final int FT_LICENSE_NUMBER = 459;
    public static final int FT_LIMITED_DURATION_DOCUMENT_INDICATOR = 268;
    /**
     * For the three MRZ lines, the check digits 150 to 152 sit below the checksums 153 to 155, the
     * reverse of the 40 and 80 ordering used elsewhere. The per-line optional data codes are 291
     * to 293.
     */
    public static final int FT_LINE_1_CHECKSUM = 153;
    public static final int FT_LINE_1_CHECK_DIGIT = 150;
    public static final int FT_LINE_1_OPTIONAL_DATA = 291;
    public static final int FT_LINE_2_CHECKSUM = 154;
    public static final int FT_LINE_2_CHECK_DIGIT = 151;
    public static final int FT_LINE_2_OPTIONAL_DATA = 292;
    public static final int FT_LINE_3_CHECKSUM = 155;
    public static final int FT_LINE_3_CHECK_DIGIT = 152;
    public static final int FT_LINE_3_OPTIONAL_DATA = 293;
    public static final int FT_MAILING_ADDRESS_CITY = 117;
    public static final int FT_MAILING_ADDRESS_JURISDICTION_CODE = 118;
    public static final int FT_MAILING_ADDRESS_POSTAL_CODE = 119;
    public static final int FT_MAILING_ADDRESS_STREET = 116;
    public static final int FT_MAKE = 587;
    public static final int FT_MARITAL_STATUS = 160;
    public static final int FT_MAX_MASS_OF_TRAILER_BRAKED = 440;
    public static final int FT_MAX_MASS_OF_TRAILER_UNBRAKED = 441;
    public static final int FT_MAX_SPEED = 436;
    public static final int FT_MC_NOVICE_DATE = 349;
    public static final int FT_MEDICAL_INDICATOR_CODES = 98;
    public static final int FT_MIDDLE_NAME = 146;
    public static final int FT_MIDDLE_NAME_TRUNCATION = 274;
    public static final int FT_MILITARY_BOOK_NUMBER = 178;
    public static final int FT_MILITARY_SERVICE_FROM = 626;
    public static final int FT_MILITARY_SERVICE_TO = 627;
    public static final int FT_MODEL = 586;
    public static final int FT_MONTH = 106;
    public static final int FT_MORTGAGE_BY = 597;
    public static final int FT_MOTHERS_NAME = 10;
    public static final int FT_MOTHER_COUNTRYOFBIRTH = 509;
    public static final int FT_MOTHER_DATEOFBIRTH = 503;
    public static final int FT_MOTHER_GIVENNAME = 500;
    public static final int FT_MOTHER_PERSONALNUMBER = 505;
    public static final int FT_MOTHER_PLACEOFBIRTH = 507;
    public static final int FT_MOTHER_SURNAME = 499;
    /**
     * The MRZ codes are scattered. Strings 1 to 3 are 32 to 34 and the type is 35. The combined
     * strings are 51, the version with correct check sums is 172, and the ICAO RFID variant is
     * 464.
     */
    public static final int FT_MRZ_STRINGS = 51;
    public static final int FT_MRZ_STRINGS_ICAO_RFID = 464;
    public static final int FT_MRZ_STRINGS_WITH_CORRECT_CHECK_SUMS = 172;
    public static final int FT_MRZ_STRING_1 = 32;
    public static final int FT_MRZ_STRING_2 = 33;
    public static final int FT_MRZ_STRING_3 = 34;
    public static final int FT_MRZ_TYPE = 35;
    public static final int FT_NAME_PREFIX = 53;
    public static final int FT_NAME_SUFFIX = 52;
    public static final int FT_NATIONALITY = 11;
    public static final int FT_NATIONALITY_CODE = 26;
    public static final int FT_NATIONALITY_CODE_NUMERIC = 135;
    public static final int FT_NON_RESIDENT_INDICATOR = 99;
    public static final int FT_NUMBER_OF_AXELS = 448;
    /**
     * Card issuance keeps its three codes together: number 465, checksum 466, check digit 467.
     */
    public static final int FT_NUMBER_OF_CARD_ISSUANCE = 465;
    public static final int FT_NUMBER_OF_CARD_ISSUANCE_CHECKSUM = 466;
    public static final int FT_NUMBER_OF_CARD_ISSUANCE_CHECK_DIGIT = 467;
    public static final int FT_NUMBER_OF_CYLINDERS = 588;
    public static final int FT_NUMBER_OF_DUPLICATES = 97;
    public static final int FT_NUMBER_OF_ENTRIES = 104;
    public static final int FT_NUMBER_OF_SEATS = 434;
    public static final int FT_NUMBER_OF_STANDING_PLACES = 435;
    public static final int FT_OBSERVATIONS = 318;
    public static final int FT_OCR_NUMBER = 191;
    public static final int FT_OLD_DATE_OF_ISSUE = 599;
    public static final int FT_OLD_DOCUMENT_NUMBER = 598;
    public static final int FT_OLD_PLACE_OF_ISSUE = 600;
    public static final int FT_OPTIONAL_DATA = 36;
    /**
     * Optional data is 36, while its checksum and check digit sit at 194 and 195, right after
     * FT_REFERENCE_NUMBER 193.
     */
    public static final int FT_OPTIONAL_DATA_CHECKSUM = 194;
    public static final int FT_OPTIONAL_DATA_CHECK_DIGIT = 195;
    public static final int FT_ORGANIZATION = 276;
    public static final int FT_OTHER = 50;
    public static final int FT_OTHERPERSON_NAME = 322;
    public static final int FT_OTHER_NAME = 317;
    public static final int FT_OTHER_VALID_ID = 315;
    public static final int FT_OWNER = 463;
    public static final int FT_PARRENTS_GIVEN_NAMES = 144;
    public static final int FT_PASSPORT_NUMBER = 27;
    public static final int FT_PASSPORT_NUMBER_CHECKSUM = 45;
    public static final int FT_PASSPORT_NUMBER_CHECK_DIGIT = 85;
    public static final int FT_PATRON_HEADER_VERSION = 304;
    public static final int FT_PAYLOAD_CAPACITY = 447;
    public static final int FT_PAY_GRADE = 278;
    public static final int FT_PDF_417_CODEC = 374;
    public static final int FT_PERMISSIBLE_AXLE_LOAD = 449;
    /**
     * The permit codes fill 90 to 95: class 90, expiry 91, identifier 92, issue date 93,
     * restriction code 94, endorsed 95. They come straight after the check-digit run that ends at
     * 89.
     */
    public static final int FT_PERMIT_DATE_OF_EXPIRY = 91;
    public static final int FT_PERMIT_DATE_OF_ISSUE = 93;
    public static final int FT_PERMIT_DL_CLASS = 90;
    public static final int FT_PERMIT_ENDORSED = 95;
    public static final int FT_PERMIT_IDENTIFIER = 92;
    public static final int FT_PERMIT_RESTRICTION_CODE = 94;
    public static final int FT_PERSONALIZATION_SN = 321;
    public static final int FT_PERSONAL_NUMBER = 7;
    public static final int FT_PERSONAL_NUMBER_CHECKSUM = 43;
    public static final int FT_PERSONAL_NUMBER_CHECK_DIGIT = 83;
    public static final int FT_PERSONAL_SUMMARY = 314;
    public static final int FT_PERSONTONOTIFY_ADDRESS = 326;
    public static final int FT_PERSONTONOTIFY_DATE_OF_RECORD = 323;
    public static final int FT_PERSONTONOTIFY_NAME = 324;
    public static final int FT_PERSONTONOTIFY_PHONE = 325;
    public static final int FT_PHONE = 311;
    public static final int FT_PLACE_OF_BIRTH = 6;
    public static final int FT_PLACE_OF_BIRTH_AREA = 74;
    public static final int FT_PLACE_OF_BIRTH_RUS = 132;
    public static final int FT_PLACE_OF_BIRTH_STATE_CODE = 75;
    public static final int FT_PLACE_OF_EXAMINATION = 513;
    public static final int FT_PLACE_OF_ISSUE = 39;
    public static final int FT_PLACE_OF_REGISTRATION = 69;
    public static final int FT_PNR_CODE = 352;
    public static final int FT_POLICE_DISTRICT = 445;
    public static final int FT_POWER_WEIGHT_RATIO = 439;
    public static final int FT_PRECINCT = 450;
    public static final int FT_PREVIOUS_TYPE = 200;
    public static final int FT_PROFESSION = 312;
    public static final int FT_PROFESSIONAL_ID_NUMBER = 521;
    public static final int FT_PSEUDO_CODE = 297;
    public static final int FT_PURPOSE_OF_ENTRY = 452;
    public static final int FT_RACE_ETHNICITY = 122;
    public static final int FT_RANK = 279;
    public static final int FT_REFERENCE_NUMBER = 193;
    /**
     * The reference number is 193, but its checksum 360 and check digit 361 lie inside the
     * boarding-pass range.
     */
    public static final int FT_REFERENCE_NUMBER_CHECKSUM = 360;
    public static final int FT_REFERENCE_NUMBER_CHECK_DIGIT = 361;
    /**
     * The REG_CERT codes are split. The main block is 57 to 63. The VIN is 147, with its check
     * digit 148 and checksum 149, and the registration number check digit and checksum are 156 and
     * 157. The vehicle ITS code is 158, and body type and car mark are 182 and 183.
     */
    public static final int FT_REG_CERT_BODY_NUMBER = 60;
    public static final int FT_REG_CERT_BODY_TYPE = 182;
    public static final int FT_REG_CERT_CAR_COLOR = 59;
    public static final int FT_REG_CERT_CAR_MARK = 183;
    public static final int FT_REG_CERT_CAR_MODEL = 58;
    public static final int FT_REG_CERT_CAR_TYPE = 61;
    public static final int FT_REG_CERT_MAX_WEIGHT = 62;
    public static final int FT_REG_CERT_REG_NUMBER = 57;
    public static final int FT_REG_CERT_REG_NUMBER_CHECKSUM = 157;
    public static final int FT_REG_CERT_REG_NUMBER_CHECK_DIGIT = 156;
    public static final int FT_REG_CERT_VEHICLE_ITS_CODE = 158;
    public static final int FT_REG_CERT_VIN = 147;
    public static final int FT_REG_CERT_VIN_CHECKSUM = 149;
    public static final int FT_REG_CERT_VIN_CHECK_DIGIT = 148;
    public static final int FT_REG_CERT_WEIGHT = 63;
    public static final int FT_RELATIONSHIP = 284;
    public static final int FT_RELIGION = 363;
    public static final int FT_REMAINDER_TERM = 364;
    public static final int FT_RESIDENT_FROM = 71;
    public static final int FT_RESIDENT_UNTIL = 72;
    public static final int FT_RETIREMENT_NUMBER = 520;
    public static final int FT_REVISION_DATE = 270;
    public static final int FT_ROOM_NUMBER = 362;
    public static final int FT_SBH_INTEGRITYOPTIONS = 301;
    public static final int FT_SBH_SECURITYOPTIONS = 300;
    public static final int FT_SEAT_NUMBER = 357;
    public static final int FT_SECOND_SURNAME = 145;
    public static final int FT_SECTION = 190;
    public static final int FT_SELECTEE_INDICATOR = 498;
    public static final int FT_SEQUENCE_NUMBER = 181;
    public static final int FT_SERIAL_NUMBER = 168;
    public static final int FT_SEX = 12;
    public static final int FT_SKIN_COLOR = 453;
    public static final int FT_SOCIAL_SECURITY_NUMBER = 19;
    public static final int FT_SPECIAL_NOTES = 162;
    public static final int FT_SPONSOR = 283;
    public static final int FT_SPONSOR_SERVICE = 281;
    public static final int FT_SPONSOR_SSN = 347;
    public static final int FT_SPONSOR_STATUS = 282;
    public static final int FT_SP_CODE = 344;
    public static final int FT_STAMP_NUMBER = 299;
    public static final int FT_STATUS_DATE_OF_EXPIRY = 251;
    public static final int FT_SURNAME = 8;
    public static final int FT_SURNAME_AND_GIVEN_NAMES = 25;
    /**
     * Surname and given names is 25, with checksum 48 and check digit 88, following the plus-40
     * rule.
     */
    public static final int FT_SURNAME_AND_GIVEN_NAMES_CHECKSUM = 48;
    public static final int FT_SURNAME_AND_GIVEN_NAMES_CHECK_DIGIT = 88;
    public static final int FT_SURNAME_AND_GIVEN_NAMES_RUS = 131;
    public static final int FT_SURNAME_AT_BIRTH = 432;
    public static final int FT_SURNAME_OF_HUSBAND_AFTER_REGISTRATION = 589;
    public static final int FT_SURNAME_OF_SPOSE = 163;
    public static final int FT_SURNAME_OF_WIFE_AFTER_REGISTRATION = 590;
    public static final int FT_TAX = 319;
    public static final int FT_TAX_NUMBER = 495;
    public static final int FT_TELEX_CODE = 342;
    public static final int FT_TERRITORIAL_VALIDITY = 171;
    public static final int FT_TICKET_NUMBER = 370;
    public static final int FT_TITLE = 313;
    public static final int FT_TO_AIRPORT_CODE = 354;
    public static final int FT_TRACKING_NUMBER = 164;
    public static final int FT_TRAILER_HITCH = 443;
    public static final int FT_TRANSACTION_NUMBER = 184;
    public static final int FT_TRANSMISSION_TYPE = 442;
    public static final int FT_TYPE_APPROVAL_NUMBER = 332;
    public static final int FT_UNIQUE_CUSTOMER_IDENTIFIER = 108;
    public static final int FT_URL = 584;
    public static final int FT_USCIS = 285;
    public static final int FT_VALIDITY_PERIOD = 303;
    public static final int FT_VEHICLE_CATEGORY = 141;
    public static final int FT_VETERAN = 377;
    public static final int FT_VISA_CLASS = 30;
    public static final int FT_VISA_ID = 29;
    /**
     * Visa id is 29, checksum 47 and check digit 87 under the plus-40 rule. Visa number instead
     * keeps its trio together at 196, 197 and 198.
     */
    public static final int FT_VISA_ID_CHECKSUM = 47;
    public static final int FT_VISA_ID_CHECK_DIGIT = 87;
    public static final int FT_VISA_ID_RUS = 128;
    public static final int FT_VISA_NUMBER = 196;
    public static final int FT_VISA_NUMBER_CHECKSUM = 197;
    public static final int FT_VISA_NUMBER_CHECK_DIGIT = 198;
    public static final int FT_VISA_SUB_CLASS = 31;
    public static final int FT_VISA_TYPE = 100;
    public static final int FT_VISA_VALID_FROM = 101;
    public static final int FT_VISA_VALID_UNTIL = 102;
    /**
     * Visa valid until is 102, checksum 49 and check digit 89. These are the last pair of the
     * plus-40 group.
     */
    public static final int FT_VISA_VALID_UNTIL_CHECKSUM = 49;
    public static final int FT_VISA_VALID_UNTIL_CHECK_DIGIT = 89;
    public static final int FT_VOTER = 199;
    public static final int FT_VOTER_KEY = 187;
    public static final int FT_VOUCHER_NUMBER = 515;
    public static final int FT_VRC_DATAOBJECT_ENTRY = 331;
    public static final int FT_WEIGHT = 14;
    public static final int FT_WEIGHT_POUNDS = 267;
    public static final int FT_YEAR = 107;
    /**
     * FT_YEARS_SINCE_ISSUE is 523, directly after FT_AGE_AT_ISSUE 522. The largest value in the
     * list is 636, FT_DLCLASSCODE_D3_NOTES, which sits higher up in the alphabetical listing.
     */
    public static final int FT_YEARS_SINCE_ISSUE = 523;

    /**
     * Returns the localized label for a field code, or the code as decimal text when the switch
     * has no case for it. A null context gives an empty string before any other work is done.
     * Reflection failures and exceptions from the invoked method are not caught here and reach the
     * caller; that is why the method declares Throwable.
     */
    public static String getTranslation(Context context, @VisualFieldTypes int fieldType) throws Throwable {
        // This check comes before the reflective invoke, which needs a real receiver object. It
        // also comes before the code lookup, so even an unknown code yields the empty string when
        // context is null.
        if (context == null) {
            return "";
        }
        // Decode the obfuscated class name one character at a time
        short seed = (short) (KeySource.value() ^ 0x6aab);
        // Both keys come from separate calls to KeySource.value(), each XORed with its own
        // constant. Casting to short keeps only the low 16 bits of each XOR; for example, 0x12345
        // becomes 0x2345. In the arithmetic below each short is promoted back to int with its
        // sign.
        short step = (short) (KeySource.value() ^ 0x4201);
        // The array is sized to the length of the encoded string, so there is one slot for each
        // char. The cursor must yield no more units than that, or the write at codePoints[length]
        // goes past the end.
        int[] codePoints = new int["".length()];
        // The cursor walks the same encoded string that sized the array. Its units are consumed in
        // order, and the loop position doubles as the key multiplier.
        CharCursor cursor = new CharCursor("");
        // This counts decoded units. It serves as the array index, as the multiplier in the key
        // formula, and as the count passed to the String constructor.
        int length = 0;
        while (cursor.hasNext()) {
            int unit = cursor.next();
            // A codec is chosen per unit, so different units can be converted through different
            // toCode and fromCode mappings. The offset is applied between the two calls.
            UnitCodec codec = UnitCodec.forUnit(unit);
            // Java binds * tighter than ^, so the offset is (length * step) ^ seed, added to the
            // unit's code before mapping back. For example, with length 2, step 3 and seed 5 the
            // offset is 6 ^ 5, which is 3. The offset depends on position, so the same unit at
            // another index yields a different result.
            codePoints[length] = codec.fromCode((length * step ^ seed) + codec.toCode(unit));
            length++;
        }
        // Only the first length code points form the name. An invalid code point makes the String
        // constructor throw IllegalArgumentException, and a name that does not resolve makes
        // Class.forName throw ClassNotFoundException. Neither exception is caught here.
        Class<?> contextClz = Class.forName(new String(codePoints, 0, length));
        // The method name is decoded with a key built from TwisterRandom.value(), truncated to 16
        // bits by the short cast. The empty parameter-type array selects a no-argument method.
        // getMethod finds only public methods, including inherited ones, and throws
        // NoSuchMethodException otherwise.
        Method getRes = contextClz.getMethod(ByteUtils2.decode("", (short) (TwisterRandom.value() ^ 0xffffa730)), new Class[0]);
        Resources res;
        try {
            // Accessibility is switched on so that invoke can succeed even when the declaring
            // class itself is not public to this package.
            getRes.setAccessible(true);
            // The method is called on the passed context with no arguments. Its result is cast to
            // Resources; a different return type raises ClassCastException here.
            res = (Resources) getRes.invoke(context, new Object[0]);
        } catch (InvocationTargetException e) {
            // Reflection wraps anything the invoked method throws in InvocationTargetException.
            // Rethrowing the cause hands callers the original exception instead of the wrapper.
            throw e.getCause();
        }

        int resourceId;
        try {
            // The code lookup runs only after the reflective calls have succeeded. Any code, known
            // or not, therefore goes through the reflection first.
            resourceId = getCorrespondingResourceId(fieldType);
        } catch (Resources.NotFoundException ex) {
            // The default branch of the switch raises NotFoundException, and this branch turns it
            // into the code's text. For example, a code of 9999 yields "9999" instead of an
            // exception.
            return String.valueOf(fieldType);
        }
        // getString resolves the id against the current locale's resources. A NotFoundException
        // raised here, for an id missing from the loaded resources, is outside the try block and
        // propagates.
        return res.getString(resourceId);
    }

    /**
     * Maps a field code to its R.string id using one case per supported code. Case labels must be
     * unique compile-time constants, so each supported value has exactly one target. Codes without
     * a case fall into default and throw, which callers treat as "no label". Keep each new
     * constant and its case together, or the constant shows up as digits instead of text.
     */
    private static int getCorrespondingResourceId(@VisualFieldTypes int fieldType) {
        // Case order has no effect on the result because labels are distinct. The cases are
        // grouped roughly by value, not by the name order used in the constant list.
        switch (fieldType) {
            // FT_FIELD_FROM_MRZ 220 and FT_CURRENT_DATE 221 are listed first even though their
            // values are higher than the core codes that follow from 0 upward.
            case FT_FIELD_FROM_MRZ:
                return R.string.strFieldFromMRZ;
            case FT_CURRENT_DATE:
                return R.string.strCurrentDate;
            case FT_DOCUMENT_CLASS_CODE:
                return R.string.strDocumentClassCode;
            case FT_ISSUING_STATE_CODE:
                return R.string.strIssuingStateCode;
            case FT_DOCUMENT_NUMBER:
                return R.string.strDocumentNumber;
            case FT_DATE_OF_EXPIRY:
                return R.string.strDateofExpiry;
            case FT_DATE_OF_ISSUE:
                return R.string.strDateofIssue;
            case FT_DATE_OF_BIRTH:
                return R.string.strDateofBirth;
            case FT_PLACE_OF_BIRTH:
                return R.string.strPlaceofBirth;
            case FT_PERSONAL_NUMBER:
                return R.string.strPersonalNumber;
            case FT_SURNAME:
                return R.string.strSurname;
            case FT_GIVEN_NAMES:
                return R.string.strGivenNames;
            case FT_MOTHERS_NAME:
                return R.string.strMothersName;
            case FT_NATIONALITY:
                return R.string.strNationality;
            case FT_SEX:
                return R.string.strSex;
            case FT_HEIGHT:
                return R.string.strHeight;
            case FT_WEIGHT:
                return R.string.strWeight;
            case FT_EYES_COLOR:
                return R.string.strEyesColor;
            case FT_HAIR_COLOR:
                return R.string.strHairColor;
            case FT_ADDRESS:
                return R.string.strAddress;
            case FT_DONOR:
                return R.string.strDonor;
            case FT_SOCIAL_SECURITY_NUMBER:
                return R.string.strSocialSecurityNumber;
            // This case matches decimal 20, the hex literal 0x14 in the declaration.
            case FT_DL_CLASS:
                return R.string.strDLClass;
            case FT_DL_ENDORSED:
                return R.string.strDLEndorsed;
            case FT_DL_RESTRICTION_CODE:
                return R.string.strDLRestrictionCode;
            case FT_DL_UNDER_21_DATE:
                return R.string.strDLUnder21Date;
            // This case matches 24, declared as 0x18.
            case FT_AUTHORITY:
                return R.string.strAuthority;
            case FT_SURNAME_AND_GIVEN_NAMES:
                return R.string.strSurnameAndGivenNames;
            case FT_NATIONALITY_CODE:
                return R.string.strNationalityCode;
            case FT_PASSPORT_NUMBER:
                return R.string.strPassportNumber;
            case FT_INVITATION_NUMBER:
                return R.string.strInvitationNumber;
            case FT_VISA_ID:
                return R.string.strVisaID;
            case FT_VISA_CLASS:
                return R.string.strVisaClass;
            case FT_VISA_SUB_CLASS:
                return R.string.strVisaSubClass;
            case FT_MRZ_STRING_1:
                return R.string.strMRZString1;
            case FT_MRZ_STRING_2:
                return R.string.strMRZString2;
            case FT_MRZ_STRING_3:
                return R.string.strMRZString3;
            case FT_MRZ_TYPE:
                return R.string.strMRZType;
            case FT_OPTIONAL_DATA:
                return R.string.strOptionalData;
            case FT_DOCUMENT_CLASS_NAME:
                return R.string.strDocumentClassName;
            case FT_ISSUING_STATE_NAME:
                return R.string.strIssuingStateName;
            case FT_PLACE_OF_ISSUE:
                return R.string.strPlaceOfIssue;
            // The checksum cases 40 to 49 map to resource names ending in Checksum. The
            // check-digit cases 80 to 89, further down, map to names ending in CheckDigit.
            case FT_DOCUMENT_NUMBER_CHECKSUM:
                return R.string.strDocumentNumberChecksum;
            case FT_DATE_OF_BIRTH_CHECKSUM:
                return R.string.strDateofBirthChecksum;
            case FT_DATE_OF_EXPIRY_CHECKSUM:
                return R.string.strDateofExpiryChecksum;
            case FT_PERSONAL_NUMBER_CHECKSUM:
                return R.string.strPersonalNumberChecksum;
            case FT_FINAL_CHECKSUM:
                return R.string.strFinalChecksum;
            case FT_PASSPORT_NUMBER_CHECKSUM:
                return R.string.strPassportNumberChecksum;
            case FT_INVITATION_NUMBER_CHECKSUM:
                return R.string.strInvitationNumberChecksum;
            case FT_VISA_ID_CHECKSUM:
                return R.string.strVisaIDChecksum;
            case FT_SURNAME_AND_GIVEN_NAMES_CHECKSUM:
                return R.string.strSurnameAndGivenNamesChecksum;
            case FT_VISA_VALID_UNTIL_CHECKSUM:
                return R.string.strVisaValidUntilChecksum;
            case FT_OTHER:
                return R.string.strOther;
            case FT_MRZ_STRINGS:
                return R.string.strMRZStrings;
            case FT_NAME_SUFFIX:
                return R.string.strNameSuffix;
            case FT_NAME_PREFIX:
                return R.string.strNamePrefix;
            case FT_DATE_OF_ISSUE_CHECKSUM:
                return R.string.strDateofIssueChecksum;
            // Date of issue's check digit 55 is handled next to its checksum 54, matching their
            // adjacent values.
            case FT_DATE_OF_ISSUE_CHECK_DIGIT:
                return R.string.strDateofIssueCheckDigit;
            case FT_DOCUMENT_SERIES:
                return R.string.strDocumentSeries;
            case FT_REG_CERT_REG_NUMBER:
                return R.string.strRegCertRegNumber;
            case FT_REG_CERT_CAR_MODEL:
                return R.string.strRegCertCarModel;
            case FT_REG_CERT_CAR_COLOR:
                return R.string.strRegCertCarColor;
            case FT_REG_CERT_BODY_NUMBER:
                return R.string.strRegCertBodyNumber;
            case FT_REG_CERT_CAR_TYPE:
                return R.string.strRegCertCarType;
            case FT_REG_CERT_MAX_WEIGHT:
                return R.string.strRegCertMaxWeight;
            case FT_REG_CERT_WEIGHT:
                return R.string.strRegCertWeight;
            case FT_ADDRESS_AREA:
                return R.string.strAddressArea;
            case FT_ADDRESS_STATE:
                return R.string.strAddressState;
            case FT_ADDRESS_BUILDING:
                return R.string.strAddressBuilding;
            case FT_ADDRESS_HOUSE:
                return R.string.strAddressHouse;
            case FT_ADDRESS_FLAT:
                return R.string.strAddressFlat;
            case FT_PLACE_OF_REGISTRATION:
                return R.string.strPlaceofRegistration;
            case FT_DATE_OF_REGISTRATION:
                return R.string.strDateofRegistration;
            case FT_RESIDENT_FROM:
                return R.string.strResidentFrom;
            case FT_RESIDENT_UNTIL:
                return R.string.strResidentUntil;
            case FT_AUTHORITY_CODE:
                return R.string.strAuthorityCode;
            case FT_PLACE_OF_BIRTH_AREA:
                return R.string.strPlaceofBirthArea;
            case FT_PLACE_OF_BIRTH_STATE_CODE:
                return R.string.strPlaceOfBirthStateCode;
            case FT_ADDRESS_STREET:
                return R.string.strAddressStreet;
            case FT_ADDRESS_CITY:
                return R.string.strAddressCity;
            case FT_ADDRESS_JURISDICTION_CODE:
                return R.string.strAddressJurisdictionCode;
            case FT_ADDRESS_POSTAL_CODE:
                return R.string.strAddressPostalCode;
            // These ten check-digit cases, 80 to 89, mirror the checksum cases 40 to 49 in the
            // same base order.
            case FT_DOCUMENT_NUMBER_CHECK_DIGIT:
                return R.string.strDocumentNumberCheckDigit;
            case FT_DATE_OF_BIRTH_CHECK_DIGIT:
                return R.string.strDateofBirthCheckDigit;
            case FT_DATE_OF_EXPIRY_CHECK_DIGIT:
                return R.string.strDateofExpiryCheckDigit;
            case FT_PERSONAL_NUMBER_CHECK_DIGIT:
                return R.string.strPersonalNumberCheckDigit;
            case FT_FINAL_CHECK_DIGIT:
                return R.string.strFinalCheckDigit;
            case FT_PASSPORT_NUMBER_CHECK_DIGIT:
                return R.string.strPassportNumberCheckDigit;
            case FT_INVITATION_NUMBER_CHECK_DIGIT:
                return R.string.strInvitationNumberCheckDigit;
            case FT_VISA_ID_CHECK_DIGIT:
                return R.string.strVisaIDCheckDigit;
            case FT_SURNAME_AND_GIVEN_NAMES_CHECK_DIGIT:
                return R.string.strSurnameAndGivenNamesCheckDigit;
            case FT_VISA_VALID_UNTIL_CHECK_DIGIT:
                return R.string.strVisaValidUntilCheckDigit;
            case FT_PERMIT_DL_CLASS:
                return R.string.strPermitDLClass;
            case FT_PERMIT_DATE_OF_EXPIRY:
                return R.string.strPermitDateofExpiry;
            case FT_PERMIT_IDENTIFIER:
                return R.string.strPermitIdentifier;
            case FT_PERMIT_DATE_OF_ISSUE:
                return R.string.strPermitDateofIssue;
            case FT_PERMIT_RESTRICTION_CODE:
                return R.string.strPermitRestrictionCode;
            case FT_PERMIT_ENDORSED:
                return R.string.strPermitEndorsed;
            case FT_ISSUE_TIMESTAMP:
                return R.string.strIssueTimestamp;
            case FT_NUMBER_OF_DUPLICATES:
                return R.string.strNumberofDuplicates;
            case FT_MEDICAL_INDICATOR_CODES:
                return R.string.strMedicalIndicatorCodes;
            case FT_NON_RESIDENT_INDICATOR:
                return R.string.strNonResidentIndicator;
            case FT_VISA_TYPE:
                return R.string.strVisaType;
            case FT_VISA_VALID_FROM:
                return R.string.strVisaValidFrom;
            case FT_VISA_VALID_UNTIL:
                return R.string.strVisaValidUntil;
            case FT_DURATION_OF_STAY:
                return R.string.strDurationofStay;
            case FT_NUMBER_OF_ENTRIES:
                return R.string.strNumberofEntries;
            case FT_DAY:
                return R.string.strDay;
            case FT_MONTH:
                return R.string.strMonth;
            case FT_YEAR:
                return R.string.strYear;
            case FT_UNIQUE_CUSTOMER_IDENTIFIER:
                return R.string.strUniqueCustomerIdentifier;
            case FT_COMMERCIAL_VEHICLE_CODES:
                return R.string.strCommercialVehicleCodes;
            case FT_AKA_DATE_OF_BIRTH:
                return R.string.strAKADateofBirth;
            case FT_AKA_SOCIAL_SECURITY_NUMBER:
                return R.string.strAKASocialSecurityNumber;
            case FT_AKA_SURNAME:
                return R.string.strAKASurname;
            case FT_AKA_GIVEN_NAMES:
                return R.string.strAKAGivenNames;
            case FT_AKA_NAME_SUFFIX:
                return R.string.strAKANameSuffix;
            case FT_AKA_NAME_PREFIX:
                return R.string.strAKANamePrefix;
            case FT_MAILING_ADDRESS_STREET:
                return R.string.strMailingAddressStreet;
            case FT_MAILING_ADDRESS_CITY:
                return R.string.strMailingAddressCity;
            case FT_MAILING_ADDRESS_JURISDICTION_CODE:
                return R.string.strMailingAddressJurisdictionCode;
            case FT_MAILING_ADDRESS_POSTAL_CODE:
                return R.string.strMailingAddressPostalCode;
            case FT_AUDIT_INFORMATION:
                return R.string.strAuditInformation;
            case FT_INVENTORY_NUMBER:
                return R.string.strInventoryNumber;
            case FT_RACE_ETHNICITY:
                return R.string.strRaceEthnicity;
            case FT_JURISDICTION_VEHICLE_CLASS:
                return R.string.strJurisdictionVehicleClass;
            case FT_JURISDICTION_ENDORSEMENT_CODE:
                return R.string.strJurisdictionEndorsementCode;
            case FT_JURISDICTION_RESTRICTION_CODE:
                return R.string.strJurisdictionRestrictionCode;
            case FT_FAMILY_NAME:
                return R.string.strFamilyName;
            case FT_GIVEN_NAMES_RUS:
                return R.string.strGivenNamesRUS;
            case FT_VISA_ID_RUS:
                return R.string.strVisaIDRUS;
            case FT_FATHERS_NAME:
                return R.string.strFathersName;
            case FT_FATHERS_NAME_RUS:
                return R.string.strFathersNameRUS;
            case FT_SURNAME_AND_GIVEN_NAMES_RUS:
                return R.string.strSurnameAndGivenNamesRUS;
            case FT_PLACE_OF_BIRTH_RUS:
                return R.string.strPlaceOfBirthRUS;
            case FT_AUTHORITY_RUS:
                return R.string.strAuthorityRUS;
            case FT_ISSUING_STATE_CODE_NUMERIC:
                return R.string.strIssuingStateCodeNumeric;
            case FT_NATIONALITY_CODE_NUMERIC:
                return R.string.strNationalityCodeNumeric;
            case FT_ENGINE_POWER:
                return R.string.strEnginePower;
            case FT_ENGINE_VOLUME:
                return R.string.strEngineVolume;
            case FT_CHASSIS_NUMBER:
                return R.string.strChassisNumber;
            case FT_ENGINE_NUMBER:
                return R.string.strEngineNumber;
            case FT_ENGINE_MODEL:
                return R.string.strEngineModel;
            case FT_VEHICLE_CATEGORY:
                return R.string.strVehicleCategory;
            case FT_IDENTITY_CARD_NUMBER:
                return R.string.strIdentityCardNumber;
            case FT_CONTROL_NO:
                return R.string.strControlNo;
            case FT_PARRENTS_GIVEN_NAMES:
                return R.string.strParrentsGivenNames;
            case FT_SECOND_SURNAME:
                return R.string.strSecondSurname;
            case FT_MIDDLE_NAME:
                return R.string.strMiddleName;
            case FT_REG_CERT_VIN:
                return R.string.strRegCertVIN;
            // The VIN check digit 148 is listed before the checksum 149, following their values.
            case FT_REG_CERT_VIN_CHECK_DIGIT:
                return R.string.strRegCertVINCheckDigit;
            case FT_REG_CERT_VIN_CHECKSUM:
                return R.string.strRegCertVINChecksum;
            case FT_LINE_1_CHECK_DIGIT:
                return R.string.strLine1CheckDigit;
            case FT_LINE_2_CHECK_DIGIT:
                return R.string.strLine2CheckDigit;
            case FT_LINE_3_CHECK_DIGIT:
                return R.string.strLine3CheckDigit;
            case FT_LINE_1_CHECKSUM:
                return R.string.strLine1Checksum;
            case FT_LINE_2_CHECKSUM:
                return R.string.strLine2Checksum;
            case FT_LINE_3_CHECKSUM:
                return R.string.strLine3Checksum;
            case FT_REG_CERT_REG_NUMBER_CHECK_DIGIT:
                return R.string.strRegCertRegNumberCheckDigit;
            case FT_REG_CERT_REG_NUMBER_CHECKSUM:
                return R.string.strRegCertRegNumberChecksum;
            case FT_REG_CERT_VEHICLE_ITS_CODE:
                return R.string.strRegCertVehicleITSCode;
            case FT_CARD_ACCESS_NUMBER:
                return R.string.strCardAccessNumber;
            case FT_MARITAL_STATUS:
                return R.string.strMaritalStatus;
            case FT_COMPANY_NAME:
                return R.string.strCompanyName;
            case FT_SPECIAL_NOTES:
                return R.string.strSpecialNotes;
            case FT_SURNAME_OF_SPOSE:
                return R.string.strSurnameofSpose;
            case FT_TRACKING_NUMBER:
                return R.string.strTrackingNumber;
            case FT_BOOKLET_NUMBER:
                return R.string.strBookletNumber;
            case FT_CHILDREN:
                return R.string.strChildren;
            case FT_COPY:
                return R.string.strCopy;
            case FT_SERIAL_NUMBER:
                return R.string.strSerialNumber;
            case FT_DOSSIER_NUMBER:
                return R.string.strDossierNumber;
            case FT_AKA_SURNAME_AND_GIVEN_NAMES:
                return R.string.strAKASurnameAndGivenNames;
            case FT_TERRITORIAL_VALIDITY:
                return R.string.strTerritorialValidity;
            case FT_MRZ_STRINGS_WITH_CORRECT_CHECK_SUMS:
                return R.string.strMRZStringsWithCorrectCheckSums;
            case FT_DL_CDL_RESTRICTION_CODE:
                return R.string.strDLCDLRestrictionCode;
            case FT_DL_UNDER_18_DATE:
                return R.string.strDLUnder18Date;
            case FT_DL_RECORD_CREATED:
                return R.string.strDLRecordCreated;
            case FT_DL_DUPLICATE_DATE:
                return R.string.strDLDuplicateDate;
            case FT_DL_ISS_TYPE:
                return R.string.strDLIssType;
            case FT_MILITARY_BOOK_NUMBER:
                return R.string.strMilitaryBookNumber;
            case FT_DESTINATION:
                return R.string.strDestination;
            case FT_BLOOD_GROUP:
                return R.string.strBloodGroup;
            case FT_SEQUENCE_NUMBER:
                return R.string.strSequenceNumber;
            case FT_REG_CERT_BODY_TYPE:
                return R.string.strRegCertBodyType;
            case FT_REG_CERT_CAR_MARK:
                return R.string.strRegCertCarMark;
            case FT_TRANSACTION_NUMBER:
                return R.string.strTransactionNumber;
            case FT_AGE:
                return R.string.strAge;
            case FT_FOLIO_NUMBER:
                return R.string.strFolioNumber;
            case FT_VOTER_KEY:
                return R.string.strVoterKey;
            case FT_ADDRESS_MUNICIPALITY:
                return R.string.strAddressMunicipality;
            case FT_ADDRESS_LOCATION:
                return R.string.strAddressLocation;
            case FT_SECTION:
                return R.string.strSection;
            case FT_OCR_NUMBER:
                return R.string.strOCRNumber;
            case FT_FEDERAL_ELECTIONS:
                return R.string.strFederalElections;
            case FT_REFERENCE_NUMBER:
                return R.string.strReferenceNumber;
            case FT_OPTIONAL_DATA_CHECKSUM:
                return R.string.strOptionalDataChecksum;
            case FT_OPTIONAL_DATA_CHECK_DIGIT:
                return R.string.strOptionalDataCheckDigit;
            case FT_VISA_NUMBER:
                return R.string.strVisaNumber;
            case FT_VISA_NUMBER_CHECKSUM:
                return R.string.strVisaNumberChecksum;
            case FT_VISA_NUMBER_CHECK_DIGIT:
                return R.string.strVisaNumberCheckDigit;
            case FT_VOTER:
                return R.string.strVoter;
            case FT_PREVIOUS_TYPE:
                return R.string.strPreviousType;
            case FT_STATUS_DATE_OF_EXPIRY:
                return R.string.strStatusDateofExpiry;
            case FT_BANKNOTE_NUMBER:
                return R.string.strBanknoteNumber;
            case FT_CSC_CODE:
                return R.string.strCSCCode;
            case FT_ARTISTIC_NAME:
                return R.string.strArtisticName;
            case FT_ACADEMIC_TITLE:
                return R.string.strAcademicTitle;
            // The resource names for country and zipcode are spelled strAdressCountry and
            // strAdressZipcode. A text search for the constant name will not find them.
            case FT_ADDRESS_COUNTRY:
                return R.string.strAdressCountry;
            case FT_ADDRESS_ZIPCODE:
                return R.string.strAdressZipcode;
            case FT_E_ID_RESIDENCE_PERMIT_1:
                return R.string.streIDResidencePermit1;
            case FT_E_ID_RESIDENCE_PERMIT_2:
                return R.string.streIDResidencePermit2;
            case FT_E_ID_PLACE_OF_BIRTH_STREET:
                return R.string.streIDPlaceOfBirthStreet;
            case FT_E_ID_PLACE_OF_BIRTH_CITY:
                return R.string.streIDPlaceOfBirthCity;
            case FT_E_ID_PLACE_OF_BIRTH_STATE:
                return R.string.streIDPlaceOfBirthState;
            case FT_E_ID_PLACE_OF_BIRTH_COUNTRY:
                return R.string.streIDPlaceOfBirthCountry;
            case FT_E_ID_PLACE_OF_BIRTH_ZIPCODE:
                return R.string.streIDPlaceOfBirthZipcode;
            case FT_CDL_CLASS:
                return R.string.strCDLClass;
            case FT_DL_UNDER_19_DATE:
                return R.string.strDLUnder19Date;
            // FT_WEIGHT_POUNDS maps to strWeightPound, singular, unlike the constant's name.
            case FT_WEIGHT_POUNDS:
                return R.string.strWeightPound;
            case FT_LIMITED_DURATION_DOCUMENT_INDICATOR:
                return R.string.strLimitedDurationDocumentIndicator;
            case FT_ENDORSEMENT_EXPIRATION_DATE:
                return R.string.strEndorsementExpirationDate;
            case FT_REVISION_DATE:
                return R.string.strRevisionDate;
            case FT_COMPLIANCE_TYPE:
                return R.string.strComplianceType;
            case FT_FAMILY_NAME_TRUNCATION:
                return R.string.strFamilyNameTruncation;
            case FT_FIRST_NAME_TRUNCATION:
                return R.string.strFirstNameTruncation;
            case FT_MIDDLE_NAME_TRUNCATION:
                return R.string.strMiddleNameTruncation;
            case FT_EXAM_DATE:
                return R.string.strExamDate;
            case FT_ORGANIZATION:
                return R.string.strOrganization;
            case FT_DEPARTMENT:
                return R.string.strDepartment;
            case FT_PAY_GRADE:
                return R.string.strPayGrade;
            case FT_RANK:
                return R.string.strRank;
            case FT_BENEFITS_NUMBER:
                return R.string.strBenefitsNumber;
            case FT_SPONSOR_SERVICE:
                return R.string.strSponsorService;
            case FT_SPONSOR_STATUS:
                return R.string.strSponsorStatus;
            case FT_SPONSOR:
                return R.string.strSponsor;
            case FT_RELATIONSHIP:
                return R.string.strRelationship;
            case FT_USCIS:
                return R.string.strUSCIS;
            case FT_CATEGORY:
                return R.string.strCategory;
            case FT_CONDITIONS:
                return R.string.strConditions;
            case FT_IDENTIFIER:
                return R.string.strIdentifier;
            case FT_CONFIGURATION:
                return R.string.strConfiguration;
            case FT_DISCRETIONARY_DATA:
                return R.string.strDiscretionaryData;
            case FT_LINE_1_OPTIONAL_DATA:
                return R.string.strLine1OptionalData;
            case FT_LINE_2_OPTIONAL_DATA:
                return R.string.strLine2OptionalData;
            case FT_LINE_3_OPTIONAL_DATA:
                return R.string.strLine3OptionalData;
            case FT_EQV_CODE:
                return R.string.strEQVCode;
            case FT_ALT_CODE:
                return R.string.strALTCode;
            case FT_BINARY_CODE:
                return R.string.strBinaryCode;
            case FT_PSEUDO_CODE:
                return R.string.strPseudoCode;
            case FT_FEE:
                return R.string.strFee;
            case FT_STAMP_NUMBER:
                return R.string.strStampNumber;
            case FT_SBH_SECURITYOPTIONS:
                return R.string.strSBHSecurityOptions;
            case FT_SBH_INTEGRITYOPTIONS:
                return R.string.strSBHIntegrityOptions;
            case FT_DATE_OF_CREATION:
                return R.string.strDateofCreation;
            case FT_VALIDITY_PERIOD:
                return R.string.strValidityPeriod;
            case FT_PATRON_HEADER_VERSION:
                return R.string.strPatronHeaderVersion;
            case FT_BDB_TYPE:
                return R.string.strBDBType;
            case FT_BIOMETRIC_TYPE:
                return R.string.strBiometricType;
            case FT_BIOMETRIC_SUBTYPE:
                return R.string.strBiometricSubtype;
            case FT_BIOMETRIC_PRODUCTID:
                return R.string.strBiometricProductID;
            case FT_BIOMETRIC_FORMAT_OWNER:
                return R.string.strBiometricFormatOwner;
            case FT_BIOMETRIC_FORMAT_TYPE:
                return R.string.strBiometricFormatType;
            case FT_PHONE:
                return R.string.strPhone;
            case FT_PROFESSION:
                return R.string.strProfession;
            case FT_TITLE:
                return R.string.strTitle;
            case FT_PERSONAL_SUMMARY:
                return R.string.strPersonalSummary;
            case FT_OTHER_VALID_ID:
                return R.string.strOtherValidID;
            case FT_CUSTODY_INFO:
                return R.string.strCustodyInfo;
            case FT_OTHER_NAME:
                return R.string.strOtherName;
            case FT_OBSERVATIONS:
                return R.string.strObservations;
            case FT_TAX:
                return R.string.strTax;
            case FT_DATE_OF_PERSONALIZATION:
                return R.string.strDateofPersonalization;
            case FT_PERSONALIZATION_SN:
                return R.string.strPersonalizationSN;
            case FT_OTHERPERSON_NAME:
                return R.string.strOtherPersonName;
            case FT_PERSONTONOTIFY_DATE_OF_RECORD:
                return R.string.strPersonToNotifyDateofRecord;
            case FT_PERSONTONOTIFY_NAME:
                return R.string.strPersonToNotifyName;
            case FT_PERSONTONOTIFY_PHONE:
                return R.string.strPersonToNotifyPhone;
            case FT_PERSONTONOTIFY_ADDRESS:
                return R.string.strPersonToNotifyAddress;
            case FT_DS_CERTIFICATE_ISSUER:
                return R.string.strDSCertificateIssuer;
            case FT_DS_CERTIFICATE_SUBJECT:
                return R.string.strDSCertificateSubject;
            case FT_DS_CERTIFICATE_VALIDFROM:
                return R.string.strDSCertificateValidFrom;
            case FT_DS_CERTIFICATE_VALIDTO:
                return R.string.strDSCertificateValidTo;
            case FT_VRC_DATAOBJECT_ENTRY:
                return R.string.strVRCDataObjectEntry;
            case FT_TYPE_APPROVAL_NUMBER:
                return R.string.strTypeApprovalNumber;
            case FT_ADMINISTRATIVE_NUMBER:
                return R.string.strAdministrativeNumber;
            case FT_DOCUMENT_DISCRIMINATOR:
                return R.string.strDocumentDiscriminator;
            case FT_DATA_DISCRIMINATOR:
                return R.string.strDataDiscriminator;
            case FT_ISO_ISSUER_ID_NUMBER:
                return R.string.strISOIssuerIDNumber;
            case FT_GNIB_NUMBER:
                return R.string.strGNIBNumber;
            case FT_DEPT_NUMBER:
                return R.string.strDeptNumber;
            case FT_TELEX_CODE:
                return R.string.strTelexCode;
            case FT_ALLERGIES:
                return R.string.strAllergies;
            case FT_SP_CODE:
                return R.string.strSpCode;
            case FT_COURT_CODE:
                return R.string.strCourtCode;
            case FT_CTY:
                return R.string.strCty;
            case FT_SPONSOR_SSN:
                return R.string.strSponsorSSN;
            case FT_DO_D_NUMBER:
                return R.string.strDoDNumber;
            case FT_MC_NOVICE_DATE:
                return R.string.strMCNoviceDate;
            case FT_DUF_NUMBER:
                return R.string.strDUFNumber;
            case FT_AGY:
                return R.string.strAGY;
            case FT_PNR_CODE:
                return R.string.strPNRCode;
            case FT_FROM_AIRPORT_CODE:
                return R.string.strFromAirportCode;
            case FT_TO_AIRPORT_CODE:
                return R.string.strToAirportCode;
            case FT_FLIGHT_NUMBER:
                return R.string.strFlightNumber;
            case FT_DATE_OF_FLIGHT:
                return R.string.strDateofFlight;
            case FT_SEAT_NUMBER:
                return R.string.strSeatNumber;
            case FT_DATE_OF_ISSUE_BOARDING_PASS:
                return R.string.strDateofIssueBoardingPass;
            case FT_CCW_UNTIL:
                return R.string.strCCWUntil;
            case FT_REFERENCE_NUMBER_CHECKSUM:
                return R.string.strReferenceNumberChecksum;
            case FT_REFERENCE_NUMBER_CHECK_DIGIT:
                return R.string.strReferenceNumberCheckDigit;
            case FT_ROOM_NUMBER:
                return R.string.strRoomNumber;
            case FT_RELIGION:
                return R.string.strReligion;
            case FT_REMAINDER_TERM:
                return R.string.strRemainderTerm;
            case FT_ELECTRONIC_TICKET_INDICATOR:
                return R.string.strElectronicTicketIndicator;
            case FT_COMPARTMENT_CODE:
                return R.string.strCompartmentCode;
            case FT_CHECK_IN_SEQUENCE_NUMBER:
                return R.string.strCheckInSequenceNumber;
            case FT_AIRLINE_DESIGNATOR_OF_BOARDING_PASS_ISSUER:
                return R.string.strAirlineDesignatorofboardingpassissuer;
            case FT_AIRLINE_NUMERIC_CODE:
                return R.string.strAirlineNumericCode;
            case FT_TICKET_NUMBER:
                return R.string.strTicketNumber;
            case FT_FREQUENT_FLYER_AIRLINE_DESIGNATOR:
                return R.string.strFrequentFlyerAirlineDesignator;
            case FT_FREQUENT_FLYER_NUMBER:
                return R.string.strFrequentFlyerNumber;
            case FT_FREE_BAGGAGE_ALLOWANCE:
                return R.string.strFreeBaggageAllowance;
            case FT_PDF_417_CODEC:
                return R.string.strPDF417Codec;
            case FT_IDENTITY_CARD_NUMBER_CHECKSUM:
                return R.string.strIdentityCardNumberChecksum;
            case FT_IDENTITY_CARD_NUMBER_CHECK_DIGIT:
                return R.string.strIdentityCardNumberCheckDigit;
            case FT_VETERAN:
                return R.string.strVeteran;
            // The FT_DL_CLASS_CODE_ cases keep the FROM, TO, NOTES order of their values, 378
            // through 431, with A_1 first.
            case FT_DL_CLASS_CODE_A_1_FROM:
                return R.string.strDLClassCodeA1From;
            case FT_DL_CLASS_CODE_A_1_TO:
                return R.string.strDLClassCodeA1To;
            case FT_DL_CLASS_CODE_A_1_NOTES:
                return R.string.strDLClassCodeA1Notes;
            case FT_DL_CLASS_CODE_A_FROM:
                return R.string.strDLClassCodeAFrom;
            case FT_DL_CLASS_CODE_A_TO:
                return R.string.strDLClassCodeATo;
            case FT_DL_CLASS_CODE_A_NOTES:
                return R.string.strDLClassCodeANotes;
            case FT_DL_CLASS_CODE_B_FROM:
                return R.string.strDLClassCodeBFrom;
            case FT_DL_CLASS_CODE_B_TO:
                return R.string.strDLClassCodeBTo;
            case FT_DL_CLASS_CODE_B_NOTES:
                return R.string.strDLClassCodeBNotes;
            case FT_DL_CLASS_CODE_C_1_FROM:
                return R.string.strDLClassCodeC1From;
            case FT_DL_CLASS_CODE_C_1_TO:
                return R.string.strDLClassCodeC1To;
            case FT_DL_CLASS_CODE_C_1_NOTES:
                return R.string.strDLClassCodeC1Notes;
            case FT_DL_CLASS_CODE_C_FROM:
                return R.string.strDLClassCodeCFrom;
            case FT_DL_CLASS_CODE_C_TO:
                return R.string.strDLClassCodeCTo;
            case FT_DL_CLASS_CODE_C_NOTES:
                return R.string.strDLClassCodeCNotes;
            case FT_DL_CLASS_CODE_D_1_FROM:
                return R.string.strDLClassCodeD1From;
            case FT_DL_CLASS_CODE_D_1_TO:
                return R.string.strDLClassCodeD1To;
            case FT_DL_CLASS_CODE_D_1_NOTES:
                return R.string.strDLClassCodeD1Notes;
            case FT_DL_CLASS_CODE_D_FROM:
                return R.string.strDLClassCodeDFrom;
            case FT_DL_CLASS_CODE_D_TO:
                return R.string.strDLClassCodeDTo;
            case FT_DL_CLASS_CODE_D_NOTES:
                return R.string.strDLClassCodeDNotes;
            case FT_DL_CLASS_CODE_BE_FROM:
                return R.string.strDLClassCodeBEFrom;
            case FT_DL_CLASS_CODE_BE_TO:
                return R.string.strDLClassCodeBETo;
            case FT_DL_CLASS_CODE_BE_NOTES:
                return R.string.strDLClassCodeBENotes;
            case FT_DL_CLASS_CODE_C_1_E_FROM:
                return R.string.strDLClassCodeC1EFrom;
            case FT_DL_CLASS_CODE_C_1_E_TO:
                return R.string.strDLClassCodeC1ETo;
            case FT_DL_CLASS_CODE_C_1_E_NOTES:
                return R.string.strDLClassCodeC1ENotes;
            case FT_DL_CLASS_CODE_CE_FROM:
                return R.string.strDLClassCodeCEFrom;
            case FT_DL_CLASS_CODE_CE_TO:
                return R.string.strDLClassCodeCETo;
            case FT_DL_CLASS_CODE_CE_NOTES:
                return R.string.strDLClassCodeCENotes;
            case FT_DL_CLASS_CODE_D_1_E_FROM:
                return R.string.strDLClassCodeD1EFrom;
            case FT_DL_CLASS_CODE_D_1_E_TO:
                return R.string.strDLClassCodeD1ETo;
            case FT_DL_CLASS_CODE_D_1_E_NOTES:
                return R.string.strDLClassCodeD1ENotes;
            case FT_DL_CLASS_CODE_DE_FROM:
                return R.string.strDLClassCodeDEFrom;
            case FT_DL_CLASS_CODE_DE_TO:
                return R.string.strDLClassCodeDETo;
            case FT_DL_CLASS_CODE_DE_NOTES:
                return R.string.strDLClassCodeDENotes;
            case FT_DL_CLASS_CODE_M_FROM:
                return R.string.strDLClassCodeMFrom;
            case FT_DL_CLASS_CODE_M_TO:
                return R.string.strDLClassCodeMTo;
            case FT_DL_CLASS_CODE_M_NOTES:
                return R.string.strDLClassCodeMNotes;
            case FT_DL_CLASS_CODE_L_FROM:
                return R.string.strDLClassCodeLFrom;
            case FT_DL_CLASS_CODE_L_TO:
                return R.string.strDLClassCodeLTo;
            case FT_DL_CLASS_CODE_L_NOTES:
                return R.string.strDLClassCodeLNotes;
            case FT_DL_CLASS_CODE_T_FROM:
                return R.string.strDLClassCodeTFrom;
            case FT_DL_CLASS_CODE_T_TO:
                return R.string.strDLClassCodeTTo;
            case FT_DL_CLASS_CODE_T_NOTES:
                return R.string.strDLClassCodeTNotes;
            case FT_DL_CLASS_CODE_AM_FROM:
                return R.string.strDLClassCodeAMFrom;
            case FT_DL_CLASS_CODE_AM_TO:
                return R.string.strDLClassCodeAMTo;
            case FT_DL_CLASS_CODE_AM_NOTES:
                return R.string.strDLClassCodeAMNotes;
            case FT_DL_CLASS_CODE_A_2_FROM:
                return R.string.strDLClassCodeA2From;
            case FT_DL_CLASS_CODE_A_2_TO:
                return R.string.strDLClassCodeA2To;
            case FT_DL_CLASS_CODE_A_2_NOTES:
                return R.string.strDLClassCodeA2Notes;
            case FT_DL_CLASS_CODE_B_1_FROM:
                return R.string.strDLClassCodeB1From;
            case FT_DL_CLASS_CODE_B_1_TO:
                return R.string.strDLClassCodeB1To;
            case FT_DL_CLASS_CODE_B_1_NOTES:
                return R.string.strDLClassCodeB1Notes;
            case FT_SURNAME_AT_BIRTH:
                return R.string.strSurnameAtBirth;
            case FT_CIVIL_STATUS:
                return R.string.strCivilStatus;
            case FT_NUMBER_OF_SEATS:
                return R.string.strNumberofSeats;
            case FT_NUMBER_OF_STANDING_PLACES:
                return R.string.strNumberofStandingPlaces;
            case FT_MAX_SPEED:
                return R.string.strMaxSpeed;
            case FT_FUEL_TYPE:
                return R.string.strFuelType;
            case FT_EC_ENVIRONMENTAL_TYPE:
                return R.string.strECEnvironmentalType;
            case FT_POWER_WEIGHT_RATIO:
                return R.string.strPowerWeightRatio;
            case FT_MAX_MASS_OF_TRAILER_BRAKED:
                return R.string.strMaxMassofTrailerBraked;
            case FT_MAX_MASS_OF_TRAILER_UNBRAKED:
                return R.string.strMaxMassofTrailerUnbraked;
            case FT_TRANSMISSION_TYPE:
                return R.string.strTransmissionType;
            case FT_TRAILER_HITCH:
                return R.string.strTrailerHitch;
            case FT_ACCOMPANIED_BY:
                return R.string.strAccompaniedby;
            case FT_POLICE_DISTRICT:
                return R.string.strPoliceDistrict;
            case FT_FIRST_ISSUE_DATE:
                return R.string.strFirstIssueDate;
            case FT_PAYLOAD_CAPACITY:
                return R.string.strPayloadCapacity;
            case FT_NUMBER_OF_AXELS:
                return R.string.strNumberofAxels;
            case FT_PERMISSIBLE_AXLE_LOAD:
                return R.string.strPermissibleAxleLoad;
            case FT_PRECINCT:
                return R.string.strPrecinct;
            case FT_INVITED_BY:
                return R.string.strInvitedBy;
            case FT_PURPOSE_OF_ENTRY:
                return R.string.strPurposeOfEntry;
            case FT_SKIN_COLOR:
                return R.string.strSkinColor;
            case FT_COMPLEXION:
                return R.string.strComplexion;
            case FT_AIRPORT_FROM:
                return R.string.strAirportFrom;
            case FT_AIRPORT_TO:
                return R.string.strAirportTo;
            case FT_AIRLINE_NAME:
                return R.string.strAirlineName;
            case FT_AIRLINE_NAME_FREQUENT_FLYER:
                return R.string.strAirlineNameFrequentFlyer;
            case FT_LICENSE_NUMBER:
                return R.string.strLicenseNumber;
            case FT_IN_TANKS:
                return R.string.strInTanks;
            case FT_EXEPT_IN_TANKS:
                return R.string.strExeptInTanks;
            case FT_FAST_TRACK:
                return R.string.strFastTrack;
            case FT_OWNER:
                return R.string.strOwner;
            // The constant's name says STRINGS while its resource is strMRZLinesICAORFID.
            case FT_MRZ_STRINGS_ICAO_RFID:
                return R.string.strMRZLinesICAORFID;
            case FT_NUMBER_OF_CARD_ISSUANCE:
                return R.string.strNumberOfCardIssuance;
            case FT_NUMBER_OF_CARD_ISSUANCE_CHECKSUM:
                return R.string.strNumberOfCardIssuanceChecksum;
            case FT_NUMBER_OF_CARD_ISSUANCE_CHECK_DIGIT:
                return R.string.strNumberOfCardIssuanceCheckDigit;
            case FT_CENTURY_DATE_OF_BIRTH:
                return R.string.strCenturyDateOfBirth;
            // The FT_DL_CLASSCODE_ cases for 469 to 492 follow, again in FROM, TO, NOTES order.
            case FT_DL_CLASSCODE_A3_FROM:
                return R.string.strDLClassCodeA3From;
            case FT_DL_CLASSCODE_A3_TO:
                return R.string.strDLClassCodeA3To;
            case FT_DL_CLASSCODE_A3_NOTES:
                return R.string.strDLClassCodeA3Notes;
            case FT_DL_CLASSCODE_C2_FROM:
                return R.string.strDLClassCodeC2From;
            case FT_DL_CLASSCODE_C2_TO:
                return R.string.strDLClassCodeC2To;
            case FT_DL_CLASSCODE_C2_NOTES:
                return R.string.strDLClassCodeC2Notes;
            case FT_DL_CLASSCODE_B2_FROM:
                return R.string.strDLClassCodeB2From;
            case FT_DL_CLASSCODE_B2_TO:
                return R.string.strDLClassCodeB2To;
            case FT_DL_CLASSCODE_B2_NOTES:
                return R.string.strDLClassCodeB2Notes;
            case FT_DL_CLASSCODE_D2_FROM:
                return R.string.strDLClassCodeD2From;
            case FT_DL_CLASSCODE_D2_TO:
                return R.string.strDLClassCodeD2To;
            case FT_DL_CLASSCODE_D2_NOTES:
                return R.string.strDLClassCodeD2Notes;
            case FT_DL_CLASSCODE_B2E_FROM:
                return R.string.strDLClassCodeB2EFrom;
            case FT_DL_CLASSCODE_B2E_TO:
                return R.string.strDLClassCodeB2ETo;
            case FT_DL_CLASSCODE_B2E_NOTES:
                return R.string.strDLClassCodeB2ENotes;
            case FT_DL_CLASSCODE_G_FROM:
                return R.string.strDLClassCodeGFrom;
            case FT_DL_CLASSCODE_G_TO:
                return R.string.strDLClassCodeGTo;
            case FT_DL_CLASSCODE_G_NOTES:
                return R.string.strDLClassCodeGNotes;
            case FT_DL_CLASSCODE_J_FROM:
                return R.string.strDLClassCodeJFrom;
            case FT_DL_CLASSCODE_J_TO:
                return R.string.strDLClassCodeJTo;
            case FT_DL_CLASSCODE_J_NOTES:
                return R.string.strDLClassCodeJNotes;
            case FT_DL_CLASSCODE_LC_FROM:
                return R.string.strDLClassCodeLCFrom;
            case FT_DL_CLASSCODE_LC_TO:
                return R.string.strDLClassCodeLCTo;
            // This is the LC notes code 492, declared under the prefix FT_DLC_LASSCODE_. It maps
            // to strDLClassCodeLCNotes alongside the LC FROM and TO cases above it.
            case FT_DLC_LASSCODE_LC_NOTES:
                return R.string.strDLClassCodeLCNotes;
            case FT_BANKCARDNUMBER:
                return R.string.strBankCardNumber;
            case FT_BANKCARDVALIDTHRU:
                return R.string.strBankCardValidThru;
            case FT_TAX_NUMBER:
                return R.string.strTaxNumber;
            case FT_HEALTH_NUMBER:
                return R.string.strHealthNumber;
            case FT_GRANDFATHERNAME:
                return R.string.strGrandfatherName;
            case FT_SELECTEE_INDICATOR:
                return R.string.strSelecteeIndicator;
            case FT_MOTHER_SURNAME:
                return R.string.strMotherSurname;
            case FT_MOTHER_GIVENNAME:
                return R.string.strMotherGivenName;
            case FT_FATHER_SURNAME:
                return R.string.strFatherSurname;
            case FT_FATHER_GIVENNAME:
                return R.string.strFatherGivenName;
            case FT_MOTHER_DATEOFBIRTH:
                return R.string.strMotherDateOfBirth;
            case FT_FATHER_DATEOFBIRTH:
                return R.string.strFatherDateOfBirth;
            case FT_MOTHER_PERSONALNUMBER:
                return R.string.strMotherPersonalNumber;
            case FT_FATHER_PERSONALNUMBER:
                return R.string.strFatherPersonalNumber;
            case FT_MOTHER_PLACEOFBIRTH:
                return R.string.strMotherPlaceOfBirth;
            case FT_FATHER_PLACEOFBIRTH:
                return R.string.strFatherPlaceOfBirth;
            case FT_MOTHER_COUNTRYOFBIRTH:
                return R.string.strMotherCountryOfBirth;
            case FT_FATHER_COUNTRYOFBIRTH:
                return R.string.strFatherCountryOfBirth;
            case FT_DATE_FIRST_RENEWAL:
                return R.string.strDateFirstRenewal;
            case FT_DATE_SECOND_RENEWAL:
                return R.string.strDateSecondRenewal;
            case FT_PLACE_OF_EXAMINATION:
                return R.string.strPlaceOfExamination;
            case FT_APPLICATION_NUMBER:
                return R.string.strApplicationNumber;
            case FT_VOUCHER_NUMBER:
                return R.string.strVoucherNumber;
            case FT_AUTHORIZATION_NUMBER:
                return R.string.strAuthorizationNumber;
            case FT_FACULTY:
                return R.string.strFaculty;
            case FT_FORM_OF_EDUCATION:
                return R.string.strFormOfEducation;
            case FT_DNI_NUMBER:
                return R.string.strDNINumber;
            case FT_RETIREMENT_NUMBER:
                return R.string.strRetirementNumber;
            case FT_PROFESSIONAL_ID_NUMBER:
                return R.string.strProfessionalIdNumber;
            case FT_AGE_AT_ISSUE:
                return R.string.strAgeAtIssue;
            case FT_YEARS_SINCE_ISSUE:
                return R.string.strYearsSinceIssue;
            // In this block of FT_DLCLASSCODE_ cases each triple is listed FROM, NOTES, TO,
            // matching their ascending values 524 through 583.
            case FT_DLCLASSCODE_BTP_FROM:
                return R.string.strDLClassCodeBTPFrom;
            case FT_DLCLASSCODE_BTP_NOTES:
                return R.string.strDLClassCodeBTPNotes;
            case FT_DLCLASSCODE_BTP_TO:
                return R.string.strDLClassCodeBTPTo;
            case FT_DLCLASSCODE_C3_FROM:
                return R.string.strDLClassCodeC3From;
            case FT_DLCLASSCODE_C3_NOTES:
                return R.string.strDLClassCodeC3Notes;
            case FT_DLCLASSCODE_C3_TO:
                return R.string.strDLClassCodeC3To;
            case FT_DLCLASSCODE_E_FROM:
                return R.string.strDLClassCodeEFrom;
            case FT_DLCLASSCODE_E_NOTES:
                return R.string.strDLClassCodeENotes;
            case FT_DLCLASSCODE_E_TO:
                return R.string.strDLClassCodeETo;
            case FT_DLCLASSCODE_F_FROM:
                return R.string.strDLClassCodeFFrom;
            case FT_DLCLASSCODE_F_NOTES:
                return R.string.strDLClassCodeFNotes;
            case FT_DLCLASSCODE_F_TO:
                return R.string.strDLClassCodeFTo;
            case FT_DLCLASSCODE_FA_FROM:
                return R.string.strDLClassCodeFAFrom;
            case FT_DLCLASSCODE_FA_NOTES:
                return R.string.strDLClassCodeFANotes;
            case FT_DLCLASSCODE_FA_TO:
                return R.string.strDLClassCodeFATo;
            case FT_DLCLASSCODE_FA1_FROM:
                return R.string.strDLClassCodeFA1From;
            case FT_DLCLASSCODE_FA1_NOTES:
                return R.string.strDLClassCodeFA1Notes;
            case FT_DLCLASSCODE_FA1_TO:
                return R.string.strDLClassCodeFA1To;
            case FT_DLCLASSCODE_FB_FROM:
                return R.string.strDLClassCodeFBFrom;
            case FT_DLCLASSCODE_FB_NOTES:
                return R.string.strDLClassCodeFBNotes;
            case FT_DLCLASSCODE_FB_TO:
                return R.string.strDLClassCodeFBTo;
            case FT_DLCLASSCODE_G1_FROM:
                return R.string.strDLClassCodeG1From;
            case FT_DLCLASSCODE_G1_NOTES:
                return R.string.strDLClassCodeG1Notes;
            case FT_DLCLASSCODE_G1_TO:
                return R.string.strDLClassCodeG1To;
            case FT_DLCLASSCODE_H_FROM:
                return R.string.strDLClassCodeHFrom;
            case FT_DLCLASSCODE_H_NOTES:
                return R.string.strDLClassCodeHNotes;
            case FT_DLCLASSCODE_H_TO:
                return R.string.strDLClassCodeHTo;
            case FT_DLCLASSCODE_I_FROM:
                return R.string.strDLClassCodeIFrom;
            case FT_DLCLASSCODE_I_NOTES:
                return R.string.strDLClassCodeINotes;
            case FT_DLCLASSCODE_I_TO:
                return R.string.strDLClassCodeITo;
            case FT_DLCLASSCODE_K_FROM:
                return R.string.strDLClassCodeKFrom;
            case FT_DLCLASSCODE_K_NOTES:
                return R.string.strDLClassCodeKNotes;
            case FT_DLCLASSCODE_K_TO:
                return R.string.strDLClassCodeKTo;
            case FT_DLCLASSCODE_LK_FROM:
                return R.string.strDLClassCodeLKFrom;
            case FT_DLCLASSCODE_LK_NOTES:
                return R.string.strDLClassCodeLKNotes;
            case FT_DLCLASSCODE_LK_TO:
                return R.string.strDLClassCodeLKTo;
            case FT_DLCLASSCODE_N_FROM:
                return R.string.strDLClassCodeNFrom;
            case FT_DLCLASSCODE_N_NOTES:
                return R.string.strDLClassCodeNNotes;
            case FT_DLCLASSCODE_N_TO:
                return R.string.strDLClassCodeNTo;
            case FT_DLCLASSCODE_S_FROM:
                return R.string.strDLClassCodeSFrom;
            case FT_DLCLASSCODE_S_NOTES:
                return R.string.strDLClassCodeSNotes;
            case FT_DLCLASSCODE_S_TO:
                return R.string.strDLClassCodeSTo;
            case FT_DLCLASSCODE_TB_FROM:
                return R.string.strDLClassCodeTBFrom;
            case FT_DLCLASSCODE_TB_NOTES:
                return R.string.strDLClassCodeTBNotes;
            case FT_DLCLASSCODE_TB_TO:
                return R.string.strDLClassCodeTBTo;
            case FT_DLCLASSCODE_TM_FROM:
                return R.string.strDLClassCodeTMFrom;
            case FT_DLCLASSCODE_TM_NOTES:
                return R.string.strDLClassCodeTMNotes;
            case FT_DLCLASSCODE_TM_TO:
                return R.string.strDLClassCodeTMTo;
            case FT_DLCLASSCODE_TR_FROM:
                return R.string.strDLClassCodeTRFrom;
            case FT_DLCLASSCODE_TR_NOTES:
                return R.string.strDLClassCodeTRNotes;
            case FT_DLCLASSCODE_TR_TO:
                return R.string.strDLClassCodeTRTo;
            case FT_DLCLASSCODE_TV_FROM:
                return R.string.strDLClassCodeTVFrom;
            case FT_DLCLASSCODE_TV_NOTES:
                return R.string.strDLClassCodeTVNotes;
            case FT_DLCLASSCODE_TV_TO:
                return R.string.strDLClassCodeTVTo;
            case FT_DLCLASSCODE_V_FROM:
                return R.string.strDLClassCodeVFrom;
            case FT_DLCLASSCODE_V_NOTES:
                return R.string.strDLClassCodeVNotes;
            case FT_DLCLASSCODE_V_TO:
                return R.string.strDLClassCodeVTo;
            case FT_DLCLASSCODE_W_FROM:
                return R.string.strDLClassCodeWFrom;
            case FT_DLCLASSCODE_W_NOTES:
                return R.string.strDLClassCodeWNotes;
            case FT_DLCLASSCODE_W_TO:
                return R.string.strDLClassCodeWTo;
            case FT_URL:
                return R.string.strURL;
            case FT_CALIBER:
                return R.string.strCaliber;
            case FT_MODEL:
                return R.string.strModel;
            case FT_MAKE:
                return R.string.strMake;
            case FT_NUMBER_OF_CYLINDERS:
                return R.string.strNumberOfCylinders;
            case FT_SURNAME_OF_HUSBAND_AFTER_REGISTRATION:
                return R.string.strSurnameOfHusbandAfterRegistration;
            case FT_SURNAME_OF_WIFE_AFTER_REGISTRATION:
                return R.string.strSurnameOfWifeAfterRegistration;
            case FT_DATE_OF_BIRTH_OF_WIFE:
                return R.string.strDateOfBirthOfWife;
            case FT_DATE_OF_BIRTH_OF_HUSBAND:
                return R.string.strDateOfBirthOfHusband;
            case FT_CITIZENSHIP_OF_FIRST_PERSON:
                return R.string.strCitizenshipOfFirstPerson;
            case FT_CITIZENSHIP_OF_SECOND_PERSON:
                return R.string.strCitizenshipOfSecondPerson;
            case FT_CVV:
                return R.string.strCVV;
            case FT_DATE_OF_INSURANCE_EXPIRY:
                return R.string.strDateOfInsuranceExpiry;
            case FT_MORTGAGE_BY:
                return R.string.strMortgageBy;
            case FT_OLD_DOCUMENT_NUMBER:
                return R.string.strOldDocumentNumber;
            case FT_OLD_DATE_OF_ISSUE:
                return R.string.strOldDateOfIssue;
            case FT_OLD_PLACE_OF_ISSUE:
                return R.string.strOldPlaceOfIssue;
            // From LR onward the triples are listed FROM, TO, NOTES, as their values 601 through
            // 636 ascend in that order.
            case FT_DLCLASSCODE_LR_FROM:
                return R.string.strDLClassCodeLRFrom;
            case FT_DLCLASSCODE_LR_TO:
                return R.string.strDLClassCodeLRTo;
            case FT_DLCLASSCODE_LR_NOTES:
                return R.string.strDLClassCodeLRNotes;
            case FT_DLCLASSCODE_MR_FROM:
                return R.string.strDLClassCodeMRFrom;
            case FT_DLCLASSCODE_MR_TO:
                return R.string.strDLClassCodeMRTo;
            case FT_DLCLASSCODE_MR_NOTES:
                return R.string.strDLClassCodeMRNotes;
            case FT_DLCLASSCODE_HR_FROM:
                return R.string.strDLClassCodeHRFrom;
            case FT_DLCLASSCODE_HR_TO:
                return R.string.strDLClassCodeHRTo;
            case FT_DLCLASSCODE_HR_NOTES:
                return R.string.strDLClassCodeHRNotes;
            case FT_DLCLASSCODE_HC_FROM:
                return R.string.strDLClassCodeHCFrom;
            case FT_DLCLASSCODE_HC_TO:
                return R.string.strDLClassCodeHCTo;
            case FT_DLCLASSCODE_HC_NOTES:
                return R.string.strDLClassCodeHCNotes;
            case FT_DLCLASSCODE_MC_FROM:
                return R.string.strDLClassCodeMCFrom;
            case FT_DLCLASSCODE_MC_TO:
                return R.string.strDLClassCodeMCTo;
            case FT_DLCLASSCODE_MC_NOTES:
                return R.string.strDLClassCodeMCNotes;
            case FT_DLCLASSCODE_RE_FROM:
                return R.string.strDLClassCodeREFrom;
            case FT_DLCLASSCODE_RE_TO:
                return R.string.strDLClassCodeRETo;
            case FT_DLCLASSCODE_RE_NOTES:
                return R.string.strDLClassCodeRENotes;
            case FT_DLCLASSCODE_R_FROM:
                return R.string.strDLClassCodeRFrom;
            case FT_DLCLASSCODE_R_TO:
                return R.string.strDLClassCodeRTo;
            case FT_DLCLASSCODE_R_NOTES:
                return R.string.strDLClassCodeRNotes;
            case FT_DLCLASSCODE_CA_FROM:
                return R.string.strDLClassCodeCAFrom;
            case FT_DLCLASSCODE_CA_TO:
                return R.string.strDLClassCodeCATo;
            case FT_DLCLASSCODE_CA_NOTES:
                return R.string.strDLClassCodeCANotes;
            // FT_CITIZENSHIP_STATUS 625 and the military-service pair 626 and 627 are handled
            // between the CA and NT triples, matching their values.
            case FT_CITIZENSHIP_STATUS:
                return R.string.strCitizenshipStatus;
            case FT_MILITARY_SERVICE_FROM:
                return R.string.strMilitaryServiceFrom;
            case FT_MILITARY_SERVICE_TO:
                return R.string.strMilitaryServiceTo;
            case FT_DLCLASSCODE_NT_FROM:
                return R.string.strDLClassCodeNTFrom;
            case FT_DLCLASSCODE_NT_TO:
                return R.string.strDLClassCodeNTTo;
            case FT_DLCLASSCODE_NT_NOTES:
                return R.string.strDLClassCodeNTNotes;
            case FT_DLCLASSCODE_TN_FROM:
                return R.string.strDLClassCodeTNFrom;
            case FT_DLCLASSCODE_TN_TO:
                return R.string.strDLClassCodeTNTo;
            case FT_DLCLASSCODE_TN_NOTES:
                return R.string.strDLClassCodeTNNotes;
            case FT_DLCLASSCODE_D3_FROM:
                return R.string.strDLClassCodeD3From;
            case FT_DLCLASSCODE_D3_TO:
                return R.string.strDLClassCodeD3To;
            case FT_DLCLASSCODE_D3_NOTES:
                return R.string.strDLClassCodeD3Notes;
            // The default branch throws NotFoundException for any code without a case, including
            // negative numbers. getTranslation catches it and falls back to the decimal text of
            // the code.
            default:
                throw new Resources.NotFoundException();
        }
    }
}
