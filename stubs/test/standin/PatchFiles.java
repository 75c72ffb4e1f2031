/*
 * Part of the stand-in for the app's servers (see StandInServer): the data files of the patch
 * client stand-in (stubs/test/com/lanlevio/patchclient/ShadowPatchClientJni) and their summaries,
 * one line "filename size crc32 num_version" (decimal size and version, hexadecimal CRC32):
 * - ShopSynchro/flux_nat[_ad4c]_summary.txt: the shipped product database;
 * - ShopSynchro/flux_mag_ad_<shop>_summary.txt: a store database newer than the shipped one for
 *   each shop with price changes in the seed (the shipped file with those prices written in);
 * - ShopRank[Qlf]/cug_<shop>_<rank>_summary.txt: the shop's ranking for a Target2Sell segment, one
 *   cug per line, best first.
 */
package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

final class PatchFiles {

    static final int SHIPPED_MAG_VERSION = 1060;
    static final int SHIPPED_NAT_VERSION = 3242;
    private static final Pattern MAG_SUMMARY = Pattern.compile("/ShopSynchro/flux_mag_ad_(\\d+)_summary\\.txt");
    private static final Pattern RANK_SUMMARY = Pattern.compile("/ShopRank(?:Qlf)?/cug_(\\d+)_(\\d+)_summary\\.txt");
    private static final Pattern RANK_FILE = Pattern.compile("/ShopRank(?:Qlf)?/(cug_(\\d+)_(\\d+)_v(\\d+)\\.txt)");

    private static final class DataFile {
        String name;
        byte[] bytes;
        long version;

        String summary() {
            CRC32 crc = new CRC32();
            crc.update(bytes);
            return String.format(Locale.ROOT, "%s %d %08X %d\n", name, bytes.length, crc.getValue(), version);
        }
    }

    private final State state;
    private final DataFile nat = new DataFile();
    private final Map<String, DataFile> files = new HashMap<>();
    private final Map<Integer, DataFile> magByShop = new HashMap<>();

    PatchFiles(State state, Path rawDirectory) throws IOException {
        this.state = state;
        nat.name = String.format(Locale.ROOT, "flux_nat_%010d.db", SHIPPED_NAT_VERSION);
        nat.bytes = Files.readAllBytes(rawDirectory.resolve("base_nat"));
        nat.version = SHIPPED_NAT_VERSION;
        files.put(nat.name, nat);
        byte[] shippedMag = Files.readAllBytes(rawDirectory.resolve("base_mag"));
        for (int shopId : state.catalog.stores.keySet()) {
            DataFile mag = new DataFile();
            mag.bytes = shippedMag;
            mag.version = SHIPPED_MAG_VERSION;
            mag.name = String.format(Locale.ROOT, "base_magasin_ad_concat_%010d.db", SHIPPED_MAG_VERSION);
            Map<String, Integer> changes = state.priceChanges.get(shopId);
            if (changes != null && !changes.isEmpty()) {
                SqliteFile file = new SqliteFile(shippedMag.clone());
                int changed = 0;
                for (SqliteFile.Row row : file.rows("prix_articles")) {
                    Integer price = changes.get(row.text("cug"));
                    if (price != null && file.patchInteger(row, "prix", price)) {
                        changed++;
                    } else if (price != null) {
                        System.err.println("stand-in: price of " + row.text("cug") + " in shop " + shopId
                                + " does not fit the shipped record, left as shipped");
                    }
                }
                if (changed > 0) {
                    mag.bytes = file.bytes();
                    mag.version = SHIPPED_MAG_VERSION + 1;
                    mag.name = String.format(Locale.ROOT, "base_magasin_ad_concat_%d_%010d.db", shopId, mag.version);
                }
            }
            magByShop.put(shopId, mag);
            files.put(mag.name, mag);
        }
    }

    Http.Reply handle(Http.Call call) {
        String path = call.path;
        if (path.equals("/ShopSynchro/flux_nat_summary.txt") || path.equals("/ShopSynchro/flux_nat_ad4c_summary.txt")) {
            return text(nat.summary());
        }
        Matcher matcher = MAG_SUMMARY.matcher(path);
        if (matcher.matches()) {
            DataFile mag = magByShop.get(Integer.parseInt(matcher.group(1)));
            return mag == null ? Http.Reply.notFound(call) : text(mag.summary());
        }
        if (path.startsWith("/ShopSynchro/") && files.containsKey(path.substring("/ShopSynchro/".length()))) {
            return new Http.Reply(200, "application/octet-stream", files.get(path.substring("/ShopSynchro/".length())).bytes);
        }
        matcher = RANK_SUMMARY.matcher(path);
        if (matcher.matches()) {
            DataFile ranking = ranking(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)));
            return ranking == null ? Http.Reply.notFound(call) : text(ranking.summary());
        }
        matcher = RANK_FILE.matcher(path);
        if (matcher.matches()) {
            DataFile ranking = ranking(Integer.parseInt(matcher.group(2)), Integer.parseInt(matcher.group(3)));
            if (ranking != null && ranking.name.equals(matcher.group(1))) {
                return new Http.Reply(200, "text/plain; charset=utf-8", ranking.bytes);
            }
        }
        return Http.Reply.notFound(call);
    }

    /** The ranking file as it is now: its version follows the orders of the shop, which order it. */
    private DataFile ranking(int shopId, int rank) {
        if (!state.catalog.stores.containsKey(shopId)) {
            return null;
        }
        List<String> cugs = state.ranking(shopId, rank);
        int orders = 0;
        for (State.Order order : state.allOrders()) {
            orders += order.shopId == shopId ? 1 : 0;
        }
        DataFile file = new DataFile();
        file.version = 2 + orders;
        file.name = String.format(Locale.ROOT, "cug_%010d_%010d_v%d.txt", shopId, rank, file.version);
        file.bytes = (String.join("\n", cugs) + "\n").getBytes(StandardCharsets.UTF_8);
        return file;
    }

    private static Http.Reply text(String text) {
        return Http.Reply.text(200, "text/plain; charset=utf-8", text);
    }
}
