package com.telrofen.welcome_sdk.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.telrofen.welcome_sdk.FlowConfig;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.modules.exceptions.InvalidModuleOrderException;
import com.telrofen.welcome_sdk.modules.mappers.WorkflowMapper;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlowConfigurationTest {

    private static BaseModule idScan() {
        return new IdScan.Builder().build();
    }

    @Test
    public void flowInTheRightOrderBuilds() {
        FlowConfig flow = new FlowConfig.Builder().setFlowTag("kyc")
                .addModule(idScan())
                .addModule(new SelfieScan.Builder().build())
                .addModule(new GovernmentValidation.Builder().build())
                .addModule(new Approval())
                .build();
        assertEquals(4, flow.getAllModules().size());
        assertEquals("kyc", flow.getFlowTag());
    }

    @Test
    public void modulesOutOfOrderAreRefused() {
        // Government validation needs the selfie and an ID (or QR scan) before it.
        assertRefused(new FlowConfig.Builder().addModule(new GovernmentValidation.Builder().build())
                .addModule(idScan()).addModule(new SelfieScan.Builder().build()));
        // Data may not be added after the user approval.
        assertRefused(new FlowConfig.Builder().addModule(idScan()).addModule(new Approval())
                .addModule(new UserConsent.Builder().build()));
        // Approval that can cancel may not be used together with face match.
        assertRefused(new FlowConfig.Builder().addModule(idScan()).addModule(new SelfieScan.Builder().build())
                .addModule(new FaceMatch.Builder().build()).addModule(new Approval(false, true, false)));
    }

    private static void assertRefused(FlowConfig.Builder builder) {
        try {
            builder.build();
            fail("the flow should be refused");
        } catch (InvalidModuleOrderException expected) {
        }
    }

    @Test
    public void workflowNodesBecomeModules() throws Exception {
        BaseModule idScan = WorkflowMapper.createModule(ResponseWorkflowNode.fromJson(new JSONObject(
                "{\"moduleName\":\"ID_CAPTURE\",\"configurations\":{\"id\":false,\"passport\":true,"
                        + "\"idCaptureAttempts\":3,\"rank\":\"FIRST\"}}")));
        assertEquals(IdScan.IdType.PASSPORT, ((IdScan) idScan).getIdType());
        assertEquals(3, ((IdScan) idScan).getCaptureAttempts());
        assertEquals(IdCategory.SECOND, ((IdScan) idScan).getIdCategory());

        BaseModule both = WorkflowMapper.createModule(ResponseWorkflowNode.fromJson(new JSONObject(
                "{\"moduleName\":\"ID_CAPTURE\",\"configurations\":{\"id\":true,\"passport\":true,\"rank\":\"SECOND\"}}")));
        assertNull(((IdScan) both).getIdType());
        assertEquals(IdCategory.FIRST, ((IdScan) both).getIdCategory());

        BaseModule email = WorkflowMapper.createModule(ResponseWorkflowNode.fromJson(new JSONObject(
                "{\"moduleName\":\"EMAIL\",\"configurations\":{\"otpVerification\":true}}")));
        assertTrue(((Email) email).getOtpVerificationEnabled());

        assertTrue(WorkflowMapper.createModule(ResponseWorkflowNode.fromJson(new JSONObject(
                "{\"moduleName\":\"ADDRESS\"}"))) instanceof DocumentScan);
        assertNull(WorkflowMapper.createModule(ResponseWorkflowNode.fromJson(new JSONObject("{\"moduleName\":\"NOPE\"}"))));
    }

    // A question's input type is read whatever its case; one this version does not know is a text question.
    @Test
    public void dynamicFormQuestionsOfOtherCaseOrUnknownTypeBuild() throws Exception {
        DynamicForms forms = (DynamicForms) WorkflowMapper.createModule(ResponseWorkflowNode.fromJson(new JSONObject(
                "{\"moduleName\":\"DYNAMIC_FORMS\",\"configurations\":{\"screens\":[{\"questions\":["
                        + "{\"id\":\"forms/mail\",\"inputType\":\"email\"},{\"id\":\"forms/pet\",\"inputType\":\"PET_NAME\"}]}]}}")));
        List<DynamicForms.Question> questions = forms.getScreens().get(0).getQuestions();
        assertEquals(DynamicForms.InputType.EMAIL, questions.get(0).getInputType());
        assertEquals(DynamicForms.InputType.TEXT, questions.get(1).getInputType());
    }
}
