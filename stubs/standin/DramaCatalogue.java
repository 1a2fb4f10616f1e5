/* Shared helper of the content SDK stand-ins (Pangle drama djx / content dp, Kuaishou tube; none is served):
 * the small drama catalogue they all serve, read once from standin/catalogue.json on the class path. */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class DramaCatalogue {

    public static final class Drama {
        public final long id;
        public final String title;
        public final String desc;
        public final String category;
        public final String author;
        public final String cover;
        public final int total;
        public final boolean finished;
        public final long playCount;

        Drama(JSONObject o) {
            id = o.optLong("id");
            title = o.optString("title");
            desc = o.optString("desc");
            category = o.optString("category");
            author = o.optString("author");
            cover = o.optString("cover");
            total = o.optInt("total");
            finished = o.optBoolean("finished");
            playCount = o.optLong("playCount");
        }
    }

    private static List<Drama> dramas;
    private static long episodeMillis;

    private DramaCatalogue() {
    }

    private static synchronized void load() {
        if (dramas != null) {
            return;
        }
        try (InputStream in = DramaCatalogue.class.getClassLoader().getResourceAsStream("standin/catalogue.json")) {
            if (in == null) {
                throw new IllegalStateException("standin/catalogue.json is not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONObject root = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            episodeMillis = root.optLong("episodeMillis", 6000L);
            JSONArray array = root.getJSONArray("dramas");
            List<Drama> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(new Drama(array.getJSONObject(i)));
            }
            dramas = Collections.unmodifiableList(list);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the drama catalogue", e);
        }
    }

    public static List<Drama> all() {
        load();
        return dramas;
    }

    /** How long one episode plays. */
    public static long episodeMillis() {
        load();
        return episodeMillis;
    }

    public static Drama byId(long id) {
        for (Drama drama : all()) {
            if (drama.id == id) {
                return drama;
            }
        }
        return null;
    }

    /** The dramas whose ids are given, in that order; unknown ids are left out. */
    public static List<Drama> byIds(List<Long> ids) {
        List<Drama> result = new ArrayList<>();
        if (ids != null) {
            for (Long id : ids) {
                Drama drama = id == null ? null : byId(id);
                if (drama != null) {
                    result.add(drama);
                }
            }
        }
        return result;
    }

    /** Page {@code page} (from 1) of {@code size} dramas out of {@code source}; empty past the end. */
    public static List<Drama> page(List<Drama> source, int page, int size) {
        long from = (long) Math.max(page - 1, 0) * Math.max(size, 0);
        if (size <= 0 || from >= source.size()) {
            return new ArrayList<>();
        }
        long to = Math.min(source.size(), from + size);
        return new ArrayList<>(source.subList((int) from, (int) to));
    }

    /** The dramas most played first. */
    public static List<Drama> byPopularity() {
        List<Drama> list = new ArrayList<>(all());
        Collections.sort(list, (a, b) -> Long.compare(b.playCount, a.playCount));
        return list;
    }

    /**
     * Search: an exact search matches the title containing the query; a fuzzy one also matches the
     * description, category or author, and any of the query's characters in the title.
     */
    public static List<Drama> search(String query, boolean fuzzy) {
        List<Drama> result = new ArrayList<>();
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) {
            return result;
        }
        for (Drama drama : all()) {
            String title = drama.title.toLowerCase(Locale.ROOT);
            boolean match = title.contains(q);
            if (!match && fuzzy) {
                match = drama.desc.toLowerCase(Locale.ROOT).contains(q)
                        || drama.category.toLowerCase(Locale.ROOT).contains(q)
                        || drama.author.toLowerCase(Locale.ROOT).contains(q);
                for (int i = 0; !match && i < q.length(); i++) {
                    match = !Character.isWhitespace(q.charAt(i)) && title.indexOf(q.charAt(i)) >= 0;
                }
            }
            if (match) {
                result.add(drama);
            }
        }
        return result;
    }
}
