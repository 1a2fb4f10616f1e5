/* Stand-in for the Tongdun (同盾) risk SDK's TDRiskCallback (cn.tongdun.mobrisk; not served): receives the
   device "black box". */
package cn.tongdun.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
