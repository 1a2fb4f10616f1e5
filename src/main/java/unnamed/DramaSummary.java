package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/** One drama category of the home page: its type, its name and the dramas in it. */
public class DramaSummary {

    @JSONField(name = "type")
    public int type;

    @JSONField(name = "typeName")
    public String typeName;

    @JSONField(name = "dramas")
    public List<Drama> dramas;

    @JSONField(serialize = false, deserialize = false)
    public List<Drama> getItems() {
        return dramas;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setItems(List<Drama> items) {
        this.dramas = items;
    }

    /** The category name shown as tab title. */
    @JSONField(serialize = false, deserialize = false)
    public String getTitle() {
        return typeName;
    }
}
