/*
 * Reads a JSON album list from the file given as the first argument and decodes it with the
 * generated serializer. It then prints the total and each album. An item's info field is itself a
 * JSON string, so it takes a second decode into CMangaAlbumInfo.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import kotlinx.serialization.json.Json;

/**
 * Example, not part of the library's jar: decodes the album list in the file named by the first
 * argument, prints its total and each item, and decodes the album info string where an item has
 * one. The README gives the command that runs it.
 */
public final class AlbumListExample {
    public static void main(String[] args) throws IOException {
        String text = Files.readString(Path.of(args[0]));
        CMangaAlbumListData list = (CMangaAlbumListData) Json.Default.decodeFromString(
                CMangaAlbumListDataSerializer.INSTANCE, text);
        System.out.println("total: " + list.getTotal());
        for (CMangaAlbumItem item : list.getData()) {
            System.out.println("album " + item.getIdAlbum() + ", last update " + item.getLastUpdate());
            // info is null when absent, so only items that carry it are decoded a second time;
            // tags and author default to empty lists, which join prints as an empty string.
            if (item.getInfo() != null) {
                CMangaAlbumInfo info = (CMangaAlbumInfo) Json.Default.decodeFromString(
                        CMangaAlbumInfoSerializer.INSTANCE, item.getInfo());
                System.out.println("  name: " + info.getName());
                System.out.println("  tags: " + String.join(", ", info.getTags()));
                System.out.println("  author: " + String.join(", ", info.getAuthor()));
            }
        }
    }
}
