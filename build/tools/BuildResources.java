/*
 * Builds the resource APK and the R sources in one aapt run, from a generated public.xml, the
 * app's res folder and the res folder of each unpacked library that has one. Macros from all
 * libraries are gathered first. Each library's res is then copied into target/res-build with its
 * XML rewritten, and writePublic pins app ids to the values that AppResources holds. After aapt
 * writes the merged R.txt, the R.txt of each library that has a package becomes an R.java for that
 * package. Its fields take the merged ids, and its styleable arrays and indices are rebuilt.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Compiles the app's resources with aapt (v1) into a resource APK for Robolectric, the app's R and
 * an R class for each library package, all with the ids of the one merged table.
 *  - The library res folders are copied with the rewrites aapt v1 needs (ids, macros, formats of
 *    android attrs, forward @id references, the API 31 attr android:lStar).
 *  - public.xml is written from com.jalrezo.masterapp.AppResources (where the source folder has
 *    it) for every resource that the app defines, so that each keeps the number the code holds.
 * Usage: java BuildResources.java <src/main> <unpacked aar folder> <framework-res.apk> <target> <R out>
 */
public class BuildResources {
    /**
     * Highest -vN qualifier kept. It is passed to aapt as --max-res-version, and copyRewritten
     * skips library folders qualified above it: values-v31 is dropped, while drawable-v24 is
     * copied.
     */
    static final int MAX_RES_VERSION = 29;

