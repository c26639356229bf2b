/*
 * Holds an album's details as immutable fields and supplies the two hooks its serializer uses: a
 * mask constructor for reading and writeSelf for writing. Each element has a fixed index, from 0
 * url through 6 author. That index is both its bit in seenMask and its index in writeSelf and
 * childSerializers. Reading and writing agree on defaults, so an element left at its default is
 * dropped on write and restored on read, giving the same values back.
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
import kotlinx.serialization.internal.StringSerializer;

/**
 * An album's details, read and written by CMangaAlbumInfoSerializer. The strings may be null and
 * default to null; tags and author are never null and default to an empty list.
 */
public final class CMangaAlbumInfo {
    // Built once for the class: list-of-String serializers for tags (2) and author (6).
    private static final Lazy[] childSerializers = {null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                    () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)),
            null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                    () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE))};

    private final String url;
    private final String name;
    /**
     * writeSelf calls isEmpty on this list without a null check, so it must not be null; the mask
     * constructor substitutes List.of() when the key was absent.
     */
    private final List<String> tags;
    private final String avatar;
    private final String detail;
    private final String status;
    private final List<String> author;

    public CMangaAlbumInfo(String url, String name, List<String> tags, String avatar, String detail,
            String status, List<String> author) {
        this.url = url;
        this.name = name;
        this.tags = tags;
        this.avatar = avatar;
        this.detail = detail;
        this.status = status;
        this.author = author;
    }

    /**
     * Called by the serializer: an element whose bit in seenMask is clear takes its default.
     */
    public CMangaAlbumInfo(int seenMask, String url, String name, List<String> tags, String avatar,
            String detail, String status, List<String> author, SerializationConstructorMarker marker) {
        // Example: decoding {"name":"n"} sets only bit 2, so name is kept, url and the other
        // strings become null, and tags and author become List.of(), as the test checks.
        this((seenMask & 1) == 0 ? null : url,
                (seenMask & 2) == 0 ? null : name,
                (seenMask & 4) == 0 ? List.of() : tags,
                (seenMask & 8) == 0 ? null : avatar,
                (seenMask & 0x10) == 0 ? null : detail,
                (seenMask & 0x20) == 0 ? null : status,
                (seenMask & 0x40) == 0 ? List.of() : author);
    }

    /**
     * Returns the shared array itself, not a copy; slots for plain strings are null because
     * StringSerializer is used directly for them.
     */
    public static Lazy[] lazyChildSerializers() {
        return childSerializers;
    }

    /**
     * Writes the elements in index order, leaving out those at their default unless the format
     * asks for defaults.
     */
    public static void writeSelf(CMangaAlbumInfo self, CompositeEncoder output, SerialDescriptor descriptor) {
        // Example: with Json.Default an object read from {} writes nothing here and encodes as {},
        // while encodeDefaults makes every element appear, with null for strings and [] for lists.
        if (output.shouldEncodeElementDefault(descriptor, 0) || self.url != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, self.url);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || self.name != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, self.name);
        }
        // tags is left out when empty rather than when null, since empty is its default; a
        // non-empty list always goes out through the lazily built list serializer.
        if (output.shouldEncodeElementDefault(descriptor, 2) || !self.tags.isEmpty()) {
            output.encodeSerializableElement(descriptor, 2,
                    (SerializationStrategy) childSerializers[2].getValue(), self.tags);
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || self.avatar != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, self.avatar);
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || self.detail != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, self.detail);
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || self.status != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, self.status);
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || !self.author.isEmpty()) {
            output.encodeSerializableElement(descriptor, 6,
                    (SerializationStrategy) childSerializers[6].getValue(), self.author);
        }
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDetail() {
        return detail;
    }

    public String getStatus() {
        return status;
    }

    public List<String> getAuthor() {
        return author;
    }
}
