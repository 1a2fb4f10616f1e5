import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * ARouter steps of the Maven build (run as a single-file program).
 *
 * <ul>
 *   <li>{@code jetify <dir or jar>...}: ARouter 1.5.2 and its compiler were built against the old support
 *       library; like the Android build's jetifier, this rewrites their references to it into AndroidX
 *       (class files in a folder are rewritten in place, a jar is rewritten as a whole).
 *   <li>{@code routes <classesDir> <processorDir> <genDir> <module>}: runs arouter-compiler's RouteProcessor
 *       over every compiled class marked {@code @Route} (Kotlin and Java alike, in one run, so that each
 *       group gets one table), then compiles the route tables it writes into the classes folder. The
 *       class path is this program's own (the project's compile class path).
 * </ul>
 */
public class ARouterSupport {
  static final String[][] JETIFY = {
    {"android/support/annotation/", "androidx/annotation/"},
    {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
    {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
    {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
    {"android.support.v4.app.Fragment", "androidx.fragment.app.Fragment"},
  };
  static final String ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;";

  public static void main(String[] args) throws Exception {
    if (args[0].equals("jetify")) {
      for (int i = 1; i < args.length; i++) jetify(Paths.get(args[i]));
    } else if (args[0].equals("routes")) {
      routes(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]), args[4]);
    } else {
      throw new IllegalArgumentException("usage: jetify <dir|jar>... | routes <classes> <processorDir> <genDir> <module>");
    }
  }

  static void jetify(Path p) throws IOException {
    if (Files.isDirectory(p)) {
      try (Stream<Path> s = Files.walk(p)) {
        for (Path f : s.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList())) {
          Files.write(f, rewrite(Files.readAllBytes(f)));
        }
      }
      return;
    }
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(p)); ZipOutputStream out = new ZipOutputStream(buf)) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        byte[] data = in.readAllBytes();
        out.putNextEntry(new ZipEntry(e.getName()));
        out.write(e.getName().endsWith(".class") ? rewrite(data) : data);
      }
    }
    Files.write(p, buf.toByteArray());
  }

  /** Rewrites the UTF8 entries of a class file's constant pool; the rest refers to entries by index. */
  static byte[] rewrite(byte[] cls) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
    ByteArrayOutputStream buf = new ByteArrayOutputStream(cls.length + 256);
    DataOutputStream out = new DataOutputStream(buf);
    out.writeLong(in.readLong()); // magic, minor, major
    int count = in.readUnsignedShort();
    out.writeShort(count);
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1: {
          String s = in.readUTF();
          for (String[] m : JETIFY) s = s.replace(m[0], m[1]);
          out.writeUTF(s);
          break;
        }
        case 5: case 6: out.writeLong(in.readLong()); i++; break;
        case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
        case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
        case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
        default: throw new IOException("unknown constant pool tag " + tag);
      }
    }
    in.transferTo(out);
    return buf.toByteArray();
  }

  static void routes(Path classes, Path processorDir, Path gen, String module) throws Exception {
    List<String> routed = new ArrayList<>();
    try (Stream<Path> s = Files.walk(classes)) {
      for (Path f : s.filter(f -> f.toString().endsWith(".class")).sorted().collect(Collectors.toList())) {
        String name = classes.relativize(f).toString().replace(File.separatorChar, '.');
        if (name.startsWith("com.alibaba.android.arouter.")) continue;
        if (new String(Files.readAllBytes(f), "ISO-8859-1").contains(ROUTE)) routed.add(name.substring(0, name.length() - 6));
      }
    }
    System.out.println("ARouterSupport: " + routed.size() + " classes with @Route " + routed);
    if (routed.isEmpty()) return;
    String processorPath;
    try (Stream<Path> s = Files.list(processorDir)) {
      processorPath = s.filter(f -> f.toString().endsWith(".jar")).map(Path::toString).collect(Collectors.joining(File.pathSeparator));
    }
    String cp = classes + File.pathSeparator + System.getProperty("java.class.path");
    Files.createDirectories(gen);
    List<String> opts = new ArrayList<>(List.of("-nowarn", "-proc:only", "-processorpath", processorPath,
        "-processor", "com.alibaba.android.arouter.compiler.processor.RouteProcessor",
        "-AAROUTER_MODULE_NAME=" + module, "-s", gen.toString(), "-cp", cp));
    opts.addAll(routed);
    javac(opts);
    List<String> compile = new ArrayList<>(List.of("-nowarn", "-proc:none", "-d", classes.toString(), "-cp", cp));
    try (Stream<Path> s = Files.walk(gen)) {
      s.filter(f -> f.toString().endsWith(".java")).forEach(f -> compile.add(f.toString()));
    }
    javac(compile);
  }

  static void javac(List<String> args) {
    int rc = ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0]));
    if (rc != 0) throw new IllegalStateException("javac failed: " + args);
  }
}
