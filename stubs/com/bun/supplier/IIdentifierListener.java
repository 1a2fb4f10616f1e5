/* Stand-in for the MSA OAID SDK's IIdentifierListener (com.bun.supplier in MSA 1.0.x; not served): told whether
   the device supports the ids, with the supplier to read them from. */
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
