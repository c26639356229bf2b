/*
 * Holds one page of album items plus a count and supplies the hooks its serializer calls. The item
 * list is read and written through a shared, lazily built list serializer that hands each entry to
 * CMangaAlbumItemSerializer. Nothing ties total to the list size, as the test's two items with
 * total 7 show.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * A page of albums with the total count, read and written by CMangaAlbumListDataSerializer. data
 * is never null and defaults to an empty list; total defaults to 0.
 */
public final class CMangaAlbumListData {
    // Built once for the class: the list serializer of the album items at index 0.
    private static final Lazy[] childSerializers = {
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                    () -> BuiltinSerializersKt.ListSerializer(CMangaAlbumItemSerializer.INSTANCE)),
            null};

    private final List<CMangaAlbumItem> data;
    /**
     * Primitive int, so an absent total reads back as 0 and cannot be told apart from an explicit
     * 0.
     */
    private final int total;

    public CMangaAlbumListData(List<CMangaAlbumItem> data, int total) {
        this.data = data;
        this.total = total;
    }

    /**
     * Called by the serializer: an element whose bit in seenMask is clear takes its default.
     */
    public CMangaAlbumListData(int seenMask, List<CMangaAlbumItem> data, int total,
            SerializationConstructorMarker marker) {
        // Bit 0 is data and bit 1 is total; decoding {} gives an empty list and 0.
        this((seenMask & 1) == 0 ? List.of() : data, (seenMask & 2) == 0 ? 0 : total);
    }

    public static Lazy[] lazyChildSerializers() {
        return childSerializers;
    }

    /**
     * Writes the elements in index order, leaving out those at their default unless the format
     * asks for defaults.
     */
    public static void writeSelf(CMangaAlbumListData self, CompositeEncoder output, SerialDescriptor descriptor) {
        // An empty list counts as the default and is dropped, unlike CMangaChapterListResponse,
        // where only null is dropped; a total of 0 is dropped in the same way.
        if (output.shouldEncodeElementDefault(descriptor, 0) || !self.data.isEmpty()) {
            output.encodeSerializableElement(descriptor, 0,
                    (SerializationStrategy) childSerializers[0].getValue(), self.data);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || self.total != 0) {
            output.encodeIntElement(descriptor, 1, self.total);
        }
    }

    public List<CMangaAlbumItem> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
