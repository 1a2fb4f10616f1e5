/*
 * Reports a fixed numeric code and a name for this content module through the BaseContentModule
 * and AdInfo4 overrides.
 */
package com.talratra.guang.content.base;

import unnamed.AdInfo4;
import unnamed.BaseContentModule;
import unnamed.StringDecoder;

public final class ContentBaseModule extends BaseContentModule implements AdInfo4 {
    @Override
    public int getCode() {
        long j2 = System.currentTimeMillis();
        long currentTimeMillis = (System.currentTimeMillis() - j2);
        if (currentTimeMillis > 1717410530737L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        // The code is the constant 3001, the same on every call.
        return 3001;
    }
    
    @Override
    public String codeName() {
        long j2 = System.currentTimeMillis();
        // The name is produced by StringDecoder on each call rather than stored in a field.
        String name = StringDecoder.decode(new byte[]{ }, new byte[]{ });
        long currentTimeMillis = (System.currentTimeMillis() - j2);
        if (currentTimeMillis > 1717410530737L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return name;
    }
}
