/*
 * Defines a Binder IPC contract of six calls (two boolean queries, three string queries and a
 * reset), with a stub for the serving side and a proxy for the calling side. A client passes an
 * IBinder to asInterface. That returns the local implementation when it lives in the same process,
 * and otherwise wraps the binder in RemoteServiceProxy. Each proxy method writes an interface
 * token, sends a fixed transaction code and reads the reply. The stub's onTransact maps the same
 * codes 1 to 6 back to the methods, so the codes and the order of reply fields must match on both
 * sides. Both inner classes compute their descriptor strings at runtime with a hex-and-XOR
 * decoder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Each method can throw RemoteException when it is called through the proxy, because the call
 * crosses a process boundary.
 */
public interface RemoteService extends IInterface {
    boolean isActive() throws RemoteException;

    boolean isReady() throws RemoteException;

    String getName() throws RemoteException;

    String getVersion() throws RemoteException;

    String getLabel() throws RemoteException;

    void reset() throws RemoteException;

    /**
     * Subclasses implement the six methods, and onTransact dispatches each incoming code to one of
     * them.
     */
    abstract class RemoteServiceStub extends Binder implements RemoteService {
        static {
            decodeDescriptor("", 0);
        }

        // Hex-decodes the input and undoes a chained XOR keyed by the seed
        private static String decodeDescriptor(String encoded, int seed) {
            try {
                // Two input characters make one byte: the first character's position in the lookup
                // string gives the high nibble, and the second's gives the low nibble. Integer
                // division ignores a trailing odd character.
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int index = 0; index < length; index++) {
                    int charIndex = index << 1;
                    int high = "".indexOf(chars[charIndex]) << 4;
                    bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
                }
                // The key is the seed XORed with 0x1b; for seed 19 (0x13) that gives 0x08. Each
                // later byte is XORed with the key and with the already decoded previous byte, so
                // decoding has to run from left to right.
                byte key = (byte) (seed ^ 0x1b);
                bytes[0] ^= 0xd;
                byte previous = bytes[0];
                for (int index = 1; index < length; index++) {
                    bytes[index] = (byte) (previous ^ bytes[index] ^ key);
                    previous = bytes[index];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Always returns null. In every proxy method, the fallback taken after a failed transact
         * is therefore skipped, and the reply is read as usual.
         */
        public static RemoteService getDefaultImpl() {
            return null;
        }

        /**
         * Returns null for a null binder. For a binder in the same process, queryLocalInterface
         * returns the implementation itself, so calls skip parceling. Otherwise each call to this
         * method creates a new proxy.
         */
        public static RemoteService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(decodeDescriptor("", 19));
                return (RemoteService) ((iin instanceof RemoteService) ? (RemoteService) iin : new RemoteServiceProxy(obj));
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = decodeDescriptor("", 28);
            switch (code) {
                case 1:
                    // enforceInterface throws SecurityException when the token the proxy wrote
                    // differs from this descriptor.
                    data.enforceInterface(descriptor);
                    boolean _result = this.isReady();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case 2:
                    data.enforceInterface(descriptor);
                    boolean _result2 = this.isActive();
                    reply.writeNoException();
                    reply.writeInt(_result2 ? 1 : 0);
                    return true;
                case 3:
                    data.enforceInterface(descriptor);
                    String _result3 = this.getVersion();
                    reply.writeNoException();
                    reply.writeString(_result3);
                    return true;
                case 4:
                    data.enforceInterface(descriptor);
                    String _result4 = this.getLabel();
                    reply.writeNoException();
                    reply.writeString(_result4);
                    return true;
                case 5:
                    data.enforceInterface(descriptor);
                    String _result5 = this.getName();
                    reply.writeNoException();
                    reply.writeString(_result5);
                    return true;
                case 6:
                    data.enforceInterface(descriptor);
                    this.reset();
                    reply.writeNoException();
                    return true;
                // Interface descriptor query
                case 1598968902:
                    // This case is answered without enforceInterface, because the caller is asking
                    // for the descriptor itself.
                    reply.writeString(descriptor);
                    return true;
                default:
                    // Unrecognised codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }


        /**
         * Holds the remote binder and turns each interface call into one transact with the
         * matching code.
         */
        public static final class RemoteServiceProxy implements RemoteService {
            private IBinder remote;

            public RemoteServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            // Hex-decodes the input and undoes a chained XOR keyed by the seed
            private static String decodeToken(String encoded, int seed) {
                try {
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int charIndex = index << 1;
                        int high = "".indexOf(chars[charIndex]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
                    }
                    // Same scheme as decodeDescriptor, but with key seed ^ 0x36 and a first-byte
                    // mask of 0x2f; for seed 50 (0x32) the key is 0x04.
                    byte key = (byte) (seed ^ 0x36);
                    bytes[0] ^= 0x2f;
                    byte previous = bytes[0];
                    for (int index = 1; index < length; index++) {
                        bytes[index] = (byte) (previous ^ bytes[index] ^ key);
                        previous = bytes[index];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final String getVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken(decodeToken("", 50));
                    if (!this.remote.transact(3, _data, _reply, 0) && RemoteService.RemoteServiceStub.getDefaultImpl() != null) {
                        _result = RemoteService.RemoteServiceStub.getDefaultImpl().getVersion();
                        return _result;
                    }

                    // readException rethrows any exception the remote side recorded, which must be
                    // read before the result.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    // Both parcels are recycled on every path, including the early return and
                    // exceptions, because obtain takes them from a shared pool.
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public final String getName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken(decodeToken("", 64));
                    if (!this.remote.transact(5, _data, _reply, 0) && RemoteService.RemoteServiceStub.getDefaultImpl() != null) {
                        _result = RemoteService.RemoteServiceStub.getDefaultImpl().getName();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public final String getLabel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken(decodeToken("", 103));
                    if (!this.remote.transact(4, _data, _reply, 0) && RemoteService.RemoteServiceStub.getDefaultImpl() != null) {
                        _result = RemoteService.RemoteServiceStub.getDefaultImpl().getLabel();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final boolean isReady() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(decodeToken("", 4));
                    if (!this.remote.transact(1, _data, _reply, 0) && RemoteService.RemoteServiceStub.getDefaultImpl() != null) {
                        _result = RemoteService.RemoteServiceStub.getDefaultImpl().isReady();
                        return _result;
                    }
                    _reply.readException();
                    // Any nonzero int counts as true, which matches the stub writing 1 for true
                    // and 0 for false.
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public final boolean isActive() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(decodeToken("", 66));
                    if (!this.remote.transact(2, _data, _reply, 0) && RemoteService.RemoteServiceStub.getDefaultImpl() != null) {
                        _result = RemoteService.RemoteServiceStub.getDefaultImpl().isActive();
                        return _result;
                    }
                    _reply.readException();
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public final void reset() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(decodeToken("", 118));
                    if (!this.remote.transact(6, _data, _reply, 0) && RemoteService.RemoteServiceStub.getDefaultImpl() != null) {
                        RemoteService.RemoteServiceStub.getDefaultImpl().reset();
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }
}
