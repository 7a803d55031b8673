package com.minevel.sdk.testing;

import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * RobolectricTestRunner that also installs the manifest's ContentProviders at application start,
 * as a device does (Robolectric 4.18.1 leaves AndroidTestEnvironment.setInstallContentProviders
 * off). The switch is turned off again after each test because sandboxes are shared with test
 * classes that use the plain runner.
 */
public class ManifestProvidersTestRunner extends RobolectricTestRunner {
    private Object environment;

    public ManifestProvidersTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod)
            throws Throwable {
        environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        setInstallContentProviders(true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void finallyAfterTest(FrameworkMethod method) {
        try {
            super.finallyAfterTest(method);
        } finally {
            setInstallContentProviders(false);
        }
    }

    private void setInstallContentProviders(boolean install) {
        try {
            environment.getClass()
                    .getMethod("setInstallContentProviders", boolean.class)
                    .invoke(environment, install);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no AndroidTestEnvironment.setInstallContentProviders", e);
        }
    }
}
