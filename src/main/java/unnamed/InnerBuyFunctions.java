/*
 * Merges AdComponent2 and FunctionInnerBuy into one type and adds configKey, which
 * StringDecoder.decode computes when the interface is initialized.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface InnerBuyFunctions extends AdComponent2, FunctionInnerBuy {
    String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
