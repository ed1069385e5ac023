/*
 * Checks DeviceUtils.isInEuropeanUnion, which looks first at the country of the SIM operator and
 * falls back to the locale's country when the SIM reports none. The operator is set through
 * Robolectric's TelephonyManager shadow.
 */
package com.telbenex.launcher.cmbase.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void sim(String operator) {
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimOperator(operator);
    }

    @Test
    public void theSimCountryDecidesBeforeTheLocale() {
        // An EU operator gives true, and a non-EU one gives false, under the default locale in
        // both cases; the SIM is checked before the locale.
        sim("26201");
        assertTrue(DeviceUtils.isInEuropeanUnion(context));
        sim("310260");
        assertFalse(DeviceUtils.isInEuropeanUnion(context));
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void withoutSimTheLocaleCountryDecides() {
        // An empty operator means no SIM country, so the fr-FR locale from the qualifiers decides.
        sim("");
        assertTrue(DeviceUtils.isInEuropeanUnion(context));
    }
}