    public static void main(String[] a) throws Exception {
        // Expects five arguments in the order of the usage line; with fewer,
        // ArrayIndexOutOfBoundsException is thrown before anything is deleted.
        Path main = Paths.get(a[0]), aars = Paths.get(a[1]), target = Paths.get(a[3]), rOut = Paths.get(a[4]);
        String framework = a[2];
        Path work = target.resolve("res-build");
        // Both outputs are cleared so no file from an earlier run survives; writeLibraryR relies
        // on this, since it skips any R.java already present in rOut.
        deleteTree(work);
        deleteTree(rOut);
        Files.createDirectories(work);
        Map<String, String> macros = new HashMap<>();
        List<Path> libs = new ArrayList<>();
        if (Files.isDirectory(aars)) try (Stream<Path> s = Files.list(aars)) {
            // Sorted so that library order is the same on every run, and with it the -S order and
            // which macro wins for a duplicated name.
            libs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
        // Macros of all libraries are gathered before any copy, so a library may use a macro that
        // another library defines.
        for (Path lib : libs) collectMacros(lib.resolve("res"), macros);
        List<String> resDirs = new ArrayList<>();
        Path appRes = main.resolve("res");
        Path gen = work.resolve("app-public");
        // aapt gives earlier -S folders precedence, so the generated public.xml folder and then
        // the app's res come before every library copy. The folder is written even with no
        // entries, so it always exists.
        writePublic(main, appRes, gen);
        resDirs.add(gen.toString());
        if (Files.isDirectory(appRes)) resDirs.add(appRes.toString());
        Map<String, Path> libRtxt = new LinkedHashMap<>();
        for (Path lib : libs) {
            Path res = lib.resolve("res");
            String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
            // The R.txt is recorded even for a library without res, so that library still gets an
            // R class built from merged ids. A package seen twice keeps the later library's R.txt
            // in the earlier position.
            if (pkg != null && Files.exists(lib.resolve("R.txt")) && Files.size(lib.resolve("R.txt")) > 0)
                libRtxt.put(pkg, lib.resolve("R.txt"));
            if (!Files.isDirectory(res)) continue;
            // Each copy sits under res-build/lib/<aar folder name>, so libraries never overwrite
            // each other's files.
            Path copy = work.resolve("lib").resolve(lib.getFileName().toString());
            copyRewritten(res, copy, macros);
            resDirs.add(copy.toString());
        }
        Files.createDirectories(rOut);
        // -m with -J writes R.java under package folders in rOut, and --output-text-symbols writes
        // target/R.txt, the merged table read below. --auto-add-overlay lets resources that only a
        // later -S folder defines be added.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--max-res-version", String.valueOf(MAX_RES_VERSION), "--no-version-vectors",
                "-M", main.resolve("AndroidManifest.xml").toString(), "-I", framework,
                "-F", target.resolve("resources.ap_").toString(), "-J", rOut.toString(),
                "--output-text-symbols", target.toString()));
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        if (Files.isDirectory(main.resolve("assets"))) { cmd.add("-A"); cmd.add(main.resolve("assets").toString()); }
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read to the end before waitFor, so aapt cannot block on a full pipe. Stderr is
        // merged in and printed only when aapt exits non-zero.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed");
        }
        Map<String, String> merged = readSymbols(target.resolve("R.txt"));
        for (Map.Entry<String, Path> e : libRtxt.entrySet()) writeLibraryR(e.getKey(), e.getValue(), merged, rOut);
    }

    // ---- public.xml from AppResources ----
    static void writePublic(Path main, Path appRes, Path gen) throws IOException {
        // Reads the holder line by line: a nested class line sets the current type, and each
        // decimal int field under it records type/field -> id. A field before any class line is
        // ignored, and hex values do not match the pattern. With no holder file, public.xml has no
        // entries.
        Path holder = main.resolve("java/com/jalrezo/masterapp/AppResources.java");
        Map<String, Long> ids = new LinkedHashMap<>();
        String type = null;
        List<String> holderLines = Files.exists(holder) ? Files.readAllLines(holder) : List.of();
        Pattern cls = Pattern.compile("public static final class (\\w+) \\{");
        Pattern fld = Pattern.compile("public static int (\\w+) = (\\d+);");
        for (String line : holderLines) {
            Matcher m = cls.matcher(line);
            if (m.find()) { type = m.group(1); continue; }
            m = fld.matcher(line);
            // Styleable fields are skipped because their values are indices into arrays, not
            // resource ids.
            if (m.find() && type != null && !type.equals("styleable")) ids.put(type + "/" + m.group(1), Long.parseLong(m.group(2)));
        }
        Map<String, String> defined = definedResources(appRes);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, Long> e : ids.entrySet()) {
            // Only ids whose resource the app's res defines get an entry. Example: field Theme_App
            // = 2130771968 in class style, with <style name="Theme.App"> in values, yields <public
            // type="style" name="Theme.App" id="0x7f010000"/>.
            if (!defined.containsKey(e.getKey())) continue;
            String[] tn = e.getKey().split("/");
            sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", tn[0], defined.get(e.getKey()), e.getValue()));
        }
        sb.append("</resources>\n");
        Files.createDirectories(gen.resolve("values"));
        Files.writeString(gen.resolve("values/public.xml"), sb.toString());
    }

    /** type/name as AppResources spells it -> the name as the resources spell it. */
    static Map<String, String> definedResources(Path res) throws IOException {
        // Keys use underscores where resource names have dots, as R fields do, while the values
        // keep the dots for public.xml. A key found twice keeps the last file walked.
        Map<String, String> out = new HashMap<>();
        if (!Files.isDirectory(res)) return out;
        // string-array and integer-array must come before string and integer in the alternation:
        // the word boundary matches before a hyphen, so string would otherwise match the start of
        // string-array.
        Pattern value = Pattern.compile("<(string-array|integer-array|string|color|dimen|integer|bool|style|plurals|array|attr|item|declare-styleable)\\b([^>]*)>");
        Pattern name = Pattern.compile("\\bname=\"([^\"]+)\"");
        Pattern typeAttr = Pattern.compile("\\btype=\"([^\"]+)\"");
        Pattern newId = Pattern.compile("@\\+id/(\\w+)");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // The qualifier suffix is dropped, so values-night counts as values and
                // drawable-xxhdpi as drawable.
                String dir = f.getParent().getFileName().toString().split("-")[0];
                String file = f.getFileName().toString();
                String text = file.endsWith(".xml") ? Files.readString(f) : "";
                if (dir.equals("values")) {
                    Matcher m = value.matcher(text);
                    while (m.find()) {
                        Matcher n = name.matcher(m.group(2));
                        if (!n.find()) continue;
                        String t = m.group(1);
                        // Item tags inside styles carry a name but no type and are skipped here; a
                        // type attribute such as dimen or id becomes the key's type.
                        if (t.equals("item")) {
                            Matcher ta = typeAttr.matcher(m.group(2));
                            if (!ta.find()) continue;
                            t = ta.group(1);
                        }
                        if (t.endsWith("-array")) t = "array";
                        if (t.equals("declare-styleable")) continue;
                        out.put(t + "/" + n.group(1).replace('.', '_'), n.group(1));
                    }
                } else {
                    // File resources are keyed by the name before the first dot, so ic_logo.9.png
                    // gives drawable/ic_logo.
                    String base = file.contains(".") ? file.substring(0, file.indexOf('.')) : file;
                    out.put(dir + "/" + base, base);
                }
                // Any file, values or not, can declare ids with @+id/; non-XML files have empty
                // text and add none.
                Matcher m = newId.matcher(text);
                while (m.find()) out.put("id/" + m.group(1), m.group(1));
            }
        }
        return out;
    }

    // ---- library resources for aapt v1 ----
    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        // Only XML in values* folders is scanned. A macro whose body contains a tag does not match
        // and is not collected, and a name defined again replaces the earlier body.
        if (!Files.isDirectory(res)) return;
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                Matcher m = macro.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /**
     * Copies one library res tree file by file, skipping folders above MAX_RES_VERSION. Non-XML
     * files are copied as they are; each XML file goes through the rewrites below in this order
     * before being written.
     */
    static void copyRewritten(Path res, Path copy, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String dirName = f.getParent().getFileName().toString();
                if (apiLevel(dirName) > MAX_RES_VERSION) continue;
                Path t = copy.resolve(res.relativize(f).toString());
                Files.createDirectories(t.getParent());
                if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
                String x = Files.readString(f);
                x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                x = x.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
                // Longest macro names are replaced first, so with macros a and ab the reference
                // @macro/ab is not cut into a's body followed by b.
                for (Map.Entry<String, String> m : macros.entrySet().stream().sorted((p, q) -> q.getKey().length() - p.getKey().length()).collect(Collectors.toList())) x = x.replace("@macro/" + m.getKey(), m.getValue());
                // A format on an android: attr is removed whether it is written after the name or,
                // in the next rewrite, before it.
                x = x.replaceAll("(<attr name=\"android:\\w+\")\\s+format=\"[^\"]*\"", "$1");
                x = x.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:\\w+\")", "<attr $1");
                // A float dimen becomes an item in two steps. This line rewrites the opening tag,
                // and the next line can find the closing tag only once the opening is an item. For
                // example, <dimen name="a" format="float">0.5</dimen> becomes <item type="dimen"
                // format="float" name="a">0.5</item>.
                x = x.replaceAll("<dimen name=\"([^\"]+)\" format=\"float\"", "<item type=\"dimen\" format=\"float\" name=\"$1\"");
                x = x.replaceAll("(<item type=\"dimen\" format=\"float\" name=\"[^\"]+\"[^>]*>[^<]*)</dimen>", "$1</item>");
                // A dimen whose value is a bare percentage, such as 50%, becomes a fraction item;
                // a dimen with any other attribute besides name is left alone.
                x = x.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                // The lStar attr declaration and every android:lStar attribute are dropped;
                // mergedStyleableId supplies its id where a library styleable still lists it.
                x = x.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
                x = x.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
                // Outside values folders every quoted @id/ reference becomes @+id/, so an id used
                // before the tag that declares it is still created.
                if (!dirName.startsWith("values")) x = x.replace("\"@id/", "\"@+id/");
                Files.writeString(t, x);
            }
        }
    }

    /**
     * Returns the number after the first -v in a folder name, or 0 when there is none, so
     * unqualified folders are always kept.
     */
    static int apiLevel(String dir) {
        Matcher m = Pattern.compile("-v(\\d+)").matcher(dir);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    /**
     * Returns the first package attribute in the manifest text, or null when the file or attribute
     * is missing; a null package means the library gets no R class.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    // ---- library R classes ----
    /** type/name -> value text, from an R.txt. */
    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        // Splits each line into at most four parts so an int[] value with spaces stays whole:
        // int[] styleable Foo { 0x7f040001, 0x7f040002 } maps styleable/Foo to the braced list.
        // Lines with fewer parts are skipped.
        Map<String, String> out = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) out.put(p[1] + "/" + p[2], p[3]);
        }
        return out;
    }

    /**
     * Returns at once when R.java for the package already exists, such as the one aapt wrote for
     * the app's own package. Non-styleable symbols take the merged value under the library's name
     * and are dropped when the merged table lacks them. Types and fields are emitted in name
     * order.
     */
    static void writeLibraryR(String pkg, Path libRtxt, Map<String, String> merged, Path rOut) throws IOException {
        Path file = rOut.resolve(pkg.replace('.', '/')).resolve("R.java");
        if (Files.exists(file)) return;
        Map<String, TreeMap<String, String>> types = new TreeMap<>();
        Map<String, List<String[]>> styleableChildren = new HashMap<>();
        List<String> lines = Files.readAllLines(libRtxt);
        for (String line : lines) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            if (p[1].equals("styleable")) {
                // int[] lines name the styleables; their int children are matched on the second
                // pass, once every parent is known.
                if (p[0].equals("int[]")) styleableChildren.putIfAbsent(p[2], new ArrayList<>());
                continue;
            }
            String v = merged.get(p[1] + "/" + p[2]);
            if (v == null) continue;
            types.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], "int " + p[2] + " = " + v);
        }
        // styleables: the attrs of each, in the order of their ids in the merged table
        for (String line : lines) {
            String[] p = line.split(" ", 4);
            if (p.length < 4 || !p[1].equals("styleable") || !p[0].equals("int")) continue;
            // A child goes only to its longest matching parent: with parents Foo and Foo_Bar,
            // Foo_Bar_size belongs to Foo_Bar as size, not to Foo as Bar_size.
            for (String parent : styleableChildren.keySet()) {
                if (p[2].startsWith(parent + "_")) {
                    String attr = p[2].substring(parent.length() + 1);
                    if (!styleableParent(p[2], styleableChildren.keySet()).equals(parent)) continue;
                    styleableChildren.get(parent).add(new String[] {attr, p[3]});
                }
            }
        }
        Map<String, String> libSymbols = readSymbols(libRtxt);
        TreeMap<String, String> st = new TreeMap<>();
        for (Map.Entry<String, List<String[]>> e : styleableChildren.entrySet()) {
            // The library's own array; each child's value is its index into it.
            String[] local = libSymbols.get("styleable/" + e.getKey()).replaceAll("[{}\\s]", "").split(",");
            List<long[]> ids = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (String[] child : e.getValue()) {
                int index = Integer.parseInt(child[1]);
                // An index past the array, or a 0 entry, falls back to the merged styleable; a
                // child still without an id is dropped.
                long id = index < local.length && !local[index].isEmpty() ? Long.decode(local[index]) : 0;
                if (id == 0) id = mergedStyleableId(merged, e.getKey(), child[0]);
                if (id == 0) continue;
                // Ids with top byte 0x7f were numbered by the library's own build, so they are
                // swapped for the merged attr id; ids of other packages are kept.
                if ((id >>> 24) == 0x7f) {
                    String m = merged.get("attr/" + child[0]);
                    if (m == null) continue;
                    id = Long.decode(m);
                }
                ids.add(new long[] {id, names.size()});
                names.add(child[0]);
            }
            // Sorted ascending, each child's index becomes its position. Example: Foo lists
            // customColor at 0 and android_textSize at 1, customColor maps to merged 0x7f030002
            // and textSize stays 0x01010001. The result is Foo = { 0x01010001, 0x7f030002 },
            // Foo_android_textSize = 0 and Foo_customColor = 1.
            ids.sort(Comparator.comparingLong(x -> x[0]));
            StringBuilder arr = new StringBuilder();
            for (int i = 0; i < ids.size(); i++) {
                arr.append(i == 0 ? "" : ", ").append(String.format("0x%08x", ids.get(i)[0]));
                st.put(e.getKey() + "_" + names.get((int) ids.get(i)[1]), "int " + e.getKey() + "_" + names.get((int) ids.get(i)[1]) + " = " + i);
            }
            st.put(e.getKey(), "int[] " + e.getKey() + " = { " + arr + " }");
        }
        if (!st.isEmpty()) types.put("styleable", st);
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, TreeMap<String, String>> t : types.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (String f : t.getValue().values()) sb.append("    public static ").append(f).append(";\n");
            sb.append("  }\n");
        }
        sb.append("}\n");
        Files.createDirectories(file.getParent());
        Files.writeString(file, sb.toString());
    }

    /** A library R.txt may list its styleables as 0x0: take the attr's id from the merged table. */
    static long mergedStyleableId(Map<String, String> merged, String styleable, String attr) {
        // android_lStar gets a fixed id because copyRewritten strips that attr and the merged
        // table lacks it. Otherwise the attr's index in the merged styleable picks the element of
        // the merged array, and 0 means not found.
        if (attr.equals("android_lStar")) return 0x01010647L;
        String whole = merged.get("styleable/" + styleable), index = merged.get("styleable/" + styleable + "_" + attr);
        if (whole == null || index == null) return 0;
        String[] ids = whole.replaceAll("[{}\\s]", "").split(",");
        return Long.decode(ids[Integer.parseInt(index)]);
    }

    /** The longest declared styleable name that prefixes a child entry (names may nest). */
    static String styleableParent(String child, Set<String> parents) {
        // Returns an empty string when no parent matches.
        String best = "";
        for (String p : parents) if (child.startsWith(p + "_") && p.length() > best.length()) best = p;
        return best;
    }

    /**
     * Deletes in reverse path order so each child goes before its folder; a missing path is left
     * as is.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
