/*
 * asInterface gives null for a null binder, the local object when the binder lives in this process
 * and implements the interface, and a proxy otherwise. Each proxy call writes the interface token
 * and its arguments into a pooled Parcel, makes a blocking transaction and reads the reply.
 */
package com.telbenex.launcher.theme.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of the launcher's binder: each call is one transaction on the service's binder.
 */
public class ThemeServiceProxy implements ThemeConnection {
    public static final String DESCRIPTOR = "com.telbenex.launcher.theme.service.ThemeConnection";
    /**
     * These codes must match how the service numbers its calls: getApkUrl first, applyTheme next.
     */
    public static final int TRANSACTION_GET_APK_URL = IBinder.FIRST_CALL_TRANSACTION;
    public static final int TRANSACTION_APPLY_THEME = IBinder.FIRST_CALL_TRANSACTION + 1;

    private final IBinder remote;

    ThemeServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    /**
     * A binder living in this process that already answers the interface is used directly.
     */
    public static ThemeConnection asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        android.os.IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof ThemeConnection) {
            return (ThemeConnection) local;
        }
        return new ThemeServiceProxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public String getApkUrl() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            remote.transact(TRANSACTION_GET_APK_URL, data, reply, 0);
            // readException throws any exception the service wrote into the reply, before the
            // result is read.
            reply.readException();
            return reply.readString();
        } finally {
            // Both parcels return to the pool whether the call returned or threw.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean applyTheme(String packageName) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(packageName);
            remote.transact(TRANSACTION_APPLY_THEME, data, reply, 0);
            reply.readException();
            // The service answers with an int; any nonzero value means true.
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
