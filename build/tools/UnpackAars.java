/*
 * Unpacks every .aar in a folder. Class jars are expanded into one shared class folder. res/,
 * assets/, R.txt and AndroidManifest.xml go into a folder named after the AAR beside it, the
 * layout that BuildResources lists. Other entries are ignored.
 */
import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

/**
 * Unpacks the AARs that Maven copied: classes.jar (and libs/*.jar) into the class output folder,
 * res/, R.txt and AndroidManifest.xml into a folder per AAR beside them, for the aapt step.
 * Usage: java UnpackAars.java <folder of .aar files> <class output folder>
 */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        Path aars = Paths.get(args[0]);
        Path classes = Paths.get(args[1]);
        Files.createDirectories(classes);
        try (DirectoryStream<Path> list = Files.newDirectoryStream(aars, "*.aar")) {
            for (Path aar : list) {
                // The per-AAR folder is the file name without .aar, so core-1.0.aar unpacks to
                // core-1.0 in the same folder.
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path out = aars.resolve(name);
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        // All class jars share one output folder, so a class present in two jars
                        // ends up as whichever copy was written last.
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            try (InputStream in = zip.getInputStream(e)) { unjar(in, classes); }
                        } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")
                                || n.startsWith("assets/")) {
                            Path target = out.resolve(n);
                            Files.createDirectories(target.getParent());
                            try (InputStream in = zip.getInputStream(e)) {
                                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                            }
                        }
                    }
                }
            }
        }
    }

    static void unjar(InputStream jar, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Directories are skipped, and so are a jar's signature files and manifest under
            // META-INF, which describe that one jar and would overwrite each other in the shared
            // folder.
            if (e.isDirectory() || n.startsWith("META-INF/") && (n.endsWith(".SF") || n.endsWith(".RSA")
                    || n.endsWith(".DSA") || n.endsWith("MANIFEST.MF"))) continue;
            // An entry whose normalized path leaves the class folder, such as one with ../, is
            // skipped.
            Path target = classes.resolve(n).normalize();
            if (!target.startsWith(classes)) continue;
            Files.createDirectories(target.getParent());
            // Files.copy reads the ZipInputStream only to the end of the current entry.
            Files.copy(zin, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
