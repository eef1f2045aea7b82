/*
 * Defines a module registered under the OTP module type whose configuration check makes no verify
 * call, so it adds no ordering rule for any module list.
 */
package com.telrofen.welcome_sdk.modules;

import java.util.List;

public class Captcha extends BaseModule {
    private static int counter;
    private static int lastIndex;

    public Captcha() {
        super(Modules.OTP);
    }

    @Override
    public void verifyConfiguration(List<Modules> incodeModules) {
        int m = lastIndex + 33;
        counter = m % 128;
        if ((m % 2 == 0 ? 35 : 13) != 13) {
            int i2 = 69 / 0;
        }
    }

    static {
        counter = 1;
        lastIndex = 0;
    }
}
