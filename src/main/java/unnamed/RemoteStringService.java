/*
 * Defines a Binder IPC interface with five calls and the Stub and Proxy classes that carry them.
 * Two calls send a string and get a string back; the others return a status string, a version
 * string and a readiness boolean. A client passes an IBinder to Stub.asInterface, which returns
 * the local object when the binder belongs to this process and otherwise returns a Proxy. Each
 * Proxy method writes an interface token and its arguments into a Parcel, transacts with a fixed
 * code and reads the reply. On the service side, Stub.onTransact maps each code back to the
 * matching abstract method and writes that method's result.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteStringService extends IInterface {
    String processText(String string) throws RemoteException;

    String fetchText(String string) throws RemoteException;

    String getStatus() throws RemoteException;

    boolean isReady() throws RemoteException;

    String getVersion() throws RemoteException;

    public static abstract class Stub extends Binder implements RemoteStringService {
        static {
            // Runs the decoder once when Stub is loaded and discards the result.
            decodeString("", 88);
        }

        /**
         * Always returns null, so the Proxy branches that require a non-null default
         * implementation are never taken and the remote reply is always read.
         */
        public static RemoteStringService getDefaultImpl() {
            return null;
        }

        // Decodes hex pairs, then undoes a chained XOR over the bytes.
        private static String decodeString(String encoded, int key) {
            try {
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    int pos = i << 1;
                    int high = "".indexOf(chars[pos]) << 4;
                    bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                }
                byte mask = (byte) (key ^ 0x65);
                bytes[0] ^= 0x5c;
                byte previous = bytes[0];
                for (int i = 1; i < length; i++) {
                    bytes[i] = (byte) (previous ^ bytes[i] ^ mask);
                    previous = bytes[i];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * A null binder gives null. Otherwise, an object this process registered under the
         * descriptor is used directly, with no marshalling, provided it implements this interface.
         * Any other binder is wrapped in a new Proxy.
         */
        public static RemoteStringService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iface = binder.queryLocalInterface(decodeString("", 15));
                return iface != null && iface instanceof RemoteStringService ? (RemoteStringService) iface : new Stub.Proxy(binder);
            }
        }

        /**
         * Dispatches on the transaction code: 1 runs isReady, 2 processText, 3 getVersion, 4
         * getStatus and 5 fetchText. These codes must stay in step with the Proxy methods. Code
         * 1598968902 (Binder's INTERFACE_TRANSACTION) is answered with the descriptor only, with
         * no interface check. Any other code goes to Binder's default handling.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = decodeString("", 87);
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != 4) {
                            if (code != 5) {
                                if (code != 1598968902) {
                                    return super.onTransact(code, data, reply, flags);
                                }

                                reply.writeString(descriptor);
                            } else {
                                // enforceInterface throws SecurityException if the caller's token
                                // differs from descriptor. The token each Proxy method decodes
                                // must therefore produce this same string.
                                data.enforceInterface(descriptor);
                                String result = this.fetchText(data.readString());
                                // The no-exception header must come before the result, because the
                                // Proxy calls readException before reading the value.
                                reply.writeNoException();
                                reply.writeString(result);
                            }

                            return true;
                        }

                        data.enforceInterface(descriptor);
                        String status = this.getStatus();
                        reply.writeNoException();
                        reply.writeString(status);
                        return true;
                    }

                    data.enforceInterface(descriptor);
                    String version = this.getVersion();
                    reply.writeNoException();
                    reply.writeString(version);
                    return true;
                }

                data.enforceInterface(descriptor);
                String processed = this.processText(data.readString());
                reply.writeNoException();
                reply.writeString(processed);
                return true;
            }

            data.enforceInterface(descriptor);
            boolean ready = this.isReady();
            reply.writeNoException();
            // The boolean travels as an int, 1 for true and 0 for false; Proxy.isReady treats any
            // nonzero value as true.
            reply.writeInt(ready ? 1 : 0);
            return true;
        }

        /**
         * Client side of the interface. Each method sends its arguments to the remote binder under
         * the transaction code that Stub.onTransact maps to the same method.
         */
        public static final class Proxy implements RemoteStringService {
            private IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            // Decodes hex pairs, then undoes a chained XOR over the bytes.
            private static String decodeToken(String encoded, int key) {
                try {
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int pos = i << 1;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    byte mask = (byte) (key ^ 0x43);
                    bytes[0] ^= 0x7e;
                    byte previous = bytes[0];
                    for (int i = 1; i < length; i++) {
                        bytes[i] = (byte) (previous ^ bytes[i] ^ mask);
                        previous = bytes[i];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String fetchText(String text) throws RemoteException {
                // Both parcels come from the system pool. The finally block returns them even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(decodeToken("", 0));
                    data.writeString(text);
                    // transact returns false when the remote did not handle the code. Only in that
                    // case, and only with a default implementation set, is the call run locally
                    // instead of reading the reply.
                    if (!this.remote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().fetchText(text);
                        return result;
                    }

                    // readException rethrows any exception the service wrote into the reply, so it
                    // has to run before the result is read.
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public final String getStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(decodeToken("", 112));
                    if (!this.remote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getStatus();
                        return result;
                    }

                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public final String getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(decodeToken("", 91));
                    if (!this.remote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getVersion();
                        return result;
                    }

                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public final boolean isReady() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(decodeToken("", 69));
                    IBinder binder = this.remote;
                    boolean ready = false;
                    // The test is inverted compared with the other methods. The reply is read when
                    // transact succeeds or when no default exists, and the default implementation
                    // is used only otherwise.
                    if (binder.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            ready = true;
                        }

                        // Returning from inside try still runs the finally block, so both parcels
                        // are recycled on this path too.
                        return ready;
                    }

                    result = Stub.getDefaultImpl().isReady();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public final String processText(String text) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(decodeToken("", 90));
                    data.writeString(text);
                    // Code 2 is the one onTransact maps to processText; the string argument is
                    // written after the token, in the order the Stub reads it.
                    if (!this.remote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().processText(text);
                        return result;
                    }

                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }
}
