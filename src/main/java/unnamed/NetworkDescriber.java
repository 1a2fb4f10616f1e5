/*
 * Reports the device's current connection as a string by asking NetworkUtils for its NetworkType
 * and choosing one IIi1Ill.li1llI1ll result per enum constant. Each branch also times itself from
 * the start of the call and prints the cost when it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkDescriber {
    public static String describeNetwork(Context context) {
        long start = System.currentTimeMillis();

        String r;

        // The lookup goes through NetworkUtils alone, so the context argument plays no part in the
        // result.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // The ethernet and default branches break to the shared return below, and the others
        // return directly; both paths give back the r set in that branch.
        switch (networkType) {
            case NETWORK_ETHERNET:
                // Both byte arrays are given straight to IIi1Ill.li1llI1ll, and its return value
                // becomes the result for this network type.
                r = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

                // cost covers the time from the start of the call to this point; it is declared
                // here and reused by the later cases, which share the switch scope.
                long cost = System.currentTimeMillis() - start;
                // Printing happens only when cost is strictly greater than this constant;
                // otherwise the branch is silent.
                if (cost > 1717410525108L) {
                    System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }

                break;
            case NETWORK_WIFI: {
                r = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

                cost = System.currentTimeMillis() - start;
                if (cost > 1717410525108L) {
                    System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }

                // Returning here skips the shared return at the end, which only the ethernet and
                // default branches reach.
                return r;
            }
            case NETWORK_4G: {
                r = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

                cost = System.currentTimeMillis() - start;
                if (cost > 1717410525108L) {
                    System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }

                return r;
            }
            case NETWORK_3G: {
                r = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

                cost = System.currentTimeMillis() - start;
                if (cost > 1717410525108L) {
                    System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }

                return r;
            }
            case NETWORK_2G: {
                r = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

                cost = System.currentTimeMillis() - start;
                if (cost > 1717410525108L) {
                    System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }

                return r;
            }
            case NETWORK_UNKNOWN: {
                r = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

                cost = System.currentTimeMillis() - start;
                if (cost > 1717410525108L) {
                    System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }

                return r;
            }
            case NETWORK_NO: {
                r = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

                cost = System.currentTimeMillis() - start;
                if (cost > 1717410525108L) {
                    System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }

                return r;
            }
            // Any NetworkType constant not listed above falls through to here, so r is always
            // assigned before the final return.
            default:
                r = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

                cost = System.currentTimeMillis() - start;
                if (cost > 1717410525108L) {
                    System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }

                break;
        }

        // Reached only after the ethernet or default branch breaks out of the switch.
        return r;
    }
}
