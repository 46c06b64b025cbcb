/*
 * Declares a Binder interface (it extends IInterface) with no implementation of its own: most
 * methods return a String, float, double, Bundle, List or WrappedObject, while C1, M2, u0 and L
 * return nothing and the first three take WrappedObject arguments.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

import remote.RemoteController;
import wrapping.WrappedObject;

public interface ll extends IInterface {

    String A();

    void C1(WrappedObject first, WrappedObject second, WrappedObject third);

    boolean E();

    void L();

    void M2(WrappedObject target);

    float c();

    String c0();

    double d();

    Bundle e();

    float f();

    float g();

    WrappedObject i();

    RemoteController j();

    hg k();

    String l();

    lg m();

    WrappedObject n();

    WrappedObject p();

    List s();

    String t();

    String u();

    void u0(WrappedObject target);

    String v();

    boolean z();
}
