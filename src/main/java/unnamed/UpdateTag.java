/*
 * Holds one optional tag string and gives value equality based on it.
 */
package unnamed;

/**
 * 更新请求的TAG对象
 *
 */
public class UpdateTag {
    private String tag;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof UpdateTag)) return false;
        final UpdateTag other = (UpdateTag) o;
        // canEqual lets a subclass refuse to equal this class. Two null tags count as equal.
        if (!other.canEqual(this)) return false;
        final Object this$tag = this.getTag();
        final Object other$tag = other.getTag();
        if (this$tag == null ? other$tag != null : !this$tag.equals(other$tag)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $tag = this.getTag();
        // A null tag hashes to 1*59+43 = 102, so equal tags, including two nulls, always give
        // equal hashes.
        result = result * PRIME + ($tag == null ? 43 : $tag.hashCode());
        return result;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean canEqual(final Object other) {
        return other instanceof UpdateTag;
    }

    @Override
    public String toString() {
        // The tag is placed between two pieces of text from IIi1Ill.li1llI1ll, and a null tag
        // appears as "null".
        return IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + this.getTag() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    }
}
