/*
 * Defines a Binder IPC contract for querying device identifiers. It has a stub that serves calls
 * on the service side and a proxy that marshals them on the client side. A client gets the
 * interface through asInterface, which returns the local object when the binder lives in the same
 * process and otherwise wraps the binder in a proxy. Each proxy method writes the interface token
 * and any key into a Parcel, calls transact with a fixed code, then reads an exception marker and
 * the result. onTransact on the other end checks the token, calls the matching method and writes
 * the reply in that same order, so both sides must agree on the descriptor string and on codes 1
 * to 6.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdInterface extends IInterface {
    public String getDeviceId() throws RemoteException;

    public String getSecondaryId() throws RemoteException;

    /**
     * Booleans cross the binder as ints: the stub writes 1 or 0, and the proxy treats any nonzero
     * value as true.
     */
    public boolean isSupported() throws RemoteException;

    /**
     * Key-based queries send the key as one string right after the interface token, and the stub
     * reads it back from that same position.
     */
    public String getIdByKey(String key) throws RemoteException;

    public String getAltIdByKey(String key) throws RemoteException;

    public boolean isLimitedByKey(String key) throws RemoteException;

    public abstract class IDeviceIdInterfaceStub extends Binder implements IDeviceIdInterface {
        /**
         * The descriptor is repeated as a literal at every use instead of through this constant,
         * so changing it means changing every occurrence on both sides.
         */
        private static final String DESCRIPTOR = "org.repackage.com.zui.deviceidservice.IDeviceidInterface";
        /**
         * The switch in onTransact and the proxy's transact calls use the literal numbers 1 to 6
         * rather than these constants, so each pair must be kept in step by hand.
         */
        public static final int TRANSACTION_getDeviceId = 1;
        public static final int TRANSACTION_getSecondaryId = 2;
        public static final int TRANSACTION_isSupported = 3;
        public static final int TRANSACTION_getIdByKey = 4;
        public static final int TRANSACTION_getAltIdByKey = 5;
        public static final int TRANSACTION_isLimitedByKey = 6;

        public IDeviceIdInterfaceStub() {
            // Registers this object under the descriptor so that queryLocalInterface in the same
            // process returns it directly, with no marshalling.
            this.attachInterface(this, "org.repackage.com.zui.deviceidservice.IDeviceidInterface");
        }

        /**
         * A null binder gives null. A local binder that already implements this interface is
         * returned as is. Any other binder, such as one from another process, gets a new proxy
         * built around it on each call.
         */
        public static IDeviceIdInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                if (iInterface != null && iInterface instanceof IDeviceIdInterface) {
                    return (IDeviceIdInterface) iInterface;
                } else {
                    IDeviceIdInterfaceProxy iDeviceIdInterfaceProxy = new IDeviceIdInterfaceProxy(binder);
                    return iDeviceIdInterfaceProxy;
                }
            }
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the Binder, so it returns itself.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String result;
            switch (code) {
                case 1:
                    data.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    result = this.getDeviceId();
                    // The no-exception marker must come before the result, because the proxy calls
                    // readException before it reads the value.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                case 2:
                    data.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    result = this.getSecondaryId();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                case 3:
                    data.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    boolean supported = this.isSupported();
                    reply.writeNoException();
                    // Written as 1 or 0 to match the proxy's readInt() != 0 check.
                    reply.writeInt(supported ? 1 : 0);
                    return true;
                case 4:
                    data.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // Reads the key from where the proxy wrote it, right after the token.
                    String idKey = data.readString();
                    String id = this.getIdByKey(idKey);
                    reply.writeNoException();
                    reply.writeString(id);
                    return true;
                case 5:
                    data.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    String altIdKey = data.readString();
                    String altId = this.getAltIdByKey(altIdKey);
                    reply.writeNoException();
                    reply.writeString(altId);
                    return true;
                case 6:
                    data.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    String limitKey = data.readString();
                    boolean limited = this.isLimitedByKey(limitKey);
                    reply.writeNoException();
                    reply.writeInt(limited ? 1 : 0);
                    return true;
                // 1598968902 is the value of IBinder.INTERFACE_TRANSACTION. This case replies with
                // the descriptor and, unlike the numbered cases, checks no token.
                case 1598968902:
                    reply.writeString("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    return true;
                default:
                    // Any other code falls back to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side implementation that turns each method call into a synchronous transaction on
         * the remote binder.
         */
        public static class IDeviceIdInterfaceProxy implements IDeviceIdInterface {
            private IBinder remote;

            public IDeviceIdInterfaceProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Not part of the interface; it returns the same descriptor that every request writes
             * as its token.
             */
            public String getInterfaceDescriptor() {
                return "org.repackage.com.zui.deviceidservice.IDeviceidInterface";
            }

            @Override
            public String getDeviceId() throws RemoteException {
                // Both Parcels come from the pool and are recycled in the finally block, so they
                // are returned even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // Flags 0 makes this a two-way call that waits for the reply Parcel to be
                    // filled.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the service reported, before the result is read.
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public String getSecondaryId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    // Any nonzero int reads as true; the stub sends 1 or 0.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public String getIdByKey(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // The key goes after the token, in the order the stub reads it.
                    data.writeString(key);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public String getAltIdByKey(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    data.writeString(key);
                    // Code 5 selects getAltIdByKey on the stub; the request and reply layout is
                    // the same as in getIdByKey.
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public boolean isLimitedByKey(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    data.writeString(key);
                    // Code 6 selects isLimitedByKey; the int reply becomes a boolean in the same
                    // way as in isSupported.
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }
}
