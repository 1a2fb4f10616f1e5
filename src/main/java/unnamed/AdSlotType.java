/*
 * Defines three slot type constants and passes the chosen type to Holder.
 */
package unnamed;

public class AdSlotType extends Holder {

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;

    public AdSlotType(int type) {
        super(type);
    }
}
