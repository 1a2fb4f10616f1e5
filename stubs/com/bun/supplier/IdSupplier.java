/* Stand-in for the MSA OAID SDK's IdSupplier (com.bun.supplier in MSA 1.0.x; not served): hands out the
   device's advertising ids. */
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();
}
