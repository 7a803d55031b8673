package com.minevel.sdk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.remoteconfig2.SdkManager;
import com.minevel.sdk.testing.ManifestProvidersTestRunner;
import firebase.FirebaseTokenProvider;
import messaging.ProviderKey;
import messaging.ProviderRegistry;
import notification.PushImpl;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The manifest's content provider starts the SDK when the app process starts. */
@RunWith(ManifestProvidersTestRunner.class)
public class SdkStartTest {

    @Test
    public void providerInstallsPushAndTokenProviderAtAppStart() {
        assertTrue(SdkManager.Companion.getInstance().getPushSdk() instanceof PushImpl);
        assertTrue(ProviderRegistry.providers.get(ProviderKey.Firebase) instanceof FirebaseTokenProvider);
        assertNotNull(FirebaseTokenProvider.instance);
    }
}
