package com.zenrovan.emvqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.zenrovan.emvqr.entities.MerchantEmvQrEntity;
import com.zenrovan.emvqr.exceptions.ConflictingTagException;
import com.zenrovan.emvqr.exceptions.InvalidValueException;
import com.zenrovan.emvqr.exceptions.MissingTagException;
import com.zenrovan.emvqr.manager.EmvQrManagerCallback;
import com.zenrovan.emvqr.manager.EmvQrManagerImp;
import com.zenrovan.emvqr.parser.Parser;
import com.zenrovan.emvqr.view.BridgeQRActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 7: the EMV QR scan result coming back to the manager, and the parser up to its first hidden switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmvQrTest {
    private static final String PAYLOAD = "00020101021126280012com.merchant0108123456785204581253031705802CO5905Tiend6006Bogota6304ABCD";
    private final List<String> scans = new ArrayList<>();
    private final EmvQrManagerCallback callback = new EmvQrManagerCallback() {
        @Override
        public void initiatedScanEmvQr() {
        }

        @Override
        public void onScanResponse(String code) {
            scans.add(code);
        }

        @Override
        public void onErrorEmvQr(Integer errorCode, String message) {
            scans.add("error " + errorCode);
        }
    };

    @Test
    public void scannedCodeReachesTheManagerOverTheEventBusOnce() {
        EmvQrManagerImp manager = new EmvQrManagerImp();
        assertThrows(NumberFormatException.class, () -> manager.init(RuntimeEnvironment.getApplication(), "id", "secret", "cert", callback));
        EventBus.getDefault().register(manager);
        BridgeQRActivity activity = new BridgeQRActivity();
        Intent result = new Intent().putExtra(Intents.Scan.RESULT, PAYLOAD);
        activity.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, result);
        assertEquals(List.of(PAYLOAD), scans);
        assertFalse(EventBus.getDefault().isRegistered(manager));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void parserRefusesNoDataAndParseAndScanStopAtTheirHiddenSwitches() {
        assertThrows(IllegalArgumentException.class, () -> Parser.parseData(null));
        NumberFormatException stop = assertThrows(NumberFormatException.class, () -> Parser.parseData(PAYLOAD));
        assertEquals("validateChecksumCRC16", stop.getStackTrace()[3].getMethodName());
        assertThrows(NumberFormatException.class, () -> new EmvQrManagerImp().processEmvQrData(PAYLOAD));
        assertThrows(NumberFormatException.class, () -> new EmvQrManagerImp().startScan(new Activity(), 0));
    }

    @Test
    public void parsedEntityNeedsItsMandatoryTagsWellFormedAndAConsistentTip() throws Exception {
        MerchantEmvQrEntity entity = new MerchantEmvQrEntity();
        String[][] tags = {{"00", "01"}, {"52", "5812"}, {"53", "170"}, {"58", "CO"}, {"59", "Tienda"}, {"60", "Bogota"}, {"63", "ABCD"}};
        for (String[] tag : tags) {
            entity.setValue(tag[0], tag[1]);
        }
        assertThrows(MissingTagException.class, entity::validate);
        entity.getMerchantAccountInformation().setValue("26", "0012com.merchant");
        entity.validate();
        entity.setValue("55", "02");
        assertThrows(ConflictingTagException.class, entity::validate);
        entity.setValue("56", "1000");
        entity.validate();
        entity.setValue("58", "Colombia");
        assertThrows(InvalidValueException.class, entity::validate);
        entity.getMap().remove("59");
        entity.setValue("58", "CO");
        assertThrows(MissingTagException.class, entity::validate);
    }
}
