/*
 * Checks every generated serializer in the package by decoding sample JSON, reading the getters
 * and encoding again, expecting the exact input text back. These round trips rely on writeSelf
 * emitting keys in index order, so each sample lists its keys in that order. Further tests pin the
 * default rules. Absent keys give defaults, which are omitted unless encodeDefaults is on. An
 * explicit null differs from an empty list, and a repeated key keeps its last value.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import kotlin.Unit;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonKt;

import org.junit.jupiter.api.Test;

class CMangaSerializersTest {
    /**
     * A copy of Json.Default with encodeDefaults switched on, so the shouldEncodeElementDefault
     * checks in writeSelf return true and every element is written.
     */
    private static final Json WITH_DEFAULTS = JsonKt.Json(Json.Default, builder -> {
        builder.setEncodeDefaults(true);
        return Unit.INSTANCE;
    });

    /**
     * Always decodes with Json.Default, so reencode varies only the encoding side.
     */
    private static Object decode(KSerializer serializer, String text) {
        return Json.Default.decodeFromString(serializer, text);
    }

    /** Decodes text and encodes the result again with the given Json. */
    private static String reencode(Json json, KSerializer serializer, String text) {
        return json.encodeToString(serializer, decode(serializer, text));
    }

    @Test
    void albumInfoDecodesAndEncodes() {
        // Keys appear in the class's index order with no whitespace, because encodeToString must
        // return the exact same string.
        String text = "{\"url\":\"u\",\"name\":\"One\",\"tags\":[\"a\",\"b\"],\"avatar\":\"av\","
                + "\"detail\":\"d\",\"status\":\"s\",\"author\":[\"x\"]}";
        CMangaAlbumInfo info = (CMangaAlbumInfo) decode(CMangaAlbumInfoSerializer.INSTANCE, text);
        assertEquals(List.of("u", "One", List.of("a", "b"), "av", "d", "s", List.of("x")),
                List.of(info.getUrl(), info.getName(), info.getTags(), info.getAvatar(), info.getDetail(),
                        info.getStatus(), info.getAuthor()));
        assertEquals(text, Json.Default.encodeToString(CMangaAlbumInfoSerializer.INSTANCE, info));
    }

    @Test
    void albumItemDecodesAndEncodes() {
        // The id exceeds the int range to exercise the Long element, and info carries escaped JSON
        // that is decoded a second time below.
        String text = "{\"id_album\":9000000000,\"info\":\"{\\\"name\\\":\\\"One\\\"}\",\"data\":\"x\","
                + "\"last_update\":\"2026-01-02\",\"file\":\"f.jpg\"}";
        CMangaAlbumItem item = (CMangaAlbumItem) decode(CMangaAlbumItemSerializer.INSTANCE, text);
        assertEquals(List.of(9000000000L, "{\"name\":\"One\"}", "x", "2026-01-02", "f.jpg"),
                List.of(item.getIdAlbum(), item.getInfo(), item.getData(), item.getLastUpdate(), item.getFile()));
        assertEquals("One", ((CMangaAlbumInfo) decode(CMangaAlbumInfoSerializer.INSTANCE, item.getInfo())).getName());
        assertEquals(text, Json.Default.encodeToString(CMangaAlbumItemSerializer.INSTANCE, item));
    }

    @Test
    void albumListDecodesAndEncodes() {
        // The first item sets only id_album, so its other elements stay null and are omitted again
        // on encode, leaving the text unchanged.
        String text = "{\"data\":[{\"id_album\":1},{\"id_album\":2,\"file\":\"b\"}],\"total\":7}";
        CMangaAlbumListData list = (CMangaAlbumListData) decode(CMangaAlbumListDataSerializer.INSTANCE, text);
        assertEquals(7, list.getTotal());
        assertEquals(2L, list.getData().get(1).getIdAlbum());
        assertEquals("b", list.getData().get(1).getFile());
        assertEquals(text, Json.Default.encodeToString(CMangaAlbumListDataSerializer.INSTANCE, list));
    }

    @Test
    void chapterListResponseDecodesAndEncodes() {
        // data mixes an object and a bare string; both survive as JsonElement values.
        String text = "{\"status\":1,\"message\":\"ok\",\"data\":[{\"id\":3},\"raw\"]}";
        CMangaChapterListResponse response =
                (CMangaChapterListResponse) decode(CMangaChapterListResponseSerializer.INSTANCE, text);
        assertEquals(1, response.getStatus());
        assertEquals("ok", response.getMessage());
        assertEquals(List.of(Json.Default.parseToJsonElement("{\"id\":3}"), JsonElementKt.JsonPrimitive("raw")),
                response.getData());
        assertEquals(text, Json.Default.encodeToString(CMangaChapterListResponseSerializer.INSTANCE, response));
    }

    @Test
    void chapterLockDecodesAndEncodes() {
        // Each lock element has a different JSON type, showing that JsonElement keeps the type it
        // was given.
        String text = "{\"end\":\"2026-01-01\",\"level\":2,\"fee\":{\"coin\":5}}";
        CMangaChapterLock lock = (CMangaChapterLock) decode(CMangaChapterLockSerializer.INSTANCE, text);
        assertEquals(JsonElementKt.JsonPrimitive("2026-01-01"), lock.getEnd());
        assertEquals(JsonElementKt.JsonPrimitive(2), lock.getLevel());
        assertEquals(Json.Default.parseToJsonElement("{\"coin\":5}"), lock.getFee());
        assertEquals(text, Json.Default.encodeToString(CMangaChapterLockSerializer.INSTANCE, lock));
    }

    @Test
    void absentKeysTakeDefaultsWhichAreEncodedOnlyWithEncodeDefaults() {
        CMangaAlbumInfo info = (CMangaAlbumInfo) decode(CMangaAlbumInfoSerializer.INSTANCE, "{\"name\":\"n\"}");
        assertNull(info.getUrl());
        assertEquals(List.of(), info.getTags());
        assertEquals(List.of(), info.getAuthor());
        CMangaAlbumListData list = (CMangaAlbumListData) decode(CMangaAlbumListDataSerializer.INSTANCE, "{}");
        assertEquals(List.of(), list.getData());
        assertEquals(0, list.getTotal());

        KSerializer[] serializers = {CMangaAlbumInfoSerializer.INSTANCE, CMangaAlbumItemSerializer.INSTANCE,
                CMangaAlbumListDataSerializer.INSTANCE, CMangaChapterListResponseSerializer.INSTANCE,
                CMangaChapterLockSerializer.INSTANCE};
        // Expected output for each serializer, in the same order as serializers: nullable elements
        // become null, list defaults become [] and int defaults become 0.
        String[] withDefaults = {
                "{\"url\":null,\"name\":null,\"tags\":[],\"avatar\":null,\"detail\":null,\"status\":null,\"author\":[]}",
                "{\"id_album\":null,\"info\":null,\"data\":null,\"last_update\":null,\"file\":null}",
                "{\"data\":[],\"total\":0}",
                "{\"status\":0,\"message\":null,\"data\":null}",
                "{\"end\":null,\"level\":null,\"fee\":null}"};
        for (int i = 0; i < serializers.length; i++) {
            // From {} every element takes its default, so plain Json.Default writes nothing while
            // WITH_DEFAULTS writes all of them in index order.
            assertEquals("{}", reencode(Json.Default, serializers[i], "{}"));
            assertEquals(withDefaults[i], reencode(WITH_DEFAULTS, serializers[i], "{}"));
        }
    }

    @Test
    void explicitNullDecodesToNullAndStaysApartFromAnEmptyList() {
        CMangaChapterLock lock = (CMangaChapterLock) decode(CMangaChapterLockSerializer.INSTANCE,
                "{\"end\":null,\"level\":1,\"fee\":null}");
        assertNull(lock.getEnd());
        assertNull(lock.getFee());
        assertEquals("{\"level\":1}", Json.Default.encodeToString(CMangaChapterLockSerializer.INSTANCE, lock));

        KSerializer responses = CMangaChapterListResponseSerializer.INSTANCE;
        // null and [] decode to different values, and only the empty list survives re-encoding,
        // since writeSelf drops data only when it is null.
        assertNull(((CMangaChapterListResponse) decode(responses, "{\"data\":null}")).getData());
        assertEquals(List.of(), ((CMangaChapterListResponse) decode(responses, "{\"data\":[]}")).getData());
        assertEquals("{}", reencode(Json.Default, responses, "{\"data\":null}"));
        assertEquals("{\"data\":[]}", reencode(Json.Default, responses, "{\"data\":[]}"));
    }

    @Test
    void keyGivenTwiceKeepsItsLastValue() {
        // Each key appears twice; the decoded object holds the second value for both the string
        // and the list.
        CMangaAlbumInfo info = (CMangaAlbumInfo) decode(CMangaAlbumInfoSerializer.INSTANCE,
                "{\"name\":\"a\",\"tags\":[\"x\"],\"name\":\"b\",\"tags\":[\"y\"]}");
        assertEquals("b", info.getName());
        assertEquals(List.of("y"), info.getTags());
        assertEquals(5, ((CMangaAlbumListData) decode(CMangaAlbumListDataSerializer.INSTANCE,
                "{\"total\":4,\"total\":5}")).getTotal());
    }
}
