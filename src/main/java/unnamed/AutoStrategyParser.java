/*
 * Turns an auto-strategy file response into an Inventory and can summarise that Inventory as text.
 * parseResponse is the entry point. Each flash-list config becomes a reserve bin whose shelves
 * come from buildGroups, and each group's items become dimensions through buildItems. Each address
 * entry becomes a plain bin through parseAddress. serialize reads only the two bin lists and the
 * bin names, so the other fields the parsers fill are not part of its output.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyParser {

  /**
   * Returns null, not an empty list, when the group list is null or empty, so callers and readers
   * of Bin shelves must handle null. Otherwise the result holds one shelf per group, in input
   * order.
   */
  private static ArrayList<Inventory.Shelf> buildGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> adAutoStrategyGroups) {
    long start = System.currentTimeMillis();
    ArrayList<Inventory.Shelf> shelves = null;
    if (adAutoStrategyGroups != null && adAutoStrategyGroups.size() > 0) {
      shelves = new ArrayList<>();
      for (AdAutoStrategyFileProto.AdAutoStrategyGroup adAutoStrategyGroup : adAutoStrategyGroups) {
        Inventory.Shelf shelf = new Inventory.Shelf();
        shelf.setIndex(adAutoStrategyGroup.getAbscissa());
        // The high and low bid prices are narrowed to int by a cast, so any fraction or high-order
        // bits are dropped; a value of 12.9, for example, is stored as 12.
        shelf.setPriority((int)adAutoStrategyGroup.getBidPriceHigh());
        shelf.setLevel((int)adAutoStrategyGroup.getBidPriceLow());
        // Nests the group's detail items as the shelf's dimensions; this may be null when the
        // group has no details.
        shelf.setDimensions(buildItems(adAutoStrategyGroup.getAutoStrategyDetailsList()));
        shelf.setTags(adAutoStrategyGroup.getAdPlatformsList());
        shelves.add(shelf);
      }
    }
    
    long timeTaken = System.currentTimeMillis() - start;
    if (timeTaken > 1717410524794L) {
      System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return shelves;
  }

  /**
   * Follows the same null-on-empty rule as buildGroups: a null or empty item list gives null, and
   * otherwise there is one Dimensions per item in order.
   */
  private static ArrayList<Inventory.Dimensions> buildItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> adAutoStrategyItems) {
    long start = System.currentTimeMillis();
    ArrayList<Inventory.Dimensions> dimensions = null;
    if (adAutoStrategyItems != null && adAutoStrategyItems.size() > 0) {
      dimensions = new ArrayList<>();
      for (AdAutoStrategyFileProto.AdAutoStrategyItem adAutoStrategyItem : adAutoStrategyItems) {
        Inventory.Dimensions dimension = new Inventory.Dimensions();
        // The ECPM gap bounds are narrowed to int by a cast, while ordinate and probability are
        // passed through unchanged.
        dimension.setCount((int)adAutoStrategyItem.getEcpmGapHigh());
        dimension.setWidth((int)adAutoStrategyItem.getEcpmGapLow());
        dimension.setHeight(adAutoStrategyItem.getOrdinate());
        dimension.setWeight(adAutoStrategyItem.getProbability());
        dimensions.add(dimension);
      }
    }
    long timeTaken = System.currentTimeMillis() - start;
    if (timeTaken > 1717410524794L) {
      System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return dimensions;
  }

  public static Inventory parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
    long start = System.currentTimeMillis();
    Inventory inventory = new Inventory();
    // Only when the flash list is non-null is the reserve-bin list created and attached, so a null
    // list leaves reserveBins at whatever Inventory starts with.
    List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList = response.getFlashList();
    if (flashList != null) {
      ArrayList<Inventory.Bin> materials = new ArrayList<>();
      // The list is attached before it is filled, and it is filled in place, so the Inventory sees
      // every bin added by the loop.
      inventory.setReserveBins(materials);
      for (AdAutoStrategyFileProto.AdAutoStrategyConfig autoStrategyConfig : flashList) {
        Inventory.Bin bin = new Inventory.Bin();
        bin.setName(autoStrategyConfig.getAutoStrategyId());
        bin.setQuantity(autoStrategyConfig.getAdPositionType());
        // Flash configs are the only source of bins that carry shelves.
        bin.setShelves(buildGroups(autoStrategyConfig.getAdAutoStrategyTablesList()));
        materials.add(bin);
      }
    }
    // Address entries fill the regular bin list, kept separate from the reserve bins built above.
    List<AdAutoStrategyFileProto.AutoStrategyAddress> addrList = response.getAddrList();
    if (addrList != null) {
      ArrayList<Inventory.Bin> materials = new ArrayList<>();
      inventory.setBins(materials);
      for (AdAutoStrategyFileProto.AutoStrategyAddress autoStrategyAddress : addrList) {
        materials.add(parseAddress(autoStrategyAddress));
      }
    }
    long timeTaken = System.currentTimeMillis() - start;
    if (timeTaken > 1717410524794L) {
      System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return inventory;
  }

  /**
   * Builds a bin with no shelves: the id and position type are copied as for flash configs, and
   * the URL is kept as the bin's code.
   */
  private static Inventory.Bin parseAddress(AdAutoStrategyFileProto.AutoStrategyAddress address) {
    long start = System.currentTimeMillis();
    Inventory.Bin bin = new Inventory.Bin();
    bin.setName(address.getAutoStrategyId());
    bin.setQuantity(address.getAdPositionType());
    bin.setShelves(null);
    bin.setCode(address.getUrl());
    long timeTaken = System.currentTimeMillis() - start;
    if (timeTaken > 1717410524794L) {
      System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return bin;
  }

  /**
   * Treats a missing bin list as zero bins, so an Inventory with neither list still serialises.
   * The text gives the combined count, then the reserve count and reserve names, then the regular
   * count and names.
   */
  public static String serialize(Inventory inventory) {
    long start = System.currentTimeMillis();
    ArrayList<Inventory.Bin> reserveBins = inventory.getReserveBins();
    ArrayList<Inventory.Bin> bins = inventory.getBins();
    StringBuilder builder = new StringBuilder();
    int reserveBinCount = reserveBins != null ? reserveBins.size() : 0;
    int binCount = bins != null ? bins.size() : 0;
    // The first count is the sum of both lists; with 2 reserve bins and 3 regular bins it writes
    // 5, then 2.
    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(reserveBinCount + binCount).append(StringDecoder.decode(new byte[]{}, 
        new byte[]{})).append(reserveBinCount).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // The name block for reserve bins, with its surrounding separators, is written only when there
    // is at least one reserve bin.
    if (reserveBinCount > 0) {
      builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      for (Inventory.Bin bin : reserveBins) {
        builder.append(bin.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // The regular bins follow the same pattern: the count is always written, and the name block
    // only when the count is positive.
    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(binCount).append(StringDecoder.decode(new byte[]{}, 
        new byte[]{}));
    if (binCount > 0) {
      builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      for (Inventory.Bin bin : bins) {
        builder.append(bin.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    String result = builder.toString();
    long timeTaken = System.currentTimeMillis() - start;
    if (timeTaken > 1717410524794L) {
      System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }
}
