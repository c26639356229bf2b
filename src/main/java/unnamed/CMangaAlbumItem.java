/*
 * Holds one album entry with five nullable elements and the read and write hooks its serializer
 * calls. Element indexes run from 0 idAlbum to 4 file, matching the seenMask bits and the
 * writeSelf order. No element has a non-null default, so absent keys, explicit JSON nulls and null
 * arguments all end up the same. All of them are dropped on write by default.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * One album in a list, read and written by CMangaAlbumItemSerializer. Every element may be null
 * and defaults to null. info holds a CMangaAlbumInfo as a JSON string, for a caller to decode with
 * CMangaAlbumInfoSerializer.
 */
public final class CMangaAlbumItem {
    /**
     * Boxed Long so that null can mark an absent id; the test round-trips 9000000000, a value past
     * the int range.
     */
    private final Long idAlbum;
    /**
     * Kept as undecoded text: writeSelf emits it as a JSON string, so its inner quotes are escaped
     * rather than written as a nested object.
     */
    private final String info;
    private final String data;
    private final String lastUpdate;
    private final String file;

    public CMangaAlbumItem(Long idAlbum, String info, String data, String lastUpdate, String file) {
        this.idAlbum = idAlbum;
        this.info = info;
        this.data = data;
        this.lastUpdate = lastUpdate;
        this.file = file;
    }

    /**
     * Called by the serializer: an element whose bit in seenMask is clear takes its default.
     */
    public CMangaAlbumItem(int seenMask, Long idAlbum, String info, String data, String lastUpdate,
            String file, SerializationConstructorMarker marker) {
        // Example: {"id_album":1} sets only bit 0, leaving info, data, lastUpdate and file null.
        this((seenMask & 1) == 0 ? null : idAlbum,
                (seenMask & 2) == 0 ? null : info,
                (seenMask & 4) == 0 ? null : data,
                (seenMask & 8) == 0 ? null : lastUpdate,
                (seenMask & 0x10) == 0 ? null : file);
    }

    /**
     * Writes the elements in index order, leaving out those at their default unless the format
     * asks for defaults.
     */
    public static void writeSelf(CMangaAlbumItem self, CompositeEncoder output, SerialDescriptor descriptor) {
        // LongSerializer writes the id as a JSON number; a null id is left out unless defaults are
        // encoded, and is then written as null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || self.idAlbum != null) {
            output.encodeNullableSerializableElement(descriptor, 0, LongSerializer.INSTANCE, self.idAlbum);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || self.info != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, self.info);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || self.data != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, self.data);
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || self.lastUpdate != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, self.lastUpdate);
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || self.file != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, self.file);
        }
    }

    public Long getIdAlbum() {
        return idAlbum;
    }

    public String getInfo() {
        return info;
    }

    public String getData() {
        return data;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public String getFile() {
        return file;
    }
}
