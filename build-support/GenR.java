import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Android resource step of the Maven build (run as a single-file program: java GenR.java ...).
 *
 * <ol>
 *   <li>explodes every AAR that maven-dependency-plugin copied to target/aar/{main,test};
 *   <li>copies their res/ (and the app's src/main/res) to target/res/*, rewriting what aapt2 accepts
 *       but Debian's aapt (aapt1, API 29 framework) does not;
 *   <li>runs aapt once: R.java for the manifest package, the extra packages and every AAR package
 *       (same ids everywhere), plus target/resources.ap_ (compiled resources + binary manifest);
 *   <li>writes com/android/tools/test_config.properties so Robolectric (binary resources) uses them.
 * </ol>
 *
 * usage: GenR basedir builddir javaOutDir extraPackages(colon separated)
 */
public class GenR {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static Set<String> frameworkAttrs;
  /** android:X used in declare-styleable but unknown to the framework aapt links against. */
  static final Set<String> renamedAndroidAttrs = new TreeSet<>();
  static int rewrites;

  public static void main(String[] args) throws Exception {
    Path base = Paths.get(args[0]).toAbsolutePath();
    Path target = Paths.get(args[1]).toAbsolutePath();
    Path javaOut = Paths.get(args[2]).toAbsolutePath();
    String extra = args.length > 3 ? args[3] : "";
    String aapt = env("AAPT", "aapt");
    Path framework = Paths.get(env("ANDROID_FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk"));
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    if (!Files.isRegularFile(manifest)) die(manifest + " missing: aapt and Robolectric need the app manifest");
    if (!Files.isRegularFile(framework)) {
      die(framework + " missing: apt-get install aapt android-framework-res");
    }
    frameworkAttrs = frameworkAttrs(aapt, framework, target.resolve("res/framework-attrs.txt"));

    List<Path> resDirs = new ArrayList<>();
    Set<String> packages = new TreeSet<>();
    Map<String, List<Path>> libraryRTxt = new TreeMap<>();
    Path appRes = base.resolve("src/main/res");
    if (Files.isDirectory(appRes)) {
      resDirs.add(sanitizedCopy(appRes, target.resolve("res/app")));
    }
    for (String scope : new String[] {"main", "test"}) {
      Path dir = target.resolve("aar").resolve(scope);
      if (!Files.isDirectory(dir)) continue;
      List<Path> aars;
      try (Stream<Path> s = Files.list(dir)) {
        aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
      }
      for (Path aar : aars) {
        Path out = explode(aar);
        String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
        if (pkg != null) {
          packages.add(pkg);
          if (Files.isRegularFile(out.resolve("R.txt"))) libraryRTxt.computeIfAbsent(pkg, k -> new ArrayList<>()).add(out.resolve("R.txt"));
        }
        Path res = out.resolve("res");
        if (Files.isDirectory(res) && hasFiles(res)) {
          String name = out.getFileName().toString();
          resDirs.add(sanitizedCopy(res, target.resolve("res").resolve(name)));
        }
      }
    }
    if (!renamedAndroidAttrs.isEmpty()) {
      Path compat = target.resolve("res/aapt1-compat/values/attrs.xml");
      Files.createDirectories(compat.getParent());
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      for (String a : renamedAndroidAttrs) {
        sb.append("  <attr name=\"android_").append(a).append("\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>\n");
      }
      Files.writeString(compat, sb.append("</resources>\n").toString());
      resDirs.add(compat.getParent().getParent());
    }
    String appPackage = manifestPackage(manifest);
    Set<String> appPackages = new TreeSet<>();
    for (String p : extra.split("[:,\\s]+")) if (!p.isBlank()) appPackages.add(p.trim());
    appPackages.remove(appPackage);
    // libraries get an R with just the symbols of their own R.txt (as the Android Gradle plugin does);
    // aapt writes a full R only for the app packages and for AARs that ship res/ but no R.txt
    packages.removeAll(libraryRTxt.keySet());
    packages.addAll(appPackages);
    packages.remove(appPackage);

    Files.createDirectories(javaOut);
    Files.createDirectories(target.resolve("r"));
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework.toString()));
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    Path assets = base.resolve("src/main/assets");
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); } // into resources.ap_ for Robolectric
    cmd.addAll(List.of("-J", javaOut.toString(), "-F", target.resolve("resources.ap_").toString(),
        "--output-text-symbols", target.resolve("r").toString()));
    if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
    Files.writeString(target.resolve("r/aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) die("aapt failed (command in " + target.resolve("r/aapt-command.txt") + ")");

    int libs = writeLibraryRs(target.resolve("r/R.txt"), libraryRTxt, javaOut, appPackages, appPackage);

    Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg,
        "android_merged_manifest=" + manifest + "\n"
            + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
            + "android_custom_package=" + appPackage + "\n");
    System.out.printf("GenR: full R for %s + %d packages, trimmed R for %d AAR packages, %d res dirs,"
        + " %d files rewritten for aapt1, renamed android attrs %s%n",
        appPackage, packages.size(), libs, resDirs.size(), rewrites, renamedAndroidAttrs);
  }

  /** R.java for each AAR package: the symbols its R.txt names, with the ids of the final R.txt. */
  static int writeLibraryRs(Path finalRTxt, Map<String, List<Path>> libs, Path javaOut,
      Set<String> appPackages, String appPackage) throws IOException {
    Map<String, String> table = new HashMap<>(); // "type name" -> "int 0x7f.." / "int[] { .. }"
    for (String line : Files.readAllLines(finalRTxt)) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) table.put(f[1] + " " + f[2], f[0] + " " + f[3]);
    }
    int n = 0;
    for (Map.Entry<String, List<Path>> e : libs.entrySet()) {
      String pkg = e.getKey();
      if (appPackages.contains(pkg) || pkg.equals(appPackage)) continue;
      Map<String, Set<String>> byType = new TreeMap<>();
      for (Path rtxt : e.getValue()) {
        for (String line : Files.readAllLines(rtxt)) {
          String[] f = line.split(" ", 4);
          if (f.length == 4 && table.containsKey(f[1] + " " + f[2])) byType.computeIfAbsent(f[1], k -> new TreeSet<>()).add(f[2]);
        }
      }
      StringBuilder sb = new StringBuilder("/* Generated by build-support/GenR.java from R.txt. Do not edit. */\npackage ")
          .append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, Set<String>> t : byType.entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
        for (String name : t.getValue()) {
          String[] v = table.get(t.getKey() + " " + name).split(" ", 2);
          sb.append("    public static final ").append(v[0]).append(' ').append(name).append(" = ")
              .append(v[1]).append(";\n");
        }
        sb.append("  }\n");
      }
      Path out = javaOut.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.append("}\n").toString());
      n++;
    }
    return n;
  }

  static String env(String k, String d) { String v = System.getenv(k); return v == null || v.isBlank() ? d : v; }

  static void die(String msg) { System.err.println("GenR: " + msg); System.exit(1); }

  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  /** Names of android:attr/* in the framework-res.apk aapt compiles against (API 29 on Debian). */
  static Set<String> frameworkAttrs(String aapt, Path framework, Path cache) throws Exception {
    if (!Files.exists(cache) || Files.getLastModifiedTime(cache).compareTo(Files.getLastModifiedTime(framework)) < 0) {
      Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString())
          .redirectError(ProcessBuilder.Redirect.DISCARD).start();
      Set<String> names = new TreeSet<>();
      Matcher m = Pattern.compile(" android:attr/([A-Za-z0-9_]+):").matcher("");
      try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
        for (String line; (line = r.readLine()) != null; ) if (m.reset(line).find()) names.add(m.group(1));
      }
      if (p.waitFor() != 0 || names.isEmpty()) die("cannot list attributes of " + framework);
      Files.createDirectories(cache.getParent());
      Files.write(cache, names);
    }
    return new HashSet<>(Files.readAllLines(cache));
  }

  /** Unzips an AAR next to itself (target/aar/scope/g.a-v.aar -> target/aar/scope/g.a-v/) if stale. */
  static Path explode(Path aar) throws IOException {
    String n = aar.getFileName().toString();
    Path out = aar.resolveSibling(n.substring(0, n.length() - 4));
    Path stamp = out.resolve(".exploded");
    if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) return out;
    deleteTree(out);
    Files.createDirectories(out);
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        String name = e.getName();
        if (e.isDirectory() || !(name.equals("classes.jar") || name.equals("AndroidManifest.xml")
            || name.equals("R.txt") || name.startsWith("res/") || name.startsWith("libs/")
            || name.startsWith("assets/"))) continue;
        Path f = out.resolve(name).normalize();
        if (!f.startsWith(out)) continue;
        Files.createDirectories(f.getParent());
        Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
      }
    }
    Files.writeString(stamp, "");
    return out;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }

  static String manifestPackage(Path manifest) throws Exception {
    if (!Files.isRegularFile(manifest)) return null;
    String pkg = parse(manifest).getDocumentElement().getAttribute("package");
    return pkg.isEmpty() ? null : pkg;
  }

  static Document parse(Path f) throws Exception {
    DocumentBuilderFactory f0 = DocumentBuilderFactory.newInstance();
    f0.setNamespaceAware(true);
    return f0.newDocumentBuilder().parse(f.toFile());
  }

  /** Copies a res/ folder, rewriting XML that aapt1 rejects; unchanged files are copied as they are. */
  static Path sanitizedCopy(Path src, Path dst) throws Exception {
    deleteTree(dst);
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path to = dst.resolve(src.relativize(f).toString());
        Files.createDirectories(to.getParent());
        if (f.toString().endsWith(".xml")) {
          Document d;
          try {
            d = parse(f);
          } catch (Exception e) { // leave it to aapt to report
            System.err.println("GenR: warning: cannot parse " + f + ": " + e.getMessage());
            d = null;
          }
          if (d != null && sanitize(d, f.getParent().getFileName().toString().startsWith("values"))) {
            rewrites++;
            write(d, to);
            continue;
          }
        }
        Files.copy(f, to);
      }
    }
    return dst;
  }

  static boolean unknownAndroidAttr(String name) {
    return name.startsWith("android:") && !frameworkAttrs.contains(name.substring(8));
  }

  static boolean sanitize(Document d, boolean values) {
    boolean changed = false;
    Element root = d.getDocumentElement();
    if (values && root.getTagName().equals("resources")) {
      for (Element e : children(root)) {
        switch (e.getTagName()) {
          case "id": { // aapt2 shorthand <id name="x"/> -> <item type="id" name="x"/>
            Element item = (Element) d.renameNode(e, null, "item");
            item.setAttribute("type", "id");
            changed = true;
            break;
          }
          case "declare-styleable": { // duplicate <attr> entries, attrs newer than the framework
            Set<String> seen = new HashSet<>();
            for (Element a : children(e)) {
              String n = a.getAttribute("name");
              if (!seen.add(n)) { e.removeChild(a); changed = true; continue; }
              if (unknownAndroidAttr(n)) {
                // e.g. android:lStar (API 31) in androidx.core's ColorStateListItem: declare it as an app
                // attr "android_lStar" so the R field ColorStateListItem_android_lStar still exists
                // (the library bytecode reads it) - it just never has a value.
                renamedAndroidAttrs.add(n.substring(8));
                a.setAttribute("name", "android_" + n.substring(8));
                n = "android_" + n.substring(8);
                changed = true;
              }
              if (n.startsWith("android:") && (a.hasAttribute("format") || a.hasChildNodes())) {
                a.removeAttribute("format"); // aapt1: "Attribute android:x has already been defined"
                while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
                changed = true;
              }
            }
            break;
          }
          case "style": {
            for (Element i : children(e)) {
              if (unknownAndroidAttr(i.getAttribute("name"))) { e.removeChild(i); changed = true; }
            }
            break;
          }
          default:
        }
      }
    } else {
      changed |= dropUnknownAndroidAttributes(root);
      changed |= declareForwardIds(root);
    }
    return changed;
  }

  static boolean dropUnknownAndroidAttributes(Element e) {
    boolean changed = false;
    NamedNodeMap attrs = e.getAttributes();
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) attrs.item(i);
      if (ANDROID_NS.equals(a.getNamespaceURI()) && !frameworkAttrs.contains(a.getLocalName())) {
        e.removeAttributeNode(a);
        changed = true;
      }
    }
    for (Element c : children(e)) changed |= dropUnknownAndroidAttributes(c);
    return changed;
  }

  /** aapt2 accepts "@id/x" before x is declared further down a layout; aapt1 wants "@+id/x" there. */
  static boolean declareForwardIds(Element e) {
    boolean changed = false;
    NamedNodeMap attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      Attr a = (Attr) attrs.item(i);
      if (a.getValue().startsWith("@id/")) {
        a.setValue("@+id/" + a.getValue().substring(4));
        changed = true;
      }
    }
    for (Element c : children(e)) changed |= declareForwardIds(c);
    return changed;
  }

  static List<Element> children(Element e) {
    List<Element> out = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) out.add((Element) n);
    return out;
  }

  static void write(Document d, Path to) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
    try (OutputStream os = Files.newOutputStream(to)) {
      t.transform(new DOMSource(d), new StreamResult(os));
    }
  }
}
