/*
 * Binder client for asking a remote service for an open ID, in the standard AIDL shape.
 * Stub.asInterface returns the local object when the binder belongs to this process. Otherwise it
 * wraps the binder in Proxy, which marshals each call across processes.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenId extends IInterface {

	public static abstract class Stub extends Binder implements IOpenId {
		public static IOpenId asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface("com.heytap.openid.IOpenID");
			if (((iin != null) && (iin instanceof IOpenId))) {
				return ((IOpenId) iin);
			}
			return new IOpenId.Stub.Proxy(obj);
		}

		public static class Proxy implements IOpenId {
			public IBinder remote;

			public Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return this.remote;
			}

			public String requestOpenId(String pkg, String guid, String outsideId)
					throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.heytap.openid.IOpenID");
					data.writeString(pkg);
                    data.writeString(guid);
                    data.writeString(outsideId);
					// Transaction code 1 and the argument order pkg, guid, outsideId must match
					// what the remote side reads.
					this.remote.transact(1, data, reply, 0);
					// Rethrows any exception the remote side wrote before the result string is
					// read.
					reply.readException();
					return reply.readString();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}

	}
}
