/*
 * Holds a book record and a nested metadata record as mutable fields behind getters and setters,
 * with value equality, hashing and text output built on those getters. Book.equals and
 * Book.hashCode fold in the nested record through Metadata.equals and Metadata.hashCode, so a
 * change to either class's field set must be mirrored in both methods of that class to keep equal
 * objects hashing alike. Because equals, hashCode and toString read fields through the getters,
 * one call to them runs many nested timing checks, each with its own start and end. Nothing is
 * synchronized, and setters store references as given, so shared instances need coordination by
 * their callers.
 */
package unnamed;

import java.util.Arrays;

// Every accessor measures its own run time and prints it (with a decoded suffix) when it exceeds a fixed threshold.
public class Book {

    /**
     * Null until setTitle is called; equals and hashCode treat null as a distinct value, not as an
     * empty title.
     */
    private String title;
    /**
     * Null until setAuthor is called; it is the first reference field equals compares.
     */
    private String author;
    private String subtitle;
    /**
     * Defaults to 0; the setter checks no range, so negative page counts are stored and compared
     * as given.
     */
    private int pages;
    /**
     * Holds whatever Metadata reference setDetails received; later changes made through that
     * reference show up in this Book's equals, hashCode and toString.
     */
    private Metadata details;
    private String publisher;
    /**
     * Kept as a plain string; equals compares it exactly, so letter case and separators matter.
     */
    private String isbn;
    /**
     * Read directly by isCountZero and through getCount by equals, hashCode and toString.
     */
    private int count;
    private String edition;
    /**
     * The explicit false matches the Java default, so a new Book hashes this field as 97 until
     * setEnabled(true) is called.
     */
    private boolean enabled = false;

