// Android resource/AAR preparation for a Maven + Robolectric build. Runs as a JDK single-file
// program (java AndroidPrep.java ...), started by exec-maven-plugin in generate-sources.
//
//   args: <basedir> <buildDir> <android-all.jar> [extra paths in, comma-separated, or ALL]
//
// 0. the build set: src/main/java and stubs/ less what the README's list "Out of the build" names -> target/src-in
// 1. every target/aars/*.aar (copied there by maven-dependency-plugin): classes.jar and libs/*.jar are
//    extracted into target/classes (so kotlinc, javac and surefire see them); res/, AndroidManifest.xml
//    and R.txt go to target/android/aar/<name>/
// 2. AAR res is rewritten where Debian's aapt (v1) cannot read aapt2-only syntax
// 3. framework supplement: public android.* resources of API 30..35 (read from android-all's android.R)
//    missing from Debian's API 29 framework-res.apk are compiled into a second "android" package (-I)
// 4. one aapt run over src/main/res + every AAR res (app first, then AARs by file name; first match wins):
//    resources.ap_, the app's R.java and R.txt; then an R.java per AAR package from the AAR's R.txt
// 5. all R.java files are compiled straight into target/classes
// 6. target/test-classes/com/android/tools/test_config.properties tells Robolectric where the
//    manifest and the resources.ap_ are
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * All helpers are static and main calls them in a fixed order. Later steps read files that earlier
 * ones wrote: rPackagesOf scans the src-in tree that buildSet fills, and writeLibraryRClasses
 * reads the R.txt that the aapt run leaves in gen.
 */
