/*
 * Prepares Android resources and AAR classes for the build. main lists the AARs and checks a stamp
 * file, then unpacks each AAR, rewrites its res/ through sanitize, runs aapt, and patches and
 * copies the generated R.java. The static fields are shared state that main sets up in a fixed
 * order: target and classesDir before any extractJar call, and knownAndroidAttrs from
 * frameworkAttrs before any sanitize call. droppedStyleableAttrs is filled by sanitizeStyleables
 * and read afterwards by restoreStyleableAttrs. All rewriting works on whole files as strings with
 * regular expressions.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build helper run by Maven (exec-maven-plugin) before the compilers.
 *
 * Arguments: aars.txt (class path of the resolved AARs), AndroidManifest.xml, the app's res/,
 * Debian's framework-res.apk, the build directory.
 *
 * 1. Unpacks each AAR: its classes.jar and libs/*.jar go into target/classes, its res/ into
 *    target/android/aars.
 * 2. Rewrites the AARs' res/ into what aapt v1 accepts (macros expanded, id and fraction tags,
 *    attributes the framework does not know dropped); values-v31 and up are skipped.
 * 3. Runs aapt: target/android/resources.ap_ (read by Robolectric) and R.java for the app, copied
 *    once for each AAR's package.
 */
public class AndroidRes {
    /** Framework attributes newer than Debian's framework-res that AndroidX classes still index. */
    static final Map<String, String> NEWER_ATTR_IDS = Map.of("lStar", "0x01010647");

    static Path target;
    static Path classesDir;
    /**
     * Set only by main from frameworkAttrs; dropUnknown and sanitizeStyleables call contains on
     * it, so running them before it is set throws a NullPointerException on the first match.
     */
    static Set<String> knownAndroidAttrs;
    /** styleable name -> android attributes dropped from it */
    static Map<String, Set<String>> droppedStyleableAttrs = new TreeMap<>();

    /**
     * Expects exactly the five arguments in the documented order; with fewer it fails on the args
     * index before anything is touched.
     */
    public static void main(String[] args) throws Exception {
        Path aarList = Path.of(args[0]);
        Path manifest = Path.of(args[1]);
        Path appRes = Path.of(args[2]);
        Path framework = Path.of(args[3]);
        target = Path.of(args[4]);
        classesDir = target.resolve("classes");
        Path work = target.resolve("android");
        Path rDir = target.resolve("generated-sources/aapt");
        // The assets folder is looked up next to the manifest, not passed as an argument; if it is
        // absent, no -A option is added.
        Path assets = manifest.getParent().resolve("assets");

        List<Path> aars = new ArrayList<>();
        // Splits on the platform path separator and skips blank pieces, so "a.aar:b.aar" gives two
        // paths and an empty file gives no AARs at all.
        for (String p : Files.readString(aarList).trim().split(File.pathSeparator)) {
            if (!p.isBlank()) {
                aars.add(Path.of(p.trim()));
            }
        }
        // The stamp holds the AAR paths, the raw arguments and the newest modification time under
        // the manifest, the app's res and assets; only an identical stamp together with an
        // existing resources.ap_ skips the step.
        String stamp = String.join("\n", aars.stream().map(Path::toString).toList()) + "\n"
                + String.join(" ", args) + "\n" + newestMtime(manifest, appRes, assets);
        Path stampFile = work.resolve("stamp.txt");
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(work.resolve("resources.ap_"))) {
            System.out.println("AndroidRes: up to date");
            return;
        }
        // Both output trees are wiped so that resources and R files of AARs no longer listed
        // cannot survive into this run.
        deleteTree(work);
        deleteTree(rDir);
        Files.createDirectories(work);
        Files.createDirectories(classesDir);
        // The list holds the names written into classesDir by the previous run; deleting them
        // removes classes of dropped AARs while leaving every other file in classesDir alone.
        Path extractedList = target.resolve("android-extracted-classes.txt");
        if (Files.exists(extractedList)) {
            for (String f : Files.readAllLines(extractedList)) {
                Files.deleteIfExists(classesDir.resolve(f));
            }
        }
        // Must run before the AAR loop, because sanitize filters against this set.
        knownAndroidAttrs = frameworkAttrs(framework);