    /**
     * Stores the value as given, null included, with no trimming or validation; the two clock
     * reads around the assignment bracket only that single store.
     */
    public void setAuthor(String author) {
        long start = System.currentTimeMillis();
        this.author = author;
        long end = System.currentTimeMillis();
        // Both reads come from the wall clock, so the difference can be zero or even negative if
        // the clock is adjusted between them; only a difference strictly above the constant prints
        // anything.
        if (end - start > 1717410525460L) {
            // String concatenation turns the long difference into decimal digits before the
            // decoded text is appended, and the line goes to standard output rather than to a
            // logger.
            System.out.println(
                (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
    }

    /**
     * Returns the stored Metadata reference itself, or null if none was set, so callers can change
     * this Book's nested state through it.
     */
    public Metadata getDetails() {
        long start = System.currentTimeMillis();
        // Copying the field into a local first means the returned value is the one read inside the
        // timed window.
        Metadata details = this.details;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525460L) {
            System.out.println(
                (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
        return details;
    }

    /**
     * Accepts any string or null; no format check is made on the value before it is stored.
     */
    public void setIsbn(String isbn) {
        long start = System.currentTimeMillis();
        this.isbn = isbn;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525460L) {
            System.out.println(
                (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
    }

    /**
     * Stores the value as given; a null subtitle and an empty one are different for equals and
     * hashCode.
     */
    public void setSubtitle(String subtitle) {
        long start = System.currentTimeMillis();
        this.subtitle = subtitle;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525460L) {
            System.out.println(
                (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
    }

        /**
         * Compares field by field and returns at the first mismatch, in this order: identity,
         * type, canEqual, then count, pages and enabled, then author, publisher, title, subtitle,
         * edition, isbn and details. Every return is preceded by its own timing check measured
         * from the single start value. For example, two Books with count 3 and 4 return false at
         * the count step without reading any string field.
         */
        @Override
    public boolean equals(Object o) {
        long start = System.currentTimeMillis();
        // Identity shortcut: an object equals itself without any field being read.
        if (o == this) {
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here rather than throwing.
        if (!(o instanceof Book)) {
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
            return false;
        }
        final Book other = (Book) o;
        // Asks the other object, not this one, whether it accepts a Book; with the canEqual shown
        // here any Book passes, but a subclass overriding canEqual could refuse the comparison.
        if (!other.canEqual(this)) {
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
            return false;
        }
        // The primitive fields are compared first with plain !=, which needs no null handling.
        if (this.getCount() != other.getCount()) {
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
            return false;
        }
        // Pages are compared after count; an unset value on both sides is 0 and so matches.
        if (this.getPages() != other.getPages()) {
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
            return false;
        }
        // Compared as booleans, so both false or both true count as a match.
        if (this.isEnabled() != other.isEnabled()) {
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
            return false;
        }
        // Each reference field follows the same rule: both null match, exactly one null is a
        // mismatch, otherwise the receiver's equals decides.
        final Object this$author = this.getAuthor();
        final Object other$author = other.getAuthor();
        if (this$author == null) {
            if (other$author != null) {
                long end = System.currentTimeMillis();
                if (end - start > 1717410525460L) {
                    System.out.println(
                        (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
                    );
                }
                return false;
            }
        } else if (!this$author.equals(other$author)) {
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
            return false;
        }
        final Object this$publisher = this.getPublisher();
        final Object other$publisher = other.getPublisher();
        if (this$publisher == null) {
            if (other$publisher != null) {
                long end = System.currentTimeMillis();
                if (end - start > 1717410525460L) {
                    System.out.println(
                        (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
                    );
                }
                return false;
            }
        } else if (!this$publisher.equals(other$publisher)) {
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
            return false;
        }
        // Title comes third among the strings; a Book differing only in title still passes the
        // author and publisher checks first.
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        if (this$title == null) {
            if (other$title != null) {
                long end = System.currentTimeMillis();
                if (end - start > 1717410525460L) {
                    System.out.println(
                        (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
                    );
                }
                return false;
            }
        } else if (!this$title.equals(other$title)) {
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
            return false;
        }
        final Object this$subtitle = this.getSubtitle();
        final Object other$subtitle = other.getSubtitle();
        if (this$subtitle == null) {
            if (other$subtitle != null) {
                long end = System.currentTimeMillis();
                if (end - start > 1717410525460L) {
                    System.out.println(
                        (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
                    );
                }
                return false;
            }
        } else if (!this$subtitle.equals(other$subtitle)) {
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
            return false;
        }
        final Object this$edition = this.getEdition();
        final Object other$edition = other.getEdition();
        if (this$edition == null) {
            if (other$edition != null) {
                long end = System.currentTimeMillis();
                if (end - start > 1717410525460L) {
                    System.out.println(
                        (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
                    );
                }
                return false;
            }
        } else if (!this$edition.equals(other$edition)) {
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
            return false;
        }
        final Object this$isbn = this.getIsbn();
        final Object other$isbn = other.getIsbn();
        if (this$isbn == null) {
            if (other$isbn != null) {
                long end = System.currentTimeMillis();
                if (end - start > 1717410525460L) {
                    System.out.println(
                        (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
                    );
                }
                return false;
            }
        } else if (!this$isbn.equals(other$isbn)) {
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
            return false;
        }
        // Delegates to Metadata.equals, so two Books with distinct but equal Metadata objects
        // match, and the nested comparison includes the tags array element by element.
        final Object this$details = this.getDetails();
        final Object other$details = other.getDetails();
        if (this$details == null) {
            if (other$details != null) {
                long end = System.currentTimeMillis();
                if (end - start > 1717410525460L) {
                    System.out.println(
                        (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
                    );
                }
                return false;
            }
        } else if (!this$details.equals(other$details)) {
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
            return false;
        }
        // Reached only after all ten field comparisons pass.
        long end = System.currentTimeMillis();
        if (end - start > 1717410525460L) {
            System.out.println(
                (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
        return true;
    }

        /**
         * Combines the same ten fields that equals compares, so Books that are equal produce equal
         * hashes. Starting from 1, each step multiplies by 59 and adds the field's part: an int as
         * is, enabled as 79 or 97, a null reference as 43, otherwise its hashCode. For count 2,
         * pages 10, enabled false: 1*59+2 = 61, 61*59+10 = 3609, 3609*59+97 = 213028.
         */
        @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getCount();
        result = result * PRIME + this.getPages();
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        // With all references null the running value goes 213028, 12568695, 741553048, and the
        // next multiply by 59 wraps past the int range; int overflow wraps silently and the same
        // inputs always give the same wrapped result, so equal Books still hash alike.
        final Object $author = this.getAuthor();
        result = result * PRIME + ($author == null ? 43 : $author.hashCode());
        final Object $publisher = this.getPublisher();
        result = result * PRIME + ($publisher == null ? 43 : $publisher.hashCode());
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $subtitle = this.getSubtitle();
        result = result * PRIME + ($subtitle == null ? 43 : $subtitle.hashCode());
        final Object $edition = this.getEdition();
        result = result * PRIME + ($edition == null ? 43 : $edition.hashCode());
        final Object $isbn = this.getIsbn();
        result = result * PRIME + ($isbn == null ? 43 : $isbn.hashCode());
        final Object $details = this.getDetails();
        // Uses Metadata.hashCode, which folds the tags array in with Arrays.deepHashCode, so
        // changing a single tag element changes this Book's hash.
        result = result * PRIME + ($details == null ? 43 : $details.hashCode());
        long end = System.currentTimeMillis();
        if (end - start > 1717410525460L) {
            System.out.println(
                (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
        return result;
    }

    /**
     * Returns false until setEnabled(true) is called, because of the field initializer.
     */
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525460L) {
            System.out.println(
                (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
        return enabled;
    }

    /**
     * Returns null when no subtitle was set; toString prints such a value as the text null.
     */
    public String getSubtitle() {
        long start = System.currentTimeMillis();
        String subtitle = this.subtitle;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525460L) {
            System.out.println(
                (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
        return subtitle;
    }

    /**
     * Any int is accepted, including zero and negatives.
     */
    public void setPages(int pages) {
        long start = System.currentTimeMillis();
        this.pages = pages;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525460L) {
            System.out.println(
                (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
    }

    /**
     * Plain read of the stored reference; equals and hashCode call this getter rather than reading
     * the field, so the nested timing check runs on each of those calls too.
     */
    public String getPublisher() {
        long start = System.currentTimeMillis();
        String publisher = this.publisher;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525460L) {
            System.out.println(
                (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
        return publisher;
    }

    /**
     * Returns the stored title or null; equals calls it on both objects during a comparison.
     */
    public String getTitle() {
        long start = System.currentTimeMillis();
        String title = this.title;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525460L) {
            System.out.println(
                (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
        return title;
    }

    /**
     * Stores the value as given, null included.
     */
    public void setPublisher(String publisher) {
        long start = System.currentTimeMillis();
        this.publisher = publisher;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525460L) {
            System.out.println(
                (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
    }

    /**
     * Returns 0 for a Book whose pages were never set, the int default.
     */
    public int getPages() {
        long start = System.currentTimeMillis();
        int pages = this.pages;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525460L) {
            System.out.println(
                (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
        return pages;
    }

    /**
     * Stores the reference without copying, so one Metadata can be held by several Books and a
     * change made through any of them affects all.
     */
    public void setDetails(Metadata details) {
        long start = System.currentTimeMillis();
        this.details = details;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525460L) {
            System.out.println(
                (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
    }

    /**
     * Reads the field directly, not through getCount, so only one timing check runs; the result is
     * true only for exactly 0, and negative counts give false.
     */
    public boolean isCountZero() {
        long start = System.currentTimeMillis();
        boolean isZero = this.count == 0;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525460L) {
            System.out.println(
                (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
        return isZero;
    }

    /**
     * Stores the value as given; editions are compared as exact strings.
     */
    public void setEdition(String edition) {
        long start = System.currentTimeMillis();
        this.edition = edition;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525460L) {
            System.out.println(
                (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
    }

    /**
     * Returns the stored string or null, unchanged.
     */
    public String getIsbn() {
        long start = System.currentTimeMillis();
        String isbn = this.isbn;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525460L) {
            System.out.println(
                (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
        return isbn;
    }

    /**
     * The only way to change enabled after construction; hashCode switches that field's part
     * between 79 for true and 97 for false.
     */
    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled = enabled;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525460L) {
            System.out.println(
                (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
    }

    /**
     * Returns the stored author or null; equals calls it on both objects.
     */
    public String getAuthor() {
        long start = System.currentTimeMillis();
        String author = this.author;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525460L) {
            System.out.println(
                (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
        return author;
    }

    /**
     * Returns null when no edition was set.
     */
    public String getEdition() {
        long start = System.currentTimeMillis();
        String edition = this.edition;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525460L) {
            System.out.println(
                (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
        return edition;
    }

    /**
     * True for any Book, including subclass instances, and false for null and for every other
     * type; equals calls it on the other object with this as argument.
     */
    public boolean canEqual(final Object other) {
        long start = System.currentTimeMillis();
        boolean matches = other instanceof Book;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525460L) {
            System.out.println(
                (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
        return matches;
    }

    /**
     * Stores the value as given, null included.
     */
    public void setTitle(String title) {
        long start = System.currentTimeMillis();
        this.title = title;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525460L) {
            System.out.println(
                (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
    }

    /**
     * Returns 0 until setCount is called.
     */
    public int getCount() {
        long start = System.currentTimeMillis();
        int count = this.count;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525460L) {
            System.out.println(
                (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
        return count;
    }

    /**
     * Any int is accepted; setting 0 makes isCountZero return true.
     */
    public void setCount(int count) {
        long start = System.currentTimeMillis();
        this.count = count;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525460L) {
            System.out.println(
                (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
    }

        /**
         * Builds the text by alternating decoded segments with field values in this order: count,
         * author, publisher, pages, title, subtitle, edition, isbn, details, enabled. String
         * concatenation renders a null field as null and a non-null details through
         * Metadata.toString. Each getter called runs its own timing check inside this method's
         * timed window, so the elapsed time measured here includes theirs.
         */
        @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // The decode calls run every time toString runs; nothing is cached between calls.
        String text = StringDecoder.decode(new byte[] {}, new byte[] {})
                + this.getCount() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + this.getAuthor() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + this.getPublisher() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + this.getPages() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + this.getTitle() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + this.getSubtitle() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + this.getEdition() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + this.getIsbn() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + this.getDetails() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + this.isEnabled() + StringDecoder.decode(new byte[] {}, new byte[] {});
        long end = System.currentTimeMillis();
        if (end - start > 1717410525460L) {
            System.out.println(
                (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
        return text;
    }

    /**
     * Static nested and final: instances hold no reference to an enclosing Book, can be built and
     * shared on their own, and cannot be subclassed, so its equals has no canEqual step.
     */
    public static final class Metadata {

        private String name;
        /**
         * Defaults to 0 and is the first field compared and hashed.
         */
        private int version;
        private String url;
        private String hash;
        private String signature;
        /**
         * Stored and returned as the same array object, so writes into it by any holder change
         * equality, hash and text of this Metadata and of any Book that holds it.
         */
        private String[] tags;
        private String key;
        private String note;

        /**
         * Keeps the caller's array, null included; a null array and an empty array are different
         * for equals and hashCode.
         */
        public void setTags(String[] tags) {
            long start = System.currentTimeMillis();
            this.tags = tags;
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
        }

        /**
         * Stores the value as given, null included.
         */
        public void setName(String name) {
            long start = System.currentTimeMillis();
            this.name = name;
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
        }

                /**
                 * Returns at the first mismatch, checking identity, type, then version, key,
                 * signature, hash, name, url and note with the same null rule as Book.equals, and
                 * tags last with Arrays.deepEquals. Each return is preceded by a timing check
                 * measured from the one start value.
                 */
                @Override
        public boolean equals(Object o) {
            long start = System.currentTimeMillis();
            if (o == this) {
                long end = System.currentTimeMillis();
                if (end - start > 1717410525460L) {
                    System.out.println(
                        (end - start) +
                        StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                        )
                    );
                }
                return true;
            }
            // Rejects null and any object that isn't a Metadata; because the class is final,
            // passing this check means the object is exactly a Metadata.
            if (!(o instanceof Metadata)) {
                long end = System.currentTimeMillis();
                if (end - start > 1717410525460L) {
                    System.out.println(
                        (end - start) +
                        StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                        )
                    );
                }
                return false;
            }
            final Metadata other = (Metadata) o;
            // The only primitive field, compared first with plain !=.
            if (this.getVersion() != other.getVersion()) {
                long end = System.currentTimeMillis();
                if (end - start > 1717410525460L) {
                    System.out.println(
                        (end - start) +
                        StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                        )
                    );
                }
                return false;
            }
            // Both null match, exactly one null is a mismatch, otherwise String.equals decides;
            // the five string checks after it follow the same pattern.
            final Object this$key = this.getKey();
            final Object other$key = other.getKey();
            if (this$key == null) {
                if (other$key != null) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1717410525460L) {
                        System.out.println(
                            (end - start) +
                            StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                            )
                        );
                    }
                    return false;
                }
            } else if (!this$key.equals(other$key)) {
                long end = System.currentTimeMillis();
                if (end - start > 1717410525460L) {
                    System.out.println(
                        (end - start) +
                        StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                        )
                    );
                }
                return false;
            }
            final Object this$signature = this.getSignature();
            final Object other$signature = other.getSignature();
            if (this$signature == null) {
                if (other$signature != null) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1717410525460L) {
                        System.out.println(
                            (end - start) +
                            StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                            )
                        );
                    }
                    return false;
                }
            } else if (!this$signature.equals(other$signature)) {
                long end = System.currentTimeMillis();
                if (end - start > 1717410525460L) {
                    System.out.println(
                        (end - start) +
                        StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                        )
                    );
                }
                return false;
            }
            final Object this$hash = this.getHash();
            final Object other$hash = other.getHash();
            if (this$hash == null) {
                if (other$hash != null) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1717410525460L) {
                        System.out.println(
                            (end - start) +
                            StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                            )
                        );
                    }
                    return false;
                }
            } else if (!this$hash.equals(other$hash)) {
                long end = System.currentTimeMillis();
                if (end - start > 1717410525460L) {
                    System.out.println(
                        (end - start) +
                        StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                        )
                    );
                }
                return false;
            }
            final Object this$name = this.getName();
            final Object other$name = other.getName();
            if (this$name == null) {
                if (other$name != null) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1717410525460L) {
                        System.out.println(
                            (end - start) +
                            StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                            )
                        );
                    }
                    return false;
                }
            } else if (!this$name.equals(other$name)) {
                long end = System.currentTimeMillis();
                if (end - start > 1717410525460L) {
                    System.out.println(
                        (end - start) +
                        StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                        )
                    );
                }
                return false;
            }
            final Object this$url = this.getUrl();
            final Object other$url = other.getUrl();
            if (this$url == null) {
                if (other$url != null) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1717410525460L) {
                        System.out.println(
                            (end - start) +
                            StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                            )
                        );
                    }
                    return false;
                }
            } else if (!this$url.equals(other$url)) {
                long end = System.currentTimeMillis();
                if (end - start > 1717410525460L) {
                    System.out.println(
                        (end - start) +
                        StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                        )
                    );
                }
                return false;
            }
            final Object this$note = this.getNote();
            final Object other$note = other.getNote();
            if (this$note == null) {
                if (other$note != null) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1717410525460L) {
                        System.out.println(
                            (end - start) +
                            StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                            )
                        );
                    }
                    return false;
                }
            } else if (!this$note.equals(other$note)) {
                long end = System.currentTimeMillis();
                if (end - start > 1717410525460L) {
                    System.out.println(
                        (end - start) +
                        StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                        )
                    );
                }
                return false;
            }
            // Arrays.deepEquals treats two null arrays as equal and null versus empty as unequal,
            // and compares elements in order with null elements allowed; for example {"a", null}
            // matches {"a", null} but not {null, "a"}.
            if (!Arrays.deepEquals(this.getTags(), other.getTags())) {
                long end = System.currentTimeMillis();
                if (end - start > 1717410525460L) {
                    System.out.println(
                        (end - start) +
                        StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                        )
                    );
                }
                return false;
            }
            // Reached only when all eight fields match.
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) + StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
            return true;
        }

                /**
                 * Same scheme as Book.hashCode: start at 1, multiply by 59 and add each field's
                 * part, with 43 for a null string and Arrays.deepHashCode for tags, which gives 0
                 * for a null array. For version 1 and every other field null: 1*59+1 = 60,
                 * 60*59+43 = 3583, then five more steps adding 43 and a last step adding 0.
                 */
                @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getVersion();
            final Object $key = this.getKey();
            result = result * PRIME + ($key == null ? 43 : $key.hashCode());
            final Object $signature = this.getSignature();
            result = result * PRIME + ($signature == null ? 43 : $signature.hashCode());
            final Object $hash = this.getHash();
            result = result * PRIME + ($hash == null ? 43 : $hash.hashCode());
            final Object $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            final Object $url = this.getUrl();
            result = result * PRIME + ($url == null ? 43 : $url.hashCode());
            final Object $note = this.getNote();
            result = result * PRIME + ($note == null ? 43 : $note.hashCode());
            // deepHashCode hashes elements in order, so the same tags in another order usually
            // give a different hash, in line with deepEquals, which also treats order as
            // significant.
            result = result * PRIME + Arrays.deepHashCode(this.getTags());
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) +
                    StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    )
                );
            }
            return result;
        }

        /**
         * Stores the value as given; no URL syntax check is made.
         */
        public void setUrl(String url) {
            long start = System.currentTimeMillis();
            this.url = url;
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) +
                    StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    )
                );
            }
        }

        /**
         * Returns the stored string or null; it is the second field equals compares.
         */
        public String getKey() {
            long start = System.currentTimeMillis();
            String key = this.key;
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) +
                    StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    )
                );
            }
            return key;
        }

        /**
         * Stores the value as given, null included.
         */
        public void setSignature(String signature) {
            long start = System.currentTimeMillis();
            this.signature = signature;
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) +
                    StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    )
                );
            }
        }

        /**
         * Returns the stored name or null.
         */
        public String getName() {
            long start = System.currentTimeMillis();
            String name = this.name;
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) +
                    StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    )
                );
            }
            return name;
        }

        /**
         * Returns the stored array itself, not a copy, so writing into the result changes this
         * object's equals, hashCode and toString results.
         */
        public String[] getTags() {
            long start = System.currentTimeMillis();
            String[] tags = this.tags;
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) +
                    StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    )
                );
            }
            return tags;
        }

        /**
         * Stores the value as given, null included.
         */
        public void setKey(String key) {
            long start = System.currentTimeMillis();
            this.key = key;
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) +
                    StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    )
                );
            }
        }

        /**
         * Returns the stored note or null; it is the last string field equals compares.
         */
        public String getNote() {
            long start = System.currentTimeMillis();
            String note = this.note;
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) +
                    StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    )
                );
            }
            return note;
        }

        /**
         * Stores the value as given.
         */
        public void setNote(String note) {
            long start = System.currentTimeMillis();
            this.note = note;
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) +
                    StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    )
                );
            }
        }

        /**
         * Stores the value as given; nothing checks it against the other fields.
         */
        public void setHash(String hash) {
            long start = System.currentTimeMillis();
            this.hash = hash;
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) +
                    StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    )
                );
            }
        }

        /**
         * Any int is accepted; equals compares it with != and hashCode adds it unchanged.
         */
        public void setVersion(int version) {
            long start = System.currentTimeMillis();
            this.version = version;
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) +
                    StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    )
                );
            }
        }

        /**
         * Returns the stored url or null.
         */
        public String getUrl() {
            long start = System.currentTimeMillis();
            String url = this.url;
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) +
                    StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    )
                );
            }
            return url;
        }

        /**
         * Returns 0 until setVersion is called.
         */
        public int getVersion() {
            long start = System.currentTimeMillis();
            int version = this.version;
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) +
                    StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    )
                );
            }
            return version;
        }

        /**
         * Returns the stored string or null.
         */
        public String getHash() {
            long start = System.currentTimeMillis();
            String hash = this.hash;
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) +
                    StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    )
                );
            }
            return hash;
        }

        /**
         * Returns the stored string or null.
         */
        public String getSignature() {
            long start = System.currentTimeMillis();
            String signature = this.signature;
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) +
                    StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    )
                );
            }
            return signature;
        }

                /**
                 * Alternates decoded segments with fields in the order key, version, signature,
                 * hash, name, url, note and tags, which differs from the field declaration order.
                 * Arrays.deepToString renders a null array as null and otherwise lists elements in
                 * brackets, so tag contents appear rather than the array's identity text.
                 */
                @Override
        public String toString() {
            long start = System.currentTimeMillis();
            String text = StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    ) +
                    this.getKey() +
                    StringDecoder.decode(
                        new byte[] {}, new byte[] {}) +
                    this.getVersion() +
                    StringDecoder.decode(
                        new byte[] {}, new byte[] {}) +
                    this.getSignature() +
                    StringDecoder.decode(
                        new byte[] {}, new byte[] {}) +
                    this.getHash() +
                    StringDecoder.decode(
                        new byte[] {}, new byte[] {}) +
                    this.getName() +
                    StringDecoder.decode(
                        new byte[] {}, new byte[] {}) +
                    this.getUrl() +
                    StringDecoder.decode(
                        new byte[] {}, new byte[] {}) +
                    this.getNote() +
                    StringDecoder.decode(
                        new byte[] {}, new byte[] {}) +
                    java.util.Arrays.deepToString(this.getTags()) +
                    StringDecoder.decode(new byte[] {}, new byte[] {});
            // The elapsed time covers every getter call above, each of which ran its own nested
            // check.
            long end = System.currentTimeMillis();
            if (end - start > 1717410525460L) {
                System.out.println(
                    (end - start) +
                    StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    )
                );
            }
            return text;
        }
    }
}