public class AndroidPrep {
    /**
     * The aapt dump reads this table to learn which android resources already exist, and the main
     * aapt run takes it as its first -I, before the supplement.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]), target = Path.of(args[1]), androidAll = Path.of(args[2]);
        Path work = target.resolve("android"), classes = target.resolve("classes");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        // Clearing target/android keeps R.java files and AAR folders from an earlier run out of
        // the gen walk. Target/classes is kept, and its entries are overwritten one by one.
        deleteTree(work);
        Files.createDirectories(classes);

        // 0. the build set
        buildSet(base, target.resolve("src-in"), args.length > 3 ? args[3] : "", List.of("src/main/java", "stubs"));
        buildSet(base, target.resolve("test-src-in"), args.length > 3 ? args[3] : "", List.of("src/test/java"));

        // 1. unpack AARs
        List<Path> resDirs = new ArrayList<>();
        // The insertion order follows the sorted AAR list. Because of putIfAbsent, the first AAR
        // that declares a package keeps it.
        Map<String, Path> libSymbols = new LinkedHashMap<>();   // AAR package -> its R.txt
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            // Sorting fixes the order of the -S options and of libSymbols, whatever order the
            // filesystem lists.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            Path dir = work.resolve("aar").resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // Jars anywhere under libs/ are unpacked like classes.jar into the one shared
                    // classes folder, so a class found in two AARs ends up as whichever was
                    // unpacked last.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = z.getInputStream(e)) { unjar(in, classes); }
                    } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        Path out = dir.resolve(n);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
            Path res = dir.resolve("res"), rtxt = dir.resolve("R.txt");
            boolean hasRes = Files.isDirectory(res);
            boolean hasSymbols = Files.exists(rtxt) && Files.size(rtxt) > 0;
            if (hasRes) resDirs.add(res);
            // An AAR with a non-empty R.txt but no manifest, or with no package attribute, stops
            // the run with an exception.
            if (hasSymbols) libSymbols.putIfAbsent(matchOne(Files.readString(dir.resolve("AndroidManifest.xml")), "package=\"([^\"]+)\""), rtxt);
        }

        // 2. make AAR res digestible for aapt v1
        fixAarResources(resDirs);

        // 3. framework supplement for API 30..35 symbols
        Path supplement = buildFrameworkSupplement(work.resolve("fw-supplement"), androidAll);

        // 4. aapt package
        Path gen = work.resolve("gen"), apk = work.resolve("resources.ap_");
        Files.createDirectories(gen);
        String appPackage = matchOne(Files.readString(manifest), "package=\"([^\"]+)\"");
        // The app's own R comes from aapt, so a library that claims the app's package must not
        // write gen/<package>/R.java over it.
        libSymbols.remove(appPackage);
        // The -m option writes R.java under package folders in gen. The --output-text-symbols
        // option leaves gen/R.txt for writeLibraryRClasses. The --auto-add-overlay option lets
        // later -S folders add resources that earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--output-text-symbols", gen.toString(),
                "-M", manifest.toString(), "-I", FRAMEWORK, "-I", supplement.toString(),
                "-J", gen.toString(), "-F", apk.toString(), "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // This collects packages whose R is imported in the build set; for example, import
        // com.example.feature.R gives com.example.feature.
        Set<String> rPackages = rPackagesOf(target.resolve("src-in"));   // the app's modules each import their own R
        rPackages.remove(appPackage);
        // Only packages with no other R source stay, and --extra-packages gives each of them a
        // full copy of the app's R. The TreeSet keeps the colon-joined list sorted and stable.
        rPackages.removeAll(libSymbols.keySet());
        if (!rPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", rPackages)); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        run(cmd);
        // This must follow run, because it reads the R.txt that run just wrote.
        writeLibraryRClasses(gen, libSymbols);

        // 5. compile all R.java into target/classes
        List<File> rSources;
        try (Stream<Path> s = Files.walk(gen)) { rSources = s.filter(p -> p.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList()); }
        // The system compiler exists only on a full JDK; on a bare runtime this returns null.
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            // Writing straight into target/classes puts R beside the AAR classes. Any compile
            // error aborts the run.
            boolean ok = javac.getTask(null, fm, null, List.of("--release", "17", "-nowarn", "-d", classes.toString()), null,
                    fm.getJavaFileObjectsFromFiles(rSources)).call();
            if (!ok) throw new IllegalStateException("compiling R.java failed");
        }

        // 6. Robolectric's build-system API file
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // The paths are absolute, so Robolectric finds the files whatever the working directory.
        Files.writeString(cfg, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + appPackage + "\n");
        System.out.println("[android-prep] " + aars.size() + " AARs, " + resDirs.size() + " res dirs, R for " + (libSymbols.size() + 1) + " packages, " + apk);
    }

    // Every .kt/.java file under src/main/java and stubs/, less each path (from the project's root) named as
    // "- `path`" in the README's section "## Out of the build" (a folder takes all below it); `extra` names
    // paths taken in all the same (ALL: everything).
    static void buildSet(Path base, Path out, String extra, List<String> roots) throws IOException {
        // Entries are trimmed and lose a trailing slash so that they compare like README paths. A
        // blank string gives an empty list.
        List<String> extraIn = extra.isBlank() ? List.of() : Arrays.stream(extra.split(",")).map(x -> x.trim().replaceAll("/$", "")).collect(Collectors.toList());
        boolean all = extraIn.contains("ALL");
        List<String> outList = new ArrayList<>();
        boolean in = false;
        for (String line : Files.readAllLines(base.resolve("README.md"))) {
            // Every "## " heading resets the flag. A "### " heading doesn't match, so it stays
            // within the section.
            if (line.startsWith("## ")) in = line.startsWith("## Out of the build");
            Matcher m = Pattern.compile("^- `([^`]+)`").matcher(line);
            // ALL takes in everything but second copies and what nothing calls
            if (in && m.find() && (!all || line.contains("second copy") || line.contains("nothing calls"))) outList.add(m.group(1).replaceAll("/$", ""));
        }
        // Rebuilding from scratch stops dropped or newly excluded files from lingering.
        deleteTree(out);
        Files.createDirectories(out);
        int n = 0, total = 0;
        for (String root : roots) {
            Path src = base.resolve(root);
            if (!Files.isDirectory(src)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(src)) { files = s.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java")).collect(Collectors.toList()); }
            for (Path p : files) {
                total++;
                // For example, root src/main/java and file a/B.kt give src/main/java/a/B.kt, the
                // form that both lists use.
                String rel = root + "/" + src.relativize(p);
                if (under(rel, outList) && !under(rel, extraIn)) continue;
                // Stubs keep a stubs/ prefix, while src/main/java/a/B.kt becomes out/a/B.kt.
                // Files.copy throws if two files map to the same destination.
                Path dest = out.resolve(root.equals("stubs") ? "stubs" : "").resolve(src.relativize(p).toString());
                Files.createDirectories(dest.getParent());
                Files.copy(p, dest);
                n++;
            }
        }
        System.out.println("[android-prep] build set: " + n + " of " + total + " files (" + outList.size() + " paths out)");
    }

    static Set<String> rPackagesOf(Path srcIn) throws IOException {
        Set<String> pk = new TreeSet<>();
        // Multiline mode anchors the pattern at each line, and the optional semicolon fits both
        // Java and Kotlin. Aliased imports (as Y) and imports such as x.R.string don't match.
        Pattern imp = Pattern.compile("(?m)^import\\s+([\\w.]+)\\.R;?\\s*$");
        try (Stream<Path> s = Files.walk(srcIn)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Matcher m = imp.matcher(Files.readString(p));
                while (m.find()) pk.add(m.group(1));
            }
        }
        return pk;
    }

    static boolean under(String rel, List<String> paths) {
        // The slash check keeps src/a from matching src/ab/X.kt, while src/a/X.kt and src/a itself
        // still match.
        for (String p : paths) if (rel.equals(p) || rel.startsWith(p + "/")) return true;
        return false;
    }

    // R class of each AAR package: the symbols listed in the AAR's R.txt, with the app's final values
    // (what AGP does; aapt's --extra-packages would give every package the whole app R instead)
    static void writeLibraryRClasses(Path gen, Map<String, Path> libSymbols) throws IOException {
        Map<String, String> values = new HashMap<>();            // "type name" -> "int 0x7f..." / "int[] { ... }"
        for (String line : Files.readAllLines(gen.resolve("R.txt"))) {
            // Each line is split into javaType, resType, name and value. The limit of 4 keeps a
            // styleable array such as "{ 0x1, 0x2 }" whole.
            String[] f = line.split(" ", 4);
            // For example, "int string app_name 0x7f0e0001" maps the key "string app_name" to "int
            // 0x7f0e0001".
            if (f.length == 4) values.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        for (Map.Entry<String, Path> lib : libSymbols.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(lib.getValue())) {
                String[] f = line.split(" ", 4);
                if (f.length < 3) continue;
                // Only the library line's type and name are used. The value always comes from the
                // app's R.txt, so library fields carry this build's ids.
                String v = values.get(f[1] + " " + f[2]);
                if (v == null) continue;                          // e.g. aapt2 <macro>, inlined above
                String[] tv = v.split(" ", 2);
                // This yields "public static final int name = 0x...;" or, for arrays, "public
                // static final int[] Foo = new int[] { 0x1, 0x2 };".
                types.computeIfAbsent(f[1], k -> new StringBuilder()).append("    public static final ").append(tv[0])
                        .append(' ').append(f[2]).append(" = ").append(tv[0].equals("int[]") ? "new int[] " + tv[1] : tv[1]).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + lib.getKey() + ";\npublic final class R {\n");
            types.forEach((t, body) -> src.append("  public static final class ").append(t).append(" {\n").append(body).append("  }\n"));
            Path out = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src.append("}\n"));
        }
    }

    // aapt2-only constructs found in current AndroidX/Material AARs, rewritten for aapt v1
    static void fixAarResources(List<Path> resDirs) throws IOException {
        List<Path> xml = new ArrayList<>();
        for (Path r : resDirs) try (Stream<Path> s = Files.walk(r)) { s.filter(p -> p.toString().endsWith(".xml")).forEach(xml::add); }
        // One macro table serves all AARs, and if a name is defined twice, the file read later
        // wins.
        Map<String, String> macros = new HashMap<>();
        // A macro whose body contains markup matches neither here nor in the removal step.
        Pattern macroDef = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path p : xml) {
            Matcher m = macroDef.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Pattern macroRef = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path p : xml) {
            String s = Files.readString(p), o = s;
            s = macroDef.matcher(s).replaceAll("");                                   // <macro> definitions
            // Up to five passes resolve macros that refer to other macros, and an unknown name is
            // left as written. The quoteReplacement call keeps a $ or \ in a value from being read
            // as a group reference.
            for (int i = 0; i < 5 && s.contains("@macro/"); i++)                       // @macro/x references
                s = macroRef.matcher(s).replaceAll(mr -> Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group())));
            s = s.replace("<id name=", "<item type=\"id\" name=");                     // <id name="x"/>
            s = s.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:"); // format on android: attr
            s = s.replaceAll("<attr name=\"(android:[^\"]*)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
            // A bare number such as 0.5 matches too, along with 50% and 50%p. Values with units,
            // such as 4dp, don't match.
            s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%p?)</dimen>",          // fraction in <dimen>
                    "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            // Outside values folders, a quoted @id/x becomes @+id/x, so the id is declared where
            // it is first used.
            if (!p.getParent().getFileName().toString().startsWith("values"))
                s = s.replace("\"@id/", "\"@+id/");                                     // forward @id refs
            if (!s.equals(o)) Files.writeString(p, s);
        }
    }

    static Path buildFrameworkSupplement(Path dir, Path androidAll) throws Exception {
        Set<String> have = new HashSet<>();
        // The pattern collects type/name pairs such as attr/foo. If the dump fails, have is left
        // empty, since capture ignores the exit code.
        Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[^:]+):").matcher(capture(List.of("aapt", "dump", "resources", FRAMEWORK)));
        while (m.find()) have.add(m.group(1));
        StringBuilder values = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        // A null parent means android.R is looked up only in the android-all jar, and the false
        // argument skips static initialisation.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (Class<?> c : Class.forName("android.R", false, cl).getDeclaredClasses()) {
                String type = c.getSimpleName();
                if (type.equals("styleable")) continue;
                for (Field f : c.getDeclaredFields()) {
                    if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
                    int id = f.getInt(null);
                    // The shift and mask take bits 16 to 23. For example, 0x01010000 gives 0x01
                    // and is kept, while 0x20 or more is skipped.
                    if (((id >> 16) & 0xff) >= 0x20 || have.contains(type + "/" + f.getName())) continue; // staged ids, already known
                    String n = f.getName();
                    // Each field gets a minimal definition of its type. Types without a case, such
                    // as layout, are skipped.
                    String def = switch (type) {
                        case "attr" -> "<attr name=\"" + n + "\"/>";
                        case "style" -> "<style name=\"" + n + "\"/>";
                        case "id" -> "<item type=\"id\" name=\"" + n + "\"/>";
                        case "color", "drawable" -> "<" + type + " name=\"" + n + "\">#00000000</" + type + ">";
                        case "string" -> "<string name=\"" + n + "\">" + n + "</string>";
                        case "bool" -> "<bool name=\"" + n + "\">false</bool>";
                        case "integer" -> "<integer name=\"" + n + "\">0</integer>";
                        case "dimen" -> "<dimen name=\"" + n + "\">0dp</dimen>";
                        case "array" -> "<array name=\"" + n + "\"/>";
                        default -> null;
                    };
                    if (def == null) continue;
                    values.append("  ").append(def).append('\n');
                    // This pins each name to its android-all id, so compiled ids match the
                    // framework table.
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, n, id));
                }
            }
        }
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/values.xml"), values + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path apk = dir.resolve("fw-supplement.apk");
        // The -x option assigns framework-range ids, so the public ids keep their 0x01 package
        // byte.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    static void unjar(InputStream in, Path dest) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Skipping manifests, multi-release versions and module-info leaves the flat classes
            // folder with no module descriptor or per-version copies.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.startsWith("META-INF/versions/") || n.endsWith("module-info.class")) continue;
            Path out = dest.resolve(n).normalize();
            // Entries whose normalized path leaves dest, such as ../x.class, are skipped.
            if (!out.startsWith(dest)) continue;
            Files.createDirectories(out.getParent());
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void run(List<String> cmd) throws Exception {
        // Merging stderr into stdout and reading it all before waitFor stops a full pipe from
        // blocking the process.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            // Output is shown only on failure, without aapt's resource warnings or blank lines.
            out.lines().filter(l -> !l.contains("ResourceType W") && !l.contains("Package not found for resource") && !l.isBlank()).forEach(System.err::println);
            throw new IllegalStateException("failed (" + p.exitValue() + "): " + String.join(" ", cmd));
        }
    }

    static String capture(List<String> cmd) throws Exception {
        // Only stdout is returned: stderr is discarded and the exit value isn't checked.
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }

    static String matchOne(String s, String re) {
        Matcher m = Pattern.compile(re).matcher(s);
        // For example, package="com.example" gives com.example, and no match throws.
        if (!m.find()) throw new IllegalStateException("no match for " + re);
        return m.group(1);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order deletes children before their folders, and a failed delete is passed over
        // silently.
        try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
    }
}
