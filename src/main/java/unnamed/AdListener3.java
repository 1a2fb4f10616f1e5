package unnamed;

public abstract class AdListener3 extends AdBaseHolder {
    public AdListener3(CacheOptions options) {
        super(options);
    }
}
