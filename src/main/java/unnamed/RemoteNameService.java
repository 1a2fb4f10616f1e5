/*
 * Defines a Binder interface with two calls, one returning a name string and one returning an
 * active flag, plus the usual Stub and Proxy pair. Stub.asInterface turns an IBinder into the
 * interface: in the same process it returns the local Stub itself, and otherwise a Proxy. The
 * Proxy writes an interface token, sends transaction code 1 or 2, and reads the reply that
 * Stub.onTransact writes. Each side builds its descriptor at run time through its own
 * decodeString, and both results must be equal for enforceInterface to accept a call.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteNameService extends IInterface {

    String getName() throws RemoteException;

    boolean isActive() throws RemoteException;

    abstract class Stub extends Binder implements RemoteNameService {
        public static RemoteNameService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(decodeString("", 69));
            // A local object that is not a RemoteNameService also gets a Proxy, so the cast below
            // cannot fail.
            if (localInterface == null || !(localInterface instanceof RemoteNameService)) {
                return new Proxy(iBinder);
            }
            return (RemoteNameService) localInterface;
        }
        public static RemoteNameService getDefaultImpl() {
            return null;
        }

        @Override
        public boolean onTransact(int i2, Parcel parcel, Parcel parcel2, int i3) throws RemoteException {
            String decodeString = decodeString("", 121);
            // Codes 1 and 2 must match the ones Proxy.getName and Proxy.isActive send. Each reply
            // starts with the no-exception header that Proxy reads with readException.
            if (i2 == 1) {
                parcel.enforceInterface(decodeString);
                String name = getName();
                parcel2.writeNoException();
                parcel2.writeString(name);
                return true;
            } else if (i2 == 2) {
                parcel.enforceInterface(decodeString);
                boolean isActive = isActive();
                parcel2.writeNoException();
                // The boolean travels as an int, 1 for true and 0 for false; Proxy turns it back
                // by testing for non-zero.
                parcel2.writeInt(isActive ? 1 : 0);
                return true;
            } else if (i2 != 1598968902) {
                return super.onTransact(i2, parcel, parcel2, i3);
            } else {
                parcel2.writeString(decodeString);
                return true;
            }
        }

        // Decodes a hex string whose bytes are chained by XOR.
        private static String decodeString(String s, int bias) {
            try {
                // Each pair of characters gives one byte, high nibble first, so a trailing odd
                // character is ignored.
                int len = s.length() / 2;
                char[] chars = s.toCharArray();
                byte[] bytes = new byte[len];
                for (int i = 0; i < len; i++) {
                    int pos = i << 1;
                    bytes[i] = (byte) (("".indexOf(chars[pos]) << 4)
                            | "".indexOf(chars[pos + 1]));
                }
                // With bias 121, for example, the constant is 0x79 ^ 0x26 = 0x5F. The first byte
                // uses the fixed 0x7C instead, and each later byte is also XORed with the previous
                // decoded byte, so bytes must be decoded in order.
                byte xorConstant = (byte) (bias ^ 0x26);
                bytes[0] = (byte) (bytes[0] ^ 0x7C);
                byte prevByte = bytes[0];
                for (int i = 1; i < len; i++) {
                    bytes[i] = (byte) (prevByte ^ bytes[i] ^ xorConstant);
                    prevByte = bytes[i];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        public static final class Proxy implements RemoteNameService {

            private IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            // Decodes a hex string whose bytes are chained by XOR.
            private static String decodeString(String s, int bias) {
                try {
                    int len = s.length() / 2;
                    char[] chars = s.toCharArray();
                    byte[] bytes = new byte[len];
                    for (int i = 0; i < len; i++) {
                        int pos = i << 1;
                        bytes[i] = (byte) (("".indexOf(chars[pos]) << 4)
                                | "".indexOf(chars[pos + 1]));
                    }
                    // Uses different constants from Stub.decodeString, so the same input decodes
                    // differently on the two sides.
                    byte xorConstant = (byte) (bias ^ 0x38);
                    bytes[0] = (byte) (bytes[0] ^ 0x7A);
                    byte prevByte = bytes[0];
                    for (int i = 1; i < len; i++) {
                        bytes[i] = (byte) (prevByte ^ bytes[i] ^ xorConstant);
                        prevByte = bytes[i];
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
            public final String getName() throws RemoteException {
                Parcel localParcel = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel.writeInterfaceToken(decodeString("", 124));
                    // getDefaultImpl returns null, so a false result from transact falls through
                    // to reading the reply.
                    if (!this.remote.transact(1, localParcel, localParcel2, 0)) {
                        RemoteNameService defaultImpl = Stub.getDefaultImpl();
                        if (defaultImpl != null) {
                            return defaultImpl.getName();
                        }
                    }
                    localParcel2.readException();
                    return localParcel2.readString();
                } finally {
                    // Both parcels are recycled on every path, including when transact or
                    // readException throws.
                    localParcel2.recycle();
                    localParcel.recycle();
                }
            }

            @Override
            public final boolean isActive() throws RemoteException {
                Parcel localParcel = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel.writeInterfaceToken(decodeString("", 27));
                    boolean z = false;
                    if (!this.remote.transact(2, localParcel, localParcel2, 0)) {
                        RemoteNameService defaultImpl = Stub.getDefaultImpl();
                        if (defaultImpl != null) {
                            return defaultImpl.isActive();
                        }
                    }
                    localParcel2.readException();
                    if (localParcel2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    localParcel2.recycle();
                    localParcel.recycle();
                }
            }
        }

        static {
            decodeString("", 17);
        }
    }
}
