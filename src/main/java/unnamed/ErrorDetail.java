package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/** An error reported by the SDK host: its type, its source and the details. */
public class ErrorDetail {
    @JSONField(name = "error_type")
    public String errorType;

    @JSONField(name = "error_src")
    public String errorSrc;

    @JSONField(name = "result_info")
    public String resultInfo;
}
