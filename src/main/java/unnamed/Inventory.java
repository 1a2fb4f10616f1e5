package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The auto (price) strategies of the ad positions, stored as JSON: the strategies in use (bins) and the reserve ones.
 * A strategy (Bin) has tables (Shelf) for bid price bands [level, priority) and platforms (tags); each table has
 * ecpm steps (Dimensions) [width, count) with an ordinate (height) and a probability (weight).
 */
public class Inventory {

    private ArrayList<Bin> bins;
    private ArrayList<Bin> reserveBins;

    public ArrayList<Bin> getBins() {
        return bins;
    }

    public void setBins(List<Bin> bins) {
        this.bins = bins == null || bins instanceof ArrayList ? (ArrayList<Bin>) bins : new ArrayList<>(bins);
    }

    public ArrayList<Bin> getReserveBins() {
        return reserveBins;
    }

    public void setReserveBins(ArrayList<Bin> reserveBins) {
        this.reserveBins = reserveBins;
    }

    /** A strategy: its id (name), ad position type (quantity), the id it was downloaded under (code) and its tables. */
    public static class Bin {
        private String name;
        private int quantity;
        private String code;
        private ArrayList<Shelf> shelves;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public ArrayList<Shelf> getShelves() {
            return shelves;
        }

        public void setShelves(ArrayList<Shelf> shelves) {
            this.shelves = shelves;
        }
    }

    /** A table: its abscissa (index), bid price band [level, priority), platforms (tags) and ecpm steps. */
    public static class Shelf {
        private int index;
        private int priority;
        private int level;
        private List<String> tags;
        private ArrayList<Dimensions> dimensions;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public ArrayList<Dimensions> getDimensions() {
            return dimensions;
        }

        public void setDimensions(ArrayList<Dimensions> dimensions) {
            this.dimensions = dimensions;
        }
    }

    /** An ecpm step [width, count) of a table, with its ordinate (height) and probability (weight). */
    public static class Dimensions {
        private int count;
        private int width;
        private int height;
        private double weight;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }
    }
}
