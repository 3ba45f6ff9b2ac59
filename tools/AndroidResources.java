/*
 * Unpacks library archives, runs aapt over the app's resources and the archives' resources, then
 * renumbers resource ids in both app.ap_ and the generated R.java files so that they agree. main
 * drives the whole run: it extracts each archive once, collects the res folders, asset folders and
 * manifest package names, and returns early when app.ap_ is still newer than the app's own res and
 * manifest. Otherwise swapApk rewrites the binary table and the compiled XML through swapTable,
 * swapPackage, swapEntries, swapXml and swapValue, and every id passes through swapId. The R.java
 * regex afterwards must apply the same 1↔3 mapping.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources, as `java tools/AndroidResources.java TARGET GEN FRAMEWORK_RES`:
 * unpacks the AARs copied to TARGET/aars (classes into TARGET/classes, res rewritten for aapt v1;
 * those only the tests use into TARGET/test-classes),
 * runs Debian's aapt v1 to make R.java (app and library packages) in GEN and TARGET/app.ap_,
 * then swaps the type ids 1 and 3 of package 0x7f, because aapt v1 only puts attrs in type 1
 * while the kept androidx/cardview/R.java has them in type 3.
 */
public class AndroidResources {

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]), gen = Paths.get(args[1]), framework = Paths.get(args[2]);
        Path classes = target.resolve("classes"), unpacked = target.resolve("aar");
        Files.createDirectories(classes);
        List<String> resDirs = new ArrayList<>(), assetDirs = new ArrayList<>(), packages = new ArrayList<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            // Sorting fixes the order of the -S flags and of the --extra-packages list, whatever
            // order the directory listing returns.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            // An existing unpacked directory means the archive is not extracted, rewritten or
            // copied again. Its res, assets and package are still collected below on every run.
            if (!Files.isDirectory(dir)) {
                unzip(aar, dir, null);
                Path res = dir.resolve("res");
                if (Files.isDirectory(res)) rewriteRes(res);
                Path jar = dir.resolve("classes.jar");
                if (Files.exists(jar)) unzip(jar, classes, AndroidResources::keepClass);
                Path libs = dir.resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (Stream<Path> s = Files.list(libs)) {
                        for (Path lib : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) {
                            unzip(lib, classes, AndroidResources::keepClass);
                        }
                    }
                }
            }
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res").toString());
            if (Files.isDirectory(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets").toString());
            // Only the first package="..." in the manifest counts, and readString throws if the
            // archive has no AndroidManifest.xml.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                    .matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            // Duplicates and androidx.cardview are left out of the list that later becomes the
            // colon-joined --extra-packages value.
            if (m.find() && !m.group(1).equals("androidx.cardview") && !packages.contains(m.group(1))) {
                packages.add(m.group(1));
            }
        }

        // AARs that only the tests use (Robolectric's androidx.test) go to TARGET/test-classes.
        Path testClasses = target.resolve("test-classes");
        try (Stream<Path> s = Files.list(target.resolve("test-aars"))) {
            for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).collect(Collectors.toList())) {
                Path dir = target.resolve("test-aar").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
                // Archives already handled as main archives, and those unpacked on an earlier run,
                // are skipped.
                if (aars.stream().anyMatch(a -> a.getFileName().equals(aar.getFileName())) || Files.isDirectory(dir)) continue;
                unzip(aar, dir, null);
                if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), testClasses, AndroidResources::keepClass);
            }
        }

        Path apk = target.resolve("app.ap_");
        // The freshness check looks only at the app's own src/main/res and manifest. Changed
        // library resources alone do not trigger a rebuild.
        if (Files.exists(apk) && Files.isDirectory(gen)
                && newest(Paths.get("src/main/res")) < Files.getLastModifiedTime(apk).toMillis()
                && newest(Paths.get("src/main/AndroidManifest.xml")) < Files.getLastModifiedTime(apk).toMillis()) {
            return;
        }
        // Wiping gen drops R.java files for packages that are no longer listed.
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--max-res-version", "30", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"));
        for (String r : resDirs) cmd.addAll(List.of("-S", r));
        for (String a : assetDirs) cmd.addAll(List.of("-A", a));
        cmd.addAll(List.of("-I", framework.toString(), "-J", gen.toString(),
                "--extra-packages", String.join(":", packages), "-F", apk.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // Deleting app.ap_ on failure keeps the freshness check above from passing on the next
        // run.
        if (p.waitFor() != 0) {
            Files.deleteIfExists(apk);
            throw new IllegalStateException("aapt failed");
        }
        // Each pass swaps ids 1 and 3 again, so a second pass over the same output would undo the
        // first. The early return above prevents that for an unchanged app.ap_.
        swapApk(apk);
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path r : s.filter(f -> f.toString().endsWith("R.java")).collect(Collectors.toList())) {
                // Matches only lowercase 0x7f01xxxx and 0x7f03xxxx literals. For example,
                // 0x7f010004 becomes 0x7f030004 and 0x7f03000a becomes 0x7f01000a.
                Matcher m = Pattern.compile("0x7f0([13])([0-9a-f]{4})").matcher(Files.readString(r));
                Files.writeString(r, m.replaceAll(mr -> "0x7f0" + (mr.group(1).equals("1") ? "3" : "1") + mr.group(2)));
            }
        }
    }

    /**
     * Drops module descriptors and multi-release variants so they never land in the shared class
     * folders.
     */
    static boolean keepClass(String entry) {
        return !entry.endsWith("module-info.class") && !entry.startsWith("META-INF/versions/");
    }

    static long newest(Path p) throws IOException {
        try (Stream<Path> s = Files.walk(p)) {
            // Takes the largest lastModified of the path and everything under it. orElse(0) covers
            // an empty stream, and Files.walk throws if the path does not exist.
            return s.mapToLong(f -> f.toFile().lastModified()).max().orElse(0);
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order puts children before their parent directory, so each directory is
            // already empty when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    static void unzip(Path zip, Path into, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Directory entries are skipped because createDirectories on each file's parent
                // builds them. A null keep accepts every entry.
                if (e.isDirectory() || (keep != null && !keep.test(e.getName()))) continue;
                Path out = into.resolve(e.getName()).normalize();
                Files.createDirectories(out.getParent());
                // Copies the current entry up to its end and overwrites files that an earlier
                // archive wrote to the same path.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Rewrites what aapt v1 cannot read in newer library resources. */
    static void rewriteRes(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String text = Files.readString(f), out;
            // Matches values and every qualified variant such as values-v21, since only the folder
            // name's prefix is tested.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // Removes format from attr declarations named android:..., turns <id name="x"/>
                // into an id item, and turns a percentage dimen into a fraction item. For example,
                // <dimen name="w">50%</dimen> becomes <item type="dimen" format="fraction"
                // name="w">50%</item>.
                out = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(text)
                        .replaceAll(m -> Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")))
                        .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                                "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            } else {
                // Outside values folders, "@id/ becomes "@+id/ so that aapt creates any id that is
                // referenced without being declared.
                out = text.replace("\"@id/", "\"@+id/");
            }
            // A file is rewritten only when something changed, which leaves untouched files and
            // their timestamps alone.
            if (!out.equals(text)) Files.writeString(f, out);
        }
    }

    /**
     * Only package 0x7f ids change. 0x7f010005 becomes 0x7f030005 because the mask clears the type
     * byte before the new one is set. Framework ids such as 0x01010000 are returned as they are.
     */
    static int swapId(int id) {
        if ((id >>> 24) != 0x7f) return id;
        int type = (id >>> 16) & 0xff;
        if (type == 1) return (id & 0xff00ffff) | 0x030000;
        if (type == 3) return (id & 0xff00ffff) | 0x010000;
        return id;
    }

    static void swapApk(Path apk) throws IOException {
        Path tmp = apk.resolveSibling("app.ap_.tmp");
        try (ZipFile zip = new ZipFile(apk.toFile());
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                byte[] data = zip.getInputStream(e).readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) swapTable(b);
                else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) swapXml(b);
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                // STORED entries need their size and CRC set before putNextEntry. The lengths stay
                // the same because every swap edits bytes in place.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    n.setSize(data.length);
                    n.setCompressedSize(data.length);
                    n.setCrc(crc.getValue());
                }
                out.putNextEntry(n);
                out.write(data);
                out.closeEntry();
            }
        }
        // The rewrite goes to a sibling temporary file first, and only a finished copy replaces
        // app.ap_.
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    /** Swaps a Res_value's data when it is a reference or attribute id. */
    static void swapValue(ByteBuffer b, int at) {
        // A Res_value is a 2-byte size, a pad byte, a type byte at +3 and 4 data bytes at +4.
        // Types 0x01, 0x02, 0x07 and 0x08 hold resource or attribute ids.
        int type = b.get(at + 3) & 0xff;
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(at + 4, swapId(b.getInt(at + 4)));
    }

    static void swapTable(ByteBuffer b) {
        // Starts right after the table header and steps through the top-level chunks by each
        // chunk's own size.
        int pos = b.getShort(2) & 0xffff, end = b.getInt(4);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200 && b.getInt(pos + 8) == 0x7f) swapPackage(b, pos);
            pos += size;
        }
    }

    static void swapPackage(ByteBuffer b, int pkg) {
        int header = b.getShort(pkg + 2) & 0xffff, size = b.getInt(pkg + 4);
        // The type-string offset sits after the header, the 4-byte id and the 256-byte name. It is
        // relative to the package start.
        int typeStrings = pkg + b.getInt(pkg + 8 + 4 + 256);
        // Type id n is named by string n-1, so swapping the first and third offsets swaps the
        // names of types 1 and 3.
        int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        int first = b.getInt(offsets);
        b.putInt(offsets, b.getInt(offsets + 8));
        b.putInt(offsets + 8, first);
        for (int pos = pkg + header; pos < pkg + size; ) {
            int type = b.getShort(pos) & 0xffff, chunk = b.getInt(pos + 4);
            // Type spec (0x0202) and type (0x0201) chunks keep their type id in the byte at +8.
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(pos + 8) & 0xff;
                if (id == 1 || id == 3) b.put(pos + 8, (byte) (id == 1 ? 3 : 1));
            }
            if (type == 0x0201) swapEntries(b, pos);
            pos += chunk;
        }
    }

    static void swapEntries(ByteBuffer b, int chunk) {
        int header = b.getShort(chunk + 2) & 0xffff;
        // The entry count is at +12 and the offset of the entry data is at +16. The per-entry
        // offset array starts right after the header.
        int count = b.getInt(chunk + 12), start = chunk + b.getInt(chunk + 16);
        for (int i = 0; i < count; i++) {
            int offset = b.getInt(chunk + header + 4 * i);
            // An offset of -1 means the entry is absent in this configuration.
            if (offset == -1) continue;
            int entry = start + offset, entrySize = b.getShort(entry) & 0xffff, flags = b.getShort(entry + 2);
            // Without the complex flag, a single Res_value follows the entry header.
            if ((flags & 0x0001) == 0) {
                swapValue(b, entry + entrySize);
                continue;
            }
            // A complex entry holds its parent reference at +8 and its map count at +12. Each
            // 12-byte map is a 4-byte name id followed by a Res_value.
            b.putInt(entry + 8, swapId(b.getInt(entry + 8)));
            int maps = b.getInt(entry + 12);
            for (int m = 0, at = entry + entrySize; m < maps; m++, at += 12) {
                b.putInt(at, swapId(b.getInt(at)));
                swapValue(b, at + 4);
            }
        }
    }

    static void swapXml(ByteBuffer b) {
        int pos = b.getShort(2) & 0xffff, end = b.getInt(4);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, header = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            // A resource map chunk (0x0180) is a plain array of attribute ids, one per 4 bytes.
            if (type == 0x0180) {
                for (int at = pos + header; at < pos + size; at += 4) b.putInt(at, swapId(b.getInt(at)));
            } else if (type == 0x0102) {
                int ext = pos + header;
                // In a start element (0x0102), the attribute array's offset, stride and count sit
                // at +8, +10 and +12. Each attribute's typed value sits 12 bytes in, after its
                // namespace, name and raw value.
                int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff;
                int attrCount = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < attrCount; i++) swapValue(b, ext + attrStart + i * attrSize + 12);
            } else if (type == 0x0104) {
                // A CDATA chunk (0x0104) holds a 4-byte string index followed by its typed value.
                swapValue(b, pos + header + 4);
            }
            pos += size;
        }
    }
}