        List<String> extracted = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        int i = 0;
        for (Path aar : aars) {
            // The running index keeps two AARs with the same file name apart, e.g. the third AAR
            // "core.aar" unpacks into "2-core"; replace removes every ".aar" in the name, not just
            // the suffix.
            Path dir = work.resolve("aars").resolve((i++) + "-" + aar.getFileName().toString().replace(".aar", ""));
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry e = entries.nextElement();
                    String name = e.getName();
                    if (e.isDirectory()) {
                        continue;
                    }
                    // Jars from all AARs share classesDir, so a class present in two AARs ends up
                    // as the copy from the later AAR.
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            extractJar(in, extracted);
                        }
                    } else if (name.startsWith("res/") || name.equals("AndroidManifest.xml")) {
                        Path out = dir.resolve(name);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            Path aarManifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(aarManifest)) {
                // The first package attribute in the AAR's manifest names an extra R class copy;
                // an AAR without one gets no copy.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(aarManifest));
                if (m.find()) {
                    packages.add(m.group(1));
                }
            }
            // Only AARs that actually ship res/ are rewritten and handed to aapt.
            if (Files.isDirectory(dir.resolve("res"))) {
                sanitize(dir.resolve("res"));
                resDirs.add(dir.resolve("res"));
            }
        }
        // Written before aapt runs, so the next run can still clean these classes even if aapt
        // fails now.
        Files.write(extractedList, extracted);

        Files.createDirectories(rDir);
        // -m makes package directories under -J for R.java, and --auto-add-overlay lets later -S
        // directories add resources the earlier ones lack instead of failing.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--max-res-version", "30", "-M", manifest.toString(), "-I", framework.toString(),
                "-J", rDir.toString(), "-F", work.resolve("resources.ap_").toString()));
        // aapt gives the first -S directory precedence on a clash, so the app's res overrides the
        // AARs, and earlier AARs override later ones.
        if (Files.isDirectory(appRes)) {
            cmd.add("-S");
            cmd.add(appRes.toString());
        }
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // inheritIO sends aapt's own messages to the build log; any non-zero exit stops the build
        // before the stamp is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        String appPackage = packageOf(Files.readString(manifest));
        Path appR = rDir.resolve(appPackage.replace('.', '/')).resolve("R.java");
        // The styleable patch is applied once to the app's R.java, and every copy below is derived
        // from that patched text.
        String r = restoreStyleableAttrs(Files.readString(appR));
        Files.writeString(appR, r);
        // Removing the app package keeps an AAR that shares it from overwriting the app's R.java
        // with a duplicate.
        packages.remove(appPackage);
        for (String pkg : packages) {
            Path out = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            // Only the package line changes, so every package's R gets the same ids, e.g. R for a
            // library package reads the app's R.string values.
            Files.writeString(out, r.replace("package " + appPackage + ";", "package " + pkg + ";"));
        }
        // Written last, so an interrupted or failed run leaves no valid stamp and is redone next
        // time.
        Files.writeString(stampFile, stamp);
        // The count adds one for the app's own R.java.
        System.out.println("AndroidRes: " + aars.size() + " AARs, R for " + (packages.size() + 1) + " packages");
    }

    static String packageOf(String manifest) {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        if (!m.find()) {
            throw new IllegalStateException("no package in the manifest");
        }
        return m.group(1);
    }

    /**
     * Walks each existing root recursively, directories included; missing roots are skipped and
     * with none at all the result is 0.
     */
    static long newestMtime(Path... roots) throws IOException {
        long newest = 0;
        for (Path root : roots) {
            if (!Files.exists(root)) {
                continue;
            }
            try (Stream<Path> s = Files.walk(root)) {
                for (Path f : s.toList()) {
                    newest = Math.max(newest, Files.getLastModifiedTime(f).toMillis());
                }
            }
        }
        return newest;
    }

    /**
     * The caller closes the jar stream; here every file is copied except META-INF entries, of
     * which only .kotlin_module files and service registrations are kept.
     */
    static void extractJar(InputStream jar, List<String> extracted) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        ZipEntry e;
        while ((e = zin.getNextEntry()) != null) {
            String name = e.getName();
            if (e.isDirectory()) {
                continue;
            }
            if (name.startsWith("META-INF/") && !name.endsWith(".kotlin_module")
                    && !name.startsWith("META-INF/services/")) {
                continue;
            }
            Path out = classesDir.resolve(name);
            Files.createDirectories(out.getParent());
            // Files.copy reads only up to the end of the current entry, so the loop can move on to
            // the next one.
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
            extracted.add(name);
        }
    }

    /**
     * Parses aapt's resource dump, taking each name from lines like "spec resource 0x...
     * android:attr/name:"; an empty result is treated as a broken dump and aborts the build.
     */
    static Set<String> frameworkAttrs(Path framework) throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", framework.toString())
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        Set<String> attrs = new LinkedHashSet<>();
        Matcher m = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+):").matcher(out);
        while (m.find()) {
            attrs.add(m.group(1));
        }
        if (attrs.isEmpty()) {
            throw new IllegalStateException("no attributes read from " + framework);
        }
        return attrs;
    }

    // ---- res/ rewriting -------------------------------------------------------------------

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * Groups: 1 is the opening tag, 2 the styleable name, 3 the body, 4 the closing tag.
     */
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\s+name=\"([^\"]+)\"[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * Matches both self-closing attrs and attrs with a body such as enum or flag children; group 1
     * is the name including any "android:" prefix.
     */
    static final Pattern STYLEABLE_ATTR = Pattern.compile("<attr\\s+[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>(.*?)</attr>)", Pattern.DOTALL);
    /**
     * Takes the leading whitespace with the item, so a dropped style item leaves no blank line
     * behind.
     */
    static final Pattern ANDROID_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:(\\w+)\"[^>]*>.*?</item>", Pattern.DOTALL);
    /**
     * Likewise takes the leading whitespace, so a dropped attribute does not leave a double space
     * in the tag.
     */
    static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");

    /**
     * Two passes: the first collects macros from every values* folder, so a macro may be used in
     * any folder; a later definition of the same name replaces an earlier one. The second pass
     * rewrites each XML file.
     */
    static void sanitize(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            dirs = s.filter(Files::isDirectory).toList();
        }
        Map<String, String> macros = new LinkedHashMap<>();
        for (Path dir : dirs) {
            if (!dir.getFileName().toString().startsWith("values")) {
                continue;
            }
            for (Path f : xmlFiles(dir)) {
                String text = Files.readString(f);
                Matcher m = MACRO.matcher(text);
                while (m.find()) {
                    macros.put(m.group(1), m.group(2).trim());
                }
            }
        }
        for (Path dir : dirs) {
            boolean values = dir.getFileName().toString().startsWith("values");
            for (Path f : xmlFiles(dir)) {
                String text = Files.readString(f);
                // Definitions are removed before expansion, so values and layouts keep only the
                // expanded text.
                String out = expandMacros(MACRO.matcher(text).replaceAll(""), macros);
                if (values) {
                    // E.g. <dimen name="x">50%</dimen> becomes <item type="dimen"
                    // format="fraction" name="x">50%</item>, and both forms of <id name="y">
                    // become <item type="id" name="y"/>.
                    out = out.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([-\\d.]+%)</dimen>",
                                    "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                    out = sanitizeStyleables(out);
                    out = dropUnknown(ANDROID_ITEM, out);
                } else {
                    // Turning "@id/" into "@+id/" makes aapt create an id that is only referenced,
                    // not declared, in the files it sees.
                    out = out.replace("\"@id/", "\"@+id/");
                    out = dropUnknown(ANDROID_XML_ATTR, out);
                }
                // Unchanged files are not rewritten, which keeps their modification times.
                if (!out.equals(text)) {
                    Files.writeString(f, out);
                }
            }
        }
    }

    /**
     * Lists only the folder's direct .xml files; nothing below it is visited.
     */
    static List<Path> xmlFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(f -> f.toString().endsWith(".xml")).toList();
        }
    }

    static String expandMacros(String text, Map<String, String> macros) {
        // Repeats for macros that refer to macros, e.g. a = "@macro/b" and b = "x" needs two
        // rounds; unknown references are left as they are, so at most 10 rounds run.
        for (int round = 0; round < 10 && text.contains("@macro/"); round++) {
            Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                // quoteReplacement keeps a "$" or "\" in a macro value from being read as a group
                // reference.
                m.appendReplacement(sb, Matcher.quoteReplacement(v == null ? m.group() : v));
            }
            m.appendTail(sb);
            text = sb.toString();
        }
        return text;
    }

    /**
     * The pattern's group 1 must be the bare attribute name; a match survives only when the
     * framework knows that name, otherwise it is removed whole.
     */
    static String dropUnknown(Pattern p, String text) {
        Matcher m = p.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(knownAndroidAttrs.contains(m.group(1)) ? m.group() : ""));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Within one styleable, a repeated attr name is removed after its first use. An android: attr
     * the framework lacks is removed and recorded, and a known one is cut down to a bare reference
     * that drops any format or body. Other attrs stay as written.
     */
    static String sanitizeStyleables(String text) {
        Matcher m = STYLEABLE.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String styleable = m.group(2);
            Set<String> seen = new LinkedHashSet<>();
            Matcher a = STYLEABLE_ATTR.matcher(m.group(3));
            StringBuilder body = new StringBuilder();
            while (a.find()) {
                String name = a.group(1);
                String replacement = a.group();
                if (!seen.add(name)) {
                    replacement = "";
                } else if (name.startsWith("android:")) {
                    String bare = name.substring("android:".length());
                    if (!knownAndroidAttrs.contains(bare)) {
                        droppedStyleableAttrs.computeIfAbsent(styleable, k -> new LinkedHashSet<>()).add(bare);
                        replacement = "";
                    } else {
                        replacement = "<attr name=\"" + name + "\"/>";
                    }
                }
                a.appendReplacement(body, Matcher.quoteReplacement(replacement));
            }
            a.appendTail(body);
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(4)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ---- R.java --------------------------------------------------------------------------

    /**
     * Puts back into R.styleable the framework attributes that were dropped from the AARs'
     * declare-styleables but that the AARs' classes still index, with their real ids.
     */
    static String restoreStyleableAttrs(String r) {
        // For each styleable that lost attributes, the ids of those listed in NEWER_ATTR_IDS are
        // merged into the int[] array in ascending order, every existing index constant is moved
        // to its id's new position, and a constant is added for each restored attribute. E.g. ids
        // {0x0101000e, 0x7f030005} gain 0x01010647; the constant for 0x7f030005 moves from 1 to 2
        // and the new one gets 1.
        for (Map.Entry<String, Set<String>> e : droppedStyleableAttrs.entrySet()) {
            String styleable = e.getKey();
            Pattern arrayPattern = Pattern.compile("(public static final int\\[\\] " + styleable + " = \\{)([^}]*)(\\};)");
            Matcher am = arrayPattern.matcher(r);
            // A styleable whose array is absent from R.java is left untouched.
            if (!am.find()) {
                continue;
            }
            List<String> ids = new ArrayList<>();
            for (String id : am.group(2).split(",")) {
                if (!id.isBlank()) {
                    ids.add(id.trim());
                }
            }
            List<String> oldIds = new ArrayList<>(ids);
            List<String> added = new ArrayList<>();
            for (String attr : e.getValue()) {
                String id = NEWER_ATTR_IDS.get(attr);
                if (id != null) {
                    ids.add(id);
                    added.add(attr);
                }
            }
            // Dropped attributes with no known id stay dropped, and their styleable keeps its aapt
            // output unchanged.
            if (added.isEmpty()) {
                continue;
            }
            // Long.decode reads the "0x" hex literals aapt writes, so the order is numeric, not
            // textual.
            ids.sort((x, y) -> Long.compare(Long.decode(x), Long.decode(y)));
            r = r.substring(0, am.start()) + am.group(1) + "\n            " + String.join(", ", ids) + "\n        " + am.group(3)
                    + r.substring(am.end());
            Matcher fm = Pattern.compile("public static final int " + styleable + "_(\\w+) = (\\d+);").matcher(r);
            StringBuilder sb = new StringBuilder();
            while (fm.find()) {
                // Each old index is mapped to its id and that id's position in the sorted list,
                // which keeps existing lookups pointing at the same attribute.
                int newIndex = ids.indexOf(oldIds.get(Integer.parseInt(fm.group(2))));
                fm.appendReplacement(sb, "public static final int " + styleable + "_" + fm.group(1) + " = " + newIndex + ";");
            }
            fm.appendTail(sb);
            r = sb.toString();
            StringBuilder fields = new StringBuilder();
            for (String attr : added) {
                fields.append("        public static final int ").append(styleable).append("_android_").append(attr)
                        .append(" = ").append(ids.indexOf(NEWER_ATTR_IDS.get(attr))).append(";\n");
            }
            // New constants go on the line right after the styleable class header.
            int at = r.indexOf("public static final class styleable {");
            int eol = r.indexOf('\n', at) + 1;
            r = r.substring(0, eol) + fields + r.substring(eol);
        }
        return r;
    }

    /**
     * Does nothing when the root is missing; sorting paths in reverse puts every child before its
     * parent, so each folder is already empty when it is deleted.
     */
    static void deleteTree(Path root) throws IOException {
        if (!Files.exists(root)) {
            return;
        }
        try (Stream<Path> s = Files.walk(root)) {
            for (Path f : s.sorted((a, b) -> b.compareTo(a)).toList()) {
                Files.delete(f);
            }
        }
    }
}
