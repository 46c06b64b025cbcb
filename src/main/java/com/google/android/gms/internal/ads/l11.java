/*
 * Provides a single shared e11 implementation in b: a and b both return m01.class, and c wraps the
 * given b11 in a new k11. The logger a is named after this class.
 */
package com.google.android.gms.internal.ads;

import java.util.logging.Logger;

public final class l11 implements e11 {
    public static final Logger a = Logger.getLogger(l11.class.getName());
    public static final l11 b = new l11();

    @Override
    public final Class a() {
        return m01.class;
    }

    @Override
    public final Class b() {
        return m01.class;
    }

    @Override
    public final Object c(b11 input) {
        return new k11(input);
    }
}
