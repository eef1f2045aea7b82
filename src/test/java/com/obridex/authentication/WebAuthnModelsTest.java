package com.obridex.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obridex.authentication.network.completeauth.CompleteAuthenticationPayload;
import com.obridex.authentication.network.completeauth.CompleteAuthenticationResponse;
import com.obridex.authentication.network.completeauth.TSPublicKeyCredential;
import com.obridex.authentication.network.completeauth.TSPublicKeyCredentialResponse;
import com.obridex.authentication.network.completereg.CompleteRegistrationPayload;
import com.obridex.authentication.network.completereg.TSRegPublicKeyCredential;
import com.obridex.authentication.network.completereg.TSRegPublicKeyCredentialResponse;
import org.junit.Test;

public class WebAuthnModelsTest {
    private final Gson gson = new Gson();

    @Test
    public void payloadsSerialiseWithTheirWireNames() {
        CompleteAuthenticationPayload auth = new CompleteAuthenticationPayload("as1", "ws1",
                new TSPublicKeyCredential("id", "raw", new TSPublicKeyCredentialResponse("cd", "ad", "sig", null), "public-key"));
        JsonObject json = gson.toJsonTree(auth).getAsJsonObject();
        assertEquals("as1", json.get("auth_session_id").getAsString());
        JsonObject response = json.getAsJsonObject("public_key_credential").getAsJsonObject("response");
        assertEquals("sig", response.get("signature").getAsString());
        assertNull(response.get("userHandle"));

        CompleteRegistrationPayload reg = new CompleteRegistrationPayload("as2", "ws2",
                new TSRegPublicKeyCredential("id", "raw", new TSRegPublicKeyCredentialResponse("cd", "att"), "public-key"));
        assertEquals("att", gson.toJsonTree(reg).getAsJsonObject().getAsJsonObject("public_key_credential")
                .getAsJsonObject("response").get("attestationObject").getAsString());
    }

    @Test
    public void responseWithoutCredentialParses() {
        CompleteAuthenticationResponse r = gson.fromJson("{\"auth_code\":\"c1\"}", CompleteAuthenticationResponse.class);
        assertEquals("c1", r.getAuth_code());
        assertNull(r.getCredential());
    }
}
