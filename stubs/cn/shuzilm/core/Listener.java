/* Stand-in for the Shuzilm (数盟) device-ID SDK's Listener (cn.shuzilm.core; not served): receives an identifier. */
package cn.shuzilm.core;

public interface Listener {
    void handler(String value);
}
